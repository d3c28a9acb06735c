/*
 * Describes one tab: its title, icons for the selected and unselected states, and its weight.
 */
package com.lorleza.superui.core.widget.tablayout.commontablayout;

public interface CommonTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    /**
     * 权重
     */
    float getWeight();
}
