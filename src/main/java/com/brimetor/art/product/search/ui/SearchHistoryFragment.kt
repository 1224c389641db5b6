/*
 * Shows two tag lists on a search screen: recent searches kept in SecureStore under one key, and
 * hot keys fetched through SearchViewModel. onCreate gets the view model and starts observing its
 * hot-key results before any view exists, and onViewCreated then requests hot keys and draws the
 * history. Both lists are built by createHistoryAdapter, which shortens long keys for display, and
 * each list's header or footer is hidden whenever its list is empty. addHistoryKey moves or
 * inserts a key at the front, saves the list and redraws it.
 */
package com.brimetor.art.product.search.ui

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brimetor.art.base.widgets.flodview.FoldFlowListView
import com.brimetor.art.product.databinding.FragHistoryLayoutBinding
import com.brimetor.art.product.search.viewmodel.SearchViewModel
import app.prefs.SecureStore
import result.ApiError
import result.ApiResult
import app.util3.bindClick
import com.brimetor.art.base.widgets.flodview.FlowAdapter
import app.util3.debugLog
import app.util3.dp2px
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setShapeBackground
import app.base.BaseBindingFragment

class SearchHistoryFragment : BaseBindingFragment<FragHistoryLayoutBinding>(FragHistoryLayoutBinding::inflate) {
    private var viewModel: SearchViewModel? = null

    /**
     * Receives the full text of a tapped key from either list; while it is null, taps do nothing.
     */
    var keyClickListener: ((key: String) -> Unit)? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Registered here, before onViewCreated sends the request, so the observer is in place
        // when the first result arrives.
        observeHotKeys()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadHotKeys()
        updateHistoryView()
    }

    private fun updateHistoryView() {
        val historyKeys = loadHistoryKeys()
        // A null list and an empty list both give empty adapter data, so either one hides the
        // recent-search section.
        if (createHistoryAdapter(binding.recentFoldList, historyKeys).getData().hasContent()) {
            binding.headerLayout.visibility = View.VISIBLE
            binding.recentFoldList.visibility = View.VISIBLE
        } else {
            binding.headerLayout.visibility = View.GONE
            binding.recentFoldList.visibility = View.GONE
        }

        // The clear action hides the section and stores an empty list; the adapter keeps its old
        // items, but they are no longer shown.
        binding.clearText.bindClick {
            binding.headerLayout.visibility = View.GONE
            binding.recentFoldList.visibility = View.GONE

            saveHistory(ArrayList())
        }
    }

    private fun updateHotKeysView(listData: List<String>?) {
        if (createHistoryAdapter(binding.searchFoldList, listData).getData().hasContent()) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.searchFoldList.visibility = View.VISIBLE
        } else {
            binding.footerLayout.visibility = View.GONE
            binding.searchFoldList.visibility = View.GONE
        }
    }

    private fun loadHistoryKeys(): ArrayList<String>? {
        // The stored value is untyped, so an absent value or any type other than ArrayList counts
        // as no history.
        val historyKeys: Any? = SecureStore.getInstance().get("search_his_keys")
        return if (historyKeys is ArrayList<*>) {
            // Only the list type is checked; the element types are not verified by this cast.
            historyKeys as? ArrayList<String>
        } else null
    }

    private fun saveHistory(keys: ArrayList<String>) {
        SecureStore.getInstance().put("search_his_keys", keys)
    }

    fun addHistoryKey(key: String) {
        if (!key.hasContent()) {
            return
        }
        // Builds a fresh copy so the list returned by the store is not changed in place.
        val historyKeys = ArrayList<String>()
        val keys = loadHistoryKeys()
        if (keys != null) {
            historyKeys.addAll(keys)
        }
        if (historyKeys.contains(key)) {
            // Moves an existing key to the front instead of adding a duplicate, e.g. ["b","a","c"]
            // plus "a" gives ["a","b","c"]; the list is not trimmed here.
            historyKeys.add(0, historyKeys.removeAt(historyKeys.indexOf(key)))
        } else {
            historyKeys.add(0, key)
        }
        saveHistory(historyKeys)
        updateHistoryView()
    }

    private fun loadHotKeys() {
        viewModel?.requestHotKeyListData()
    }

    private fun observeHotKeys() {
        // Both outcomes dismiss the dialog before redrawing. A failure passes null, which hides
        // the hot-key section; the second success argument is not used.
        viewModel?.hotKeys?.observe(this, ResultObserver<String>(
            onSuccess = { resultData: List<String>?, isEmpty: Boolean ->
                debugLog(
                    "SearchFragment",
                    "请求成功，数据: $resultData"
                )

                dismissAndReleaseDialog()

                updateHotKeysView(resultData)
            },
            onFailure = { error: ApiError? ->
                debugLog(
                    "SearchFragment",
                    "请求失败，错误code: ${error?.code}, 错误提示：${error?.message}"
                )

                dismissAndReleaseDialog()

                updateHotKeysView(null)
            }
        ))
    }

    // Item clicks report the untruncated key at the clicked position
    private fun createHistoryAdapter(listView: FoldFlowListView, items: List<String>?): FlowAdapter<String> {
        val adapter: FlowAdapter<String> = object : FlowAdapter<String>() {
            override fun createView(parent: ViewGroup?, item: String, position: Int): View {
                return View.inflate(
                    parent?.context, R.layout.item_search_key, null
                )
            }

            override fun bindView(view: View?, item: String, position: Int) {
                val titleLayout: ConstraintLayout? = view?.findViewById<ConstraintLayout>(R.id.keyLayout)
                titleLayout.setShapeBackground(
                    color = getColorCompat(this@SearchHistoryFragment,
                        R.color.search_key_bg
                    ),
                    radius = dp2px(20)
                )

                val title: TextView? = view?.findViewById<TextView>(R.id.keyText)
                title?.text = item

                titleLayout?.setOnClickListener { v -> keyClickListener?.invoke(items?.get(position) ?: "") }
            }
        }
        // The adapter is attached before its data is set, so the list gets the shortened keys
        // through setData.
        listView.setAdapter(adapter)
        val dataSet: MutableList<String> = ArrayList<String>()
        if (items != null) {
            for (item in items) {
                var key = item
                // Keys longer than 15 characters show their first 15 characters plus "...", e.g. a
                // 20-character key is shown as 18 characters.
                if (item.length > 15) {
                    key = item.substring(0, 15) + "..."
                }
                dataSet.add(key)
            }
        }
        adapter.setData(dataSet)
        return adapter
    }

    /**
     * Maps each ApiResult emitted by a LiveData to the matching callback; any callback left null
     * is skipped.
     */
    class ResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((List<T>?, Boolean) -> Unit)? = null,
        private val onFailure: ((ApiError?) -> Unit)? = null
    ) : Observer<Any?> {

        override fun onChanged(value: Any?) {
            // A value that is neither null nor an ApiResult makes this cast throw.
            dispatchResult(value as ApiResult<*>?)
        }

        @Suppress("UNCHECKED_CAST")
        private fun dispatchResult(result: ApiResult<*>?) {
            when (result) {
                is ApiResult.Loading -> {
                    onLoading?.invoke()
                }
                is ApiResult.Success<*> -> {
                    // Data that is not a List reaches onSuccess as null.
                    val list = result.data as? List<T>
                    // The second callback argument is the result's fromCache flag, not whether the
                    // list is empty.
                    val isEmpty = result.fromCache
                    onSuccess?.invoke(list, isEmpty)
                }
                is ApiResult.Failure -> {
                    onFailure?.invoke(result.error)
                }
                // A null emission triggers no callback.
                null -> Unit
            }
        }
    }
}
