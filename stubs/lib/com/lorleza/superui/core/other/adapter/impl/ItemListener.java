package com.lorleza.superui.core.other.adapter.impl;

import android.view.View;

/**
 * Stand-in for com.lorleza.superui.core.other.adapter.impl.ItemListener (the superui library,
 * served by no registry): the listener types of the superui adapters.
 */
public interface ItemListener {

    /**
     * A tap on a row: the row's view, its item and its position.
     */
    interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
