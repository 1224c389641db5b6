/*
 * Shows the shops for one album in a vertical list, or a no-network or empty panel in their place.
 * When the view is created, it builds the adapter, reads the album id from the arguments and
 * starts the request, then observes the view model's merchant list. Each success or failure result
 * dismisses the progress shown before the request and re-evaluates the panel. The panel's reload
 * button repeats the request with the same stored id.
 */
package com.brimetor.art.product.album

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import result.ApiResult
import app.base.BaseToolbarFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimetor.art.product.album.data.ShopInfoData
import com.brimetor.art.product.album.item.ArtShopInfoListItem
import com.brimetor.art.product.album.viewmodel.ArtStoreViewModel
import com.brimetor.art.product.databinding.FragArtStoreListBinding
import app.network.NetworkUtil
import style.EmptyStyleProvider
import app.ui.list.SimpleListAdapter
import resource.str
import app.util3.setFragmentStatusBarDarkFont
import app.util2.showToast

/**
 * 图展店铺列表页面
 */
@Route(path = "/module_product/fragment/businessDetailFragment")
class ArtStoreListFragment : BaseToolbarFragment<FragArtStoreListBinding>(FragArtStoreListBinding::inflate) {

    private var adapter: SimpleListAdapter? = null

    private var albumId: String? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(ArtStoreViewModel::class.java)
    }

    private fun setupAdapter() {

        titleView?.text = "详细地址"

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = SimpleListAdapter().apply {
                register(ShopInfoData::class.java, ArtShopInfoListItem())
            }
            recyclerView.adapter = adapter
        }

    }

    private fun loadShops() {
        showProgress()
        viewModel.requestAlbumMerchantList(albumId)
    }

    /**
     * 获取展品id
     */
    private fun readAlbumId() {
        // A missing argument leaves albumId null, and a value that is not a String throws
        // ClassCastException.
        albumId = arguments?.get("albumId") as String?
        loadShops()
    }

    /**
     * 获取店铺接口监听
     * @see requestAlbumMerchantList
     */
    private fun observeShopData() {
        // Only success and failure are handled; any other result state leaves the screen
        // unchanged.
        viewModel.merchantList?.observe(this, Observer { result ->
            when (result) {
                is ApiResult.Success -> {
                    dismissDialog()
                    // A payload that is not a List arrives as null, and element types are not
                    // checked at runtime.
                    adapter?.setItems(result.data as? List<ShopInfoData>)
                    refreshEmptyState()
                }
                is ApiResult.Failure -> {
                    dismissDialog()
                    result.error?.message.showToast()
                    refreshEmptyState()
                }
                else -> Unit
            }
        })
    }

    /**
     * 无网络/空布局
     */
    private fun refreshEmptyState() {
        // The panel lives in the binding, so nothing is done once the binding is unavailable.
        if (!hasBinding) return
        // Connectivity is checked before the item count, so with three items loaded and no network
        // the no-network panel still shows.
        if (!NetworkUtil.isNetworkAvailable(hostContext)) {
            // 没有网络
            binding.emptyErrorView.apply {
                setText(R.string.no_network.str)
                setImage(EmptyStyleProvider.getStyle(1))
                setButtonText(R.string.reload.str)
                setButtonVisibility(View.VISIBLE)
                setOnButtonClickListener {
                    // Reloads using the albumId already read, so a null id is sent again as null.
                    loadShops()
                }
            }.visibility = View.VISIBLE

        } else if (adapter?.itemCount == 0) {
            //没有产品展
            binding.emptyErrorView.apply {
                setText(R.string.no_store.str)
                setImage(EmptyStyleProvider.getStyle(0))
                setButtonText(R.string.reload.str)
                setButtonVisibility(View.VISIBLE)
                setOnButtonClickListener {
                    loadShops()
                }
            }.visibility = View.VISIBLE

        } else {
            // Reached when items exist, and also when the adapter is null, because null == 0 is
            // false.
            binding.emptyErrorView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dark status bar font is restored when returning to this
        // page.
        setFragmentStatusBarDarkFont(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before results are delivered, because the success branch writes
        // into it.
        setupAdapter()
        readAlbumId()
        observeShopData()
    }
}
