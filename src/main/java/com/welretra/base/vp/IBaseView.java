package com.welretra.base.vp;

/**
 * View of a presenter that tells the screen when a request has ended.
 */
public interface IBaseView extends xyz.zenrino.libcommon.base.mvp.modules.IBaseView {

    /**
     * 请求结束
     */
    void onFinish();
}
