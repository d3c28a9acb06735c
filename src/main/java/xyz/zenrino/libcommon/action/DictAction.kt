/*
 * Provides display text and codes for dictionary types, plus a cached province/city/county region
 * tree. Lookups prefer server dictionaries registered through addDict and fall back to resource
 * arrays and titles built by init from the stored Context. The region data is fetched over HTTP
 * and flattened by setRegionTree into three maps: provinces by code, city lists by province code
 * and county lists by city code. init must run first, because the default lookups return empty
 * results while sContext is null.
 */
package xyz.zenrino.libcommon.action

import android.content.Context

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import xyz.zenrino.libcommon.R
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.system.DictRes
import xyz.zenrino.libnet.http.bean.system.RegionTreeRes

object DictAction {
    var sContext: Context? = null
    var sDefaultItemMap: Map<String, Array<String>>? = null

    /**
     * Server dictionaries keyed by DictRes.type; addDict replaces any earlier entry of the same
     * type.
     */
    val map = HashMap<String, DictRes>()

    private val provinceMap = HashMap<Int, String>()
    private val cityMap = HashMap<Int, ArrayList<Pair<Int, String>>>()
    private val countyMap = HashMap<Int, ArrayList<Pair<Int, String>>>()

    var sDefaultTitleMap: Map<String, String>? = null

    /**
     * 初始化
     *
     * @param c
     */
    fun init(c: Context) {
        sContext = c
        // sContext must be assigned before these calls, since both helpers do nothing while it is
        // null.
        initDefaultItem()
        initDefaultTitle()
    }

