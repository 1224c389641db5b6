/*
 * Fetches a main-page promotion through MainPageAdViewModel and shows it as a full-screen dialog
 * that can't be cancelled. The latest response is cached in pendingData, so a later
 * showMainPageDialog call without data can still show it. Showing is skipped when the activity is
 * gone, the user isn't logged in, no data exists, showing is suppressed or a dialog is already up.
 * Tapping the image, or the close icon, dismisses the dialog and calls openNotice, which stores
 * the showType and then navigates.
 */
package com.brimetor.art.app.pagedialog.main

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.util3.ClickBinder
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.common.DialogHelper
import app.image2.ImageLoader
import app.prefs2.AppMmkvPrefs
import user.UserManager
import app.util2.FileUtils
import app.util3.ScreenUtils
import app.util3.debugLog
import app.util3.hasContent
import app.util3.setSizeRatio
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.app.databinding.DialogMainPageLayoutBinding
import com.brimetor.art.app.pagedialog.main.model.MainPageAdViewModel
import com.brimetor.art.app.pagedialog.main.model.MainPageDialogData

object MainPageAdManager {

    /**
     * Cleared only when the dialog that showed this same instance is destroyed, so a show blocked
     * by any guard keeps it for a later call.
     */
    private var pendingData: MainPageDialogData? = null

    /**
     * Suppression only blocks showing and leaves pendingData in place, so a call made after
     * clearing it can still show the cached response.
     */
    fun setSuppressed(value: Boolean) { suppressed = value }

    private fun openNotice(context: Context, showType: Int?, jumpUrl: String? = null) {
        // A null showType is stored as -1.
        AppMmkvPrefs.mainPageDialogShowType = showType ?: -1
        Navigation.navigate(context = context, navUrl = jumpUrl)
    }

    fun registerAndRequestMainPageDialog(activity: FragmentActivity, params: Map<String, Any>) {
        val vm = ViewModelProvider(activity).get(MainPageAdViewModel::class.java)
        // pendingData is set before the show attempt, so a response that arrives while showing is
        // blocked is kept.
        vm.requestMainPageAdData(params) {
            pendingData = it
            showMainPageDialog(activity, it)
        }
    }

    private var dialogShowing = false
    private var suppressed = false

    fun showMainPageDialog(activity: FragmentActivity?, data: MainPageDialogData? = null) {
        if (activity == null || activity.isFinishing) return
        if (!UserManager.instance.isLogin()) return
        // Explicit data wins over the cached response; with neither, nothing is shown.
        val d = data ?: pendingData ?: return
        if (suppressed) return
        if (dialogShowing) return
        // Set before the dialog exists so a second call can't open a duplicate; only the
        // ON_DESTROY observer below resets it.
        dialogShowing = true
        // The dialog takes the full screen size.
        val w = ScreenUtils.getScreenWidth()
        val h = ScreenUtils.getScreenHeight()
        DialogHelper.showBindingDialog(activity, DialogMainPageLayoutBinding::inflate,
            DialogData(cancelable = false, canceledOnTouchOutside = false, width = w, height = h),
            object : DialogBindingCallback<DialogMainPageLayoutBinding> {
                override fun onDialogViewBinding(binding: DialogMainPageLayoutBinding, dialogFragment: DialogFragment) {
                    val ctx = dialogFragment.context ?: return
                    // Once closed, the response it showed is used up: a later call shows only a
                    // newer one.
                    dialogFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            dialogShowing = false
                            if (pendingData === d) pendingData = null
                        }
                    })
                    binding.btnIcon.setSizeRatio(ScreenUtils.getScreenWidth(), 0.7653061f)
                    binding.extendIcon.setSizeRatio(ScreenUtils.getScreenWidth(), 0.7653061f)
                    // Set by the GIF's start callback; after that, further taps are ignored while
                    // the GIF plays.
                    var startImage = false
                    // With cancelable and touch-outside both off, openType 0 leaves tapping the
                    // image as the only way out.
                    if (d.openType == 0) {
                        binding.closeIcon.visibility = View.GONE
                    } else {
                        binding.closeIcon.visibility = View.VISIBLE
                        // When openType isn't 0, tapping close stores showType and navigation runs
                        // with a null URL.
                        ClickBinder.bindClick(binding.closeIcon) {
                            if (dialogFragment.dialog?.isShowing == true) dialogFragment.dismiss()
                            openNotice(ctx, d.showType, null)
                        }
                    }
                    // The static image is shown first; a tap may replace it with the dynamic one.
                    ImageLoader.loadImage(binding.btnIcon, d.staticPicUrl, defaultResourceId = -1)
                    ClickBinder.bindClick(binding.btnIcon) {
                        if (startImage) return@bindClick
                        if (d.dynamicPicUrl.hasContent) {
                            val dynamicPicUrl = d.dynamicPicUrl!!
                            // The MIME type derived from the URL decides between playing a GIF
                            // first and navigating at once.
                            val mimeType = FileUtils.getMimeType(dynamicPicUrl)
                            debugLog("MainPageAd", "第二张图片的文件类型: $mimeType")
                            if (mimeType == "image/gif") {
                                // Play the GIF once, then close the dialog and open the notice
                                ImageLoader.loadGif(
                                    binding.btnIcon, d.dynamicPicUrl!!,
                                    { startImage = true },
                                    {
                                        // The isShowing check avoids dismissing a dialog that has
                                        // already closed.
                                        if (dialogFragment.dialog?.isShowing == true) dialogFragment.dismiss()
                                        openNotice(ctx, d.showType, d.noticeUrl)
                                    }
                                )
                            } else {
                                if (dialogFragment.dialog?.isShowing == true) dialogFragment.dismiss()
                                openNotice(ctx, d.showType, d.noticeUrl)
                            }
                        } else {
                            if (dialogFragment.dialog?.isShowing == true) dialogFragment.dismiss()
                            openNotice(ctx, d?.showType, d?.noticeUrl)
                        }
                    }
                }
            })
    }
}
