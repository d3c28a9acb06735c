/*
 * Shows one judge's details. initView hides the shared layout's bottom button, binds the presenter
 * and requests the judge with mJudgesId. onDetail then sets the titles, picture, info rows and
 * HTML detail. The layout's app bar and toolbars reach the base class through the getters.
 */
package xyz.zenrino.match.ui.activity

import android.view.View
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.base.mvp.ui.BaseDetailActivity
import xyz.zenrino.libcommon.bean.DetailInfoBean
import xyz.zenrino.libcommon.databinding.ActivityCommonDetailBinding
import xyz.zenrino.libnet.http.bean.match.MatchJudgesDetailRes
import xyz.zenrino.match.R
import xyz.zenrino.match.module.IMatchJudgeDetailContrast
import xyz.zenrino.match.module.MatchJudgeDetailPresenter

/**
 * 评委详情: the judge's picture, region, introduction and details.
 */
@Route(path = "/match/judge/detail/aty")
class JudgeDetailActivity : BaseDetailActivity(), IMatchJudgeDetailContrast.IView {

    @JvmField
    var mJudgesId: Int = 0

    private val mPresenter by lazy { MatchJudgeDetailPresenter() }

    /**
     * The first access inflates the layout and also calls setContentView, so whichever member
     * touches mBinding first installs the screen.
     */
    private val mBinding by lazy {
        ActivityCommonDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getView(): View = mBinding.root

    override fun getAppBar() = mBinding.appbar

    override fun getCollapsingToolbar() = mBinding.collapsingToolbar

    override fun getToolbar() = mBinding.tb

    override fun initView() {
        super.initView()
        getToolbar().setNavigationOnClickListener { finish() }
        mBinding.bottomBtn.visibility = View.GONE
        bindPresenter()
        mPresenter.getDetail(mJudgesId)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onDetail(b: MatchJudgesDetailRes) {
        mBinding.toolbarTitle.text = b.judgesName
        getCollapsingToolbar().title = b.judgesName
        // The default profile picture shows while the avatar loads.
        Glide.with(this).load(b.avatarUrl).placeholder(R.mipmap.common_def_profile).into(mBinding.bkIv)
        // Old rows are removed first so a repeated onDetail does not add a second set.
        mBinding.contentLl.removeAllViews()
        addInfoDetail(mBinding.contentLl, DetailInfoBean("姓名", b.judgesName)) {}
        // The region joins province, city and county with no separator, so "A", "B" and "C" show
        // as "ABC".
        addInfoDetail(mBinding.contentLl, DetailInfoBean("地区", b.province + b.city + b.county)) {}
        addInfoDetail(mBinding.contentLl, DetailInfoBean("简介", b.description)) {}
        mBinding.richTextTitleTv.text = "评委介绍"
        mBinding.richTextContent.setHtml(b.detail)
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
