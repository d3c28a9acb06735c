/*
 * Shows HotContent items as cards of equal image size, each with a caption and, for one category,
 * a label. The constructor computes the image width and height once from the screen width.
 * onCreateViewHolder applies that size to each new holder's image. onBindViewHolder then fills the
 * image, label and text, and pads the root of the first card once. Ripple views wrap their
 * content, and no item listeners are attached.
 */
package com.welretra.middle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welretra.base.utils.GlideUtil;
import com.welretra.middle.R;
import com.welretra.middle.enums.HotCategory;
import com.welretra.middle.model.HotContent;
import com.lorleza.superui.SuperUIManager;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superutils.ViewSeting;

import java.util.ArrayList;
import java.util.List;

public class HotContentAdapter extends WaterRippleAdapter<HotContent> {
    /**
     * Card image width in pixels: the screen width divided by 3.7 and truncated, set by initImgWH.
     */
    private int imgW;
    private int imgH;
    /**
     * _8sdp and _4sdp hold pixel sizes read from dimension resources. They are used as the left
     * and right padding of the first card.
     */
    private int _8sdp;
    private int _4sdp;

    public HotContentAdapter() {
        this(new ArrayList<>());
        initImgWH();
    }

    public HotContentAdapter(List<HotContent> beanList) {
        super(beanList);
        initImgWH();
        _8sdp = (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._8sdp);
        _4sdp = (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._4sdp);
    }

    private void initImgWH() {
        // Example: a screen 1080 pixels wide gives imgW = (int)(1080 / 3.7) = 291 and imgH =
        // (int)(291 * 1.34) = 389.
        imgW = (int) (ViewSeting.getScreenWidth() / 3.7f);
        imgH = (int) (imgW * 1.34f);
    }

    @Override
    public int getRippleViewWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getRippleViewheight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayout(HotContent bean, int position) {
        return R.layout.middle_item_home;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The size is set here, once per created holder, rather than on every bind. It depends on
        // the super call having already inflated the layout that holds iv_Image.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        ImageView mIvImage = (ImageView) holder.findViewById(R.id.iv_Image);
        ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();

        layoutParams.width = imgW;
        layoutParams.height = imgH;

        mIvImage.setLayoutParams(layoutParams);

        return holder;
    }
    /**
     * Set on the first bind of position 0 and never cleared, so the padding below is applied at
     * most once per adapter instance.
     */
    private boolean isIntOne;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HotContent bean, int position) {
        ConstraintLayout mLlRoot = (ConstraintLayout) holder.findViewById(R.id.ll_Root);
        ImageView mIvImage = (ImageView) holder.findViewById(R.id.iv_Image);
        TextView mTvLab = (TextView) holder.findViewById(R.id.tv_Lab);
        TextView mTvText = (TextView) holder.findViewById(R.id.tv_Text);

        if(position==0 && !isIntOne){
            isIntOne=!isIntOne;
            mLlRoot.setPadding(_8sdp,0,_4sdp,0);
        }

        // A null image skips loading and leaves whatever the view already shows.
        if (bean.getImg() != null) {
            GlideUtil.loadImg(mIvImage, bean.getImg());
        }

        // Only HotCategory.精彩赛事 items show the label, and its text is set only when non-null. All
        // other items hide it with GONE so it takes no space.
        if (bean.getType() == HotCategory.精彩赛事) {
            mTvLab.setVisibility(View.VISIBLE);

            if (bean.getLabText() != null) {
                mTvLab.setText(bean.getLabText());
            }

        } else {
            mTvLab.setVisibility(View.GONE);
        }

        if (bean.getText() != null) {
            mTvText.setText(bean.getText());
        }

    }

    @Override
    public void listener(BaseViewHolder holder, HotContent bean, int position) {

    }
}
