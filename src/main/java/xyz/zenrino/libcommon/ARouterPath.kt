/*
 * Holds the string constants that pages share with ARouter: route paths that name a target
 * activity or fragment, and VAL_ keys under which a caller puts extras and the target reads them
 * back. A caller builds a route from one path and attaches values under the matching keys. The
 * page registered with that same path then reads them, so both sides must use the same constants.
 * Page paths follow /group/.../aty or /fgt, and ARouter takes the first segment as the group.
 * Every member is a const val, so values are inlined at compile time and can be used inside
 * annotations.
 */
package xyz.zenrino.libcommon

// ARouter 路由路径与页面参数键
object ARouterPath {

    //通用录像 拍摄

    const val VAL_CAMERA_CODE = "code"
    const val VAL_CAMERA_TYPE = "type"
    const val VAL_CAMERA_COMPRESS = "compress"
    const val  VAL_CAMERA_WAY = "way"
    /**
     * Only the last segment differs: an fgt path resolves to a Fragment instance that the caller
     * embeds, while an aty path starts an activity.
     */
    const val COMMON_ALBUM_ATY = "/common/album/aty"
    const val COMMON_ALBUM_FGT = "/common/album/fgt"
    //===============================登录模块
    const val VAL_OPENID = "openId" //微信
    const val VAL_NAME = "name"
    const val VAL_VIEW_PAGE_ID="viewPageID"

    const val  VAL_LOGIN_PARAMETER_AGREEMENT_TYPE="agreement_type"

    /**
     * Path matching is exact, so the capital A in Agreement must match the registered route letter
     * for letter, and /login/agreement/aty would not resolve.
     */
    const val LOGIN_AGREEMENT_ATY = "/login/Agreement/aty"
    const val LOGIN_VERIFICATION_CODE_ATY = "/login/verification_code/aty"
    const val LOGIN_REGISTERED_ATY = "/login/registered/aty"
    const val LOGIN_GUIDE_ATY = "/login/guide/aty"
    const val LOGIN_PASSWORD_ATY = "/login/password/aty"
    const val LOGIN_BIND_ATY = "/login/bind/aty"
    const val LOGIN_FORGOT_PASSWORD_ATY = "/login/forgot_password/aty"
    //===============================登录模块

    //===========================oss
    const val VAL_COMMON_UPLOAD="commonUpload"

    // ===========================社交模块

const val SRV_SOCIAL_WECHAT="/srv/social/wechat"
    const val SRV_PAY_WECHAT="/srv/pay/wechat"
    const val SRV_PAY_ALI="/srv/pay/ali"


    //===========================团队社群模块
    const val VAL_TEAM_ASSOCIATIONID = "associationId"
    const val TEAM_HOME_ATY = "/team/home/aty"
    const val TEAM_SEARCH_ATY ="/team/search/aty"
    const val TEAM_DETAIL_ATY ="/team/detail/aty"
    const val TEAM_ALBUM_ATY ="/team/album/aty"
    //===========================团队社群模块

    //===========================各种比赛


    const val VAL_MATCH_ID = "matchId"
    const val VAL_MATCH_HOST = "matchHost"
    /**
     * Carries an index value under albumIdx.
     */
    const val VAL_MATCH_Album_IDX = "albumIdx"
    const val VAL_MATCH_GROUP_ID = "matchGroupId"
    const val VAL_MATCH_ASSIGNEE_ID = "matchAssigneeId"
    const val VAL_MATCH_MODE = "matchMode"
    const val VAL_MATCH_NAME="matchName"
    const val VAL_LAST_SCORE="lastScore" // 去更新最后分数


    const val VAL_MATCH_FROM_MEET = "fromMeet"
    const val VAL_MATCH_ROLE_TYPE = "matchRoleType"
    const val VAL_MATCH_SCORE_UNIT = "matchScoreUnit"
    /**
     * The stored key is matchUserId, so a target reading the raw string must use that literal and
     * not one derived from the constant name.
     */
    const val VAL_MATCH_PLAYER_ID = "matchUserId"

