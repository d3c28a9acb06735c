/*
 * Binds OrderInfo items to the rows of the place-order list, showing each product's image, title,
 * price and quantity. It can start empty or from a given list.
 */
package com.welretra.ygbh.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welretra.ygbh.R;
import com.welretra.ygbh.model.OrderInfo;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superutils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderAdapter extends WaterRippleAdapter<OrderInfo> {

     /**
      * The no-argument form starts from an empty ArrayList instead of no list at all.
      */
     public PlaceOrderAdapter() {
          this(new ArrayList<OrderInfo>());
     }

     public PlaceOrderAdapter(List<OrderInfo> beanList) {
          super(beanList);
     }

     @Override
     public int getLayout(OrderInfo item, int position) {
          return R.layout.ygbh_item_place_order;
     }

     @Override
     public void onBindViewHolder(BaseViewHolder holder, final OrderInfo item, int position) {
          final ImageView mIvImage = holder.findViewById(R.id.iv_Image);
          TextView mTvTitle = holder.findViewById(R.id.tv_Title);
          TextView mTvPrice = holder.findViewById(R.id.tv_Price);
          TextView mTvNum = holder.findViewById(R.id.tv_Num);

          // The same common_icon_qs drawable is passed for both drawable arguments of the image
          // load.
          Drawable drawable = ContextCompat.getDrawable(getContext(),R.mipmap.common_icon_qs);
          GlideUtil.loadImg(mIvImage, item.getImg(), true,drawable,drawable);
          if (item.getTitle() != null) {
               mTvTitle.setText(item.getTitle());
          }
          if (item.getPrice() != null) {
               // Price gets a ￥ prefix and quantity an x prefix, so price 12.5 and num 3 show as
               // ￥12.5 and x3; the quantity is written even when it is 0.
               mTvPrice.setText("￥" + item.getPrice());
          }
          mTvNum.setText("x" + item.getNum());
     }

     @Override
     public void listener(BaseViewHolder holder, OrderInfo item, int position) {

     }

}
