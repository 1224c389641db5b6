/*
 * Lets the user sort categories into a selected group and an other group, then save that
 * arrangement. When the view is created it wires the LiveData observers, toolbar and adapter, then
 * loads categories from a cache or, when the cache has nothing, through the view model. A loaded
 * list is split by status into the two groups, with the default tabs put at the head of the
 * selected group, and every later move between the groups rebuilds the adapter's items. Confirm
 * uploads both groups without the default tabs, while back compares an MD5 of the selected group
 * with the one passed in the arguments.
 */
package com.brimetor.art.product.goods

import art.i8.slhn.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.DialogHelper
import app.cache.ClassifyWatchListCache
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import result.ApiError
import result.ApiResult
import request.RequestParams
import app.ui.list.SimpleListAdapter
import app.util2.Md5Utils
import app.util3.dpToPx
import app.account.LoginChecker
import app.util2.ToastUtils
import app.util2.AppInfo
import app.util2.JsonUtils
import app.util3.TextViewUtil
import app.util3.hasContent
import app.base.BaseToolbarFragment
import com.alibaba.fastjson.TypeReference as JsonTypeToken
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimetor.art.base.widgets.recycle.StableLinearLayoutManager
import com.brimetor.art.product.databinding.FragmentGoodsCategoryWatchListBinding
import com.brimetor.art.product.enums.ClassifyTabEnum
import com.brimetor.art.product.goods.data.ClassifyAllListData
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.ClassifyUserListData
import com.brimetor.art.product.goods.viewmodel.GoodsCategoryViewModel
import com.brimetor.art.product.viewhandler.CategoryAllViewItem
import com.brimetor.art.product.viewhandler.CategoryCellViewItem
import com.brimetor.art.product.viewhandler.CategoryTitleViewItem
import com.brimetor.art.product.viewhandler.CategoryUserViewItem

