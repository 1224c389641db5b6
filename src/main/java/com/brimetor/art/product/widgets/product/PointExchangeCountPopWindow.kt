/*
 * Shows two bottom dialogs for choosing how many units of a product to take: one priced in points
 * or diamonds of a DiamondTypeEnum kind, and one priced by a unit amount with an optional freight
 * line. Each dialog keeps its own shipping address id. The address row and confirm button update
 * it through AmountCallback.requestAddress, the AddressCallback reply and checkAddress, and each
 * change is reported with onAddressChanged. Count edits go through a text listener that clamps the
 * value and refreshes the totals, and the plus and minus buttons only rewrite the text so that
 * listener does the checking. Confirm passes the address id and count to onConfirm and dismisses
 * the dialog.
 */
package com.brimetor.art.product.widgets.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syrovio.basemodule.utils.addTextChangedAction
import com.syrovio.basemodule.utils.highlightText
import com.brimetor.art.product.R
import com.brimetor.art.product.databinding.DialogAmountExchangeCountBinding
import com.brimetor.art.product.databinding.DialogPointExchangeCountBinding
import app.cache.AppConfigHolder
import app.cache.AddressNavigator
import app.util2.LogUtils
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.computeTotal
import app.util3.formatAmount
import app.util3.hasContent
import app.web.ImageUrlUtils
import app.image2.ImageLoader
import app.util3.bindClick
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogViewCallback
import app.common.DialogHelper
import filter.CountInputFilter
import app.util2.ToastUtils
import app.util.ClassifyUtil
import diamond.DiamondTypeEnum
import java.math.BigDecimal

/**
 * 商品购买与兑换数量弹窗
 */
class PointExchangeCountPopWindow(val context: Context?) {

