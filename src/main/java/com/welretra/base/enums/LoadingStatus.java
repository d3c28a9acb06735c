package com.welretra.base.enums;

/**
 * <pre>
 *     desc   : 展示状态
 * </pre>
 */
public enum LoadingStatus {

    /**
     * 加载成功
     */
    Success(0),

    /**
     * 加载失败
     */
    Error(2),

    /**
     * 加载中
     */
    Loading(4),

    /**
     * 空布局
     */
    Empty(1),

    /**
     * 无网络
     */
    No_Network(3);

    /**
     * The status codes do not follow declaration order. For example, Empty is 1 while Error is 2,
     * so use getStatus rather than ordinal().
     */
    private int status;
    LoadingStatus(int status) {
        this.status = status;
    }
    public int getStatus(){
        return this.status;
    }
}
