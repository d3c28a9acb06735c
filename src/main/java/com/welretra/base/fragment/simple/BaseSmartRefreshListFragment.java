/*
 * Builds a RecyclerView inside a SmartRefreshLayout from pieces that subclasses return through
 * abstract getters. initData caches the list, layout, layout manager, decoration and adapter and
 * applies whichever are non-null. It then installs a classic header and footer and the refresh and
 * load-more switches. listener registers this fragment as the combined refresh and load-more
 * callback. onFinishRefreshAndLoadMore stops whichever animations are enabled, and onDestroy
 * unregisters the callback.
 */
package com.welretra.base.fragment.simple;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.fragment.BaseFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseSmartRefreshListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 下拉刷新
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 列表布局
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * 分割线
     */
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * 适配器
     */
    private RecyclerView.Adapter adapter;

    @Override
    public void initData() {
        recyclerView = getRecyclerView();
        smartRefreshLayout = getSmartRefreshLayout();
        layoutManager = getLayoutManager();
        itemDecoration = getItemDecoration();
        adapter = getAdapter();

        // With a null RecyclerView, all list setup is skipped, including the adapter.
        if (recyclerView != null) {
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            // OVER_SCROLL_ALWAYS lets the list show its edge over-scroll effect, while
            // OVER_SCROLL_NEVER turns it off.
            if (isEnableOverScrollMode()) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS); //设置边界拉滑效果
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); //设置边界拉滑效果
            }
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
            }
        }
        if (smartRefreshLayout != null) {
            final ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
            smartRefreshLayout.setRefreshHeader(classicsHeader); //设置刷新Header
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));//设置刷新Footer
            smartRefreshLayout.setEnableRefresh(isEnableRefresh()); //是否启用下拉刷新功能
            smartRefreshLayout.setEnableLoadMore(isEnableLoadMore()); //是否启用上拉加载功能
            // Load-more fires on its own when the list reaches the bottom, but only if
            // isEnableLoadMore turned it on above.
            smartRefreshLayout.setEnableAutoLoadMore(true); //是否是滚动到底部自动加载更多
            // Touches on the list are blocked while a refresh or a load runs, so the user cannot
            // act on rows that are being replaced.
            smartRefreshLayout.setDisableContentWhenRefresh(true); //是否在刷新的时候禁止列表的操作
            smartRefreshLayout.setDisableContentWhenLoading(true); //是否在加载的时候禁止列表的操作
        }

    }

    @Override
    public void listener() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }

    }

    public abstract RecyclerView getRecyclerView();

    public abstract SmartRefreshLayout getSmartRefreshLayout();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * 设置是否在滑到顶部或者底部的时候继续滑动
     * true：继续滑动
     * false：不继续滑动
     *
     * @return
     */
    public abstract boolean isEnableOverScrollMode();

    /**
     * 设置是否加载更多
     *
     * @return true 开启加载更多
     * false 不开启加载更多
     */
    public abstract boolean isEnableLoadMore();

    /**
     * 设置是否允许下拉刷新
     *
     * @return true 开启下拉刷新
     * false 不开启下拉刷新
     */
    public abstract boolean isEnableRefresh();

    /**
     * Uses a default delay of 200 milliseconds.
     */
    public void onFinishRefreshAndLoadMore() {
        onFinishRefreshAndLoadMore(200);
    }

    /**
     * The delay is in milliseconds and is applied only to the enabled features. For example, with
     * refresh on and load-more off, a call with 500 calls only finishRefresh(500).
     */
    public void onFinishRefreshAndLoadMore(int deley) {
        if (smartRefreshLayout != null) {
            if (isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(deley);
            }
            if (isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore(deley);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is cleared in onDestroy, not in onDestroyView, so it stays set for the
        // fragment's whole life.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(null);
        }
    }

}
