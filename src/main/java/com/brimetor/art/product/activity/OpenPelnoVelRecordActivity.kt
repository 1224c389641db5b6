/*
 * Shows the open records for an album id taken from the intent extras, loaded page by page through
 * PelnoVelRecordPresenter. The next request's paging cursor is the id and operation time of the
 * first record in each non-empty response, while pull-to-refresh resets the cursor to "0" and 0.
 * The presenter reports back through showRecords or showError. Both end in updateViewState, which
 * stops the refresh animations and chooses between the list, a network error placeholder and a
 * service error placeholder.
 */
package com.brimetor.art.product.activity

import art.i8.slhn.R
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimetor.art.product.databinding.ActivityPelnoVelOpenRecordBinding
import com.brimetor.art.product.viewhandler.PelnoVelOpenRecordItem
import app.util2.ToastUtils
import app.util.ClassifyUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.pelnovel.resell.PelnoVelRecordPresenter
import mvp.BaseMvpActivity
import style.EmptyStyleProvider
import app.util3.hasContent
import app.network.NetworkUtil

@Route(path = "/module_product/activity/openPelnoVelRecordActivity")
class OpenPelnoVelRecordActivity : BaseMvpActivity<PelnoVelRecordPresenter, PelnoVelRecordPresenter.PelnoVelRecordView>(),PelnoVelRecordPresenter.PelnoVelRecordView {
    lateinit var viewBinding: ActivityPelnoVelOpenRecordBinding
    var albumId: String? = ""
        private set
    private var recordId: String? = "0"
    /**
     * Paging cursor, sent with every load together with recordId; null is turned into 0 by the ?:
     * in each call.
     */
    private var operationTime: Long? = 0L

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(): PelnoVelRecordPresenter {
        return PelnoVelRecordPresenter()
    }

    override fun getMvpView(): PelnoVelRecordPresenter.PelnoVelRecordView {
        return this
    }

    override fun initImmersion() {
    }

    override fun showError(message: String?) {
        updateViewState()
        if (!message.isNullOrEmpty()) {
            ToastUtils.showToast(message)
        }
    }
    /**
     * Always ends both the refresh and load-more animations, then chooses the placeholder. With no
     * network it shows the network error and a retry button. When the network is reachable but the
     * list is empty, it shows the service error with the button hidden. When the list has rows,
     * the placeholder is hidden.
     */
    private fun updateViewState() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // This retry reloads with the current recordId but a fixed operation time of 0.
            viewBinding.emptyView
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

                    presenter.loadRecords(albumId,recordId,"1",0);

                }
                .setVisibility(View.VISIBLE)
        } else {
            if (viewBinding.recordList.itemCount == 0) {
                viewBinding.emptyView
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
                        presenter.loadRecords(albumId,recordId,"1",0);
                    }
                    .setVisibility(View.VISIBLE)
            } else {
                viewBinding.emptyView.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        super.initData()
        val extras = intent.extras
        // A missing "albumId" extra leaves albumId null, and it is still passed to the presenter
        // as is.
        albumId = extras?.getString("albumId")
        // The first load uses cursor "0" and operationTime, which is still 0 at this point.
        presenter.loadRecords(albumId,"0","1",operationTime?:0);
    }

    override fun bindListeners() {
        viewBinding.titleBar.setLeftClick {
            finish()
        }
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                recordId="0";
                operationTime=0
                presenter.loadRecords(albumId,recordId,"1",operationTime?:0)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {

                // Resends the cursor left by the last non-empty showRecords; after an empty
                // response it is unchanged, so the same request repeats.
                presenter.loadRecords(albumId,recordId,"1",operationTime?:0L)
            }
        })
    }



    /**
     * viewBinding is lateinit, so this must run before updateViewState or the listeners touch it.
     */
    override fun createContentView(): View {
         viewBinding = ActivityPelnoVelOpenRecordBinding.inflate(layoutInflater)
        return viewBinding.getRoot()
    }

    override fun showRecords(
        refresh: Boolean,
        data: List<PelnoVelOpenRecordItem?>?
    ) {
        // A null or empty result leaves both the cursor and the list untouched and only refreshes
        // the placeholder.
        if (!hasContent(data)) {
            updateViewState()
            return
        } else {
            // 以首条记录的 id 和时间作为下次请求的参数
            recordId = data?.firstOrNull()?.record?.id.toString()
            operationTime = data?.firstOrNull()?.record?.operationTime

        }
        // When refresh is true the rows are appended to the list; when false they replace its
        // contents.
        if (refresh) {
           viewBinding.recordList.appendData(data)
        }else {
           viewBinding.recordList.setData(data)
        }
        updateViewState()


    }
}
