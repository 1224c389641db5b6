/*
 * Shows a list of art categories, using the cached list first. onCreate creates and observes the
 * view model. onViewCreated then stores a default list of two types in MMKV prefs if nothing is
 * stored, shows the cached list and asks the view model for fresh data. A non-empty result
 * replaces both the cache and the list. An empty result or a failure shows the cache again, and
 * pull-to-refresh repeats the request.
 */
package com.brimetor.art.uc.myart

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarFragment
import app.util2.JsonUtils
import app.prefs2.AppMmkvPrefs
import result.ApiError
import result.ApiResult
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONArray
import app.util2.ToastUtils
import app.ui.list.SimpleListAdapter
import app.util3.hasContent
import com.alibaba.android.arouter.facade.annotation.Route
import com.brimetor.art.base.enums.GoodsTypeEnum
import com.brimetor.art.uc.databinding.FragUserArtClassifyBinding
import com.brimetor.art.uc.myart.data.UserArtClassifyData
import com.brimetor.art.uc.myart.item.UserArtClassifyItem
import com.brimetor.art.uc.myart.viewmodel.UserArtClassifyViewModel

/**
 * 选择分类页面
 */
@Route(path = "/module_uc/fragment/UserCenterClassifyFragment")
class UserArtClassifyFragment : BaseToolbarFragment<FragUserArtClassifyBinding>(FragUserArtClassifyBinding::inflate) {

    private var viewModel: UserArtClassifyViewModel? = null

    /**
     * The lazy initializer also attaches a layout manager and itself to the list, so its first use
     * must come after the binding exists; initView then sets both again.
     */
    private val mAdapter: SimpleListAdapter by lazy {
        SimpleListAdapter().apply {
            register(UserArtClassifyData::class.java, UserArtClassifyItem())
            binding.classifyList.layoutManager = LinearLayoutManager(hostContext)
            binding.classifyList.adapter = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[UserArtClassifyViewModel::class.java]
        // Observing before the view exists works because LiveData only delivers to a started
        // owner, and a fragment starts after onViewCreated has run.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This must run before loadCachedData, so that on first launch the cache already holds the
        // two default types and the list is not empty.
        saveClassifyTypes()
        loadCachedData()
        refreshData()
    }


    /**
     * 分类类型默认数据
     */
    fun saveClassifyTypes() {
        val string = AppMmkvPrefs.userCenterClassifyPageData
        // For example, on first run the pref is empty, so it becomes a JSON array of two objects
        // that each hold only nftType; any stored value is kept.
        if (!hasContent(string)) {
            val array = JSONArray()
            array.add(JSONObject().apply { put("nftType", GoodsTypeEnum.NORMAL.type) })
            array.add(JSONObject().apply { put("nftType", GoodsTypeEnum.NFR_ART.type) })

            //保存默认分类
            AppMmkvPrefs.userCenterClassifyPageData = JsonUtils.toJsonString(array)
        }
    }

    private fun initView() {
        titleView?.text = "选择分类"
        toolbarDivider?.visibility = View.VISIBLE

        binding.classifyList.layoutManager = LinearLayoutManager(hostContext)
        binding.classifyList.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { refreshData() }

    }


    private fun refreshData() {
        viewModel?.requestGoodsData()
    }

    /**
     * 加载缓存数据.
     */
    private fun loadCachedData() {
        // Parses whatever was stored last, either the defaults or the latest non-empty server
        // list.
        val array = JsonUtils.parseArray(AppMmkvPrefs.userCenterClassifyPageData, UserArtClassifyData::class.java)
        mAdapter.setItems(array)
    }


    private fun observeLiveData() {
        viewModel?.apply {
            goodsListResult.observe(this@UserArtClassifyFragment, ResultObserver<UserArtClassifyData>(
                onSuccess = { array ->
                    binding.refreshLayout.finishRefresh()
                    if (hasContent(array)) {
                        // Only a non-empty list overwrites the cache, so an empty response never
                        // clears the categories shown before.
                        AppMmkvPrefs.userCenterClassifyPageData = JsonUtils.toJsonString(array)
                        mAdapter.setItems(array)
                    } else {
                        loadCachedData()
                    }
                },
                onFailure = { e ->
                    loadCachedData()
                    binding.refreshLayout.finishRefresh()
                    ToastUtils.showToast(e?.message)
                }
            ))
        }
    }

    /**
     * Turns ApiResult states into optional callbacks; a null callback makes its state do nothing,
     * and this fragment passes no onLoading.
     */
    class ResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((List<T>?) -> Unit?)? = null,
        private val onFailure: ((ApiError?) -> Unit?)? = null,
    ) : Observer<ApiResult<*>> {


        override fun onChanged(value: ApiResult<*>) {
            // Success data is cast with as?, so a payload that is not a list reaches onSuccess as
            // null, and because of type erasure the element types are not checked; any other
            // ApiResult subtype is ignored.
            when (value) {
                is ApiResult.Loading -> {
                    // 加载状态
                    onLoading?.invoke()
                }

                is ApiResult.Success -> {
                    // 成功状态
                    @Suppress("UNCHECKED_CAST")
                    onSuccess?.invoke(value.data as? List<T>)
                }

                is ApiResult.Failure -> {
                    // 失败状态
                    onFailure?.invoke(value.error)
                }

                else -> {}
            }
        }

    }


}
