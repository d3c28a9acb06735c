/*
 * Uses ShareSDK's WeChat platform to share web pages and text and to authorise a user, and reports
 * outcomes through the caller's result interfaces. init saves a bundled invite icon to a file, and
 * shareUrl falls back to it when no image URL is given, so init must run first for that fallback.
 * Each share or auth call sets a fresh action listener on the platform before it acts.
 */
package xyz.zenrino.social

import android.app.Activity
import android.content.Context

import androidx.core.content.FileProvider

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.facade.annotation.Route
import com.mob.MobSDK

import xyz.zenrino.libcommon.service.ISocialService
import xyz.zenrino.libcommon.service.ISocialService.IShareRes
import xyz.zenrino.libcommon.utils.FileUtil
import xyz.zenrino.libcommon.utils.LOG

@Route(path = "/srv/social/wechat")
class SocialService : ISocialService {
    var mContext: Context? = null
    /**
     * Absolute path of the saved invite icon, set by init and null until then.
     */
    var mDefaultImageFilePath: String? = null
    var mDefaultImageFileProviderPath: String? = null
    override fun initSDK(c: Context) {
        LOG.E("123", "init Mob SDK")
        Config.init(c)
    }

    override fun shareUrl(activity: Activity, url: String, imageUrl: String?, title: String?, description: String?, res: IShareRes) {
        val plat = ShareSDK.getPlatform(Wechat.NAME)
        plat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                res.onRes(true, null)
            }

            override fun onError(platform: Platform?, p1: Int, throwable: Throwable?) {
                res.onRes(false, throwable?.message)
            }

            override fun onCancel(platform: Platform?, p1: Int) {
                res.onRes(false, "取消分享")
            }
        })
        val sp = Platform.ShareParams().apply {
            shareType = Platform.SHARE_WEBPAGE
            this.url = url
        }
        // Title, image and text are set only when non-empty, so blank arguments leave those
        // ShareParams fields unset.
        if (title.isNullOrEmpty().not()) {
            sp.title = title
        }
        // A given imageUrl takes priority. Otherwise the saved icon is used if init has run, and
        // with neither the page is shared without an image.
        if (imageUrl.isNullOrEmpty().not()) {
            sp.imageUrl = imageUrl
        } else {
            if (mDefaultImageFilePath.isNullOrEmpty().not()) {
                sp.imagePath = mDefaultImageFilePath
            }
        }
        if (description.isNullOrEmpty().not()) {
            sp.text = description
        }
        plat.share(sp)
    }

    override fun shareText(activity: Activity, text: String, res: IShareRes) {
        val plat = ShareSDK.getPlatform(Wechat.NAME)
        plat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                res.onRes(true, null)
            }

            override fun onError(platform: Platform?, p1: Int, throwable: Throwable?) {
                res.onRes(false, throwable?.message)
            }

            override fun onCancel(platform: Platform?, p1: Int) {}
        })

        // Unlike shareUrl, text is shown through the OnekeyShare UI limited to WeChat, using the
        // MobSDK context instead of the passed activity.
        val oks = OnekeyShare()
        //指定分享平台
        oks.setPlatform(Wechat.NAME)
        oks.setText(text)
        oks.show(MobSDK.getContext())
    }


    override fun auth(activity: Activity, res: ISocialService.IAuthRes) {
        // initSDK runs first so MobSDK is ready even if the caller skipped it; Config.init returns
        // early on repeat calls.
        initSDK(activity)
        val plat = ShareSDK.getPlatform(Wechat.NAME)
        ShareSDK.setActivity(activity)
        plat.setPlatformActionListener(object : cn.sharesdk.framework.PlatformActionListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any?>?) {
                LOG.I("123", "onComplete p1=" + p1 + "  p2=" + p2)
                // Every user-info value is turned into a string, so a null value becomes "null",
                // and a missing map yields an empty HashMap.
                val map: Map<String, String>? = p2?.mapValues {
                    if (it.value is String) it.value.toString() else it.value.toString()
                }
                res.onRes(true, "", HashMap(map ?: emptyMap()))
            }

            override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
                LOG.E("123", "onError  p1=" + p1)
                res.onRes(false, p2?.message, null)
            }

            override fun onCancel(p0: Platform?, p1: Int) {
                LOG.E("123", "Oncancel  p1=" + p1)
            }

        })
        // Results of showUser arrive only through the listener set above.
        plat.showUser(null)
    }

    override fun init(context: Context?) {
        LOG.I("123", "socialService init")
        mContext = context
        // The invite drawable is written to icon_invite.png, and both its file path and the
        // encoded path of a FileProvider content URI are kept.
        val f = FileUtil.saveDrawable(context!!, R.mipmap.common_icon_invite, "icon_invite.png")
        this.mDefaultImageFilePath = f.absolutePath

        val contentUri = FileProvider.getUriForFile(context, "xyz.zenrino.welretra.fileprovider", f)
        mDefaultImageFileProviderPath = contentUri.encodedPath
    }
}
