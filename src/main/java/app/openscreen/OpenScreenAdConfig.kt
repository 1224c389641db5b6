/*
 * Holds the open-screen ad settings as MMKV-backed properties, each stored under a key ending in
 * AppConfig.keySuffix, so values written under one suffix are not read under another. Reads and
 * writes go through MmkvPrefDelegate, and clear() writes each property back to its declared
 * default.
 */
package app.openscreen

import app.config.AppConfig
import app.prefs2.AppMmkvPrefs
import app.prefs2.MmkvPrefDelegate
import com.syrovio.commonmodule.sp2.BaseMMKVSharedPrefs

/**
 * Extends BaseMMKVSharedPrefs, but every property here is bound to AppMmkvPrefs.sharedPrefsMMKV
 * through its delegate.
 */
object OpenScreenAdConfig : BaseMMKVSharedPrefs(){
    /**
     * 跳转类型
     */
    var jumpType by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_jump_type_" + AppConfig.keySuffix, 0)

    /**
     * 是否开启广告
     */
    var isOpen by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_is_open_" + AppConfig.keySuffix, 0)

    /**
     * 跳转关联Id
     */
    var relationId by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_relation_id_" + AppConfig.keySuffix, 0L)

    /**
     * 广告图url
     */
    var adImgUrl by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV,"open_screen_ad_img_url_" + AppConfig.keySuffix,"")

    /**
     * 广告图md5值
     */
    var adImgMd5 by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_img_md5_" + AppConfig.keySuffix, "")

    /**
     * 外链 url
     */
    var adLinkUrl by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_link_url_" + AppConfig.keySuffix, "")

    /**
     * 展示开始时间
     */
    var adStartTime by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_start_time_" + AppConfig.keySuffix, 0L)

    /**
     * 展示结束时间
     */
    var adEndTime by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_end_time_" + AppConfig.keySuffix, 0L)


    /**
     * 本地文件存放路径
     */
    var adLocalFilePath by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_local_file_" + AppConfig.keySuffix, "")

    /**
     * 广告展示时长
     */
    var adDuration by MmkvPrefDelegate(AppMmkvPrefs.sharedPrefsMMKV, "open_screen_ad_duration_" + AppConfig.keySuffix, 3L)


    /**
     * 清除广告数据
     */
    fun clear() {
        // Each assignment is a separate store write, and each value equals that property's
        // declared default.
        jumpType = 0
        isOpen = 0
        relationId = 0L
        adStartTime = 0L
        adEndTime = 0L
        adImgUrl = ""
        adLinkUrl = ""
        adLocalFilePath = ""
        // adDuration resets to 3, not 0, matching its declared default.
        adDuration = 3L
        adImgMd5 = ""
    }
}
