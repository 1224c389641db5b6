package com.brimetor.art.base.manager.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.brimetor.art.base.databinding.DialogMapPickerBinding
import com.brimetor.art.base.databinding.DialogPhoneCallBinding
import app.util2.ToastUtils
import app.common.DialogHelper
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import app.map.MapNavigator

object MapDialogTool {

    /**
     * 选择地图导航
     *
     */
    fun showMapPickDialog(activity: Activity?, destination: String?) {
        DialogHelper.showBindingDialog<DialogMapPickerBinding>(
            mActivity = activity,
            bindingInflate = DialogMapPickerBinding::inflate,
            callback = object : DialogBindingCallback<DialogMapPickerBinding> {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onDialogViewBinding(
                    binding: DialogMapPickerBinding, dialogFragment: DialogFragment
                ) {

                    val installedApps = MapNavigator.getMapInfos(activity)
                    // One destination object is built once and shared by all three map handlers;
                    // lat and lon stay null, so only the destination name in to is passed on.
                    val mapLocationBean = MapLocationBean().apply {
                        appName = "示例应用"
                        from = ""
                        to = destination
                    }
                    // 先处理高德地图
                    installedApps["com.autonavi.minimap"].let { gaoDeMapInfo ->
                        val isInstall = gaoDeMapInfo?.isInstall ?: false
                        // Installed apps show only their map name; others get the "[安装]" suffix
                        // and a tap opens the market instead of navigating.
                        val title = if (isInstall) "" else "[安装]"
                        binding.tvMapGaode.text = "${gaoDeMapInfo?.mapName}${title}"
                        // isInstall is read once when the dialog is bound and is not checked again
                        // on tap.
                        binding.tvMapGaode.bindClick {
                            if (isInstall) {
                                MapNavigator.navigateAmap(activity, mapLocationBean)
                            } else {
                                MapNavigator.openMarketForApp(activity, gaoDeMapInfo?.packageName)
                            }
                            dialogFragment.dismiss()
                        }
                    }

                    // 再处理百度地图
                    installedApps["com.baidu.BaiduMap"].let { baiduMapInfo ->
                        val isInstall = baiduMapInfo?.isInstall ?: false
                        val title = if (isInstall) "" else "[安装]"
                        binding.tvMapBaidu.text = "${baiduMapInfo?.mapName}${title}"
                        binding.tvMapBaidu.bindClick {
                            if (isInstall) {
                                MapNavigator.navigateBaiduMap(activity, mapLocationBean)
                            } else {
                                MapNavigator.openMarketForApp(activity, baiduMapInfo?.packageName)
                            }
                            dialogFragment.dismiss()
                        }
                    }


                    // 再处理腾讯地图
                    installedApps["com.tencent.map"].let { tencentMapInfo ->
                        val isInstall = tencentMapInfo?.isInstall ?: false
                        val title = if (isInstall) "" else "[安装]"
                        binding.tvMapTencent.text = "${tencentMapInfo?.mapName}${title}"
                        binding.tvMapTencent.bindClick {
                            if (isInstall) {
                                MapNavigator.navigateTencentMap(activity, mapLocationBean)
                            } else {
                                MapNavigator.openMarketForApp(activity, tencentMapInfo?.packageName)
                            }
                            dialogFragment.dismiss()
                        }
                    }

                    binding.tvCancel.bindClick {
                        dialogFragment.dismiss()
                    }
                }
            },
            isCancelable = false,
        )
    }


    /**
     * 拨打电话弹窗
     *
     * @param phoneNo String?
     */
    fun showPhoneCallDialog(activity: Activity?, phoneNo: String?) {
        // A null or empty number shows a toast and never opens the dialog.
        if (phoneNo.isNullOrEmpty()) {
            ToastUtils.showToast("电话号码错误")
            return
        }
        DialogHelper.showBindingDialog<DialogPhoneCallBinding>(
            mActivity = activity,
            bindingInflate = DialogPhoneCallBinding::inflate,
            callback = object : DialogBindingCallback<DialogPhoneCallBinding> {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onDialogViewBinding(
                    binding: DialogPhoneCallBinding, dialogFragment: DialogFragment
                ) {

                    binding.tvPhoneNo.text = phoneNo
                    binding.tvPhoneNo.bindClick {
                        // ACTION_DIAL only fills in the dialer and places no call, so no call
                        // permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNo"))
                        // This lets startActivity succeed even when the context is not an
                        // Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // With no context the dialer is skipped, but S0 below still runs.
                        dialogFragment.context?.let {
                            it.startActivity(intent)
                        }
                        dialogFragment.dismiss()
                    }
                    binding.tvCancel.bindClick {
                        dialogFragment.dismiss()
                    }
                }
            },
            isCancelable = false,
        )
    }
}
