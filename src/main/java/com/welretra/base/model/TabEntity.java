/*
 * Mutable data holder for one tab. It stores the title, the selected and unselected icon resource
 * ids, and a width weight, and returns them through the TabEntityX getters. The shorter
 * constructors delegate to the four-argument one and fill any missing values with defaults.
 */
package com.welretra.base.model;

import com.welretra.base.widget.tablayout.TabEntityX;

public class TabEntity implements TabEntityX {
    public String title;
    public int selectedIcon; //默认选中图标
    public int unSelectedIcon; //默认未选中图标
    /**
     * Defaults to 1.0f, which also applies to the no-argument constructor.
     */
    public float weight = 1.0f; //宽度

    public TabEntity() {
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, float weight) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.weight = weight;
    }

    /**
     * Icons default to 0 and weight to 1.0f.
     */
    public TabEntity(String title) {
        this(title, 0, 0, 1.0f);
    }

    public TabEntity(String title, float weight) {
        this(title, 0, 0, weight);
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this(title, selectedIcon, unSelectedIcon, 1.0f);
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "TabEntity{" +
                "title='" + title + '\'' +
                ", selectedIcon=" + selectedIcon +
                ", unSelectedIcon=" + unSelectedIcon +
                ", weight=" + weight +
                '}';
    }
}
