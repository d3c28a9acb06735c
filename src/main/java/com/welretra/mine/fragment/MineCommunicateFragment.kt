/*
 * Runs a customer-service chat screen on top of BaseChatFragment. It supplies the chat input, the
 * list views, and the user's own name and avatar from Config. A CommunicatePresenter is bound in
 * initView and loads the first messages. It calls back with history pages, which go to the front
 * of the list, with incoming messages, and with a load signal that scrolls to the bottom.
 * Pull-to-refresh asks for older messages, and deinitView unbinds the presenter.
 */
package com.welretra.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welretra.mine.R
import com.welretra.mine.module.CommunicatePresenter
import com.welretra.mine.module.ICommunicateContrast
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.FragmentBindingDelegate
import xyz.zenrino.libcommon.base.mvp.ui.BaseChatFragment
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.databinding.FragmentChatBinding
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailRes

@Route(path = "/mine/communicate/fgt")
class MineCommunicateFragment : BaseChatFragment(R.layout.fragment_chat), ICommunicateContrast.IView {

    private val binding: FragmentChatBinding by FragmentBindingDelegate(FragmentChatBinding::class.java)

    override fun getChatEditText(): EditText = binding.chatEt

    override fun getMyName(): String = Config.sUserName

    override fun getMyAvatar(): String = Config.sUserAvatar

    override fun sendMsg(msg: String) {
        mPresenter.sendMessage(msg)
    }

    private val mPresenter: CommunicatePresenter by lazy {
        CommunicatePresenter()
    }

    override fun getListRecyclerView(): RecyclerView = binding.chatList.baseListRv

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout = binding.chatList.baseListSrl

    override fun isEnableRefresh(): Boolean = true

    override fun initView() {
        super.initView()
        // Runs after super.initView(); the !! throws if mChartEt is still null at this point.
        mChartEt!!.hint = "请输入消息..."
        bindPresenter()
        mPresenter.loadMessage()
    }

    override fun onRefresh() {
        super.onRefresh()
        // The refresh indicator stops at once instead of waiting for the older page. That page
        // arrives later through onMessageList and is added to the front.
        refreshFinish()
        mPresenter.refreshMoreMessage()
    }

    override fun deinitView() {
        super.deinitView()
        unbindPresenter()
    }

    override fun onMessageList(l: ArrayList<MyMessageDetailRes>) {
        addFrontMsgList(l)
    }

    override fun onNewMessage(b: Message.MsgContent) {
        // Incoming messages are added with type 1, a fixed sender name and no avatar.
        addMsg(1, "小客服", null, b.content, b.createTime)
    }

    override fun onLoad() {
        scrollToBottom()
    }

    override fun onContext(): Context? {
        return context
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
}