    const val VAL_MATCH_JUDGE_ID = "judgeId"
    const val VAL_MATCH_ROUND_ID = "matchRoundId"
    const val VAL_MATCH_RECORD_IDX = "matchRecordIdx"
    const val VAL_MATCH_USER_NAME = "matchUserName"
    const val VAL_MATCH_USER_AVATAR = "matchUserAvatar"
    const val VAL_MATCH_USER_ROLE = "matchUserRole"










    /**
     * The dscj paths form their own group, separate from the match group below.
     */
    const val DSCJ_HOME_FGT = "/dscj/home/fgt"
    const val DSCJ_DETAILS_ATY = "/dscj/dscj_details/aty"



    const val DSCJ_SEARCH_ATY = "/dscj/dscj_search/aty"

    const val DSCJ_MEDIA_PLAY_ATY = "/dscj/dscj_play/aty"

    /**
     * The match group holds both an activity and a fragment path for record lists and judge lists,
     * so callers pick the kind by which constant they use.
     */
    const val MATCH_MAIN_ATY = "/match/main/aty"
    const val MATCH_SIGN_UP_ATY = "/match/signup/aty"
    const val MATCH_SIGN_IN_ATY = "/match/signin/aty"
    const val MATCH_SCORE_ATY = "/match/score/aty"
    const val MATCH_DRAWER_FGT = "/match/drawer/fgt"
    const val MATCH_CERTIFICATE_ATY = "/match/certificate/aty"
    const val MATCH_ALBUM_ATY = "/match/album/aty"

    /**
     * Plain extra keys placed among the match paths.
     */
    const val VAL_AVATAR = "avatar"
    const val VAL_WECHAT_INFO = "wechatInfo"

    const val  MATCH_PLAYER_LIST_ATY = "/match/player/list/aty"
    const val MATCH_VIP_ATY = "/match/vip/aty"
    const val MATCH_RECORD_LIST_FGT = "/match/record/list/fgt"
    const val MATCH_RECORD_LIST_ATY = "/match/record/list/aty"
    const val MATCH_RECORD_UPLOAD_ATY = "/match/record/upload/aty"
    const val MATCH_DISCOVER_FGT = "/match/discover/fgt"
    const val MATCH_DISCOVER_LIST_FGT = "/match/discover/list/fgt"
    const val MATCH_DISCOVER_SEARCH_ATY = "/match/discover/search/aty"
    const val MATCH_PLAYER_SIGN_FGT = "/match/player/sign/fgt"
    const val MATCH_PLAYER_WAIT_ATY = "/match/player/wait/aty"
    const val MATCH_PLAYER_ALL_FGT = "/match/player/all/fgt"
    const val MATCH_PLAYER_ARRIVE_FGT = "/match/player/arrive/fgt"
    const val MATCH_SELECT_LIST_FGT = "/match/select/list/fgt"
    const val MATCH_JUDGE_LIST_FGT = "/match/judge/list/fgt"
    const val MATCH_JUDGE_LIST_ATY = "/match/judge/list/aty"
    const val MATCH_OFFLINE_START_JUDGE_ATY = "/match/offline/start/judge/aty"
    const val MATCH_JUDGE_DETAIL_ATY = "/match/judge/detail/aty"


    //===========================各种比赛模块



    //===========================直播模块
    const val VAL_ANCHOR_ID="anchorId"

    /**
     * Chat exists in a normal and a full-screen fragment variant, each with its own path.
     */
    const val LIVE_CHAT_FGT = "/live/chat/fgt"
    const val LIVE_FULL_CHAT_FGT = "/live/full/chat/fgt"
    const val LIVE_ANCHOR_ATY = "/live/anchor/aty"
    const val LIVE_AUDIENCE_ATY = "/live/audience/aty"
    const val LIVE_MEDIA_PLAYER_ATY = "/live/mediaPlayer/aty"
    const val LIVE_VOD_PLAYER_ATY = "/live/vodPlayer/aty"
    const val LIVE_MAIN_BLESSING_ATY= "/live/main/blessing/aty"


    /**
     * Room keys carry the name, avatar, id, video address and jury value for the live pages.
     */
    const val VAL_ROOM_NAME="roomName"
    const val VAL_ROOM_AVATAR="roomAvatar"
    const val VAL_ROOM_ID="roomId"
    const val VAL_VIDEO_URL="videoUrl"
    const val VAL_ROOM_JURY="roomJury"

