/*
 * Shows a match's players on three swipeable tabbed pages and offers a button that fetches room
 * details and opens either an online meeting screen or an offline judging screen. The public
 * fields are filled from the launching intent's extras by the injector class below. Both the
 * lazily built fragments and the click handler read those fields, so the fields must be set before
 * mFragments is first accessed. The presenter is bound at the end of initView and unbound in
 * deinitView.
 */
package xyz.zenrino.match.ui.activity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.base.mvp.adapter.BasePagerAdapter
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchPlayerListBinding
import xyz.zenrino.match.module.IMatchRoomContrast
import xyz.zenrino.match.module.MatchRoomPresenter
import xyz.zenrino.match.ui.fragment.PlayerListSignInFragment

@Route(path = "/match/player/list/aty")
class StartJuryActivity : BaseActivity(), IMatchRoomContrast.IView {

    //比赛id
    @JvmField
    var mMatchId: Int = 0

    //线上还是线下比赛
    @JvmField
    var mMatchMode: String? = ""

    //比赛名称
    @JvmField
    var mMatchName: String? = ""

    //评分单位
    @JvmField
    var mScoreUnit: String? = ""

    //角色
    @JvmField
    var mUserRole: String? = ""

    //是否从直播会议进入
    @JvmField
    var mFromMeet: Boolean = false

    /**
     * Created on first use and shared by the click handler and the bind and unbind calls.
     */
    private val mPresenter by lazy { MatchRoomPresenter() }

    /**
     * The first access also calls setContentView, so whichever of getView or initView touches
     * mBinding first attaches the layout, and every later access reuses the same instance.
     */
    private val mBinding: ActivityMatchPlayerListBinding by lazy {
        ActivityMatchPlayerListBinding
                .inflate(layoutInflater)
                .also { setContentView(it.root) }
    }

    override fun getView(): View = mBinding.root

    /**
     * Built once, so each fragment keeps the matchId, mode and role that were current at first
     * access. The order matters: tab titles are matched by index, and the click handler casts
     * index 2 to PlayerListSignInFragment.
     */
    private val mFragments: List<Fragment> by lazy {
        listOf(
                ARouter.getInstance().build("/match/player/all/fgt")
                        .withInt("matchId", mMatchId)
                        .withString("matchMode", mMatchMode)
                        .withString("matchUserRole", mUserRole)
                        .navigation() as Fragment,
                ARouter.getInstance().build("/match/player/arrive/fgt")
                        .withInt("matchId", mMatchId)
                        .withString("matchMode", mMatchMode)
                        .withString("matchUserRole", mUserRole)
                        .navigation() as Fragment,
                ARouter.getInstance().build("/match/player/sign/fgt")
                        .withInt("matchId", mMatchId)
                        .withString("matchMode", mMatchMode)
                        .withString("matchUserRole", mUserRole)
                        .navigation() as Fragment
        )
    }

    override fun initView() {
        // The screen stays on while this page is shown, and the flag is cleared again in
        // deinitView.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setStateBarColor(resources.getColor(R.color.white))
        initToolbar()
        initViewPager()
        initTabLayout()
        // When the page is entered from a live meeting the button is hidden, but its text and
        // listener are still set below.
        if (mFromMeet) {
            mBinding.matchPlayerBtn.visibility = View.GONE
        }
        // Only an exact match with MATCH_MODE_ONLINE gives the meeting-room label; a null or any
        // other mode gives the entry label.
        mBinding.matchPlayerBtn.text = if (mMatchMode == MatchMainActivity.MATCH_MODE_ONLINE) "进入会议室" else "入场"
        mBinding.matchPlayerBtn.setOnClickListener {
            // The room id is read from the sign-in fragment at click time, so it is whatever that
            // fragment holds at that moment. The callback receives the room and the current match
            // user.
            mPresenter.getDetail(mMatchId, (mFragments[2] as PlayerListSignInFragment).mRoomId) { roomBean, matchUser ->
                val roomName = roomBean.roomName
                val roomId = roomBean.roomId
                val matchId = mMatchId
                val scoreUnit = mScoreUnit
                // True only when the role equals USER_ROLE_JUDGE, so a null or other role gives
                // false.
                val isJury = mUserRole == MatchMainActivity.USER_ROLE_JUDGE
                if (mMatchMode == MatchMainActivity.MATCH_MODE_ONLINE) {
                    // Unlike the offline route, the online route also passes matchUserId and
                    // matchMode.
                    ARouter.getInstance().build("/live/meet/jury/aty")
                            .withString("roomName", roomName)
                            .withInt("matchId", matchId)
                            .withString("matchName", mMatchName)
                            .withString("roomId", roomId.toString())
                            .withString("matchUserId", matchUser.matchUserId.toString())
                            .withBoolean("roomJury", isJury)
                            .withString("matchUserRole", mUserRole)
                            .withString("matchScoreUnit", scoreUnit)
                            .withString("matchMode", mMatchMode)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/match/offline/start/judge/aty")
                            .withString("roomName", roomName)
                            .withInt("matchId", matchId)
                            .withString("roomId", roomId.toString())
                            .withBoolean("roomJury", isJury)
                            .withString("matchUserRole", mUserRole)
                            .withString("matchName", mMatchName)
                            .withString("matchScoreUnit", scoreUnit)
                            .navigation()
                }
            }
        }
        bindPresenter()
    }

