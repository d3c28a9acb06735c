package com.welretra.base.adapter;

import android.widget.TextView;

import com.welretra.base.R;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superutils.manager.SuperUtilsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter that marks a footer row with a null entry at the end of its data list. getLayout,
 * onBindViewHolder and listener send null items to footer handling and non-null items to the
 * subclass methods. setEnableBottonView adds or removes that null entry. The text, colour and
 * padding setters store values and, when a footer is present, ask the adapter to rebind the last
 * two positions.
 */
public abstract class BottonViewAdapter<T> extends WaterRippleAdapter<T> {
    //底部view的布局id
    private int bottonViewId;
    private String bottonText;
    private int bottonTextColor;
    private int bottonTextPaddingLeft;
    private int bottonTextPaddingTop;
    private int bottonTextPaddingRight;
    private int bottonTextPaddingBottom;


    public BottonViewAdapter() {
        this(0);
    }

    public BottonViewAdapter(int bottonViewId) {
        this(new ArrayList<>(),bottonViewId);
    }

    public BottonViewAdapter(List<T> beanList,int bottonViewId) {
        super(beanList);
        this.bottonViewId = bottonViewId;

        // Top and bottom padding start at 20sdp, read through the application's resources. Left
        // and right padding start at 0.
        bottonTextPaddingTop = bottonTextPaddingBottom = (int)SuperUtilsManager.getApplication().getResources().getDimension(R.dimen._20sdp);
    }

    @Override
    public int getLayout(T item,int position) {
        // A null item is the footer row.
        if(item == null){
            if(bottonViewId != 0){
                return bottonViewId;
            }
            return R.layout.base_item_botton_view_layout;
        }else {
            return getLayoutId(item,position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, T item, int position) {
        if(item == null){
            // Only the built-in footer layout is filled in here; a custom bottonViewId layout is
            // not bound at all.
            if(viewHolder.getLayoutId() == R.layout.base_item_botton_view_layout){
                TextView tv_Text = viewHolder.findViewById(R.id.tv_Text);
                // A null text or a colour of 0 leaves the layout's own value, so a colour of 0
                // can't be applied through the setter.
                if(bottonText != null){
                    tv_Text.setText(bottonText);
                }
                if(bottonTextColor != 0){
                    tv_Text.setTextColor(bottonTextColor);
                }
                tv_Text.setPadding(bottonTextPaddingLeft,bottonTextPaddingTop,bottonTextPaddingRight,bottonTextPaddingBottom);
            }
        }else {
            onBindView(viewHolder,item,position);
        }
    }

    @Override
    public void listener(BaseViewHolder viewHolder, T item, int position) {
        if(item == null){
            // The footer row gets no click action, and any listener already on its view is
            // cleared.
            viewHolder.itemView.setOnClickListener(null);
        }else {
            setListener(viewHolder, item, position);
        }
    }

    public abstract int getLayoutId(T item,int position);

    public abstract void onBindView(BaseViewHolder viewHolder,T item,int position);

    public abstract void setListener(BaseViewHolder viewHolder,T item,int position);

    /**
     * 设置是否展示底部view
     * @param enable true 展示，false 隐藏
     */
    public void setEnableBottonView(boolean enable){
        if(enable){
            // A footer is added only to a non-empty list whose last item isn't already null, so
            // there is never a second one. For example, with size 3 a null is added at index 3 and
            // position 3 is reported as inserted.
            if(getDataList().size() > 0 && getDataList().get(getDataList().size() - 1) != null){
                getDataList().add(null);
                notifyItemInserted(getDataList().size() - 1);
            }
        }else {
            if(getDataList().size() > 0 && getDataList().get(getDataList().size() - 1) == null){
                // After the removal the new size equals the removed index. For example, size 4
                // becomes 3, and position 3 is reported as removed.
                getDataList().remove(getDataList().size() - 1);
                notifyItemRemoved(getDataList().size());
            }
        }
    }

    public void setBottonText(String bottonText){
        this.bottonText = bottonText;
        if(getDataList().size() > 0 && getDataList().get(getDataList().size() - 1) == null){
            // The footer and the row before it are rebound. For example, with size 5 the range
            // covers positions 3 and 4.
            notifyItemRangeChanged(getDataList().size() - 2,2);
        }
    }

    public void setBottonTextColor(int bottonTextColor){
        this.bottonTextColor = bottonTextColor;
        if(getDataList().size() > 0 && getDataList().get(getDataList().size() - 1) == null){
            notifyItemRangeChanged(getDataList().size() - 2,2);
        }
    }

    public void setBottonPadding(int paddingLeft,int paddingTop,int paddingRight,int paddingBottom){
        // All four values are replaced, including the 20sdp defaults for top and bottom.
        bottonTextPaddingTop = paddingTop;
        bottonTextPaddingBottom = paddingBottom;
        bottonTextPaddingLeft = paddingLeft;
        bottonTextPaddingRight = paddingRight;
        if(getDataList().size() > 0 && getDataList().get(getDataList().size() - 1) == null){
            notifyItemRangeChanged(getDataList().size() - 2,2);
        }
    }
}
