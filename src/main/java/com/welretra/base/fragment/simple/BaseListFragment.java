/*
 * Connects a list and a pull-to-refresh view, both supplied by the subclass, to refresh and
 * scroll-to-bottom load-more callbacks. initData caches the RecyclerView, SwipeRefreshLayout and
 * item decoration from the abstract getters. listener then uses those cached fields to register
 * this fragment for refresh and a scroll listener for load-more, so initData must have run first.
 * onDestroyView unregisters both.
 */
package com.welretra.base.fragment.simple;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretra.base.R;
import com.welretra.base.fragment.BaseFragment;
import com.welretra.base.impl.LoadMoreListener;
import com.welretra.base.impl.OnLoadMoreListener;

public abstract class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 滚动监听器
     */
    private LoadMoreListener loadMoreListener;
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    public void initData() {
        recyclerView = getRecyclerView();
        swipeRefreshLayout = getSwipeRefreshLayout();
        itemDecoration = getItemDecoration();
        // The decoration is added only when the subclass returned both a list and a decoration.
        if (recyclerView != null && itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.base_colorAccent, R.color.base_colorPrimaryDark);
        }
    }

    @Override
    public void listener() {
        if (isEnableRefresh()) { //设置是否允许下拉刷新
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeResources(R.color.base_colorAccent, R.color.base_colorPrimaryDark);
                swipeRefreshLayout.setOnRefreshListener(this);
            }
        }
        if (isEnableLoadMore() && recyclerView != null) { //是否开启滚动到底部自动加载更多
            // The forwarding call is qualified with BaseListFragment.this because a bare
            // onLoadMore() inside this anonymous class would call the listener's own method and
            // recurse forever.
            loadMoreListener = new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    BaseListFragment.this.onLoadMore();
                }
            };
            //添加底部滚动自动加载更多方法
            recyclerView.addOnScrollListener(loadMoreListener);
        }

    }

    public abstract RecyclerView getRecyclerView();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public abstract boolean isEnableLoadMore();

    public abstract boolean isEnableRefresh();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners are detached when the view is destroyed, so the dead views no longer call
        // back into the fragment.
        if (isEnableRefresh()) { //设置是否允许下拉刷新
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(null);
            }
        }
        if (isEnableLoadMore()) { //是否开启滚动到底部自动加载更多
            // loadMoreListener is null unless listener ran with load-more enabled and a non-null
            // list.
            if (recyclerView != null && loadMoreListener != null) {
                recyclerView.removeOnScrollListener(loadMoreListener);
            }
        }
    }


}
