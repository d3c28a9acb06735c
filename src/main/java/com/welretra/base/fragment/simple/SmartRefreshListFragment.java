/*
 * Ready-made list screen over a fixed layout that holds a RecyclerView, a SmartRefreshLayout, a
 * LoadingLayout and a placeholder TextView. initView finds these views. The getters hand them, a
 * linear layout manager and an inset divider to the parent's initData. Subclasses report outcomes
 * through refreshFinish, loadFinish, onNetError and onDataEmpty, which stop the animations and
 * show or hide the placeholder. All of these read getAdapter().getItemCount() without a null
 * check, so an adapter must already be set.
 */
package com.welretra.base.fragment.simple;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.R;
import com.welretra.base.enums.LoadingStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superui.core.other.divider.HorizontalDividerItemDecoration;
import com.lorleza.superui.loadinglayout.LoadingLayout;
import com.lorleza.superutils.ToastUtil;

public abstract class SmartRefreshListFragment extends BaseSmartRefreshListFragment {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private TextView mMissTv;

    @Override
    public int getLayoutId() {
        return R.layout.base_smartrefresh_recyclerview;
    }

    @Override
    public void initView(View mRootView) {
        // getRecyclerView and getSmartRefreshLayout return these fields, so they stay null until
        // initView has run.
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        mMissTv = (TextView) findViewById(R.id.base_list_missing_tv);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new manager is built on each call; the parent calls this once, in initData.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is a 1sdp line in the light gray line color, inset 12sdp on the left and
        // right. showLastDivider also draws one below the final row.
        Paint paint = new Paint();
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen._1sdp));
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.base_gray_line_light));
        int margin = getResources().getDimensionPixelSize(R.dimen._12sdp);
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .paint(paint)
                .margin(margin, margin)
                .showLastDivider()
                .build();
        return itemDecoration;
    }

    /**
     * Passes the enum's numeric status straight to the LoadingLayout.
     */
    public void setLoadingStatus(LoadingStatus status) {
        mLoadingLayout.setStatus(status.getStatus());
    }

    /**
     * The placeholder is hidden at the start of every refresh and every load-more, so it never
     * sits over incoming rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        clearErrorEmpty();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        clearErrorEmpty();
    }

    /**
     * After a load-more that leaves the list empty, the placeholder is left as it was.
     */
    protected void loadFinish() {
        getSmartRefreshLayout().finishLoadMore();
        if (getRecyclerView().getAdapter().getItemCount() != 0) {
            clearErrorEmpty();
        }
    }

    /**
     * Unlike loadFinish, an empty list after a refresh actively shows the empty placeholder
     * through onDataEmpty.
     */
    protected void refreshFinish() {
        getSmartRefreshLayout().finishRefresh();
        if (getRecyclerView().getAdapter().getItemCount() != 0) {
            clearErrorEmpty();
        } else {
            onDataEmpty();
        }
    }

    protected void onNetError(String msg) {
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().finishLoadMore();
        // With items present, all items are rebound before the error view is shown.
        int itemCount = getRecyclerView().getAdapter().getItemCount();
        if (itemCount != 0) {
            getRecyclerView().getAdapter().notifyItemRangeChanged(0, itemCount);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first. The error case differs from the empty case only in this drawable.
        Drawable drawable = getResources().getDrawable(R.mipmap.common_bk_missing_qd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mMissTv.setCompoundDrawables(null, drawable, null,
                null);
        mMissTv.setText(getString(R.string.common_data_empty));
        mMissTv.setVisibility(View.VISIBLE);
        // The toast appears only for a non-null, non-empty message.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toast(msg);
        }
    }

    /**
     * Also stops both animations, so it can be called directly instead of refreshFinish.
     */
    protected void onDataEmpty() {
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().finishLoadMore();
        Drawable drawable = getResources().getDrawable(R.mipmap.common_icon_missing_qd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mMissTv.setCompoundDrawables(null, drawable, null,
                null);
        mMissTv.setText(getString(R.string.common_data_empty));
        mMissTv.setVisibility(View.VISIBLE);
    }

    protected void clearErrorEmpty() {
        mMissTv.setVisibility(View.GONE);
    }

}
