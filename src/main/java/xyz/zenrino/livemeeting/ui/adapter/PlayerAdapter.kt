/*
 * Keeps the list of players shown in a RecyclerView, each row with name, mic, camera and voice
 * indicators and a video view. Rows are found by id through getPos. addData appends new ids and
 * removeData deletes them with row notifications, while the update…WithoutView methods only change
 * the bean and return its position for the caller to refresh. Each bind passes the row's video
 * view to the registered OnInitListener.
 */
package xyz.zenrino.livemeeting.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.rtmp.ui.TXCloudVideoView
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.livemeeting.bean.JuryInfoBean
import xyz.zenrino.livemeeting.databinding.ItemLiveMeetingPlayerBinding

class PlayerAdapter :
    BaseListAdapter<JuryInfoBean, ItemLiveMeetingPlayerBinding>() {

    var mOnInitCb: OnInitListener? = null
    override fun init(bind: ItemLiveMeetingPlayerBinding, bean: JuryInfoBean, pos: Int) {
        bind.liveItemJuryName.text = bean.name
        bind.liveItemJuryMic.isSelected = !bean.micOpen
        bind.liveItemJuryCamera.isSelected = !bean.cameraOpen
        // Voice shows selected only above volume 10. Mic and camera show selected when closed.
        bind.liveItemJuryVoice.isSelected = bean.volume > 10
        if (mOnInitCb != null) {
            mOnInitCb?.onInit(bean.id, bind.liveItemJuryVideoview,bean.cameraOpen)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemLiveMeetingPlayerBinding> {
        return BindingViewHolder(ItemLiveMeetingPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setData(list: ArrayList<JuryInfoBean>) {
        mList = list
        notifyDataSetChanged()
    }

    fun addData(b: JuryInfoBean) {
        if (mList == null) {
            mList = arrayListOf()
        }
        // getPos is non-null once the list exists. A known id returns early, so no id is added
        // twice.
        if (getPos(b.id)!! > -1) {
            return
        }
        LOG.I("123", "addData  b=$b")
        mList!!.add(b)
        // Notifies an insertion at the appended index.
        notifyItemInserted(mList!!.size - 1)
    }

    fun getId(pos: Int): String? {
        if (mList == null) {
            return null
        }
        // Valid positions run from 0 to size minus 1. Anything else, or no list, gives null.
        if (pos < 0 || pos > mList!!.size - 1) {
            return null
        }
        return mList!![pos].id
    }

    fun getData(): List<JuryInfoBean> {
        return mList ?: arrayListOf()
    }

    fun registerOnInit(cb: OnInitListener?) {
        mOnInitCb = cb
    }

    /**
     * Wraps the lambda in an OnInitListener, replacing any listener set before.
     */
    fun registerOnInit(cb: ((id: String, v: TXCloudVideoView,open: Boolean) -> Unit)) {
        mOnInitCb = object : OnInitListener {
            override fun onInit(id: String, v: TXCloudVideoView, open: Boolean) {
                cb.invoke(id, v, open)
            }
        }
    }

    fun getPos(id: String): Int? {
        return mList?.indexOfFirst {
            it.id == id
        }
    }

    fun removeData(id: String) {

        if (mList == null) {
            return
        }
        val pos = getPos(id) ?: return
        if (pos < 0) {
            return
        }

        mList!!.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * Only a crossing of the threshold 10 is stored. 8 to 15 updates the bean and returns the
     * position, while 15 to 40 returns null and keeps 15. The adapter is not notified.
     */
    fun updateVolumeDataWithoutView(id: String, volume: Int): Int? {
        val pos = getPos(id) ?: return null
        if (pos < 0) {
            return null
        }
        val b = mList!![pos]
        if (volume > 10 && b.volume > 10) {
            return null
        }
        if (volume <= 10 && b.volume <= 10) {
            return null
        }
        b.volume = volume
        return pos
    }

    fun updateVideoDataWithoutView(id: String, open: Boolean): Int? {
        val pos = getPos(id) ?: return null
        if (pos < 0) {
            return null
        }
        val b = mList!![pos]

        // An unchanged camera state returns null, so only real changes lead to a refresh.
        if (b.cameraOpen == open) {
            return null
        }
        b.cameraOpen = open
        return pos
    }


    fun updateAudioDataWithoutView(id: String, open: Boolean): Int? {
        val pos = getPos(id) ?: return null
        if (pos < 0) {
            return null
        }
        val b = mList!![pos]
        // Same rule for the mic: an equal state returns null and leaves the bean untouched.
        if (b.micOpen == open) {
            return null
        }
        b.micOpen = open
        return pos
    }

    interface OnInitListener {
        fun onInit(id: String, v: TXCloudVideoView, cameraOpen: Boolean)
    }
}
