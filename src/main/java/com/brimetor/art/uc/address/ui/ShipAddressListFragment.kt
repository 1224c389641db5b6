/*
 * Shows the user's shipping addresses in a pull-to-refresh list and keeps the host activity's
 * result intent in step with the address that is picked or marked default. Every load goes through
 * fetchAddressList, which shows a progress dialog and asks the view model. Three observers
 * registered in onCreate react to the list, set-default and delete results: each dismisses the
 * dialog, then reloads, updates the views or finishes. Row callbacks open the editor, set a
 * default, pick an address to return, or confirm a delete. The settingDefault and selectedAddress
 * fields carry state from a row action to the later set-default result, so they are set before
 * each request starts.
 */
package com.brimetor.art.uc.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.commonmodule.databinding.CommonDialogCommonBinding
import com.syrovio.commonmodule.router.navigation.Navigation
import com.syrovio.commonmodule.ui.dialog.data.DialogData
import com.brimetor.art.uc.R
import com.brimetor.art.uc.address.data.ShipAddressDictData
import com.brimetor.art.uc.address.item.ShipAddressListItem
import com.brimetor.art.uc.address.viewmodel.RequestAddressViewModel
import com.brimetor.art.uc.databinding.FragShipAddressListBinding
import app.util2.ToastUtils
import app.ui.address.ShipAddressActionListener as ItemActionListener
import app.common.DialogHelper
import app.util.ClassifyUtil
import result.ApiError
import result.ApiResult
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogListener
import app.util3.bindClick
import app.ui.list.SimpleListAdapter
import app.util3.hasContent
import style.EmptyStyleProvider
import app.base.BaseToolbarFragment
import app.network.NetworkUtil

@Route(path = "/module_uc/fragment/MyAddressListFragment")
class ShipAddressListFragment : BaseToolbarFragment<FragShipAddressListBinding>(FragShipAddressListBinding::inflate) {

    /**
     * These keys serve both as editor arguments and as result-intent extras, so the editor screen
     * and the caller read the same names.
     */
    companion object {
        private const val ARG_ADDRESS_ID = "addressId"
        private const val ARG_NAME = "name"
        private const val ARG_PHONE = "phone"
        private const val ARG_CITY = "city"
        private const val ARG_CITY_DETAIL = "cityDetail"
        private const val ARG_IS_DEFAULT = "isDefault"
    }

    /**
     * Lazy, so it is built on first use in initView. It has one registered row type, and that
     * row's listener sends row events back into this fragment.
     */
    private val addressAdapter: SimpleListAdapter by lazy {
        SimpleListAdapter().apply {
            register(
                ShipAddressDictData::class.java,
                ShipAddressListItem(AddressItemListener())
            )
        }
    }

