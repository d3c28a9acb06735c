/*
 * Resolves a file:, content: or document Uri to a file path. getPath returns a file: path
 * directly. A document Uri is sorted by provider authority and becomes a MediaStore or downloads
 * content Uri, and getDataColumn then reads that Uri's DATA column. Any other content: Uri is
 * queried directly.
 */
package xyz.zenrino.libcommon.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import kotlin.random.Random

object UriUtil {

    /**
     * File path behind a file:, content: or document Uri; null when it can't be found.
     */
    fun getPath(c: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        if (DocumentsContract.isDocumentUri(c, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                // "primary:DCIM/a.jpg"
                "com.android.externalstorage.documents" -> {
                    val parts = docId.split(":")
                    // split always returns at least one part, so parts[0] exists. Only the primary
                    // volume maps to a path: "primary:DCIM/a.jpg" gives the external storage
                    // directory plus "/DCIM/a.jpg".
                    if ("primary".equals(parts[0], true) && parts.size > 1) {
                        return "${Environment.getExternalStorageDirectory()}/${parts[1]}"
                    }
                    return null
                }
                // "raw:/storage/..." or a numeric download id
                "com.android.providers.downloads.documents" -> {
                    // substring(4) drops the four-character "raw:" prefix, which leaves the path
                    // itself.
                    if (docId.startsWith("raw:")) return docId.substring(4)
                    // A download id that is not a number gives null rather than throwing.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return getDataColumn(c, contentUri, null, null)
                }
                // "image:42"
                "com.android.providers.media.documents" -> {
                    val parts = docId.split(":")
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    // For "image:42" the Images table is queried with _id=42. A docId with no part
                    // after the colon gives null.
                    return getDataColumn(c, contentUri, "_id=?", arrayOf(parts.getOrNull(1) ?: return null))
                }
            }
            return null
        }
        if ("content".equals(uri.scheme, true)) return getDataColumn(c, uri, null, null)
        return null
    }

    private fun getDataColumn(c: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        return try {
            // use closes the cursor. The first row's DATA value is the path; a null cursor or a
            // cursor with no rows gives null.
            c.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Address of a random picture, for a share card that has no image of its own.
     */
    fun getRandomImageUrl(): String = "https://unsplash.it/600/300/?random=${Random.nextInt(1000)}"
}
