package com.welretra.base.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * Flyco CommonTabLayout whose tabs are TabEntityX, each as wide as its share of the weights.
 */
public class TabLayoutX extends CommonTabLayout {

    public TabLayoutX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param tabEntitys the TabEntityX list (raw, as it overrides Flyco's CustomTabEntity list)
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setTabData(ArrayList tabEntitys) {
        // Tabs are built by super.setTabData first; only then are their layout params replaced.
        // Tab view i takes the weight of list entry i, so every entry must be a TabEntityX.
        super.setTabData(tabEntitys);
        // Flyco keeps its tabs in the LinearLayout that is its first child.
        ViewGroup tabsContainer = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            float weight = ((TabEntityX) tabEntitys.get(i)).getWeight();
            // A width of 0 with a weight gives each tab its share of the row. For example, weights
            // 1, 2 and 1 give 25%, 50% and 25%.
            tabsContainer.getChildAt(i).setLayoutParams(
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        }
    }
}
