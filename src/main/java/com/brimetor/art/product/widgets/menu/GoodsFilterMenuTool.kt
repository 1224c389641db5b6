/*
 * Builds and shows a two-level filter menu in a popup dropped below an anchor view. show inflates
 * the layout and fills the first list from dataList. It fills the second list from the children of
 * the item at parentIndex. Clicks are wired so that picking a parent with children swaps the
 * second list, while picking a leaf reports it to the delegate and closes the popup. Only one
 * popup is tracked, in the companion's popupWindow: show first dismisses any popup still showing,
 * and each window's dismiss listener clears the field only if it still points at that window. An
 * optional delegate supplies background color, menu height and refresh and load-more handling, and
 * is asked to refresh at once when no data is passed.
 */
package com.brimetor.art.product.widgets.menu

import art.i8.slhn.R
import app.ui.list.SimpleListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.PopupWindow.OnDismissListener
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetor.art.product.databinding.DialogResellFilterMenuViewBinding
import com.brimetor.art.product.widgets.menu.viewitem.GoodsFilterMenuViewItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.Serializable
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util2.LogUtils

class GoodsFilterMenuTool {

    companion object {
        /**
         * Shared by show and dismiss; set by show and reset to null by the shown window's own
         * dismiss listener.
         */
        private var popupWindow: PopupWindow? = null

        @SuppressLint("RestrictedApi")
        fun createWindow(
            context: Context?,
            anchorView: View?,
            windowHeight: Int,
            onDismissListener: OnDismissListener?
        ): PopupWindow {
            // The transition is inflated on every call but only applied on API 23 and above, so
            // older devices show the popup without it.
            val inflater: TransitionInflater = TransitionInflater.from(context)
            val transition: Transition = inflater.inflateTransition(R.transition.default_transition)

            val newPopupWindow =
                PopupWindow(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight, true)
            // 设置过渡动画
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                newPopupWindow.enterTransition = transition
                newPopupWindow.exitTransition = transition
            }
            // The fourth constructor argument makes the window focusable, and outside touches also
            // close it; INPUT_METHOD_NOT_NEEDED keeps the popup from interacting with the soft
            // keyboard.
            newPopupWindow.isOutsideTouchable = true
            newPopupWindow.setOnDismissListener(onDismissListener)
            newPopupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            return newPopupWindow
        }

        /**
         * Does nothing when no popup is tracked or it is already hidden.
         */
        fun dismiss() {
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        }

