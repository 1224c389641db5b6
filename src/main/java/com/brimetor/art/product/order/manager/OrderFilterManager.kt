/*
 * Fetches the order-list filter menu through SearchViewModel, keeps the last menu in a
 * soft-referenced cache, and shows a side-drawer dialog where the user edits a copy of the
 * selected filters. getOrderFilterMenuListData observes the view model's LiveData with a
 * ResultObserver that detaches itself after the first success or failure. showFilterMenuDialog
 * deep-copies the selected map through a JSON round trip, gives each OrderFilterMenuListItem a
 * group store over that copy, and passes the copy to onConfirm. Closing the drawer dismisses the
 * dialog through DrawerLockListener, and in a FragmentActivity the drawer opens after a 100 ms
 * timer that is disposed if the activity is destroyed first.
 */
package com.brimetor.art.product.order.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.SimpleListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxAndroidSchedulers
import app.util3.bindClick
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.product.databinding.DialogOrderListFilterMenuBinding
import com.brimetor.art.product.search.data.OrderFilterMenuChildData
import com.brimetor.art.product.search.data.OrderFilterMenuItemData
import com.brimetor.art.product.search.item.OrderFilterMenuListItem
import com.brimetor.art.product.search.viewmodel.SearchViewModel
import com.view.libs.widgets.drawer.MeasureDrawerLayout
import confirm.FilterConfirmListener
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import app.common.DialogHelper
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.product.filter.OrderFilterMenuGroupStore
import app.util2.JsonUtils
import app.util3.debugLog
import io.reactivex.rxjava3.core.Observable as RxObservable
import com.alibaba.fastjson.TypeReference as TypeCapture
import result.ApiError
import result.ApiResult
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import app.common.ActivityUtils
import app.util2.ToastUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

/**
 * @Description: 订单列表页筛选管理，筛选菜单数据请求与缓存，筛选弹窗
 */
object OrderFilterManager {

    // 筛选菜单缓存，软引用，内存不足时可被回收
    private var cachedMenuItems: SoftReference<List<OrderFilterMenuItemData>>? = null

    // 获取缓存的筛选菜单数据
    fun getCachedMenuItems(): List<OrderFilterMenuItemData>? = cachedMenuItems?.get()

    // 更新筛选菜单缓存
    fun setCachedMenuItems(menuItems: List<OrderFilterMenuItemData>) {
        // Only a soft reference is kept, so getCachedMenuItems returns null before the first set
        // or after the garbage collector clears the list, and callers must then request the menu
        // again.
        cachedMenuItems = SoftReference(menuItems)
    }

    // 请求筛选菜单数据，结果通过 callback 回调（失败时回调 null 并提示错误）
    fun getOrderFilterMenuListData(activity: Activity?, callback: (List<OrderFilterMenuItemData>?) -> Unit) {
        // A null or non-FragmentActivity returns here without ever invoking callback, so the
        // caller gets neither data nor null.
        if (activity !is FragmentActivity) return
        // The view model is scoped to the activity, so this request and its LiveData are shared
        // with anything else in the same activity that uses SearchViewModel.
        val searchViewModel = ViewModelProvider(activity).get(SearchViewModel::class.java)
        val owner = activity as LifecycleOwner
        // 移除旧的Observer，避免重复订阅
        searchViewModel.orderFilterMenu.removeObservers(owner)
        // 请求筛选菜单数据，传入空的筛选条件
        searchViewModel.requestOrderFilterMenuListData(mutableMapOf())

        // onLoading is null, so Loading results are ignored and the observer stays attached until
        // a Success or Failure arrives.
        searchViewModel.orderFilterMenu.observe(
            owner, ResultObserver(null, {
                // 收到结果后移除 Observer
                searchViewModel.orderFilterMenu.removeObservers(activity)
                // The list is null when the result data is not a List, because ResultObserver uses
                // a safe cast.
                callback.invoke(it)
            }, {
                searchViewModel.orderFilterMenu.removeObservers(activity)
                callback.invoke(null)
                // The callback gets null before the toast, so callers treat null as "no menu"
                // whether the request failed or the data could not be cast.
                ToastUtils.showToast(it?.message)
            })
        )
    }

