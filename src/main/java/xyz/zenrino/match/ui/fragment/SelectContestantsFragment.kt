/*
 * Lists the current user's signed-up contestants and remembers the last tapped row as the
 * selection. initView binds MatchMyUserListPresenter and requests the first page, using
 * Config.sUserId parsed as an Int. Refresh and load-more repeat that request, and the presenter
 * answers through onContestantsList (replace) and onContestantsAdd (append).
 */
package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.ui.list.BasePersonFragment
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libcommon.bean.PersonSignUpBean
import xyz.zenrino.match.R
import xyz.zenrino.match.module.IMatchMyUserListContrast
import xyz.zenrino.match.module.MatchMyUserListPresenter

/**
 * 选择选手
 */

@Route(path = "/match/select/list/fgt")
class SelectContestantsFragment : BasePersonFragment(R.layout.layout_base_list), IMatchMyUserListContrast.IView {

    /**
     * Holds the most recently clicked PersonSignUpBean. It stays null until a row is tapped, and
     * clicks on other bean types leave it unchanged.
     */
    var mSelectBean: PersonSignUpBean? = null
    val mPresenter by lazy { MatchMyUserListPresenter() }

    override fun deinitView() {
    }

    override fun initView() {
        super.initView()

        bindPresenter()

        // toInt throws NumberFormatException if sUserId is not an integer string.
        mPresenter.refreshContestants(Config.sUserId.toInt())
    }

    fun testData(): ArrayList<BasePersonBean> {
        val l = ArrayList<BasePersonBean>()
        var i = 0
        // The do-while runs with i from 0 to 10, which builds eleven sample beans, each named with
        // its index.
        do {
            val s = "刘${i++}宝"
            l.add(PersonSignUpBean("https://unsplash.it/300/300/?random", s, "31012345678901234", false))
        } while (i <= 10)
        return l
    }

    override fun onRefresh() {
        super.onRefresh()

        mPresenter.refreshContestants(Config.sUserId.toInt())
    }

    override fun onLoad() {
        super.onLoad()

        mPresenter.loadContestants(Config.sUserId.toInt())
    }

    override fun onItemClick(b: BasePersonBean, pos: Int) {
        if (b is PersonSignUpBean) {
            mSelectBean = b
        }
    }

    override fun onContestantsList(l : ArrayList<BasePersonBean>) {
        mAdapter.setData(l)

        refreshFinish()
    }

    override fun onContestantsAdd(l: ArrayList<BasePersonBean>?) {
        // Only null stops paging. A non-null empty list appends nothing and still ends the load
        // normally.
        l?.let {
            mAdapter.addData(it)
            loadFinish()
        } ?: run {
            loadNoMore()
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

    override fun onNetError(msg: String?) {
        super.onNetError(msg)
    }
}
