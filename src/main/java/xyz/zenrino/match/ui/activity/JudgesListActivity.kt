/*
 * Hosts one match's judges list: it sets up the toolbar titled 评委 and places the fragment routed
 * at /match/judge/list/fgt in match_judge_list_fl. The activity holds no list state of its own.
 */
package xyz.zenrino.match.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchJudgesListBinding

/**
 * 评委列表
 */
@Route(path = "/match/judge/list/aty")
class JudgesListActivity : BaseActivity() {

    @JvmField
    var mMatchId: Int = 0

    private val mBinding by lazy {
        ActivityMatchJudgesListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.matchJudgeTbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.matchJudgeTbLayout.tb.setNavigationOnClickListener { finish() }
        mBinding.matchJudgeTbLayout.tbTitle.text = "评委"
        // mMatchId goes along as the matchId argument, which the fragment's injector reads from
        // its arguments.
        val f = ARouter.getInstance().build("/match/judge/list/fgt").withInt("matchId", mMatchId).navigation() as Fragment
        supportFragmentManager.beginTransaction().replace(R.id.match_judge_list_fl, f).commit()
    }

    override fun deinitView() {
    }
}
