/*
 * Runs the anchor-side chat list with a text field, and requires the host activity to be
 * LivingAnchorActivity. Pressing the keyboard's send action shows the text locally through addMsg
 * and passes it to the activity's sendText. addMsg is public, so the host can also append incoming
 * messages. Each call adds to the adapter and, 500 ms later on the main thread, scrolls to the
 * last item. BaseListFragment gets its views, adapter and layout manager from the overrides below,
 * and its scroll and refresh switches are returned as false.
 */
package xyz.zenrino.livemeeting.ui.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseListFragment
import xyz.zenrino.libcommon.base.mvp.FragmentBindingDelegate
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.bean.ChatBean
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.databinding.FragmentLiveFullChatBinding
import xyz.zenrino.livemeeting.databinding.ItemLiveFullChatBinding
import xyz.zenrino.livemeeting.ui.activity.LivingAnchorActivity
import xyz.zenrino.livemeeting.ui.adapter.FullChatAdapter

@Route(path = "/live/full/chat/fgt")
class FullChatFragment :
    BaseListFragment<ChatBean, ItemLiveFullChatBinding>(
        R.layout.fragment_live_full_chat
    ) {

    /**
     * Resolved through the delegate on first access, so it is only read from initView onward, once
     * the fragment's view exists.
     */
    private val binding: FragmentLiveFullChatBinding by FragmentBindingDelegate(FragmentLiveFullChatBinding::class.java)

    /**
     * Lazy single instance: the same adapter goes to the base class through getAdapter and
     * receives addMsg, so appended messages land in the displayed list.
     */
    private val mAdapter: FullChatAdapter by lazy { FullChatAdapter() }

    /**
     * Shared with the base class through getLayoutManager, which lets addMsg scroll the list that
     * is actually shown.
     */
    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun initView() {
        super.initView()

        // The safe call skips the listener if the field is null. Only IME_ACTION_SEND does
        // anything, and both branches return false, so the event is never reported as consumed.
        binding.liveFullChatEt?.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    LOG.I("123","sendMsg")
                    val msg = v.text.toString()
                    // Shows the user's own message right away with saidBy 0 and no systemTime,
                    // before it is handed to the activity.
                    addMsg(0, Config.sUserName, Config.sUserAvatar, msg,null)
                    (activity as LivingAnchorActivity).sendText(msg)
                    // Cleared only after the text has been read into msg and sent, so the message
                    // is not lost.
                    v.text = ""
                    false
                }
                else -> {
                    false
                }
            }
        }

        mListRv?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * saidBy, name, avatar, msg and systemTime go to the adapter unchanged, in the adapter's own
     * argument order.
     */
    public fun addMsg(saidBy: Int, name: String?, avatar: String?, msg: String?,systemTime:String?) {
        mAdapter.addMsg(name, avatar, msg, saidBy,systemTime)
        // Scroll to the newest message after the list has had time to update
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With offset 0 the newest item is aligned to the list's top edge, for example
                // position 9 when the adapter holds 10 items.
                mLayoutManager.scrollToPositionWithOffset(mAdapter.itemCount - 1, 0)
            }
    }

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout {
            return binding.liveFullChatLayout.baseListSrl
        }
    override fun getListRecyclerView(): RecyclerView = binding.liveFullChatLayout.baseListRv

    override fun getLayoutManager(): RecyclerView.LayoutManager = mLayoutManager
    override fun getAdapter(): BaseListAdapter<ChatBean, ItemLiveFullChatBinding> = mAdapter

    /**
     * Reports false for the base list fragment's scroll option.
     */
    override fun isEnableScroll(): Boolean {
        return false
    }

    /**
     * Reports false for the base class's refresh option; the refresh layout is still supplied
     * above.
     */
    override fun isEnableRefresh(): Boolean {
        return false
    }

    /**
     * GONE hides the container and also frees its space in the layout; true restores it.
     */
    fun setShow(b: Boolean) {
        binding.liveFullChatLl.visibility = if (b) View.VISIBLE else View.GONE
    }
}
