package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.brimetor.art.base.databinding.DialogPickCameraPopwindowBinding

/**
 * Bottom menu to record a video (0), take a photo (1) or pick from the gallery (2); the close
 * listener hears true when the menu closes without a choice.
 */
class PickCameraPopupWindow(
    private val activity: Activity,
    private val onSelect: (Int) -> Unit
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = DialogPickCameraPopwindowBinding.inflate(activity.layoutInflater)
    private var onClose: ((Boolean) -> Unit)? = null
    private var chosen = false

    init {
        contentView = binding.root
        binding.root.setBackgroundColor(Color.WHITE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        option(binding.textView2, "录制视频", 0)
        option(binding.textView3, "拍照", 1)
        option(binding.textView4, "从相册选择", 2)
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
