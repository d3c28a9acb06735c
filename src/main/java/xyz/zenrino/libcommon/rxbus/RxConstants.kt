/*
 * Defines the integer codes used to tag RxBus events, for example VAL_MESSAGE_MEET,
 * VAL_MESSAGE_SORT, VAL_MINE_MESSAGE and VAL_MINE_COMMUNICATE, which XReceiver posts. Every value
 * is distinct.
 */
package xyz.zenrino.libcommon.rxbus

object RxConstants {
    /**
     * base
     */

    val VAL_APP_INIT = 0x0000

    val VAL_COMMONE_PB = 0x0001

    val VAL_MESSAGE_MEET = 0x0002

    val VAL_MESSAGE_SORT = 0x0003

    val VAL_MESSAGE_BADGE_MINE = 0x0010

    val VAL_PAY_WECHAT = 0xf000

    /**
     * The match codes run in order from 0x20 to 0x24.
     */
    val VAL_MATCH_SEARCH_NAME = 0x20

    val VAL_MATCH_SEARCH_STATE = 0x21

    val VAL_MATCH_SEARCH_CATEGORY = 0x22

    val VAL_MATCH_SEARCH_ALL = 0x23

    val VAL_MATCH_SIGN_IN = 0x24

    /**
     * The mine codes run in order from 0x90 to 0x96.
     */
    val VAL_MINE_ALBUM_CAMERA = 0x90

    val VAL_MINE_participants_ALBUM_CAMERA = 0x91

    val VAL_MINE_CAMERA_ENVOY_ADD_F = 0x92

    val VAL_MINE_CAMERA_ENVOY_ADD_B = 0x93

    val VAL_MINE_COMMUNICATE = 0x94

    val VAL_MINE_ORDER = 0x95

    val VAL_MINE_MESSAGE = 0x96
}
