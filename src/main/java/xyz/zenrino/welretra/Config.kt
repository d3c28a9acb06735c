/*
 * Startup configuration: init picks the API base URL and share host from system properties or
 * BUILD_LEVEL, and reads the app version and JPush key. It then copies these values into the
 * common, login, social, live-meeting and HTTP modules. BUILD_LEVEL must be set before init, since
 * init reads it once.
 */
package xyz.zenrino.welretra

import android.content.Context
import android.content.pm.PackageManager
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.helper.HeaderInterceptor

object Config {
    var BUILD_LEVEL = 2 //2 正式 1 测试
    var URL : String? = null
    var host : String? = null
    var VERSION = "0.0.0"

    fun init(c: Context) {
        val pm = c.packageManager
        val appInfo = pm.getApplicationInfo(c.packageName, PackageManager.GET_META_DATA)
        // -Dwelretra.api.url (and -Dwelretra.share.url, else the same) points the app at a local server
        URL = System.getProperty("welretra.api.url")?.apply { host = System.getProperty("welretra.share.url", this) } ?: when(BUILD_LEVEL){
            0 ->"http://203.0.113.10:8123/mock/194/"
            1 -> "http://api-test.example:8897/api/".apply { host = "http://share-test.example:8897/" }
            2 ->"http://api.example:8080/api/".apply { host = "http://share.example:8080/" }
            else ->URL
        }
        VERSION = try {
            pm.getPackageInfo(c.packageName,0).versionName
        } catch (e : PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "0.0.0"
        }
        xyz.zenrino.libcommon.action.Config.init(c)
        // An absent jpush_appkey becomes an empty string.
        xyz.zenrino.libcommon.action.Config.initJPush(c,appInfo.metaData.getString("jpush_appkey") ?: "")

        HeaderInterceptor.API_VERSION = VERSION
        com.welretra.login.action.Config.BUILD_LEVEL = BUILD_LEVEL
        xyz.zenrino.social.Config.BUILD_LEVEL = BUILD_LEVEL


        // A null host or URL reaches HttpManager as an empty string.
        HttpManager.getInstance().mHost = host?:""
        HttpManager.getInstance().mBaseUrl = URL?:""
        xyz.zenrino.social.Config.BUILD_LEVEL = BUILD_LEVEL
        xyz.zenrino.livemeeting.action.Config.BUILD_LEVEL = BUILD_LEVEL
    }
}
