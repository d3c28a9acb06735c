package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

/**
 *@class_name RegionRes
 */
data class RegionRes(@SerializedName("provinceList") var items: List<ProvinceList>) {
    /**
     * 省
     */
    data class ProvinceList(@SerializedName("code") var type: Int,
                            @SerializedName("name") var name: String,
                            @SerializedName("cityList") var items: List<CityList>)

    /**
     * 市
     */
    data class CityList(@SerializedName("code") var type: Int,
                        @SerializedName("name") var name: String,
                        @SerializedName("countyList") var items: List<CountyList>)

    /**
     * 县
     */
    data class CountyList(@SerializedName("code") var type: Int,
                          @SerializedName("name") var name: String)
}
