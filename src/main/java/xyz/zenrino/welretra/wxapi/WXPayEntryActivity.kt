/*
 * Receives WeChat's answer to a payment. onCreate and onNewIntent both hand the intent to the
 * WeChat API, which calls back onResp. onResp posts the error code of a pay answer and closes the
 * screen.
 */
package xyz.zenrino.welretra.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.social.Config
import xyz.zenrino.social.databinding.PayResultBinding

/**
 * WeChat starts this activity (<app package>.wxapi.WXPayEntryActivity) with the result of a payment; the result's
 * errCode ("0" paid) is posted as RxConstants.VAL_PAY_WECHAT, which WechatPay waits for.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var mApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PayResultBinding.inflate(layoutInflater).root)
        mApi = WXAPIFactory.createWXAPI(this, Config.WX_ID)
        // An intent that the API does not recognise closes the screen at once.
        if (!mApi.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest answer before that answer is handled.
        setIntent(intent)
        mApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The code is posted as text, so 0 becomes "0". Answers of other types are dropped,
            // but every answer still finishes the activity.
            RxBus.default.postWithCode(RxConstants.VAL_PAY_WECHAT, resp.errCode.toString())
        }
        finish()
    }
}
