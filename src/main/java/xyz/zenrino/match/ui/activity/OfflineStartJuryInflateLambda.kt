/*
 * Builds the activity's view binding on demand: invoking it inflates
 * ActivityMatchOfflineStartJuryBinding with the activity's layout inflater and installs that
 * layout as the activity's content.
 */
package xyz.zenrino.match.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Lambda
import xyz.zenrino.match.databinding.ActivityMatchOfflineStartJuryBinding

class OfflineStartJuryInflateLambda(
    private val thisInflate: Activity
) : Lambda<ViewBinding>(0), () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val layoutInflater = thisInflate.layoutInflater
        // The static inflate(LayoutInflater) is looked up and called by reflection, which is why
        // the receiver is null and the result is cast.
        val binding = ActivityMatchOfflineStartJuryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMatchOfflineStartJuryBinding
        thisInflate.setContentView(binding.root)
        return binding
    }
}