    /**
     * 显示兑换数量选择弹窗
     *
     * @param defCount 默认兑换数量
     * @param maxCount 最多可兑换数量
     * @param maxPoint 单份所需积分/钻石
     * @param totalAmount 可用总积分/钻石
     * @param hasAddress 是否需要填写地址
     * @param addressId 地址ID
     * @param address 地址说明
     * @param diamondType 消费类型
     * @param callback 回调
     */
    fun showDialog(
        defCount: Int,
        maxCount: Int,
        maxPoint: Double,
        totalAmount: Double,
        hasAddress: Boolean,
        addressId: String?,
        address: CharSequence?,
        diamondType: Int,
        callback: AmountCallback?
    ) {
        // Without a context no dialog is shown and the callback is never called.
        if (context == null) return
        LogUtils.info("###### defCount: $defCount, maxCount: $maxCount, unitPoint: $maxPoint, totalPoint: $totalAmount, hasAddress: $hasAddress, defAddress: $address, diamondType: $diamondType")
        val diamond = DiamondTypeEnum.fromType(diamondType)

        val maxDiamondCount = maxPoint
        // This caps the starting count by what the total can afford. A unit price below 1 gives a
        // cap of 1; otherwise maxUnitCount floors total over unit, so total 350 and unit 100 give
        // 3.
        val singleMaxDiamond = if (maxDiamondCount < 1) 1L else maxUnitCount(totalAmount, maxPoint)
        // The default is clamped in order: first to the affordable cap, then to maxCount, then
        // raised to 1. Default 5 with cap 3 and maxCount 10 gives 3, and maxCount 0 gives 0 and
        // then 1, so the count starts at 1 or more.
        var selectedCount = defCount
        if (selectedCount > singleMaxDiamond) {
            selectedCount = singleMaxDiamond.toInt()
        }
        if (selectedCount >= maxCount) {
            selectedCount = maxCount
        }
        if (selectedCount < 1) {
            selectedCount = 1
        }
        // This holds the address id chosen in this dialog. The address callbacks overwrite it and
        // confirm sends it, so it can differ from the addressId argument.
        var shipAddressId: String? = addressId
        // The placeholder is also a marker: confirm compares the shown title with it to tell
        // whether an address is still missing.
        val addressEmptyLabel = "该商品包含实物，请填写地址"

        DialogHelper.showBindingDialog(context, DialogPointExchangeCountBinding::inflate,
            object : DialogBindingCallback<DialogPointExchangeCountBinding> {
                @SuppressLint("SetTextI18n")
                override fun onDialogViewBinding(
                    binding: DialogPointExchangeCountBinding,
                    dialogFragment: DialogFragment
                ) {

                    val activity = dialogFragment.context

                    /**
                     * 加载上面的图标
                     */
                    binding.diamondImage.setDiamondType(diamondType)

                    binding.totalText.text = "消耗${diamond.label}"

                    /**
                     * 动态设置布局圆角
                     */
                    TextViewUtil.applyBackground(
                        binding.frameLayout,
                        color = activity?.let {
                            TextViewUtil.getColor(it, R.color.dialog_background)
                        },
                        topLeftRadius = ScreenUtils.dp(15),
                        topRightRadius = ScreenUtils.dp(15)
                    )

                    /**
                     * 初始化地址布局
                     */
                    val hasAddressValue = hasContent(addressId) && hasContent(address)
                    // The address row is shown only when an address is required, but the title and
                    // hint views are filled either way.
                    binding.contentLayout.visibility =
                        if (hasAddress) View.VISIBLE else View.GONE
                    // An address counts as present only when both the id and the text have
                    // content; one without the other shows the placeholder.
                    binding.titleText.text = if (hasAddressValue) {
                        address
                    } else {
                        addressEmptyLabel
                    }
                    updateAddressViews(
                        hasAddressValue,
                        binding.titleText,
                        binding.shapeTextView,
                        binding.thirdImage
                    )

                    binding.contentLayout.setOnClickListener {
                        // autoUseDefault is true only while no address id is held yet. The reply
                        // goes through checkAddress, which may replace a half-filled pick with the
                        // account default before the views update.
                        callback?.requestAddress(!hasContent(shipAddressId), object : AddressCallback {
                            override fun onAddressSelected(
                                selectedId: String?,
                                selectedAddress: CharSequence?
                            ) {
                                // context is cast to Activity because checkAddress passes it on
                                // when fetching the default address.
                                checkAddress(context as Activity, selectedId, selectedAddress) { newId, newAddress ->
                                    shipAddressId = newId
                                    val hasNewAddress = hasContent(newId) && hasContent(newAddress)
                                    // The confirm view (subtitleText) is disabled only when an
                                    // address is required and the new pick lacks either the id or
                                    // the text.
                                    binding.subtitleText.isEnabled = !(hasAddress && !hasNewAddress)
                                    binding.titleText.text = if (hasNewAddress) {
                                        newAddress
                                    } else {
                                        addressEmptyLabel
                                    }
                                    updateAddressViews(
                                        hasNewAddress,
                                        binding.titleText,
                                        binding.shapeTextView,
                                        binding.thirdImage
                                    )
                                    callback?.onAddressChanged(newId, newAddress)
                                }
                            }
                        })
                    }

                    // The text is set before the watcher is attached, so this first value does not
                    // pass through it. The price, remaining amount and button states below are
                    // computed here directly instead.
                    binding.editText.setText(selectedCount.toString())
                    // From here on every edit, typed or from the plus and minus buttons, goes
                    // through QuantityWatcher, which may rewrite the text.
                    binding.editText.addTextChangedListener(
                        QuantityWatcher(
                            binding,
                            diamond,
                            maxPoint,
                            maxCount,
                            totalAmount,
                            this@PointExchangeCountPopWindow
                        )
                    )

                    // 焦点变化时不做处理
                    binding.editText.setOnFocusChangeListener { _, _ -> }

                    // 设置底部结算总额
                    binding.priceText.text = ClassifyUtil.orDefault(totalPoint(maxPoint, selectedCount).toString(), "0").toString()
                    // Remaining is forced to 0 when the cost exceeds the total, because
                    // remainingPoints would otherwise go negative. Total 350, unit 100 and count 3
                    // leave 50.
                    val remainingAmount = if (totalAmount < selectedCount * maxPoint) 0L else remainingPoints(totalAmount, maxPoint, selectedCount)

                    binding.descriptionText.text =
                        "剩余${diamond.label}: ${ClassifyUtil.orDefault(remainingAmount.toString(), "0")}"

                    // Minus is usable only above 1. The initial plus rule below compares the
                    // current cost strictly with the total: with unit 100 and total 300, count 2
                    // (200 < 300) enables it and count 3 does not.
                    binding.secondImage.isEnabled = selectedCount > 1

                    /**
                     * 总消耗小于可用总额且数量小于限购数时才可继续增加
                     */
                    binding.firstImage.isEnabled = ((maxPoint * selectedCount) < totalAmount) && (selectedCount < maxCount
                            ) && maxCount > 1
                    // Plus and minus only parse the field and write back one more or one less; the
                    // watcher then clamps the value, so minus from 1 writes 0, which the watcher
                    // turns back into 1.
                    binding.firstImage.setOnClickListener {
                        val currentValue:Int = ClassifyUtil.toInt(binding.editText.text.toString())
                        binding.editText.setText((currentValue + 1).toString())
                    }
                    binding.secondImage.setOnClickListener {
                        val currentValue:Int = ClassifyUtil.toInt(binding.editText.text.toString())
                        binding.editText.setText((currentValue - 1).toString())
                    }

                    TextViewUtil.applyDefaultStyle(binding.fourthImage)
                    binding.fourthImage.bindClick {
                        dialogFragment.dismiss()
                    }

                    // Confirm starts disabled only when an address is required and none was passed
                    // in; the address callbacks can enable it again.
                    binding.subtitleText.isEnabled = !hasAddress || !address.isNullOrEmpty()
                    binding.subtitleText.bindClick {

                        val displayAddress = binding.titleText.text
                        // If an address is required and no id is held, or the title is empty or
                        // still shows the placeholder, the click opens address selection instead
                        // of confirming. The user must tap again once an address is set.
                        if (hasAddress && (!hasContent(shipAddressId)
                                    || !hasContent(displayAddress)
                                    || addressEmptyLabel == displayAddress)
                        ) {
                            callback?.requestAddress(!hasContent(shipAddressId), object : AddressCallback {
                                override fun onAddressSelected(
                                    selectedId: String?,
                                    selectedAddress: CharSequence?
                                ) {
                                    checkAddress(context as Activity, selectedId, selectedAddress) { newId, newAddress ->
                                        shipAddressId = newId
                                        val hasNewAddress = hasContent(newId) && hasContent(newAddress)
                                        binding.subtitleText.isEnabled = !(hasAddress && !hasNewAddress)
                                        binding.titleText.text = if (hasNewAddress) {
                                            newAddress
                                        } else {
                                            addressEmptyLabel
                                        }
                                        updateAddressViews(
                                            hasNewAddress,
                                            binding.titleText,
                                            binding.shapeTextView,
                                            binding.thirdImage
                                        )
                                        callback?.onAddressChanged(newId, newAddress)
                                    }
                                }
                            })
                            return@bindClick
                        }

                        // The watcher leaves an empty field as it is, so empty input is refused
                        // here.
                        if (binding.editText.text == null || binding.editText.text!!.isEmpty()) {
                            ToastUtils.showToast("请输入兑换数量")
                            return@bindClick
                        }

                        var textNumber = ClassifyUtil.toInt(binding.editText.text.toString())
                        // Non-positive values become 1, and counts above maxCount are refused with
                        // a toast; affordability is not checked again here.
                        if (textNumber <= 0) textNumber = 1
                        // A count of 7 with maxCount 5, for instance, is refused and the dialog
                        // stays open.
                        if (textNumber > maxCount) {
                            ToastUtils.showToast("最多可购买${maxCount}份")
                            return@bindClick
                        }
                        // Confirm reports the locally held address id, which may be null when no
                        // address is required.
                        callback?.onConfirm(
                            shipAddressId, textNumber
                        )
                        dialogFragment.dismiss()
                    }
                }
            },
            true
        )

    }

