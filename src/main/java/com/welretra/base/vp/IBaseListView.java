package com.welretra.base.vp;

import com.welretra.base.enums.FinishStatus;

/**
 * View of a paged presenter: onFinish tells which request ended (refresh, load more, or load more
 * with no more data).
 */
public interface IBaseListView extends xyz.zenrino.libcommon.base.mvp.modules.IBaseListView {

    /**
     * This is called once per ended request, with the kind of request.
     */
    void onFinish(FinishStatus status);
}
