/*
 * Shows a paged list of selected activities in a RecyclerView, requesting ten items per page from
 * the view model and displaying them with a load-more adapter. The first onResume resets to page 1
 * and fetches, while the adapter's load-more callback increments the page before fetching the next
 * one. Responses come back through LiveData observed from onCreate, where a small observer splits
 * each ApiResult into success or failure handling. The shared page field chooses the page
 * requested and, when the reply is handled, whether the adapter replaces its items or appends to
 * them.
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
import com.brimetor.art.app.databinding.FragHomeSelectActivitiesLayoutBinding
import com.brimetor.art.app.home.data.HomeActivitiesData
import com.brimetor.art.app.home.data.HomeActivitiesListData
import com.brimetor.art.app.home.item.HomeActivitiesListItem
import com.brimetor.art.app.home.viewmodel.HomeActivitiesViewModel
import app.util2.ToastUtils
import result.ApiError
import result.ApiResult
import refresh.Refreshable
import request.RequestParams

class HomeSelectActivitiesFragment : BaseBindingFragment<FragHomeSelectActivitiesLayoutBinding>(FragHomeSelectActivitiesLayoutBinding::inflate),
    Refreshable {
    companion object

    private var viewModel: HomeActivitiesViewModel? = null

    /**
     * Read again when each response is handled: a value of 1 makes the adapter replace its items,
     * and anything higher makes it append.
     */
    private var page = 1
    /**
     * Cleared on the first onResume so that later resumes do not trigger another full reload.
     */
    private var firstLoad = true


    /**
     * The lazy instance belongs to the fragment, so it and its items outlive any single view and
     * are reattached on view recreation.
     */
    private val adapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter().apply {
            register(HomeActivitiesData::class.java, HomeActivitiesListItem())

            // Loading more (not refreshing) moves on to the next page
            setLoadMoreListener { refresh ->
                if (!refresh) {
                    page++
                }

                // When the adapter signals a refresh, page is not changed and the current page is
                // fetched again; otherwise, for example, page 1 becomes 2 before the request.
                requestPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (viewModel == null) {
            // Set up on every create, including after restoring from saved state.
            viewModel = ViewModelProvider(this).get(HomeActivitiesViewModel::class.java)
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
     * Always returns a new list; a null response yields an empty one for onDataLoaded.
     */
    private fun extractList(listData: HomeActivitiesListData?): ArrayList<HomeActivitiesData> {
        val list = ArrayList<HomeActivitiesData>()
        val data = listData?.list
        if (CollectionUtils.isNotEmpty(data)) {
            list.addAll(data!!)
        }
        return list
    }

    private fun setupRecyclerView() {
        binding.activitiesRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.activitiesRecyclerView.adapter = adapter
    }

    override fun refresh() {
        page = 1
        requestPage()
    }

    fun observeData() {
        viewModel?.activitiesData?.observe(this,
            SelectActivitiesResultObserver(null, { activitiesListData, _ ->
                dismissAndReleaseDialog()
                val list = extractList(activitiesListData)
                // For example, a response handled while page is 2 adds to the existing rows
                // instead of replacing them.
                val refresh = page == 1
                // hashNext == 1 means more pages are available
                val hashMore = activitiesListData?.hashNext == 1
                adapter.onDataLoaded(list, refresh, hashMore)
            }, { error ->
                dismissAndReleaseDialog()
                ToastUtils.showToast(error?.message)
                // Because page was already incremented before a failed load-more, retrying
                // requests that same page again.
                adapter.showLoadError(page == 1) {
                    requestPage()
                }
            }))
    }


    /**
     * onChanged casts the value to ApiResult without a check; the success payload is cast safely
     * and becomes null if it is not HomeActivitiesListData, while the Boolean passed alongside it
     * is fromCache.
     */
    class SelectActivitiesResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((HomeActivitiesListData?, Boolean) -> Unit)? = null,
        private val onError: ((ApiError?) -> Unit)? = null
    ) : Observer<T> {

        override fun onChanged(t: T) {
            dispatch(t as ApiResult<*>)
        }

        private fun dispatch(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(result.data as? HomeActivitiesListData, result.fromCache)
                is ApiResult.Failure -> onError?.invoke(result.error)
            }
        }

    }

    /**
     * The result is delivered asynchronously through activitiesData to the observer registered in
     * observeData.
     */
    private fun requestPage() {
        val params = RequestParams.create()
        params["page"] = page
        params["pageSize"] = 10
        viewModel?.requestActivitiesListData(params)
    }
}
