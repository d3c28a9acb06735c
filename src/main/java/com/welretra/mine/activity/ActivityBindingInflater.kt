/*
 * Inflates the participants-info layout binding and sets it as the activity's content view
 * whenever this function is invoked.
 */
package com.welretra.mine.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.welretra.mine.databinding.MineMyParticipantsInfoActivityBinding

/**
 * description： 创建MineMyParticipantsInfoActivityBinding并设置为Activity内容视图
 */
class ActivityBindingInflater(private val activity: Activity):() -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Looks up the binding's static inflate(LayoutInflater) method by reflection and calls it
        // with a null receiver; the cast throws if the result is another type.
        val binding = MineMyParticipantsInfoActivityBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, activity.layoutInflater) as MineMyParticipantsInfoActivityBinding
        activity.setContentView(binding.root)
        return binding
    }
}
