/*
 * Adapter for a row of CategoryTab items where one index is marked selected, starting at 0 so the
 * first tab is highlighted before any click. Each bind colours the text dark or light and shows
 * either the tab's selected or its unselected image. That image is either a drawable resource id
 * or a value handed to GlideUtil to load. A click always selects the tapped tab, redraws every row
 * and then tells the optional listener.
 */
package com.welretra.dscj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welretra.dscj.R;
import com.welretra.dscj.model.CategoryTab;
import com.lorleza.superui.SuperUIManager;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superutils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter<CategoryTab> {
    private OnSelectListener onSelectListener;
    /**
     * Defaults to 0, so position 0 is drawn as selected; a value outside the list marks no tab.
     */
    private int select;

    /**
     * Dimension resources read from the application context and truncated to int pixels when the
     * adapter is constructed.
     */
    private int _8sdp = (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._8sdp);
    private int _10sdp = (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._10sdp);

    public CategoryAdapter() {
        this(new ArrayList<>());
    }

    public CategoryAdapter(List<CategoryTab> beanList) {
        super(beanList);
    }

    @Override
    public int getLayout(CategoryTab bean, int viewType) {
        return R.layout.dscj_item_category;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, CategoryTab bean, int position) {
        LinearLayout mLlRootView = viewHolder.findViewById(R.id.ll_RootView);
        AppCompatImageView mIvImage = viewHolder.findViewById(R.id.iv_Image);
        TextView mTvText = viewHolder.findViewById(R.id.tv_Text);

        if (bean.getText() != null) {
            mTvText.setText(bean.getText());
        }

        if (position == select) {
            mTvText.setTextColor(ContextCompat.getColor(getContext(), R.color.base_black_dark));
            // An Integer is taken as a drawable resource id; any other value goes to
            // GlideUtil.loadImg instead.
            if (bean.getSelectedImg() instanceof Integer) {
                mIvImage.setImageResource((int) bean.getSelectedImg());
            } else {
                GlideUtil.loadImg(mIvImage, bean.getSelectedImg(), false);
            }
        } else {
            mTvText.setTextColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
            if (bean.getUnSelectedImg() instanceof Integer) {
                mIvImage.setImageResource((int) bean.getUnSelectedImg());
            } else {
                GlideUtil.loadImg(mIvImage, bean.getUnSelectedImg(), false);
            }
        }
    }

    @Override
    public void listener(BaseViewHolder viewHolder, CategoryTab bean, int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no toggle here: tapping the tab that is already selected keeps it
                // selected and still fires onSelect.
                setSelect(position);
                if (onSelectListener != null) onSelectListener.onSelect(v, bean, position);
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


    public interface OnSelectListener {
        void onSelect(View v, CategoryTab bean, int position);
    }
}
