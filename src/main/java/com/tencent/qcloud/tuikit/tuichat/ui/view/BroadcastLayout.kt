/*
 * Shows a trimmed broadcast text as a collapsible banner that hides itself when the text is empty.
 * Tapping the unfold label expands the text to twenty lines and dims the background. Tapping the
 * fold icon, or the layout while it is clickable, collapses it back to one line. Fold and unfold
 * each switch the label and icon visibility, right padding, clickability and background together,
 * so the banner is always fully in one state.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import app.util3.ScreenUtils
import com.tencent.qcloud.tuikit.tuichat.databinding.BroadcastLayoutBinding

import app.util3.bindClick

class BroadcastLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var mViewBinding: BroadcastLayoutBinding

    init {
        mViewBinding = BroadcastLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mViewBinding.unfoldText.bindClick {
            this.unfold()
        }
        mViewBinding.foldImage.bindClick {
            this.fold()
        }
        this.bindClick {
            this.fold()
        }
        // This is set after bindClick, so the layout starts non-clickable and tapping it folds
        // only after unfold() enables it.
        isClickable = false
    }


    private fun fold() {
        mViewBinding.broadcastText.maxLines = 1
        mViewBinding.unfoldText.visibility = VISIBLE
        mViewBinding.foldImage.visibility = GONE
        mViewBinding.broadcastText.setPadding(
            mViewBinding.broadcastText.paddingLeft,
            mViewBinding.broadcastText.paddingTop,
            ScreenUtils.dp2px(65f),
            mViewBinding.broadcastText.paddingBottom
        )
        isClickable = false
        setBackgroundColor(Color.parseColor("#00000000"))

    }

    private fun unfold() {
        mViewBinding.broadcastText.maxLines = 20
        mViewBinding.unfoldText.visibility = GONE
        mViewBinding.foldImage.visibility = VISIBLE
        mViewBinding.broadcastText.setPadding(
            mViewBinding.broadcastText.paddingLeft,
            mViewBinding.broadcastText.paddingTop,
            ScreenUtils.dp2px(20f),
            mViewBinding.broadcastText.paddingBottom
        )
        isClickable = true
        setBackgroundColor(Color.parseColor("#80000000"))
    }

    fun setBroadcast(broadcast: String?) {
        val broadcastText = broadcast?.trim()
        // Blank or whitespace-only input hides the view, because trimming leaves it empty.
        visibility = if (TextUtils.isEmpty(broadcastText)) GONE else VISIBLE
        mViewBinding.broadcastText.text = " $broadcastText"
    }


}
