/*
 * A compound LinearLayout that shows a title above a three-column grid of ActivitiesCourseBean
 * items. init inflates the layout, then sets up the RecyclerView and its adapter, and then
 * registers the click listener. listener depends on the adapter created in initData, so that order
 * must be kept. Tapping an item navigates through ARouter to a detail route, passing the item's
 * id.
 */
package com.welretra.ygbh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.ygbh.R;
import com.welretra.ygbh.adapter.AllProductsAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;
import com.lorleza.superui.core.other.divider.GridDividerItemDecoration;

import java.util.List;

import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;

public class AllProductsView extends LinearLayout {

    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    private AllProductsAdapter allProductsAdapter;

    public AllProductsView(Context context) {
        super(context);
        init();
    }

    public AllProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AllProductsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
        initData();
        listener();
    }

    private void initView() {
        inflate(getContext(), R.layout.ygbh_title_recyclerview_layout, this);
        mTvTitle = findViewById(R.id.tv_Title);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    private void initData() {
        // Three columns per row. Over-scroll is turned off and nested scrolling is disabled, so
        // the grid moves with an enclosing scroll container instead of scrolling on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecyclerView.setNestedScrollingEnabled(false);
        allProductsAdapter = new AllProductsAdapter();
        mRecyclerView.setAdapter(allProductsAdapter);
    }

    private void listener() {
        allProductsAdapter.setOnItemClickListener(new ItemListener.OnItemClickListener<ActivitiesCourseBean>() {
            @Override
            public void onItemClick(View v, ActivitiesCourseBean item, int position) {
                // Builds the route /ygbh/detail/aty and passes item.getId() under the key
                // detail_id.
                ARouter.getInstance()
                        .build("/ygbh/detail/aty")
                        .withString("detail_id",
                                item.getId())
                        .navigation();
            }
        });
    }

    public void setData(List<ActivitiesCourseBean> data) {
        // Each call replaces the grid's whole contents with the given list instead of appending to
        // it.
        allProductsAdapter.replaceAll(data);
    }

    private RecyclerView.ItemDecoration getGridDividerItemDecoration() {
        int _space = (int) getContext().getResources().getDimension(R.dimen._15sdp);
        int _divider = (int) getContext().getResources().getDimension(R.dimen._7sdp);
        return new GridDividerItemDecoration(_space, _divider);
    }
}
