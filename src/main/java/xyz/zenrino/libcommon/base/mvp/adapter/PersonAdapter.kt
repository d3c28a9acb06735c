/*
 * Shows a mixed list of person rows in a RecyclerView, choosing one of seven row layouts from each
 * bean's type. getItemViewType reports the bean type, onCreateViewHolder inflates the matching
 * binding, and init sends the bound row to a per-type method that fills the views and wires clicks
 * to the OnItemListener. Every method works on mList, which comes from the base list adapter.
 * setData replaces that list; addData, update and removeData change it in place, and sign rows
 * reorder it after a delay. Click listeners capture the row position at bind time, so the reorder
 * and removal paths rebind the rows whose index shifts.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.concurrent.TimeUnit
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libcommon.bean.PersonCaseBean
import xyz.zenrino.libcommon.bean.PersonContestantBean
import xyz.zenrino.libcommon.bean.PersonPlayerBean
import xyz.zenrino.libcommon.bean.PersonSignBean
import xyz.zenrino.libcommon.bean.PersonSignUpBean
import xyz.zenrino.libcommon.bean.PersonUserBean
import xyz.zenrino.libcommon.bean.PersonWorkBean
import xyz.zenrino.libcommon.databinding.ItemPersonListCaseBinding
import xyz.zenrino.libcommon.databinding.ItemPersonListContestantBinding
import xyz.zenrino.libcommon.databinding.ItemPersonListPlayerBinding
import xyz.zenrino.libcommon.databinding.ItemPersonListSignBinding
import xyz.zenrino.libcommon.databinding.ItemPersonListSignUpBinding
import xyz.zenrino.libcommon.databinding.ItemPersonListUserBinding
import xyz.zenrino.libcommon.databinding.ItemPersonListWorksBinding
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.NumberUtil

/**
 * mCb receives the click, reorder and delete events from the rows that set listeners.
 */
