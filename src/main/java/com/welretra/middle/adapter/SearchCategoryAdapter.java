/*
 * Shows selectable category chips and keeps one selected index. Clicking a chip stores its
 * position through setSelect, which rebinds the whole list so the old and new chips swap colors.
 * The click is then reported to the registered OnSelectListener. onBindViewHolder reads select to
 * choose each chip's fill and text colors.
 */
package com.welretra.middle.adapter;

import android.graphics.Color;
import android.view.View;

import com.welretra.middle.R;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public class SearchCategoryAdapter<T> extends BaseAdapter<T> {
    /**
     * Index of the highlighted item. It starts at 0, so the first item is highlighted before any
     * click.
     */
    private int select;

    @Override
    public int getLayout(T bean, int position) {
        return R.layout.middle_item_search_category;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T data, int position) {
        SuperTextView mTvText = (SuperTextView) holder.findViewById(R.id.tv_Text);

        // Only String items set text. Items of other types leave the chip's text unchanged.
        if (data instanceof String) {
            mTvText.setText((String) data);
        }

        if (position == select) {
            mTvText.setSolidColorState(Color.parseColor("#FFF8B5"));
            mTvText.setTextColorState(Color.parseColor("#513F11"));
        } else {
            mTvText.setSolidColorState(Color.parseColor("#F2F3F2"));
            mTvText.setTextColorState(Color.parseColor("#252525"));
        }

    }

    @Override
    public void listener(BaseViewHolder holder, T bean, int position) {

        // The click handler captures the bean and position given at bind time.
        holder.findViewById(R.id.tv_Text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection is updated before the listener runs, so getSelect inside onSelect
                // already returns the clicked position.
                setSelect(position);


                if (onSelectListener != null) {
                    onSelectListener.onSelect(v, bean, position);
                }

            }
        });

    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds every row, because both the previously selected row and the new one change
        // colors.
        notifyDataSetChanged();
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener<T> {
        void onSelect(View view, T bean, int position);
    }
}