    const val  LIVE_MEET_JURY_ATY="/live/meet/jury/aty"
    const val  LIVE_MEET_PLAYER_ATY="/live/meet/player/aty"


    //===========================直播模块






    // =========================== 我们模块用户
    const val VAL_MINE_USER_ID = "userId"

    const val MINE_MY_FAVORITE_ATY = "/mine/my_favorite/aty"
    const val MINE_HISTORICAL_ORDERS_LIST_ATY = "/mine/historical_orders_list/aty"
    const val MINE_MY_TO_BE_ENVOY_ATY = "/mine/my/tobe/envoy/aty"
    const val MINE_MY_USER_ATY = "/mine/my/user/aty"
    const val MINE_MY_USER_FGT = "/mine/my/user/fgt"
    const val MINE_MY_APPROVE_HISTORY_ATY = "/mine/my/approve/history/aty"
    const val MINE_MY_APPROVE_HISTORY_FGT = "/mine/my/approve/history/fgt"
    const val MINE_COMMUNICATE_ATY = "/mine/communicate/aty"
    const val MINE_COMMUNICATE_FGT = "/mine/communicate/fgt"
    const val MINE_MY_COURSES_LIST_ATY = "/mine/my_courses_list/aty"
    const val MINE_MY_MATCH_LIST_ATY = "/mine/my_match_list/aty"
    const val MINE_MY_PARTICIPANTS_LIST_ATY = "/mine/my_participants_list/aty"
    const val MINE_MY_PARTICIPANTS_EDIT_ATY = "/mine/my_participants_edit/aty"
    const val MINE_INVITE_ATY = "/mine/invite/aty"
    const val MINE_SUCCESS_CASE_ATY = "/mine/success_case/aty"
    /**
     * Shares the /mine/my/xingguang prefix with MINE_MY_XINGGUANG_ATY, but routes match whole
     * paths, so one never resolves to the other.
     */
    const val MINE_STAR_RULE = "/mine/my/xingguang/rule/aty"
    const val MINE_SETTING_ATY="/mine/setting/aty"
    const val MINE_SETTING_PASSWORD_ATY="/mine/setting/password/aty"
    const val MINE_MY_XINGGUANG_ATY="/mine/my/xingguang/aty"
    /**
     * Has no aty or fgt ending, so the target kind can't be read from the path.
     */
    const val MINE_MY_INFO = "/mine/my/info"
    const val MINE_MY_ORDER_ATY="/mine/my/order/aty"
    const val MINE_MY_ORDER_FGT="/mine/my/order/fgt"
    const val MINE_SEARCH_ATY="/mine/search/aty"


    const val  MINE_MY_SUB_ATY="/mine/my/sub/aty"
    const val   MINE_MY_SUB_FGT="/mine/my/sub/fgt"


    const val VAL_MINE_USER_INFO="userInfo"
    const val VAL_MINE_IMG_URL="img_url"

    /**
     * The value type is also used by VAL_CAMERA_TYPE and VAL_XINGGUANG_ATY_TYPE, so at runtime the
     * three are the same key and one route carries at most one value under it.
     */
    const val VAL_MINE_FAVORITES_TYPE="type"
    /**
     * Key for the message notification pages, defined among the mine keys.
     */
    const val VAL_MIDDLE_MESSAGE_NOTIFICATION_MSG_TYPE="msg_type"
    const val VAL_MINE_XING_PARENT="xingguang_parent_id"
    const val VAL_MINE_XING_PARENT_NAME="xingguang_parent_name"
    const val MINE_MY_SHOPPING_CART_ATY = "/mine/my/shoppingCart/aty"
    const val MINE_MY_SHOPPING_SUPPLIER_LIST_FGT = "/mine/my/shopping/supplierList/fgt"
    const val VAL_MINE_SEARCH_TYPE="search_type"

    /**
     * The electronic certificate list and detail both live in the mine group.
     */
    const val MINE_E_CERT_LIST_ATY = "/mine/e_cert_list/aty"
    const val MINE_E_CERT_DETAIL_ATY = "/mine/e_cert_detail/aty"




