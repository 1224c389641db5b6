/*
 * Lets the user set a quick-order switch and a limit-price float proportion (none, 0.2, 0.5 or a
 * custom percent), and saves each change to the backend right away. Each click edits the two
 * fields. submitSettings then shows a progress dialog and sends both values through
 * MySettingViewModel. A successful save leads to a user-info request, and when that succeeds the
 * new user info is stored in UserManager and loadSettings redraws the screen from it. If the save
 * fails, loadSettings restores the fields and views from the stored values, so UserManager decides
 * what is shown.
 */
package com.brimetor.art.uc.mysetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseToolbarFragment
import app.util3.bindClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.basemodule.utils.addTextChangedAction
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.api.uc.bean.UserInfoBean
import com.brimetor.art.uc.R
import com.brimetor.art.uc.databinding.DialogLimitPriceCustomPercentBinding
import com.brimetor.art.uc.databinding.FragLimitPriceSettingBinding
import com.brimetor.art.uc.mysetting.viewmodel.MySettingViewModel
import app.util.ClassifyUtil
import app.common.DialogHelper
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import request.RequestParams
import result.ApiError
import result.ApiResult
import app.util2.ToastUtils
import user.UserManager
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setMargins
import app.util3.setRoundedBackground

@Route(path = "/module_uc/fragment/LimitPriceSettingFragment")
class LimitPriceSettingFragment : BaseToolbarFragment<FragLimitPriceSettingBinding>(FragLimitPriceSettingBinding::inflate) {

    /**
     * Created on first use and scoped to this fragment, so submitSettings and both observers share
     * one instance.
     */
    val viewModel: MySettingViewModel by lazy {
        ViewModelProvider(this)[MySettingViewModel::class.java]
    }

    private var quickOrderStatus = false  // 是否开启快捷下单
    /**
     * Stored as a fraction, not a percent: 0 means no limit and 0.2 means 20%.
     */
    private var floatProportion = 0.toFloat()   // 浮动比例

    /**
     * The order matters: click handlers are set first, loadSettings fills the views from
     * UserManager, and then the observers wait for save results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadSettings()
        observeViewModel()
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        setFragmentStatusBarDarkFont(this, true)
        titleView?.run {
            text = "限价设置"
            visibility = View.VISIBLE
            setMargins(start = ScreenUtils.dpToPx(90), end = ScreenUtils.dpToPx(90))
        }

        binding.ivQuickOrder.bindClick {
            // Only the field flips here. The switch icon and linearLayout5 change after the save
            // round trip calls loadSettings, or go back to the stored value if the save fails.
            quickOrderStatus = !quickOrderStatus
            submitSettings()
        }

        binding.llNoLimit.bindClick {
            floatProportion = 0.toFloat()
            updateSelectedIcons(it)
            submitSettings()
        }

        binding.llPercent20.bindClick {
            floatProportion = 0.2.toFloat()
            updateSelectedIcons(it)
            submitSettings()
        }

        binding.llPercent50.bindClick {
            floatProportion = 0.5.toFloat()
            updateSelectedIcons(it)
            submitSettings()
        }

        binding.llPercentCustom.bindClick {
            val percent = binding.textView1.text.toString()
            // The current label, such as "15%", seeds the dialog input, and the callback receives
            // the trimmed text the user confirmed.
            showCustomPercentDialog(ClassifyUtil.parseInt(percent, 0)) { it2 ->
                binding.textView1.text = "$it2%"
                val percent = if (it2.isEmpty()) 0 else it2.toInt()
                // An Int divided by a Float gives a Float, so entering "15" yields 15 / 100f =
                // 0.15.
                floatProportion = percent / 100.toFloat()
                // Here it is still the clicked custom row view from bindClick, because the dialog
                // callback names its own parameter it2.
                updateSelectedIcons(it)
                submitSettings()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadSettings() {
        // This runs again after every save attempt, so these reads replace any local edit with the
        // stored values.
        quickOrderStatus = UserManager.getInstance().isQuickOrderEnabled()
        floatProportion = UserManager.getInstance().getFloatProportion()
        // 0.2 and 0.5 select their preset rows; any other positive proportion selects the custom
        // row; toInt truncates, so 0.155 shows as "15%".
        if (floatProportion == 0.2.toFloat()) {
            updateSelectedIcons(binding.llPercent20)
        } else if (floatProportion == 0.5.toFloat()) {
            updateSelectedIcons(binding.llPercent50)
        } else if (floatProportion > 0) {
            binding.textView1.text = "${(floatProportion * 100).toInt()}%"
            updateSelectedIcons(binding.llPercentCustom)
        } else {
            updateSelectedIcons(binding.llNoLimit)
        }
        updateQuickOrderViews()
    }

    /**
     * Compares the view id with the four row ids, so only the matching row shows the selected
     * radio icon. A view with any other id clears all four, and null leaves them unchanged.
     */
    private fun updateSelectedIcons(view: View?) {
        if (view == null) return
        binding.imageView1.setImageResource(if (view.id == R.id.ll_no_limit) R.drawable.general_radio_selected else R.drawable.general_radio)
        binding.imageView2.setImageResource(if (view.id == R.id.ll_percent_20) R.drawable.general_radio_selected else R.drawable.general_radio)
        binding.imageView3.setImageResource(if (view.id == R.id.ll_percent_50) R.drawable.general_radio_selected else R.drawable.general_radio)
        binding.imageView4.setImageResource(if (view.id == R.id.ll_percent_custom) R.drawable.general_radio_selected else R.drawable.general_radio)
    }

