/*
 * Builds and shows a non-cancelable benefit dialog for a goods item, and wires its main button to
 * one of three outcomes: opening a resale page, starting a payment through TradeManager, or
 * cancelling a resale through CancelResellGoodsViewModel. showBenefitDialog inflates the binding,
 * creates a ViewModel scoped to the dialog fragment and registers an observer through initLiveData
 * before any click handler is bound. A cancel request goes from a confirmation dialog through
 * onCancelResellClick into the ViewModel. Its result returns through ResultObserver, which drives
 * a progress dialog and, on success, navigates to the order page and closes the dialog. The
 * caller's cancelResellSuccess runs after a successful cancel or after a payment callback
 * reporting status 1.
 */
package com.brimetor.art.product.goods.benefit

import art.i8.slhn.R
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.view.applyState
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import com.syrovio.basemodule.ui.recyclerview.CustomHeightLinearLayoutManager
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.api.product.beans.ArtProductCancelBean
import com.brimetor.art.product.databinding.DialogNfrArtBenefitBinding
import com.brimetor.art.product.goods.data.NfrBenefitDialogAllData
import com.brimetor.art.product.goods.data.NfrBenefitDialogData
import com.brimetor.art.product.goods.item.NfrBenefitDialogItem
import com.brimetor.art.product.goods.viewmodel.CancelResellGoodsViewModel
import com.brimetor.art.product.trade.manager.TradeManager
import app.common.DialogHelper.showTextDialog
import app.util.ClassifyUtil
import app.common.createProgressDialog
import app.common.showBindingDialog
import app.util3.dp
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.screenHeight
import app.util3.setGradientBackground
import java.math.BigDecimal
import app.ui.list2.EmptyStateAdapter
import result.ApiError
import result.ApiResult
import router.marketResellUrl
import router.orderUrl
import app.util2.ToastUtils

object GoodsBenefitDialogManager {

    /**
     * Truncates rather than rounds to two decimals, passing 0.0 as the fallback to
     * ClassifyUtil.toBigDecimal. For example, "12.349" becomes 12.34, and "-1.005" becomes -1.0
     * because ROUND_DOWN moves toward zero.
     */
    private fun priceToDouble(priceCny: String): Double {
        return ClassifyUtil.toBigDecimal(priceCny, 0.0)
            .setScale(2, BigDecimal.ROUND_DOWN)
            .times(BigDecimal(1))
            .setScale(2, BigDecimal.ROUND_DOWN)
            .toDouble()
    }

    // Dispatches loading / success / failure states of a result to the matching callback
    private class ResultObserver<T>(

        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((ArtProductCancelBean?) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<ApiResult<T>> {
        override fun onChanged(value: ApiResult<T>) {
            dispatchResult(value)
        }

        /**
         * Only the three ApiResult states handled here call a callback, and a null callback for a
         * state simply ignores it.
         */
        private fun dispatchResult(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }

                is ApiResult.Success -> {
                    // The data is cast with as?, so for any T whose payload is not an
                    // ArtProductCancelBean the success callback receives null instead of throwing.
                    onSuccess?.invoke(result.data as? ArtProductCancelBean)
                }

                is ApiResult.Failure -> {
                    onFailure?.invoke(result.error)
                }
            }
        }
    }

    /**
     * One progress dialog is shared by every state change of this observer. Observation is bound
     * to the fragment's lifecycle, and if uiState is null no observer is registered and results
     * are never shown.
     */
    private fun initLiveData(fragment: DialogFragment, model: CancelResellGoodsViewModel, cancelResellSuccess: (() -> Unit)?) {

        val waitingDialog = createProgressDialog()

        model.uiState?.observe(
            fragment, ResultObserver(
                onLoading = { waitingDialog.showDialog(fragment.context) },
                onSuccess = {
                    waitingDialog.dismiss()
                    cancelResellSuccess?.invoke()
                    val targetBundle = Bundle().apply {
                        // These extras go to the order page. The caller's callback runs before
                        // this navigation, and the dialog is dismissed only after it. A missing
                        // orderId is passed to orderUrl as an empty string.
                        putInt("targetFrom", 1000)
                        putBoolean("isRefreshMineInfo", true)
                    }
                    Navigation.navigateWithBundle(
                        fragment.context, orderUrl(it?.orderId ?: ""), targetBundle
                    )
                    fragment.dismiss()
                },
                onFailure = { error ->
                    waitingDialog.dismiss()
                    val isHandle = error?.code == -1
                    if (!isHandle) {
                        // A toast appears for every failure whose code is not -1. A null error
                        // also yields a toast, with a null message.
                        ToastUtils.showToast(error?.message)
                    }
                })
        )
    }

