package xyz.zenrino.welretra

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.lorleza.superui.SuperUIManager
import com.lorleza.superutils.manager.SuperUtilsManager
import com.welretra.login.LoginManager

/**
 * The app's start: what the modules expect to be set up before their first screen.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set only in debug builds, and before init, which is when ARouter reads them.
        if (BuildConfig.DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        SuperUIManager.init(this)
        SuperUtilsManager.init(this)
        LoginManager.getInstance().init(this)
        Config.init(this)
    }
}
