/*
 * Gson-mapped registration response holding only a nullable token.
 */
package xyz.zenrino.libnet.http.bean.login

import com.google.gson.annotations.SerializedName

data class RegRes(
        @SerializedName("token")
        var token: String?,
)
