/*
 * Binds MessageNotificationFirst entries to rows with an icon, an optional badge, a title, a text
 * and a shortened time. isShowBadge decides per item whether the badge is shown or removed. The
 * icon is either a drawable resource or an image loaded through GlideUtil. No item listeners are
 * attached.
 */
package com.welretra.middle.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welretra.middle.R;
import com.welretra.middle.model.MessageNotificationFirst;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperTextView;
import com.lorleza.superutils.glide.GlideUtil;

public class MessageNotificationFirstAdapter extends WaterRippleAdapter<MessageNotificationFirst> {
    @Override
    public int getLayout(MessageNotificationFirst bean, int position) {
        return R.layout.middle_item_message_notification_first;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MessageNotificationFirst bean, int position) {

        AppCompatImageView mIvImage = (AppCompatImageView) holder.findViewById(R.id.iv_Image);
        SuperTextView mTvBadge = (SuperTextView) holder.findViewById(R.id.tv_Badge);
        AppCompatTextView mTvTitle = (AppCompatTextView) holder.findViewById(R.id.tv_Title);
        AppCompatTextView mTvText = (AppCompatTextView) holder.findViewById(R.id.tv_Text);
        AppCompatTextView mTvTime = (AppCompatTextView) holder.findViewById(R.id.tv_Time);

        // Visibility is set on every bind in both directions, so a reused row shows a badge only
        // when the current item asks for one.
        mTvBadge.setVisibility(bean.isShowBadge() ? View.VISIBLE : View.GONE);

        // An Integer image is used as a drawable resource ID. Anything else, null included, is
        // passed to GlideUtil.loadImg with false as its third argument.
        if (bean.getImg() instanceof Integer) {
            mIvImage.setImageResource((Integer) bean.getImg());
        } else {
            GlideUtil.loadImg(mIvImage, bean.getImg(), false);
        }

        // A null title or text leaves the view's current content unchanged.
        if (bean.getTitle() != null) {
            mTvTitle.setText(bean.getTitle());
        }

        if (bean.getText() != null) {
            mTvText.setText(bean.getText());
        }

        String time = null;

        // Times longer than 9 characters ("yyyy-MM-dd HH:mm:ss") show their month and day (MM-dd). Times of 9
        // or fewer characters are shown whole. A null time throws NullPointerException.
        if (bean.getTime().length() > 9) {
            time = bean.getTime().substring(5, 10);
        } else {
            time = bean.getTime();
        }

        mTvTime.setText(time);

    }

    @Override
    public void listener(BaseViewHolder holder, MessageNotificationFirst bean, int position) {

    }
}
