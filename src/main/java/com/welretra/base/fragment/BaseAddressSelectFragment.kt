/*
 * A cascading location filter built on BaseFilterFragment, with a "省" group first, then "市", then
 * "区/县". Picking an entry stores its bean in locationMap under its group, clears the lower levels
 * and drops their groups from the adapter. If the entry is selected, the next level's list is
 * loaded from DictAction using the bean's code. initView builds the first level, and reset returns
 * to that first state.
 */
package com.welretra.base.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welretra.base.model.LocationFilterBean
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.FragmentBindingDelegate
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseFilterFragment
import xyz.zenrino.libcommon.bean.FilterBean
import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding

class BaseAddressSelectFragment : BaseFilterFragment() {
    private val mBinding : LayoutBaseListMvpBinding by FragmentBindingDelegate(LayoutBaseListMvpBinding::class.java)

    override fun getListRecyclerView(): RecyclerView = mBinding.baseListRv

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout  = mBinding.baseListSrl
    /**
     * Maps each group name to the bean chosen in it. A null value means a higher level changed and
     * this level was cleared. After reset the map is empty rather than holding nulls.
     */
    public val locationMap = HashMap<String,LocationFilterBean?>()

    /**
     * b is cast without a check, so a bean that is not a LocationFilterBean throws
     * ClassCastException. For example, picking a province stores it under "省", sets "市" and "区/县"
     * to null and removes the groups from "市" onward. If the province is selected, its cities are
     * then appended.
     */
    override fun onItemSelected(b: FilterBean, pos: Int) {
        val lb = b as LocationFilterBean
        when{
            b.group=="省" ->{
                locationMap.put(b.group,lb)
                locationMap.put("市",null)
                locationMap.put("区/县",null);
                // The removal must come first, because addGroup2 appends with addData rather than
                // replacing the list.
                mAdapter.removeAllGroupFrom("市")
                // A deselected entry still clears the lower levels, but no new group is added.
                if (b.isSelected) addGroup2(lb.code)
            }
            b.group=="市" ->{
                locationMap.put(b.group,lb)
                locationMap.put("区/县",null);
                mAdapter.removeAllGroupFrom("区/县")
                if (b.isSelected) addGroup3(lb.code)
            }else->{
                locationMap.put(b.group,lb)
            }
        }
    }

    override fun initView() {
        super.initView()

        addGroup1()
    }

    /**
     * Each group starts with a header bean holding the group name and 0, followed by one entry per
     * province, with the map value as label and the key as code. Unlike addGroup2 and addGroup3,
     * this method calls setData instead of addData.
     */
    fun addGroup1(){
        val list = ArrayList<FilterBean>()
        list.add(LocationFilterBean("省",0))
        DictAction.getProvince().forEach{
            list.add(LocationFilterBean(it.value,"省",true,it.key))
        }
        mAdapter.setData(list)
    }

    fun addGroup2(code : Int) {
        val list = ArrayList<FilterBean>()
        list.add(LocationFilterBean("市",0))
        // The !! throws NullPointerException if no city list exists for this code. In each pair,
        // first is the code and second is the label.
        DictAction.getCityList(code)!!.forEach {
            list.add(LocationFilterBean(it.second,"市",true,it.first))
        }
        mAdapter.addData(list)
    }

    fun addGroup3(code : Int) {
        val list = ArrayList<FilterBean>()
        list.add(LocationFilterBean("区/县",0))
        DictAction.getCountyList(code)!!.forEach {
            list.add(LocationFilterBean(it.second,"区/县",true,it.first))
        }
        mAdapter.addData(list)
    }

    fun reset() {
        locationMap.clear()
        mAdapter.removeAllGroupFrom("市")
        addGroup1()
    }
}
