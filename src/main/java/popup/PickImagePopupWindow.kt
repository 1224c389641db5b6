package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.brimetor.art.base.databinding.DialogPickimagePopwindowBinding

/**
 * Bottom menu to take a photo (0) or pick one from the gallery (1); the close listener hears true
 * when the menu closes without a choice.
 */
class PickImagePopupWindow(
    private val activity: Activity,
    private val onSelect: (Int) -> Unit
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = DialogPickimagePopwindowBinding.inflate(activity.layoutInflater)
    private var onClose: ((Boolean) -> Unit)? = null
    private var chosen = false

    init {
        contentView = binding.root
        binding.root.setBackgroundColor(Color.WHITE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        option(binding.textView2, "拍照", 0)
        option(binding.textView3, "从相册选择", 1)
        binding.textView1.text = "取消"
        binding.textView1.setOnClickListener { dismiss() }
        setOnDismissListener { onClose?.invoke(!chosen) }
    }

    private fun option(view: TextView, text: String, index: Int) {
        view.text = text
        view.setOnClickListener {
            chosen = true
            dismiss()
            onSelect(index)
        }
    }

    fun setOnCloseListener(listener: (Boolean) -> Unit) {
        onClose = listener
    }

    fun showWindow() {
        if (activity.isFinishing) return
        chosen = false
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