    /**
     * Assigned in onCreate before the observers attach. ViewModelProvider(this) scopes it to this
     * fragment.
     */
    private lateinit var viewModel: RequestAddressViewModel
    /**
     * True only while a set-default request started by onEdit is in flight. Its success then
     * returns the address instead of reloading, and every other request path resets it to false.
     */
    private var settingDefault = false
    /**
     * Address returned by finishWithSelection. It is set by onEdit or to the default item after a
     * load, and cleared once returned.
     */
    private var selectedAddress: ShipAddressDictData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RequestAddressViewModel::class.java]
        // Observers are registered once, before the first load in onViewCreated, so no result is
        // missed.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView so the adapter and refresh listener are in place when the first
        // result arrives.
        fetchInitialAddresses()
    }

    private fun fetchInitialAddresses() {
        fetchAddressList()
    }

    private fun observeViewModel() {
        // Success replaces all rows, writes the default address into the result intent, then picks
        // the visible views. Failure keeps the old rows and only shows the error.
        viewModel.shipAddressListLiveData?.observe(this, ListStateObserver<ShipAddressDictData>(
            onLoading = null,
            onSuccess = { data ->
                dismissAndReleaseDialog()
                binding.refreshLayout.finishRefresh()
                addressAdapter.setItems(data)
                selectDefaultAddress(data)
                updateViewState()
            },
            onFailure = { error ->
                dismissAndReleaseDialog()
                binding.refreshLayout.finishRefresh()
                ToastUtils.showToast(error?.message)
                updateViewState()
            }
        ))

        // Handles the result of both onSetDefault and onEdit; settingDefault tells the two apart.
        viewModel.setDefShipAddressData?.observe(this, ResponseObserver<Any>(
            onLoading = null,
            onSuccess = {
                dismissAndReleaseDialog()
                // A default set while picking an address returns that address to the caller
                if (settingDefault) {
                    finishWithSelection()
                } else {
                    // Reloads so that the rows show the new default mark.
                    fetchAddressList()
                }
            },
            onFailure = { error ->
                dismissAndReleaseDialog()
                ToastUtils.showToast(error?.message)
            }
        ))

        // Success reloads the list. Failure shows a toast and leaves the rows unchanged.
        viewModel.delShipAddressData?.observe(this, ActionObserver(
            onLoading = null,
            onSuccess = {
                dismissAndReleaseDialog()
                fetchAddressList()
            },
            onFailure = { error ->
                dismissAndReleaseDialog()
                ToastUtils.showToast(error?.message)
            }
        ))
    }

    private fun initView() {
        titleView?.text = getString(R.string.title_address)
        binding.refreshLayout.setOnRefreshListener {
            // Called with 8000 before the reload starts. Both list observer branches call
            // finishRefresh() again once a result arrives.
            binding.refreshLayout.finishRefresh(8000)
            fetchAddressList()
        }
        binding.addressList.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false)
        binding.addressList.adapter = addressAdapter
        // Both controls pass null, which opens the editor for a new address.
        binding.shapeTextView.bindClick { openAddressEditor(null) }
        binding.titleText.bindClick { openAddressEditor(null) }
    }

    /**
     * With settingDefault true, isDefault is sent as 1, because the server just accepted the
     * change while the local item still holds 0. For example, picking an item with isDefault 0
     * returns isDefault 1. A null selectedAddress sends empty strings. The host activity is
     * finished after the result is set.
     */
    private fun finishWithSelection() {
        val address = selectedAddress
        setResultData(
            address?.id,
            address?.receiveName,
            address?.receiveMobile,
            address?.receiveCity,
            address?.receiveAddress,
            if (settingDefault) 1 else address?.isDefault
        )
        selectedAddress = null
        hostActivity.finish()
    }

    /**
     * A non-null item fills every field for editing. A null item sends only isDefault 0, and a
     * null item isDefault is also sent as 0.
     */
    private fun openAddressEditor(item: ShipAddressDictData?) {
        val bundle = Bundle()
        if (item != null) {
            bundle.putString(ARG_ADDRESS_ID, item.id.toString())
            bundle.putString(ARG_NAME, item.receiveName)
            bundle.putString(ARG_PHONE, item.receiveMobile)
            bundle.putString(ARG_CITY, item.receiveCity)
            bundle.putString(ARG_CITY_DETAIL, item.receiveAddress)
            bundle.putInt(ARG_IS_DEFAULT, item.isDefault ?: 0)
        } else {
            bundle.putInt(ARG_IS_DEFAULT, 0)
        }
        Navigation.navigate(
            hostContext,
            "/module_uc/fragment/MyAddressFragment",
            bundle = bundle,
            activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
                if (result?.resultCode == Activity.RESULT_OK) {
                    fetchAddressList()
                }
            }
        )
    }

    /**
     * Writes the first item with isDefault == 1 into the result. For rows [A(0), B(1)], B is
     * returned. If no row is default, defaultItem is null, so selectedAddress is cleared and the
     * result holds empty strings and 0.
     */
    private fun selectDefaultAddress(list: List<ShipAddressDictData>?) {
        if (list.isNullOrEmpty()) {
            // A null or empty list writes an empty result but leaves selectedAddress as it was.
            setResultData("", "", "", "", "", 0)
            return
        }
        when {
            hasContent(list) -> {
                val defaultItem = list.find { it.isDefault == 1 }
                selectedAddress = defaultItem
                setResultData(
                    defaultItem?.id,
                    defaultItem?.receiveName,
                    defaultItem?.receiveMobile,
                    defaultItem?.receiveCity,
                    defaultItem?.receiveAddress,
                    defaultItem?.isDefault
                )
            }
        }
    }

    /**
     * The cases are checked in order, so no network wins even when rows are loaded. Next comes an
     * empty adapter, then the normal list.
     */
    private fun updateViewState() {
        when {
            !NetworkUtil.isNetworkAvailable(hostContext) -> {
                binding.toolbarLayout.visibility = View.GONE
                binding.shapeTextView.visibility = View.GONE
                binding.emptyView
                    .setTitle(ClassifyUtil.getString(R.string.no_address))
                    .setStyle(EmptyStyleProvider.getStyle(1))
                    .setButtonText(ClassifyUtil.getString(R.string.add_address))
                    .setIconRes(0)
                    .setOnButtonClickListener { fetchAddressList() }
                    .visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.addressList.visibility = View.GONE
            }

            addressAdapter.itemCount <= 0 -> {
                binding.toolbarLayout.visibility = View.VISIBLE
                binding.shapeTextView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the list inside the visible refresh layout, so
                // pull-to-refresh still works on an empty list.
                binding.addressList.visibility = View.INVISIBLE
            }

            else -> {
                binding.toolbarLayout.visibility = View.GONE
                binding.shapeTextView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.addressList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every branch of the three observers calls dismissAndReleaseDialog, and the Loading state is
     * ignored because onLoading is null.
     */
    private fun fetchAddressList() {
        showProgressDialog()
        viewModel.loadShipAddressList()
    }

    /**
     * Null strings become "" and a null isDefault becomes 0. This replaces any earlier result with
     * RESULT_OK but does not finish the activity.
     */
    private fun setResultData(
        addressId: String?,
        name: String?,
        phone: String?,
        city: String?,
        cityDetail: String?,
        isDefault: Int?
    ) {
        val backIntent = Intent()
        backIntent.putExtra(ARG_ADDRESS_ID, addressId.orEmpty())
        backIntent.putExtra(ARG_NAME, name.orEmpty())
        backIntent.putExtra(ARG_PHONE, phone.orEmpty())
        backIntent.putExtra(ARG_CITY, city.orEmpty())
        backIntent.putExtra(ARG_CITY_DETAIL, cityDetail.orEmpty())
        backIntent.putExtra(ARG_IS_DEFAULT, isDefault ?: 0)
        hostActivity.setResult(Activity.RESULT_OK, backIntent)
    }

    /**
     * The Success data is cast with as? to List<T>, which does not check the element type. Data
     * that is not a list arrives as null. Null callbacks are skipped.
     */
    private class ListStateObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((List<T>?) -> Unit)?,
        private val onFailure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {
        override fun onChanged(state: ApiResult<*>) {
            handle(state)
        }

        private fun handle(state: ApiResult<*>) {
            when (state) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(state.data as? List<T>)
                is ApiResult.Failure -> onFailure?.invoke(state.error)
            }
        }
    }

    /**
     * Because of type erasure, the cast to T is unchecked, so mismatched data is passed through
     * rather than turned into null.
     */
    private class ResponseObserver<T>(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((T?) -> Unit)?,
        private val onFailure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {
        override fun onChanged(state: ApiResult<*>) {
            handle(state)
        }

        private fun handle(state: ApiResult<*>) {
            when (state) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(state.data as? T)
                is ApiResult.Failure -> onFailure?.invoke(state.error)
            }
        }
    }

    /**
     * Passes Success data through uncast, for requests whose payload is not read.
     */
    private class ActionObserver(
        private val onLoading: (() -> Unit)?,
        private val onSuccess: ((Any?) -> Unit)?,
        private val onFailure: ((ApiError?) -> Unit)?
    ) : Observer<ApiResult<*>> {
        override fun onChanged(state: ApiResult<*>) {
            handle(state)
        }

        private fun handle(state: ApiResult<*>) {
            when (state) {
                is ApiResult.Loading -> onLoading?.invoke()
                is ApiResult.Success -> onSuccess?.invoke(state.data)
                is ApiResult.Failure -> onFailure?.invoke(state.error)
            }
        }
    }

    /**
     * An inner class, so it can reach the fragment's view model and its state fields.
     */
    private inner class AddressItemListener : ItemActionListener {
        override fun onItemClick(itemData: ShipAddressDictData?, pos: Int?) {
            openAddressEditor(itemData)
        }

        override fun onSetDefault(itemData: ShipAddressDictData?, pos: Int?) {
            // A row already marked default, or one with a null id, sends no request.
            if (itemData?.isDefault == 1) return
            val addressId = itemData?.id ?: return
            settingDefault = false
            showProgressDialog()
            viewModel.setDefShipAddress(addressId)
        }

        /**
         * Picks the row to hand back to the caller. A row that is not default is first made
         * default on the server, and the set-default observer finishes on success. A row that is
         * already default returns at once.
         */
        override fun onEdit(itemData: ShipAddressDictData?, pos: Int?) {
            if (itemData == null) return
            selectedAddress = itemData
            if (itemData.isDefault != 1) {
                settingDefault = true
                showProgressDialog()
                viewModel.setDefShipAddress(itemData.id)
                return
            }
            finishWithSelection()
        }

        /**
         * The confirmation dialog cannot be cancelled by an outside touch, and its binding
         * callback hides dialogLayout.
         */
        override fun onDelete(itemData: ShipAddressDictData?, pos: Int?) {
            DialogHelper.showCommonDialog(
                context,
                DialogData(
                    content = "确定要删除该地址吗?",
                    confirmName = "确定删除",
                    cancelName = "取消",
                    cancelable = false
                ),
                HideButtonDialogCallback(),
                object : DialogListener {
                    // A null id only closes the dialog. Resetting settingDefault stops a later
                    // set-default success from being taken for a pick.
                    override fun onConfirm(dialog: DialogFragment) {
                        val addressId = itemData?.id
                        if (addressId != null) {
                            settingDefault = false
                            showProgressDialog()
                            viewModel.deleteShipAddress(addressId)
                        }
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    /**
     * Sets dialogLayout in the common dialog binding to GONE when the dialog's view is bound.
     */
    private class HideButtonDialogCallback : DialogBindingCallback<CommonDialogCommonBinding> {
        override fun onDialogViewBinding(binding: CommonDialogCommonBinding, dialog: DialogFragment) {
            binding.dialogLayout.visibility = View.GONE
        }
    }
}
