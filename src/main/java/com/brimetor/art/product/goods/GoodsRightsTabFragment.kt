/*
 * Shows product list pages in a tabbed pager, with one tab per category and a leading "all" tab.
 * refreshData asks the view model for category data on every resume and on certain EventBus codes.
 * ResultObserver turns each result into updateClassifyList, which rebuilds the tabs only when the
 * hash of the category list changes. rebuildTabs then reselects currentTabIndex, which the tab
 * listener keeps current. setupTabLayout and observeClassifyData run in onViewCreated, so the
 * observer is in place before onResume triggers the first request.
 */
package com.brimetor.art.product.goods

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import resell.fragment.ResellProductListFragment
import app.util2.Md5Utils
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.netmodule.exception.NetException
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.FragmentResellRightsTabBinding
import com.brimetor.art.product.enums.ClassifyTabEnum
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.FocusRecommendGroupData
import com.brimetor.art.product.goods.viewmodel.GoodsCategoryViewModel
import app.util2.JsonUtils
import app.util2.LogUtils
import app.util2.ToastUtils
import result.ApiError
import result.ApiResult
import user.UserManager
import request.RequestParams
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import app.base.BaseBindingFragment
import app.pager.FragmentTitlePagerAdapter
import com.brimetor.art.base.widgets.tablayout.OnTabSelectListener
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_product/fragment/goodsRightTabFragment")
class GoodsRightsTabFragment : BaseBindingFragment<FragmentResellRightsTabBinding>(FragmentResellRightsTabBinding::inflate) {

    /**
     * Last position chosen in the tab strip; rebuildTabs restores it after replacing the adapter.
     */
    private var currentTabIndex = 0
    /**
     * Position applied, without posting, when event 10001038 arrives.
     */
    private var pendingTabIndex = 0

