package app.dialog

import android.app.Dialog
import android.content.Context
import art.i8.slhn.R

/**
 * The plain "loading" progress dialog of a page.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.dialogStyle) {

    init {
        setContentView(R.layout.layout_loading_dialog)
    }
}
