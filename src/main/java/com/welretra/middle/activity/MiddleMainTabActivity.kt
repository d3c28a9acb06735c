/*
 * Runs the app's main four-tab screen, tracks badges on its tabs, and reacts to match events. A
 * pager that cannot be swiped holds a home fragment, two fragments looked up by route, and a mine
 * fragment. A tab strip is linked to that pager, and each tab gets an icon view whose badge is
 * stored by tab title. The presenter is bound in initView and unbound in deinitView, and it calls
 * back into onMeet, onOffLine, onSignIn, onBadge and onMsg. onMeet polls once per second before
 * routing into the meeting player, and pressing back twice within two seconds exits.
 */
package com.welretra.middle.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.welretra.custom.dialog.SubmitSuccessDialog
import com.welretra.middle.R
import com.welretra.middle.databinding.MiddleMainTabActivityBinding
import com.welretra.middle.fragment.MiddleHomeFragment
import com.welretra.middle.fragment.MiddleMineFragment
import com.welretra.middle.moudle.IMainContrast
import com.welretra.middle.moudle.MainPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import xyz.zenrino.libcommon.action.ActivityManager
import xyz.zenrino.libcommon.action.CommonAction
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.base.mvp.adapter.BasePagerAdapter
import xyz.zenrino.libcommon.bean.BadgeNotify
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libnet.http.bean.match.MatchSignInRes
import xyz.zenrino.livemeeting.ui.activity.MeetJuryActivity
import xyz.zenrino.livemeeting.ui.activity.MeetPlayerActivity
import xyz.zenrino.match.ui.activity.MatchMainActivity

@Route(path = "/middle/main_page/aty")
class MiddleMainTabActivity : BaseActivity(), IMainContrast.IView {
    /**
     * Time in milliseconds of the last back press that only showed the exit toast, or zero before
     * any press.
     */
    private var mLastClick: Long = 0L


    private val mPresenter: MainPresenter by lazy {
        MainPresenter()
    }


    // 通过反射调用 ViewBinding 的 inflate 并设置为内容视图
    private val mBinding: MiddleMainTabActivityBinding by lazy {
        // Because setContentView runs inside this lazy block, the layout is attached once, by
        // whichever of getView or initView reads mBinding first.
        val result = MiddleMainTabActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as MiddleMainTabActivityBinding
        setContentView(result.root)
        result
    }


    override fun getView(): View {
        return mBinding.root
    }



    /**
     * The pager needs its adapter before initTabLayout runs, because setupWithViewPager builds the
     * tabs from the adapter's page titles and the icon views read those titles. After that the
     * presenter is bound, an app-init event with an empty payload is posted on RxBus, and the
     * overlay permission is checked with an empty callback.
     */
    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        initViewPage()
        initTabLayout()

        bindPresenter()

        RxBus.default.postWithCode(RxConstants.VAL_APP_INIT, "")

