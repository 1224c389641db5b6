/*
 * Keeps the list-filter dictionaries in AppMmkvPrefs as JSON strings, one key per dictionary,
 * behind a lazily created shared instance. saveFilterDicInfo splits a full FilterDicInfoBean into
 * seven lists and hands each one to its own save method. Each save method serializes its list with
 * JsonUtils and assigns the result to a prefs property. Each read-only property fetches its key
 * back and parses it with a matching TypeReference subclass into a List<DicInfoBean>. Writes and
 * reads meet only through those prefs keys, so a list read before any save returns whatever the
 * prefs already hold.
 */
package com.brimetor.art.product.manager

import app.prefs2.AppMmkvPrefs
import app.util2.JsonUtils
import app.util2.LogUtils
import com.brimetor.api.product.beans.FilterDicInfoBean
import com.brimetor.api.product.beans.FilterDicInfoBean.DicInfoBean
import com.alibaba.fastjson.TypeReference as TypeToken

/**
 * 列表筛选器 字典信息管理类
 */
class FilterDicManager {

    companion object {
        /**
         * SYNCHRONIZED mode makes the first access from any thread create the single instance
         * under a lock, and every later read returns that same object.
         */
        private val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FilterDicManager() }

        val instance: FilterDicManager
            get() = lazyHolder.value

