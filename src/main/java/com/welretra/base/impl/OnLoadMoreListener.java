/*
 * Single-method callback for fetching the next page of a list; BaseListFragment implements it.
 */
package com.welretra.base.impl;

public interface OnLoadMoreListener {
    void onLoadMore();
}