    /**
     * 显示筛选侧边栏弹窗
     *
     * @param activity 上下文 activity
     * @param filterMenuList 筛选菜单列表
     * @param filterKeyMap 已选筛选条件，弹窗内操作其副本
     * @param onConfirm 点击确认时回调临时筛选 Map
     */
    fun showFilterMenuDialog(
        activity: Activity?, filterMenuList: List<OrderFilterMenuItemData>,
        filterKeyMap: Map<String, List<OrderFilterMenuChildData>>, onConfirm: FilterConfirmListener?
    ) {
        // Nothing is shown when the activity is null or no longer alive.
        if (!ActivityUtils.isAlive(activity)) return
        // Back press and outside touches cannot cancel the dialog, and it has no dim, so the only
        // way out is closing the drawer.
        DialogHelper.showBindingDialog(
            activity, DialogOrderListFilterMenuBinding::inflate,
            DialogData(
                cancelable = false,
                canceledOnTouchOutside = false,
                dimAmount = 0f
            ),
            object : DialogBindingCallback<DialogOrderListFilterMenuBinding> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onDialogViewBinding(binding: DialogOrderListFilterMenuBinding, dialog: DialogFragment) {
                    // 备份，用户筛选逻辑先作用在临时副本上
                    val tempFilterParamsMap = copyFilterMap(filterKeyMap)

                    // Built on first access, which is the adapter assignment just below, so the
                    // store and adapter exist before setItems.
                    val filterMenuListAdapter by lazy {
                        val adapter = SimpleListAdapter()
                        val menuGroupStore = object : OrderFilterMenuGroupStore {
                            override fun getGroupedItems(): MutableMap<String, MutableList<OrderFilterMenuChildData>> = tempFilterParamsMap
                            // Toggles item in group key. With keep false, [A] plus a click on B
                            // gives [B], and a second click on B gives [], which removes key. With
                            // keep true, [A] plus B gives [A, B]. An empty key or a null item
                            // changes nothing.
                            override fun updateGroupItem(key: String, keep: Boolean, item: OrderFilterMenuChildData?) {
                                if (!key.isNullOrEmpty() && item != null) {
                                    val existingList = if (tempFilterParamsMap.containsKey(key)) tempFilterParamsMap[key] else null
                                    if (existingList != null) {
                                        if (existingList.contains(item)) {
                                            existingList.remove(item)    // 再次点击已选中的条目则取消选中
                                        } else {
                                            if (!keep) existingList.clear()
                                            existingList.add(item)
                                        }
                                        if (existingList.isEmpty()) {
                                            tempFilterParamsMap.remove(key)  // 列表为空时移除 Map 中对应 key
                                        } else {
                                            tempFilterParamsMap[key] = existingList
                                        }
                                    } else {
                                        val newList = mutableListOf<OrderFilterMenuChildData>()
                                        newList.add(item)
                                        tempFilterParamsMap[key] = newList
                                    }
                                    // The whole list is refreshed so every group redraws its
                                    // selection, since keep=false can clear other entries in the
                                    // same group.
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        // Rows of OrderFilterMenuItemData are drawn by OrderFilterMenuListItem,
                        // which reads and changes the selection only through menuGroupStore.
                        adapter.register(OrderFilterMenuItemData::class.java, OrderFilterMenuListItem(menuGroupStore))
                        adapter
                    }

                    binding.recyclerView.adapter = filterMenuListAdapter

                    binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    filterMenuListAdapter.setItems(filterMenuList)

                    // 侧拉菜单
                    val drawerLayout = binding.drawerLayout
                    drawerLayout.setBackgroundColor(Color.TRANSPARENT) // 透明背景
                    drawerLayout.setStatusBarBackgroundColor(Color.TRANSPARENT) // 透明状态栏
                    // 打开时解锁，关闭时锁定并关闭弹窗
                    drawerLayout.addDrawerListener(DrawerLockListener(drawerLayout, dialog))

                    // 关闭按钮：关闭侧边栏
                    binding.imageView.bindClick {
                        // Closing the drawer fires onDrawerClosed in DrawerLockListener, which
                        // also dismisses the dialog.
                        drawerLayout.closeDrawer(binding.linearLayout)
                    }
                    // 重置：清空临时筛选条件
                    binding.firstButton.bindClick {
                        // Only the temporary copy is emptied, so the caller sees the reset only if
                        // confirm is pressed afterwards.
                        tempFilterParamsMap.clear()
                        filterMenuListAdapter.notifyDataSetChanged()
                    }
                    // 确认筛选
                    binding.secondButton.bindClick {
                        // The listener receives the same mutable map this dialog edits, not
                        // another copy. The drawer then closes, which dismisses the dialog.
                        onConfirm?.onFilterConfirm(tempFilterParamsMap)
                        drawerLayout.closeDrawer(binding.linearLayout)
                    }

                    // If the dialog is dismissed some other way, the drawer is closed as well.
                    dialog.dialog?.setOnDismissListener {
                        drawerLayout.closeDrawer(binding.linearLayout) // 弹窗消失时关闭侧边栏
                    }

                    // FragmentActivity 中延迟 100ms 打开侧边栏，否则直接打开
                    if (activity is FragmentActivity) {
                        // Emits once after 100 ms. The timer runs on the io scheduler, and the
                        // result is delivered on the main thread, where DelayedDrawerOpener opens
                        // the drawer and ErrorLogger logs any error.
                        val disposable = RxObservable.timer(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(RxSchedulers.io())
                            .observeOn(RxAndroidSchedulers.mainThread())
                            .subscribe(DelayedDrawerOpener(drawerLayout, binding), ErrorLogger)
                        // Activity 销毁时取消订阅
                        val destroyObserver = object : DefaultLifecycleObserver {
                            // Disposing here stops a timer that has not fired yet from opening the
                            // drawer after the activity is gone.
                            override fun onDestroy(owner: LifecycleOwner) {
                                super.onDestroy(owner)
                                debugLog("-Mark", "rxUi-onDestroy")
                                disposable?.dispose()
                            }
                        }
                        activity.lifecycle.addObserver(destroyObserver)
                        // 弹窗销毁时移除 Activity 上的观察者
                        dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                activity.lifecycle.removeObserver(destroyObserver)
                            }
                        })
                    } else {
                        // Without a lifecycle to tie a timer to, the drawer opens at once.
                        drawerLayout.openDrawer(binding.linearLayout)
                    }
                }
            }
        )
    }

