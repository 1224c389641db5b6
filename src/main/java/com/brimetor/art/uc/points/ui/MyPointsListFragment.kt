/*
 * Shows a paged list of points records for one year-month, lets the user pick another month in a
 * dialog, and reloads the list from page 1 after each pick. onCreate gets the view model and
 * observes its points state, onViewCreated reads the page type and wires the views, and the first
 * onResume starts the first load. Requests go through loadPoints, which sends the page counter,
 * the selected date and the page type. Results come back through ResultObserver into the success
 * handler, which shows the rows, moves the page counter on and sets the refresh layout's
 * no-more-data and empty-view states.
 */
package com.brimetor.art.uc.points.ui

import art.i8.slhn.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import result.ApiError
import result.ApiResult
import app.base.BaseBindingFragment
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import app.util3.bindClick
import com.syrovio.basemodule.utils.getCurrentYearMonth
import com.brimetor.art.uc.databinding.FragMyPointsDialogDateSelectBinding
import com.brimetor.art.uc.databinding.FragMyPointsListBinding
import com.brimetor.art.uc.points.data.MyPointsListData
import com.brimetor.art.uc.points.data.MyPointsListDetailData
import com.brimetor.art.uc.points.item.MyPointsListItem
import com.brimetor.art.uc.points.viewmodel.MyPointsListViewModel
import app.common.showBindingDialog
import app.ui.list.SimpleListAdapter
import request.RequestParams
import app.util2.showToast
import app.util3.dp
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setShape

