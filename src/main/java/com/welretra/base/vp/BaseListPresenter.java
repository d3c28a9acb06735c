package com.welretra.base.vp;

/**
 * Paged presenter of the Java screens: refreshPage(), nextPage(), getMPage(), getMPageSize() and
 * setMTotal(int) come from the libcommon BaseListPresenter.
 */
public abstract class BaseListPresenter extends xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter {
}
