/*
 * Shows a QR-code dialog for a benefit, driven by the view model's goodsCodeResult LiveData, which
 * the constructor starts observing on the fragment's view lifecycle. Loading shows fragment
 * progress and Failure toasts and calls dialogDismiss. Success builds the bitmap on an io thread,
 * then either opens the dialog or, during a refresh, swaps in the new image. The refreshing flag,
 * the stored dialogFragment and the container and qrImage views are shared state: they are set
 * while the dialog binds, and dismissal resets refreshing and clears container and dialogFragment.
 */
package com.brimetor.art.uc.myart.right

import art.i8.slhn.R
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.uc.databinding.ItemNfrBenefitDialogDetailBinding
import com.brimetor.art.uc.myart.data.NfrBenefitCodeData
import com.brimetor.art.uc.myart.viewmodel.NfrBenefitViewModel
import app.base.BaseLoadingFragment
import app.util3.ScreenUtils
import app.util3.debugLog
import app.util3.getColorCompat
import app.util3.setShapeBackground
import app.util3.bindClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util2.ToastUtils
import app.common.DialogHelper
import app.common.showBindingDialog
import result.ApiResult
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import qrcode.QrCodeUtils
import java.util.concurrent.TimeUnit

/**
 * Construction has a side effect: init subscribes to the LiveData through frag.viewLifecycleOwner,
 * so it must happen while the fragment has a view, or that call throws.
 */