class MyPointsListFragment : BaseBindingFragment<FragMyPointsListBinding>(
    FragMyPointsListBinding::inflate
) {
    /**
     * Read from the "page_type" argument in onViewCreated and sent as operateType only when it is
     * 0 or 1.
     */
    private var pageType = 0

    /**
     * Null when the parent is not a MyPointsFragment, so the date dialog then falls back to
     * defaultDate.
     */
    private val parentPointsFragment by lazy {
        parentFragment as? MyPointsFragment
    }

    private val defaultDate: String = getCurrentYearMonth()

    /**
     * Both parts are parsed once from the "-"-separated defaultDate and serve as the upper bound
     * of the date dialog.
     */
    private val currentYear = defaultDate.split("-")[0].toInt()
    private val currentMonth = defaultDate.split("-")[1].toInt()
    private var transactionDate = defaultDate
    private val adapter = SimpleListAdapter()
    /**
     * The next page to request, starting at 1. After each non-empty successful page it moves up by
     * one, so "page == 1" after a response means the first page came back empty.
     */
    private var page = 1
    /**
     * Ensures that only the first onResume starts a load.
     */
    private var needsReload = true

    companion object {
        fun newInstance(page: Int): MyPointsListFragment {
            val fragment = MyPointsListFragment()
            val args = Bundle()
            args.putInt("page_type", page)
            fragment.arguments = args
            return fragment
        }
    }

    private var viewModel: MyPointsListViewModel? = null

    /**
     * A new list is built from the results. Page 1 replaces the adapter's rows and later pages are
     * appended.
     */
    private fun showPoints(list: List<MyPointsListDetailData>, reset: Boolean) {
        val tempList = arrayListOf<MyPointsListDetailData>()
        tempList.addAll(list)
        if (reset) {
            adapter.setItems(tempList)
        } else {
            adapter.appendItems(tempList)
        }
    }

    private fun initRecyclerView() {
        // Rows of type MyPointsListDetailData are drawn by MyPointsListItem.
        adapter.register(MyPointsListDetailData::class.java, MyPointsListItem())
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Adapts ApiResult values to optional callbacks. The success data is cast with as?, so data of
     * any other type reaches onSuccess as null.
     */
    class ResultObserver<T>(
        private val onLoading: (() -> Unit)? = null,
        private val onSuccess: ((data: MyPointsListData?) -> Unit)? = null,
        private val onFailure: ((error: ApiError?) -> Unit)? = null
    ) : Observer<T> {
        override fun onChanged(value: T) {
            dispatchResult(value as ApiResult<*>)
        }

        private fun dispatchResult(result: ApiResult<*>) {
            when (result) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success<*> -> {
                    onSuccess?.invoke(result.data as? MyPointsListData)
                }
                is ApiResult.Failure -> onFailure?.invoke(result.error)
            }
        }
    }

    private fun initLiveData() {
        viewModel?.run {
            // The fragment is the lifecycle owner here. No onLoading is passed, so Loading states
            // are ignored.
            pointsState.observe(this@MyPointsListFragment, ResultObserver(onSuccess = {
                dismissDialog()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.emptyView.visibility = View.GONE
                var noMoreData = false
                it?.list?.let { result ->
                    if (result.hasContent()) {
                        // Page 1 resets the list, and later pages append. Example: the first load
                        // shows its rows and page becomes 2, then a load-more asks for page 2 and
                        // appends.
                        showPoints(result, page == 1)
                        page++
                    }
                }
                if (it?.hashNext == 0 == true) {
                    // A hashNext of 0 marks the last page, so further load-more is disabled.
                    noMoreData = true
                }
                if (noMoreData) {
                    binding.refreshLayout.setNoMoreData(true)
                }
                if (page == 1 && !it?.list.hasContent()) {
                    // Old rows are cleared so an empty first page does not leave stale data under
                    // the empty view.
                    if (adapter.items.isNotEmpty()) {
                        adapter.setItems(emptyList<Any>())
                    }
                    showErrorView(
                        binding.emptyView, message = getString(R.string.noData)
                    )
                }
            }, onFailure = { error ->
                dismissDialog()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                error?.message.showToast()
                if (page == 1) {
                    // A failure on the first page shows a retry view that reloads from page 1.
                    // Later pages only toast the error.
                    showErrorView(binding.emptyView) {
                        showProgressDialog()
                        reload()
                    }
                }
            }))
        }
    }


    /**
     * The year and month from the last confirmed pick, null until the first confirm. The dialog
     * reopens on them.
     */
    private var pickedYear: Int? = null
    private var pickedMonth: Int? = null

    private fun initView() {

        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadPoints()
        }
        binding.emptyText.text = defaultDate
        // Kept because the dialog callback has a parameter also named binding, which hides the
        // fragment's binding inside it.
        val parentBinding = binding
        binding.emptyText.bindClick {
            val date = parentPointsFragment?.getPointFromDate() ?: defaultDate
            // The earliest selectable year and month come from the parent's start date
            var startYear = currentYear
            var startMonth = currentMonth
            // A date without "-" keeps the current year and month as the start. A part that fails
            // to parse falls back to the current year or month on its own.
            if (date.contains("-")) {
                val parsedYear = try {
                    date.split("-")[0].toInt()
                } catch (e: Exception) {
                    "exception my method: ${e.printStackTrace()}"
                    null
                }
                startYear = parsedYear ?: currentYear
                val parsedMonth = try {
                    date.split("-")[1].toInt()
                } catch (e: Exception) {
                    "exception my method: ${e.printStackTrace()}"
                    null
                }
                startMonth = parsedMonth ?: currentMonth
            }
            showBindingDialog(
                hostContext, FragMyPointsDialogDateSelectBinding::inflate,
                object : DialogBindingCallback<FragMyPointsDialogDateSelectBinding> {

                    override fun onDialogViewBinding(
                        binding: FragMyPointsDialogDateSelectBinding,
                        dialogFragment: DialogFragment
                    ) {
                        val context = dialogFragment.context ?: return
                        // monthPicker holds years from the start year to the current year, and
                        // yearPicker holds months.
                        binding.monthPicker.minValue = startYear
                        binding.monthPicker.maxValue = currentYear
                        if (pickedYear == null) {
                            // With no earlier pick, the dialog opens on the current year and
                            // month. Months start at startMonth only when the start year is the
                            // current year.
                            binding.monthPicker.value = currentYear
                            binding.yearPicker.minValue =
                                if (startYear == currentYear) startMonth else 1
                            binding.yearPicker.maxValue = currentMonth
                            binding.yearPicker.value = currentMonth
                        } else {
                            binding.monthPicker.value = pickedYear!!
                            binding.yearPicker.minValue =
                                if (pickedYear == startYear) startMonth else 1
                            binding.yearPicker.maxValue =
                                if (pickedYear == null || pickedYear != currentYear) 12 else currentMonth
                            // A year strictly between the start and current years allows all
                            // twelve months.
                            if (pickedYear != startYear && pickedYear != currentYear) {
                                binding.yearPicker.minValue = 1
                                binding.yearPicker.maxValue = 12
                            }
                            // The month is set after its range: set before, it is clamped to the
                            // picker's empty range and then raised to the lower bound.
                            binding.yearPicker.value = pickedMonth ?: 0
                        }
                        // Keep the month range and value within the bounds of the chosen year
                        binding.monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                            val oldMonthVal = binding.yearPicker.value
                            // The current year caps months at currentMonth, and the start year
                            // floors them at startMonth. Both bounds apply when the two years are
                            // equal.
                            val maxMonth = if (newVal == currentYear) {
                                currentMonth
                            } else {
                                12
                            }
                            val minMonth = if (newVal == startYear) {
                                startMonth
                            } else {
                                1
                            }
                            binding.yearPicker.minValue = minMonth
                            binding.yearPicker.maxValue = maxMonth
                            // The old month is moved into the new range. Example: with startMonth
                            // 4 and month 2 selected, switching to the start year selects 4, and
                            // switching to the current year with a month above currentMonth
                            // selects currentMonth.
                            if (newVal == startYear) {
                                binding.yearPicker.value = if (startMonth > oldMonthVal) {
                                    startMonth
                                } else {
                                    if (oldMonthVal < 13) {
                                        oldMonthVal
                                    } else {
                                        startMonth
                                    }
                                }
                            } else if (newVal == currentYear) {
                                binding.yearPicker.value = if (1 > oldMonthVal) {
                                    currentMonth
                                } else {
                                    if (oldMonthVal > currentMonth) {
                                        currentMonth
                                    } else {
                                        oldMonthVal
                                    }
                                }
                            } else {
                                binding.yearPicker.value = oldMonthVal
                            }
                        }

                        context.run {
                            binding.root.setShape(
                                cornerTopLeft = 15.dp,
                                cornerTopRight = 15.dp,
                                strokeColor = getColorCompat(R.color.dialogBackground)
                            )
                            binding.closeImage.bindClick {
                                dialogFragment.dismiss()
                            }

                            binding.confirmText.run {
                                setShape(cornerRadius = 10.dp, colors = intArrayOf(
                                    getColorCompat(R.color.gradientStart),
                                    getColorCompat(R.color.gradientEnd)
                                ))
                                bindClick {
                                    // monthPicker supplies the year and yearPicker the month,
                                    // matching the ranges set above.
                                    val pickYear = binding.monthPicker.value
                                    val pickMonth = binding.yearPicker.value
                                    pickedYear = pickYear
                                    pickedMonth = pickMonth
                                    // The month is zero-padded to two digits, for example 7
                                    // becomes "07", before filling R.string.dateFormat.
                                    val transactionDate = context.getString(
                                        R.string.dateFormat,
                                        "$pickYear", if (pickMonth < 10) {
                                            "0$pickMonth"
                                        } else {
                                            "$pickMonth"
                                        }
                                    )
                                    parentBinding.emptyText.text = transactionDate
                                    // The local val of the same name hides the field, so the
                                    // qualified name is needed to store the date for loadPoints.
                                    this@MyPointsListFragment.transactionDate = transactionDate
                                    dialogFragment.dismiss()
                                    showProgressDialog()
                                    reload()
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Resetting page to 1 makes the next success replace the rows instead of appending.
     */
    private fun reload() {
        page = 1
        loadPoints()
    }

    private fun loadPoints() {
        val params = RequestParams.create()
        params["pointsTransactionDate"] = transactionDate
        params["page"] = page
        // Each request asks for 20 records for the current transactionDate and page. Other
        // pageType values send no operateType.
        params["pageSize"] = 20
        val type = pageType
        if (type == 0 || type == 1) {
            params["operateType"] = pageType
        }
        viewModel?.requestMyPointsData(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MyPointsListViewModel::class.java]
        // The observer is registered before the first load in onResume, so the first result is not
        // missed.
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        // The fragment lifecycle runs onViewCreated before onResume, so pageType and the refresh
        // layout are set before this first load.
        if (needsReload) {
            needsReload = false
            showProgressDialog()
            reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives page type 0.
        pageType = arguments?.getInt("page_type") ?: 0
        initView()
        initRecyclerView()
    }
}
