/*
 * Pairs each kind of profile field change with its string key.
 */
package com.welretra.mine.enums

enum class InfoChange(val value: String) {

    VAL_CHANGE_TYPE_NAME("name"),
    VAL_CHANGE_TYPE_SEX("sex"),
    VAL_CHANGE_TYPE_PHONE("phone"),
    VAL_CHANGE_TYPE_ID("id"),
}
