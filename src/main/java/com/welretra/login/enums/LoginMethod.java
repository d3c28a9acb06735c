package com.welretra.login.enums;

/**
 * 登录方式
 */

public enum LoginMethod {
    /**
     * Three ways a user can sign in; ordinals follow declaration order.
     */
    VERIFICATION_CODE,//验证码登录
    ACCOUNT,//密码
    WE_CHAT //微信登录
}
