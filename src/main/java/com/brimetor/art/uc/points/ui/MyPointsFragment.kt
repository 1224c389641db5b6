/*
 * Shows a points total from RequestMyPointsViewModel above a pager of three MyPointsListFragment
 * pages, with the selected tab drawn larger on a drawable background. onCreate gets the view model
 * and subscribes to pointsState before any view exists. onViewCreated then sizes the header,
 * builds the tabs and only then requests data. A success result writes the total into titleText
 * and stores pointFromDate, which getPointFromDate exposes. selectedTabView and selectedIndex are
 * shared by the initial tab styling and the tab listener, so the previously selected tab can be
 * restored.
 */
package com.brimetor.art.uc.points.ui

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import result.ApiError
import result.ApiResult
import app.base.BaseBindingFragment
import app.util3.bindClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimetor.art.uc.databinding.FragMyPointsBinding
import com.brimetor.art.uc.points.data.MyPointsData
import com.brimetor.art.uc.points.viewmodel.RequestMyPointsViewModel
import app.pager.FragmentListPagerAdapter
import com.brimetor.art.base.widgets.tablayout.OnTabSelectListener
import app.util2.ToastUtils
import app.util3.ScreenUtils
import app.util3.TextViewUtil
import app.util3.debugLog
import app.util3.setFragmentStatusBarDarkFont
import app.util3.setFragmentTitleBarPadding
import app.util3.setMargins
import app.util3.setSize

@Route(path = "/module_uc/fragment/MyPointsFragment")
class MyPointsFragment : BaseBindingFragment<FragMyPointsBinding>(FragMyPointsBinding::inflate) {

    companion object

    private var viewModel: RequestMyPointsViewModel? = null
    /**
     * Position of the tab currently styled as selected. It is passed back to styleUnselectedTab so
     * the outgoing tab gets the edge padding for its own position.
     */
    private var selectedIndex = 0
    /**
     * Null until a success result arrives, and replaced on every later success, including with
     * null.
     */
    private var pointFromDate: String? = null