    /**
     * 文本变化监听器
     */
    private inner class QuantityWatcher(
        private val binding: DialogPointExchangeCountBinding,
        private val diamond: DiamondTypeEnum,
        private val maxPoint: Double,
        private val maxCount: Int,
        private val totalAmount: Double,
        private val popWindow: PointExchangeCountPopWindow
    ) :
        TextWatcher {
        /**
         * Only onTextChanged does work; the other two TextWatcher methods are empty. Because
         * onTextChanged calls setText on the same field, each correction re-enters the watcher
         * with the new text, and the early returns leave the label updates to that nested call.
         */
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Empty text leaves the field empty and shows a price of 0, with the whole total,
            // floored, as remaining.
            if (s == null || s.isEmpty()) {
                binding.priceText.text =
                    ClassifyUtil.orDefault("0", "0").toString()
                binding.descriptionText.text = "剩余${diamond.label}: ${ClassifyUtil.orDefault(popWindow.remainingPoints(totalAmount, maxPoint, 0).toString(), "0")}"
                return
            }
            // Text that does not parse reads as 0 and so becomes 1 below.
            val selectedCount = ClassifyUtil.parseInt(s.toString().trim(), 0)
            if (selectedCount <= 0) {
                binding.editText.setText("1")
                return
            }
            // With a purchase limit of 1, any larger number snaps back to 1, and plus stays
            // disabled after the nested update.
            if (selectedCount > 1 && maxCount == 1) {
                ToastUtils.showToast("最多可购买1份")
                binding.editText.setText("1")
                binding.firstImage.isEnabled = false
                return
            }
            // Affordability is checked before maxCount, and a count of 1 always passes. With unit
            // 100, total 250 and 5 typed, 500 > 250, so the text becomes maxUnitCount, which is 2;
            // if that still exceeds maxCount, the nested call then lowers it to maxCount.
            if (selectedCount > 1 && maxPoint * selectedCount > totalAmount) {
                ToastUtils.showToast("${diamond.label}不足")
                // selectedCount is above 1 here, so the value always comes from maxUnitCount,
                // which returns 1 or more.
                val value = if (selectedCount < 1) 1L else maxUnitCount(totalAmount, maxPoint)
                binding.editText.setText(value.toString())
                return
            }
            // This is reached only when the count is affordable; counts above the limit drop to
            // maxCount, so 7 with limit 5 becomes 5.
            if (selectedCount > 1 && selectedCount > maxCount) {
                ToastUtils.showToast("最多可购买${maxCount}份")
                binding.editText.setText(maxCount.toString())
                binding.firstImage.isEnabled = false
                return
            }
            // By this point the count is 1 or more, within maxCount, and either exactly 1 or
            // affordable.
            binding.priceText.text =
                ClassifyUtil.orDefault(popWindow.totalPoint(maxPoint, selectedCount).toString(), "0").toString()


            // The zero guard matters only for count 1, the one case let through while
            // unaffordable.
            val remainingAmount = if (totalAmount < selectedCount * maxPoint) 0L else popWindow.remainingPoints(totalAmount, maxPoint, selectedCount)
            binding.descriptionText.text = "剩余${diamond.label}: ${ClassifyUtil.orDefault(remainingAmount.toString(), "0")}"

            binding.secondImage.isEnabled = selectedCount > 1

            // The plus button is enabled only when one more unit is still affordable and within
            // maxCount. For example, unit 100, total 300 and count 2 give 300 <= 300, so it is
            // enabled.
            binding.firstImage.isEnabled =
                (maxPoint * (selectedCount + 1)) <= totalAmount && selectedCount + 1 <= maxCount

            // Keeps the cursor at the end of the text after each accepted edit.
            binding.editText.setSelection(s.length)
        }

