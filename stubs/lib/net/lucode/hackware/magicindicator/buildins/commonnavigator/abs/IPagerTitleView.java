// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served by any registry):
// a tab title that the CommonNavigator tells when it is selected, deselected, left or entered while paging.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** @param leavePercent 0 (still fully this page) .. 1 (fully left) */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** @param enterPercent 0 (not yet entered) .. 1 (fully entered) */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
