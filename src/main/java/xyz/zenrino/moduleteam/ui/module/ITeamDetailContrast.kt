/*
 * Pairs each presenter request with a view callback: getDetail answers through onDetail, punchAdd
 * through onPunchAdd and memberAdd through onMemberAdd.
 */
package xyz.zenrino.moduleteam.ui.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.team.TeamDetailRes

interface ITeamDetailContrast {

    /**
     * Requests return nothing; results come later through the bound IView.
     */
    interface IPresenter: IBasePresenter {

        /**
         * 获取团队详情
         */
        fun getDetail(id: Int)

        /**
         * 添加打卡
         */
        fun punchAdd(id: Int, userId: Int)

        /**
         * 添加团队成员
         */
        fun memberAdd(id: Int, userAvatarResId: Int, userName: String, mobile: String)

    }

    /**
     * TeamPresenter passes false for both a rejected code and a stream error.
     */
    interface IView: IBaseView {

        /**
         * 获取成功
         */
        fun onDetail(detail: TeamDetailRes)

        /**
         * 添加成功 失败
         */
        fun onPunchAdd(added: Boolean)

        /**
         * 添加成功 失败
         */
        fun onMemberAdd(added: Boolean)

    }

}
