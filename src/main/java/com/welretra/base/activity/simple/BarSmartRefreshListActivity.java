/*
 * A ready-made list screen with fixed choices: a linear layout, a grey divider with 12sdp side
 * margins, refresh and load-more on, and overscroll off. initView either hosts the fragment from
 * getListFragment in the container or inflates a SmartRefreshLayout with a RecyclerView and a
 * missing-data TextView into it. Subclasses report request results through refreshFinish,
 * loadFinish, onNetError and onDataEmpty. These stop the refresh and load animations and show or
 * hide the missing-data text, so they rely on the inflated views.
 */
package com.welretra.base.activity.simple;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.R;
import com.welretra.base.activity.base.bar.barrefreshlist.BaseBarListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superui.core.other.divider.HorizontalDividerItemDecoration;
import com.lorleza.superutils.ToastUtil;

public abstract class BarSmartRefreshListActivity extends BaseBarListActivity {
    private LinearLayout mLlContainer;
    private TextView missTv;

    @Override
    public RecyclerView getRecyclerView() {
        // This stays null unless initView took the inflate branch.
        return mRecyclerView;
    }
    private RecyclerView mRecyclerView;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new manager is built on every call, so it must only be requested once per
        // RecyclerView.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        Paint paint = new Paint();
        //setStrokeWidth(_1sdp)设置divider的高度，_margin值是分割线与左右的间距
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen._1sdp));
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.base_gray_line_light));
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .paint(paint).margin(_12sdp,_12sdp).showLastDivider()
                .build();
        return dividerItemDecoration;
    }

    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public boolean isEnableOverScrollMode() {
        return false;
    }

    @Override
    public Object getLayout() {
        // The layout resource id is returned as an Object.
        return R.layout.base_bar_smartrefresh_list_activity;
    }

    @Override
    public void initView() {
        super.initView();

        mLlContainer = findViewById(R.id.ll_Container);
        Fragment fragment = getListFragment();
        if(fragment != null){
            // In the fragment branch the RecyclerView, SmartRefreshLayout and missing-data fields
            // are never assigned and stay null.
            showFragment(R.id.ll_Container,fragment);
        } else {
            // Inflating with mLlContainer as the parent attaches the views, which is why the
            // findViewById lookups just after it succeed.
            View.inflate(getContext(), R.layout.base_smartrefresh_recyclerview,mLlContainer);
            mRecyclerView = findViewById(R.id.recyclerView);
            mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
            missTv = findViewById(R.id.base_list_missing_tv);
        }
    }

    //获取子列表fragment
    public abstract Fragment getListFragment();

    @Override
    public void onNavigationBackClick(View view) {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting a refresh or a load-more hides the old empty or error text before new data
        // arrives.
        clearErrorEmpty();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        clearErrorEmpty();
    }

    //加载完成
    protected void refreshFinish(){
        getSmartRefreshLayout().finishRefresh();
        // The empty state is decided by the adapter's count after the refresh, so an adapter must
        // already be set. With 0 items the placeholder is shown; with 5 it is hidden.
        if(getRecyclerView().getAdapter().getItemCount() != 0){
            clearErrorEmpty();
        }else{
            onDataEmpty();
        }
    }

    //加载更多完成
    protected void loadFinish(){
        getSmartRefreshLayout().finishLoadMore();
        // There is no empty branch here: a load-more that adds nothing still leaves the earlier
        // rows, so with 0 items the placeholder is left as it was.
        if(getRecyclerView().getAdapter().getItemCount() != 0){
            clearErrorEmpty();
        }
    }

    //请求网络异常
    protected void onNetError(String message){
        // Both animations are stopped because either a refresh or a load-more may be the request
        // that failed.
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().finishLoadMore();
        // With zero items there is nothing to rebind, so the notify step is skipped.
        int itemCount = getRecyclerView().getAdapter().getItemCount();
        if(itemCount != 0){
            getRecyclerView().getAdapter().notifyItemRangeChanged(0,itemCount);
        }
        // The error path uses a different drawable from onDataEmpty but the same text.
        // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds are
        // set to its minimum size first.
        Drawable drawable= getResources().getDrawable(R.mipmap.common_bk_missing_qd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        missTv.setCompoundDrawables(null, drawable, null, null);
        missTv.setText(getString(R.string.common_data_empty));
        missTv.setVisibility(View.VISIBLE);
        // A null or empty message shows the placeholder only, with no toast.
        if(!TextUtils.isEmpty(message)){
            ToastUtil.toast(message);
        }

    }

    //无数据
    protected void onDataEmpty(){
        // Both animations are stopped, so this works as the end of either a refresh or a
        // load-more.
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().finishLoadMore();
        Drawable drawable= getResources().getDrawable(R.mipmap.common_icon_missing_qd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        missTv.setCompoundDrawables(null, drawable, null, null);
        missTv.setText(getString(R.string.common_data_empty));
        missTv.setVisibility(View.VISIBLE);
    }

    //清空异常提示
    protected void clearErrorEmpty(){
        // GONE also removes the text from the layout, so it takes no space.
        missTv.setVisibility(View.GONE);
    }

}
