/*
 * Shows album images in a RecyclerView and hands each tap, with the item and its position, to the
 * lambda given at construction. Items are appended through addData or replaced through setData,
 * and every change redraws the whole list.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.bean.AlbumBean
import xyz.zenrino.libcommon.databinding.ItemAlbumBinding

class AlbumAdapter(var mItemClick:((bean: AlbumBean, pos:Int)->Unit)):BaseListAdapter<AlbumBean, ItemAlbumBinding>() {
    override fun init(bind: ItemAlbumBinding, bean: AlbumBean, pos: Int) {
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs).error(R.mipmap.common_icon_qs)
        // The uri is used when present; the path is loaded only when the uri is null.
        if (bean.uri != null){
            Glide.with(bind.root).load(bean.uri).apply(opt).into(bind.itemAlbumIv)
        }else{
            Glide.with(bind.root).load(bean.path).apply(opt).into(bind.itemAlbumIv)
        }

        bind.root.setOnClickListener {
            // The position is the one captured at bind time. It stays correct because every change
            // goes through notifyDataSetChanged, which rebinds all rows.
            mItemClick.invoke(bean, pos)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemAlbumBinding> {
        return BindingViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun addData(b:AlbumBean){
        if(mList==null){
            mList = ArrayList()
        }
        mList!!.add(b)
        notifyDataSetChanged()
    }

    fun addData(l:ArrayList<AlbumBean>){
        // An empty list returns early, so no list is created and no redraw happens.
        if(l.size==0) return
        if(mList==null){
            mList = ArrayList()
        }
        mList!!.addAll(l)
        notifyDataSetChanged()
    }

    fun setData(l:ArrayList<AlbumBean>){
        mList = l
        notifyDataSetChanged()
    }

    /**
     * This throws a NullPointerException if neither setData nor addData has run. The adapter's own
     * list is returned, so edits made to it appear after notifyChange.
     */
    fun getData(): ArrayList<AlbumBean> = mList!!

    fun notifyChange(){
        notifyDataSetChanged()
    }
}
