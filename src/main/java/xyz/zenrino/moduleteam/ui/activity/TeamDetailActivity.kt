/*
 * Shows one team's detail screen and lets the user join the team or punch in for the day. initView
 * reads the id, wires the buttons and asks the presenter for the detail. onDetail fills the
 * header, info rows, rich text and button labels from the answer, and keeps the QR code for the QR
 * button. A successful join or punch-in asks for the detail again, so the same onDetail redraws
 * the counts and labels.
 */
package xyz.zenrino.moduleteam.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import xyz.zenrino.libcommon.ARouterPath
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.ui.BaseDetailActivity
import xyz.zenrino.libcommon.bean.DetailInfoBean
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.inflate
import xyz.zenrino.libnet.http.bean.team.TeamDetailRes
import xyz.zenrino.moduleteam.databinding.ActivityTeamDetailBinding
import xyz.zenrino.moduleteam.ui.module.ITeamDetailContrast
import xyz.zenrino.moduleteam.ui.module.TeamPresenter

/**
 * 社团详情: the team's card, joining it, the day's punch-in, its QR code and its album.
 */
@Route(path = "/team/detail/aty")
class TeamDetailActivity : BaseDetailActivity(), ITeamDetailContrast.IView {
    val mPresenter: ITeamDetailContrast.IPresenter by lazy {
        TeamPresenter()
    }
    private val mBinding by inflate<ActivityTeamDetailBinding>()
    var mTeamId = 0
    /**
     * Stays empty until the first detail arrives, so a tap before then shows the no-QR toast.
     */
    var mQrCode = ""

    override fun getView() = mBinding.root

    override fun getToolbar() = mBinding.teamDetailTb

    override fun getAppBar() = mBinding.teamDetailAppbar

    override fun getCollapsingToolbar() = mBinding.teamDetailCtl

    override fun initView() {
        super.initView()
        // The id arrives as a string extra. A missing or non-numeric id becomes 0, and 0 is still
        // sent to the presenter.
        mTeamId = intent.getStringExtra(ARouterPath.VAL_DETAIL_ID)?.toIntOrNull() ?: 0
        mBinding.apply {
            teamDetailQrIv.setOnClickListener {
                if (mQrCode.isNotEmpty()) {
                    DialogUtil.showQrDialog(this@TeamDetailActivity, mQrCode) {}
                } else {
                    showToast("没有有效二维码")
                }
            }
            // 加入社团
            teamDetailJoinBtn.setOnClickListener {
                // The member is added from the signed-in user's stored profile, and a non-numeric
                // avatar id is sent as 0.
                mPresenter.memberAdd(mTeamId, Config.sUserAvatarId.toIntOrNull() ?: 0, Config.sUserName, Config.sUserPhone)
            }
            // 打卡
            teamDetailDateBtn.setOnClickListener {
                // Punches in as the signed-in user, and a non-numeric user id is sent as 0.
                mPresenter.punchAdd(mTeamId, Config.sUserId.toIntOrNull() ?: 0)
            }
            // 相册
            teamDetailAlbumFab.setOnClickListener {
                // Opens the album with the same team id, passed as a string under the key that
                // TeamAlbumActivity reads.
                ARouter.getInstance()
                    .build(ARouterPath.TEAM_ALBUM_ATY)
                    .withString(ARouterPath.VAL_TEAM_ASSOCIATIONID, mTeamId.toString())
                    .navigation()
            }
        }
        bindPresenter()
        mPresenter.getDetail(mTeamId)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onDetail(detail: TeamDetailRes) {
        mQrCode = detail.qrCode
        getCollapsingToolbar().title = detail.associationName
        mBinding.toolbarTitle.text = detail.associationName
        // The same local icon stands in while the logo loads and when the logo fails to load.
        val options = RequestOptions()
            .placeholder(xyz.zenrino.libcommon.R.mipmap.common_icon_qs)
            .error(xyz.zenrino.libcommon.R.mipmap.common_icon_qs)
        Glide.with(this).load(detail.associationLogoUrl).apply(options).into(mBinding.teamDetailBkIv)

        // isJoin is compared with the number 1, while isPunch, further down, is compared with the
        // string "1".
        val joined = detail.isJoin == 1
        mBinding.teamDetailInfoLayout.apply {
            teamDetailStateTv.text = if (joined) "已加入" else "未加入"
            teamDetailNumTv.text = "共${detail.associationUserCount}人"
            teamDetailTagTv.text = "今日打卡"
            teamDetailTimeToday.text = "${detail.todayPunchCount}人"
        }
        val contentLl = mBinding.teamDetailInfoContentLl
        // Cleared first because the detail is loaded again after joining and after a punch-in.
        contentLl.removeAllViews()
        addInfoDetail(contentLl, DetailInfoBean("负责人", detail.userName)) {}
        addInfoDetail(contentLl, DetailInfoBean("活动区域", detail.actArea)) {}
        addInfoDetail(contentLl, DetailInfoBean("近期活动", detail.recentActivityPlan)) {}
        mBinding.teamDetailRichText.setHtml(detail.detail)

        mBinding.teamDetailJoinBtn.text = if (joined) "已加入" else "加入社团"
        mBinding.teamDetailDateBtn.text = if (detail.isPunch == "1") "已打卡" else "打卡"
    }

    /**
     * Only a success reloads the detail; a false answer leaves the screen as it is.
     */
    override fun onPunchAdd(added: Boolean) {
        if (added) {
            showToast("打卡成功")
            mPresenter.getDetail(mTeamId)
        }
    }

    override fun onMemberAdd(added: Boolean) {
        if (added) {
            showToast("加入成功")
            mPresenter.getDetail(mTeamId)
        }
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }
}
