package com.welretra.login.enums;

/**
 * Outcome of a login attempt, including the user cancelling it.
 */
public enum LoginStatus {
    SUCCESS,//登陆成功
    FAILURE,//登陆失败
    CANCEL //取消登陆
}
