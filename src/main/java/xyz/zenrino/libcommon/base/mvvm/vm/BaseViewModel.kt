package xyz.zenrino.libcommon.base.mvvm.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base view model. Messages posted to mMessage are shown by the screen as toasts. onCreate runs
 * when a screen takes the model into use (initResource), onDestroy when the model is cleared.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Null until initResource runs; post messages only after that.
     */
    var mMessage: MutableLiveData<String>? = null

    /**
     * Readies the model for the screen c and returns it.
     */
    fun initResource(c: Context): BaseViewModel {
        // Kept across calls so observers already on mMessage stay attached. onCreate still runs on
        // every call.
        if (mMessage == null) {
            mMessage = MutableLiveData()
        }
        onCreate()
        return this
    }

    open fun onCreate() {}

    open fun onDestroy() {}

    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }
}
