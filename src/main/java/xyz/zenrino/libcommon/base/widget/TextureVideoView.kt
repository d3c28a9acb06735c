package xyz.zenrino.libcommon.base.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

/**
 * TextureView for video: the frame is stretched to the view by default; the two update calls
 * keep the video's aspect ratio, either whole inside the view (Center) or filling it and cropping
 * the overflow (CenterCrop).
 */
class TextureVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {

    fun updateTextureViewSizeCenter(videoWidth: Int, videoHeight: Int) {
        scaleTo(videoWidth, videoHeight, false)
    }

    fun updateTextureViewSizeCenterCrop(videoWidth: Int, videoHeight: Int) {
        scaleTo(videoWidth, videoHeight, true)
    }

    private fun scaleTo(videoWidth: Int, videoHeight: Int, crop: Boolean) {
        // When any size is zero or unknown, as before layout, the transform stays as it was.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) return
        val sx = width.toFloat() / videoWidth
        val sy = height.toFloat() / videoHeight
        // Example: view 1080x1920, video 1920x1080. sx is 0.5625 and sy about 1.78. Center takes
        // 0.5625, giving scales 1.0 by about 0.32.
        val s = if (crop) maxOf(sx, sy) else minOf(sx, sy)
        val m = Matrix()
        // undo the stretch to the view, then scale the video-sized frame about the centre
        m.setScale(videoWidth * s / width, videoHeight * s / height, width / 2f, height / 2f)
        setTransform(m)
        postInvalidate()
    }
}
