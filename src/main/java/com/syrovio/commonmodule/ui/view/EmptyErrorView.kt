package com.syrovio.commonmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syrovio.commonmodule.databinding.EmptyErrorPageBinding

/**
 * des: 空数据/错误页：一张图、一行提示和一个重试按钮
 *
 * Every setter returns the view, so a page can be set up in one chain. Callers name the same
 * setting in several ways (setTitle / setMessage / setTip ...); each group writes the same part.
 */
class EmptyErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: EmptyErrorPageBinding = EmptyErrorPageBinding.inflate(LayoutInflater.from(context), this, true)

    // 提示文字
    fun setTitle(text: String?): EmptyErrorView {
        binding.errorText.text = text
        return this
    }

    fun setMessage(text: String?) = setTitle(text)

    fun setTip(text: String?) = setTitle(text)

    fun setTipText(text: String?) = setTitle(text)

    fun setText(text: String?) = setTitle(text)

    fun message(text: String?) = setTitle(text)

    // 图片：0 表示不显示图片
    fun setIconRes(resId: Int): EmptyErrorView {
        if (resId == 0) {
            binding.errorImage.visibility = View.GONE
        } else {
            binding.errorImage.setImageResource(resId)
            binding.errorImage.visibility = View.VISIBLE
        }
        return this
    }

    fun setIcon(resId: Int) = setIconRes(resId)

    fun setImage(resId: Int) = setIconRes(resId)

    fun setStyle(resId: Int) = setIconRes(resId)

    fun setEmptyStyle(resId: Int) = setIconRes(resId)

    fun style(resId: Int) = setIconRes(resId)

    // 按钮文字
    fun setButtonText(text: String?): EmptyErrorView {
        binding.retryButton.text = text
        return this
    }

    fun retry(text: String?) = setButtonText(text)

    fun setButtonVisibility(visibility: Int): EmptyErrorView {
        binding.retryButton.visibility = visibility
        return this
    }

    fun showRetry(visibility: Int) = setButtonVisibility(visibility)

    // 按钮点击
    fun setOnButtonClickListener(listener: View.OnClickListener?): EmptyErrorView {
        binding.retryButton.setOnClickListener(listener)
        return this
    }

    fun setOnButtonClick(listener: View.OnClickListener?) = setOnButtonClickListener(listener)

    fun setButtonClickListener(listener: View.OnClickListener?) = setOnButtonClickListener(listener)

    fun retryClickListener(listener: View.OnClickListener?) = setOnButtonClickListener(listener)
}
