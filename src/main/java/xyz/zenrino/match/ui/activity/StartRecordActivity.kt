/*
 * Hosts two pages of match progress in a ViewPager with a tab strip: a player list fragment and a
 * record list fragment. Both are created by ARouter route lookups and get the match id, mode and
 * user role from this activity's own route extras. initView sets up the toolbar, then the pager,
 * then the tabs, because the tabs are built from the pager's adapter. Each tab gets a TextView
 * custom view whose size and weight change when the tab is selected or unselected.
 */
package xyz.zenrino.match.ui.activity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.base.mvp.adapter.BasePagerAdapter
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchRecordListBinding

/**
 * 比赛进度
 */
@Route(path = "/match/record/list/aty")
class StartRecordActivity : BaseActivity() {

    /**
     * These are filled by ARouter from the route extras and passed unchanged to the page
     * fragments.
     */
    @JvmField
    @Autowired(name = "matchId")
    var mMatchId = 0

    @JvmField
    @Autowired(name = "matchRoundId")
    var mMatchRoundId = 0

    @JvmField
    @Autowired(name = "matchMode")
    var mMatchMode: String = ""

    @JvmField
    @Autowired(name = "matchUserRole")
    var mUserRole: String = ""

    /**
     * Only the record list page receives the score unit.
     */
    @JvmField
    @Autowired(name = "matchScoreUnit")
    var mScoreUnit: String = ""

    private val mBinding by lazy {
        ActivityMatchRecordListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * The list is lazy, so the extras are read when it is first used in initViewPager, not when
     * the activity is constructed. The order here must match the titles in
     * R.array.match_record_arr, because MyAdapter pairs them by position. Each cast throws if a
     * route does not resolve to a Fragment.
     */
    private val mFragments: List<Fragment> by lazy {
        listOf<Fragment>(
            ARouter.getInstance().build("/match/player/all/fgt")
                .withInt("matchId", mMatchId)
                .withString("matchMode", mMatchMode)
                .withString("matchUserRole", mUserRole)
                .navigation() as Fragment,
            ARouter.getInstance().build("/match/record/list/fgt")
                .withInt("matchId", mMatchId)
                .withString("matchMode", mMatchMode)
                .withString("matchUserRole", mUserRole)
                .withString("matchScoreUnit", mScoreUnit)
                .navigation() as Fragment
        )
    }

    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        initToolbar()
        initViewPager()
        initTabLayout()
    }

    override fun deinitView() {

    }

    private fun initToolbar() {
        mBinding.matchRecordListTbLayout.tb.also {
            it.setNavigationIcon(R.mipmap.common_back)
            it.setNavigationOnClickListener {
                finish()
            }
        }
        mBinding.matchRecordListTbLayout.tbTitle.text = "开始比赛"
    }

    private fun initViewPager() {
        // The titles come from a resource array and are matched to mFragments by index.
        val tabTitle = resources.getStringArray(R.array.match_record_arr)
        mBinding.matchRecordVp.setSmooth(true)
        mBinding.matchRecordVp.setScroll(true)
        mBinding.matchRecordVp.adapter = MyAdapter(mFragments, tabTitle)
        // A limit of 3 is more than the two pages, so both pages stay alive while the user swipes
        // between them.
        mBinding.matchRecordVp.offscreenPageLimit = 3
    }

    private fun initTabLayout() {
        val tabLayout = mBinding.matchRecordListTab
        // This needs the adapter set in initViewPager, because the tabs and their texts come from
        // MyAdapter.getPageTitle.
        tabLayout.setupWithViewPager(mBinding.matchRecordVp, true)

        var tv: TextView
        val count = tabLayout.tabCount
        // The count check stops the do-while from running when the strip has no tabs. Otherwise
        // every tab gets a TextView that copies its title in the small text size.
        if (count > 0) {
            var i = 0
            do {
                val tab = tabLayout.getTabAt(i++)
                tv = TextView(this)
                tv.setTextColor(resources.getColor(R.color.colorTextSecond))
                tv.gravity = Gravity.CENTER
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_small))
                tv.text = tab?.text
                tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tab?.customView = tv
            } while (i < count)
        }
        mBinding.matchRecordListTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The cast relies on every tab having received a TextView custom view in the loop
                // above. A tab without one would throw here.
                val tv = tab?.customView as TextView
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_small))
                tv.typeface = Typeface.DEFAULT
            }

            // The selected tab's text grows to the title size and turns bold, and onTabUnselected
            // reverses both changes.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tv = tab?.customView as TextView
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_title))
                tv.typeface = Typeface.DEFAULT_BOLD
            }
        })
    }

    /**
     * This is the page adapter over the fragment list. As an inner class it can pass the
     * activity's supportFragmentManager to the base adapter.
     */
    inner class MyAdapter : BasePagerAdapter {
        var tabTitle: Array<String>? = null

        constructor(list: List<Fragment>, tabTitle: Array<String>?) : super(supportFragmentManager, list) {
            this.tabTitle = tabTitle
        }

        override fun getPageTitle(position: Int): CharSequence? {
            if (tabTitle == null) {
                return null
            }
            // A null array or a position past the end of the titles gives no title. For example, a
            // third fragment with a two-entry array gets null at position 2.
            if (position >= tabTitle!!.size) {
                return null
            }
            return tabTitle!![position]
        }
    }
}
