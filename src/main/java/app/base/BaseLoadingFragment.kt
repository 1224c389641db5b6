/*
 * Gives fragments a shared empty/error view setup and a single progress dialog held in
 * progressDialog. showErrorView picks the message, style and retry-button visibility from a
 * network check. showProgressDialog drops a dialog that is already showing, returns early when the
 * host activity check fails, and otherwise creates or reuses a dialog and shows it.
 * dismissAndReleaseDialog dismisses the dialog and always nulls the field, and onDestroy calls it
 * so the dialog goes with the fragment.
 */
package app.base

import art.i8.slhn.R
import android.content.Context
import android.view.View
import app.common.ActivityUtils
import app.dialog.LoadingDialog
import style.EmptyStyleProvider
import app.network.NetworkUtil
import com.syrovio.commonmodule.ui.fragment.BaseContextFragment
import com.syrovio.commonmodule.ui.view.EmptyErrorView

/**
 * app:加载类 Fragment 基类
 */
abstract class BaseLoadingFragment : BaseContextFragment() {

    protected var progressDialog: LoadingDialog? = null

    /**
     * The context this fragment is attached to; throws when it is not attached.
     */
    fun safeContext(): Context = requireContext()

    /**
     * 展示空/错误视图；无网络或 forceMessage 为 true 时显示重试按钮
     */
    fun showErrorView(
        errorView: EmptyErrorView,
        forceMessage: Boolean = false,
        message: String? = null,
        retryAction: (() -> Unit)? = null
    ) {
        val networkAvailable = NetworkUtil.isNetworkAvailable(hostContext)
        // Example: with network and no message, it shows tipsNoData with style 0, and the retry
        // button stays hidden unless forceMessage is true; without network it shows tipsNoNetwork
        // with style 1 and always shows retry. A non-null message replaces either text.
        errorView
            .message(message ?: getString(if (networkAvailable) R.string.tipsNoData else R.string.tipsNoNetwork))
            .style(if (networkAvailable) EmptyStyleProvider.getStyle(0) else EmptyStyleProvider.getStyle(1))
            .retry(getString(R.string.retry))
            .showRetry(if (forceMessage || !networkAvailable) View.VISIBLE else View.GONE)
            .retryClickListener { retryAction?.invoke() }
            .visibility = View.VISIBLE
    }

    /**
     * 结束并释放对话框资源
     */
    open fun dismissAndReleaseDialog() {
        try {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so a dismiss that throws still empties the field and the next
            // showProgressDialog builds a new dialog.
            progressDialog = null
        }
    }

    fun dismissDialog() {
        dismissAndReleaseDialog()
    }

    /**
     * 展示进度对话框
     * @param canCanceledOnTouchOutside 是否允许点击 Dialog 外取消
     * @param canCanceled               是否允许 Back 键取消
     */
    open fun showProgressDialog(canCanceledOnTouchOutside: Boolean = false, canCanceled: Boolean = true) {
        // 先执行已经存在的对话框的取消和销毁
        if ((progressDialog != null) && (progressDialog?.isShowing == true) && isAdded) {
            // Only a dialog that is showing while the fragment is added is dropped here; a dialog
            // that is not showing is kept and reused below with the new cancel flags.
            progressDialog?.dismiss()
            progressDialog = null
        }

        if (!ActivityUtils.isAlive(hostActivity)) {
            return
        }

        if (progressDialog == null) {
            progressDialog = LoadingDialog(hostActivity)
        }
        progressDialog?.apply {
            setCanceledOnTouchOutside(canCanceledOnTouchOutside)
            setCancelable(canCanceled)
            show()
        }
    }

    fun showProgress(canCanceledOnTouchOutside: Boolean = false, canCanceled: Boolean = true) {
        showProgressDialog(canCanceledOnTouchOutside, canCanceled)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissAndReleaseDialog()
    }
}
