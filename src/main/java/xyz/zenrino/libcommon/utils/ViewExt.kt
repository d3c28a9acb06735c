package xyz.zenrino.libcommon.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * `val mBinding by inflate<XBinding>()`: the binding is inflated on first use and set as the
 * content view.
 */
inline fun <reified VB : ViewBinding> Activity.inflate(): Lazy<VB> = lazy {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB).also {
        // setContentView runs inside the lazy block, so the view is set only when mBinding is
        // first read.
        setContentView(it.root)
    }
}

/**
 * Puts each space-separated part on a line of its own.
 */
fun String.space2Enter(): String = trim().replace(Regex("\\s+"), "\n")
