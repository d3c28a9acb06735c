/*
 * Binds each ActivitiesCourseBean to a product row of cover image, title and price. The row layout
 * is fixed, and no click handling is attached.
 */
package com.welretra.ygbh.adapter;

import android.widget.TextView;

import com.welretra.base.utils.GlideUtil;
import com.welretra.ygbh.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;

public class AllProductsAdapter extends WaterRippleAdapter<ActivitiesCourseBean> {

     @Override
     public int getLayout(ActivitiesCourseBean item, int position) {
          return R.layout.ygbh_item_products;
     }

     @Override
     public void onBindViewHolder(BaseViewHolder holder, final ActivitiesCourseBean item, int position) {
          final QMUIRadiusImageView mIvImage = holder.findViewById(R.id.iv_Image);
          TextView mTvText = holder.findViewById(R.id.tv_Text);
          TextView mTvMoney = holder.findViewById(R.id.tv_Money);

          // The cover load is posted to the image view's queue, so Glide runs later on the UI
          // thread rather than inside this bind call.
          mIvImage.post(new Runnable() {
               @Override
               public void run() {
                    GlideUtil.loadImg(mIvImage, item.getCover());
               }
          });

          // A null title or price skips setText, so the view keeps whatever text it already shows.
          if (item.getTitle() != null) {
               mTvText.setText(item.getTitle());
          }
          if (item.getPrice() != null) {
               mTvMoney.setText(item.getPrice());
          }
     }

     @Override
     public void listener(BaseViewHolder holder, ActivitiesCourseBean item, int position) {

     }

}
