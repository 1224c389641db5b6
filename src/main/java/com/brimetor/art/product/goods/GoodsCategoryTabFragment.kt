/*
 * Builds a strip of product category tabs over a ViewPager and rebuilds it from focus and
 * recommend data that GoodsCategoryViewModel fetches. loadFocusList starts a fetch on resume, on a
 * follow click and on some event-bus codes. The observer merges the reply with the data held from
 * before. applyFocusData then rebuilds the tab list, and applyClassifyList may open a category
 * menu dialog. The selection is tracked both by index and by classify id, so a rebuild keeps the
 * same category chosen. The pager adapter is recreated only when the MD5 of the serialized tab
 * list changes.
 */
package com.brimetor.art.product.goods

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.netmodule.exception.NetException
import com.brimetor.art.base.common.isFreeTradeEnabled
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.product.databinding.FragmentResellCategoryTabBinding
import com.brimetor.art.product.enums.ClassifyTabEnum
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import com.brimetor.art.product.goods.data.FocusRecommendGroupData
import com.brimetor.art.product.goods.manager.GoodsDialogManager
import com.brimetor.art.product.goods.viewmodel.GoodsCategoryViewModel
import app.base.BaseBindingFragment
import app.goods.ClassifyListener
import app.pager.FragmentTitlePagerAdapter
import app.util2.JsonUtils
import app.util2.LogUtils
import app.util3.hasContent
import app.util3.ScreenUtils
import app.util2.Md5Utils
import app.account.LoginChecker
import app.util2.ToastUtils
import result.ApiError
import result.ApiResult
import user.UserManager
import request.RequestParams
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resell.fragment.ResellProductListFragment
import com.brimetor.art.base.widgets.tablayout.OnTabSelectListener
import router.ArouterNavigator

@Route(path = "/module_product/fragment/goodsCategoryTabFragment")
class GoodsCategoryTabFragment : BaseBindingFragment<FragmentResellCategoryTabBinding>(FragmentResellCategoryTabBinding::inflate) {

    /**
     * Counts the collect and recommend tabs even when free-trade mode keeps them out of tabs, plus
     * the all tab. Classify tabs are not counted, so this can differ from tabs.size.
     */
    private var tabCount = 0
    private val viewModel: GoodsCategoryViewModel by lazy {
        ViewModelProvider(this).get(GoodsCategoryViewModel::class.java)
    }
    private var tabAdapter: FragmentTitlePagerAdapter? = null
    private var focusData: FocusRecommendGroupData? = null
    private var tabs: MutableList<ClassifyInfoBean> = mutableListOf()
    /**
     * MD5 of the tab list that the current adapter was built from; an empty or null value forces a
     * rebuild.
     */
    private var lastClassifyMd5: String? = ""
    private var currentIndex: Int = -1
    /**
     * Default index worked out in applyFocusData before the id match. Event 10001038 selects it
     * again.
     */
    private var pendingIndex: Int = -1
    /**
     * Position of the recommend tab: 1 when logged in, since the collect tab comes first; 0 when
     * logged out; -1 when hot is off.
     */
    private var recommendTabIndex: Int = -1
    /**
     * Set by loadFocusList. When true, the next result opens the category menu dialog, and
     * applyClassifyList then clears it.
     */
    private var pendingWatchFlag: Boolean? = false
    private var loggedIn: Boolean = true
    private var hotEnabled: Boolean = true
    /**
     * Id of the tab the user last chose; findSelectedIndex uses it to find the same category again
     * after tabs are rebuilt.
     */
    private var selectedId: String? = ""

    override fun useEventBus(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeFocusData()
    }

    override fun onResume() {
        super.onResume()
        reloadOnResume()
    }

    private fun setupListeners() {
        binding.viewPager.offscreenPageLimit = 1
        binding.slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
                // Stores both the index and the id, so a rebuild that shifts positions can still
                // find the chosen category.
                currentIndex = i
                selectedId = getClassifyId(i)
            }

