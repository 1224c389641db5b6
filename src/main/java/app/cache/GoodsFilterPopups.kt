/*
 * Builds the item lists for three dropdown filter menus of a goods listing and shows them through
 * GoodsFilterMenuTool. Each list comes from FilterDicManager dictionaries or from a passed-in
 * list, and an empty dictionary makes the builder post an EventBus message with code 10001041.
 * Each show method first calls listener.onOpen and builds its items. It then supplies a delegate
 * that forwards selections to the listener, sizes the window from the item count and routes
 * dismissal back to listener.onDismiss. Only the goods menu enables paging, and only for blind-box
 * goods.
 */
package app.cache

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.util3.ScreenUtils
import event.EventMessage
import app.ui.list.SimpleListAdapter
import app.util3.TextViewUtil
import com.brimetor.api.product.beans.PelnoVelInfoBean
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.manager.FilterDicManager
import com.brimetor.art.product.widgets.menu.GoodsFilterMenuTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

object GoodsFilterPopups {

    /**
     * The three dismiss helpers behave identically, and each show method passes its own helper to
     * GoodsFilterMenuTool as the dismiss action.
     */
    private fun notifyDismissOne(listener: GoodsFilterMenuTool.FilterMenuListener?) {
        listener?.onDismiss()
    }

    private fun notifyDismissTwo(listener: GoodsFilterMenuTool.FilterMenuListener?) {
        listener?.onDismiss()
    }

    private fun notifyDismissThree(listener: GoodsFilterMenuTool.FilterMenuListener?) {
        listener?.onDismiss()
    }

    /**
     * Maps each bean to a flat item with id as value, name as label and an empty parent value.
     * Null or empty input yields an empty list, never null.
     */
    fun pelnoVelItems(list: List<PelnoVelInfoBean>?): List<GoodsFilterMenuTool.MenuListItem> {
        val result = ArrayList<GoodsFilterMenuTool.MenuListItem>()
        list?.takeIf { it.isNotEmpty() }?.forEach {
            result.add(GoodsFilterMenuTool.MenuListItem(it.id, it.name, ""))
        }
        return result
    }

    /**
     * Produces a two-level list with one item per area, whose cities become children carrying the
     * area's value as their parent value. Areas without cities get null children. When the
     * dictionary is missing, the result is a single placeholder item with an empty value.
     */
    fun buildCityItems(): List<GoodsFilterMenuTool.MenuListItem> {
        val list = ArrayList<GoodsFilterMenuTool.MenuListItem>()
        val areas = FilterDicManager.instanceLazy.nfrAreaDicList
        if (areas.isNullOrEmpty()) {
            list.add(GoodsFilterMenuTool.MenuListItem("", "全部城市", ""))
            // No dictionary data available: post event 10001041
            EventBus.getDefault().post(EventMessage<Any>(10001041))
        } else {
            areas.forEach { area ->
                var childSubs: ArrayList<GoodsFilterMenuTool.MenuListItem>? = null
                // area is nullable here, so a null entry still produces a top-level item with a
                // null value and label.
                val childList = area?.che
                if (childList != null && childList.isNotEmpty()) {
                    childSubs = ArrayList()
                    childList.forEach { city ->
                        childSubs!!.add(
                            GoodsFilterMenuTool.MenuListItem(
                                city.value, city.label, area?.value
                            )
                        )
                    }
                }
                list.add(
                    GoodsFilterMenuTool.MenuListItem(
                        area?.value, area?.label, "", childSubs
                    )
                )
            }
        }
        return list
    }

    /**
     * Chooses the sort dictionary by goods type, and any other type, including null, uses the full
     * list. Unlike the city and goods builders, this adds no placeholder, so an empty dictionary
     * returns an empty list. showMiddleMenu then still sizes the window for one row.
     */
    fun buildTypeItems(goodsTypeEnum: GoodsTypeEnum?): List<GoodsFilterMenuTool.MenuListItem> {
        val list = ArrayList<GoodsFilterMenuTool.MenuListItem>()
        val types = when (goodsTypeEnum) {
            GoodsTypeEnum.BLIND_BOX -> FilterDicManager.instanceLazy.blindSortDicList
            GoodsTypeEnum.NFR_ART -> FilterDicManager.instanceLazy.nfrSortDicList
            else -> FilterDicManager.instanceLazy.allSortDicList
        }
        if (types.isNullOrEmpty()) {
            EventBus.getDefault().post(EventMessage<Any>(10001041))
        } else {
            types.forEach { type ->
                list.add(GoodsFilterMenuTool.MenuListItem(type?.value, type?.label, ""))
            }
        }
        return list
    }

