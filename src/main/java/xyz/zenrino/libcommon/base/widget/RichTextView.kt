package xyz.zenrino.libcommon.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * TextView that shows HTML. Pictures (<img src>) are loaded with Glide, scaled to the view's
 * width, and put in place once they arrive.
 */
class RichTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var mHtml: String? = null

    fun setHtml(html: String?) {
        mHtml = html
        // A null html shows as empty text. loadImage runs for each img tag while the text is
        // parsed, before it is set.
        text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY, Html.ImageGetter { src -> loadImage(src) }, null)
    }

    private fun loadImage(src: String?): Drawable {
        // With no levels and empty bounds, the holder takes no space until the picture arrives.
        val holder = LevelListDrawable()
        if (src.isNullOrEmpty()) return holder
        // Captured to tell later whether the text is still the html this picture was requested
        // for.
        val html = mHtml
        Glide.with(this).asBitmap().load(src).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // a newer setHtml has replaced the text this picture belonged to
                if (html != mHtml) return
                val maxWidth = width - paddingLeft - paddingRight
                // Pictures are only shrunk. A 1200 px picture in a 600 px content width gets scale
                // 0.5; narrower pictures and an unmeasured view keep 1.
                val scale = if (maxWidth > 0 && resource.width > maxWidth) maxWidth.toFloat() / resource.width else 1f
                val d = BitmapDrawable(resources, resource)
                holder.addLevel(1, 1, d)
                // The holder's bounds give the picture's size in the text, e.g. 1200x800 at 0.5
                // becomes 600x400.
                holder.setBounds(0, 0, (resource.width * scale).toInt(), (resource.height * scale).toInt())
                d.bounds = holder.bounds
                holder.level = 1
                // re-set the text so the line heights take the picture's size
                text = text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
