/*
 * Shows a paged list of issue-plan entries in a RecyclerView, fetching ten items per page through
 * the view model and rendering them with a load-more adapter. The first resume triggers a refresh
 * from page 1, and the adapter's load-more callback moves the page counter forward before
 * requesting again. Results arrive on LiveData observed from onCreate, and a small observer turns
 * each ApiResult into a success or failure callback. The page field is read both when a request is
 * built and when its response arrives, so it decides which page is fetched and whether the list is
 * replaced or extended.
 */
package com.brimetor.art.app.home.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.ui.list2.LoadMoreAdapter
import utils.CollectionUtils
import com.brimetor.art.app.databinding.FragHomeIssuePlanLayoutBinding
import com.brimetor.art.app.home.data.ArtGoodsDetailData
import com.brimetor.art.app.home.data.HomeArtListData
import com.brimetor.art.app.home.item.HomeIssuePlayListItem
import com.brimetor.art.app.home.viewmodel.HomeIssuePlanViewModel
import app.util2.ToastUtils
import result.ApiError
import result.ApiResult
import refresh.Refreshable
import request.RequestParams

class HomeIssuePlanFragment:BaseBindingFragment<FragHomeIssuePlanLayoutBinding>(FragHomeIssuePlanLayoutBinding::inflate),Refreshable {
    companion object

    private var viewModel: HomeIssuePlanViewModel? = null

    /**
     * Only this counter tracks position; at response time, page 1 means replace and any higher
     * value means append.
     */
    private var page = 1
    /**
     * Limits the automatic fetch to the first onResume, so coming back to the fragment later does
     * not reload the list.
     */
    private var firstLoad = true


    /**
     * Held by the fragment instance, so a recreated view is given the same adapter and its already
     * loaded items.
     */
    private val adapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter().apply {
            register(ArtGoodsDetailData::class.java, HomeIssuePlayListItem())

            // Loading more (not refreshing) moves on to the next page
            setLoadMoreListener { refresh ->
                if (!refresh) {
                    page++
                }

                // A refresh from the adapter leaves page as it is and fetches that page again;
                // after page 1 has loaded, a load-more sets page to 2 and requests page 2.
                requestPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (viewModel == null) {
            // The view model and observer are set up once per fragment instance, whether it is
            // freshly created or restored from saved state.
            viewModel = ViewModelProvider(this).get(HomeIssuePlanViewModel::class.java)
            observeData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * Null listData produces an empty list, so onDataLoaded never receives null.
     */
    private fun extractList(listData: HomeArtListData?): ArrayList<ArtGoodsDetailData> {
        val list = ArrayList<ArtGoodsDetailData>()
        val data = listData?.list
        if (CollectionUtils.isNotEmpty(data)) {
            list.addAll(data!!)
        }
        return list
    }

    private fun setupRecyclerView() {
        binding.issuePlanRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.issuePlanRecyclerView.adapter = adapter
    }

    override fun refresh() {
        page = 1
        requestPage()
    }

    fun observeData(){
        viewModel
            ?.planResult
            ?.observe(this, IssuePlanResultObserver(null, { listData, _ ->
                dismissAndReleaseDialog()

                val list = extractList(listData)
                // Example: a reply received while page is 3 is appended to the items already
                // shown.
                val refresh = page == 1
                // hashNext == 1 means more pages are available
                val hashMore = listData?.hashNext == 1
                adapter.onDataLoaded(list, refresh, hashMore)
            }, { error ->
                dismissAndReleaseDialog()
                ToastUtils.showToast(error?.message)
                // A failed load-more does not decrement page, so the retry asks for the same page
                // that failed.
                adapter.showLoadError(page == 1) {
                    requestPage()
                }
            }))
    }


    /**
     * onChanged casts each value to ApiResult without checking, so a LiveData of any other type
     * would throw; the success payload uses a safe cast and arrives as null if it is not a
     * HomeArtListData.
     */
    class IssuePlanResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((HomeArtListData?, Boolean) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {

        override fun onChanged(t: T) {
            dispatch(t as ApiResult<*>)
        }

        private fun dispatch(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data as? HomeArtListData, result.fromCache)
                is ApiResult.Failure -> onError?.invoke(result.error)
            }
        }

    }

    /**
     * Nothing is returned; the reply comes back through planResult and the observer set up in
     * observeData.
     */
    private fun requestPage() {
        val params = RequestParams.create()
        params["page"] = page
        params["pageSize"] = 10
        viewModel?.requestIssuePlanListData(params)
    }
}
