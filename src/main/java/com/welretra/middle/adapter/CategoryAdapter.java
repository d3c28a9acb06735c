/*
 * Binds ImgText items into middle_item_category rows, each showing one image and an optional
 * caption, and attaches no click handling of its own.
 */
package com.welretra.middle.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.welretra.base.model.ImgText;
import com.welretra.middle.R;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperTextView;
import com.lorleza.superutils.glide.GlideUtil;

public class CategoryAdapter extends BaseAdapter<ImgText> {
    @Override
    public int getLayout(ImgText bean, int position) {
        return R.layout.middle_item_category;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ImgText bean, int position) {
        AppCompatImageView mIvImage = (AppCompatImageView) holder.findViewById(R.id.iv_Image);
        SuperTextView mTvText = (SuperTextView) holder.findViewById(R.id.tv_Text);

        // An Integer image is used as a drawable resource ID. Any other value, null included, is
        // passed to GlideUtil.loadImg with false as its third argument.
        if (bean.getImg() instanceof Integer) {
            mIvImage.setImageResource((Integer) bean.getImg());
        } else {
            GlideUtil.loadImg(mIvImage, bean.getImg(), false);
        }

        // A null text leaves whatever text the view already holds.
        if (bean.getText() != null) {
            mTvText.setText(bean.getText());
        }

    }

    /**
     * Left empty, so rows have no item listeners.
     */
    @Override
    public void listener(BaseViewHolder holder, ImgText bean, int position) {

    }
}
