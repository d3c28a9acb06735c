package com.welretra.base.activity.base.bar.barrefreshlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Bar activity with a list in a SmartRefreshLayout: pull down calls onRefresh, pull up (or reaching
 * the end) calls onLoadMore. Subclasses supply the views and switches through the abstract
 * getters; a null view skips its setup.
 */
public abstract class BaseBarListActivity extends BaseBarActivity implements OnRefreshLoadMoreListener {

    /**
     * These are null until initData runs; listener and onDestroy rely on the cached values.
     */
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The views are fetched here, so initView must already have found them.
        recyclerView = getRecyclerView();
        smartRefreshLayout = getSmartRefreshLayout();
        // Both getters are called even when there is no RecyclerView.
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (recyclerView != null) {
            if (itemDecoration != null) {
                // Each call adds another decoration; initData runs once per onCreate.
                recyclerView.addItemDecoration(itemDecoration);
            }
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            // OVER_SCROLL_NEVER also removes the edge glow.
            if (isEnableOverScrollMode()) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext())); //设置刷新Header
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext())); //设置刷新Footer
            smartRefreshLayout.setEnableRefresh(isEnableRefresh()); //是否启用下拉刷新功能
            smartRefreshLayout.setEnableLoadMore(isEnableLoadMore()); //是否启用上拉加载功能
            // Reaching the bottom loads more without a pull, when load more is enabled.
            smartRefreshLayout.setEnableAutoLoadMore(true); //是否是滚动到底部自动加载更多
            // The list ignores touches while a refresh or load is running.
            smartRefreshLayout.setDisableContentWhenRefresh(true); //是否在刷新的时候禁止列表的操作
            smartRefreshLayout.setDisableContentWhenLoading(true); //是否在加载的时候禁止列表的操作
        }
    }

    @Override
    public void listener() {
        // super.listener() wires the back button; subclasses that override this must call super.
        super.listener();
        if (smartRefreshLayout != null) {
            // This is set here rather than in initData, since BaseActivity calls listener after
            // initData has cached the layout.
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * Closes the header and footer after 200 ms.
     */
    public void onFinishRefreshAndLoadMore() {
        onFinishRefreshAndLoadMore(200);
    }

    /**
     * Only the enabled actions are finished.
     */
    public void onFinishRefreshAndLoadMore(int delayed) {
        // This is a no-op for screens without a refresh layout.
        if (smartRefreshLayout != null) {
            if (isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(delayed);
            }
            if (isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore(delayed);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smartRefreshLayout != null) {
            // The listener is removed so the layout no longer holds this activity after it is
            // destroyed.
            smartRefreshLayout.setOnRefreshLoadMoreListener(null);
        }
    }

    /**
     * 是否开启溢出模式
     * @return 返回true代表开启
     */
    public abstract boolean isEnableOverScrollMode();

    /**
     * May return null: no layout manager is set then.
     */
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * May return null: no decoration is added then.
     */
    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public abstract boolean isEnableRefresh();

    public abstract boolean isEnableLoadMore();

    /**
     * May return null: refresh and load more are then not set up.
     */
    public abstract SmartRefreshLayout getSmartRefreshLayout();

    /**
     * May return null: the list setup is then skipped.
     */
    public abstract RecyclerView getRecyclerView();
}
