package com.welretra.base.enums;

/**
 * <pre>
 *     desc   : 刷新过程的状态
 * </pre>
 */
public enum FinishStatus {

    /**
     * 下拉刷新
     */
    REFRESH,

    /**
     * 加载更多
     */
    LOAD_MORE,

    /**
     * 加载更多，没有数据的情况
     */
    LOAD_NO_MORE;
}