    /**
     * Title view currently styled as selected. It is first set to tab 0 in setupViewPager and
     * replaced on each onTabSelect.
     */
    private var selectedTabView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is held in this fragment's ViewModelStore, so one instance serves every
        // view this fragment creates.
        viewModel = ViewModelProvider(this).get(RequestMyPointsViewModel::class.java)
        observePoints()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupTabs()
        // Runs after the tabs exist. The result reaches the UI through the observer registered in
        // onCreate.
        viewModel?.requestMyPointsData()
    }

    /**
     * Returns the pointFromDate of the last successful result, or null if none has arrived.
     */
    fun getPointFromDate(): String? {
        return pointFromDate
    }

    // 定义内容页面和标题
    private val tabFragments = LinkedHashMap<String, Fragment>()

    /**
     * The map is cleared first so a recreated view does not keep old pages. LinkedHashMap
     * insertion order becomes tab order, and newInstance receives 0, 1 and 2 in that order.
     */
    private fun setupTabs() {
        tabFragments.clear()
        tabFragments["钻石消耗"] = MyPointsListFragment.newInstance(0)
        tabFragments["钻石获取"] = MyPointsListFragment.newInstance(1)
        tabFragments["全部"] = MyPointsListFragment.newInstance(2)

        setupViewPager()
    }

    /**
     * 设置ViewPager
     */
    private fun setupViewPager() {
        // Splits the map into parallel lists in insertion order, so titleList[i] labels
        // fragmentList[i].
        val titleList = mutableListOf<String>()
        val fragmentList = mutableListOf<Fragment>()
        tabFragments.forEach {
            titleList.add(it.key)
            fragmentList.add(it.value)
        }

        // 设置点击监听器
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // 恢复之前选中的TabView的样式
                styleUnselectedTab(selectedTabView, selectedIndex)
                selectedTabView = binding.tabLayout.getTitleView(position)
                styleSelectedTab(selectedTabView)

                // Updated after the restyle, so the next selection restores this position.
                selectedIndex = position
                debugLog("MyAddressFragment", "当前页面 index: $position")
            }

            override fun onTabReselect(position: Int) {
            }

            override fun onTabScroll(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        // Setting the limit to the page count (3) keeps every page alive while the user swipes.
        binding.viewPager.offscreenPageLimit = fragmentList.size

        // 创建ViewPager适配器
        val adapter = FragmentListPagerAdapter(
            childFragmentManager,
            fragments = fragmentList,
            titles = titleList.toList(),
            behavior = 1
        )

        // 绑定ViewPager和适配器
        binding.viewPager.adapter = adapter
        // 绑定TabLayout
        binding.tabLayout.setViewPager(binding.viewPager)

        // 设置初始状态
        for (i in titleList.indices) {
            // A null title view is skipped entirely, so that tab gets no initial style.
            val tabTextView = binding.tabLayout.getTitleView(i)
            if (tabTextView != null) {
                if (i == 0) {
                    // 选中内容
                    selectedTabView = tabTextView
                    styleSelectedTab(tabTextView)
                    // Pivot sits at the horizontal centre and bottom edge of the size the tab was
                    // just given.
                    tabTextView.pivotX = selectedTabWidth / 2
                    tabTextView.pivotY = selectedTabHeight
                } else {
                    // 未选中内容
                    styleUnselectedTab(tabTextView, i)
                    tabTextView.pivotX = unselectedTabWidth / 2
                    tabTextView.pivotY = unselectedTabHeight
                }

            }
        }
    }

    // 获取ViewModel中的数据
    private fun observePoints() {
        viewModel?.pointsState?.observe(this, ResourceObserver(
            onError = {
                ToastUtils.showToast(it?.message)
            },
            onSuccess = {
                // 更新UI
                binding.titleText.text = it?.point ?: ""

                pointFromDate = it?.pointFromDate
            }
        ))
    }

    /**
     * 设置UI
     */
    private fun initView() {
        setFragmentStatusBarDarkFont(this, false)
        setFragmentTitleBarPadding(this, binding.backImage)

        // Keeps the header at a 375:243 ratio. For example, a 1080 px wide screen gives 1080 / 375
        // * 243 = 699.84 px.
        val imageHeight = ScreenUtils.getScreenWidth() / 375f * 243
        setSize(binding.helpImage, ScreenUtils.getScreenWidth().toFloat(), imageHeight)

        binding.backImage.bindClick {
            hostActivity.finish()
        }

        // Places ruleText at a fixed fraction of the header height. For a 699.84 px header this is
        // 259.2, truncated to 259 px.
        setMargins(binding.ruleText, top = (imageHeight * 0.37037036f).toInt())

        TextViewUtil.setPadding(
            binding.emptyLayout, bgColor = TextViewUtil.getColor(this, R.color.panelBackground),
            startPx = ScreenUtils.dpToPx(10),
            bottomPx = ScreenUtils.dpToPx(10)
        )


    }



    /**
     * Screen width minus 20 dp on each side, split into three. If dpToPx(20) is 60 on a 1080 px
     * screen, this gives 320 px, so a selected tab is 380 px wide and an unselected one 290 px.
     * The offsets are raw pixels.
     */
    private val tabWidth = (ScreenUtils.getScreenWidth() - (ScreenUtils.dpToPx(20) * 2f)) / 3f
    private val selectedTabWidth = tabWidth + 60
    private val selectedTabHeight = ScreenUtils.dpToPx(43).toFloat()

    private val unselectedTabWidth = tabWidth - 30
    private val unselectedTabHeight = ScreenUtils.dpToPx(40).toFloat()

    private val tabPaddingTop = 0

    /**
     * Gives the first tab 17 dp of left padding, the last tab (index tabFragments.size - 1) 10 dp
     * of right padding, and middle tabs none. Every step is skipped for a null view.
     */
    private fun styleUnselectedTab(tabTextView: TextView?, index: Int) {
        // 未选中内容
        if (tabTextView != null) {
            setSize(tabTextView, unselectedTabWidth, unselectedTabHeight)
        }

        if (index == 0) {
            tabTextView?.setPadding(ScreenUtils.dpToPx(17), tabPaddingTop, 0, 0)
        } else if (index == tabFragments.size - 1) {
            tabTextView?.setPadding(0, tabPaddingTop, ScreenUtils.dpToPx(10), 0)
        } else {
            tabTextView?.setPadding(0, tabPaddingTop, 0, 0)
        }

        tabTextView?.let { setMargins(it, 0, 0, 0, 0) }
        tabTextView?.setBackgroundColor(TextViewUtil.getColor(this, R.color.tabUnselectedBackground))
    }

    /**
     * Clears padding and margins so edge padding left from unselected styling does not carry over.
     */
    private fun styleSelectedTab(tabTextView: TextView?) {
        // 选中内容
        if (tabTextView != null) {
            setSize(tabTextView, selectedTabWidth, selectedTabHeight)
            tabTextView.setPadding(0, 0, 0, 0)
            tabTextView.let { setMargins(it, 0, 0, 0, 0) }
            tabTextView.setBackgroundResource(R.drawable.tab_selected_background)
        }
    }

    // 资源观察者类
    class ResourceObserver(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((MyPointsData?) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<ApiResult<MyPointsData>> {
        /**
         * Called for each value pointsState emits.
         */
        override fun onChanged(result: ApiResult<MyPointsData>) {
            dispatchResource(result)
        }

        private fun dispatchResource(result: ApiResult<MyPointsData>) {
            // A callback that was not supplied is ignored. observePoints passes no onLoading, so
            // Loading results do nothing there. Success data goes through as?, so anything other
            // than MyPointsData arrives as null.
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data as? MyPointsData)
                is ApiResult.Failure -> onError?.invoke(result.error)
            }
        }
    }
}
