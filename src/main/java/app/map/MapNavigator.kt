/*
 * Finds which of three known map apps are installed and launches driving routes in them through
 * each app's own URI scheme. getMapInfos takes the package list from getInstalledMapPackages and
 * builds one MapInfoBean per supported package, so a caller can offer only the installed apps.
 * Each navigate method builds a scheme URL from a MapLocationBean and starts it as an ACTION_VIEW
 * intent. If starting throws, openMarketForApp opens the app-store page for that package instead.
 */
package app.map

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import app.util2.LogUtils.info
import com.brimetor.art.base.manager.map.MapInfoBean
import com.brimetor.art.base.manager.map.MapLocationBean

/**
 *<p>
 * 描述：地图Navigate管理
 *</p>
 */
object MapNavigator {

    /**
     * 获取手机安装的软件列表，并返回所有报名packname的集合
     */
    fun getInstalledMapPackages(context: Context?): MutableList<String> {
        val packages: MutableList<String> = mutableListOf()
        try {
            // Every package name is added to the result; the substring checks only decide which
            // names are logged, so system packages are left out of the log but not out of the
            // list.
            context?.packageManager?.getInstalledPackages(0)?.let { packList ->
                for (index in packList.indices) {
                    val packName = packList[index].packageName
                    if (!packName.contains(".miui.") && !packName.contains(".xiaomi.")
                        && !packName.contains(".google.") && !packName.contains(".android.")
                    ) {
                        info("手机安装软件包名packageName: $packName")
                    }
                    packages.add(packName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            //获取失败时默认加入三个地图软件包名
            packages.add("com.autonavi.minimap")
            packages.add("com.baidu.BaiduMap")
            packages.add("com.tencent.map")
        }
        return packages
    }

    /**
     * 原生地图类型信息集合
     */
    fun getMapInfos(context: Context?): MutableMap<String, MapInfoBean> {
        val installedMapPkgs = getInstalledMapPackages(context)

        // mutableMapOf keeps insertion order, so iteration returns the three entries, keyed by
        // package name, in the order they are added below.
        val maps: MutableMap<String, MapInfoBean> = mutableMapOf()

        //高德地图
        val map1 = MapInfoBean()
        map1.mapName = "高德地图"
        map1.packageName = "com.autonavi.minimap"
        // isInstall is an exact string match against the installed list, so it is true only when
        // this package name appears there.
        map1.isInstall = installedMapPkgs.contains("com.autonavi.minimap")
        maps["com.autonavi.minimap"] = map1

        //百度地图
        val map2 = MapInfoBean()
        map2.mapName = "百度地图"
        map2.packageName = "com.baidu.BaiduMap"
        map2.isInstall = installedMapPkgs.contains("com.baidu.BaiduMap")
        maps["com.baidu.BaiduMap"] = map2

        //腾讯地图
        val map3 = MapInfoBean()
        map3.mapName = "腾讯地图"
        map3.packageName = "com.tencent.map"
        map3.isInstall = installedMapPkgs.contains("com.tencent.map")
        maps["com.tencent.map"] = map3

        info("###### 地图列表Maps：$maps")

        return maps
    }

    /**
     * 百度地图导航
     */
    fun navigateBaiduMap(context: Context?, locationBean: MapLocationBean?) {
        try {
            val baiduMapUrl =
                "baidumap://map/direction?mode=driving&coord_type=bd09ll&origin=${Uri.encode(locationBean?.from)}&destination=${Uri.encode(locationBean?.to)}"
            info("###### 地图导航_百度uri: $baiduMapUrl")
            val uri = Uri.parse(baiduMapUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // When no app handles the scheme, startActivity throws ActivityNotFoundException and
            // the catch block opens the store page; with a null context nothing starts and no
            // fallback runs.
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openMarketForApp(context, "com.baidu.BaiduMap")
        }
    }

    /**
     * 高德地图导航
     */
    fun navigateAmap(context: Context?, locationBean: MapLocationBean?) {
        try {
            val amapUrl =
                "androidamap://route?sourceApplication=${locationBean?.appName}&sname=${Uri.encode(locationBean?.from)}&slat=&slon=&dname=${Uri.encode(locationBean?.to)}&dlat=&dlon=&dev=0&t=2"
            info("###### 地图导航_高德uri: $amapUrl")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(amapUrl))
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openMarketForApp(context, "com.autonavi.minimap")
        }
    }

    /**
     * 腾讯地图导航
     */
    fun navigateTencentMap(context: Context?, locationBean: MapLocationBean?) {
        try {
            val tencentMapUrl =
                "qqmap://map/routeplan?type=drive&from=${Uri.encode(locationBean?.from)}&fromcoord=&to=${Uri.encode(locationBean?.to)}&tocoord=&referer=${locationBean?.appName}"
            info("###### 地图导航_腾讯uri: $tencentMapUrl")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tencentMapUrl))
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openMarketForApp(context, "com.tencent.map")
        }
    }

    /**
     * 安装地图App到应用市场
     */
    fun openMarketForApp(context: Context?, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=$packageName")
        // The intent is started from the application context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context?.applicationContext?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
