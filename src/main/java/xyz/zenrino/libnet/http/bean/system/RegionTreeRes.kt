/*
 * Maps a Gson-deserialized region tree three levels deep, with provinces holding cities and cities
 * holding counties. Each level keeps a numeric code and a name read from the same JSON keys.
 */
package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so if the provinceList key is absent the list can be null
 * at runtime despite its non-null Kotlin type.
 */
data class RegionTreeRes(@SerializedName("provinceList") var provinceList: List<Province>) {
    /**
     * 省
     */
    data class Province(
        @SerializedName("code") var code: Int, // 区域编码
        @SerializedName("name") var name: String, // 地区名称
        @SerializedName("cityList") var cityList: List<City> // 城市列表
    ) {
        /**
         * 市
         */
        data class City(
            @SerializedName("code") var code: Int, // 区域编码
            @SerializedName("name") var name: String, // 地区名称
            @SerializedName("countyList") var countyList: List<County> // 区县列表
        ) {
            /**
             * 区
             */
            data class County(
                @SerializedName("code") var code: Int, // 区域编码
                @SerializedName("name") var name: String // 地区名称
            )
        }
    }
}