            override fun onTabReselect(i: Int) = Unit

            override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        })
        binding.slidingTabLayout.setTabScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateScrollButtonVisibility(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        binding.imageView.setOnClickListener { onFollowClick(it) }
        binding.titleText.setOnClickListener { onRecommendTabClick(it) }
    }

    /**
     * filterLayout shows only when hot is on and the strip has scrolled past a threshold. The
     * threshold is 66dp when logged in and 0 when logged out, so with no login any scroll to the
     * right shows it.
     */
    private fun updateScrollButtonVisibility(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (hotEnabled) {
            val hasMenu = loggedIn
            val threshold = if (hasMenu) ScreenUtils.dpToPx(66f) else 0
            if (scrollX > threshold) {
                binding.filterLayout.visibility = View.VISIBLE
            } else {
                binding.filterLayout.visibility = View.GONE
            }
        } else {
            binding.filterLayout.visibility = View.GONE
        }
    }

    private fun onFollowClick(view: View?) {
        // LoginChecker decides first. A user who is not logged in goes to the login screen, and a
        // logged-in user loads data with the flag true, which shows the progress dialog and then
        // the menu.
        if (!LoginChecker.isAllowed()) return
        if (!UserManager.getInstance().isLogin()) {
            ArouterNavigator.navigate(hostContext, "/module_uc/activity/loginActivity")
            return
        }
        loadFocusList(true)
    }

    private fun onRecommendTabClick(view: View?) {
        if (recommendTabIndex < 0) return
        selectTabIndex(recommendTabIndex, false)
    }

    private fun observeFocusData() {
        // When focusHotCode is not 1, the reply's focus and hot come from the data held before.
        // When classifyCode is not 1, its classifyList comes from that data too. On failure, the
        // old data is applied again unchanged.
        viewModel.focusRecommendLiveData?.observe(viewLifecycleOwner, ResultObserver<FocusRecommendGroupData>(onLoading = null, onSuccess = { data ->
            dismissAndReleaseDialog()
            LogUtils.info("###### 关注、推荐数据状态请求结果：" + JsonUtils.toJsonString(data))
            val hasFocusHot = data?.focusHotCode == 1
            if (hasFocusHot.not()) {
                data?.let {
                    it.focus = focusData?.focus
                }
                data?.let {
                    it.hot = focusData?.hot
                }
            }
            if((data?.classifyCode == 1).not()){
                data?.let {
                    it.classifyList = focusData?.classifyList
                }
            }
            applyFocusData(data)
            applyClassifyList(data?.classifyList)

        }, onFailure = {
            LogUtils.info("###### 关注、推荐数据状态请求结果 Failed: ----------- 2")
            dismissAndReleaseDialog()
            applyFocusData(focusData)
            applyClassifyList(focusData?.classifyList)
            ToastUtils.showToast(NetException.filterErrorMsg(it?.message))
        }))
    }

    /**
     * Clears all index state, then rebuilds tabs in a fixed order: collect if logged in, recommend
     * if hot, then all, then the classify items. Collect, recommend and the classify items are
     * left out when isFreeTradeEnabled is true, and containerLayout is hidden in that case.
     */
    private fun applyFocusData(data: FocusRecommendGroupData?) {
        focusData = data
        var isHiddenFreeTrade = isFreeTradeEnabled()
        if (isHiddenFreeTrade){
            binding.containerLayout.visibility = View.GONE
        }else{
            binding.containerLayout.visibility = View.VISIBLE
        }
        val userClassifyData = data?.isUserClassifyData ?: false
        val classifyList: List<ClassifyInfoBean>? = data?.classifyList
        val isUserNotAdded = data?.focus == 1
        val isHot = data?.hot == 1
        tabs.clear()
        tabCount = 0
        recommendTabIndex = -1
        currentIndex = -1
        pendingIndex = -1
        if (UserManager.getInstance().isLogin()) {
            loggedIn = true
            val bean = ClassifyInfoBean(
                ClassifyTabEnum.COLLECT.id,
                ClassifyTabEnum.COLLECT.label,
                1
            )
            if (!isFreeTradeEnabled()){
                tabs.add(bean)
            }
            tabCount++
        } else {
            loggedIn = false
        }
        if (isHot) {
            hotEnabled = true
            binding.titleText.text = ClassifyTabEnum.RECOMMEND.label
            val bean2 = ClassifyInfoBean(
                ClassifyTabEnum.RECOMMEND.id,
                ClassifyTabEnum.RECOMMEND.label,
                1
            )
            if (!isFreeTradeEnabled()){
                tabs.add(bean2)
            }
            tabCount++
        } else {
            hotEnabled = false
        }
        // Mirrors the tab order above, for example logged in with hot on gives [collect,
        // recommend, all, ...] and index 1.
        recommendTabIndex = if (hotEnabled) (if (loggedIn) 1 else 0) else -1
        val bean3 = ClassifyInfoBean(
            ClassifyTabEnum.ALL.id,
            ClassifyTabEnum.ALL.label,
            1
        )
        tabs.add(bean3)
        tabCount++
        //自由贸易区模式下不添加分类
        if (!isFreeTradeEnabled()){
            classifyList?.let { if (it.isNotEmpty()) {
                for (classifyItem in it) {
                    // With user classify data, only items whose status is 1 become tabs; otherwise
                    // every item is added.
                    if (userClassifyData) {
                        if (classifyItem.status == 1) {
                            tabs.add(classifyItem)
                        }
                    } else {
                        tabs.add(classifyItem)
                    }
                }
            }}
        }


        // currentIndex was set to -1 above, so this default runs on every call. The default is 0,
        // or 1 when logged in and either hot is on or focus is not 1.
        val needResetIndex = (currentIndex == -1 || currentIndex >= tabCount)
        if (needResetIndex) {
            currentIndex = 0
            if (isHot) {
                if (loggedIn) {
                    currentIndex = 1
                }
            } else if (loggedIn) {
                if (isUserNotAdded.not()) {
                    currentIndex = 1
                }
            }
        }
        pendingIndex = currentIndex
        // A tab whose id equals selectedId overrides the default; without a match the default
        // index stays.
        currentIndex = findSelectedIndex()
        val md5OfString = Md5Utils.md5OfString(JsonUtils.toJsonString(this.tabs))
        LogUtils.info("##### 分类数据(数字藏品)Md5：\nnew_md5: $md5OfString \nold_md5: $lastClassifyMd5")
        // With an unchanged MD5 the old adapter and its pages stay, and the new currentIndex is
        // not pushed to the pager here.
        if (lastClassifyMd5.isNullOrEmpty() || lastClassifyMd5 != md5OfString) {
            refreshTabs()
            lastClassifyMd5 = md5OfString
        }
    }

    private fun applyClassifyList(list: List<ClassifyInfoBean>?) {
        // The menu is anchored at dividerTop and sized by the height of wrapperLayout. Choosing an
        // entry updates selectedId and currentIndex and moves the pager to that tab.
        if (pendingWatchFlag == true) {
            selectedId = getClassifyId(currentIndex)
            currentIndex = findSelectedIndex()
            GoodsDialogManager.showCategoryMenuDialog(
                hostContext,
                binding.dividerTop,
                currentIndex,
                tabs,
                binding.wrapperLayout.height,
                object : ClassifyListener {
                    override fun onLoading() {}

                    override fun onClassifyLoaded(i: Int, model: ClassifyInfoBean) {
                        selectedId = model?.id
                        currentIndex = i
                        selectTabIndex(i, false)
                    }

                    override fun onLoadFailed() {}
                }, object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {}
                })
            }
            pendingWatchFlag = false
        }

    /**
     * Titles and ids are copied in tab order. The adapter's factory makes a
     * ResellProductListFragment of NORMAL type for the id at position i, and a null id becomes an
     * empty string.
     */
    private fun refreshTabs() {
        binding.filterLayout.visibility = View.GONE
        val titles = mutableListOf<String>()
        val classifyIdList = mutableListOf<String?>()
        tabs.map {
            classifyIdList.add(it.id.orEmpty())
            titles.add(it.classifyName.orEmpty())
        }
        tabAdapter = FragmentTitlePagerAdapter(childFragmentManager, titles) { i ->
            ResellProductListFragment.newInstance(GoodsTypeEnum.NORMAL.type, classifyIdList[i].toString())
        }
        binding.viewPager.adapter = tabAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        // Pushes the index from applyFocusData onto the freshly built pager.
        selectTabIndex(currentIndex, false)
    }

    /**
     * Does nothing when there is no adapter, no pages, or the index is out of range, so -1 is
     * ignored. With usePost true, the change waits until the pager's queued work runs.
     */
    private fun selectTabIndex(i: Int, usePost: Boolean) {
        if (binding.viewPager == null) return
        if (binding.viewPager.adapter == null) return
        if (binding.viewPager.adapter!!.count == 0) return
        if (i in 0 until binding.viewPager.adapter!!.count) {
            if (usePost) {
                binding.viewPager.post { selectViewPagerItem(i) }
            } else {
                binding.viewPager.currentItem = i
            }
        }
    }

    private fun selectViewPagerItem(i: Int) {
        binding.viewPager.currentItem = i
    }

    /**
     * An out-of-range position gives an empty string, so no tab id will match it.
     */
    private fun getClassifyId(position: Int): String? {
        val count = tabs.size
        return if (position in 0 until count) tabs[position].id else ""
    }

    /**
     * If several tabs share the id, the last one wins. With no match, selectedId is cleared and
     * currentIndex is returned.
     */
    private fun findSelectedIndex(): Int {
        val hasContent = hasContent(selectedId)
        var temp = -1
        for ((index,bean) in tabs.withIndex()) {
            if(this.selectedId == bean.id){
                temp = index
            }
        }
        if(temp == -1){
            selectedId = ""
            temp = currentIndex
        }
        return temp
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>?) {
        LogUtils.info("####### GoodsCategoryTabFragment_onEvent1: ${event?.code}")
        if (event == null) return
        // Codes 10001035, 10001001 and 10001002 scroll the strip to the start and reload. Code
        // 10001046 reloads only when its data is -1 or the NORMAL type.
        when (event.code) {
            10001035 -> {
                binding.slidingTabLayout.scrollTo(0, 0)
                loadFocusList(false)
            }

            10001002, 10001001 -> {
                binding.slidingTabLayout.scrollTo(0, 0)
                loadFocusList(false)
            }

            10001038 -> {
                selectTabIndex(pendingIndex, false)
            }

            10001046 -> {
                val type = event.data
                if (type == -1 || type == GoodsTypeEnum.NORMAL.type) {
                    loadFocusList(false)
                }
            }
        }

        // Each event, including codes not matched above, is passed on to every created
        // ResellProductListFragment page.
        tabAdapter?.createdFragments?.forEach {
            if (it.value is ResellProductListFragment) {
                LogUtils.info("####### GoodsCategoryTabFragment_onEvent2: ${event.code}")
                (it.value as ResellProductListFragment).onEventReceived(event)
            }
        }
    }

    private fun loadFocusList(isUserWatch: Boolean?) {
        // The flag is read when the result arrives. With true, a progress dialog shows, and both
        // observer branches dismiss it.
        pendingWatchFlag = isUserWatch
        if(isUserWatch == true){
            showProgressDialog()
        }
        val params = RequestParams.create()
        val isLogin = UserManager.getInstance().isLogin()
        viewModel.getFocusRecommendData(params,isLogin)
    }

    private fun reloadOnResume() {
        loadFocusList(false)
    }

    /**
     * Maps each ApiResult state to an optional callback; a state whose callback is null is
     * ignored.
     */
    private class ResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((T?) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<ApiResult<T>> {
        override fun onChanged(result: ApiResult<T>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data)
                is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }
}