@Route(path = "/module_product/fragment/goodsCategoryWatchListFragment")
@SuppressLint("NotifyDataSetChanged")
class GoodsCategoryWatchListFragment :
    BaseToolbarFragment<FragmentGoodsCategoryWatchListBinding>(FragmentGoodsCategoryWatchListBinding::inflate) {

    /**
     * Lazy, so the view model is first created when onViewCreated registers the observers.
     */
    private val viewModel: GoodsCategoryViewModel by lazy {
        ViewModelProvider(this)[GoodsCategoryViewModel::class.java]
    }

    private val listAdapter = SimpleListAdapter()

    /**
     * The same list object is cleared and refilled on every rebuild, then handed to the adapter.
     */
    private var adapterItems: MutableList<Any> = mutableListOf()

    /** 已选分类（我的分类） */
    private val mySelectedClassifies = mutableListOf<ClassifyInfoBean>()

    /** 其他分类 */
    private val otherClassifies = mutableListOf<ClassifyInfoBean>()

    /** 用于判断是否有改动的 MD5 */
    private var originalClassifyMd5 = ""

    /** 是否显示"我的关注"标签 */
    private var showMyFocus = true

    /** 是否显示"推荐"标签 */
    private var showRecommend = true

    /** 默认用户标签列表（我的关注、推荐等） */
    private val defaultTabs = mutableListOf<ClassifyInfoBean>()

    /** 构建保存时上传的参数列表 */
    private fun buildSubmitParams(): List<HashMap<String, Any>> {
        // Each bean goes to a JSON string and is parsed back as a HashMap, which turns it into a
        // generic map that can be put into the request parameters.
        val params = mutableListOf<HashMap<String, Any>>()
        // 排除默认标签后的已选分类
        mySelectedClassifies.filter { it !in defaultTabs }.forEach {
            params.add(JsonUtils.parseObjectWithType(JsonUtils.toJsonString(it), object : JsonTypeToken<HashMap<String, Any>>() {}))
        }
        // 其他分类
        otherClassifies.forEach {
            params.add(JsonUtils.parseObjectWithType(JsonUtils.toJsonString(it), object : JsonTypeToken<HashMap<String, Any>>() {}))
        }
        return params
    }

    /** 从其他分类中移除已在已选分类中的项 */
    private fun clearDuplicates() {
        if (hasContent(mySelectedClassifies) && hasContent(otherClassifies)) {
            // Each contains/remove pair goes through equals and removes only the first matching
            // entry in the other group.
            mySelectedClassifies.forEach { selected ->
                if (otherClassifies.contains(selected)) {
                    otherClassifies.remove(selected)
                }
            }
        }
    }

    private fun initData() {
        // Missing or empty arguments leave the MD5 at its initial value and both flags true.
        arguments?.takeIf { !it.isEmpty }?.let { bundle ->
            originalClassifyMd5 = bundle.getString("userClassifyArrayMd5", "")
            showMyFocus = bundle.getBoolean("isMyFocusShow", true)
            showRecommend = bundle.getBoolean("isRecommendShow", true)
        }

        // 构建默认标签（我的关注/推荐/全部）
        defaultTabs.apply {
            if (showMyFocus) add(ClassifyInfoBean(ClassifyTabEnum.COLLECT.id, ClassifyTabEnum.COLLECT.label, 1))
            if (showRecommend) add(ClassifyInfoBean(ClassifyTabEnum.RECOMMEND.id, ClassifyTabEnum.RECOMMEND.label, 1))
            add(ClassifyInfoBean(ClassifyTabEnum.ALL.id, ClassifyTabEnum.ALL.label, 1))
        }

        // 优先用 Cache 中缓存的分类列表，缓存为空才走网络
        val cachedList = ClassifyWatchListCache.takeClassifyWatchList()
        // A cached list is split at once; otherwise the result comes back through the observer
        // that onViewCreated registered before this method ran.
        if (hasContent(cachedList)) {
            splitClassifyList(cachedList)
        } else {
            val params = RequestParams.create()
            viewModel.getUserClassifyListData(params)
        }
    }

    private fun initViewModelObservers() {
        // On failure the selected group holds only the default tabs, and the baseline MD5 is set
        // from defaultTabs, so back with no changes exits without asking.
        viewModel.userClassifyListLiveData?.observe(viewLifecycleOwner, ClassifyListObserver(
            onSuccess = { data ->
                dismissAndReleaseDialog()
                splitClassifyList(data)
            },
            onFailure = {
                dismissAndReleaseDialog()
                ToastUtils.showToast(it?.message)
                splitClassifyList(null)
                originalClassifyMd5 = Md5Utils.md5OfString(JsonUtils.toJsonString(defaultTabs))
            }
        ))
        viewModel.saveClassifyLiveData?.observe(viewLifecycleOwner, StringResultObserver(
            onSuccess = {
                dismissAndReleaseDialog()
                // 发送分类变更事件后关闭当前页
                EventBus.getDefault().post(EventMessage<Any>(10001035))
                hostActivity.finish()
            },
            onFailure = {
                dismissAndReleaseDialog()
                ToastUtils.showToast(it?.message)
            }
        ))
    }

    private fun initToolbar() {
        backButton?.setOnClickListener { onToolbarBackClick(it) }
        titleView?.text = "分类"
        actionText?.apply {
            text = "确认"
            visibility = View.VISIBLE
            setTextColor(TextViewUtil.getColor(this@GoodsCategoryWatchListFragment, R.color.confirmText))
            setOnClickListener { onToolbarRightAction(it) }
        }
    }

    private fun initAdapter() {
        listAdapter.register(CharSequence::class.java, CategoryTitleViewItem())
        // getHeaderCount reports how many default tabs sit at the head of the selected group.
        listAdapter.register(ClassifyUserListData::class.java, CategoryUserViewItem(object : CategoryCellViewItem.OperateCallback {
            override fun getOperateType(): Int? = 2
            override fun getHeaderCount(): Int
                = defaultTabs.size
            // Moves the entry to the front of the other group with status 0; onItemSelect below
            // does the same.
            override fun onItemRemove(info: ClassifyInfoBean) {
                if (mySelectedClassifies.contains(info)) mySelectedClassifies.remove(info)
                if (!otherClassifies.contains(info)) {
                    info.status = 0
                    otherClassifies.add(0, info)
                }
                rebuildAdapterItems(mySelectedClassifies, otherClassifies)
            }

            override fun onItemTop(info: ClassifyInfoBean) {
                // no-op in user list
            }

            override fun onItemSelect(info: ClassifyInfoBean) {
                if (mySelectedClassifies.contains(info)) mySelectedClassifies.remove(info)
                if (!otherClassifies.contains(info)) {
                    info.status = 0
                    otherClassifies.add(0, info)
                }
                rebuildAdapterItems(mySelectedClassifies, otherClassifies)
            }
        }))
        listAdapter.register(CharSequence::class.java, CategoryTitleViewItem())
        listAdapter.register(ClassifyAllListData::class.java, CategoryAllViewItem(object : CategoryCellViewItem.OperateCallback {
            override fun getOperateType(): Int? = 1
            override fun getHeaderCount(): Int = 0
            override fun onItemRemove(info: ClassifyInfoBean) {
                // no-op in all list
            }

            // Appends the entry to the end of the selected group with status 1 and takes it out of
            // the other group; onItemSelect does the same.
            override fun onItemTop(info: ClassifyInfoBean) {
                if (!mySelectedClassifies.contains(info)) {
                    info.status = 1
                    mySelectedClassifies.add(info)
                }
                if (otherClassifies.contains(info)) otherClassifies.remove(info)
                rebuildAdapterItems(mySelectedClassifies, otherClassifies)
            }

            override fun onItemSelect(info: ClassifyInfoBean) {
                if (!mySelectedClassifies.contains(info)) {
                    info.status = 1
                    mySelectedClassifies.add(info)
                }
                if (otherClassifies.contains(info)) otherClassifies.remove(info)
                rebuildAdapterItems(mySelectedClassifies, otherClassifies)
            }
        }))
        // The adapter is attached here, but it has no items until splitClassifyList runs from
        // initData or the observer.
        binding.watchList.adapter = listAdapter
        binding.watchList.layoutManager = StableLinearLayoutManager(
            hostContext, RecyclerView.VERTICAL, false
        )
    }

    /** 将已选分类和其他分类重新构建到 adapterItems */
    private fun rebuildAdapterItems(
        selected: List<ClassifyInfoBean>?,
        others: List<ClassifyInfoBean>?
    ) {
        adapterItems.clear()
        // "我的分类 " is five characters, so both spans start at index 5 and style only the bracketed
        // hint, giving it the hint colour and a 14dp size.
        val myClassifyTitle = SpannableStringBuilder().apply {
            append("我的分类 ")
            append("(长按可拖动顺序)")
            setSpan(ForegroundColorSpan(AppInfo.getColorRes(R.color.hintText)), 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(14f.dpToPx()), 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        adapterItems.add(myClassifyTitle)
        // A null group adds only its title, with no cell under it.
        selected?.let { adapterItems.add(ClassifyUserListData(it)) }
        adapterItems.add("其他分类")
        others?.let { adapterItems.add(ClassifyAllListData(it)) }
        listAdapter.setItems(adapterItems)
        // A full refresh, because the whole item list has just been replaced.
        listAdapter.notifyDataSetChanged()
    }

    /**
     * For example, a list [A(status 1), B(status 0)] with all three defaults gives selected
     * [COLLECT, RECOMMEND, ALL, A] and others [B].
     */
    private fun splitClassifyList(classifyList: List<ClassifyInfoBean>?) {
        otherClassifies.clear()
        mySelectedClassifies.clear()
        classifyList?.forEach {
            if (it.status == 1) {
                mySelectedClassifies.add(it)
            } else {
                otherClassifies.add(it)
            }
        }
        // The defaults are inserted at index 0 after the split, so they always lead the selected
        // group and match the header count the user cell reports.
        mySelectedClassifies.addAll(0, defaultTabs)
        clearDuplicates()
        rebuildAdapterItems(mySelectedClassifies, otherClassifies)
    }

    private fun updateClassify() {
        // The save observer dismisses this dialog on both success and failure.
        showProgressDialog()
        val paramsMap = RequestParams.create().apply {
            put("userClassifyParamList", buildSubmitParams())
        }
        viewModel.saveClassifyData(paramsMap)
    }

    private fun showSaveConfirmDialog(fromBack: Boolean) {
        // Only the cancel label depends on where the dialog was opened from; both paths lead to
        // the same save request.
        val cancelText = if (fromBack) "取消" else "再看看"
        DialogHelper.showTextDialog(
            hostContext,
            "提示",
            "确定保存现在的分类排序?",
            true,
            cancelText,
            "确定",
            { v -> onSaveDialogCancelClick(fromBack, v) },
            { v -> onSaveDialogRetryClick(v) }
        )
    }

    fun onToolbarBackClick(v: View) {
        // Serialises a copy of the selected group, defaults included, for comparison with the
        // baseline hash; a different order gives a different hash and so prompts.
        val current = ArrayList(mySelectedClassifies)
        val currentMd5 = Md5Utils.md5OfString(JsonUtils.toJsonString(current))
        if (currentMd5 == originalClassifyMd5) {
            activity?.finish()
            return
        }
        showSaveConfirmDialog(true)
    }

    fun onToolbarRightAction(v: View) {
        // When the user is not logged in, the method returns without sending anything.
        if (!LoginChecker.isLoggedIn()) return
        updateClassify()
    }

    fun onSaveDialogCancelClick(fromBack: Boolean, v: View) {
        // Cancel closes the page only when the dialog came from back; otherwise the user stays to
        // keep editing.
        if (fromBack) {
            activity?.finish()
        }
    }

    fun onSaveDialogRetryClick(v: View) {
        updateClassify()
    }

    /** 分类列表加载回调 —— Loading 时 no-op */
    private class ClassifyListObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((data: MutableList<ClassifyInfoBean>) -> Unit)? = null,
        private val onFailure: ((err: ApiError?) -> Unit)? = null,
    ) : Observer<ApiResult<T>> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> {
                    // The cast is unchecked, so only a result that isn't a list fails here. That
                    // ClassCastException, or any exception thrown inside onSuccess, is reported as
                    // an ApiError with code -1.
                    try {
                        (onSuccess?.invoke(result.data as MutableList<ClassifyInfoBean>))
                    } catch (e: Exception) {
                        onFailure?.invoke(ApiError(-1, ""))
                    }
                }
                is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }

    /** 保存分类列表回调 —— Loading 时 no-op */
    private class StringResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((data: String?) -> Unit)? = null,
        private val onFailure: ((err: ApiError?) -> Unit)? = null,
    ) : Observer<ApiResult<T>> {
        override fun onChanged(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> {
                    try {
                        // A data value that isn't a String, or an exception from the success
                        // callback, is routed to onFailure with code -1.
                        onSuccess?.invoke(result.data as String?)
                    } catch (e: Exception) {
                        onFailure?.invoke(ApiError(-1, ""))
                    }
                }
                is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initData so that a network reply started by initData has
        // somewhere to land.
        initViewModelObservers()
        initToolbar()
        initAdapter()
        initData()
    }
}
