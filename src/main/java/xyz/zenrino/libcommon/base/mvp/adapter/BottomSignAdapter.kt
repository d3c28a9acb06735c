/*
 * Binds the sign-up list rows for a match. Each row shows the user's avatar, name, place and
 * state, and its invite button reports that row's user id to the callback given at construction.
 * setData replaces the whole list and redraws every row.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.databinding.ItemBottomSignBinding
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes

/**
 * 底部赛事报名名单adapter
 */
class BottomSignAdapter constructor(
    var mCb: (id: Int) -> Unit
): BaseListAdapter<MatchUserListRes, ItemBottomSignBinding>() {

    override fun init(bind: ItemBottomSignBinding, bean: MatchUserListRes, pos: Int) {
        // A missing avatar, or one that fails to load, falls back to the default profile image.
        val opt = RequestOptions().placeholder(R.mipmap.common_def_profile).error(R.mipmap.common_def_profile)
        Glide.with(bind.root).load(bean.avatarUrl).apply(opt).into(bind.listItemAvatar)
        bind.listItemName.text = bean.matchUserName
        bind.listItemSort.text = "第${bean.sort}位"
        // State codes 0 to 4 map to fixed labels, and any other value leaves the status blank.
        bind.signStatus.text = when(bean.matchUserState){
            0 -> "未签到"
            1 -> "已签到"
            2 -> "比赛中"
            3 -> "已完赛"
            4 -> "不在比赛时间段"
            else -> ""
        }
        bind.inviteBtn.setOnClickListener {
            // A null user id reaches the callback as -1.
            mCb.invoke(bean.matchUserId?:-1)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemBottomSignBinding> {
        return BindingViewHolder(
            ItemBottomSignBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    fun setData(l:ArrayList<MatchUserListRes>){
        mList = l
        notifyDataSetChanged()
    }
}
