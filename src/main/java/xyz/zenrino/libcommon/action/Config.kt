/*
 * Keeps app-wide mutable state: the application context, the current user's profile fields and the
 * push registration token. init stores the context and starts the dictionary service. initJPush
 * installs notification builder 1 and asynchronously fills sJPushCode. updateInfo overwrites the
 * user fields from a profile response.
 */
package xyz.zenrino.libcommon.action

import android.content.Context

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager

import xyz.zenrino.libcommon.R
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes

object Config {

    var sContext: Context? = null

    //user info
    var sUserId = "0"
    var sUserName = "我是主播"
    var sUserAvatar = "https://unsplash.it/300/300/?random"
    var sUserAvatarId = "0"
    var sUserPhone = ""

    var sSex = ""
    /**
     * This stays empty until the registerToken callback in initJPush assigns the token.
     */
    var sJPushCode = ""

    fun init(c: Context) {
        sContext = c
        //初始化字典服务
        DictAction.init(c)
    }

    fun initJPush(c: Context, appKey: String) {

        //设置自定义通知栏样式
        val builder = BasicPushNotificationBuilder(c)
        builder.statusBarDrawable = R.drawable.common_logo
        //设置默认风格
        builder.notificationFlags = 22
        // Builder id 1 is the style that pushes can select.
        JPushInterface.setPushNotificationBuilder(1, builder)

        //极光推送unified push 接口
        JPushUPSManager.registerToken(c, appKey, null, "") { result ->
            sJPushCode = result.token
        }
    }


    //更新个人信息
    fun updateInfo(info: MyUserInfoRes?) {
        // With a null response, every previously stored user field is kept.
        if (info == null) return
        // Numeric id and avatar values are kept as strings.
        sUserId = info.id.toString()
        sUserName = info.name
        sUserPhone = info.mobile
        sUserAvatar = info.avatarUrl
        sUserAvatarId = info.avatar.toString()
        sSex = info.sex
    }


}