        CommonAction.checkOverlayPermission(this) {

        }
    }

    inner class MyAdapter(list: List<Fragment>, var tabTitle: Array<String>?) : BasePagerAdapter(
        supportFragmentManager,
        list
    ) {
        /**
         * A missing title array, or a position past its end, gives a null title, so getIconView
         * receives null and adds no badge entry for that tab.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            if (tabTitle == null || position >= tabTitle!!.size) {
                return null
            }
            return tabTitle!![position]
        }

    }

    /**
     * 各标签页的fragment
     */
    private val mFragments: List<Fragment> by lazy {
        // Page order must match mIconDrawable and R.array.middle_main_tab index by index. Both
        // routed fragments receive the pager's view id under "viewPageID".
        listOf<Fragment>(
            MiddleHomeFragment(),
            ARouter.getInstance().build("/match/discover/fgt").withInt("viewPageID", R.id.middle_home_vp).navigation() as Fragment,
            ARouter.getInstance().build("/dscj/home/fgt").withInt("viewPageID", R.id.middle_home_vp).navigation() as Fragment,
            MiddleMineFragment()
        )
    }


    /**
     * Tab i is given the icon at index i.
     */
    private val mIconDrawable: List<Int> = listOf<Int>(
        R.drawable.middle_main_tab_icon_home,
        R.drawable.middle_main_tab_icon_match,
        R.drawable.middle_main_tab_icon_course,
        R.drawable.middle_main_tab_icon_mine
    )

    /**
     * Maps a tab title to that tab's badge view; if two tabs share a title, the later tab's view
     * replaces the earlier one.
     */
    private val mBadgeMap: HashMap<String, TextView> = hashMapOf()

    private fun initViewPage() {
        val array = resources.getStringArray(R.array.middle_main_tab)
        //绑定 滚动状态
        mBinding.middleHomeVp.setScroll(false)
        mBinding.middleHomeVp.setSmooth(true)
        mBinding.middleHomeVp.setAdapter(MyAdapter(mFragments, array))
        // A limit of 4 with four pages keeps every page alive while the user switches tabs.
        mBinding.middleHomeVp.setOffscreenPageLimit(4)
    }


    private fun initTabLayout() {
        // Cleared so that badge views from an earlier tab build do not stay reachable from
        // onBadge.
        mBadgeMap.clear()

        val tabLayout = mBinding.middleHomeTab
        // 与 ViewPager 关联
        tabLayout.setupWithViewPager(mBinding.middleHomeVp, true)

        val tabCount = tabLayout.tabCount
        if (tabCount > 0) {
            var index = 0
            do {
                val i = index++
                val tabAt = tabLayout.getTabAt(i)
                // Only tabs that have an icon at the same index get a custom view; with four
                // icons, a fifth tab (i = 4) would keep its default look.
                if (i in 0..(mIconDrawable.size - 1) && tabAt != null) {
                    tabAt.customView = getIconView(tabAt.text?.toString(), mIconDrawable[i])
                }
            } while (index < tabCount)
        }
    }

    private fun getIconView(title: String?, icon: Int): View {
        val v: View = LayoutInflater.from(this).inflate(R.layout.middle_item_main_tab, null)
        val tv: TextView = v.findViewById(R.id.middle_home_tab_tv)
        val iv: ImageView = v.findViewById(R.id.middle_home_tab_iv)
        val badgeTv = v.findViewById<TextView>(R.id.middle_home_tab_badge)
        // Tabs without a title get no badge entry, so onBadge cannot reach them.
        if (!title.isNullOrEmpty()) {
            mBadgeMap[title] = badgeTv
        }
        tv.text = title
        iv.setImageResource(icon)
        return v
    }

    /**
     * Disposing the poll stops it from navigating after this screen is gone.
     */
    override fun deinitView() {
        unbindPresenter()
        mCheckMeetSubscribe?.dispose()
    }

    /**
     * 这里的下标从0开始
     */
    public fun setCurrentTab(index: Int) {
        mBinding.middleHomeVp.setCurrentItem(index, true)
    }

    /**
     * indexOf returns -1 for a name that is not in the array, and that -1 is passed to
     * setCurrentItem unchanged.
     */
    public fun setCurrentTab(name: String) {
        val array = resources.getStringArray(R.array.middle_main_tab)
        val index = array.indexOf(name)
        mBinding.middleHomeVp.setCurrentItem(index, true)
    }

    override fun onBackPressed() {
        // Example: a press at 10000 shows the toast and stores 10000. A press at 11500 gives 1500,
        // which is under 2000, so the activity exits. A press at 12500 instead gives 2500, which
        // shows the toast again and stores the new time.
        val cur = System.currentTimeMillis()
        if (cur - mLastClick < 2000) {
            super.onBackPressed()
        } else {
            showToast("再次点击退出")
            mLastClick = cur
        }
    }

    /**
     * Handle to the one-second poll started by onMeet; at most one poll runs, because onMeet
     * disposes the previous one first.
     */
    private var mCheckMeetSubscribe: Disposable? = null

    /**
     * 收到比赛通知后进入比赛房间
     */
    override fun onMeet(msg: Message.MatchContent?, error: String?) {
        // A null message means the presenter reported an error, which is shown using the app
        // context when one is set.
        if (msg == null) {
            Toast.makeText(Config.sContext ?: this, error, Toast.LENGTH_SHORT).show()
            return
        }
        // 每隔1秒检查一次
        mCheckMeetSubscribe?.dispose()
        mCheckMeetSubscribe = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The check only asks whether the class is registered in
                // ActivityManager.sActivityMap. Once neither meeting screen is registered, the
                // poll stops and routes to the player with five fields copied from msg.
                if (!isActivityTop(MeetPlayerActivity::class.java, this) && !isActivityTop(MeetJuryActivity::class.java, this)) {
                    // 取消定时检查
                    mCheckMeetSubscribe?.dispose()

                    ARouter.getInstance().build("/live/meet/player/aty")
                        .withString("roomName", msg.roomName)
                        .withString("roomId", msg.roomId)
                        .withString("matchUserId", msg.matchUserId)
                        .withString("matchUserAvatar", msg.matchUserAvatar)
                        .withString("matchUserName", msg.matchUserName)
                        .navigation()
                } else {
                    // If the jury screen is registered and reports master, polling stops.
                    // Otherwise, for example when only the player screen is open, the poll keeps
                    // ticking until that screen unregisters.
                    if (isMaster()) {
                        // 取消定时检查
                        mCheckMeetSubscribe?.dispose()
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    override fun onOffLine(msg: Message.MatchContent?) {
        // matchId and matchUserId must parse as Int, or the method does nothing; avatar and name
        // fall back to empty strings.
        val matchId = msg?.matchId?.toIntOrNull() ?: return
        val matchUserId = msg.matchUserId?.toIntOrNull() ?: return
        val matchUserAvatar = msg.matchUserAvatar ?: ""
        val matchUserName = msg.matchUserName ?: ""

        ARouter.getInstance().build("/match/player/wait/aty")
            .withInt("matchId", matchId)
            .withInt("matchUserId", matchUserId)
            .withString("matchUserAvatar", matchUserAvatar)
            .withString("matchUserName", matchUserName)
            .withInt("matchRoundId", -1)
            .withString("matchMode", MatchMainActivity.MATCH_MODE_OFFLINE)
            .navigation()

    }

    /**
     * Cached dialog, set back to null only by its cancel listener.
     */
    private var submitSuccessDialog: SubmitSuccessDialog? = null;

    override fun onSignIn(b: MatchSignInRes) {
        if (!isFinishing) {
            // Content is set only when the dialog is created, so a later sign-in that arrives
            // while it is still cached shows the earlier text again.
            if (submitSuccessDialog == null) {
                submitSuccessDialog = SubmitSuccessDialog(this)
                submitSuccessDialog!!.setData(
                    "签到成功",
                    "姓名：${b.matchUserName}" +
                            "\n比赛号码：${b.matchUserNo}" +
                            "\n参赛房间：${b.matchRoomName}" +
                            "\n比赛时段：${TimeUtil.fmtHm(b.matchStartTime)} - ${TimeUtil.fmtHm(b.matchEndTime)}",
                    "我知道了", 3
                )
                submitSuccessDialog!!.setOkOnClickListener {
                    submitSuccessDialog!!.cancel()
                }
                submitSuccessDialog!!.setCancelOnClickListener {
                    submitSuccessDialog = null
                }
            }
            submitSuccessDialog!!.show()
        }
    }

    private fun isActivityTop(cls: Class<*>, context: Context): Boolean {
        return ActivityManager.sActivityMap[cls.name] != null
    }

    /**
     * 是否是主持人
     */
    private fun isMaster(): Boolean {
        // Reads the registered jury screen, logs its master flag, and returns that flag, or false
        // when no jury screen is registered.
        return (ActivityManager.sActivityMap[MeetJuryActivity::class.java.name] as MeetJuryActivity?)?.apply {
            LOG.E("123", "a isMaster=" + this.isMaster())
        }?.isMaster() ?: false
    }


    /**
     * 红点
     */
    override fun onBadge(b: BadgeNotify) {
        // b.title must exactly match a tab's text; unknown titles are ignored.
        mBadgeMap[b.title]?.visibility = if (b.show) View.VISIBLE else View.GONE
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


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Overlay permission can only be checked this way from API 23 up; on older versions no
            // toast is shown.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    showToast("未授权无法弹窗，可能会影响到进入比赛")
                } else {
                    showToast("授权成功")
                }
            }
        }
    }
}
