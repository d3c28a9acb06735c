/*
 * Builds a vertical menu with one tappable row for each MineItem constant, each row showing the
 * item's image, name and a badge view. Rows are added in enum order through addItem, with a thin
 * inset divider under every row except the last. Each row's badge is kept in a map so showBadge
 * can toggle it later. Once the rows exist, listener() gives each one a click handler that reports
 * the row's MineItem and index to the current OnCustomContentListener.
 */
package com.welretra.middle.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welretra.middle.R;
import com.welretra.middle.enums.MineItem;
import com.blankj.utilcode.util.SizeUtils;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

import java.util.HashMap;

public class MineListView extends LinearLayout {

    /**
     * Holds one entry per MineItem added. Adding the same item again replaces its badge reference
     * with the newer row's badge.
     */
    private HashMap<MineItem, TextView> mBadgeMap = new HashMap<>();

    public MineListView(Context context) {
        super(context);
        initView();
        initData();
        listener();
    }

    public void showBadge(MineItem mineItem, boolean display) {
        TextView textView = mBadgeMap.get(mineItem);
        // Items that were never added have no badge and are ignored.
        if (textView == null) return;

        // GONE is used rather than INVISIBLE, so a hidden badge takes up no space.
        textView.setVisibility(display ? VISIBLE : GONE);
    }

    /**
     * Field initializers run before the constructor body, so this inset is already set when
     * initData calls addItem.
     */
    private int _12sdp = getContext().getResources().getDimensionPixelSize(R.dimen._12sdp);

    private void initView() {
        setOrientation(VERTICAL);
    }

    private void initData() {

        MineItem[] values = MineItem.values();
        for (int index = 0; index < values.length; index++) {
            // For example, with four items the first three get dividers and the last gets none.
            if (index < values.length - 1) {
                addItem(values[index], true);
            } else {
                addItem(values[index], false);
            }
        }
    }

    private void listener() {
        // Only rows that exist at this point get click handlers. Rows added later through addItem
        // do not.
        for (int i = 0; i < getChildCount(); i++) {
            final View childAt = getChildAt(i);
            final int position = i;
            childAt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCustomContentListener != null) {
                        // The row's tag, set in addItem, carries its MineItem. position is the
                        // child index, which equals enum order for the rows added by initData.
                        MineItem mineItem = (MineItem) childAt.getTag();
                        onCustomContentListener.onClickItem(v, mineItem, position);
                    }
                }
            });
        }

    }

    public void addItem(MineItem mineItem, boolean isAddDivider) {

        SuperRippleLinearLayout linearLayout = new SuperRippleLinearLayout(getContext());
        linearLayout.setTag(mineItem);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setRadius(0);
        linearLayout.setRipple(ContextCompat.getColor(getContext(), R.color.base_gray_dark));
        linearLayout.buid(false);
        View inflate = View.inflate(getContext(), R.layout.middle_mine_list_ayout, null);
        ImageView mIvImage = (ImageView) inflate.findViewById(R.id.iv_Image);
        TextView mTvTitle = (TextView) inflate.findViewById(R.id.tv_Title);
        TextView mBadge = (TextView) inflate.findViewById(R.id.iv_badge);
        mBadgeMap.put(mineItem, mBadge);
        mIvImage.setImageResource(mineItem.getImg());
        // Without a name, the title keeps the text from the inflated layout.
        if (mineItem.getName() != null) {
            mTvTitle.setText(mineItem.getName());
        }
        linearLayout.addView(inflate);

        if (isAddDivider) {
            View divider = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f));
            layoutParams.leftMargin = _12sdp;
            layoutParams.rightMargin = _12sdp;
            divider.setLayoutParams(layoutParams);
            divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_gray_line_light));
            // Index 1 places the divider directly below the inflated row content.
            linearLayout.addView(divider, 1);
        }
        addView(linearLayout, getChildCount());
    }


    //    ------------监听器 Listener ---------------
    public interface OnCustomContentListener {
        void onClickItem(View view, MineItem mineItem, int index);
    }

    private OnCustomContentListener onCustomContentListener;

    public void setOnCustomContentListener(
            OnCustomContentListener onCustomContentListener) {
        this.onCustomContentListener = onCustomContentListener;
    }

}