    fun buildGoodsItems(
        goodsTypeEnum: GoodsTypeEnum?,
        pelnoVelList: List<PelnoVelInfoBean>?
    ): List<GoodsFilterMenuTool.MenuListItem> {
        val list = ArrayList<GoodsFilterMenuTool.MenuListItem>()
        // For blind boxes the items come from the passed list, not a dictionary. A leading item
        // with an empty value is added only when that list has entries, and an empty list returns
        // no items and posts no event.
        if (goodsTypeEnum == GoodsTypeEnum.BLIND_BOX) {
            if (!pelnoVelList.isNullOrEmpty()) {
                list.add(GoodsFilterMenuTool.MenuListItem("", "全部盲盒", ""))
                list.addAll(pelnoVelItems(pelnoVelList))
            }
        } else {
            // Non-blind types build the same two-level shape as buildCityItems, with each type as
            // the parent and each child's parent value pointing back to that type's value.
            val typeList = if (goodsTypeEnum == GoodsTypeEnum.NFR_ART) {
                FilterDicManager.instanceLazy.nfrTypeDicList
            } else {
                FilterDicManager.instanceLazy.allTypeDicList
            }
            if (typeList.isNullOrEmpty()) {
                list.add(GoodsFilterMenuTool.MenuListItem("", "全部数字资产", ""))
                EventBus.getDefault().post(EventMessage<Any>(10001041))
            } else {
                typeList.forEach { type ->
                    var childSubs: ArrayList<GoodsFilterMenuTool.MenuListItem>? = null
                    val childList = type?.che
                    if (childList != null && childList.isNotEmpty()) {
                        childSubs = ArrayList()
                        childList.forEach { artType ->
                            childSubs!!.add(
                                GoodsFilterMenuTool.MenuListItem(
                                    artType.value, artType.label, type?.value
                                )
                            )
                        }
                    }
                    list.add(
                        GoodsFilterMenuTool.MenuListItem(
                            type?.value, type?.label, "", childSubs
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * context and targetView are force-unwrapped, so a null for either throws before the menu
     * appears but after listener.onOpen has run.
     */
    @SuppressLint("RestrictedApi")
    fun showLeftMenu(
        context: Context?,
        targetView: View?,
        parentIndex: Int,
        selectIndex: Int,
        windowHeight: Int,
        listener: GoodsFilterMenuTool.FilterMenuListener?
    ) {
        // onOpen fires before the items are built, so any event posted for an empty dictionary
        // arrives after the listener has been told the menu opened.
        listener?.onOpen()
        val items = buildCityItems()
        // An empty list counts as one row so menuHeight never comes out as zero.
        val count = if (items.isNotEmpty()) items.size else 1
        GoodsFilterMenuTool.show(
            context!!, targetView!!, parentIndex, selectIndex, items, windowHeight,
            GoodsFilterMenuTool.TabSideEnum.LEFT,
            object : GoodsFilterMenuTool.FilterMenuDelegate {
                override fun onItemSelected(
                    openIndex: Int, closeIndex: Int,
                    openItem: GoodsFilterMenuTool.MenuListItem?, closeItem: GoodsFilterMenuTool.MenuListItem?
                ) {
                    listener?.onItemSelected(openIndex, closeIndex, openItem, closeItem)
                }

                override val backgroundColor: Int get() {
                    return TextViewUtil.getColor(context, R.color.menuBackground)
                }

                override val menuHeight: Int get() {
                    // At most six rows are shown
                    return ScreenUtils.dpToPx(50f) * count.coerceAtMost(6)
                }

                // The city menu is static: both paging hooks do nothing and report themselves as
                // disabled.
                override fun loadData(smartRefresh: SmartRefreshLayout?, adapter: SimpleListAdapter?) {}
                override val isLoadMoreEnabled: Boolean get() = false
                override fun refreshData(smartRefresh: SmartRefreshLayout?, adapter: SimpleListAdapter?) {}
                override val isRefreshEnabled: Boolean get() = false
            },
            { notifyDismissOne(listener) }
        )
    }

    /**
     * Unlike the other two show methods, this one takes a non-null context and view, so nothing is
     * unwrapped, and it passes TabSideEnum.MIDDLE.
     */
    @SuppressLint("RestrictedApi")
    fun showMiddleMenu(
        context: Context,
        targetView: View,
        parentIndex: Int,
        selectIndex: Int,
        goodsTypeEnum: GoodsTypeEnum?,
        windowHeight: Int,
        listener: GoodsFilterMenuTool.FilterMenuListener?
    ) {
        listener?.onOpen()
        val items = buildTypeItems(goodsTypeEnum)
        val count = if (items.isNotEmpty()) items.size else 1
        GoodsFilterMenuTool.show(
            context, targetView, parentIndex, selectIndex, items, windowHeight,
            GoodsFilterMenuTool.TabSideEnum.MIDDLE,
            object : GoodsFilterMenuTool.FilterMenuDelegate {
                override fun onItemSelected(
                    openIndex: Int, closeIndex: Int,
                    openItem: GoodsFilterMenuTool.MenuListItem?, closeItem: GoodsFilterMenuTool.MenuListItem?
                ) {
                    listener?.onItemSelected(openIndex, closeIndex, openItem, closeItem)
                }

                override val backgroundColor: Int get() {
                    return TextViewUtil.getColor(context, R.color.menuBackground)
                }

                override val menuHeight: Int get() {
                    return ScreenUtils.dpToPx(50f) * count.coerceAtMost(6)
                }

                override fun loadData(smartRefresh: SmartRefreshLayout?, adapter: SimpleListAdapter?) {}
                override val isLoadMoreEnabled: Boolean get() = false
                override fun refreshData(smartRefresh: SmartRefreshLayout?, adapter: SimpleListAdapter?) {}
                override val isRefreshEnabled: Boolean get() = false
            },
            { notifyDismissTwo(listener) }
        )
    }

    /**
     * Passes TabSideEnum.LEFT like showLeftMenu. hasMore is captured when the menu opens, so the
     * delegate reports the same load-more state for the life of this window.
     */
    @SuppressLint("RestrictedApi")
    fun showGoodsMenu(
        context: Context?,
        targetView: View?,
        parentIndex: Int,
        selectIndex: Int,
        goodsTypeEnum: GoodsTypeEnum,
        pelnoVelList: List<PelnoVelInfoBean>?,
        windowHeight: Int,
        hasMore: Boolean,
        listener: GoodsFilterMenuTool.FilterMenuListener?
    ) {
        listener?.onOpen()
        val items = buildGoodsItems(goodsTypeEnum, pelnoVelList)
        val count = if (items.isNotEmpty()) items.size else 1
        GoodsFilterMenuTool.show(
            context!!, targetView!!, parentIndex, selectIndex, items, windowHeight,
            GoodsFilterMenuTool.TabSideEnum.LEFT,
            object : GoodsFilterMenuTool.FilterMenuDelegate {
                override fun onItemSelected(
                    openIndex: Int, closeIndex: Int,
                    openItem: GoodsFilterMenuTool.MenuListItem?, closeItem: GoodsFilterMenuTool.MenuListItem?
                ) {
                    listener?.onItemSelected(openIndex, closeIndex, openItem, closeItem)
                }

                override val backgroundColor: Int get() {
                    return TextViewUtil.getColor(context, R.color.menuBackground)
                }

                override val menuHeight: Int get() {
                    return ScreenUtils.dpToPx(50f) * count.coerceAtMost(6)
                }

                // Load-more and refresh both call the listener's loadData, so the listener cannot
                // tell a refresh from a page load. For non-blind types both calls do nothing.
                override fun loadData(smartRefresh: SmartRefreshLayout?, adapter: SimpleListAdapter?) {
                    if (goodsTypeEnum == GoodsTypeEnum.BLIND_BOX) {
                        listener?.loadData(smartRefresh, adapter)
                    }
                }

                // Paging is on only for blind boxes, and only when the caller said more pages
                // exist.
                override val isLoadMoreEnabled: Boolean get() {
                    return goodsTypeEnum == GoodsTypeEnum.BLIND_BOX && hasMore
                }

                override fun refreshData(smartRefresh: SmartRefreshLayout?, adapter: SimpleListAdapter?) {
                    if (goodsTypeEnum == GoodsTypeEnum.BLIND_BOX) {
                        listener?.loadData(smartRefresh, adapter)
                    }
                }

                // Refresh is enabled for blind boxes regardless of hasMore.
                override val isRefreshEnabled: Boolean get() {
                    return goodsTypeEnum == GoodsTypeEnum.BLIND_BOX
                }
            },
            { notifyDismissThree(listener) }
        )
    }
}
