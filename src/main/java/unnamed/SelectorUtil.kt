/*
 * Fluent wrapper: the constructor attaches a headless SelectorFragment to the activity, select
 * stores the type in the shared selectType, and result installs the callback and starts the
 * picker, so select must come first.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity

class SelectorUtil(activity: FragmentActivity) {
    private val fragment = SelectorFragment.newInstance()
    init {
        Log.d(TAG, "SelectorUtil.init(): ")
        activity.supportFragmentManager.beginTransaction()
                .add(fragment,"tag")
                .commitNow()
    }


    fun select(selectTp: SelectType): SelectorUtil {
        selectType = selectTp
        return this
    }

    fun result(res: (path:String,uri: Uri)->Unit){
        fragment.result = res
        fragment.select(selectType)
    }

}
