package xyz.zenrino.livemeeting.model.meet

/**
 * The meeting room's value types and the callback forms its calls answer through.
 */
class TRTCMeetingDef {

    /**
     * A member of the room as the room knows them: id, profile and whether their mic and camera
     * are sending.
     */
    class UserInfo(var userId: String) {
        /**
         * Empty until setSelfProfile is called, and never null.
         */
        var userName: String = ""
        var userAvatar: String = ""
        /**
         * Both start off; enterMeeting sets them from the current mic and camera state.
         */
        var isAudioAvailable = false
        var isVideoAvailable = false
    }

    /**
     * Answer of a room action: code 0 is success, any other code comes with a message saying why.
     */
    fun interface ActionCallback {
        fun onCallback(code: Int, msg: String)
    }

    /**
     * Answer of a member query: on code 0 the list holds the members found, otherwise it is empty.
     */
    fun interface UserListCallback {
        fun onCallback(code: Int, msg: String, list: List<UserInfo>)
    }
}
