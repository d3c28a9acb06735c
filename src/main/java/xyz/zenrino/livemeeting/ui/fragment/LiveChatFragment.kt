/*
 * Audience-side chat built on BaseChatFragment. The overrides give the base class its list,
 * refresh layout and input field from FragmentChatBinding. They also supply the user's name and
 * avatar from Config and pass outgoing text to the host LivingAudienceActivity. initView adds a
 * hint and turns off overscroll after the base setup.
 */
package xyz.zenrino.livemeeting.ui.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.FragmentBindingDelegate
import xyz.zenrino.libcommon.base.mvp.ui.BaseChatFragment
import xyz.zenrino.libcommon.databinding.FragmentChatBinding
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.ui.activity.LivingAudienceActivity

@Route(path = "/live/chat/fgt")
class LiveChatFragment:BaseChatFragment(R.layout.fragment_chat){
    override fun getListRecyclerView(): RecyclerView = binding.chatList.baseListRv
    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout = binding.chatList.baseListSrl

    override fun getChatEditText(): EditText = binding.chatEt

    /**
     * Declared after the overrides that use it; the delegate resolves it when the base class first
     * calls them.
     */
    private val binding:FragmentChatBinding by FragmentBindingDelegate(FragmentChatBinding::class.java)

    override fun initView() {
        super.initView()
        // Must run after super.initView, which sets up the base-class field mChartEt. The safe
        // calls do nothing if a view is null.
        mChartEt?.hint = getString(R.string.live_chat_hint)
        mListRv?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun getMyName(): String {
        return Config.sUserName
    }

    override fun getMyAvatar(): String {
        return Config.sUserAvatar
    }

    /**
     * Casts the host activity, so this fragment only works inside LivingAudienceActivity.
     */
    override fun sendMsg(msg: String) {
        (activity as LivingAudienceActivity).sendText(msg)
    }
}
