/*
 * Builds two modal dialogs through showCustomDialog, and each is filled in by an
 * onDialogViewBinding callback that labels its rows and attaches click handlers. The map picker
 * asks MapNavigator for a lookup keyed by package name and gives three rows to one map app each.
 * Tapping an installed app starts navigation to the destination, and tapping a missing one opens
 * the app market for its package. The phone dialog shows a number and hands it to the system
 * dialer. Every tap, cancel included, ends by dismissing the dialog, because neither dialog is
 * cancelable.
 */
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
import app.common.showCustomDialog

object MapDialogTool {

    /**
     * 选择地图导航
     *
     */
    fun showMapPickDialog(activity: Activity?, destination: String?) {
        showCustomDialog<DialogMapPickerBinding>(
            context = activity,
            inflater = DialogMapPickerBinding::inflate,
            callback = object : DialogBindingCallback<DialogMapPickerBinding> {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onDialogViewBinding(
                    binding: DialogMapPickerBinding, dialogFragment: DialogFragment
                ) {

                    // Indexed by package name below; a missing key gives null, which each row
                    // treats as not installed.
                    val installedApps = MapNavigator.getMapInfos(activity)
                    // One destination object is shared by all three navigate calls; only the
                    // target text is set, and lat and lon stay null.
                    val mapLocationBean = MapLocationBean().apply {
                        appName = "示例应用"
                        from = ""
                        to = destination
                    }
                    // 先处理高德地图
                    installedApps["com.autonavi.minimap"].let { gaoDeMapInfo ->
                        val isInstall = gaoDeMapInfo?.isInstall ?: false
                        // Installed apps show only their name; otherwise the install suffix is
                        // appended and the tap goes to the market instead.
                        val title = if (isInstall) "" else "[安装]"
                        binding.titleText.text = "${gaoDeMapInfo?.mapName}${title}"
                        // isInstall is captured when the dialog is built, so installing the app
                        // while the dialog is open does not change what this tap does.
                        binding.titleText.bindClick {
                            if (isInstall) {
                                MapNavigator.navigateAmap(activity, mapLocationBean)
                            } else {
                                MapNavigator.openMarketForApp(activity, gaoDeMapInfo?.packageName.orEmpty())
                            }
                            // Runs after either branch, so the dialog closes once a choice is
                            // made.
                            dialogFragment.dismiss()
                        }
                    }

                    // 再处理百度地图
                    installedApps["com.baidu.BaiduMap"].let { baiduMapInfo ->
                        val isInstall = baiduMapInfo?.isInstall ?: false
                        val title = if (isInstall) "" else "[安装]"
                        // Same pattern as the first row; addressText carries the second map app.
                        binding.addressText.text = "${baiduMapInfo?.mapName}${title}"
                        binding.addressText.bindClick {
                            if (isInstall) {
                                MapNavigator.navigateBaiduMap(activity, mapLocationBean)
                            } else {
                                MapNavigator.openMarketForApp(activity, baiduMapInfo?.packageName.orEmpty())
                            }
                            dialogFragment.dismiss()
                        }
                    }


                    // 再处理腾讯地图
                    installedApps["com.tencent.map"].let { tencentMapInfo ->
                        val isInstall = tencentMapInfo?.isInstall ?: false
                        val title = if (isInstall) "" else "[安装]"
                        // confirmText carries the third map app, not a confirm action.
                        binding.confirmText.text = "${tencentMapInfo?.mapName}${title}"
                        binding.confirmText.bindClick {
                            if (isInstall) {
                                MapNavigator.navigateTencentMap(activity, mapLocationBean)
                            } else {
                                MapNavigator.openMarketForApp(activity, tencentMapInfo?.packageName.orEmpty())
                            }
                            dialogFragment.dismiss()
                        }
                    }

                    // With cancelable false, this row is the only way to close without choosing an
                    // app.
                    binding.cancelText.text = "取消"
                    binding.cancelText.bindClick {
                        dialogFragment.dismiss()
                    }
                }
            },
            cancelable = false,
        )
    }


    /**
     * 拨打电话弹窗
     *
     * @param phoneNo String?
     */
    fun showPhoneCallDialog(activity: Activity?, phoneNo: String?) {
        // Null or empty numbers stop here with a toast and never open the dialog.
        if (phoneNo.isNullOrEmpty()) {
            ToastUtils.showToast("电话号码错误")
            return
        }
        showCustomDialog<DialogPhoneCallBinding>(
            context = activity,
            inflater = DialogPhoneCallBinding::inflate,
            callback = object : DialogBindingCallback<DialogPhoneCallBinding> {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onDialogViewBinding(
                    binding: DialogPhoneCallBinding, dialogFragment: DialogFragment
                ) {

                    binding.textView2.text = phoneNo
                    binding.textView2.bindClick {
                        // ACTION_DIAL only fills in the dialer; the user still places the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNo"))
                        // NEW_TASK lets the dialer start from whatever context the fragment holds.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // If the fragment has no context, nothing is launched, but the dismiss
                        // below still runs.
                        dialogFragment.context?.let {
                            it.startActivity(intent)
                        }
                        dialogFragment.dismiss()
                    }
                    // textView1 is the cancel button and the only way out, since the dialog is not
                    // cancelable.
                    binding.textView1.text = "取消"
                    binding.textView1.bindClick {
                        dialogFragment.dismiss()
                    }
                }
            },
            cancelable = false,
        )
    }
}
