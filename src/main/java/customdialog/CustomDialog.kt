/*
 * Builds a dialog from a caller-supplied binding factory. createContentView runs the factory,
 * stores the binding and returns its root as the content, and the window is set up in init from
 * the superclass.
 */
package customdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.dialog.BaseDialog
import app.init.ThemeIds
import com.syrovio.commonmodule.ui.dialog.data.DialogData

/**
 * A dialog whose content is the view binding that [inflater] makes; window options from DialogData.
 */
class CustomDialog @JvmOverloads constructor(
    context: Context,
    dialogData: DialogData?,
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    styleResId: Int = ThemeIds.themeTranslucent
) : BaseDialog(context, dialogData, styleResId) {

    /**
     * Null until createContentView has run, and set only by this class.
     */
    var binding: ViewBinding? = null
        private set

    init {
        // Runs after the BaseDialog constructor, since Kotlin init blocks follow the superclass
        // call.
        setupWindow()
    }

    override fun createContentView(context: Context, data: DialogData?): View {
        // The throwaway FrameLayout only supplies layout parameters for the root. false keeps the
        // root unattached so that it can be returned as the content.
        val binding = inflater(layoutInflater, FrameLayout(context), false)
        this.binding = binding
        return binding.root
    }
}