        @SuppressLint("RestrictedApi", "InflateParams")
        fun show(
            mContext: Context,
            anchorView: View,
            parentIndex: Int,
            selectIndex: Int,
            dataList: List<MenuListItem>?,
            windowHeight: Int,
            tabSide: TabSideEnum?,
            delegate: FilterMenuDelegate?,
            onDismissListener: OnDismissListener?
        ) {
            // Dismissing the previous popup fires its listener, which nulls popupWindow and calls
            // that earlier caller's onDismissListener before the new window is stored.
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
            val binding = DialogResellFilterMenuViewBinding
                .inflate(LayoutInflater.from(mContext))
            val contentView = binding.root
            val contentLayout = binding.contentLayout
            contentLayout.setOnClickListener { dismiss() }

            // Only LEFT gets the left background; MIDDLE, RIGHT and a null side all use the right
            // one.
            val backgroundRes =
                if (tabSide == TabSideEnum.LEFT) R.drawable.tab_left_background else R.drawable.tab_right_background
            binding.linearLayout.setBackgroundResource(backgroundRes)

            // Without a delegate the fallback is -1, and any value of zero or less keeps the
            // layout's own height; the new height applies when the popup is first measured.
            val menuHeight = delegate?.menuHeight ?: -1
            if (menuHeight > 0) {
                val params = binding.linearLayout.layoutParams
                params.height = menuHeight
            }

            binding.frameLayout.setBackgroundColor(
                delegate?.backgroundColor ?: Color.parseColor("#F5F5F5")
            )

            // Mutable copies captured by both click callbacks, tracking the highlighted rows while
            // parentIndex and selectIndex keep the values passed in.
            var firstIndex = parentIndex
            var secIndex = selectIndex
            val size = dataList?.size ?: 0
            var firstItem: MenuListItem? = null
            // An out-of-range parentIndex, such as -1 or 3 for a list of 3, leaves firstItem null,
            // so the second list starts hidden and empty.
            if (size > 0 && parentIndex >= 0 && parentIndex < size && null != dataList) {
                firstItem = dataList[parentIndex]
            }
            val secData = firstItem?.childMenuList

            val secondRecyclerView = binding.secondRecyclerView
            secondRecyclerView.visibility =
                if (secData != null && secData.isNotEmpty()) View.VISIBLE else View.GONE
            val secAdapter = SimpleListAdapter()
            secAdapter.register(
                MenuListItem::class.java,
                GoodsFilterMenuViewItem(object : GoodsFilterMenuViewItem.MenuItemCallback {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemClick(pos: Int, item: MenuListItem?) {
                        // A child click records its position, reports it along with the current
                        // parent (skipped for a null item), then closes the popup.
                        secIndex = pos
                        if (item != null) {
                            delegate?.onItemSelected(firstIndex, pos, firstItem, item)
                        }
                        dismiss()
                    }

                    override fun getCurrentPosition(): Int {
                        return secIndex
                    }
                })
            )
            secondRecyclerView.adapter = secAdapter
            secondRecyclerView.layoutManager = LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL,
                false
            )
            if (secData != null && secData.isNotEmpty()) {
                secAdapter.setItems(secData)
            }
            val firstAdapter = SimpleListAdapter()
            firstAdapter.register(
                MenuListItem::class.java,
                GoodsFilterMenuViewItem(object : GoodsFilterMenuViewItem.MenuItemCallback {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemClick(pos: Int, item: MenuListItem?) {
                        //第二个刷新
                        secIndex = if (pos == parentIndex) selectIndex else -1
                        firstIndex = pos
                        firstItem = item
                        // This local shadows the outer secData; a parent with null children
                        // becomes an empty list, which hides the second column.
                        val secData = item?.childMenuList ?: ArrayList()
                        secAdapter.setItems(secData)
                        secondRecyclerView.visibility =
                            if (secData.isNotEmpty()) View.VISIBLE else View.GONE
                        // A parent with children only re-highlights the first list and keeps the
                        // popup open; a leaf is reported with subIndex -1 and a null subItem, then
                        // the popup closes.
                        if (item != null && !item.childMenuList.isNullOrEmpty()) {
                            firstAdapter.notifyDataSetChanged()
                        } else {
                            if (item != null) {
                                delegate?.onItemSelected(pos, -1, item, null)
                            }
                            dismiss()
                        }
                    }

                    override fun getCurrentPosition(): Int {
                        return firstIndex
                    }
                })
            )
            val firstRecyclerView = binding.firstRecyclerView
            firstRecyclerView.adapter = firstAdapter
            firstRecyclerView.layoutManager = LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL,
                false
            )
            firstAdapter.setItems(dataList)
            val refreshLayout = binding.refreshLayout
            // Both gestures are off unless a delegate turns them on.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)

            if (delegate != null) {
                val temp = delegate
                refreshLayout.setEnableRefresh(temp.isRefreshEnabled)
                refreshLayout.setEnableLoadMore(temp.isLoadMoreEnabled)
                refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // Both callbacks hand the delegate the first-level adapter, so refreshed
                        // or loaded data goes into the parent list, not the child list.
                        temp.refreshData(binding.refreshLayout, firstAdapter)
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        temp.loadData(binding.refreshLayout, firstAdapter)
                    }
                })
            }
            // A null or empty list makes the delegate refresh immediately so it can fill the
            // parent list.
            if ((null == dataList || dataList.isEmpty()) && null != delegate) {
                delegate.refreshData(refreshLayout, firstAdapter)
            }
            // The listener passed to createWindow is null because the one set next replaces it,
            // forwarding to the caller and clearing the shared field.
            val window = createWindow(mContext, anchorView, windowHeight, null)
            window.setOnDismissListener {
                onDismissListener?.onDismiss()
                // The identity check keeps a late dismiss of an older window from clearing the
                // field for a newer one.
                if (popupWindow === window) {
                    popupWindow = null
                }
            }
            popupWindow = window
            popupWindow?.contentView = contentView
            // Exceptions while showing are logged and not rethrown, so show returns normally
            // either way.
            try {
                popupWindow?.let {
                    PopupWindowCompat.showAsDropDown(it, anchorView, 0, 0, Gravity.BOTTOM)
                }
            } catch (e: Exception) {
                LogUtils.printTrace(e)
                e.printStackTrace()
            }
        }
    }

    enum class TabSideEnum {
        LEFT, MIDDLE, RIGHT
    }

    /**
     * childMenuList is declared outside the primary constructor, so equals, hashCode, toString and
     * copy ignore it. A null list marks a leaf.
     */
    data class MenuListItem(
        var id: String?,
        var title: String?,
        var parentId: String?
    ) : Serializable {
        var childMenuList: List<MenuListItem>? = null

        constructor(
            id: String?,
            title: String?,
            parentId: String?,
            childMenuList: List<MenuListItem>?
        ) : this(id, title, parentId) {
            // The secondary constructor turns null id, title and parentId into empty strings; the
            // primary constructor keeps nulls.
            this.id = id ?: ""
            this.title = title ?: ""
            this.parentId = parentId ?: ""
            this.childMenuList = childMenuList
        }
    }

    /**
     * The only callback type show uses: menuHeight of zero or less keeps the layout height, and
     * refreshData and loadData receive the parent-level adapter.
     */
    interface FilterMenuDelegate {
        val backgroundColor: Int

        val menuHeight: Int

        val isRefreshEnabled: Boolean

        val isLoadMoreEnabled: Boolean

        fun refreshData(refreshLayout: SmartRefreshLayout?, adapter: SimpleListAdapter?)

        fun loadData(refreshLayout: SmartRefreshLayout?, adapter: SimpleListAdapter?)

        /**
         * subIndex is -1 and subItem is null when a parent without children is chosen.
         */
        fun onItemSelected(
            parentIndex: Int,
            subIndex: Int,
            parentItem: MenuListItem?,
            subItem: MenuListItem?
        )
    }

    interface FilterMenuListener {

        fun onOpen()

        fun onDismiss()

        fun onItemSelected(
            parentIndex: Int,
            subIndex: Int,
            parentItem: MenuListItem?,
            subItem: MenuListItem?
        )

        fun loadData(refreshLayout: SmartRefreshLayout?, adapter: SimpleListAdapter?)
    }
}
