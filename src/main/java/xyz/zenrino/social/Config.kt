/*
 * Holds build-level switches and WeChat identifiers shared by the payment and social classes, and
 * initialises MobSDK once.
 */
package xyz.zenrino.social

import android.content.Context

import com.mob.MobSDK

object Config {
    var BUILD_LEVEL = 1 //1 开发环境  2 正式
    var isInit = false


    var WX_ID = "YOUR_WECHAT_APP_ID_TEST"
    val MCH_KEY_TEST = "YOUR_MCH_KEY_TEST" //微信商户专用密钥
    val MCH_KEY = "YOUR_MCH_KEY" //微信商户专用密钥


    fun init(c: Context) {
        if (isInit) {
            return
        }
        MobSDK.init(c)
        // 提交隐私授权结果
        MobSDK.submitPolicyGrantResult(true, null)
        // WX_ID is picked from BUILD_LEVEL; any other level keeps the initial value.
        if (BUILD_LEVEL == 1) {
            WX_ID = "YOUR_WECHAT_APP_ID_TEST" //测试
        } else if (BUILD_LEVEL == 2) {
            WX_ID = "YOUR_WECHAT_APP_ID" //正式
        }
        isInit = true
    }
}
