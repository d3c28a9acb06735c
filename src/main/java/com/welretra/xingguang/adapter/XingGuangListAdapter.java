/*
 * Binds every row to one layout, filling the image, title and text from fixed values plus the row
 * position rather than from the data item. getRealDataList and getRealItemCount drop the first
 * null entry before returning or counting.
 */
package com.welretra.xingguang.adapter;

import android.widget.TextView;

import com.welretra.base.adapter.BottonViewAdapter;
import com.welretra.base.utils.GlideUtil;
import com.welretra.xingguang.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Desc $星光大使列表适配器
 */
public class XingGuangListAdapter<T> extends BottonViewAdapter<T> {
    @Override
    public int getLayoutId(T data, int position) {
        return R.layout.xing_guang_item_list;
    }

    @Override
    public void onBindView(BaseViewHolder holder, T data, int position) {
        RadiusImageView ivImage = holder.findViewById(R.id.iv_Image);
        TextView tvTitle = holder.findViewById(R.id.tv_Title);
        TextView tvText = holder.findViewById(R.id.tv_Text);

        GlideUtil.loadImg(ivImage, "https://unsplash.it/600/300/?random");
        // The title carries the position, e.g. row 3 reads 测试标题-3.
        tvTitle.setText("测试标题-" + position);
        tvText.setText("\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9\u6d4b\u8bd5\u5185\u5bb9-" + position);
    }

    @Override
    public void setListener(BaseViewHolder holder, final T data, int position) {

    }



    /**
     * 获取真实的数据，排除底部的View
     */
    public List<T> getRealDataList() {
        List<T> dataList = getDataList();
        // Only the first null is removed: the loop breaks right after remove, which also avoids
        // skipping the element that shifts into index i. With [a, null, b] the result is [a, b]
        // and getRealItemCount returns 2; the removal acts on the list that getDataList returned.
        for(int i = 0; i < dataList.size(); i++) {
            T data = dataList.get(i);
            if(data == null) {
                dataList.remove(i);
                break;
            }
        }
        return dataList;
    }

    /**
     * 获取真实的Item数量，排除底部的View
     */
    public int getRealItemCount() {
        return getRealDataList().size();
    }
}
