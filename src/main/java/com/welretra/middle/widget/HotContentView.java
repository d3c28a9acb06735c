/*
 * Builds a vertical stack of titled, horizontally scrolling lists, one for each HotCategory
 * constant, and routes data and clicks to them. The constructors chain to the three-argument form.
 * That form builds the sections and then attaches click listeners to the children it just added. A
 * LinkedHashMap keyed by category holds each section's adapter, so setData and addData reach the
 * right list, and its iteration order matches the child order. Clicks go to whichever
 * OnHotContentListener is set when the click happens, so the listener may be set after
 * construction.
 */
package com.welretra.middle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.middle.R;
import com.welretra.middle.adapter.HotContentAdapter;
import com.welretra.middle.enums.HotCategory;
import com.welretra.middle.model.HotContent;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotContentView extends LinearLayout {

    /**
     * Filled once in initView. A category not in the map, such as null, makes setData and addData
     * do nothing.
     */
    private Map<HotCategory, HotContentAdapter> adapterMap = new LinkedHashMap<>();
    private OnHotContentListener onHotContentListener;

    public HotContentView(Context context) {
        this(context, null);
    }

    public HotContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before listener(), which walks the children and adapters that initView
        // creates.
        initView();
        initData();
        listener();
    }


    private void initView() {
        setOrientation(VERTICAL);
        // Sections are appended in enum declaration order, so child i belongs to
        // HotCategory.values()[i].
        for (final HotCategory category : HotCategory.values()) {
            View inflate = View.inflate(getContext(), R.layout.middle_title_recyclerview_layout, null);
            TextView mTvTitle = (TextView) inflate.findViewById(R.id.tv_Title);
            RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            // The title is the enum constant's name() string, not a text resource.
            mTvTitle.setText(category.name());
            HotContentAdapter adapter = new HotContentAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Turned off so the horizontal rows do not take part in nested scrolling with an
            // enclosing scroll parent.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(adapter);
            addView(inflate, getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            adapterMap.put(category, adapter);
        }


    }

    private void initData() {
    }

    public void setData(HotCategory category, List<HotContent> list) {
        HotContentAdapter adapter = adapterMap.get(category);
        if (adapter != null) {
            // A null list empties the section rather than leaving the old items on screen.
            if (list != null) {
                adapter.replaceAll(list);
            } else {
                adapter.clear();
            }
        }
    }


    public void addData(HotCategory category, List<HotContent> list) {
        HotContentAdapter adapter = adapterMap.get(category);
        // Appends after the existing items. A null list leaves the section unchanged.
        if (adapter != null && list != null) {
            adapter.addItemsToLast(list);
        }
    }

    private void listener() {
        for (int i = 0; i < getChildCount(); i++) {
            final View childAt = getChildAt(i);
            // Each inflated section layout must contain ll_Mpre, because the lookup result is used
            // without a null check.
            childAt.findViewById(R.id.ll_Mpre).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked section's title TextView is looked up and passed on, so the
                    // receiver can read which title was tapped.
                    TextView mTvTitle = (TextView) childAt.findViewById(R.id.tv_Title);
                    if (onHotContentListener != null)
                        onHotContentListener.onClickTitle(mTvTitle);
                }
            });
        }
        for (final Map.Entry<HotCategory, HotContentAdapter> contentAdapterEntry : adapterMap.entrySet()) {
            // The map entry is captured so the callback can report which category the tapped item
            // came from.
            contentAdapterEntry.getValue().setOnItemClickListener(new ItemListener.OnItemClickListener<HotContent>() {
                @Override
                public void onItemClick(View view, HotContent item, int position) {
                    if (onHotContentListener != null)
                        onHotContentListener.onItemClick(view, contentAdapterEntry.getKey(), item, position);
                }
            });
        }
    }


    public void setOnHotContentListener(
            OnHotContentListener onHotContentListener) {
        this.onHotContentListener = onHotContentListener;
    }

    //    ------------监听器 Listener ---------------
    public interface OnHotContentListener {
        /**
         * item点击
         *
         * @param view     view
         * @param category 类型
         * @param item     item
         * @param position 位置
         */
        void onItemClick(View view, HotCategory category, HotContent item, int position);

        /**
         * 点击 标题
         *
         * @param view view
         */
        void onClickTitle(TextView view);
    }

}
