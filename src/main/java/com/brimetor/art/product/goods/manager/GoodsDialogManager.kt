/*
 * Shows a category-picker popup below an anchor view, with one TextView per named ClassifyInfoBean
 * placed in categoryWrapView. showCategoryMenuDialog reports loading (and failure on an empty
 * list) to the listener, dismisses any popup still showing, and inflates the layout. It then
 * builds the window through createPopupWindow, adds the items, sizes gridContainer, stores the
 * window in the shared currentPopup and shows it. Tapping an item restyles every item through
 * refreshItemStyles, hands the index and bean to the listener, and closes the popup. Tapping
 * contentLayout also closes it.
 */
package com.brimetor.art.product.goods.manager

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.get
import androidx.core.widget.PopupWindowCompat
import app.goods.ClassifyListener
import app.util3.ClickBinder
import com.brimetor.art.product.databinding.DialogCatetoryMenuGridListBinding
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import app.util3.ScreenUtils
import app.util2.LogUtils
import app.util3.TextViewUtil
import app.util3.setSize

/**
 * 商品对话框管理器
 * 负责处理商品分类选择对话框的创建和管理
 */
object GoodsDialogManager {
    /**
     * 当前显示的弹窗
     */
    private var currentPopup: PopupWindow? = null

    /**
     * 显示分类选择对话框
     *
     * @param context 上下文
     * @param targetView 锚点视图
     * @param selectedIndex 当前选中的分类索引
     * @param classifyList 分类列表
     * @param windowHeight 弹窗高度
     * @param classifyListener 分类监听器
     * @param onDismiss 弹窗关闭回调
     */
    @SuppressLint("RestrictedApi")
    fun showCategoryMenuDialog(
        context: Context,
        targetView: View,
        selectedIndex: Int,
        classifyList: List<ClassifyInfoBean>?,
        windowHeight: Int,
        classifyListener: ClassifyListener?,
        onDismiss: PopupWindow.OnDismissListener?,
    ) {
        // 定义尺寸常量
        val padding = ScreenUtils.dpToPx(5f)
        val spacing = ScreenUtils.dpToPx(10f)
        val itemHeight = ScreenUtils.dp(35)
        // maxLines caps the rows used for the measured height; columnCount is used only for the
        // estimate made before layout.
        val maxLines = 4
        val columnCount = 4

        // 初始化加载中状态
        classifyListener?.onLoading()

        // 安全获取列表大小
        val listSize = if (classifyList.isNullOrEmpty()) 1 else classifyList.size

        // 处理空数据情况
        if (classifyList.isNullOrEmpty()) {
            // Execution continues after this call, so an empty popup is still built and shown.
            classifyListener?.onLoadFailed()
        }

        // 若已存在弹窗则关闭
        currentPopup?.takeIf { it.isShowing }?.dismiss()

        // 初始化视图绑定
        val binding = DialogCatetoryMenuGridListBinding.inflate(LayoutInflater.from(context))
        // The inflated root becomes the popup's content only at the end, replacing the anchor view
        // that createPopupWindow passes as initial content.
        val contentView = binding.root

        // 初始化弹窗
        val popupWindow = createPopupWindow(context, targetView, windowHeight, onDismiss)

        // 设置关闭按钮事件
        binding.contentLayout.setOnClickListener(::onCloseClick)

        // 配置外层容器样式
        binding.menuContainer.apply {
            setBackgroundColor(Color.WHITE)
        }

        // 根据实际行数调整列表高度
        fun adjustListHeight() {
            // wordLines is read from categoryWrapView after it has laid out its children, so this
            // reflects real wrapping rather than the fixed four-column estimate.
            val wordLineCount = binding.categoryWrapView.wordLines
            val visibleLines = if (wordLineCount > maxLines) maxLines else wordLineCount
            // For example, 3 lines give 105dp, which is kept. 1 line gives 35dp, which is raised
            // to 50dp. 6 lines are capped at 4, giving 140dp, which is clamped to 135dp.
            val computedHeight = visibleLines * itemHeight

            binding.gridContainer.setSize(
                height = when {
                    computedHeight < ScreenUtils.dp(50) -> ScreenUtils.dp(50)
                    computedHeight > ScreenUtils.dp(135) -> ScreenUtils.dp(135)
                    else -> computedHeight
                }.toFloat()
            )
        }

        // 设置分类项间距
        binding.categoryWrapView.setItemMargins(spacing, padding, spacing, padding)

        // 清空已有视图
        binding.categoryWrapView.removeAllViews()
        binding.categoryWrapView.removeAllViewsInLayout()

        // 添加分类项
        addCategoryItems(binding, selectedIndex, classifyList) { index, item ->
            // 回调选中分类并关闭弹窗
            classifyListener?.onClassifyLoaded(index, item)
            // Closes whatever currentPopup holds at click time, which is this popup unless a newer
            // one has replaced it.
            dismissDialog()
        }

        // 限制分类项数量
        val itemCount = listSize.coerceAtMost(36)

        // 计算行数并设置高度
        val totalRows = (itemCount + columnCount - 1) / columnCount
        // This is an estimate made before layout. For 10 items, (10+3)/4 = 3 rows, or 105dp. An
        // empty list counts as 1, giving 35dp, which is raised to 50dp. 36 or more items give 9
        // rows, or 315dp, which is clamped to 135dp.
        val contentHeight = ScreenUtils.dp(35) * totalRows

        binding.gridContainer.setSize(
            height = when {
                contentHeight < ScreenUtils.dp(50) -> ScreenUtils.dp(50)
                contentHeight > ScreenUtils.dp(135) -> ScreenUtils.dp(135)
                else -> contentHeight
            }.toFloat()
        )

        // 监听布局变化动态调整列表高度
        binding.gridContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener is never removed, so each layout pass recomputes the height from the
            // measured lines and overrides the estimate above.
            adjustListHeight()
        }