    /**
     * Key whose value is teacher_id.
     */
    const val VAL_TEACHER_ID = "teacher_id"
    const val XINGGUANG_YY_FGT = "/xingguang/yy/fgt"
    const val XINGGUANG_XGDS_ATY = "/xingguang/xgds/aty"
    /**
     * The constant name has no suffix, but the path still ends in aty.
     */
    const val XINGGUANG_COURSE = "/xingguang/course/aty"
    const val XINGGUANG_SELF_INTRODUCTION = "/xingguang/self_introduction/aty"
    const val XINGGUANG_XGDS_DETAILS_ATY = "/xingguang/xgds_details/aty"






    const val VAL_DETAIL_ID = "detail_id"



    const val VAL_TITLE="title"


    const val XINGGUANG_XGYY_ATY = "/xingguang/xgyy/aty"






    /**
     * Same value, list_data_type, as VAL_YGBH_FGT_LIST_DATA_TYPE, so either constant reads the
     * same extra.
     */
    const val VAL_XINGGUANG_FGT_LIST_DATA_TYPE="list_data_type"

    const val VAL_XINGGUANG_ATY_TYPE="type"

    const val VAL_YGBH_FGT_LIST_DATA_TYPE="list_data_type"

    /**
     * Unlike the snake_case keys around it, this value is camelCase, typeId.
     */
    const val  VAL_YGBH_FGT_TYPE_ID="typeId"

    const val VAL_YGBH_ATY_ADDRESS_ID="address_id"

    /**
     * Passed with YGBH_EDIT_ADDRESS_TYPE-style edits to tell the address page which mode to open
     * in.
     */
    const val VAL_YGBH_ATY_EDIT_ADDRESS_TYPE="edit_address_type"

    const val VAL_YGBH_ATY_SUPPLIER_ID="supplier_id"

    /**
     * The ygbh group covers home, detail, address, order, list and search pages.
     */
    const val YGBH_HOME_ATY = "/ygbh/home/aty"

    const val YGBH_DETAIL_ATY = "/ygbh/detail/aty"

    const val YGBH_SHIPPING_ADDRESS_ATY = "/ygbh/shipping_address/aty"
    const val YGBH_EDIT_ADDRESS_ATY = "/ygbh/edit_address/aty"
    const val YGBH_PLACE_ORDER_ATY = "/ygbh/place_order/aty"


    const val YGBH_LIST_ATY = "/ygbh/list/aty"



    const val YGBH_SEARCH_ATY = "/ygbh/search/aty"


    // ===========================中间模块

    const val MIDDLE_MESSAGE_NOTIFICATION_FIRST_ATY = "/middle/message_notification/first/aty"
    /**
     * The middle group holds pages shared across modules, such as message notifications and QR
     * scanning.
     */
    const val MIDDLE_FIND_MATCH_ATY = "/middle/find_match/aty"
    const val MIDDLE_MESSAGE_NOTIFICATION_DETAILS_LIST_ATY = "/middle/message_notification/details_list/aty"
    const val MIDDLE_QR_CODE_SCAN_ATY = "/middle/qr_code_scan/aty"
    const val MIDDLE_SEARCH_ATY="/middle/search/aty"

    //===========================中间模块


    // ===========================定制模块

    const val CUSTOM_GAODING_CUSTOM_ATY = "/custom/gaoding/detail/aty"
    /**
     * Gaoding home and search sit in the custom group next to the detail path.
     */
    const val CUSTOM_GAODING_HOME_ATY = "/custom/gaoding/home/aty"
    const val CUSTOM_GAODING_SEARCH_ATY = "/custom/gaoding/search/aty"
    const val CUSTOM_MATCH_DETAIL_ATY = "/custom/match/detail/aty"


    /**
     * Defined in the custom block, but the first segment is mine, so ARouter files it under the
     * mine group.
     */
    const val  MINE_ALBUM_CAMERA_ATY="/mine/my/albumCamera/aty"




    /**
     * A plain route path in the mine group.
     */
    const val MINE_TEST_ATY="/mine/test/aty"


}
