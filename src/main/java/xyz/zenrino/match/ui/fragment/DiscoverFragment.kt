/*
 * Builds the match tab: a search bar and match list in the main area, and a filter fragment in a
 * right-hand drawer. Both child fragments are fetched by route once, on first use, and placed by
 * initFragment, which initView runs last. Submitted search text goes to the list fragment's
 * doSearch. The drawer's OK button turns its selections into a MatchFilterBean, posts it on RxBus
 * under VAL_MATCH_SEARCH_STATE and closes the drawer.
 */
package xyz.zenrino.match.ui.fragment

import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.BaseFragment
import xyz.zenrino.libcommon.base.mvp.FragmentBindingDelegate
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.MatchFilterBean
import xyz.zenrino.match.databinding.FragmentMatchDiscoverBinding

/**
 * 赛事标签页：搜索框、赛事列表，右侧抽屉里是筛选条件
 */
@Route(path = "/match/discover/fgt")
class DiscoverFragment : BaseFragment(R.layout.fragment_match_discover) {

    private val mBinding by FragmentBindingDelegate(FragmentMatchDiscoverBinding::class.java)

    /**
     * Lazy, so initFragment and the search handlers share one instance.
     */
    private val mListFragment: DiscoverListFragment by lazy {
        ARouter.getInstance().build("/match/discover/list/fgt").navigation() as DiscoverListFragment
    }

    private val mDrawerFragment: DiscoverDrawerContentFragment by lazy {
        ARouter.getInstance().build("/match/drawer/fgt").navigation() as DiscoverDrawerContentFragment
    }

    override fun initView() {
        mBinding.matchDiscoverContentLayout.layoutMatchDiscoverTbLayout.tbTitle.text = "赛事"
        initSearchBar()
        initDrawer()
        initFragment()
    }

    private fun initSearchBar() {
        val content = mBinding.matchDiscoverContentLayout
        content.matchDiscoverSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                // A null or empty submit is dropped; returning false lets SearchView run its
                // default action.
                if (!p0.isNullOrEmpty()) {
                    mListFragment.doSearch(p0)
                }
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // Typing alone never starts a search.
                return false
            }
        })
        // 搜索按钮：空的关键词也发出去，清掉名称条件
        content.matchDiscoverSearchBtn.setOnClickListener {
            mListFragment.doSearch(content.matchDiscoverSearchView.query.toString())
        }
        // 筛选：打开右侧抽屉
        content.matchDiscoverSearchTv.setOnClickListener {
            mBinding.matchDiscoverDrawerRoot.openDrawer(GravityCompat.END)
        }
    }

    private fun initDrawer() {
        val drawer = mBinding.matchDiscoverDrawerLayout
        drawer.matchDrawerResetBtn.setOnClickListener {
            mDrawerFragment.reset()
        }
        drawer.matchDrawerOkBtn.setOnClickListener {
            // The filter is posted before the drawer closes; reset alone posts nothing.
            RxBus.default.postWithCode(RxConstants.VAL_MATCH_SEARCH_STATE, getFilter())
            mBinding.matchDiscoverDrawerRoot.closeDrawers()
        }
    }

    private fun initFragment() {
        // Both children are placed in one transaction, which commit schedules rather than runs at
        // once.
        childFragmentManager.beginTransaction()
            .replace(R.id.match_discover_list_fl, mListFragment)
            .replace(R.id.match_drawer_fl, mDrawerFragment)
            .commit()
    }

    /**
     * 抽屉里选中的项按组换成筛选条件：两组时间取选项的下标，状态和分类取字典码
     */
    private fun getFilter(): MatchFilterBean {
        // An item's group title is matched by text against the first four entries of this array,
        // so it must hold at least four; an item that matches none is skipped.
        val group = resources.getStringArray(R.array.match_discover_filter_group_arr)
        val time = resources.getStringArray(R.array.match_discover_filter_time_arr)
        val filter = MatchFilterBean()
        mDrawerFragment.getSelected().forEach {
            when (it.group) {
                // The position of the chosen text in the time array is stored, so its third entry
                // gives 2, and text not found gives -1.
                group[0] -> filter.setSignUpTime(time.indexOf(it.content))
                group[1] -> filter.setMatchTime(time.indexOf(it.content))
                // The dictionary code is looked up by the status dictionary type and the item's
                // display text.
                group[2] -> filter.addStatusCode(DictAction.getDictItemCode(getString(R.string.dict_type_match_filter_status), it.content))
                group[3] -> filter.addCategoryCode(DictAction.getDictItemCode(getString(R.string.dict_type_match_filter_type), it.content))
            }
        }
        return filter
    }
}
