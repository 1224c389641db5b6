/*
 * Wraps the subclass binding under a shared toolbar inside a RelativeLayout built in onCreateView.
 * The toolbar binding's child views are exposed through the open view properties, and
 * onToolbarCreated receives the toolbar root before it is attached. setupToolbar then picks the
 * back icon and the status bar style from the toolbar background color. onDestroyView clears every
 * view reference and both bindings, so binding and the toolbar properties are valid only between
 * onCreateView and onDestroyView.
 */
package app.base

import art.i8.slhn.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import backpress.BackPressHandler
import app.util3.applyStyle
import app.util3.debugLog
import app.util3.isLightColor
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setFragmentTitleBarPadding
import com.syrovio.commonmodule.databinding.CommonLayoutToolbarBinding

/**
 * 带标题栏的 Fragment 基类
 *
 * 提供统一的标题栏结构和配置：
 * - 左右图标按钮
 * - 文本标题
 * - 文本按钮
 * - 分隔线
 */
abstract class BaseToolbarFragment<VB : ViewBinding>(
    private val inflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseLoadingFragment() {

    // ========== Binding ==========
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    val hasBinding: Boolean
        get() = _binding != null

    /** 通用标题栏 binding */
    protected var toolbarBinding: CommonLayoutToolbarBinding? = null

    // ========== 标题栏组件 ==========
    /** 左侧图标按钮，默认返回 */
    open var backButton: ImageView? = null

    /** 标题文本 */
    open var titleView: TextView? = null

    /** 图标按钮 */
    open var actionButton: ImageView? = null

    /** 文本按钮 */
    open var actionText: TextView? = null

    /** 分隔线 */
    open var toolbarDivider: View? = null

    // ========== 配置 ==========
    /**
     * 状态栏明暗风格
     *   - null: 跟随背景色亮度比较自动适配
     *   - true: 强制浅色状态栏（状态栏字符和图标颜色为深色）
     *   - false: 强制深色状态栏（状态栏字符和图标颜色为浅色）
     */
    open val lightStatusBarOverride: Boolean? = null

    // ========== 生命周期 ==========
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        debugLog(mCurrentClassName, "onCreateView")
        _binding = inflateFunction(inflater, container, false)
        // The fragment view is this RelativeLayout, not binding.root: the toolbar is added first
        // at wrap-content height, and the content fills the space below it.
        val toolbarLayout = RelativeLayout(context)
        toolbarBinding = CommonLayoutToolbarBinding.inflate(layoutInflater)
        backButton = toolbarBinding?.leftIcon
        titleView = toolbarBinding?.actionText
        actionButton = toolbarBinding?.rightIcon
        actionText = toolbarBinding?.subtitleText
        toolbarDivider = toolbarBinding?.divider
        onToolbarCreated(toolbarBinding?.root)
        toolbarLayout.addView(
            toolbarBinding?.root, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        toolbarLayout.addView(binding.root, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // The rule uses the toolbar root's id, with NO_ID as the fallback when the toolbar
            // binding is null.
            addRule(RelativeLayout.BELOW, toolbarBinding?.root?.id ?: RelativeLayout.NO_ID)
        })
        setupToolbar(toolbarBinding)
        return toolbarLayout
    }

    /**
     * Hook for subclasses that runs after the toolbar properties are assigned but before
     * setupToolbar, so a background it sets here decides the icon and status bar style.
     */
    open fun onToolbarCreated(toolbar: Toolbar?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backButton = null
        titleView = null
        actionButton = null
        actionText = null
        toolbarDivider = null
        toolbarBinding = null
        _binding = null
    }

    fun setupToolbar(binding: CommonLayoutToolbarBinding?) {
        if (binding == null) {
            return
        }

        // Only a ColorDrawable background yields a color; any other or missing background falls
        // back to white for the lightness check.
        val bgColor = (binding.root.background as? ColorDrawable)?.color ?: Color.WHITE
        val lightStatusBar = bgColor.isLightColor

        // 返回事件未被处理时结束宿主 Activity
        binding.leftIcon.setOnClickListener {
            // activity is null once the fragment is detached, and then the click does nothing.
            if (!BackPressHandler.checkBackPress(this)) {
                activity?.finish()
            }
        }
        binding.leftIcon.setImageResource(
            if (lightStatusBar) R.drawable.back_icon_light else R.drawable.back_icon_dark
        )

        binding.leftIcon.applyStyle(textColor = bgColor)

        // 设置状态栏风格和标题栏顶部 Padding
        setFragmentStatusBarDarkFont(lightStatusBarOverride ?: lightStatusBar)
        setFragmentTitleBarPadding(binding.root)
    }
}
