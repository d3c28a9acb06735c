/*
 * Handles JPush callbacks by turning each notification's extras into a Message through
 * Message.builder and routing it by subtype. Arrival of a MsgContent is posted at once to an RxBus
 * code chosen by msgType. MatchContent and SortContent are handled later through a Handler on the
 * main looper. Opening a notification only acts on MsgContent, sending types "1" to "4" to the
 * same ARouter page. The companion fields are shared by every instance: the stored room id and
 * match user id stop repeat invitations, and mDialog holds the one invitation dialog on screen.
 */
package xyz.zenrino.libcommon.jpush

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG

class XReceiver : JPushMessageReceiver() {

    companion object {
        var sPlayerInRoomId: String? = null
        var sPlayerMatchUserId: String? = null
        var mDialog: Dialog? = null
    }

    var mHandler: Handler = object :Handler(Looper.getMainLooper()){

    }
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        LOG.I("123", "onMessage $customMessage")
    }

    /**
     * 通知点击
     */
    override fun onNotifyMessageOpened(p0: Context?, p1: NotificationMessage?) {
        p1?.notificationId = 1
        LOG.I("123", "onNotifyMessageOpened $p1")

        val json = p1?.notificationExtras
        if (json == null)
            return

        // The result is tested against all three subtypes in turn, but only MsgContent leads to
        // any action when a notification is opened.
        val msg = Message.builder(json)
        if (msg is Message.MsgContent) {
            LOG.I("123", "msg=$msg")
            when (msg.msgType) {
                "1" -> {
                    ARouter.getInstance().build("/middle/message_notification/first/aty").navigation()
                }
                "2" -> {
                    ARouter.getInstance().build("/middle/message_notification/first/aty").navigation()
                }
                "3" -> {
                    ARouter.getInstance().build("/middle/message_notification/first/aty").navigation()
                }
                "4" -> {
                    ARouter.getInstance().build("/middle/message_notification/first/aty").navigation()
                }
                "5" -> {}
            }
        }
        if (msg is Message.MatchContent) {
        }
        if (msg is Message.SortContent) {
        }
    }

    /**
     * 通知送达
     */
    override fun onNotifyMessageArrived(p0: Context?, p1: NotificationMessage?) {
        p1?.notificationId = 1
        LOG.I("123", "onNotifyMessageArrived $p1")
        val json = p1?.notificationExtras
        if (json == null)
            return

        val msg = Message.builder(json)
        if (msg is Message.MsgContent) {
            LOG.I("123", "msg=$msg")
            when (msg.msgType) {
                "1", "2", "3", "4" -> {
                    // For type "1" with type2 "3", an empty SortContent is also sent on
                    // VAL_MESSAGE_SORT one second later, so it arrives after the VAL_MINE_MESSAGE
                    // post below, which runs at once.
                    if (msg.msgType == "1" && msg.type2 == "3") {
                        mHandler.postDelayed({
                            val sort = Message.SortContent()
                            RxBus.default.postWithCode(RxConstants.VAL_MESSAGE_SORT, sort)
                        }, 1000)
                    }
                    RxBus.default.postWithCode(RxConstants.VAL_MINE_MESSAGE, msg)
                }
                "5" -> {
                    LOG.I("123", "发送交流")
                    RxBus.default.postWithCode(RxConstants.VAL_MINE_COMMUNICATE, msg)
                }
            }
        }
        if (msg is Message.MatchContent) {
            // The delay is 0 ms on API 26 and above and 2000 ms below it. The context must be
            // non-null, and the !! is only checked when the posted block runs.
            mHandler.postDelayed({
                showMeetMessage(p0!!, msg)
            },if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)0 else 1000 * 2  )
        }
        if (msg is Message.SortContent) {
            mHandler.postDelayed({
                RxBus.default.postWithCode(RxConstants.VAL_MESSAGE_SORT, msg)
            },1000)
        }
    }

    override fun isNeedShowNotification(context: Context?, p1: NotificationMessage?, p2: String?): Boolean {
        // Logs the message and payload, then answers false for every call.
        LOG.E("123", "isNeedShowNotification  p1=$p1  p2=$p2")
        return false
    }

    private fun showMeetMessage(c: Context, msg: Message.MatchContent) {

        // An invitation for the room and match user already stored in the companion is dropped.
        // Two null stored values also match a message whose ids are both null.
        if (msg.roomId == sPlayerInRoomId && msg.matchUserId == sPlayerMatchUserId) {
            return
        }
        LOG.E("123", "dialog in $mDialog")
        // The earlier dialog is closed first, so only one invitation shows at a time. Any
        // exception from dismiss is printed and then ignored.
        if (mDialog != null) {
            LOG.E("123", "dialog dismiss")
            try {
                mDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Config.sContext is used before the application context. Reject only clears mDialog,
        // while accept posts the MatchContent on VAL_MESSAGE_MEET and then clears mDialog.
        mDialog = DialogUtil.showSelectTipDialog(Config.sContext ?: c.applicationContext, null, "比赛开始", "邀请${msg.matchUserName}进入${msg.matchName}比赛",
                "拒绝", "同意",
                {
                    mDialog = null
                },
                {
                    val rxMsg = msg
                    RxBus.default.postWithCode(RxConstants.VAL_MESSAGE_MEET, rxMsg )
                    mDialog = null
                })
        LOG.E("123", "dialog $mDialog")
    }

}