class PersonAdapter(var mCb: OnItemListener) :
    BaseListAdapter<BasePersonBean, ViewBinding>() {

    override fun getItemViewType(position: Int): Int {
        // A null type maps to 0. Any type that onCreateViewHolder does not match gets the blank
        // view.
        return mList!![position].getType() ?: 0
    }

    override fun init(bind: ViewBinding, bean: BasePersonBean, pos: Int) {
        // The bean's type must agree with the view type that created the holder, because each
        // branch casts both the binding and the bean to the pair for that type. A type with no
        // branch leaves the row unbound.
        when (bean.getType()) {
            BasePersonBean.TYPE_PLAYER -> initPlayer(bind as ItemPersonListPlayerBinding, bean as PersonPlayerBean, pos)
            BasePersonBean.TYPE_SIGN -> initSign(bind as ItemPersonListSignBinding, bean as PersonSignBean, pos)
            BasePersonBean.TYPE_WORKS -> initWorks(bind as ItemPersonListWorksBinding, bean as PersonWorkBean, pos)
            BasePersonBean.TYPE_CASE -> initCase(bind as ItemPersonListCaseBinding, bean as PersonCaseBean)
            BasePersonBean.TYPE_CONTESTANT -> initContestant(
                bind as ItemPersonListContestantBinding,
                bean as PersonContestantBean, pos
            )
            BasePersonBean.TYPE_USER -> initUser(bind as ItemPersonListUserBinding, bean as PersonUserBean)
            BasePersonBean.TYPE_SIGN_UP -> initSignUp(
                bind as ItemPersonListSignUpBinding,
                bean as PersonSignUpBean, pos
            )
        }
    }

    /**
     * The default profile image shows while the avatar loads and also when loading fails.
     */
    private fun initAvatar(root: View, avatar: String?, iv: ImageView) {
        val opt = RequestOptions()
            .placeholder(R.mipmap.common_def_profile)
            .error(R.mipmap.common_def_profile)
        Glide.with(root)
            .load(avatar)
            .apply(opt)
            .into(iv)
    }

    private fun initPlayer(vb: ItemPersonListPlayerBinding, b: PersonPlayerBean, pos: Int) {
        vb.apply {
            initAvatar(root, b.avatar, listItemAvatar)
            listItemName.text = b.name
            // When hidden, characters 3 to 7 are replaced by four stars, so "12345678901" becomes
            // "123****901". A number of 8 or fewer characters is shown only as "****".
            listItemPhone.text =
                if (b.hide) if (b.phone.length > 8) b.phone.replaceRange(
                    3,
                    8,
                    "****"
                ) else "****" else b.phone
            // matchUserState values 0 to 3 each pick a fixed status label. Any other value leaves
            // the view blank.
            listItemState.text = when (b.matchUserState) {
                0 -> "未签到"
                1 -> "已签到"
                2 -> "比赛中"
                3 -> "已完赛"
                else -> ""
            }
            root.setOnClickListener { mCb?.onItemClick(b, pos) }
        }
    }

    private fun initSign(vb: ItemPersonListSignBinding, b: PersonSignBean, pos: Int) {
        vb.apply {
            initAvatar(root, b.avatar, listItemAvatar)
            listItemName.text = b.name
            listItemPhone.text = if (b.hide) if (b.phone.length > 8) b.phone.replaceRange(
                3,
                8,
                "****"
            ) else "****" else b.phone
            // The sort value goes through NumberUtil.num2Chinese before it is placed in the
            // ordinal label.
            listItemSort.text = "第${NumberUtil.num2Chinese(b.sort)}位"
            root.setOnClickListener { mCb?.onItemClick(b, pos) }
            listItemUpdownFl.visibility = View.GONE
            // The reorder buttons stay hidden when matchMode is "3" or the row is masked.
            // Otherwise they are shown.
            if (b.matchMode == "3") {
                listItemUpdownFl.visibility = View.GONE
            } else {
                listItemUpdownFl.visibility = if (b.hide) View.GONE else View.VISIBLE
            }
            listItemUp.setOnClickListener {
                // The first row cannot move up. notifyItemMoved starts the animation at once while
                // mList still holds the old order. The delayed swap then rebinds both rows, so
                // their text and captured pos match the new order. Example: pos 3 moves to 2,
                // entries 2 and 3 swap, and rows 2 and 3 are rebound.
                if (pos > 0) {
                    notifyItemMoved(pos, pos - 1)
                    // swap the data once the move animation has run
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Collections.swap(mList,pos,pos-1)
                            notifyItemRangeChanged(pos - 1, 2)
                        }
                    // The listener is told at once, with the position from before the move,
                    // without waiting for the swap.
                    mCb?.onUpClick(b, pos)
                }
            }
            listItemDown.setOnClickListener {
                // The last row cannot move down; in a list of 5, pos 4 is ignored. Otherwise the
                // same delayed swap runs, and rows pos and pos+1 are rebound.
                if (pos < mList!!.size - 1) {
                    notifyItemMoved(pos, pos + 1)
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Collections.swap(mList,pos,pos+1)
                            notifyItemRangeChanged(pos, 2)
                        }
                    mCb?.onDownClick(b, pos)
                }
            }
        }
    }

    private fun initWorks(vb: ItemPersonListWorksBinding, b: PersonWorkBean, pos: Int) {
        vb.apply {
            initAvatar(this.root, b.avatar, this.listItemAvatar)
            listItemName.text = b.name
            listItemPhone.text =
                if (b.hide) if (b.phone.length > 8) b.phone.replaceRange(
                    3,
                    8,
                    "****"
                ) else "****" else b.phone
            // With no upload time the time view is cleared, so a recycled holder does not keep
            // the previous row's time.
            if (b.uploadTime.isNullOrEmpty()) {
                listItemTime.text = ""
                // With no upload time, the score shows a fixed label instead of lastScore.
                listItemScore.text = "未评分"
            } else {
                listItemTime.text = b.uploadTime
                listItemScore.text = b.lastScore
            }
            root.setOnClickListener { mCb?.onItemClick(b, pos) }
        }
    }

    /**
     * Case rows set no click listener, so they only display data.
     */
    private fun initCase(vb: ItemPersonListCaseBinding, b: PersonCaseBean) {
        vb.apply {
            initAvatar(root, b.avatar, listItemAvatar)
            listItemName.text = b.name
            listItemMsg.text = b.msg
        }
    }

    private fun initContestant(vb: ItemPersonListContestantBinding, b: PersonContestantBean, pos: Int) {
        vb.apply {
            initAvatar(root, b.avatar, listItemAvatar)
            listItemName.text = b.name
            listItemIdentify.text = b.identify
            // Delete and edit are separate buttons. Edit reports through onItemClick.
            listItemPersonDel.setOnClickListener { LOG.I("123","pos=$pos");mCb?.onItemDel(b,pos) }
            listItemPersonEdit.setOnClickListener { mCb?.onItemClick(b,pos) }

        }
    }

    /**
     * User rows, like case rows, only display the avatar and text.
     */
    private fun initUser(vb: ItemPersonListUserBinding, b: PersonUserBean) {
        vb.apply {
            initAvatar(root, b.avatar, listItemAvatar)
            listItemName.text = b.name
            listItemTime.text = b.time
            listItemPersonUser.text = b.user
        }
    }

    private fun initSignUp(vb: ItemPersonListSignUpBinding, b: PersonSignUpBean, pos: Int) {
        vb.apply {
            initAvatar(root, b.avatar, listItemAvatar)
            listItemName.text = b.name
            listItemId.text = b.identify
            listItemRadio.isChecked = b.isSelected
            // Tapping the radio toggles this bean. Selecting it clears every other sign-up bean,
            // so at most one stays selected, and only a selection is reported, never a
            // deselection. Example: with row 1 selected, tapping row 4 selects 4 and clears 1.
            listItemRadio.setOnClickListener {
                b.isSelected = !b.isSelected
                if (b.isSelected) {
                    mList?.forEachIndexed { i, item ->
                        if (item is PersonSignUpBean && i != pos) {
                            item.isSelected = false
                        }
                    }
                    mCb.onItemClick(b, pos)
                }
                // The redraw waits 200 ms and then rebinds the whole list, because the radios of
                // other rows may have changed as well.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        notifyDataSetChanged()
                    }
            }
            // Runs the same toggle as the radio, so a tap anywhere on the row behaves the same
            // way.
            root.setOnClickListener {
                b.isSelected = !b.isSelected
                if (b.isSelected) {
                    mList?.forEachIndexed { i, item ->
                        if (item is PersonSignUpBean && i != pos) {
                            item.isSelected = false
                        }
                    }
                    mCb.onItemClick(b, pos)
                }
                Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        notifyDataSetChanged()
                    }
            }
        }
    }

    /**
     * Each known type inflates its layout without attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        return when (viewType) {
            BasePersonBean.TYPE_PLAYER -> {
                return BindingViewHolder(
                    ItemPersonListPlayerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            BasePersonBean.TYPE_SIGN -> BindingViewHolder(
                ItemPersonListSignBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BasePersonBean.TYPE_WORKS -> BindingViewHolder(
                ItemPersonListWorksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BasePersonBean.TYPE_CASE -> BindingViewHolder(
                ItemPersonListCaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BasePersonBean.TYPE_CONTESTANT -> BindingViewHolder(
                ItemPersonListContestantBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BasePersonBean.TYPE_USER -> BindingViewHolder(
                ItemPersonListUserBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            BasePersonBean.TYPE_SIGN_UP -> BindingViewHolder(
                ItemPersonListSignUpBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // unknown type: an empty view wrapped in a plain binding
            else -> {
                val blank = View(parent.context)
                // The lambda returns the blank view as the binding root, so the holder has a view
                // but nothing for init to fill.
                BindingViewHolder(ViewBinding { blank })
            }

        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setData(l: ArrayList<BasePersonBean>) {
        mList = l
        notifyDataSetChanged()
    }

    /**
     * Fails if no list has been set yet.
     */
    fun getData(): ArrayList<BasePersonBean> {
        return mList!!
    }

    /**
     * Appends to the current list. If no list is set, nothing is added, but a full refresh still
     * runs.
     */
    fun addData(l: ArrayList<BasePersonBean>) {
        mList?.addAll(l)
        notifyDataSetChanged()
    }

    /**
     * onUpClick and onDownClick come only from sign rows, and onItemDel comes only from contestant
     * rows.
     */
    interface OnItemListener {
        fun onItemClick(b: BasePersonBean, pos:Int)
        fun onUpClick(b: BasePersonBean, pos:Int)
        fun onDownClick(b: BasePersonBean, pos:Int)
        fun onItemDel(b: BasePersonBean, pos:Int)
    }

    /**
     * Positions outside the list are ignored. No notify is sent here, so the row keeps its old
     * content until it is rebound.
     */
    fun update(b:BasePersonBean,pos:Int){
        if(pos in 0 until (mList?.size?:0)){
            mList!![pos] = b as BasePersonBean
        }
    }

    /**
     * After the removal, the rows from pos to the end are rebound so the positions captured in
     * their listeners move down by one. Example: with 5 rows, removing pos 1 leaves 4, and rows 1
     * to 3 are rebound (count 4 − 1 = 3).
     */
    fun removeData(pos:Int){
        mList?.removeAt(pos)
        notifyItemRemoved(pos)
        notifyItemRangeChanged(pos,(mList?.size?:0)-pos)
    }
}
