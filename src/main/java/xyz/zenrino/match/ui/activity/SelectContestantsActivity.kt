/*
 * Lets the user pick a contestant in an embedded fragment and hands the choice back to the
 * launching screen. The position that arrives under SignUpActivity.REQ_NAME is returned together
 * with the selected bean. This lets the caller tell which slot the pick belongs to. When nothing
 * is selected, the screen closes without setting a result.
 */
package xyz.zenrino.match.ui.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.bean.PersonSignUpBean
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.match.databinding.ActivityMatchSelectPlayerBinding
import xyz.zenrino.match.ui.fragment.SelectContestantsFragment

/**
 * 选择参赛队员
 * [SignUpActivity]
 */
class SelectContestantsActivity : BaseActivity() {

    private val mBinding: ActivityMatchSelectPlayerBinding by lazy {
        ActivityMatchSelectPlayerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    companion object {
        /**
         * These are the extra key and result code used in the reply built when Finish is tapped.
         */
        val RES_NAME = "sel"
        val RES_CODE = 102
    }
    private var mPos = 0

    private val mContestantsFragment: SelectContestantsFragment by lazy {
        ARouter.getInstance().build("/match/select/list/fgt").navigation() as SelectContestantsFragment
    }

    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        setStateBarColor(resources.getColor(xyz.zenrino.match.R.color.white))

        // Falls back to -1 when the launching intent carries no position, and that -1 is echoed
        // back unchanged.
        mPos = intent.getIntExtra(SignUpActivity.REQ_NAME, -1)
        LOG.I("123", "initView pos=$mPos")

        mBinding.matchSelectCancel.setOnClickListener {
            finish()
        }

        mBinding.matchSelectFinish.setOnClickListener {
            // Read at click time, so it reflects the fragment's latest selection.
            val b: PersonSignUpBean? = mContestantsFragment.mSelectBean
            // With no selection, setResult is never called and the caller gets the platform
            // default of RESULT_CANCELED with no data.
            if (b != null) {
                val intent = Intent()
                intent.putExtra(RES_NAME, b)
                intent.putExtra(SignUpActivity.REQ_NAME, mPos)
                // The reply uses the custom code 102 rather than RESULT_OK, so the caller has to
                // compare against RES_CODE.
                setResult(RES_CODE, intent)
            }
            LOG.I("123", "setResult finish  b=$b  pos=$mPos")
            finish()
        }

        supportFragmentManager.beginTransaction()
            .replace(xyz.zenrino.match.R.id.match_select_fl, mContestantsFragment)
            .commit()
    }

    override fun deinitView() {
    }
}