    /**
     * 获取城市信息
     *
     */
    fun getRegionFromHttp() {
        HttpManager.getInstance().httpService.regionTree()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a 200 code with non-null data updates the maps; on error the stack trace is
                // printed and the cached region data stays as it was.
                if (it.code == 200 && it.data != null) {
                    DictAction.setRegionTree(it.data!!)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 初始化字典数据
     *
     */
    private fun initDefaultItem() {
        sContext?.let {
            // Keys are the resource strings themselves, so callers must pass the same strings as
            // the type to get these defaults.
            val map = mapOf(
                it.getString(R.string.dict_type_match_filter_status) to it.resources.getStringArray(R.array.dict_item_match_filter_status),
                it.getString(R.string.dict_type_match_filter_type) to it.resources.getStringArray(R.array.dict_item_match_filter_type),
                it.getString(R.string.dict_sex) to it.resources.getStringArray(R.array.dict_sex),
                it.getString(R.string.dict_rule_type) to it.resources.getStringArray(R.array.dict_rule_type),
                it.getString(R.string.dict_approve_status) to it.resources.getStringArray(R.array.dict_approve_status),
                it.getString(R.string.dict_match_mode) to it.resources.getStringArray(R.array.dict_match_mode)
            )
            sDefaultItemMap = map
        }
    }

    private fun initDefaultTitle() {
        sContext?.let {
            // Only four types have a default title; any other type falls back to an empty string
            // in getDefaultTitle.
            val map = mapOf(
                    it.getString(R.string.dict_type_match_filter_status) to "状态",
                    it.getString(R.string.dict_type_match_filter_type) to "分类",
                    it.getString(R.string.dict_sex) to "性别",
                    it.getString(R.string.dict_rule_type) to "赛制分类"

            )
            sDefaultTitleMap = map
        }
    }

    fun addDict(dict: DictRes) {
        map[dict.type] = dict
    }

    fun getDictTitle(type: String): String {
        return map[type]?.title ?: getDefaultTitle(type)
    }

    fun getDictItem(type: String, status: Int): Array<String> {
        val dict = map[type]
        if (dict == null) {
            return getDefaultItem(type)
        } else {
            // Only items whose status matches are kept, ordered by sortOrder; items with sortOrder
            // 3 and 1 come out as the title for 1, then for 3. The index-based lookups below index
            // the unfiltered items list, not this array.
            return dict.items.filter { it.status == status }.sortedBy { it.sortOrder }
                .map { it.title }.toTypedArray()
        }
    }

    /**
     * 根据标题获取字典项代码
     *
     * @param type
     * @param itemTitle
     * @return
     */
    fun getDictItemCode(type: String, itemTitle: String): String {
        val dict = map[type]
        if (dict == null) {
            // The fallback code is the title's position in the default array as text: the third
            // title gives "2" and an unknown title gives "-1".
            return getDefaultItem(type).indexOf(itemTitle).toString()
        } else {
            return dict.items.filter { it.title == itemTitle }
                .map { it.code }.firstOrNull() ?: ""
        }
    }

    /**
     * 根据选择器的索引获取字典项代码
     *
     * @param type
     * @param idx
     * @return
     */
    fun getDictItemCode(type: String, idx: Int): String {
        // There is no default fallback here, and an index outside items throws.
        val dict = map[type] ?: return ""
        return dict.items[idx].code
    }

    /**
     * 根据代码获取字典项标题
     *
     * @param type
     * @param itemCode
     * @return
     */
    fun getDictItemTitle(type: String, itemCode: String): String {
        val dict = map[type] ?: return ""
        // An unknown code returns the code itself, while an unknown type returns an empty string.
        return dict.items.filter { it.code == itemCode }
            .map { it.title }
            .firstOrNull() ?: itemCode
    }

    /**
     * 根据选择器索引获取字典项标题
     *
     * @param type
     * @param idx
     * @return
     */
    fun getDictItemTitle(type: String, idx: Int): String {
        // An unknown type uses the default array; an index out of range throws on either path.
        return map[type]?.items?.get(idx)?.title ?: getDefaultItem(type)[idx]
    }

    /**
     * 获取默认的字典项标题
     *
     * @param type
     * @return
     */
    private fun getDefaultTitle(type: String): String {
        if (sContext == null) {
            return ""
        }
        // The !! relies on init having filled the title map whenever sContext is set.
        return sDefaultTitleMap!![type] ?: ""
    }

    /**
     * 获取默认的字典项目
     *
     * @param type
     * @return
     */
    private fun getDefaultItem(type: String): Array<String> {
        if (sContext == null) {
            return arrayOf()
        }
        return sDefaultItemMap!![type] ?: arrayOf()
    }

    /**
     * These getters return the live maps, so changes made by callers alter the shared cache.
     */
    fun getProvinceMap(): HashMap<Int, String> = provinceMap

    fun getCityMap(): HashMap<Int, ArrayList<Pair<Int, String>>> = cityMap

    fun getCountyMap(): HashMap<Int, ArrayList<Pair<Int, String>>> = countyMap

    /**
     * 从接口获取城市数据
     *
     * @param tree
     */
    fun setRegionTree(tree: RegionTreeRes) {
        // Entries are overwritten by code but never removed, so a later tree with fewer provinces
        // keeps the older ones.
        tree.provinceList.forEach {
            provinceMap[it.code] = it.name
            cityMap[it.code] = ArrayList(it.cityList.map { Pair(it.code, it.name) })
            it.cityList.forEach {
                // County lists are keyed by city code alone, across all provinces.
                countyMap[it.code] = ArrayList(it.countyList.map { Pair(it.code, it.name) })
            }
        }
    }

    /**
     * 获取省份tag
     *
     * @return
     */
    fun getProvince(): HashMap<Int, String> {
        return provinceMap
    }

    /**
     * 根据省份码获取名字
     *
     * @param code
     * @return
     */
    fun getProvinceName(code: Int): String? {
        return provinceMap[code]
    }

    /**
     * 根据省份名字获取码
     *
     * @param name
     * @return
     */
    fun getProvinceCode(name: String): Int? {
        // Scans every province; if two share a name, whichever HashMap iteration reaches first
        // wins.
        return provinceMap.filterValues { it == name }.keys.firstOrNull()
    }

    /**
     * 根据省份码获取城市选项
     *
     * @param provinceCode
     * @return
     */
    fun getCityList(provinceCode: Int): ArrayList<Pair<Int, String>>? {
        return cityMap[provinceCode]
    }

    /**
     * 根据省份名字返回城市选项
     *
     * @param provinceName
     * @return
     */
    fun getCityList(provinceName: String): ArrayList<Pair<Int, String>>? {
        // Returns null when the province name is not cached.
        val provinceCode = getProvinceCode(provinceName) ?: return null
        return getCityList(provinceCode)
    }


    /**
     * 根据城市码获取县/城区选项
     *
     * @param cityCode
     * @return
     */
    fun getCountyList(cityCode: Int): ArrayList<Pair<Int, String>>? {
        return countyMap[cityCode]
    }

    /**
     * 根据码在选项中获取汉字
     *
     * @param code
     * @param l
     * @return
     */
    fun getName(code: Int, l: ArrayList<Pair<Int, String>>): String? {
        // Returns the first pair in list order whose code matches, or null.
        return l.firstOrNull { it.first == code }?.second
    }

    /**
     * 根据名字在选项中获取码
     *
     * @param name
     * @param l
     * @return
     */
    fun getCode(name: String, l: ArrayList<Pair<Int, String>>): Int? {
        // Returns the first pair in list order whose name matches, or null.
        return l.firstOrNull { it.second == name }?.first
    }
}
