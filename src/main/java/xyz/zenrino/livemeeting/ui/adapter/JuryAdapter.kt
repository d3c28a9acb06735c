/*
 * Keeps the meeting participants shown in a RecyclerView, each row with name, mic, camera and
 * voice indicators and a video view. Rows are found by id through getPos. addData and removeData
 * change the list with row-level notifications, while the update…WithoutView methods only change
 * the stored bean and return its position for the caller to refresh.
 */
package xyz.zenrino.livemeeting.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.rtmp.ui.TXCloudVideoView
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.livemeeting.bean.JuryInfoBean
import xyz.zenrino.livemeeting.databinding.ItemLiveMeetingJuryBinding

class JuryAdapter :
    BaseListAdapter<JuryInfoBean, ItemLiveMeetingJuryBinding>() {

    /**
     * Called from init for every bound row, so outside code gets each row's video view and can
     * attach video for that id.
     */
    var mOnInitCb: OnInitListener? = null
    override fun init(bind: ItemLiveMeetingJuryBinding, bean: JuryInfoBean, pos: Int) {
        LOG.E("123", "init  pos=${pos} bean =${bean}")
        bind.liveItemJuryName.text = bean.name
        // Selected marks a device as off: a closed mic or camera shows selected. The voice
        // indicator is selected only when volume is above 10.
        bind.liveItemJuryMic.isSelected = !bean.micOpen
        bind.liveItemJuryCamera.isSelected = !bean.cameraOpen
        bind.liveItemJuryVoice.isSelected = bean.volume > 10
        bind.liveItemIsJury.visibility = if (bean.isJury) View.VISIBLE else View.GONE
        if (mOnInitCb != null) {
            mOnInitCb?.onInit(bean.id, bind.liveItemJuryVideoview, bean.cameraOpen)
        }
        LOG.E("123", "list=${mList}")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemLiveMeetingJuryBinding> {
        return BindingViewHolder(ItemLiveMeetingJuryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setData(list: ArrayList<JuryInfoBean>) {
        mList = list
        notifyDataSetChanged()
    }

    fun addData(b: JuryInfoBean) {
        if (mList == null) {
            mList = arrayListOf()
        }
        // getPos is non-null here because the list was just created. An id already present returns
        // at once, so each id appears at most once.
        if (getPos(b.id)!! > -1) {
            return
        }
        LOG.I("123", "addData  b=$b")
        // Jury members go to the top of the list, everyone else to the end.
        if (b.isJury) {
            mList!!.add(0, b)
            notifyItemInserted(0)
        } else {
            mList!!.add(b)
            // Notifies an insertion at the newly appended index.
            notifyItemInserted(mList!!.size - 1)
        }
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
    fun registerOnInit(cb: ((id: String, v: TXCloudVideoView, open: Boolean) -> Unit)) {
        mOnInitCb = object : OnInitListener {
            override fun onInit(id: String, v: TXCloudVideoView, open: Boolean) {
                cb.invoke(id, v, open)
            }

        }
    }

    /**
     * Returns null only while no list has been set, and -1 when no entry has that id.
     */
    fun getPos(id: String): Int? {
        return mList?.indexOfFirst {
            it.id == id
        }
    }

    fun getId(pos: Int): String? {
        if (mList == null) {
            return null
        }
        if (pos < 0 || pos > mList!!.size - 1) {
            return null
        }
        return mList!![pos].id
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
     * Stores the volume only when it crosses 10. From 5 to 12 the bean is updated and its position
     * returned, while 12 to 30 or 3 to 8 returns null and keeps the old value. No notification is
     * sent.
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
        LOG.E("123", "updateVideoDataWithoutView id=${id}  open=${open}")
        val pos = getPos(id) ?: return null
        if (pos < 0) {
            return null
        }
        val b = mList!![pos]

        // An unchanged camera state returns null, so only rows that really changed get refreshed.
        if (b.cameraOpen == open) {
            return null
        }
        b.cameraOpen = open
        return pos
    }


    fun updateAudioDataWithoutView(id: String, open: Boolean): Int? {
        LOG.E("123", "updateAudioDataWithoutView id=${id}  open=${open}")
        val pos = getPos(id) ?: return null
        if (pos < 0) {
            return null
        }
        val b = mList!![pos]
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