    override fun deinitView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        unbindPresenter()
    }

    private fun initToolbar() {
        mBinding.matchPlayerListTbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.matchPlayerListTbLayout.tb.setNavigationOnClickListener { finish() }
        mBinding.matchPlayerListTbLayout.tbTitle.text = "开始比赛"
    }

    private fun initViewPager() {
        val tabTitle = resources.getStringArray(R.array.match_player_arr)
        mBinding.matchPlayerVp.setSmooth(true)
        mBinding.matchPlayerVp.setScroll(true)
        mBinding.matchPlayerVp.adapter = MyAdapter(mFragments, tabTitle)
        // With a limit of 3, equal to the fragment count, every page stays loaded while the user
        // swipes between tabs.
        mBinding.matchPlayerVp.offscreenPageLimit = mFragments.size
    }

    /**
     * Sets the tab's custom TextView to the tab's own title plus the total. For example, a total
     * of 12 on a tab titled A gives "A(12)". Because the base title is read from the tab rather
     * than from the view, repeated calls replace the count instead of appending to it. The call
     * does nothing if there is no tab at idx or its custom view is not a TextView.
     */
    fun updateTabTitle(total: Int, idx: Int) {
        val tabLayout = mBinding.matchPlayerListTab
        val tabAt = tabLayout.getTabAt(idx)
        if (tabAt?.customView != null) {
            if (tabAt.customView is TextView) {
                val textView = tabAt.customView as TextView
                textView.text = "${tabAt?.text}($total)"
            }
        }
    }

    private fun initTabLayout() {
        val tabLayout = mBinding.matchPlayerListTab
        // Tabs are created here from the adapter's page titles, so custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(mBinding.matchPlayerVp, true)
        val tabCount = tabLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tabAt = tabLayout.getTabAt(i)
                // Replaces the default label with a TextView that copies the page title, using the
                // small size and the secondary colour.
                tabAt?.customView = TextView(this).apply {
                    this.setTextColor(resources.getColor(R.color.colorTextSecond))
                    this.gravity = Gravity.CENTER
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_small))
                    this.text = tabAt?.text
                    this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        // Only size and typeface change on selection: the selected tab becomes title-size and
        // bold, and an unselected tab returns to small and normal.
        mBinding.matchPlayerListTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_small))
                (tab?.customView as TextView).setTypeface(Typeface.DEFAULT)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_title))
                (tab?.customView as TextView).setTypeface(Typeface.DEFAULT_BOLD)
            }

        })

    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    /**
     * Messages from the presenter are shown as a toast.
     */
    override fun onMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Titles are looked up by position; a null array or a position past its end gives no title.
     */
    inner class MyAdapter(list: List<Fragment>, var tabTitle: Array<String>?) : BasePagerAdapter(supportFragmentManager, list) {
        override fun getPageTitle(position: Int): CharSequence? {
            if (tabTitle == null) {
                return null
            }
            if (position >= tabTitle!!.size) {
                return null
            }
            return tabTitle!![position]
        }
    }

}
