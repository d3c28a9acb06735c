/*
 * Adapter for a list of address rows that allows at most one selected row at a time, tracked by
 * its index in select, where -1 means none. On bind, the selected row shows the iv_Lab image and a
 * yellow fill, and every other row hides the image and gets a grey fill. A click toggles the
 * tapped row and reports onSelect or onUnSelect to an optional listener. Any change to the
 * selection redraws the whole list.
 */
package com.welretra.dscj.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.welretra.dscj.R;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public class AddressAdapter<T> extends BaseAdapter<T> {
    private OnSelectListener onSelectListener;
    /**
     * Index of the selected row; the start value -1 matches no position, so no row is marked.
     */
    private int select = -1;

    @Override
    public int getLayout(T bean, int viewType) {
        return R.layout.dscj_item_address;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, T bean, int position) {
        SuperTextView mTvText = viewHolder.findViewById(R.id.tv_Text);
        ImageView mIvLab = viewHolder.findViewById(R.id.iv_Lab);

        // Only String items get text; for other item types the row keeps whatever text its view
        // already had.
        if (bean instanceof String) {
            mTvText.setText((String) bean);
        }

        if (position == select) {
            mIvLab.setVisibility(View.VISIBLE);
            mTvText.setSolidColorState(Color.parseColor("#FFF8B5"));
        } else {
            mIvLab.setVisibility(View.GONE);
            mTvText.setSolidColorState(Color.parseColor("#F2F3F2"));
        }
    }

    @Override
    public void listener(BaseViewHolder viewHolder, T bean, int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView mIvLab = viewHolder.findViewById(R.id.iv_Lab);
                // The image's visibility stands for the row's state. If it is hidden, the row is
                // unselected and the click selects it: tapping row 2 sets select to 2, and tapping
                // it again sets select back to -1.
                if (mIvLab.getVisibility() == View.GONE) {
                    setSelect(position);
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(v, bean, position);
                    }
                } else {
                    setSelect(-1);
                    if (onSelectListener != null) {
                        onSelectListener.onUnSelect(v, bean, position);
                    }
                }
            }
        });
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    public interface OnSelectListener<T> {
        void onSelect(View v, T bean, int position);

        void onUnSelect(View v, T bean, int position);
    }
}
