/*
 * Builds the filter drawer as one flat list of FilterBean: each group name becomes a header item,
 * followed by its options tagged with that group name. The base filter adapter shows this list,
 * and reset and getSelected pass straight through to that adapter.
 */
package xyz.zenrino.match.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.FragmentBindingDelegate
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseFilterFragment
import xyz.zenrino.libcommon.bean.FilterBean
import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding
import xyz.zenrino.match.R

@Route(path = "/match/drawer/fgt")
class DiscoverDrawerContentFragment:BaseFilterFragment() {

    private val mBinding by FragmentBindingDelegate(LayoutBaseListMvpBinding::class.java)

    override fun getListRecyclerView(): RecyclerView = mBinding.baseListRv

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout = mBinding.baseListSrl

    override fun onItemSelected(b: FilterBean, pos: Int) {
    }

    override fun initView() {
        super.initView()
        addGroup()
    }

    private fun addGroup() {
        val list = ArrayList<FilterBean>()

        // The group array needs at least four entries, because indices 0 to 3 are read below. The
        // first two groups share the time options, and the other two take dictionary items.
        val group = resources.getStringArray(R.array.match_discover_filter_group_arr)
        val time = resources.getStringArray(R.array.match_discover_filter_time_arr)
        val status = DictAction.getDictItem(getString(R.string.dict_type_match_filter_status), 0)
        val type = DictAction.getDictItem(getString(R.string.dict_type_match_filter_type), 0)



        // The map is keyed by the display names, so if two group names are equal the later entry
        // wins. A name with no entry gets a header only, because content is then null.
        val data = mapOf(
            group[0] to time,
            group[1] to time,
            group[2] to status,
            group[3] to type
        )

        group.forEachIndexed { index, name ->
            val content = data[name]
            // Passes true as the third FilterBean argument for the first two groups only. For
            // example, group[1] with time options t1 and t2 yields header(group[1]), (t1,
            // group[1], true) and (t2, group[1], true).
            val single = index < 2
            list.add(FilterBean(name))
            content?.forEach {
                list.add(FilterBean(it, name, single))
            }
        }

        mAdapter.addData(list)
    }

    fun reset() {
        mAdapter.reset()
    }

    fun getSelected() = mAdapter.getSelected()
}