    fun showBenefitDialog(
        context: Context,
        data: NfrBenefitDialogAllData?,
        cancelResellSuccess: (() -> Unit)? = null
    ) {

        // With null data, no dialog is shown and no ViewModel or observer is created.
        if (data == null) return

        // Because the dialog is not cancelable, it closes only through the dismiss calls below or
        // on a successful cancel.
        showBindingDialog(
            context,
            DialogNfrArtBenefitBinding::inflate,
            DialogData(cancelable = false),
            object : DialogBindingCallback<DialogNfrArtBenefitBinding> {
                override fun onDialogViewBinding(binding: DialogNfrArtBenefitBinding, dialogFragment: DialogFragment) {

                    // The dialog's own context is used and shadows the caller's context. If the
                    // fragment has no context, setup stops and the views stay unbound.
                    val context = dialogFragment.context ?: return
                    // The ViewModel is keyed to the dialog fragment, so the observer registered
                    // next and the cancel click share the same instance.
                    val viewModel = ViewModelProvider(dialogFragment)[CancelResellGoodsViewModel::class.java]
                    // Registering here, before the click handlers exist, ensures the observer is
                    // in place before cancelGoodsResell can emit any state.
                    initLiveData(dialogFragment, viewModel, cancelResellSuccess)

                    binding.root.setGradientBackground(
                        intArrayOf(
                            context.getColorCompat(R.color.benefitGradientStart),
                            context.getColorCompat(R.color.benefitGradientEnd)
                        ),
                        radius = 10.dp(),
                        orientation = GradientDrawable.Orientation.TL_BR
                    )

                    binding.benefitFirstImage.bindClick {
                        dialogFragment.dismiss()
                    }

                    // Sets the default enabled state and label. The type-2 branch below may
                    // override both.
                    binding.benefitFirstText.apply {
                        applyState(true, 10.dp())
                        text = context.getString(R.string.benefitBuy)
                    }

                    // The item counts as owned only when owner equals 1. A null benefitData or any
                    // other value gives false.
                    val isOwner = data.benefitData?.owner == 1

                    // Only type 2 changes the label. Owners get a fixed cancel label. Non-owners
                    // whose gStatus is 16 get the disabled state and a fixed locked label. Every
                    // other case keeps the default.
                    if (data.goodsBenefitType == 2) {
                        if (isOwner) {
                            binding.benefitFirstText.text = "取消寄售"
                        } else if (data.gStatus == 16) {
                            binding.benefitFirstText.applyState(false, 10.dp())
                            binding.benefitFirstText.text = "商品锁定中，待支付..."
                        }
                    }

                    binding.benefitFirstText.bindClick {

                        // Type 1 closes the dialog and opens the resale page, passing an empty
                        // string when albumId is null. Types other than 1 and 2 do nothing on
                        // click.
                        if (data.goodsBenefitType == 1) {

                            dialogFragment.dismiss()
                            Navigation.navigate(context, marketResellUrl(data.albumId ?: ""))

                        } else if (data.goodsBenefitType == 2) {

                            if (isOwner) {

                                // The benefit dialog stays open behind this confirmation, so the
                                // shared observer can show progress and dismiss it after the
                                // cancel succeeds.
                                showTextDialog(
                                    context,
                                    "",
                                    "确定取消寄售吗？",
                                    false,
                                    "取消",
                                    "确定",
                                    null
                                ) { view -> onCancelResellClick(data, viewModel, view) }

                            } else {

                                // Non-owners close the dialog before paying. The price is
                                // truncated by priceToDouble, so "99.999" is sent as "99.99", and
                                // a null price is passed in as an empty string.
                                dialogFragment.dismiss()
                                val tradeManager = TradeManager()
                                tradeManager.payAlbumOrder(
                                    context as FragmentActivity, true,
                                    data.albumId, 0, data.goodsId,
                                    data.gNum, 1, priceToDouble(data.priceCny ?: "").toString(), -1,
                                    emptyMap()
                                ) { status, message, info ->
                                    tradeManager.onOrderPaid(context, status, message, info)
                                    // The success callback fires only when status is 1, after
                                    // onOrderPaid has handled the result.
                                    if (status == 1) cancelResellSuccess?.invoke()
                                }
                            }
                        }
                    }

                    // The album name fills the format argument of the string resource and is
                    // passed even when null.
                    binding.benefitSecondText.text = context.getString(
                        R.string.benefitAlbumTitle, data.benefitData?.albumName
                    )

                    val adapter = EmptyStateAdapter()
                    adapter.register(NfrBenefitDialogData::class.java, NfrBenefitDialogItem())

                    binding.benefitList.layoutManager = CustomHeightLinearLayoutManager(context).apply {
                        // Caps the list height at 0.8 × 328 / 300 of the screen height. A 2000 px
                        // screen gives 1600 / 300 × 328 ≈ 1749 px.
                        val maxHeight = (screenHeight() * 0.8f) / 300f * 328
                        setMaxHeight(maxHeight.toInt())
                    }
                    binding.benefitList.adapter = adapter

                    // Copies the dialog's type onto every item before setItems, so each row has
                    // that type. Null shop or item lists are skipped.
                    data.benefitData?.shops?.forEach { shop ->
                        shop.items?.forEach { item ->
                            item.goodsBenefitType = data.goodsBenefitType
                        }
                    }

                    // Shows the list when shops has content. Otherwise, the alternative content
                    // layout is shown in its place.
                    if (data.benefitData?.shops.hasContent()) {
                        binding.benefitList.visibility = View.VISIBLE
                        binding.benefitContentLayout.visibility = View.GONE
                        adapter.setItems(data.benefitData?.shops)
                    } else {
                        binding.benefitList.visibility = View.GONE
                        binding.benefitContentLayout.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun onCancelResellClick(
        data: NfrBenefitDialogAllData, viewModel: CancelResellGoodsViewModel, view: View
    ) {
        // Sends the goods id under the key gId, using an empty string when goodsId is null.
        viewModel.cancelGoodsResell(mapOf("gId" to (data.goodsId ?: "")))
    }
}
