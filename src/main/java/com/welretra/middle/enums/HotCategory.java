/*
 * Lists four hot-content categories; declaration order fixes each constant's ordinal.
 */
package com.welretra.middle.enums;

public enum HotCategory {

    精彩赛事, 星光熠熠, 缤纷TEAM, 点石成金
}
