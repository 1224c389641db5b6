package popup

import android.app.Activity
import com.brimetor.art.base.databinding.DialogPickimagePopwindowBinding

/**
 * Bottom menu to take a photo (0) or pick one from the gallery (1).
 */
class PickImagePopupWindow private constructor(
    activity: Activity,
    binding: DialogPickimagePopwindowBinding,
    onSelect: (Int) -> Unit
) : OptionsPopupWindow(activity, binding.root, binding.textView1,
    listOf(binding.textView2 to "拍照", binding.textView3 to "从相册选择"), onSelect) {

    constructor(activity: Activity, onSelect: (Int) -> Unit) :
        this(activity, DialogPickimagePopwindowBinding.inflate(activity.layoutInflater), onSelect)
}
