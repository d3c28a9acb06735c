package com.welretra.mine.module

import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserAddReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserDelReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListRes
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserUpdateReq

/**
 * Contract for managing match participants.
 */
interface IMyParticipantsContrast {
    interface IPresenter : IBasePresenter {
        /**
         * Refreshing starts the list over and is delivered through onParticipantsList; loading
         * appends and is delivered through onParticipantsLoad (null when there is no next page).
         */
        fun loadParticipantsList(id: Int)
        fun refreshParticipantsList(id: Int)
        fun participantsAdd(req: MyMatchUserAddReq)
        fun participantsUpdate(req: MyMatchUserUpdateReq)
        fun participantsDel(req: MyMatchUserDelReq)
    }

    interface IView : IBaseListView {
        fun onParticipantsList(list: ArrayList<MyMatchUserListRes>)
        fun onParticipantsLoad(list: ArrayList<MyMatchUserListRes>?)
        fun onShowProgressBar(info: FLag)
        fun onPictureUpload(resId: Int, resUrl: String)
        /**
         * Reports the result of an add or update.
         */
        fun onSave(isSuccess: Boolean)
    }
}
