/*
 * Request linking an image, by imgId, to a match, by matchId.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchImageAddReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("imgId")
    var imgId: Int
)
