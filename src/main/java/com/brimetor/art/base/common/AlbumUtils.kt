/*
 * Lets a screen get a file path from a recorded video, a camera photo or a gallery image, offered
 * through a choice popup. The public entry points show a popup. The index chosen there passes
 * through a network check, then a camera-and-storage permission request, and finally a
 * PictureSelectHelper picker whose callback hands the path to onResult. Cancelling a picker, or
 * the popup's close listener reporting true, hands onResult an empty string instead of a path. The
 * object keeps no state of its own, and each call wires its own callbacks. The context must be an
 * Activity for the popups and a FragmentActivity for the permission request.
 */
package com.brimetor.art.base.common

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.libs.platform.sdk.manager.PictureSelectHelper
import app.util2.LogUtils
import app.common.PermissionUtils
import popup.PickCameraPopupWindow
import popup.PickImagePopupWindow
import app.account.LoginChecker
import app.util2.ToastUtils

object AlbumUtils {

    /**
     * The context is cast to FragmentActivity, so passing any other Context throws
     * ClassCastException. A granted result runs action, while a denial or an error only shows a
     * toast and drops action.
     */
    private fun requestPermission(context: Context, action: () -> Unit) {
        PermissionUtils.requestCameraAndStoragePermissions(
            context as FragmentActivity,
            { onPermissionResult(action, it) },
            { onPermissionError(it) }
        )
    }

    /**
     * On false, onResult is never reached, so callers receive no callback at all when permission
     * is denied.
     */
    private fun onPermissionResult(action: () -> Unit, result: Boolean) {
        LogUtils.info("#####Album Permission result $result")
        if (result) {
            action()
        } else {
            ToastUtils.show("请找到设置中的应用管理，打开存储和摄像机权限")
        }
    }


    /**
     * A permission error is logged with its stack trace and treated like a denial, so the pending
     * action is discarded.
     */
    private fun onPermissionError(e: Throwable) {
        LogUtils.printTrace(e)
        ToastUtils.showToast("请找到设置中的应用管理，打开存储和摄像机权限")
    }


    /**
     * The index comes from PickCameraPopupWindow: 0 records video, 1 takes a photo and 2 picks
     * from the gallery. Any other index does nothing even after permission is granted. For
     * example, index 1 with aspect 16 and 9 calls takePhoto, which passes 16f and 9f to the
     * picker.
     */
    private fun openPickCameraOption(
        context: Context,
        onResult: (String) -> Unit,
        isCircle: Boolean,
        isOpenCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        index: Int
    ) {
        // When the network check fails, the method returns silently, without a permission prompt
        // and without calling onResult.
        if (!LoginChecker.isNetworkAvailable(1000)) {
            return
        }
        requestPermission(context) {
            when (index) {
                0 -> {
                    takeVideo(context, onResult)
                }
                1 -> {
                    takePhoto(context, isCircle, isOpenCrop, aspectX, aspectY, onResult)
                }
                2 -> {
                    selectImage(context, isCircle, isOpenCrop, aspectX, aspectY, onResult)
                }
            }
        }
    }

    /**
     * Wired to the popup's close listener: true delivers an empty string to onResult, and false
     * delivers nothing.
     */
    private fun onPickCameraPermission(onResult: (String) -> Unit, result: Boolean) {
        if (result) {
            onResult("")
        }
    }

    /**
     * The indexes differ from the camera popup. Here -1 delivers an empty string, but only after
     * permission is granted, 0 takes a photo and 1 picks from the gallery.
     */
    private fun openPickImageOption(
        context: Context,
        isCircle: Boolean,
        isOpenCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        onResult: (String) -> Unit,
        index: Int
    ) {
        if (!LoginChecker.isNetworkAvailable(1000)) {
            return
        }
        requestPermission(context) {
            when (index) {
                -1 -> {
                    onResult("")
                }
                0 -> {
                    takePhoto(context, isCircle, isOpenCrop, aspectX, aspectY, onResult)
                }
                1 -> {
                    selectImage(context, isCircle, isOpenCrop, aspectX, aspectY, onResult)
                }
            }
        }
    }