    // 更新快捷下单视图状态
    private fun updateQuickOrderViews() {
        binding.ivQuickOrder.setImageResource(if (quickOrderStatus) R.drawable.general_switch_on else R.drawable.general_switch_off)
        binding.linearLayout5.visibility = if (quickOrderStatus) View.VISIBLE else View.GONE
    }

    // 提交数据到后台
    private fun submitSettings() {
        // The progress dialog stays up until one of the observers in observeViewModel dismisses
        // it.
        showProgressDialog()
        val map = RequestParams.create()
        // The switch is sent as 1 or 0, and the proportion as the raw fraction, for example 0.2
        // for 20%.
        map["quickOrderStatus"] = if (quickOrderStatus) 1 else 0
        map["floatProportion"] = floatProportion
        viewModel.requestConfigQuickOrderSettingData(map)
    }

    /**
     * Observing on viewLifecycleOwner stops updates once the view is destroyed. A save success
     * chains into a user-info request, so only a user-info success or either error closes the
     * progress dialog.
     */
    private fun observeViewModel() {
        viewModel.quickOrderLiveData?.observe(viewLifecycleOwner, ResultObserver(
            onSuccess = { viewModel.requestUserInfoData() },
            onError = {
                dismissAndReleaseDialog()
                ToastUtils.showToast(it?.message)
                loadSettings()
            }
        ))
        // On success, a non-null result replaces the stored user info before loadSettings reads
        // it. On error the dialog closes and the screen keeps its current state.
        viewModel.userInfoLiveData?.observe(viewLifecycleOwner, UserInfoResultObserver(
            onSuccess = {
                dismissAndReleaseDialog()
                it?.let { data -> UserManager.getInstance().userInfo = data }
                loadSettings()
            },
            onError = {
                dismissAndReleaseDialog()
                ToastUtils.showToast(it?.message)
            }
        ))
    }

    /**
     * Shows a dialog with a white background rounded only at the top by 18dp, prefilled with
     * percent and the cursor at its end. Cancel only dismisses; confirm passes the trimmed input
     * to action and then dismisses.
     */
    private fun showCustomPercentDialog(
        percent: Int,
        action: (String) -> Unit
    ) {
        DialogHelper.showBindingDialog(
            hostContext, DialogLimitPriceCustomPercentBinding::inflate,
            DialogData(dimAmount = 0f), object : DialogBindingCallback<DialogLimitPriceCustomPercentBinding> {
                override fun onDialogViewBinding(
                    binding: DialogLimitPriceCustomPercentBinding,
                    dialogFragment: DialogFragment
                ) {
                    val dialog = dialogFragment
                    // If the dialog has no context, its views are left unset.
                    val context = dialog.context ?: return
                    binding.root.setRoundedBackground(
                        background = context.getColorCompat(android.R.color.white),
                        topRadius = ScreenUtils.dpToPx(18)
                    )
                    binding.cancelText.bindClick { dialog.dismiss() }
                    binding.confirmLayout.bindClick {
                        action(binding.percentInput.text.toString().trim())
                        dialog.dismiss()
                    }
                    binding.percentInput.run {
                        setText(percent.toString())
                        setSelection(binding.percentInput.text.length)
                        addTextChangedAction { }
                    }
                }
            }
        )
    }

    /**
     * Routes each ApiResult state to its optional callback and ignores any state whose callback is
     * null, so Loading does nothing in both uses here.
     */
    private class ResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((T?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<ApiResult<T>> {

        override fun onChanged(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data)
                is ApiResult.Failure -> onError?.invoke(result.error)
            }
        }
    }

    /**
     * Works like ResultObserver for user info, but casts data with as?, so data of another type
     * reaches onSuccess as null.
     */
    private class UserInfoResultObserver(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((UserInfoBean?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<ApiResult<UserInfoBean>> {
        override fun onChanged(result: ApiResult<UserInfoBean>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data as? UserInfoBean)
                is ApiResult.Failure -> onError?.invoke(result.error)
            }
        }
    }
}