        /**
         * Reads the same lazy holder as instance, so both accessors yield one shared object.
         */
        val instanceLazy: FilterDicManager
            get() = lazyHolder.value
    }

    /**
     * 保存字典信息（全量集合）
     */
    fun saveFilterDicInfo(bean: FilterDicInfoBean?) {
        // A null bean returns before any write, leaving every previously stored dictionary as it
        // was. A non-null bean calls all seven save methods whether or not an individual list is
        // null.
        if (bean == null) return

        // 搜索下拉筛选集合
        saveSearchSortDicList(bean.searchSort)
        // 商品筛选字典集合
        saveAllTypeDicList(bean.allType)
        // 商品排序字典集合
        saveAllSortDicList(bean.allSort)
        // 盲盒排序字典集合
        saveBlindSortDicList(bean.blindSort)

        // 作者区域字典集
        saveNfrAreaDicList(bean.nfrArea)
        // 作者小类筛选字典集合
        saveNfrTypeDicList(bean.nfrType)
        // 作者 非同质化排序字典集合
        saveNfrSortDicList(bean.nftSort)
    }

    /**
     * 保存筛选字典：搜索页-下拉筛选信息
     */
    fun saveSearchSortDicList(searchSorDicList: List<DicInfoBean>?) {
        // The list is stored under filterSortDic, which searchSortDicList reads back. The key name
        // differs from the method name, so a rename must keep the writer and reader in step.
        val dicListJson = JsonUtils.toJsonString(searchSorDicList)
        AppMmkvPrefs.filterSortDic = dicListJson
    }
    /**
     * 保存筛选字典：作者详情页，商品tab内-作者小类筛选 字典信息
     */
    fun saveNfrTypeDicList(nfrTypeDicList: List<DicInfoBean>?) {
        val dicListJson = JsonUtils.toJsonString(nfrTypeDicList)
        AppMmkvPrefs.filterNfrTypeDic = dicListJson
    }

    /**
     * 保存筛选字典：作者详情页，商品tab内-区域字典信息
     */
    fun saveNfrAreaDicList(nfrAreaDicList: List<DicInfoBean>?) {
        val dicListJson = JsonUtils.toJsonString(nfrAreaDicList)
        AppMmkvPrefs.filterNfrAreaDic = dicListJson
    }

    /**
     * 保存筛选字典：所有商品（全站商品列表页）排序 字典信息
     */
    fun saveAllSortDicList(allSortDicList: List<DicInfoBean>?) {
        val dicListJson = JsonUtils.toJsonString(allSortDicList)
        AppMmkvPrefs.filterAllSortDic = dicListJson
    }

    /**
     * 保存筛选字典：所有商品（全站商品列表页）商品筛选类型 字典信息
     */
    fun saveAllTypeDicList(allTypeDicList: List<DicInfoBean>?) {
        val dicListJson = JsonUtils.toJsonString(allTypeDicList)
        AppMmkvPrefs.filterAllTypeDic = dicListJson
    }

    /**
     * 保存筛选字典：盲盒页 排序字典信息
     */
    fun saveBlindSortDicList(blindSortDicList: List<DicInfoBean>?) {
        val dicListJson = JsonUtils.toJsonString(blindSortDicList)
        AppMmkvPrefs.filterBlindSortDic = dicListJson
    }


    /**
     * 保存筛选字典：作者详情页，商品tab内-非同质数据排序 字典信息
     */
    fun saveNfrSortDicList(nfrSortDicList: List<DicInfoBean>?) {
        // saveFilterDicInfo passes bean.nftSort here, and nfrSortDicList reads the stored value
        // back from filterNfrSortDic.
        val dicListJson = JsonUtils.toJsonString(nfrSortDicList)
        AppMmkvPrefs.filterNfrSortDic = dicListJson
    }

    /**
     * Subclassing fastjson's TypeReference keeps the full List<DicInfoBean> type at runtime, which
     * erasure would otherwise drop. This lets parsing build DicInfoBean elements instead of
     * generic JSON objects. Each getter below uses its own subclass in the same way.
     */
    class AllSortDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：所有商品（全站商品列表页）排序 字典数据源
     */
    val allSortDicList: List<DicInfoBean>? get() {
        /**
         * Every access fetches the stored JSON and parses it again, with nothing cached. A save
         * made through the matching setter is therefore seen on the next read.
         */
        val dicListJson = AppMmkvPrefs.filterAllSortDic
        return JsonUtils.parseObjectWithType(dicListJson, AllSortDicListToken())
    }

    class AllTypeDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：所有商品（全站商品列表页）商品筛选类型 字典数据源
     */
    val allTypeDicList: List<DicInfoBean>? get() {
        val dicListJson = AppMmkvPrefs.filterAllTypeDic
        LogUtils.info("###### getFilterDicAllTypeInfo_json: $dicListJson")
        return JsonUtils.parseObjectWithType(dicListJson, AllTypeDicListToken())
    }

    class BlindSortDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：盲盒页 排序字典数据源
     */
    val blindSortDicList: List<DicInfoBean>? get() {
        val dicListJson = AppMmkvPrefs.filterBlindSortDic
        return JsonUtils.parseObjectWithType(dicListJson, BlindSortDicListToken())
    }

    class NfrAreaDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：作者详情页，商品tab内-区域 字典数据源
     */
    val nfrAreaDicList: List<DicInfoBean>? get() {
        val dicListJson = AppMmkvPrefs.filterNfrAreaDic
        return JsonUtils.parseObjectWithType(dicListJson, NfrAreaDicListToken())
    }

    class NfrSortDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：作者详情页，商品tab内-排序 字典数据源
     */
    val nfrSortDicList: List<DicInfoBean>? get() {
        val dicListJson = AppMmkvPrefs.filterNfrSortDic
        return JsonUtils.parseObjectWithType(dicListJson, NfrSortDicListToken())
    }

    class NfrTypeDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：作者详情页，商品tab内-类型 字典数据源
     */
    val nfrTypeDicList: List<DicInfoBean>? get() {
        val dicListJson = AppMmkvPrefs.filterNfrTypeDic
        return JsonUtils.parseObjectWithType(dicListJson, NfrTypeDicListToken())
    }

    class SearchSortDicListToken : TypeToken<List<DicInfoBean>>()
    /**
     * 获取筛选字典：搜索页-下拉筛选信息
     */
    val searchSortDicList: List<DicInfoBean>? get() {
        /**
         * Reads filterSortDic, the key written by saveSearchSortDicList.
         */
        val dicListJson = AppMmkvPrefs.filterSortDic
        return JsonUtils.parseObjectWithType(dicListJson, SearchSortDicListToken())
    }
}
