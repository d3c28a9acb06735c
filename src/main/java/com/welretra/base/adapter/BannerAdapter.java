package com.welretra.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welretra.base.R;
import com.welretra.base.utils.GlideUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * A banner adapter whose pages each show one image. The constructor fixes the scale type, corner
 * radius and item padding that every page shares. createViewHolder applies the padding to each
 * item view and returns a holder that binds the image on each page. On bind, Integer data is shown
 * as a drawable resource and any other data goes through GlideUtil.
 */
public class BannerAdapter extends BaseBannerAdapter<Object, BaseViewHolder<Object>> {
    private ImageView.ScaleType scaleType;
    private int radius;
    private int itemViewPaddingLeft;
    private int itemViewPaddingRight;
    private int itemViewPaddingTop;
    private int itemViewPaddingBottom;

    public BannerAdapter(ImageView.ScaleType scaleType,int radius) {
        // This constructor gives every page zero padding.
        this(scaleType,radius,0,0,0,0);
    }

    public BannerAdapter(ImageView.ScaleType scaleType, int radius, int itemViewPaddingLeft, int itemViewPaddingRight, int itemViewPaddingTop, int itemViewPaddingBottom) {
        this.scaleType = scaleType;
        this.radius = radius;
        this.itemViewPaddingLeft = itemViewPaddingLeft;
        this.itemViewPaddingRight = itemViewPaddingRight;
        this.itemViewPaddingTop = itemViewPaddingTop;
        this.itemViewPaddingBottom = itemViewPaddingBottom;
    }

    @Override
    protected void onBind(BaseViewHolder holder, Object data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        // setPadding takes left, top, right, bottom, while the constructor takes left, right, top,
        // bottom, so the arguments are reordered here.
        itemView.setPadding(itemViewPaddingLeft,itemViewPaddingTop,itemViewPaddingRight,itemViewPaddingBottom);
        return new BaseViewHolder<Object>(itemView){
            @Override
            public void bindData(Object img, int position, int pageSize) {
                // The image view is looked up on every bind, not cached in the holder.
                QMUIRadiusImageView2 mIvImage = itemView.findViewById(R.id.iv_image);
                mIvImage.setScaleType(scaleType);
                mIvImage.setRadius(radius);
                // An Integer is treated as a resource id and set directly. For example, a boxed
                // drawable id goes to setImageResource, while a String URL falls through to
                // GlideUtil.
                if(img instanceof Integer){
                    mIvImage.setImageResource((Integer)img);
                }else {
                    GlideUtil.loadImg(mIvImage,img);
                }
            }
        };
    }

    /**
     * 获取Item View的布局id
     */
    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.base_item_banner_layout;
    }
}
