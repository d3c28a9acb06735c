/*
 * Shows the user's scores for one match as a scoreboard. initView titles the table with
 * mMatchName, shows a loading hint and asks the presenter for mMatchId's scores. onMyScore then
 * rebuilds the table with one card per MyScoreBean and one row per entry of its scores.
 */
package xyz.zenrino.match.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libnet.http.bean.match.MatchScoreListRes
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.MyScoreBean
import xyz.zenrino.match.databinding.ActivityMatchScoreBinding
import xyz.zenrino.match.databinding.ItemMatchScoreContentBinding
import xyz.zenrino.match.databinding.LayoutMatchScoreMyBinding
import xyz.zenrino.match.databinding.LayoutMatchScoreTableBinding
import xyz.zenrino.match.module.IMatchScoreContrast
import xyz.zenrino.match.module.MatchScorePresenter

/**
 * 记分板: the scores of my players, one card per player and group with a line per round.
 */
@Route(path = "/match/score/aty")
class ScoreActivity : BaseActivity(), IMatchScoreContrast.IView {

    @JvmField
    var mMatchId: Int = 0

    @JvmField
    var mMatchName: String = ""

    private val mPresenter by lazy { MatchScorePresenter() }

    private val mBinding by lazy {
        ActivityMatchScoreBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Inflated into mBinding.root and attached there on first access, so touching mTable also
     * creates the activity layout if it does not exist yet.
     */
    private val mTable by lazy { LayoutMatchScoreTableBinding.inflate(layoutInflater, mBinding.root, true) }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.matchScoreTbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.matchScoreTbLayout.tb.setNavigationOnClickListener { finish() }
        mBinding.matchScoreTbLayout.tbTitle.text = "记分板"
        mTable.matchScoreTableTitleTv.text = mMatchName
        mBinding.matchScoreHintTv.text = "加载中"
        bindPresenter()
        mPresenter.getScore(mMatchId)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onScore(l: ArrayList<MatchScoreListRes>) {
    }

    override fun onMyScore(l: ArrayList<MyScoreBean>?) {
        // Cards from an earlier reply are removed so results do not stack.
        mTable.matchScoreTable.removeAllViews()
        // A null or empty list replaces the loading text with 暂无成绩; otherwise the hint is cleared
        // and hidden.
        mBinding.matchScoreHintTv.text = if (l.isNullOrEmpty()) "暂无成绩" else ""
        mBinding.matchScoreHintTv.visibility = if (l.isNullOrEmpty()) View.VISIBLE else View.GONE
        l?.forEach { b ->
            val card = LayoutMatchScoreMyBinding.inflate(layoutInflater, mTable.matchScoreTable, true)
            // Name "A" with group "" gives "A"; with group "U12" it gives "A（U12）" in full-width
            // brackets.
            card.itemScoreTitle.text = if (b.group.isEmpty()) b.name else "${b.name}（${b.group}）"
            b.scores.forEach {
                // Each row goes into the card's content container, with first as the label and
                // second as the value.
                val row = ItemMatchScoreContentBinding.inflate(layoutInflater, card.matchScoreContentLl, true)
                row.matchScoreItemKey.text = it.first
                row.matchScoreItemValue.text = it.second
            }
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