    private fun onPickImagePermission(onResult: (String) -> Unit, result: Boolean) {
        if (result) {
            onResult("")
        }
    }

    fun showPickCameraWindow(
        context: Context,
        isCircle: Boolean,
        isOpenCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        onResult: (String) -> Unit
    ) {
        // The context is cast to Activity, so a non-Activity context throws before the window is
        // built.
        val window = PickCameraPopupWindow(context as Activity) {
            openPickCameraOption(context, onResult, isCircle, isOpenCrop, aspectX, aspectY, it)
        }
        window.setOnCloseListener {
            onPickCameraPermission(onResult, it)
        }
        window.showWindow()
    }

    fun showPickImageWindow(
        context: Context,
        isCircle: Boolean,
        isOpenCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        onResult: (String) -> Unit
    ) {
        val window = PickImagePopupWindow(context as Activity) {
            openPickImageOption(context, isCircle, isOpenCrop, aspectX, aspectY, onResult, it)
        }
        window.setOnCloseListener {
            onPickImagePermission(onResult, it)
        }
        window.showWindow()
    }

    /**
     * 从相册中选择
     *
     * @param isCircle:  是否圆形头像
     * @param aspectX:   裁剪比例
     * @param aspectY：  裁剪比例
     */
    private fun selectImage(
        context: Context,
        isCircle: Boolean,
        isOpenCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        onResult: (String) -> Unit
    ) {
        // This request is nested inside the one made by the popup option handlers, so the picker
        // opens only after both report granted.
        requestPermission(context) {
            // The integer aspect values become floats for the picker. A chosen path reaches
            // onResult, and a cancel delivers an empty string.
            PictureSelectHelper.getInstance()
                .openSingleImagePicker(
                    context,
                    isCircle,
                    isOpenCrop,
                    aspectX.toFloat(),
                    aspectY.toFloat(),
                    object : PictureSelectHelper.PickCallback {
                        override fun callback(filePath: String) {
                            onResult(filePath)
                        }

                        override fun cancel() {
                            onResult("")
                        }
                    })
        }

    }

    /**
     * Shows the image popup with a circular 1:1 crop enabled. Picking from the gallery therefore
     * calls openSingleImagePicker with 1f and 1f.
     */
    fun pickImage(
        context: Context,
        onResult: (String) -> Unit
    ) {
        showPickImageWindow(context, true, true, 1, 1) {
            onResult(it)
        }
    }

    /**
     * 拍照
     *
     * @param isCircle 是否圆形头像
     * @param aspectX 裁剪比例
     * @param aspectY 裁剪比例
     */
    private fun takePhoto(
        context: Context,
        isCircle: Boolean,
        isOpenCrop: Boolean,
        aspectX: Int,
        aspectY: Int,
        onResult: (String) -> Unit
    ) {
        requestPermission(context) {
            // Uses the same crop arguments as selectImage but calls openMultiImagePicker. The path
            // given to callback goes to onResult, and cancel gives an empty string.
            PictureSelectHelper.getInstance()
                .openMultiImagePicker(
                    context,
                    isCircle,
                    isOpenCrop,
                    aspectX.toFloat(),
                    aspectY.toFloat(),
                    object : PictureSelectHelper.PickCallback {
                        override fun callback(filePath: String) {
                            onResult(filePath)
                        }

                        override fun cancel() {
                            onResult("")
                        }
                    }
                )
        }
    }

    /**
     * Takes no crop options. Because it requests permission itself, it works both when called
     * directly and when reached from the camera popup.
     */
    fun takeVideo(
        context: Context,
        onResult: (String) -> Unit
    ) {
        requestPermission(context) {
            PictureSelectHelper.getInstance()
                .openVideoPicker(
                    context,
                    object : PictureSelectHelper.PickCallback {
                        override fun callback(filePath: String) {
                            onResult(filePath)
                        }

                        override fun cancel() {
                            onResult("")
                        }
                    }
                )

        }
    }
}
