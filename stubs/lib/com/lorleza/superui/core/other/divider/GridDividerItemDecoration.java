package com.lorleza.superui.core.other.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.lorleza.superui.core.other.divider.GridDividerItemDecoration (the superui
 * library, served by no registry). Spaces the cells of a grid: `space` at the left and right
 * edges of the grid, `divider` between columns and between rows, with every cell given the same
 * share of the width so the columns stay equally wide.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int divider;

    public GridDividerItemDecoration(int space, int divider) {
        this.space = space;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Each cell's left + right is the same share of the total horizontal spacing; the left
        // of column 0 is the edge space and each right + next left makes one divider.
        float share = (2f * space + (spanCount - 1) * divider) / spanCount;
        float left = space + column * (divider - share);
        outRect.set(Math.round(left), row > 0 ? divider : 0, Math.round(share - left), 0);
    }
}
