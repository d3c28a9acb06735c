/*
 * The same list setup as the plain bar list screen, built on the search-bar base activity and its
 * layout. It uses a linear layout, a divider drawn from the _8sdp value with 12sdp side margins,
 * refresh and load-more on, and overscroll off. initView either hosts the fragment from
 * getListFragment or inflates a SmartRefreshLayout and a RecyclerView into the container. It has
 * no missing-data view or result helpers.
 */
package com.welretra.base.activity.simple;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.R;
import com.welretra.base.activity.base.bar.barrefreshlist.BaseSearchBarListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superui.core.other.divider.HorizontalDividerItemDecoration;

public abstract class SearchBarSmartRefreshListActivity extends BaseSearchBarListActivity {
    private LinearLayout mLlContainer;

    @Override
    public RecyclerView getRecyclerView() {
        // This returns null when a list fragment is hosted instead, because the field is only
        // assigned in the inflate branch.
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
        // The _8sdp value is used as is, without a resource lookup.
        paint.setStrokeWidth(_8sdp);//设置divider的高度，_margin值是分割线与左右的间距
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
        return R.layout.base_searchbar_smartrefresh_list_activity;
    }

    @Override
    public void initView() {
        super.initView();

        mLlContainer = findViewById(R.id.ll_Container);
        Fragment fragment = getListFragment();
        if(fragment != null){
            // The fragment is placed in ll_Container, and the RecyclerView and SmartRefreshLayout
            // fields are left null.
            showFragment(R.id.ll_Container,fragment);
        } else {
            // inflate 传入父布局时已自动添加到 mLlContainer
            View.inflate(getContext(), R.layout.base_smartrefresh_recyclerview,mLlContainer);

            // These lookups search the whole activity, so the ids must not also appear in the
            // search-bar layout.
            mRecyclerView = findViewById(R.id.recyclerView);
            mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        }
    }

    //获取子列表fragment
    public abstract Fragment getListFragment();

}
