package xyz.zenrino.libcommon.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * App files live in the app's external files folder (the internal one when there is no external
 * storage), which the "xyz.zenrino.welretra.fileprovider" FileProvider shares.
 */
object FileUtil {

    private const val AUTHORITY = "xyz.zenrino.welretra.fileprovider"

    interface IProgress {
        /**
         * count: bytes written so far.
         */
        fun onRead(count: Int)
    }

    private fun dir(c: Context, type: String): File {
        // getExternalFilesDir returns null when external storage is unavailable; then the internal
        // folder of the same type is used.
        val d = c.getExternalFilesDir(type) ?: File(c.filesDir, type)
        if (!d.exists()) d.mkdirs()
        return d
    }

    fun getDownloadFile(c: Context, fileName: String): File = File(dir(c, Environment.DIRECTORY_DOWNLOADS), fileName)

    /**
     * Target file for a photo taken or picked and cropped.
     */
    fun getTempPhotoFile(c: Context): File = File(dir(c, Environment.DIRECTORY_PICTURES), "temp_photo.jpg")

    /**
     * Copies input into the download file fileName, replacing it, and reports progress after
     * each block. The stream is left open for the caller to close.
     */
    fun downloadFile(c: Context, input: InputStream, fileName: String, cb: IProgress?) {
        val f = getDownloadFile(c, fileName)
        // FileOutputStream truncates an existing file, so a new download replaces the old one.
        FileOutputStream(f).use { out ->
            val buf = ByteArray(8 * 1024)
            var count = 0
            while (true) {
                // read returns -1 at the end of the stream. A read of 0 bytes just loops again.
                val n = input.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                // count is an Int, so it holds totals up to 2,147,483,647 bytes.
                count += n
                // Called on the caller's thread after each block of at most 8 KiB. A 20 KiB stream
                // reports 8192, 16384 and 20480.
                cb?.onRead(count)
            }
            out.flush()
        }
    }

    /**
     * Opens the system installer for an apk file.
     */
    fun installApk(c: Context, file: File) {
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // this authority.
        val uri = FileProvider.getUriForFile(c, AUTHORITY, file)
        // NEW_TASK lets a non-activity context start the installer; the read grant lets the
        // installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        c.startActivity(intent)
    }

    /**
     * Saves a bitmap as a JPEG into the system photo album.
     */
    fun save2Album(c: Context, bitmap: Bitmap) {
        val values = ContentValues().apply {
            // Named by the millisecond, so two saves in the same millisecond get the same display
            // name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // insert can return null; then nothing is saved.
        val uri = c.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // A null stream also skips the write.
        c.contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * Writes a drawable resource out as a PNG file named name and returns the file.
     */
    fun saveDrawable(c: Context, @DrawableRes res: Int, name: String): File {
        // A file of the same name is overwritten.
        val f = File(dir(c, Environment.DIRECTORY_PICTURES), name)
        // Non-bitmap drawables (vectors, shapes) are drawn onto a bitmap of their own size.
        val bitmap = BitmapFactory.decodeResource(c.resources, res) ?: ContextCompat.getDrawable(c, res)!!.let { d ->
            Bitmap.createBitmap(maxOf(d.intrinsicWidth, 1), maxOf(d.intrinsicHeight, 1), Bitmap.Config.ARGB_8888).also {
                d.setBounds(0, 0, it.width, it.height)
                d.draw(Canvas(it))
            }
        }
        FileOutputStream(f).use {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return f
    }
}
