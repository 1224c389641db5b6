/*
 * Shows the resell records for an album id and a goods number, both read from the intent extras,
 * loaded page by page through ResellRecordPresenter. A page counter starts at 1, moves forward
 * after each non-empty result and returns to 1 on pull-to-refresh. Results and errors arrive in
 * showRecords and showError. Both end in updateViewState, which stops the refresh animations and
 * picks the placeholder to show.
 */
package com.brimetor.art.product.activity

import art.i8.slhn.R
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimetor.art.product.databinding.ActivityResellRecordsBinding
import com.brimetor.art.product.viewhandler.ResellRecordItem
import app.util2.ToastUtils
import app.util.ClassifyUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.pelnovel.resell.ResellRecordPresenter
import mvp.BaseMvpActivity
import style.EmptyStyleProvider
import app.util3.setStatusBarDarkFont
import app.network.NetworkUtil

@Route(path = "/module_product/activity/resellRecordActivity")
class ResellRecordActivity : BaseMvpActivity<ResellRecordPresenter, ResellRecordPresenter.ResellRecordView>(),ResellRecordPresenter.ResellRecordView {

    lateinit var viewBinding: ActivityResellRecordsBinding

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(): ResellRecordPresenter {
        return ResellRecordPresenter()
    }

    override fun getMvpView(): ResellRecordPresenter.ResellRecordView {
        return this
    }
    var albumId: String? = ""
        private set
    var goodsNum: String? = ""
        private set
    /**
     * Next page to request. For example, if page 1 returns rows, page becomes 2 and load-more then
     * asks for page 2.
     */
    private var page = 1
    /**
     * Ends both animations, then shows the network error with retry when offline, the service
     * error without a button when online with an empty list, or hides the placeholder once rows
     * exist. Retry requests the current page.
     */
    private fun updateViewState() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        if (!NetworkUtil.isNetworkAvailable(this)) {
            viewBinding.emptyErrorView
                .setTitle(
                    ClassifyUtil.getString(
                        R.string.product_network_error
                    )
                )
                .setIcon(EmptyStyleProvider.getStyle(1))
                .setButtonText(
                    ClassifyUtil.getString(
                        R.string.product_network_error_icon_tips
                    )
                )
                .setButtonClickListener { v: View? ->
                    presenter.loadResellRecords(albumId,goodsNum,page)
                }
                .setVisibility(View.VISIBLE)
        } else {
            if (viewBinding.recyclerView.itemCount == 0) {
                viewBinding.emptyErrorView
                    .setTitle(
                        ClassifyUtil.getString(
                            R.string.product_service_error
                        )
                    )
                    .setIcon(EmptyStyleProvider.getStyle(0))
                    .setButtonText(
                        ClassifyUtil.getString(
                            R.string.product_network_error_icon_tips
                        )
                    )
                    .setButtonVisibility(View.GONE)
                    .setButtonClickListener { v: View? ->
                        presenter.loadResellRecords(albumId,goodsNum,page)
                    }
                    .setVisibility(View.VISIBLE)
            } else {
                viewBinding.emptyErrorView.visibility = View.GONE
            }
        }
    }
    override fun initData() {
        super.initData()
        val extras = intent.extras
        albumId = extras?.getString("albumId")
        // The goods number comes from the "gNum" extra.
        goodsNum = extras?.getString("gNum")
        // The first request passes 1 directly, which equals page's initial value.
        presenter.loadResellRecords(albumId,goodsNum,1);
    }

    override fun bindListeners() {
        viewBinding.titleBar.setLeftClick {
            finish()
        }
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                page=1;
                presenter.loadResellRecords(albumId,goodsNum,page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests page as last advanced. An empty result does not advance it, so the next
                // load-more asks for the same page again.
                presenter.loadResellRecords(albumId,goodsNum,page)
            }
        })
    }


    override fun createContentView(): View {
         viewBinding = ActivityResellRecordsBinding.inflate(layoutInflater)
        return viewBinding.getRoot()
    }

    override fun initImmersion() {
        setStatusBarDarkFont(this, true)
    }

    override fun showRecords(refresh: Boolean, list: List<ResellRecordItem>?) {
        if (list.isNullOrEmpty()) {
            updateViewState()
            return
        }
        // When refresh is true the rows are appended; when false they replace the list's contents.
        if (refresh) {
            viewBinding.recyclerView.appendData(list)
        }else {
            viewBinding.recyclerView.setData(list)
        }
        // Advanced after either branch, so initial loads, refreshes and load-mores all move on to
        // the following page.
        page++
        updateViewState()
    }

    override fun showError(s: String?) {
        updateViewState()
        if (!s.isNullOrEmpty()) {
            ToastUtils.showToast(s)
        }
    }
}
