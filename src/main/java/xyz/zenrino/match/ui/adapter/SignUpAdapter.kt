/*
 * Drives a list adapter for a sign-up form: one title row followed by participant cards, each
 * bound to a SignUpParticipateBean. init seeds the title and one copy of a template card, and
 * keeps a second copy that the add button and the area picker draw from. Binding a card detaches
 * every card's text watchers from the recycled views, writes the bean into the views, wires the
 * area, group, id-type, add and delete handlers, then reattaches that bean's own watchers so edits
 * flow back into it. Area names and beans must be set through the chained setters before cards are
 * bound, and each card's group choices come from the area picked on it.
 */
package xyz.zenrino.match.ui.adapter

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentRes
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.BaseSignUpBean
import xyz.zenrino.match.bean.SignUpCustomBean
import xyz.zenrino.match.bean.SignUpParticipateBean
import xyz.zenrino.match.bean.SignUpTitleBean
import xyz.zenrino.match.databinding.ItemMatchSignUpParticipantsBinding
import xyz.zenrino.match.databinding.ItemMatchSignUpTitleBinding
import xyz.zenrino.match.databinding.LayoutMatchSignUpCustomBinding

/**
 * getItemViewType returns the bean's type, so title beans and card beans each get their own
 * binding class.
 */
class SignUpAdapter(var mContext: Context, var mCb: OnItemListener) :
    BaseListAdapter<BaseSignUpBean, ViewBinding>() {

    /**
     * onCardSizeChange receives itemCount - 1, the row count without the title; a title plus three
     * cards reports 3.
     */
    interface OnItemListener {
        fun onSelectClick(pos: Int)
        fun onCardSizeChange(size: Int)
    }

    /**
     * Held as its own deep copy. Each add clones it again, so new cards never share state, and an
     * area pick resets a card's groupId to this template's value.
     */
    var emptyCard: SignUpParticipateBean? = null

    /**
     * A null or empty areaList hides the area button. Index i must match areaListBean[i], because
     * one picker index reads both arrays.
     */
    var areaList: Array<String>? = null
    var groupList: Array<String>? = null

    var areaListBean: Array<MatchSignUpContentRes.AreaList>? = null
    var groupListBean: Array<MatchSignUpContentRes.MatchSignUpGroupList>? = null

    init {
        mList = ArrayList()
    }

    /**
     * Each setter returns the adapter so calls can be chained before the list is bound.
     */
    fun setAreaList(l: Array<String>?) = apply { areaList = l }
    fun setGroupList(l: Array<String>?) = apply { groupList = l }
    fun setAreaListBean(l: Array<MatchSignUpContentRes.AreaList>?) = apply { areaListBean = l }
    fun setGroupListBean(l: Array<MatchSignUpContentRes.MatchSignUpGroupList>?) = apply { groupListBean = l }

    /**
     * Two separate deep copies are taken, so edits to the displayed card never reach the template
     * used for later adds.
     */
    fun init(head: SignUpTitleBean, emptyCard: SignUpParticipateBean) {
        if (mList == null) {
            mList = ArrayList()
        }
        mList!!.clear()
        mList!!.add(head)
        mList!!.add(emptyCard.deepCopy())
        this.emptyCard = emptyCard.deepCopy()
        notifyDataSetChanged()
    }

    /**
     * Only name, idNo, isMan, idType and enable are copied; area, group and custom fields stay as
     * they were. A position out of range returns early, and a non-card row is left unchanged but
     * still refreshed.
     */
    fun updateData(b: SignUpParticipateBean, pos: Int) {
        if (mList == null) {
            return
        }
        if (pos < 0 || pos > itemCount - 1) {
            return
        }
        if (mList!![pos].type == BaseSignUpBean.TYPE_CARD) {
            mList!![pos].let { old ->
                (old as SignUpParticipateBean).let { p ->
                    p.name = b.name
                    p.idNo = b.idNo
                    p.isMan = b.isMan
                    p.idType = b.idType
                    p.enable = b.enable
                }
                mList!![pos] = old
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The JVM name gives Java callers allData() without clashing with the getAllData() function
     * below.
     */
    val allData: ArrayList<SignUpParticipateBean>
        @JvmName("allData") get() = getAllData()

    /**
     * Builds a new list, but its elements are the adapter's own bean objects, so changing them
     * changes what the adapter shows.
     */
    fun getAllData(): ArrayList<SignUpParticipateBean> {
        return if (mList == null) ArrayList()
        else ArrayList(mList!!.filter { it.type == BaseSignUpBean.TYPE_CARD }
            .map { it as SignUpParticipateBean })
    }

    override fun getItemViewType(position: Int): Int {
        return mList!![position].type
    }

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection,
     * passing false so the list attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        return if (viewType == BaseSignUpBean.TYPE_TITLE) {
             BindingViewHolder(
                 ItemMatchSignUpTitleBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                ).invoke(
                    null, LayoutInflater.from(parent.context), parent, false
                ) as ItemMatchSignUpTitleBinding
            )
        } else if (viewType == BaseSignUpBean.TYPE_CARD) {
             BindingViewHolder(
                 ItemMatchSignUpParticipantsBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                ).invoke(
                    null, LayoutInflater.from(parent.context), parent, false
                ) as ItemMatchSignUpParticipantsBinding
            )
        } else {
              BindingViewHolder(
                  ViewBinding::class.java.getMethod(
                      "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                      Boolean::class.javaPrimitiveType
                  ).invoke(
                      null, LayoutInflater.from(parent.context), parent, false
                  ) as ViewBinding
              )
          }
    }

    /**
     * Beans of any other type are left unbound.
     */
    override fun init(bind: ViewBinding, bean: BaseSignUpBean, pos: Int) {
        if (bean.type == BaseSignUpBean.TYPE_TITLE) {
            initTitle(bind as ItemMatchSignUpTitleBinding, bean as SignUpTitleBean)
        } else if (bean.type == BaseSignUpBean.TYPE_CARD) {
            initCard(
                bind as ItemMatchSignUpParticipantsBinding,
                bean as SignUpParticipateBean, pos
            )
        }
    }

    private fun initTitle(bind: ItemMatchSignUpTitleBinding, b: SignUpTitleBean) {
        bind.itemMatchSignUpTitleTv.text = b.title
        bind.itemMatchSignUpSubtitleTv.text = b.subTitle
    }

    private fun initCard(
        bind: ItemMatchSignUpParticipantsBinding,
        b: SignUpParticipateBean, pos: Int
    ) {
        // A recycled view may still carry watchers from the card it showed before. Removing every
        // card's watchers first stops the setText calls below from writing into another card's
        // bean.
        mList!!.filter { it.type == BaseSignUpBean.TYPE_CARD }.forEach {
            (it as SignUpParticipateBean).let { p ->
                bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupEt.removeTextChangedListener(p.groupListener)
                bind.itemMatchSignUpCardLayout.matchSignUpItemContentNameEt.removeTextChangedListener(p.nameListener)
                bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.removeTextChangedListener(p.idTypeListener)
                bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdEt.removeTextChangedListener(p.idNoListener)
            }
        }
        LOG.I("123", "isNeedGroup=${b.isNeedGroup}    groupId=${b.groupId}")
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupBtn.visibility =
            if (b.isNeedGroup) View.VISIBLE else View.GONE
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentAreaBtn.visibility =
            if (areaList.isNullOrEmpty()) View.GONE else View.VISIBLE
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupEt.setText(b.group)
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentNameEt.setText(b.name)
        // An empty idType clears the text the view shows.
        if (b.idType.isNotEmpty()) {
            bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.setText(b.idType)
        } else {
            bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.setText("")
        }
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdEt.setText(b.idNo)
        // Cleared for the same reason, so setting the checked states does not fire a previous
        // bean's isManListener.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexRg.setOnCheckedChangeListener(null)
        if (b.isMan) {
            bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexMan.isChecked = true
            bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexFemale.isChecked = false
        } else {
            bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexMan.isChecked = false
            bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexFemale.isChecked = true
        }

        // pos is captured at bind time. Handlers depend on the delayed notifyDataSetChanged after
        // an add or delete to rebind rows with current positions.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentSelectBtn.setOnClickListener {
            mCb.onSelectClick(pos)
        }

        bind.itemMatchSignUpCardLayout.matchSignUpItemContentAreaEt.setText(b.area)
        // The chosen index gives the display name from areaList and that area's groups from
        // areaListBean. The card's group choices are replaced, and its group text and groupId are
        // reset.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentAreaBtn.setOnClickListener {
            DialogUtil.showBottomDialog(mContext, areaList!!, {
                areaList!![it].let { str ->
                    bind.itemMatchSignUpCardLayout.matchSignUpItemContentAreaEt.setText(str)
                    (mList!![pos] as SignUpParticipateBean).let { b ->
                        b.area = str
                        b.groupListBean = areaListBean!![it].groupList.toTypedArray()
                        b.groupList =
                            areaListBean!![it].groupList.map { s -> s.groupName }.toTypedArray()
                        bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupEt.setText("")
                        b.group = ""
                        b.groupId = emptyCard!!.groupId
                    }
                }
            })
        }

        // With no group choices the button shows one of two toasts, chosen by whether an area list
        // exists, and opens no picker.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupBtn.setOnClickListener {
            (mList!![pos] as SignUpParticipateBean).let { b ->
                if (b.groupList.isNullOrEmpty()) {
                    if (!areaList.isNullOrEmpty()) {
                        if (mContext is BaseActivity) {
                            (mContext as BaseActivity).showToast("\u8bf7\u5148\u9009\u62e9\u5730\u533a")
                        }
                    } else {
                        if (mContext is BaseActivity) {
                            (mContext as BaseActivity).showToast("\u672a\u83b7\u53d6\u5206\u7ec4\u4fe1\u606f")
                        }
                    }
                    return@setOnClickListener
                }
                // groupList and groupListBean come from the same area's group list, so one index
                // selects both the shown name and its groupId.
                DialogUtil.showBottomDialog(mContext, b.groupList!!, {
                        b.groupList!![it].let { str ->
                            bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupEt.setText(str)
                            // The type is checked before casting because the row at pos may have
                            // changed since binding.
                            if (mList!![pos].type == BaseSignUpBean.TYPE_CARD) {
                                (mList!![pos] as SignUpParticipateBean).groupId = b.groupListBean!![it].groupId
                                (mList!![pos] as SignUpParticipateBean).group = str
                            }
                        }
                    })
            }
        }

        // The chosen id type is written only to the view; the bean is updated by idTypeListener,
        // which is attached further down and fires on this text change.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.setOnClickListener {
            val showArr = bind.root.context.resources.getStringArray(R.array.common_id_type)
            DialogUtil.showBottomDialog(mContext, showArr, {
                showArr[it].let { str ->
                    bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.setText(str)
                }
            })
        }

        // apply custom form
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentCustomLl.let { ll ->
            ll.removeAllViews()
            // Custom fields are rebuilt on every bind, one inflated row per item, in list order.
            b.custom?.forEachIndexed { i, item ->
                this@SignUpAdapter.addCustomView(ll, item, i, pos)
            }
        }

        // Add is enabled only on the last card. Delete is disabled when itemCount is 2, a title
        // plus one card, so at least one card always remains.
        bind.itemMatchSignUpAddBtn.isEnabled = false
        bind.itemMatchSignUpDelBtn.isEnabled = true
        if (itemCount == 2) {
            bind.itemMatchSignUpDelBtn.isEnabled = false
        }

        if (pos == itemCount - 1) {
            bind.itemMatchSignUpAddBtn.isEnabled = true
        }

        // Add is enabled only on the last row, so pos + 1 is the new card's index; with a title
        // and two cards, the last pos is 2 and the new card lands at 3. The refresh 200 ms later
        // rebinds every row, so button states and captured positions catch up after the insert.
        bind.itemMatchSignUpAddBtn.setOnClickListener {
            mList?.add(emptyCard!!.deepCopy())
            notifyItemInserted(pos + 1)
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    notifyDataSetChanged()
                }
            mCb.onCardSizeChange(itemCount - 1)

        }

        // The card is found by identity with b rather than by pos, because pos may be out of date
        // after earlier inserts or removals.
        bind.itemMatchSignUpDelBtn.setOnClickListener {
            val cur = mList?.indexOfFirst { it === b } ?: -1
            if (cur < 0) {
                return@setOnClickListener
            }
            notifyItemRemoved(cur)
            mList?.removeAt(cur)
            Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    notifyDataSetChanged()
                }
            mCb.onCardSizeChange(itemCount - 1)

        }

        // The watchers are attached only after the text has been set, so the initial setText calls
        // do not write back into the bean.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentGroupEt.addTextChangedListener(b.groupListener)
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentNameEt.addTextChangedListener(b.nameListener)
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.addTextChangedListener(b.idTypeListener)
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdEt.addTextChangedListener(b.idNoListener)
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexRg.setOnCheckedChangeListener(b.isManListener)
        LOG.E("123", "b enable=${b.enable}")
        // enable locks the name, id number, sex and id-type inputs; the area, group and custom
        // fields stay editable.
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentNameEt.isEnabled = b.enable
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdEt.isEnabled = b.enable
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexRg.isEnabled = b.enable
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexMan.isEnabled = b.enable
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentSexFemale.isEnabled = b.enable
        bind.itemMatchSignUpCardLayout.matchSignUpItemContentIdTv.isEnabled = b.enable

    }

    /**
     * The view is inflated with attachToParent true, so each call appends a row to parent in
     * order.
     */
    private fun addCustomView(parent: LinearLayout, b: SignUpCustomBean, index: Int, pos: Int) {
        val bind = LayoutMatchSignUpCustomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, true
        )
        bind.matchSignUpItemCustomEt.removeTextChangedListener(b.etListener)
        bind.matchSignUpItemCustomTv.text = b.key
        bind.matchSignUpItemCustomEt.hint = b.hint
        // Field type "0" is a single line. "1" is six lines anchored top-left with the
        // cap-characters flag. "2" opens a date picker on focus. Any other value keeps the
        // layout's defaults.
        when(b.fieldType) {
            "0" -> {
                bind.matchSignUpItemCustomEt.setSingleLine()
            }
            "1" -> {
                bind.matchSignUpItemCustomEt.inputType = bind.matchSignUpItemCustomEt.inputType or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                bind.matchSignUpItemCustomEt.setLines(6)
                bind.matchSignUpItemCustomEt.gravity = Gravity.TOP or Gravity.LEFT
            }
            "2" -> {
                bind.matchSignUpItemCustomEt.setSingleLine()
                // The picker opens each time the field gains focus and starts on today.
                // monthOfYear is zero-based like Calendar.MONTH, so it is set as given, and the
                // format prints it one higher: 0 prints as 01.
                bind.matchSignUpItemCustomEt.setOnFocusChangeListener { _, f ->
                    if (!f) {
                        return@setOnFocusChangeListener
                    }
                    val c = Calendar.getInstance()
                    DatePickerDialog(
                        bind.root.context,
                        { _, year, monthOfYear, dayOfMonth ->
                            c.set(Calendar.YEAR, year)
                            c.set(Calendar.MONTH, monthOfYear)
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            SimpleDateFormat("yyyy-MM-dd")
                                .format(c.time).let { str -> bind.matchSignUpItemCustomEt.setText(str) }
                        },
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
            else -> {}
        }
        // A stored value is written before etListener is attached, so restoring it does not pass
        // back through the watcher.
        if (b.value.isNotEmpty()) bind.matchSignUpItemCustomEt.setText(b.value)
        bind.matchSignUpItemCustomEt.addTextChangedListener(b.etListener)
    }
}