        override fun afterTextChanged(s: Editable?) { }
    }

    /**
     * 显示购买数量弹窗
     *
     * @param title 标题
     * @param icon 图标
     * @param defCount 默认购买数量
     * @param maxCount 最多可购买数量
     * @param amount 单价
     * @param freightValue 运费
     * @param hasAddress 是否需要填写地址
     * @param addressId 地址ID
     * @param address 地址说明
     * @param callback 回调
     */
    fun showAmountBuyDialog(
        title: String?,
        icon: String?,
        defCount: Int,
        maxCount: Int,
        amount: String?,
        freightValue: String?,
        hasAddress: Boolean,
        addressId: String?,
        address: CharSequence?,
        callback: AmountCallback?
    ) {
        // This dialog inflates the layout resource and binds it afterwards with bind(). It has no
        // balance or points check; the total comes from computeTotal.
        DialogHelper.showBindingDialog(context, R.layout.dialog_amount_exchange_count,
            object : DialogViewCallback {
                override fun onDialogViewBinding(
                    view: View,
                    dialogFragment: DialogFragment
                ) {
                    val binding = DialogAmountExchangeCountBinding.bind(view)
                    val activity = view.context

                    /**
                     * 动态设置布局圆角
                     */
                    TextViewUtil.applyBackground(
                        binding.root,
                        color = TextViewUtil.getColor(activity, R.color.dialog_background),
                        topLeftRadius = ScreenUtils.dp(20),
                        topRightRadius = ScreenUtils.dp(20)
                    )

                    binding.titleText.text = title
                    ImageLoader.instance.loadRounded(
                        binding.infoIcon, ImageUrlUtils.toImageUrl(icon),
                        ScreenUtils.dp(15)
                    )
                    binding.confirmButton.text = "立即购买"

                    /**
                     * 初始化运费布局
                     */
                    val freight = formatAmount(freightValue)
                    // The freight line shows only when formatAmount yields content, as "+ 运费 ¥"
                    // followed by the formatted value.
                    if (hasContent(freight)) {
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.subtitleText.text = "+ 运费 ¥$freight"
                    } else {
                        binding.subtitleText.visibility = View.GONE
                    }

                    /**
                     * 初始化地址布局
                     */
                    var shipAddressId: String? = addressId
                    val addressEmptyLabel = "该商品包含实物，请填写地址"
                    // In this layout priceText holds the address, maxText the missing-address hint
                    // and thumbIcon the icon shown once an address is set; updateAddressViews
                    // switches between them.
                    val hasAddressValue = hasContent(shipAddressId) && hasContent(address)
                    binding.stepperLayout.visibility =
                        if (hasAddress) View.VISIBLE else View.GONE
                    binding.priceText.text = if (hasAddressValue) {
                        address
                    } else {
                        addressEmptyLabel
                    }
                    updateAddressViews(
                        hasAddressValue,
                        binding.priceText,
                        binding.maxText,
                        binding.thumbIcon
                    )

                    binding.stepperLayout.setOnClickListener {
                        // This is the same address flow as in showDialog, except that a complete
                        // pick enables confirmButton.
                        callback?.requestAddress(!hasContent(shipAddressId), object : AddressCallback {
                            override fun onAddressSelected(
                                selectedId: String?,
                                selectedAddress: CharSequence?
                            ) {
                                checkAddress(context as Activity, selectedId, selectedAddress) { newId, newAddress ->
                                    shipAddressId = newId
                                    val hasNewAddress = hasContent(newId) && hasContent(newAddress)
                                    binding.confirmButton.isEnabled = !(hasAddress && !hasNewAddress)
                                    binding.priceText.text = if (hasNewAddress) {
                                        newAddress
                                    } else {
                                        addressEmptyLabel
                                    }
                                    updateAddressViews(
                                        hasNewAddress,
                                        binding.priceText,
                                        binding.maxText,
                                        binding.thumbIcon
                                    )
                                    callback?.onAddressChanged(newId, newAddress)
                                }
                            }
                        })
                    }

                    /**
                     * 初始化兑换数量布局
                     */
                    binding.countInput.filters = arrayOf<InputFilter>(CountInputFilter())
                    // defCount is shown as given, without clamping to maxCount. It is set before
                    // the listener is attached, so it is first checked on the next edit.
                    binding.countInput.setText(defCount.toString())
                    binding.minusIcon.isEnabled = defCount > 1
                    // Plus is enabled only when the limit allows more than one and defCount is
                    // below it.
                    binding.plusIcon.isEnabled = defCount < maxCount && maxCount > 1

                    // computeTotal works out the total from the count and the unit amount string,
                    // and the label shows it highlighted.
                    binding.labelText.highlightText(
                        view.context.getString(
                            R.string.total_price_value,
                            computeTotal(
                                defCount,
                                amount,
                                ""
                            )
                        )
                    )

                    binding.countInput.addTextChangedAction { editable ->
                        if (editable == null || editable.isEmpty()) return@addTextChangedAction
                        binding.countInput.setSelection(editable.length)
                        // Non-numeric or overflowing text reads as 0 and becomes 1. Each setText
                        // below runs this listener again with the corrected value, and that run
                        // refreshes the label.
                        val currentCount = editable.toString().trim().toIntOrNull() ?: 0
                        if (currentCount <= 0) {
                            binding.countInput.setText("1")
                            return@addTextChangedAction
                        }
                        if (currentCount > 1 && maxCount == 1) {
                            binding.countInput.setText("1")
                            ToastUtils.showToast("最多可购买${maxCount}份")
                            binding.plusIcon.isEnabled = false
                            return@addTextChangedAction
                        }
                        // Counts above the limit drop to maxCount, so 9 with a limit of 5 becomes
                        // 5.
                        if (currentCount > 1 && currentCount > maxCount) {
                            binding.countInput.setText(maxCount.toString())
                            ToastUtils.showToast("最多可购买${maxCount}份")
                            binding.plusIcon.isEnabled = false
                            return@addTextChangedAction
                        }

                        binding.labelText.highlightText(
                            view.context.getString(
                                R.string.total_price_value,
                                computeTotal(
                                    currentCount,
                                    amount,
                                    ""
                                )
                            )
                        )
                        binding.minusIcon.isEnabled = currentCount > 1
                        // Plus here depends only on the limit: count 4 with limit 5 enables it.
                        binding.plusIcon.isEnabled = currentCount < maxCount
                    }

                    // The buttons parse with toIntOrNull, so pressing plus on an empty field
                    // writes 1; the listener then validates the result.
                    binding.plusIcon.setOnClickListener {
                        val currentValue = binding.countInput.text.toString().toIntOrNull() ?: 0
                        binding.countInput.setText((currentValue + 1).toString())
                    }

                    binding.minusIcon.setOnClickListener {
                        val currentValue = binding.countInput.text.toString().toIntOrNull() ?: 0
                        binding.countInput.setText((currentValue - 1).toString())
                    }

                    binding.closeIcon.bindClick {
                        dialogFragment.dismiss()
                    }

                    // Confirm starts disabled only when an address is required and none was passed
                    // in.
                    binding.confirmButton.isEnabled =
                        !(hasAddress && address.isNullOrEmpty())
                    binding.confirmButton.bindClick {

                        val displayAddress = binding.priceText.text
                        // As in showDialog, a missing or placeholder address turns the click into
                        // address selection, and no count is sent.
                        if (hasAddress && (!hasContent(shipAddressId)
                                    || !hasContent(displayAddress)
                                    || addressEmptyLabel == displayAddress)
                        ) {
                            callback?.requestAddress(!hasContent(shipAddressId), object : AddressCallback {
                                override fun onAddressSelected(
                                    selectedId: String?,
                                    selectedAddress: CharSequence?
                                ) {
                                    checkAddress(context as Activity, selectedId, selectedAddress) { newId, newAddress ->
                                        shipAddressId = newId
                                        val hasNewAddress = hasContent(newId) && hasContent(newAddress)
                                        binding.confirmButton.isEnabled = !(hasAddress && !hasNewAddress)
                                        binding.priceText.text = if (hasNewAddress) {
                                            newAddress
                                        } else {
                                            addressEmptyLabel
                                        }
                                        updateAddressViews(
                                            hasNewAddress,
                                            binding.priceText,
                                            binding.maxText,
                                            binding.thumbIcon
                                        )
                                        callback.onAddressChanged(newId, newAddress)
                                    }
                                }
                            })
                        } else {
                            // An empty field is refused here, since the count watcher returns
                            // early on empty text. Otherwise the watcher keeps the value within 1
                            // to maxCount.
                            if (binding.countInput.text.isNullOrEmpty()) {
                                ToastUtils.showToast("请输入购买数量")
                                return@bindClick
                            }
                            // Text that does not parse is sent as 0.
                            val finalCount =
                                binding.countInput.text.toString().toIntOrNull() ?: 0
                            callback?.onConfirm(
                                shipAddressId, finalCount
                            )
                            dialogFragment.dismiss()
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * Computes total minus unit times count on decimals built from the numbers' string forms.
     * Dividing by 1 at scale 0 with ROUND_DOWN then truncates toward zero, so 350.5 − 100 × 3 =
     * 50.5 gives 50. The result is negative when the cost exceeds the total, so callers guard that
     * case.
     */
    private fun remainingPoints(totalPoint: Double, unitPoint: Double, count: Int): Long {
        return ((ClassifyUtil.toBigDecimal(totalPoint.toString())).subtract(ClassifyUtil.toBigDecimal(unitPoint.toString()).multiply(ClassifyUtil.toBigDecimal(count.toString())))).divide(ClassifyUtil.toBigDecimal("1"), 0, BigDecimal.ROUND_DOWN).toLong()
    }

    /**
     * Unit times count, truncated the same way, so 12.5 × 3 = 37.5 shows as 37.
     */
    private fun totalPoint(unitPoint: Double, count: Int): Long {
        return ((ClassifyUtil.toBigDecimal(unitPoint.toString())).multiply(ClassifyUtil.toBigDecimal(count.toString()))).divide(ClassifyUtil.toBigDecimal("1"), 0, BigDecimal.ROUND_DOWN).toLong()
    }

    /**
     * Gives how many whole units the total buys, but never less than 1. Total 350 over unit 100
     * gives 3, while 50 over 100, or any non-positive input, gives 1.
     */
    private fun maxUnitCount(totalPoint: Double, unitPoint: Double): Long {
        if (totalPoint <= 0.0 || unitPoint <= 0.0) return 1
        if (totalPoint <= unitPoint) return 1
        return ClassifyUtil.toBigDecimal(totalPoint.toString())
            .divide(ClassifyUtil.toBigDecimal(unitPoint.toString()), 0, BigDecimal.ROUND_DOWN)
            .toLong()
    }

    /**
     * Switches between the filled and empty address styles: opaque black text with the hint hidden
     * and the icon shown, or translucent black text with the hint shown and the icon hidden. Null
     * views are skipped.
     */
    private fun updateAddressViews(
        hasAddressValue: Boolean,
        priceText: TextView?,
        maxText: TextView?,
        thumbIcon: ImageView?
    ) {
        val priceColor: Int
        if (hasAddressValue) {
            priceColor = Color.parseColor("#000000")
            maxText?.visibility = View.GONE
            thumbIcon?.visibility = View.VISIBLE
        } else {
            priceColor = Color.parseColor("#66000000")
            maxText?.visibility = View.VISIBLE
            thumbIcon?.visibility = View.GONE
        }
        priceText?.setTextColor(priceColor)
    }

    /**
     * Reply from the address picker with the chosen id and display text, either of which may be
     * empty.
     */
    interface AddressCallback {
        fun onAddressSelected(selectedId: String?, selectedAddress: CharSequence?)
    }

    /**
     * Host side of both dialogs. onConfirm receives the held address id and the count, and
     * requestAddress opens address selection and answers through the given AddressCallback.
     * onAddressChanged is told of each resolved address.
     */
    interface AmountCallback {
        fun onConfirm(selectedId: String?, finalCount: Int)
        fun requestAddress(
            autoUseDefault: Boolean,
            callback: AddressCallback
        )
        fun onAddressChanged(newId: String?, newAddress: CharSequence?)
    }

    /**
     * Passes the pick through unchanged when the id and the text are both present or both absent.
     * When only one is present, it asks the app config for the default address and hands on that
     * id with receiver text built from receiver, phone, region and detail. If the config is null,
     * the callback is not called and the dialog stays as it was.
     */
    private fun checkAddress(
        activity: Activity?,
        addressId: String?,
        address: CharSequence?,
        callback: ((String?, CharSequence?) -> Unit)?
    ) {
        if ((hasContent(addressId) && hasContent(address)) || (!hasContent(addressId) && !hasContent(address))) {
            callback?.invoke(addressId, address)
            return
        }
        AppConfigHolder.config?.getDefaultAddress(activity) { newAddressId, receiver, phone, region, detail ->
            callback?.invoke(newAddressId, AddressNavigator.buildReceiverText(receiver, phone, region, detail))
        }
    }
}
