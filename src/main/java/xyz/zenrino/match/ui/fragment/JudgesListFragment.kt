/*
 * Lists one match's judges with paging, built on the shared activities list fragment. initView
 * binds the presenter and runs onRefresh for the first page. The presenter replies with
 * onJudgesList for a fresh list and onJudgesAdd for each later page. Tapping an item opens the
 * judge's detail by route.
 */
package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment
import xyz.zenrino.libcommon.bean.BaseActivitiesBean
import xyz.zenrino.match.R
import xyz.zenrino.match.module.IMatchJudgesListContrast
import xyz.zenrino.match.module.MatchJudgesListPresenter

/**
 * 评委列表: the judges of a match; an item opens the judge's detail.
 */
@Route(path = "/match/judge/list/fgt")
class JudgesListFragment : BaseActivitiesFragment(R.layout.layout_base_list), IMatchJudgesListContrast.IView {

    @JvmField
    @Autowired(name = "matchId")
    var mMatchId: Int = 0

    private val mPresenter by lazy { MatchJudgesListPresenter() }

    override fun initView() {
        super.initView()
        bindPresenter()
        // Going through onRefresh also runs the base class's refresh step.
        onRefresh()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshJudgesList(mMatchId)
    }

    override fun onLoad() {
        super.onLoad()
        mPresenter.loadJudgesList(mMatchId)
    }

    override fun onItemClick(b: BaseActivitiesBean) {
        super.onItemClick(b)
        // The id travels as judgesId, which JudgeDetailActivity's injector reads into mJudgesId.
        ARouter.getInstance().build("/match/judge/detail/aty").withInt("judgesId", b.id.toInt()).navigation()
    }

    override fun onJudgesList(l: ArrayList<BaseActivitiesBean>) {
        mAdapter.setData(l)
        refreshFinish()
    }

    override fun onJudgesAdd(l: ArrayList<BaseActivitiesBean>?) {
        // A null or empty page ends paging; a non-empty one ends the load and is appended.
        if (l.isNullOrEmpty()) {
            loadNoMore()
            return
        }
        loadFinish()
        mAdapter.addData(l)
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
