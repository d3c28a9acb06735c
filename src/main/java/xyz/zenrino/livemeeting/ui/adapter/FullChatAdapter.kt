/*
 * Shows chat messages as a list of rows holding a name and a message text. addMsg builds a
 * ChatBean, creates the backing list on first use and appends the message at the end with a
 * single-row insert notification. init then fills each row from its bean.
 */
package xyz.zenrino.livemeeting.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.bean.ChatBean
import xyz.zenrino.livemeeting.databinding.ItemLiveFullChatBinding

class FullChatAdapter : BaseListAdapter<ChatBean, ItemLiveFullChatBinding>() {

    override fun init(bind: ItemLiveFullChatBinding, bean: ChatBean, pos: Int) {
        bind.itemChatFullName.text = bean.name
        bind.itemChatFullMsg.text = bean.msg
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemLiveFullChatBinding> {
        return BindingViewHolder(ItemLiveFullChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun addMsg(name: String?, avatar: String?, msg: String?, saidBy: Int, time: String?) {
        // A null time keeps whatever default ChatBean gives. Avatar and saidBy are stored but not
        // shown by init.
        ChatBean(name, avatar, msg, saidBy).apply { time?.let { this.time = time } }.also {
            if (mList == null) {
                mList = arrayListOf()
            }
            mList?.add(it)
            notifyItemInserted(mList!!.size - 1)
        }
    }
}
