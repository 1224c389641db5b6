package app.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.init.ThemeIds
import com.brimetor.art.app.databinding.ReplaceProtocolDialogBinding
import com.syrovio.commonmodule.ui.dialog.data.DialogData

/**
 * The dialog behind ProtocolDialogFragment: the protocol-replacement layout in a window sized and
 * made cancelable from DialogData. build() lays it out and hands back its binding.
 */
class ProtocolDialogBuilder(
    context: Context,
    dialogData: DialogData?,
    styleResId: Int = ThemeIds.themeTranslucent
) : BaseDialog(context, dialogData, styleResId) {

    private var binding: ReplaceProtocolDialogBinding? = null

    override fun createContentView(context: Context, data: DialogData?): View {
        val binding = ReplaceProtocolDialogBinding.inflate(layoutInflater, FrameLayout(context), false)
        this.binding = binding
        return binding.root
    }

    fun build(): ReplaceProtocolDialogBinding? {
        setupWindow()
        return binding
    }
}
