/*
 * Binds ShopType items to a category cell made of an icon and a label, with no click handling of
 * its own.
 */
package com.welretra.ygbh.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.welretra.ygbh.R;
import com.welretra.ygbh.model.ShopType;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperTextView;
import com.lorleza.superutils.glide.GlideUtil;

public class CategoryAdapter extends BaseAdapter<ShopType> {

     @Override
     public int getLayout(ShopType item, int position) {
          return R.layout.ygbh_item_category;
     }

     @Override
     public void onBindViewHolder(BaseViewHolder holder, ShopType item, int position) {
          final AppCompatImageView mIvImage = holder.findViewById(R.id.iv_Image);
          SuperTextView mTvText = holder.findViewById(R.id.tv_Text);
          // The image field is untyped: an Integer is treated as a drawable resource id and set
          // directly, and any other value is handed to GlideUtil to load.
          if (item.getImg() instanceof Integer) {
               mIvImage.setImageResource((Integer) item.getImg());
          } else {
               GlideUtil.loadImg(mIvImage, item.getImg(), false);
          }

          // A null label skips setText, leaving the cell's current text in place.
          if (item.getText() != null) {
               mTvText.setText(item.getText());
          }
     }

     @Override
     public void listener(BaseViewHolder holder, ShopType item, int position) {

     }

}