    // 深拷贝所有筛选条件数据，不影响原数据
    private fun copyFilterMap(filterKeyMap: Map<String, List<OrderFilterMenuChildData>>?): MutableMap<String, MutableList<OrderFilterMenuChildData>> {
        // A null or empty input gives a new empty map. Otherwise the map is serialized and parsed
        // back, so the copy's lists and child objects are newly parsed and editing them leaves the
        // caller's data untouched.
        val list: MutableMap<String, MutableList<OrderFilterMenuChildData>>? = if (filterKeyMap.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.parseObjectWithType(
                JsonUtils.toJsonString(filterKeyMap), // 转成 JSON 字符串
                object : TypeCapture<MutableMap<String, MutableList<OrderFilterMenuChildData>>>() {} // 携带泛型类型(泛型擦除问题)
            )
        }
        // A null parse result also falls back to an empty mutable map, so callers never get null.
        return list ?: mutableMapOf()
    }

}

// 按加载中、成功、失败分发结果的 Observer
private class ResultObserver<T>(
    private val onLoading: (() -> Unit)?,
    private val onSuccess: ((List<OrderFilterMenuItemData>?) -> Unit)?,
    private val onFailure: ((ApiError?) -> Unit)?
) : Observer<ApiResult<T>> {

    /**
     * Every LiveData update goes through dispatchResult, which calls the matching callback for
     * each result state.
     */
    override fun onChanged(result: ApiResult<T>) {
        dispatchResult(result)
    }

    /**
     * Success data is cast to List<OrderFilterMenuItemData> whatever T is, and any other type
     * reaches onSuccess as null.
     */
    private fun dispatchResult(result: ApiResult<T>) {
        when (result) {
            is ApiResult.Loading -> onLoading?.invoke()
            is ApiResult.Success -> onSuccess?.invoke(result.data as? List<OrderFilterMenuItemData>)
            is ApiResult.Failure -> onFailure?.invoke(result.error)
        }
    }

}

// 延迟到达后打开侧边栏
private class DelayedDrawerOpener(
    private val layout: MeasureDrawerLayout, private val binding: DialogOrderListFilterMenuBinding
) : ResultCallback<Long> {
    /**
     * Runs on the main thread because the timer is observed on the Android main scheduler.
     */
    override fun accept(value: Long) {
        debugLog("-Mark", "rxUi-execute")
        layout.openDrawer(binding.linearLayout)
    }
}

// 记录错误日志
private object ErrorLogger : ResultCallback<Throwable> {
    /**
     * Only logs; the drawer stays closed when the timer fails.
     */
    override fun accept(value: Throwable) {
        debugLog("-Mark", "rxUi-error: ${value.message}")
    }
}

/**
 * Unlocks the drawer once it is open so the user can swipe it shut. On close it locks it shut and
 * dismisses the dialog, which makes closing the drawer the path every dialog exit in
 * showFilterMenuDialog takes.
 */
private class DrawerLockListener(val layout: MeasureDrawerLayout, val dialog: DialogFragment) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {/*滑动中*/
    }

    override fun onDrawerOpened(drawerView: View) {/*已打开*/
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {/*已关闭*/
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Dismissing here ends the dialog whenever the drawer closes, whether from the close
        // button, confirm, or a swipe.
        dialog.dismiss()
    }

    override fun onDrawerStateChanged(newState: Int) {/*状态变化*/
    }

}
