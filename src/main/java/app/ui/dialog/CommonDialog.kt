/*
 * Builds a themed confirm/cancel dialog from an optional DialogData, applying each field only when
 * it has content. createContentView inflates the binding, stores it for callers and styles the
 * panel and both buttons from theme attributes. dismiss clears the binding again.
 */
package app.ui.dialog

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.dialog.BaseDialog
import app.init.ThemeIds
import app.util3.attrColor
import app.util3.dp
import app.util3.hasContent
import app.util3.setBackgroundWith
import com.syrovio.commonmodule.databinding.CommonDialogCommonBinding
import com.syrovio.commonmodule.ui.dialog.data.DialogData

/**
 * 公共弹窗
 */
class CommonDialog @JvmOverloads constructor(
    context: Context,
    dialogData: DialogData? = null,
    styleResId: Int = ThemeIds.themeTranslucent
) : BaseDialog(context, dialogData, styleResId) {

    val cornerRadius: Float = 10.dp.toFloat()

    /**
     * Holds the inflated views from createContentView until dismiss, and is null outside that
     * span.
     */
    var binding: CommonDialogCommonBinding? = null
        private set

    init {
        setupWindow()
    }

    @SuppressLint("InflateParams")
    override fun createContentView(context: Context, dialogData: DialogData?): View {
        val binding = CommonDialogCommonBinding.inflate(layoutInflater)
        // The panel keeps its layout color when its background is a plain color and is white
        // otherwise; a radius of 8 gives 8.dp corners.
        this.binding = binding

        // 弹窗内容面板
        binding.root.setBackgroundWith(
            backgroundColor = (binding.root.background as? ColorDrawable)?.color ?: Color.WHITE,
            cornerRadius = dialogData?.radius?.dp ?: cornerRadius
        )

        // 标题
        if (dialogData?.title.hasContent()) {
            binding.cancelText.text = dialogData?.title

        }
        if (dialogData?.titleSize.hasContent()) {
            // TextView reads a plain float as sp, so a titleSize of 18 gives 18sp.
            binding.cancelText.textSize = dialogData?.titleSize!!.toFloat()
        }
        // 正文
        if (dialogData?.content.hasContent()) {
            binding.confirmText.text = dialogData?.content
        }
        if (dialogData?.contentSize.hasContent()) {
            binding.confirmText.textSize = dialogData?.contentSize!!.toFloat()
        }
        if (dialogData?.contentGravity.hasContent()) {
            // Used directly as Gravity flags on confirmText, which holds the body text.
            binding.confirmText.gravity = dialogData?.contentGravity!!.toInt()
        }

        // 标题图片
        if (dialogData?.titleResourceId.hasContent()) {
            // A title image takes priority: closeIcon is shown and the title text is hidden even
            // when a title was set.
            binding.closeIcon.visibility = View.VISIBLE
            binding.cancelText.visibility = View.GONE
            binding.closeIcon.setImageResource(dialogData?.titleResourceId!!)
        } else {
            binding.cancelText.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.GONE
        }

        // messageText serves as the cancel button and titleText as the confirm button.
        val cancelButton = binding.messageText
        if (dialogData?.cancelName.hasContent()) {
            cancelButton.text = dialogData?.cancelName
        }
        cancelButton.setBackgroundWith(
            cornerRadius = 5.dp,
            backgroundColor = context.attrColor(R.attr.cancelButtonBackground),
            strokeWidth = 1,
            strokeColor = context.attrColor(R.attr.cancelButtonStroke)
        )

        val confirmButton = binding.titleText
        confirmButton.setBackgroundWith(
            colors = intArrayOf(
                context.attrColor(R.attr.confirmGradientStart),
                context.attrColor(R.attr.confirmGradientEnd)
            ),
            cornerRadius = 5.dp
        )

        if (dialogData?.confirmName.hasContent()) {
            confirmButton.text = dialogData?.confirmName
        }

        binding.run {
            // Only an explicit true hides the cancel button; false or null keep it visible.
            if (dialogData?.cancelInvisible == true) {
                messageText.visibility = View.GONE
            }
        }

        return binding.root
    }

    override fun dismiss() {
        super.dismiss()
        // Drops the view references, so binding reads null from this point on.
        binding = null
    }
}
