package com.lorleza.superui.core.other.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.button.RippleView;

import java.util.List;

/**
 * Stand-in for com.lorleza.superui.core.other.adapter.WaterRippleAdapter (the superui library,
 * served by no registry). A BaseAdapter whose rows are each wrapped in an XUI RippleView (the
 * holder's itemView), so a tap shows a water ripple over the row. The wrapper is
 * getRippleViewWidth() wide (default match_parent) and getRippleViewheight() high (default
 * wrap_content); the row layout keeps its own layout parameters inside it.
 */
public abstract class WaterRippleAdapter<T> extends BaseAdapter<T> {

    public WaterRippleAdapter() {
        super();
    }

    public WaterRippleAdapter(List<T> beanList) {
        super(beanList);
    }

    public int getRippleViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getRippleViewheight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RippleView rippleView = new RippleView(parent.getContext());
        rippleView.setLayoutParams(new RecyclerView.LayoutParams(getRippleViewWidth(), getRippleViewheight()));
        View row = LayoutInflater.from(parent.getContext()).inflate(viewType, rippleView, false);
        rippleView.addView(row);
        return new BaseViewHolder(rippleView, viewType);
    }
}
