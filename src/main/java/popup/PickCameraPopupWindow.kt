package popup

import android.app.Activity
import com.brimetor.art.base.databinding.DialogPickCameraPopwindowBinding

/**
 * Bottom menu to record a video (0), take a photo (1) or pick from the gallery (2).
 */
class PickCameraPopupWindow private constructor(
    activity: Activity,
    binding: DialogPickCameraPopwindowBinding,
    onSelect: (Int) -> Unit
) : OptionsPopupWindow(activity, binding.root, binding.textView1,
    listOf(binding.textView2 to "录制视频", binding.textView3 to "拍照", binding.textView4 to "从相册选择"), onSelect) {

    constructor(activity: Activity, onSelect: (Int) -> Unit) :
        this(activity, DialogPickCameraPopwindowBinding.inflate(activity.layoutInflater), onSelect)
}
