/*
 * Binds message list entries to rows that show their content and a shortened create time. The
 * adapter is generic, but every bound item must be a MyMessageListRes.
 */
package com.welretra.middle.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.welretra.middle.R;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

import xyz.zenrino.libnet.http.bean.mine.MyMessageListRes;

public class MessageNotificationDetailsListAdapter<T> extends WaterRippleAdapter<T> {
    @Override
    public int getLayout(T bean, int position) {
        return R.layout.middle_item_message_notification_details_list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T data, int position) {
        // The unchecked cast throws ClassCastException for any item that is not a
        // MyMessageListRes.
        MyMessageListRes bean = (MyMessageListRes) data;
        AppCompatTextView mTvText = (AppCompatTextView) holder.findViewById(R.id.tv_Text);
        AppCompatTextView mTvTime = (AppCompatTextView) holder.findViewById(R.id.tv_Time);

        // Content is set as is, with no null check.
        mTvText.setText(bean.getContent());

        String time = null;

        // Strings longer than 9 characters ("yyyy-MM-dd HH:mm:ss") show their month and day (MM-dd). Shorter
        // strings are shown whole. A null create time throws.
        if (bean.getCreateTime().length() > 9) {
            time = bean.getCreateTime().substring(5, 10);
        } else {
            time = bean.getCreateTime();
        }

        mTvTime.setText(time);

    }

    @Override
    public void listener(BaseViewHolder holder, T bean, int position) {

    }
}
