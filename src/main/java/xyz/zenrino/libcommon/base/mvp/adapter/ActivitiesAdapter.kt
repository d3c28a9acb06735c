/*
 * Shows a mixed list of activity items in a RecyclerView and picks one of five row layouts for
 * each item from the item's type code. getItemViewType reads that code, onCreateViewHolder
 * inflates the matching binding, and init casts the binding and model back to their concrete
 * classes to fill the row. The casts hold only while each type code is paired with the same
 * binding class in both `when` blocks and with the model subclass it names. Row taps and buy taps
 * go to the OnItemListener passed in at construction.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean
import xyz.zenrino.libcommon.bean.ActivitiesMatchBean
import xyz.zenrino.libcommon.bean.ActivitiesMyOrderBean
import xyz.zenrino.libcommon.bean.ActivitiesStarBean
import xyz.zenrino.libcommon.bean.ActivitiesTeamBean
import xyz.zenrino.libcommon.bean.BaseActivitiesBean
import xyz.zenrino.libcommon.databinding.ItemActivitiesMyOrderBinding
import xyz.zenrino.libcommon.databinding.ItemCourseBinding
import xyz.zenrino.libcommon.databinding.ItemMatchBinding
import xyz.zenrino.libcommon.databinding.ItemStarBinding
import xyz.zenrino.libcommon.databinding.ItemTeamBinding

/**
 * mCb is a var, and the click lambdas read it when the tap happens, so assigning a new listener
 * later also affects rows already bound.
 */
class ActivitiesAdapter(var mCb: OnItemListener):BaseListAdapter<BaseActivitiesBean, ViewBinding>() {
    /**
     * RecyclerView asks for a view type only at positions below getItemCount, so the list is
     * non-null here. A null type code becomes 0, which goes to the fallback holder unless 0 is one
     * of the five known codes.
     */
    override fun getItemViewType(position: Int): Int = mList!![position].getType() ?: 0

    /**
     * The type is read again from the same model, so it matches the view type that chose the
     * binding. A code outside the five known codes matches no branch.
     */
    override fun init(bind: ViewBinding, bean: BaseActivitiesBean, pos: Int) {
        when(bean.getType()){
            BaseActivitiesBean.TYPE_MATCH->initMatch(bind as ItemMatchBinding, bean as ActivitiesMatchBean)
            BaseActivitiesBean.TYPE_STAR->initStar(bind as ItemStarBinding, bean as ActivitiesStarBean)
            BaseActivitiesBean.TYPE_COURSE->initCourse(bind as ItemCourseBinding, bean as ActivitiesCourseBean)
            BaseActivitiesBean.TYPE_TEAM->initTeam(bind as ItemTeamBinding, bean as ActivitiesTeamBean)
            BaseActivitiesBean.TYPE_MY_ORDER->initMyOrder(bind as ItemActivitiesMyOrderBinding, bean as ActivitiesMyOrderBean)
        }
    }

    private fun initMatch(vb:ItemMatchBinding,b:ActivitiesMatchBean){
        // The same image is shown while the cover loads and again if loading fails.
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
        Glide.with(vb.root).load(b.cover).apply(opt).into(vb.listItemCover)
        // Both visibility states are set because a recycled row keeps whatever state it had from
        // its last bind.
        vb.listItemMatchStatusTv.visibility = if(b.hasStarted) View.GONE else View.VISIBLE

        vb.listItemMatchTitleTv.text = b.title
        vb.listItemMatchContentTv.text = b.content

        // Each bind replaces the root listener, so a recycled row reports the model it now shows
        // rather than an earlier one.
        vb.root.setOnClickListener {
            mCb.onItemClick(b)
        }
    }

    private fun initStar(vb:ItemStarBinding,b:ActivitiesStarBean){
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
        Glide.with(vb.root).load(b.cover).apply(opt).into(vb.listItemCover)
        vb.listItemTitleTv.text = b.title
        vb.listItemContentTv.text = b.content
        vb.root.setOnClickListener {
            mCb.onItemClick(b)
        }
    }

