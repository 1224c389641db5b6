/*
 * Persisted app settings exposed as MMKV-backed properties: each var reads and writes its own key
 * through MmkvPrefDelegate, where the default value's type picks the getter and setter used.
 */
package app.prefs2

import art.i8.slhn.BuildConfig
import com.syrovio.commonmodule.sp2.BaseMMKVSharedPrefs

object AppMmkvPrefs : BaseMMKVSharedPrefs() {

    /**
     * The Boolean default routes to getBoolean/putBoolean, and reads give true until something is
     * written.
     */
    var networkAvailable by MmkvPrefDelegate(sharedPrefsMMKV, "network_Available_listener",true)

    /**
     * Filter keys end with BuildConfig.KEY_SUFFIX, so builds with different suffixes keep separate
     * stored filters in the same MMKV instance.
     */
    var filterSortDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_sort_dic_art_search_${BuildConfig.KEY_SUFFIX}","")
    var filterAllSortDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_sort_dic_art_all_${BuildConfig.KEY_SUFFIX}","")

    var filterAllTypeDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_type_dic_art_all_${BuildConfig.KEY_SUFFIX}","")
    var filterBlindSortDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_sort_dic_blind_box_${BuildConfig.KEY_SUFFIX}","")


    var filterNfrAreaDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_sort_dic_nfr_area_${BuildConfig.KEY_SUFFIX}","")
    var filterNfrTypeDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_sort_dic_nfr_type_${BuildConfig.KEY_SUFFIX}","")
    var filterNfrSortDic by MmkvPrefDelegate(sharedPrefsMMKV, "filter_sort_dic_nfr_sort_${BuildConfig.KEY_SUFFIX}","")

    var x5KernelDownloadUrl by MmkvPrefDelegate(sharedPrefsMMKV, "x5_kernel_download_url","")

    var mainPageDialogId by  MmkvPrefDelegate(sharedPrefsMMKV, "main_page_dialog_id","")
    /**
     * The Int default of -1 selects getInt/putInt, so -1 comes back until a show type is saved.
     */
    var mainPageDialogShowType by MmkvPrefDelegate(sharedPrefsMMKV, "main_page_dialog_show_type",-1)

    /**
     * Stored as String, like the other empty-string defaults here, which read returns as "" when
     * absent.
     */
    var pageRouterConfig by MmkvPrefDelegate(sharedPrefsMMKV, "page_router_config","")

    var userCenterClassifyPageData by MmkvPrefDelegate(sharedPrefsMMKV, "user_center_classify_page_data","")
}
