/*
 * Binds an array of strings into single-text rows for an AdapterView and tracks one selected
 * position. Tapping a row's text stores its position, redraws every row so only that one is
 * highlighted, then reports the tap to the OnItemSelectedListener it was given.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import xyz.zenrino.libcommon.R

class MyListAdapter(var mContext: Context, var list: Array<String>, var layoutRes :Int,var mCb:AdapterView.OnItemSelectedListener) : BaseAdapter() {
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    var selPos: Int = 0

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Recycled rows are reused, but the text, listener and colours are reset below on each
        // bind, so a reused row never keeps an old position.
        val v = convertView?:LayoutInflater.from(mContext).inflate(layoutRes,parent,false)
        val tv = v.findViewById<TextView?>(android.R.id.text1)
        tv?.text = getItem(position).toString()
        tv?.setOnClickListener {
            setSelectPos(position)
            mCb.onItemSelected(null, v, position, getItemId(position))
        }
        tv?.isSelected = position == selPos
        if (tv?.isSelected == true){
            tv?.setBackgroundResource(R.color.gray_130)
            tv?.setTextColor(mContext.resources.getColor(R.color.black_800))
        }else{
            tv?.setBackgroundResource(R.color.white)
            tv?.setTextColor(mContext.resources.getColor(R.color.gray_600))
        }

        return v
    }

    fun setSelectPos(pos: Int) {
        selPos = pos
        notifyDataSetChanged()
    }
}
