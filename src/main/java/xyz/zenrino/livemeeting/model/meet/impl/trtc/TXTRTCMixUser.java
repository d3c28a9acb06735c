/*
 * Plain holder pairing a room with a user through two public, mutable string fields.
 */
package xyz.zenrino.livemeeting.model.meet.impl.trtc;

public class TXTRTCMixUser {
    //房间号
    public String roomId;
    //用户ID
    public String userId;
}
