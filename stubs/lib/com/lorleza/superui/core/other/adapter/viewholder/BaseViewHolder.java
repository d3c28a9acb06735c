package com.lorleza.superui.core.other.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder (the superui
 * library, served by no registry). Holds a row made from one layout: the layout id (BaseAdapter
 * uses it as the view type) and a cache of the views looked up in the row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final int layoutId;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView, int layoutId) {
        super(itemView);
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (V) view;
    }
}
