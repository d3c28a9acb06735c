package com.welretra.base.impl;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that calls onLoadMore when a scroll towards the end stops at the end of the
 * list.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener implements OnLoadMoreListener {

    /**
     * Whether the last scroll went towards the end of the list.
     */
    private boolean isScrollingToEnd;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the last onScrolled delta counts. Any positive dx or dy means towards the end.
        isScrollingToEnd = dy > 0 || dx > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollingToEnd
                && !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1)) {
            // The flag is reset so a later idle without a new scroll does not load again.
            isScrollingToEnd = false;
            onLoadMore();
        }
    }
}
