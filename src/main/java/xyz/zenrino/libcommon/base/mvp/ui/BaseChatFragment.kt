/*
 * Builds a chat screen on top of BaseListFragment, with refresh and scrolling switched off, backed
 * by a lazily created ChatAdapter and LinearLayoutManager. When the edit text from getChatEditText
 * reports the IME send action, the typed text is appended as the local user's message, handed to
 * the subclass's sendMsg, and the field is cleared. Older messages are put at the front through
 * addFrontMsg or addFrontMsgList. New ones added with addMsg trigger a delayed scroll to the last
 * row.
 */
package xyz.zenrino.libcommon.base.mvp.ui

import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseListFragment
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.base.mvp.adapter.ChatAdapter
import xyz.zenrino.libcommon.bean.ChatBean
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailRes

abstract class BaseChatFragment(layoutRes: Int) : BaseListFragment<ChatBean, ViewBinding>(layoutRes) {

    protected var mChartEt: EditText? = null
    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return mLayoutManager
    }

    override fun getAdapter(): BaseListAdapter<ChatBean, ViewBinding> {
        return mAdapter
    }

    override fun isEnableRefresh(): Boolean {
        return false
    }

    override fun isEnableScroll(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        mChartEt = getChatEditText()
        mChartEt?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                LOG.I("123", "sendMsg")
                val msg = v.text.toString()
                // saidBy 0: sent by the local user (1 marks a system message)
                addMsg(0, getMyName(), getMyAvatar(), msg, TimeUtil.now())
                sendMsg(msg)
                v.text = ""
            }
            // Returning false leaves the editor action unconsumed, so the default handling for it
            // still runs.
            false
        }
    }

    open fun addMsg(saidBy: Int, name: String?, avatar: String?, msg: String?, systemTime: String?) {
        mAdapter.addMsg(name, avatar, msg, saidBy, systemTime)
        // The scroll waits 500 ms on an RxJava timer and then runs on the main thread, after the
        // adapter has already received the new row.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    scrollToBottom()
                }
    }

    open fun addFrontMsg(saidBy: Int, name: String, avatar: String, msg: String, systemTime: String) {
        mAdapter.addFrontMsg(name, avatar, msg, saidBy, systemTime)
        // This method refreshes the whole list after each single prepend; addFrontMsgList instead
        // does all its prepends first and refreshes once.
        mAdapter.notifyDataChange()

    }

    open fun addFrontMsgList(l: ArrayList<MyMessageDetailRes>) {
        l.forEach {
            // When isSystem is 1 the row gets the fixed name literal, otherwise Config.sUserName;
            // isSystem itself is passed through as saidBy.
            mAdapter.addFrontMsg(if (it.isSystem == 1) "小客服" else Config.sUserName, it.avatarUrl, it.content, it.isSystem, it.createTime)
        }
        mAdapter.notifyDataChange()
    }

    open fun scrollToBottom() {
        // Targets the last row, itemCount - 1, with offset 0 so that row's top lines up with the
        // list's top edge.
        mLayoutManager.scrollToPositionWithOffset(mAdapter.itemCount - 1, 0)
    }


    abstract fun sendMsg(msg: String)

    abstract fun getChatEditText(): EditText?

    abstract fun getMyAvatar(): String

    abstract fun getMyName(): String

    /**
     * Both manager and adapter are built on first access and then reused, so the base class and
     * these methods always work on the same instances.
     */
    private val mLayoutManager by lazy { LinearLayoutManager(context) }

    private val mAdapter by lazy { ChatAdapter() }

}