    private var pagerAdapter: FragmentTitlePagerAdapter? = null
    /**
     * Last accepted group data, reused when a request fails or when a response does not carry its
     * own category list.
     */
    private var recommendGroupData: FocusRecommendGroupData? = null
    /**
     * Scoped to this fragment, so every refresh reuses the same view model and the LiveData
     * observed below.
     */
    val categoryViewModel: GoodsCategoryViewModel by lazy {
        ViewModelProvider(this)[GoodsCategoryViewModel::class.java]
    }
    /**
     * Backs the tabs: index 0 is always the ALL entry and fetched categories follow, so titles,
     * ids and pages line up by position.
     */
    private val classifyList: MutableList<ClassifyInfoBean> = ArrayList()
    /**
     * Empty until the first build, which forces that build to happen.
     */
    private var tabMd5: String = ""

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>?) {
        LogUtils.info("####### GoodsCategoryTabFragment_onEvent1: ${event?.code}")
        // A null event is only logged; it is neither handled nor forwarded.
        event ?: return

        when (event.code) {
            10001035 -> {
                binding.slidingTabLayout.scrollTo(0, 0)
                refreshData()
            }
            10001002,
            10001001 -> {
                binding.slidingTabLayout.scrollTo(0, 0)
                refreshData()
            }
            10001038 -> {
                selectTab(pendingTabIndex, false)
            }
            10001046 -> {
                // Refreshes only for -1 or the NFR_ART type; other goods types only reach the
                // forwarding loop below.
                val goodsType = event.data
                if (goodsType == -1 || goodsType == GoodsTypeEnum.NFR_ART.type) {
                    refreshData()
                }
            }
        }

        // Forward the event to every list page the adapter has created
        pagerAdapter?.createdFragments?.forEach { (_, fragment) ->
            if (fragment is ResellProductListFragment) {
                LogUtils.info("####### GoodsCategoryTabFragment_onEvent2: ${event.code}")
                // Every non-null event reaches the pages, including codes not matched above.
                fragment.onEventReceived(event)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()
        observeClassifyData()
    }

    fun refreshOnResume() {
        refreshData()
    }

    fun refreshData() {
        val params = RequestParams.create()
        // Sends empty params together with the current login state.
        categoryViewModel.getNfrClassifyData(params, UserManager.getInstance().isLogin)
    }

    fun observeClassifyData() {
        // Bound to the view lifecycle, so callbacks stop when the view is destroyed; if the
        // LiveData is null, no result is ever handled.
        categoryViewModel.nfrClassifyLiveData?.observe(viewLifecycleOwner, ResultObserver(
            onSuccess = { focusData ->
                dismissAndReleaseDialog()
                LogUtils.info("###### 分类列表数据状态请求结果：${JsonUtils.toJsonString(focusData)}")
                val groupData = focusData
                // Keep the previous classify list unless the response carries a new one
                if (groupData != null && groupData.classifyCode != 1) {
                    // Any classifyCode other than 1 means the previous list is kept; with no
                    // previous data the list becomes null and only the ALL tab remains.
                    groupData.classifyList = recommendGroupData?.classifyList
                }
                updateClassifyList(groupData)
            },
            onFailure = { error ->
                LogUtils.info("###### 分类列表数据状态请求结果 Failed: ----------- $error")
                dismissAndReleaseDialog()
                updateClassifyList(recommendGroupData)
                ToastUtils.showToast(NetException.filterErrorMsg(error?.message))
            }
        ))
    }

    /**
     * A null r still yields one tab, ALL, because that entry is always added first.
     */
    private fun updateClassifyList(r: FocusRecommendGroupData?) {
        recommendGroupData = r
        val fetched = r?.classifyList

        classifyList.clear()
        classifyList.add(
            ClassifyInfoBean(
                ClassifyTabEnum.ALL.id,
                ClassifyTabEnum.ALL.label,
                1
            )
        )
        fetched?.let { classifyList.addAll(it) }

        // Rebuild the tabs only when the classify list has changed
        val newMd5 = Md5Utils.md5OfString(JsonUtils.toJsonString(classifyList))
        LogUtils.info("##### 分类数据(权益藏品)Md5：\nnew_md5: $newMd5 \nold_md5: $tabMd5")
        // Example: a response with the same three categories gives the same hash, so the adapter
        // and the current page survive; renaming one category changes the hash and rebuilds every
        // page.
        if (tabMd5.isEmpty() || tabMd5 != newMd5) {
            rebuildTabs()
            tabMd5 = newMd5
        }
    }

    fun setupTabLayout() {
        // Keeps one page alive on each side of the visible one.
        binding.viewPager.offscreenPageLimit = 1
        binding.slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = this@GoodsRightsTabFragment.setCurrentTabIndex(position)
            override fun onTabReselect(position: Int) {}
            override fun onTabScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    fun rebuildTabs() {
        // Null names become empty titles, and the list order is kept, so titles[i] and ids[i]
        // describe the same tab.
        val titles = classifyList.map { it.classifyName.orEmpty() } as ArrayList<String>
        val ids = classifyList.map { it.id.orEmpty() } as ArrayList<String>

        // Pages are built on demand by position, each loading NFR_ART goods for the category id at
        // that position.
        pagerAdapter = FragmentTitlePagerAdapter(childFragmentManager, titles) { position ->
            ResellProductListFragment.newInstance(GoodsTypeEnum.NFR_ART.type, ids[position])
        }

        binding.viewPager.adapter = pagerAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        binding.slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = setCurrentTabIndex(position)
            override fun onTabReselect(position: Int) {}
            override fun onTabScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })

        // If the new list is shorter than the saved index, selectTab returns early and the pager
        // stays on its default page.
        selectTab(currentTabIndex, delayed = false)
    }

    fun setCurrentTabIndex(index: Int) {
        currentTabIndex = index
    }

    fun selectTab(index: Int, delayed: Boolean) {
        if (binding.viewPager?.adapter == null) return
        val adapter = binding.viewPager.adapter ?: return
        val count = adapter.count
        // Indices outside 0..count-1 are ignored instead of being passed to the pager.
        if (count == 0 || index !in 0 until count) return

        if (delayed) {
            // Queues the change on the view's message queue so it runs after work already pending
            // on the main thread.
            binding.viewPager.post { binding.viewPager.currentItem = index }
        } else {
            binding.viewPager.currentItem = index
        }
    }

    /**
     * Turns ApiResult values into three optional callbacks; success data of any other type reaches
     * onSuccess as null.
     */
    private class ResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((FocusRecommendGroupData?) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<ApiResult<T>> {

        override fun onChanged(value: ApiResult<T>) {
            dispatch(value)
        }

        private fun dispatch(result: ApiResult<T>) {
            when {
                result is ApiResult.Loading -> onLoading?.invoke()
                result is ApiResult.Success -> {
                    val data = result.data as? FocusRecommendGroupData
                    onSuccess?.invoke(data)
                }
                result is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }
}
