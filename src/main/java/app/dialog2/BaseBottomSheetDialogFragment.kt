/*
 * Builds a bottom-sheet dialog whose content view comes from a subclass, then tunes its behavior,
 * background and width. createDialog creates the BottomSheetDialog, asks createContentView for the
 * view, takes the sheet behavior from that view's parent and registers a callback; the callback
 * and onStart later act on the same dialog and behavior fields. The peek height and drag-cancel
 * setters must run before those fields are read, as the subclass does inside createContentView.
 * The dim set at creation is cached so that sliding the sheet down fades it in proportion.
 */
package app.dialog2

import art.i8.slhn.R
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util3.ScreenUtils
import app.util3.findFragmentActivity
import config.DialogDefaults

abstract class BaseBottomSheetDialogFragment : BaseDialogFragment() {

    private var contentView: View? = null

    /**
     * Set in createDialog; onDestroy checks isInitialized because the fragment may be destroyed
     * without createDialog having run.
     */
    private lateinit var dialog: BottomSheetDialog

    /**
     * Null when the content view has no parent, in which case expanding, hiding and the slide
     * callback are all skipped.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null


    // 设置dialog高度
    private var peekHeight: Int? = null

    fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
    }

    // 是否可以通过拖动关闭
    private var dragCancelable: Boolean = true

    fun setDragCancelable(dragCancelable: Boolean) {
        this.dragCancelable = dragCancelable
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        dialog = BottomSheetDialog(hostContext, theme)
        // 沿用宿主Activity的systemUiVisibility
        dialog.window?.decorView?.apply {
            systemUiVisibility = activity?.window?.decorView?.systemUiVisibility!!
        }

        contentView = createContentView(hostContext, dialog);
        contentView?.let {
            dialog.setContentView(it)
        }
        // The behavior belongs to the sheet container that setContentView wraps the view in, so it
        // is taken from the parent, not from the view.
        contentView?.parent?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it as View)
        }

        // Skipping the collapsed state and allowing hiding means a downward drag goes straight to
        // STATE_HIDDEN, which the callback turns into a dismiss.
        bottomSheetBehavior?.skipCollapsed = true
        bottomSheetBehavior?.isHideable = true

        // 设置背景暗度
        dialog.window?.setDimAmount(defaultDimAmount)
        // 缓存dim值
        initialDimAmount = dialog.window?.attributes?.dimAmount ?: 0f
        // behavior就是用来设置dialog滑动监听的
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        // 此处是全局透明 包括边角
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
        view?.setBackgroundColor(Color.TRANSPARENT)
        // The height set from createContentView is applied here to the sheet container, because
        // that method has already returned.
        peekHeight?.let {
            view?.layoutParams?.height = it
        }
        val orientation = context?.findFragmentActivity()?.resources?.configuration?.orientation
        // In landscape the sheet container is widened to the full screen width.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view?.layoutParams?.width = ScreenUtils.screenWidth()
        }
        return dialog
    }

    abstract fun createContentView(context: Context, dialog: BottomSheetDialog): View?

    override fun onDestroy() {
        // After the base destroy, the content view is detached from its parent so it no longer
        // holds one.
        super.onDestroy()
        (contentView?.parent as? ViewGroup)?.removeView(contentView)
        // Clears the not-focusable flag a subclass may have set on the window.
        if (this::dialog.isInitialized) {
            this.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }


    // 初次显示为全屏
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is expanded again each time the fragment starts.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private var initialDimAmount: Float = 0f


    private val defaultDimAmount: Float = DialogDefaults.defaultDimAmount()

    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // With drag-to-close off, a drag passes STATE_EXPANDED to the behavior and returns
            // before the hidden check.
            if (newState == BottomSheetBehavior.STATE_DRAGGING && !dragCancelable) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                return
            }

            // Any exception from dismiss is printed rather than rethrown.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // -1，1区间：但是重点在于是-1到0
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // 重点在于负数区间，而不是整体
            val percent = slideOffset + 1
            // For example, with a cached dim of 0.6, an offset of -0.5 gives percent 0.5 and a dim
            // of 0.3; a percent of 0.9 or more leaves the current dim untouched.
            if (percent < 0.9) {
                dialog.window?.setDimAmount(percent * initialDimAmount)
            }

        }
    }

}
