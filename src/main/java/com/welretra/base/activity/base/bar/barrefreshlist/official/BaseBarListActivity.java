/*
 * Sets up a RecyclerView and SwipeRefreshLayout that subclasses supply through abstract getters.
 * initData reads those getters once into fields and applies the item decoration, layout manager,
 * overscroll mode and refresh colours. listener attaches the pull-to-refresh callback and a
 * scroll-driven load-more callback only when the matching flag is on. onDestroy detaches them
 * again. listener and onDestroy read only the cached fields, so if initData has not run first they
 * find null and attach or remove nothing.
 */
package com.welretra.base.activity.base.bar.barrefreshlist.official;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretra.base.R;
import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.impl.LoadMoreListener;
import com.welretra.base.impl.OnLoadMoreListener;

public abstract class BaseBarListActivity extends BaseBarActivity implements SwipeRefreshLayout.OnRefreshListener,
                                                                             OnLoadMoreListener {

    private RecyclerView         recyclerView;
    private SwipeRefreshLayout   swipeRefreshLayout;
    private RecyclerView.LayoutManager      layoutManager;
    private RecyclerView.ItemDecoration     itemDecoration;
    private LoadMoreListener     loadMoreListener;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Each getter is called once here and the result is cached, so any other object the
        // subclass returns later is never seen by listener or onDestroy.
        recyclerView = getRecyclerView();
        swipeRefreshLayout = getSwipeRefreshLayout();
        layoutManager = getLayoutManager();
        itemDecoration = getItemDecoration();
        if (recyclerView != null) {
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            // A null layout manager is skipped, so the RecyclerView keeps whatever manager it
            // already had.
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            // Overscroll mode is set both ways, so the flag always decides it and no layout
            // default is left in place.
            if (isEnableOverScrollMode()) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.base_colorAccent, R.color.base_colorPrimaryDark);
        }
    }

    @Override
    public void listener() {
        super.listener();
        if (isEnableRefresh()) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeResources(R.color.base_colorAccent, R.color.base_colorPrimaryDark);
                swipeRefreshLayout.setOnRefreshListener(this);
            }
        }
        if (isEnableLoadMore()) {
            if (recyclerView != null) {
                // The scroll listener forwards its trigger to this activity's onLoadMore. It is
                // kept in a field so onDestroy can remove that same instance.
                loadMoreListener = new LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        BaseBarListActivity.this.onLoadMore();
                    }
                };
                recyclerView.addOnScrollListener(loadMoreListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flags are checked again here, so they must return the same values as when listener
        // ran, or the callbacks stay attached.
        if (isEnableRefresh()) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(null);
            }
        }
        if (isEnableLoadMore()) {
            if (recyclerView != null && loadMoreListener != null) {
                recyclerView.removeOnScrollListener(loadMoreListener);
            }
        }
    }

    /**
     * 是否开启溢出模式
     * @return 返回true代表开启
     */
    public abstract boolean isEnableOverScrollMode();

    /**
     * Any of these getters may return null, and initData then skips the matching step.
     */
    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public abstract boolean isEnableRefresh();

    public abstract boolean isEnableLoadMore();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract RecyclerView getRecyclerView();
}