        // 设置弹窗内容并展示
        currentPopup = popupWindow
        // This is assigned just before showing. The dismiss listener of an older window only
        // clears currentPopup while it still points to that older window.
        currentPopup?.setContentView(contentView)

        try {
            // Failures are logged and swallowed, so currentPopup can hold a window that is not
            // showing; dismissDialog guards this with isShowing.
            currentPopup?.let { PopupWindowCompat.showAsDropDown(it, targetView, 0, 0, Gravity.BOTTOM) }
        } catch (e: Exception) {
            LogUtils.printTrace(e)
            e.printStackTrace()
        }
    }

    /**
     * 添加分类项
     */
    @SuppressLint("SetTextI18n")
    private fun addCategoryItems(
        binding: DialogCatetoryMenuGridListBinding?,
        selectedIndex: Int,
        classifyList: List<ClassifyInfoBean>?,
        onItemClick: ((Int, ClassifyInfoBean) -> Unit)?,
    ) {
        // 空数据保护
        if (classifyList.isNullOrEmpty()) return
        if (binding == null) return

        val listSize = classifyList.size
        // Items with an empty classifyName are skipped, but index still advances, so a view's tag
        // is its list position and can differ from its child position.
        classifyList.forEachIndexed { index, item ->
            item.classifyName.takeIf { !TextUtils.isEmpty(it) }?.let { title ->
                TextView(binding.root.context).apply {
                    textSize = 12f
                    text = title
                    // refreshItemStyles relies on this tag to find which child matches a clicked
                    // list index.
                    tag = index

                    // 设置文本样式
                    setTextColor(
                        if (selectedIndex == index || (selectedIndex !in 0..<listSize && index == 0)) {
                            TextViewUtil.getColor(binding.root.context, R.color.textSelected)
                        } else {
                            TextViewUtil.getColor(binding.root.context, R.color.textNormal)
                        }
                    )

                    // 设置背景样式
                    setBackgroundResource(
                        if (selectedIndex == index || (selectedIndex !in 0..<listSize && index == 0)) {
                            R.drawable.category_selected
                        } else {
                            R.drawable.category_normal
                        }
                    )

                    // 设置点击事件
                    ClickBinder.bindClick(this) {
                        // 刷新当前选中项
                        refreshItemStyles(binding, index)
                        // 调用外部回调
                        onItemClick?.invoke(index, item)
                    }
                }.also {
                    // 添加到容器
                    binding.categoryWrapView.addView(it)
                }
            }
        }
    }

    /**
     * 创建弹出窗口
     */
    @SuppressLint("RestrictedApi")
    private fun createPopupWindow(
        context: Context,
        anchorView: View,
        windowHeight: Int,
        onDismissListener: PopupWindow.OnDismissListener?,
    ): PopupWindow {
        // 弹窗过渡动画
        val transition = TransitionInflater.from(context).inflateTransition(R.transition.category_popup)

        // The width matches the parent, the height is the caller's windowHeight, and the final
        // true makes the window focusable.
        val window = PopupWindow(
            anchorView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            windowHeight,
            true,
        )

        // 设置过渡动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Enter and exit transitions are only set on API 23 and above.
            window.enterTransition = transition
            window.exitTransition = transition
        }

        // 配置窗口属性
        window.isOutsideTouchable = true
        window.setOnDismissListener {
            // The identity check keeps a newer popup's reference when an older window finishes
            // dismissing later.
            if (currentPopup === window) currentPopup = null
            onDismissListener?.onDismiss()
        }
        // The popup does not ask for the soft keyboard.
        window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

        return window
    }

    /**
     * 刷新分类项样式
     */
    private fun refreshItemStyles(binding: DialogCatetoryMenuGridListBinding?, selectedIndex: Int) {
        binding?.let {
            val itemCount = it.categoryWrapView.childCount

            if (itemCount < 0) {
                return
            }

            // When no child's tag equals selectedIndex, the first child by position is highlighted
            // instead. This mirrors the fallback in addCategoryItems, but uses child position
            // rather than list index.
            val hasSelected = (0 until itemCount).any { i -> binding.categoryWrapView[i].tag == selectedIndex }

            // 遍历所有子视图
            (0 until itemCount).forEach { index ->
                val view = binding.categoryWrapView[index]
                // A child without an Int tag is matched by its child position.
                val itemIndex = view.tag as? Int ?: index

                // Children that are not TextViews keep their style.
                if (view !is TextView) return@forEach

                view.setTextColor(
                    if (selectedIndex == itemIndex || (!hasSelected && index == 0)) {
                        TextViewUtil.getColor(binding.root.context, R.color.textSelected)
                    } else {
                        TextViewUtil.getColor(binding.root.context, R.color.textNormal)
                    }
                )

                view.setBackgroundResource(
                    if (selectedIndex == itemIndex || (!hasSelected && index == 0)) {
                        R.drawable.category_selected
                    } else {
                        R.drawable.category_normal
                    }
                )
            }
        }
    }

    /**
     * 关闭弹窗
     */
    private fun dismissDialog() {
        // Calling dismiss triggers the window's listener, which clears currentPopup and forwards
        // to the caller's onDismiss.
        currentPopup?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * 关闭事件
     */
    private fun onCloseClick(view: View) {
        // The clicked view is not used; any click on contentLayout just closes the current popup.
        dismissDialog()
    }
}
