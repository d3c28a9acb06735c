package xyz.zenrino.libcommon.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Sharing and sign-in through a social platform, reached through ARouter ("/srv/social/wechat").
 */
interface ISocialService : IProvider {
    fun initSDK(c: Context)

    /**
     * url is required; imageUrl, title and description may be null.
     */
    fun shareUrl(activity: Activity, url: String, imageUrl: String?, title: String?, description: String?, res: IShareRes)

    fun shareText(activity: Activity, text: String, res: IShareRes)

    /**
     * The result comes back through res.
     */
    fun auth(activity: Activity, res: IAuthRes)

    interface IShareRes {
        fun onRes(isOk: Boolean, msg: String?)
    }

    /**
     * data holds the platform's user fields when isOk is true.
     */
    interface IAuthRes {
        fun onRes(isOk: Boolean, msg: String?, data: Map<String, String>?)
    }
}
