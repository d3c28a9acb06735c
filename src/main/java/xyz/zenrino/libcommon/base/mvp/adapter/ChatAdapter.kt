/*
 * Shows a chat history in which each ChatBean's saidBy value picks the row type: 0 gives a
 * right-side message, 1 a left-side message and 2 a date separator. getItemViewType hands that
 * code to onCreateViewHolder, which inflates the matching binding. init then casts the binding
 * back by the same code, so the two switches must stay in step. Any other code gets a date row
 * layout but is left unbound by init.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.bean.ChatBean
import xyz.zenrino.libcommon.databinding.ItemChatLeftBinding
import xyz.zenrino.libcommon.databinding.ItemChatRightBinding
import xyz.zenrino.libcommon.databinding.ItemChatTimeBinding
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil

/**
 * 聊天页面的聊天内容adapter
 */
class ChatAdapter :
    BaseListAdapter<ChatBean, ViewBinding>() {

    override fun getItemViewType(position: Int): Int {
        return mList!![position].saidBy
    }

    override fun init(vb: ViewBinding, b: ChatBean, pos: Int) {
        LOG.I("123","vb:$vb  b:$b  pos:$pos")
        when(b.saidBy){
            0 ->{
                vb as ItemChatRightBinding
                val opt = RequestOptions().placeholder(R.mipmap.common_def_profile).error(R.mipmap.common_def_profile)
                Glide.with(vb.root).load(b.avatar).apply(opt).into(vb.itemChatIv)
                vb.itemChatMsg.text = b.msg
                // For a time shaped like yyyy-MM-dd HH:mm:ss, this keeps HH:mm. Unlike the
                // left-side branch, a null or short time is not caught here.
                val t = b.time!!.substring(11,16)
                vb.itemChatName.text = "${b.name} $t"
            }
            1 ->{
                vb as ItemChatLeftBinding
                val opt = RequestOptions().placeholder(R.mipmap.common_def_profile).error(R.mipmap.common_def_profile)
                // Rows with this exact name show the bundled service avatar instead of the URL.
                if(b.name == "小客服"){
                    Glide.with(vb.root).load(R.mipmap.common_gm_avatar).apply(opt).into(vb.itemChatIv)
                }else{
                    Glide.with(vb.root).load(b.avatar).apply(opt).into(vb.itemChatIv)
                }
                vb.itemChatMsg.text = b.msg
                // If the time is null or too short to slice, the caught exception falls back to
                // the raw value, which prints as "null" when absent.
                val t:String? = try {
                    b.time!!.substring(11,16)
                }catch (e: Exception){
                    b.time
                }
                vb.itemChatName.text = "${b.name} $t"
            }
            2 ->{
                vb as ItemChatTimeBinding
                vb.itemChatSystemTime.text = TimeUtil.fmtYMD(b.time)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BindingViewHolder<ViewBinding> {
        return when (type) {
            0 -> BindingViewHolder(ItemChatRightBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> BindingViewHolder(ItemChatLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> BindingViewHolder(ItemChatTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Appends a message, first adding a date row when its day differs from the last item; both
     * rows are notified as inserted.
     */
    fun addMsg(name: String?, avatar: String?, msg: String?, saidBy: Int, time: String?){
        val b = ChatBean(name, avatar, msg, saidBy)
        if(time != null){
            b.time = time
        }
        if(mList == null){
            mList = ArrayList()
        }
        // start is the first new index, so the notified range also covers an added date row. For
        // example, with 5 items plus a date row and a message, 2 rows are notified from index 5.
        val start = mList!!.size
        if(mList!!.size > 0){
            // 与上一条消息不在同一天时插入时间条目
            when {
                // The last item's time is compared with the incoming message time, so a message
                // without a time is compared as null.
                !TimeUtil.isSameDay(mList?.get(mList!!.size -1)?.time, time) -> {
                    val systemTimeB = ChatBean(null, null, null, 2)
                    systemTimeB.time = time
                    mList?.add(systemTimeB)
                }
            }
        }
        mList?.add(b)
        notifyItemRangeInserted(start, mList!!.size - start)
    }

    fun addFrontMsg(name: String?, avatar: String?, msg: String?, saidBy: Int, time: String?){
        val b = ChatBean(name, avatar, msg, saidBy)
        if(time != null){
            b.time = time
        }
        if(mList == null){
            mList = ArrayList()
        }
        if(mList!!.size > 0){
            // 与第一条消息不在同一天时插入时间条目
          if(!TimeUtil.isSameDay(mList?.get(0)?.time, time)){
              val systemTimeB = ChatBean(null, null, null, 2)
              // The separator takes the old first item's time, because it ends up between the new
              // message and that older day's rows.
              systemTimeB.time = mList?.get(0)?.time
              mList?.add(0, systemTimeB)
          }
        }
        // Nothing is notified here, so the view stays stale until notifyDataChange is called.
        mList?.add(0,b)
    }

    fun notifyDataChange(){
        notifyDataSetChanged()
    }
}