    private fun initCourse(vb:ItemCourseBinding,b:ActivitiesCourseBean){
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
        Glide.with(vb.root).load(b.cover).apply(opt).into(vb.listItemCover)
        vb.listItemTitleTv.text = b.title
        vb.listItemContentTv.text = b.content

        // The price is shown as given after a yuan sign, so a price of 99 displays as "￥99".
        vb.listItemBuyPrice.text = "￥${b.price}"

        // Only the not-bought state installs a buy listener. In the bought state the button is
        // disabled, so it delivers no taps.
        when(b.buyStatus){
            ActivitiesCourseBean.BUY_STATUS_NO_SHOW->{
                vb.listItemBuyBtn.visibility = View.GONE
            }
            ActivitiesCourseBean.BUY_STATUS_NO_BUY->{
                vb.listItemBuyBtn.visibility = View.VISIBLE
                vb.listItemBuyBtn.isEnabled = true
                vb.listItemBuyBtn.text = "购买"
                vb.listItemBuyBtn.setOnClickListener {
                    mCb.onItemBuyClick(b)
                }
            }
            ActivitiesCourseBean.BUY_STATUS_HAS_BUY->{
                vb.listItemBuyBtn.visibility = View.VISIBLE
                vb.listItemBuyBtn.isEnabled = false
                vb.listItemBuyBtn.text = "已购买"
            }
        }

        vb.root.setOnClickListener {
            mCb.onItemClick(b)
        }
    }

    private fun initTeam(vb:ItemTeamBinding,b:ActivitiesTeamBean){
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
        Glide.with(vb.root).load(b.cover).apply(opt).into(vb.listItemCover)
        vb.listItemTitleTv.text = b.title
        vb.listItemTeamMemberTv.text = b.memberNum
        vb.listItemTeamMasterTv.text = b.master

        // The excellent flag shows the status label and the normal flag hides it, so a recycled
        // row does not keep a label from another team.
        when(b.TeamFlag){
            ActivitiesTeamBean.TEAM_FLAG_NORMAL->{
                vb.listItemStatusTv.visibility = View.GONE
            }
            ActivitiesTeamBean.TEAM_FLAG_EXCELLENT->{
                vb.listItemStatusTv.visibility = View.VISIBLE
            }
        }

        vb.root.setOnClickListener {
            mCb.onItemClick(b)
        }
    }

    private fun initMyOrder(vb:ItemActivitiesMyOrderBinding,b:ActivitiesMyOrderBean){
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
        Glide.with(vb.root).load(b.cover).apply(opt).into(vb.listItemCover)

        vb.listItemTitleTv.text = b.title


        vb.listItemCustomTv.text = b.custom
        vb.listItemMoneyTv.text = b.money
        vb.listItemBackTv.text = b.cashBack
        vb.listItemTimeTv.text = b.time
        vb.listItemValueTv.text = b.orderValue
        vb.listItemPromoterTv.text = b.promoter

        vb.root.setOnClickListener {
            mCb.onItemClick(b)
        }
    }

    /**
     * Each binding is inflated with attachToParent false because RecyclerView adds the row to the
     * parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewBinding> {
        return when (viewType) {
            BaseActivitiesBean.TYPE_MATCH -> {
                BindingViewHolder(ItemMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            BaseActivitiesBean.TYPE_STAR ->{
                BindingViewHolder(ItemStarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            BaseActivitiesBean.TYPE_COURSE->{
                BindingViewHolder(ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            BaseActivitiesBean.TYPE_TEAM->{
                BindingViewHolder(ItemTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            BaseActivitiesBean.TYPE_MY_ORDER->{
                BindingViewHolder(ItemActivitiesMyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // Unknown view type: fall back to an empty row, which init leaves unbound
                val empty = View(parent.context)
                // ViewBinding declares only getRoot, so this lambda creates a binding whose root
                // is the blank view.
                val vb = ViewBinding { empty }
                BindingViewHolder(vb)
            }
        }
    }

    /**
     * The adapter keeps the caller's list object instead of a copy, so later addData or clear
     * calls change that same list.
     */
    fun setData(l:ArrayList<BaseActivitiesBean>){
        mList = l
        notifyDataSetChanged()
    }

    /**
     * New items go after the existing ones, and the whole list is redrawn. The first call on an
     * empty adapter creates a new list, so the caller's list is not kept.
     */
    fun addData(l:ArrayList<BaseActivitiesBean>){
        if(mList == null){
            mList = ArrayList()
        }
        mList?.addAll(l)
        notifyDataSetChanged()
    }

    /**
     * onItemBuyClick is called only from course rows in the not-bought state, while onItemClick is
     * called for every row type. Both receive the base type.
     */
    interface OnItemListener{
        fun onItemClick(b: BaseActivitiesBean)
        fun onItemBuyClick(b:BaseActivitiesBean)
    }
}