class NfrBenefitCodeDialog(
    val frag: Fragment,
    val viewModel: NfrBenefitViewModel?,
    val dialogDismiss: (() -> Unit)? = null
) {
    private var refreshing = false
    private var container: ConstraintLayout? = null
    private var qrImage: AppCompatImageView? = null
    private var dialogFragment: DialogFragment? = null
    /**
     * LiveData replays its latest value to a new observer, so capturing it here lets the observer
     * skip that exact Success object (checked by identity) instead of opening a dialog with data
     * from before this instance existed.
     */
    private val staleResult = viewModel?.goodsCodeResult?.value

    init {
        initLiveData()
    }

    private fun initLiveData() {
        viewModel?.goodsCodeResult?.observe(frag.viewLifecycleOwner) {
            if (it is ApiResult.Success && it === staleResult) return@observe
            when (it) {
                is ApiResult.Loading -> {
                    // During a refresh the dialog is already on screen, so the fragment's progress
                    // indicator is not shown.
                    if (!refreshing) {
                        (frag as? BaseLoadingFragment)?.showProgress()
                    }
                }

                is ApiResult.Success -> {
                    val data = it.data as? NfrBenefitCodeData
                    (frag as? BaseLoadingFragment)?.dismissDialog()
                    val lifecycle = frag.lifecycle
                    var disposable: Disposable? = null
                    // Builds the QR code bitmap off the main thread, then shows it
                    disposable = Observable.create<Bitmap> { emitter ->
                        debugLog("-Mark", "rxWorker-emitter")
                        val content = data?.qrCode ?: ""
                        // The QR bitmap is sized to 160 dp converted to pixels; subscribeOn runs
                        // this block on the io scheduler.
                        emitter.onNext(QrCodeUtils.createQrCode(content, ScreenUtils.dp2px(160)))
                        emitter.onComplete()
                    }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ bitmap ->
                            debugLog("-Mark", "rxWorker-execute")
                            // Delivered on the main thread because of observeOn, so showCodeDialog
                            // can touch views.
                            showCodeDialog(bitmap, data)
                        }, { error ->
                            debugLog("-Mark", "rxWorker-error: " + error.message)
                            ToastUtils.showToast(error.message)
                            // If rendering fails during a refresh, the open dialog is kept; only a
                            // first-time failure reports the dismissal to the caller.
                            if (!refreshing) dialogDismiss?.invoke()
                        })
                    // Cancels the work when the owner is destroyed
                    lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            super.onDestroy(owner)
                            debugLog("-Mark", "rxWorker-onDestroy")
                            // Tied to the fragment's own lifecycle, not the view's; each Success
                            // registers another such observer.
                            disposable?.dispose()
                        }
                    })
                }

                is ApiResult.Failure -> {
                    val error = it.error
                    (frag as? BaseLoadingFragment)?.dismissDialog()
                    ToastUtils.showToast(error?.message)
                    // Called whether or not a refresh is in progress.
                    dialogDismiss?.invoke()
                }
            }
        }
    }

    private fun showCodeDialog(bitmap: Bitmap, data: NfrBenefitCodeData?) {
        // The first Success opens the dialog; while refreshing, the existing dialog is reused and
        // only the code and timer are updated.
        if (!refreshing) {
            // Not cancelable, so the dialog closes through the imageFirst click or a direct
            // dismiss.
            val dialogData =
                DialogData(cancelable = false)
            showBindingDialog(
                frag.context,
                ItemNfrBenefitDialogDetailBinding::inflate,
                dialogData,
                object : DialogBindingCallback<ItemNfrBenefitDialogDetailBinding> {
                    override fun onDialogViewBinding(
                        binding: ItemNfrBenefitDialogDetailBinding,
                        dialogFragment: DialogFragment
                    ) {
                        val context = dialogFragment.context ?: return
                        // Kept so refreshCodeCl can check isAdded and attach its timer to the
                        // dialog's lifecycle.
                        this@NfrBenefitCodeDialog.dialogFragment = dialogFragment
                        binding.root.setShapeBackground(
                            solidColor = getColorCompat(context, R.color.dialogBackground),
                            cornerRadius = ScreenUtils.dp2px(10)
                        )

                        binding.imageFirst.bindClick {
                            dialogFragment.dismiss()
                        }
                        binding.textFifth.text = data?.preferentialName
                        binding.textThird.text = data?.preferentialInfo

                        binding.imageThird.bindClick {
                            // Set before the request so the following Loading and Success take the
                            // refresh path instead of showing progress or a second dialog.
                            refreshing = true
                            viewModel?.requestGoodsCodeData(data?.goodsId, data?.preferentialId)
                        }

                        container = binding.layoutSecond
                        qrImage = binding.imageSecond

                        // A missing validTime becomes 0, so the timer fires at once and the
                        // refresh area shows immediately.
                        refreshCodeCl(data?.validTime ?: 0, bitmap)
                    }
                },
                object : DialogCallback {
                    override fun onDismiss() {
                        super.onDismiss()
                        // Resetting here makes the next Success open a fresh dialog; clearing
                        // container and dialogFragment makes later refreshCodeCl calls return
                        // early.
                        refreshing = false
                        container = null
                        dialogFragment = null
                        dialogDismiss?.invoke()
                    }

                    // The overload with the scroll flag is left empty.
                    override fun onDismiss(isScrollClose: Boolean) {
                    }
                }
            )
        } else {
            refreshCodeCl(data?.validTime ?: 0, bitmap)
        }
    }

    private fun refreshCodeCl(refreshTime: Int, bitmap: Bitmap) {
        // Drops results arriving before the views are bound or after the dialog is gone.
        if (container == null || qrImage == null) return
        val fragment = dialogFragment
        if (fragment == null || !fragment.isAdded) return

        debugLog(nfrBenefitTag, "隐藏刷新按钮")
        // The refresh area stays hidden while the code is valid.
        container?.visibility = View.GONE
        qrImage?.setImageBitmap(bitmap)
        // The timer runs for refreshTime seconds, e.g. validTime 60 gives 60 * 1000 = 60000 ms,
        // and is disposed when the dialog fragment is destroyed.
        dialogFragment?.lifecycle
            ?.let { lifecycle ->
                var disposable: Disposable? = null
                // Shows the refresh button again once the code has expired
                disposable = Observable.timer(
                    refreshTime * 1000L,
                    TimeUnit.MILLISECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        debugLog("-Mark", "rxUi-execute")
                        debugLog(nfrBenefitTag, "显示刷新按钮")
                        // Does nothing if the dialog was dismissed first, since container is then
                        // null.
                        container?.visibility = View.VISIBLE
                    }, { error ->
                        debugLog("-Mark", "rxUi-error: " + error.message)
                    })
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        debugLog("-Mark", "rxUi-onDestroy")
                        disposable?.dispose()
                    }
                })
            }
    }

    companion object {
        /**
         * Log tag for the refresh-button visibility messages.
         */
        private const val nfrBenefitTag = "NfrBenefitCodeDialog"
    }
}
