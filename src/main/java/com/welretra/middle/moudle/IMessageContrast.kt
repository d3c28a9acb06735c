/*
 * Declares the message screen's contract: the presenter fetches totals and refreshes or pages a
 * message list for a type string. The view receives four category pairs and the list pages.
 */
package com.welretra.middle.moudle

import android.content.Context
import com.welretra.middle.model.MessageNotificationFirst
import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libnet.http.bean.mine.MyMessageListRes

interface IMessageContrast {

    interface IPresenter : IBasePresenter {
        fun getMessageTotal()

        fun refreshMessageList(msgType: String)

        fun loadMessageList(msgType: String)
    }

    interface IView : IBaseListView {
        fun getContext(): Context

        /**
         * Each Pair holds an Int and an optional MessageNotificationFirst, one pair each for
         * system, sign, start and score messages.
         */
        fun onTotal(
            system: Pair<Int, MessageNotificationFirst?>,
            sign: Pair<Int, MessageNotificationFirst?>,
            start: Pair<Int, MessageNotificationFirst?>,
            score: Pair<Int, MessageNotificationFirst?>
        )

        fun onRefreshMessageList(l: ArrayList<MyMessageListRes>)

        /**
         * Unlike onRefreshMessageList, a loaded page may arrive as null.
         */
        fun onLoadMessageList(l: ArrayList<MyMessageListRes>?)

    }
}
