// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served by any registry):
// the holder of one banner page; bindData fills the page's view with its item.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position, int pageSize);
}
