/*
 * Shows the benefit sections for one goods item in a toolbar fragment. On view creation it reads
 * the goods id and album title from the arguments, sets up the views and subscribes to the view
 * model's goods result. It then fills the list with three local placeholder sections and requests
 * the real data behind a progress dialog. BenefitObserver passes each result to success or failure
 * lambdas, which switch between the content layout and the empty view, and a failure offers a
 * retry that sends the request again. initLiveData must run before the dialog is built and before
 * requestBenefits, because both use viewModel, which stays null until then.
 */
package com.brimetor.art.uc.myart.right

import art.i8.slhn.R
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarFragment
import result.ApiError
import result.ApiResult
import app.ui.list2.EmptyStateAdapter
import app.util2.ToastUtils
import app.util3.ScreenUtils
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setGradient
import app.util3.setSizeRatio
import com.brimetor.art.uc.databinding.FragNfrArtBenefitBinding
import com.brimetor.art.uc.myart.data.NfrBenefitData
import com.brimetor.art.uc.myart.data.NfrBenefitListData
import com.brimetor.art.uc.myart.data.NfrSingleBenefitData
import com.brimetor.art.uc.myart.item.NfrBenefitItem
import com.brimetor.art.uc.myart.viewmodel.NfrBenefitViewModel

class NFRBenefitFragment : BaseToolbarFragment<FragNfrArtBenefitBinding>(FragNfrArtBenefitBinding::inflate) {
    private var goodsId = ""
    private var albumTitle = ""
    var viewModel: NfrBenefitViewModel? = null
        private set
    /**
     * The apply block also attaches the adapter to recyclerView, so the first access must come
     * after the binding exists; initViews is the first caller.
     */
    private val adapter: EmptyStateAdapter by lazy {
        EmptyStateAdapter().apply {
            register(NfrBenefitData::class.java, NfrBenefitItem())
            binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
            binding.recyclerView.adapter = this
        }
    }

    fun initViews() {
        titleView?.text = getString(R.string.benefitTitle)
        toolbarDivider?.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapter
        binding.dividerView.setSizeRatio(ScreenUtils.getScreenWidth(), 0.7560484f)
        binding.titleText.text = getString(R.string.benefitAlbumFormat, albumTitle)
        binding.contentLayout.setGradient(
            backgroundColor = getColorCompat(R.color.cardBackground),
            radius = ScreenUtils.dp(10),
            strokeWidth = 1,
            strokeColor = getColorCompat(R.color.cardStroke),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        )
    }

    fun initLiveData() {
        viewModel = ViewModelProvider(this).get(NfrBenefitViewModel::class.java)
        viewModel?.goodsResult?.observe(viewLifecycleOwner,
            BenefitObserver<NfrSingleBenefitData>(
                onSuccess = { data ->
                    dismissAndReleaseDialog()
                    if (data.hasContent()) {
                        binding.emptyView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        val sectionList = buildShopList(data)
                        adapter.setItems(sectionList)
                    } else if (hasLocalItems()) {
                        // An empty response replaces the list only while placeholders are showing,
                        // so real items from an earlier load stay on screen.
                        binding.emptyView.visibility = View.VISIBLE
                        binding.contentLayout.visibility = View.GONE
                        showErrorView(binding.emptyView)
                    }
                },
                onFailure = { error ->
                    dismissAndReleaseDialog()
                    if (adapter.itemCount == 0 || hasLocalItems()) {
                        // The error view replaces the list only when it is empty or still holds
                        // placeholders; otherwise earlier real items stay and only the toast
                        // appears.
                        binding.contentLayout.visibility = View.GONE
                        showErrorView(binding.emptyView, forceMessage = true, retryAction = {
                            showProgressDialog()
                            requestBenefits()
                        })
                    }
                    ToastUtils.showToast(text = error?.message)
                }
            ))
    }

    // True while the adapter still shows the local placeholder sections
    private fun hasLocalItems(): Boolean {
        // Only the first item of the first section is checked, and each hasContent test runs
        // before its index is read; after showPlaceholderData, items[0].items[0].isLocalData is
        // true, so this returns true.
        return adapter.items.hasContent() && (adapter.items[0] as? NfrBenefitData)?.items.hasContent()
                && (adapter.items[0] as? NfrBenefitData)?.items!![0].isLocalData == true
    }

    private fun requestBenefits() {
        // goodsId is sent under the key "id" and is an empty string when the argument was missing.
        viewModel?.requestGoodsData(params = mapOf("id" to goodsId))
    }

    fun showPlaceholderData() {
        // The same one-item list is passed to all three sections, so buildShopList sets goodsId on
        // that one item three times.
        val items = ArrayList<NfrBenefitListData>().apply {
            add(NfrBenefitListData(isLocalData = true))
        }
        val sections = NfrSingleBenefitData().apply {
            shops = ArrayList<NfrBenefitData>().apply {
                repeat(3) {
                    add(NfrBenefitData(items, ""))
                }
            }
        }
        adapter.setItems(buildShopList(data = sections))
    }

    /**
     * Sets goodsId on every item of every shop in place, since tempList is the same object, and
     * returns a new list of those shops; null data or null shops give an empty list.
     */
    private fun buildShopList(data: NfrSingleBenefitData?): ArrayList<NfrBenefitData> {
        return ArrayList<NfrBenefitData>().apply {
            data?.shops?.forEach {
                val tempList = it
                tempList.items?.forEach { i ->
                    i.goodsId = goodsId
                }
                add(tempList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goodsId = arguments?.getString("goods_id") ?: ""
        albumTitle = arguments?.getString("album_title") ?: ""
        initViews()
        initLiveData()
        // Dismissing this dialog triggers a new benefits request.
        NfrBenefitCodeDialog(this, viewModel, dialogDismiss = {
            requestBenefits()
        })
        // Placeholders go in before the request, so hasLocalItems stays true until a non-empty
        // response replaces them.
        showPlaceholderData()
        showProgressDialog()
        requestBenefits()
    }

    companion object {
        /**
         * Loading, success and failure each call their optional lambda, and a null result or any
         * other state is ignored.
         */
        class BenefitObserver<T>(
            private val onLoading: (() -> Unit?)? = null,
            private val onSuccess: ((data: NfrSingleBenefitData?) -> Unit?)? = null,
            private val onFailure: ((error: ApiError?) -> Unit?)? = null
        ) : Observer<ApiResult<T>?> {
            override fun onChanged(result: ApiResult<T>?) {
                dispatchResult(result)
            }

            private fun dispatchResult(result: ApiResult<T>?) {
                when (result) {
                    is ApiResult.Loading -> onLoading?.invoke()
                    is ApiResult.Success -> {
                        // A payload of any other type becomes null, so onSuccess still runs but
                        // receives null.
                        val data = result.data as? NfrSingleBenefitData
                        onSuccess?.invoke(data)
                    }
                    is ApiResult.Failure -> onFailure?.invoke(result.error)
                    else -> {}
                }
            }
        }
    }
}
