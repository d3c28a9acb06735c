/*
 * Declares the chat presenter's actions and the view callbacks it reports to: pages of history,
 * single pushed messages, a first-page signal and a Context.
 */
package com.welretra.mine.module

import android.content.Context
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailRes

interface ICommunicateContrast {
    interface IPresenter : IBasePresenter {
        fun sendMessage(msg: String)
        fun loadMessage()
        fun refreshMoreMessage()
    }

    interface IView : IBaseView {
        fun onMessageList(list: ArrayList<MyMessageDetailRes>)
        fun onNewMessage(msgContent: Message.MsgContent)
        fun onLoad()
        /**
         * When this is null, the presenter skips storing the message total.
         */
        fun onContext(): Context?
    }
}
