/*
 * Runs the screen for adding or editing one shipping address. It pre-fills four fields from the
 * fragment arguments, loads a province/city/district tree through RequestAddressViewModel, and
 * submits the form as a string map. onCreate creates the view model and registers its observers,
 * and only then does onViewCreated wire the views and start the region load. Regions are picked in
 * a bottom dialog whose single list is refilled level by level from provinceItems, cityItems and
 * districtItems, with the three selected* names shared between the dialog clicks and
 * onItemSelected. A successful save hands the entered values back to the host activity, under the
 * same keys used for the arguments, and finishes it.
 */
package com.brimetor.art.uc.address.ui

import art.i8.slhn.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseToolbarFragment
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import listener.SearchFilterItemClickListener
import app.util3.bindClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrovio.basemodule.ui.recyclerview.CustomHeightLinearLayoutManager
import com.syrovio.basemodule.utils.addTextChangedAction
import com.syrovio.basemodule.utils.findFragmentByName
import com.syrovio.basemodule.utils.hideKeyboard
import com.brimetor.art.uc.address.data.AddressItemData
import com.brimetor.art.uc.address.data.AddressProvinceData
import com.brimetor.art.uc.address.item.MyAddressContentListItem
import com.brimetor.art.uc.address.viewmodel.RequestAddressViewModel
import com.brimetor.art.uc.databinding.DialogBottomAddressSelectBinding
import com.brimetor.art.uc.databinding.FragShipAddressBinding
import app.common.showBindingDialog
import app.util2.FileUtils
import filter.InputCharFilter
import app.ui.list.SimpleListAdapter
import app.prefs.SecureStore
import result.ApiResult
import app.util2.ToastUtils
import app.util3.ScreenUtils
import app.util3.debugLog
import app.util3.getColorCompat
import app.util3.hasContent
import app.util3.setBackground
import app.view.applyState
import java.io.File

/**
 * 地址编辑
 *
 */
@Route(path = "/module_uc/fragment/MyAddressFragment")
class ShipAddressFragment : BaseToolbarFragment<FragShipAddressBinding>(FragShipAddressBinding::inflate) {
    /**
     * Replaced each time the region dialog opens, and showItems always feeds whichever adapter was
     * created last.
     */
    private var adapter: SimpleListAdapter?=null
    private var viewModel: RequestAddressViewModel?=null

    /**
     * Read from the arguments. When it has content the screen edits that address and the save
     * sends it as "id"; otherwise a new address is added.
     */
    private var addressId:String? =null
    /**
     * Raw province tree from the last successful load. The region picker opens only when this has
     * content, and province lookups by code search it.
     */
    private val provinces  = arrayListOf<AddressProvinceData>()
    /**
     * Type-0 rows built from provinces, shown as the first level of the picker.
     */
    private val provinceItems = arrayListOf<AddressItemData>()
    /**
     * Type-1 rows for the province chosen last. Each row keeps its children so the districts can
     * be built later, and the list is cleared and refilled on every province pick.
     */
    private val cityItems  = arrayListOf<AddressItemData>()
    /**
     * Type-2 rows for the city chosen last, rebuilt on every city pick.
     */
    private val districtItems  = arrayListOf<AddressItemData>()

    /**
     * Names picked in the dialog, which s_address_format combines into headerText. Picking a
     * level, or going back to it, clears the names of the levels below.
     */
    private var selectedProvince = ""
    private var selectedCity = ""
    private var selectedDistrict = ""
    /**
     * Starts true and may be overridden by the argument. It is sent as "1" or "0" and returned as
     * 1 or 0.
     */
    private var isDefault = true

    /**
     * 加载地址json
     */
    private fun loadProvinces(cityList: List<AddressProvinceData>) {
        // Replaces the list instead of appending to it, so a repeated load leaves a single copy of
        // each province.
        provinces.clear()
        provinces.addAll(cityList)

        debugLog(TAG, "城市个数：${provinces.size}}")
        provinceItems.clear()
        // Each province becomes a type-0 row with only its code and name; the cities are built
        // later, in onItemSelected.
        for (province in provinces) {
            provinceItems.add(
                AddressItemData(
                    province.code ,
                    province.name,
                    0,
                   )
            )
        }
    }
    /**
     * 观察接口请求结果
     */
    private fun observeViewModel() {
        // This is the only observer that fills provinces. Data that is not a list becomes null
        // through the safe cast and is skipped, and so is a list that fails hasContent. The
        // unchecked cast does not check element types.
        viewModel?.localListData?.observe(this, Observer<ApiResult<*>> { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Each Success or Failure closes the progress dialog opened before the
                    // request; any other ApiResult state falls into the empty else branch.
                    dismissAndReleaseDialog()
                    @Suppress("UNCHECKED_CAST")
                    val list = result.data as? List<AddressProvinceData>
                    if (list.hasContent()){
                        loadProvinces(list!!)
                    }
                }
                is ApiResult.Failure -> {
                    dismissAndReleaseDialog()
                    ToastUtils.showToast(result.error?.message)
                }
                else -> {}
            }
        })
        // Add and edit are handled the same way. On success, the values still in the fields are
        // sent back through setResultAndFinish; on failure, the error message is toasted and the
        // screen stays open.
        viewModel?.addShipAddressData?.observe(this, Observer<ApiResult<*>> { result ->
            when (result) {
                is ApiResult.Success -> {
                    dismissAndReleaseDialog()
                    ToastUtils.showToast("保存成功")
                    setResultAndFinish()
                }
                is ApiResult.Failure -> {
                    dismissAndReleaseDialog()
                    ToastUtils.showToast(result.error?.message)
                }
                else -> {}
            }
        })
        viewModel?.editShipAddressData?.observe(this, Observer<ApiResult<*>> { result ->
            when (result) {
                is ApiResult.Success -> {
                    dismissAndReleaseDialog()
                    ToastUtils.showToast("保存成功")
                    setResultAndFinish()
                }
                is ApiResult.Failure -> {
                    dismissAndReleaseDialog()
                    ToastUtils.showToast(result.error?.message)
                }
                else -> {}
            }
        })

    }

    private fun initViews(){
        addressId = arguments?.getString(ShipAddressFragment_ADDRESS_ID)

        if (addressId.hasContent()) {
            titleView?.setText(getString(R.string.s_edit_address))
        } else {
            titleView?.setText(getString(R.string.s_add_address))
        }

        // Arguments map onto views as follows: name to detailInput, phone to zipInput, city to
        // headerText, cityDetail to nameInput. The save handler and setResultAndFinish read the
        // values back from the same views.
        val name = arguments?.getString(ShipAddressFragment_NAME)
        if (name.hasContent()) {
            binding.detailInput.setText(name)
            // Moves the cursor to the end of the pre-filled text.
            binding.detailInput.setSelection(name!!.length)
        }

        val phone = arguments?.getString(ShipAddressFragment_PHONE)
        if (phone.hasContent()) {
            binding.zipInput.setText(phone)
            binding.zipInput.setSelection(phone!!.length)
        }

        val city = arguments?.getString(ShipAddressFragment_CITY)
        if (city.hasContent()) {
            binding.headerText.setText(city)
        }

        val cityDetail = arguments?.getString(ShipAddressFragment_CITY_DETAIL)
        if (cityDetail.hasContent()) {
            binding.nameInput.setText(cityDetail)
            binding.nameInput.setSelection(cityDetail!!.length)
        }

        // Bundle.getInt yields 0 when the key is absent, so whether a missing key keeps the true
        // default depends on how hasContent treats 0.
        val isDefaultValue = arguments?.getInt(ShipAddressFragment_IS_DEFAULT)
        if (isDefaultValue.hasContent()) {
            isDefault = isDefaultValue == 1
        }

        // Tapping the background only hides the keyboard.
        binding.rootLayout.bindClick {
            hideKeyboard(hostActivity)
        }

        /**
         * 城市选择
         */
        binding.formContainer.bindClick {
            hideKeyboard(hostActivity)

            // Until the region data has loaded, the tap does nothing, so the dialog never opens
            // with an empty first level.
            if (!provinces.hasContent()) return@bindClick

            showBindingDialog(hostContext, DialogBottomAddressSelectBinding::inflate,object : DialogBindingCallback<DialogBottomAddressSelectBinding>{
                override fun onDialogViewBinding(
                    binding: DialogBottomAddressSelectBinding,
                    dialogFragment: DialogFragment,
                ) {
                    val context = dialogFragment.context ?: return
                    binding.root.setBackground(
                        backgroundColor = getColorCompat(context, R.color.dialog_background),
                        topLeftRadius = ScreenUtils.dp(10),
                        topRightRadius = ScreenUtils.dp(10)
                    )

                    // 第一级标题：回到省份列表
                    binding.searchLayout.bindClick {
                        // Going back to the first level drops the city and district picks but
                        // keeps selectedProvince until another province is chosen.
                        selectedCity = ""
                        selectedDistrict = ""
                        binding.titleText.text = context.getString(R.string.s_select_region_title)
                        binding.titleText.setTextColor(getColorCompat(this@ShipAddressFragment, R.color.text_hint))
                        binding.searchDivider.visibility = View.VISIBLE
                        binding.footerLayout.visibility = View.GONE
                        binding.bottomLayout.visibility = View.GONE
                        binding.addressList.scrollToPosition(0)
                        showItems(binding.addressList, provinceItems)
                    }
                    // 第二级标题：回到城市列表
                    binding.footerLayout.bindClick {
                        // Going back to the second level reuses cityItems, which still hold the
                        // cities of the province chosen last.
                        selectedDistrict = ""
                        binding.confirmText.text = context.getString(R.string.s_select_region_title)
                        binding.confirmText.setTextColor(getColorCompat(this@ShipAddressFragment, R.color.text_hint))
                        binding.footerDivider.visibility = View.VISIBLE
                        binding.bottomLayout.visibility = View.GONE
                        showItems(binding.addressList, cityItems)
                    }
                    // 叉叉叉
                    binding.closeImage.bindClick {
                        // Closing by the cross leaves headerText unchanged.
                        dialogFragment.dismiss()
                    }

                    // A new adapter is made for each dialog, and its item clicks go to
                    // onItemSelected together with this dialog's binding.
                    adapter = SimpleListAdapter()
                    adapter?.register(AddressItemData ::class.java,MyAddressContentListItem(object : SearchFilterItemClickListener<AddressItemData>{
                        override fun onItemClick(
                            item: AddressItemData?,
                            pos: Int,
                        ) {
                            onItemSelected(item, binding, dialogFragment)
                        }

                    }))

                    val manager = CustomHeightLinearLayoutManager(context)
                    // Fixes the list height at three fifths of the screen height; for example, a
                    // 2000 px screen gives 1200 px.
                    manager.setFixedHeight((ScreenUtils.screenHeight() * 3f / 5f).toInt())
                    binding.addressList.layoutManager = manager
                    binding.addressList.adapter = adapter
                    showItems(binding.addressList, provinceItems)
                }
            })
        }
        // Runs once so the button matches the pre-filled arguments; after that, each of the four
        // fields runs it again on every text change.
        updateConfirmButton()

        binding.detailInput.addTextChangedAction { updateConfirmButton() }
        // The name field goes through InputCharFilter and is capped at 15 characters.
        binding.detailInput.filters = arrayOf(InputCharFilter(),InputFilter.LengthFilter(15))
        binding.zipInput.addTextChangedAction { updateConfirmButton() }
        binding.headerText.addTextChangedAction {updateConfirmButton() }
        binding.nameInput.addTextChangedAction { updateConfirmButton() }

        updateDefaultIcon(isDefault)
        binding.iconImage.bindClick {
            isDefault = !isDefault
            updateDefaultIcon(isDefault)
        }

        // Checks the trimmed values in field order and stops at the first failure with its own
        // toast. Unlike updateConfirmButton, it also checks the phone format.
        binding.shapeButton.bindClick {
            val name = binding.detailInput.text?.toString()?.trim() ?: ""
            if (!name.hasContent()) {
                ToastUtils.showToast(getString(R.string.s_empty_name))
                return@bindClick
            }
            val phone = binding.zipInput.text?.toString()?.trim() ?: ""
            if (!phone.hasContent()) {
                ToastUtils.showToast(getString(R.string.s_empty_phone))
                return@bindClick
            }
            // The phone must be exactly 11 characters long and start with "1"; for example, a
            // 10-character value, or one starting with "0", is rejected.
            if (!phone.startsWith("1") || phone.length != 11) {
                ToastUtils.showToast(getString(R.string.s_invalid_phone))
                return@bindClick
            }

            val city = binding.headerText.text?.toString()?.trim() ?: ""
            if (!city.hasContent()) {
                ToastUtils.showToast(getString(R.string.s_empty_city))
                return@bindClick
            }
            val cityDetail = binding.nameInput.text?.toString()?.trim() ?: ""
            if (!cityDetail.hasContent()) {
                ToastUtils.showToast(getString(R.string.s_empty_city_detail))
                return@bindClick
            }

            // Every value is sent as a string under the receive* keys.
            val params = mutableMapOf<String,String>()
            params["receiveName"] = name
            params["receiveMobile"] = phone
            params["receiveCity"] = city
            params["receiveAddress"] =cityDetail
            params["isDefault"] = if (!isDefault) "0" else "1"

            // The progress dialog opens before either request; the matching observer closes it.
            showProgressDialog()
            // "id" is added only when editing, and its presence goes with choosing editShipAddress
            // over addShipAddress.
            if (addressId.hasContent()) {
                params["id"] = addressId!!
                viewModel?.editShipAddress(params)
            } else {
                viewModel?.addShipAddress(params)
            }

        }

    }

    private fun setResultAndFinish() {
        val intent = Intent()
        // Name, phone and city are returned as typed, while cityDetail is trimmed.
        val nameValue = binding.detailInput.text?.toString() ?: ""
        val phoneValue = binding.zipInput.text?.toString() ?: ""
        val cityValue = binding.headerText.text?.toString() ?: ""
        val cityDetailValue = binding.nameInput.text?.toString()?.trim() ?: ""

        intent.putExtra(ShipAddressFragment_ADDRESS_ID, addressId)

        intent.putExtra(ShipAddressFragment_NAME, nameValue)
        intent.putExtra(ShipAddressFragment_PHONE, phoneValue)
        intent.putExtra(ShipAddressFragment_CITY, cityValue)
        intent.putExtra(ShipAddressFragment_CITY_DETAIL, cityDetailValue)
        // Uses the same 1/0 encoding that initViews reads from the arguments.
        intent.putExtra(ShipAddressFragment_IS_DEFAULT, if (isDefault) 1 else 0)
        // The result is set before finish so that the host activity receives it.
        hostActivity.setResult(Activity.RESULT_OK, intent)
        hostActivity.finish()
    }
    /**
     *
     * @param checked
     */
    private fun updateDefaultIcon(checked: Boolean) {
        val iconRes = if (checked) R.drawable.icon_store_checkbox_selected else R.drawable.icon_store_checkbox_unselected
        binding.iconImage.setImageResource(iconRes)
    }

    /**
     *
     * @param view RecyclerView
     * @param addressItems ArrayList<AddressItemData>
     */
    private fun showItems(view: RecyclerView,addressItems: ArrayList<AddressItemData>) {
        // Hands the given list to the current adapter and jumps to the top, so each level starts
        // at its first row.
        adapter?.setItems(addressItems)
        view.scrollToPosition(0)
    }

    /**
     * 选择城市
     * @param item AddressItemData?
     * @param binding DialogBottomAddressSelectBinding
     * @param dialogFragment DialogFragment
     */
    private fun onItemSelected(item: AddressItemData?, binding: DialogBottomAddressSelectBinding, dialogFragment: DialogFragment) {
        // Branches on item.type: 0 is a province, 1 is a city, and anything else, a null item
        // included, is taken as the final district pick. The binding parameter is the dialog's own
        // and shadows the fragment's, which is why this.binding is used to reach headerText.
        val context = dialogFragment.context ?: return
        var value =  item?.name ?: ""
        // Labels longer than 5 characters are cut to their first 5 plus "...". A 7-character name
        // shows 5 characters and the ellipsis, while a 5-character name is shown whole. The
        // selected* fields keep the full name.
        if (value.length > 5)
            value = value.subSequence(0,5).toString() + "..."
        // 省
        if (item?.type == 0) {
            // A new province invalidates the earlier city and district picks.
            selectedCity = ""
            selectedDistrict = ""

            binding.titleText.text = value
            binding.titleText.setTextColor(getColorCompat(context, R.color.text_selected))
            binding.searchDivider.visibility = View.INVISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            binding.confirmText.text =context.getString(R.string.s_select_region_title)
            binding.confirmText.setTextColor(getColorCompat(context, R.color.text_hint))
            binding.footerDivider.visibility = View.VISIBLE

            selectedProvince = item?.name ?: ""
            // Finds the raw province by code to reach its children. If no code matches, cityItems
            // stays empty and an empty list is shown.
            val province  = provinces.firstOrNull { it.code == item?.code }
            cityItems.clear()
            province?.children?.forEach {
                // Cities keep their children, so the district level can be built without another
                // search of provinces.
                cityItems.add(AddressItemData(it.code,it.name,1,it.children))
            }
            showItems(binding.addressList, cityItems)
        } else if (item?.type == 1) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.confirmText.text = value
            binding.confirmText.setTextColor(getColorCompat(context, R.color.text_selected))
            binding.footerDivider.visibility = View.INVISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.hintText.text = context.getString(R.string.s_select_region_title)
            binding.hintText.setTextColor(getColorCompat(context, R.color.text_hint))
            binding.bottomDivider.visibility = View.VISIBLE

            selectedDistrict = ""

            selectedCity = item?.name ?: ""
            districtItems.clear()
            // Finds the city by code among the rows built for the current province.
            val city  = cityItems.firstOrNull { it.code == item?.code }
            city?.children?.forEach {
                districtItems.add(AddressItemData(it.code,it.name,2))
            }
            showItems(binding.addressList, districtItems)

            // When districtItems fails hasContent, the pick ends at two levels: headerText gets
            // the format with an empty district and the dialog closes.
            if (!districtItems.hasContent()) {
                this.binding.headerText.text = context.getString(R.string.s_address_format, selectedProvince, selectedCity, "")
                dialogFragment.dismiss()
            }

        } else {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.hintText.text = value

            // Final level: records the district, writes all three names into headerText of the
            // ShipAddressFragment found by class name from the dialog's context, and closes the
            // dialog. If the lookup or the cast yields null, headerText is left as it was.
            selectedDistrict = item?.name ?: ""
            (context.findFragmentByName(ShipAddressFragment::class.java.name)as? ShipAddressFragment)
                ?.binding?.headerText?.text =context.getString(R.string.s_address_format, selectedProvince,
                selectedCity,
                selectedDistrict)
            dialogFragment.dismiss()
        }
    }

    /**
     * 更新添加地址按钮
     */
    private fun updateConfirmButton() {
        // The button is enabled only when all four fields pass hasContent. Only nameInput is
        // trimmed before the check.
        val detailEmpty = !binding.detailInput.text?.toString().hasContent()
        val zipEmpty = !binding.zipInput.text?.toString().hasContent()
        val headerEmpty = !binding.headerText.text?.toString().hasContent()
        val nameEmpty = !binding.nameInput.text?.toString()?.trim().hasContent()
        val enabled = !detailEmpty && !zipEmpty && !headerEmpty && !nameEmpty
        binding.shapeButton.applyState(enabled)
    }

    /**
     * Observers are attached here, with the fragment as lifecycle owner, before onViewCreated
     * starts any request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RequestAddressViewModel::class.java)
        observeViewModel()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The stored remote URL is replaced by a built-in one when it lacks content.
        var url  = SecureStore.getInstance().getOrDefault("sp_remote_json_url","") as String
        if (!url.hasContent())
            url = "https://cdn.shop.example/address.json"
        // If no file exists at the stored local path, the region JSON is requested with a progress
        // dialog; otherwise it is parsed from the local file.
        val jsonPath  = SecureStore.getInstance().getOrDefault("sp_local_json_path","") as String
        if (!FileUtils.isFileExists(File(jsonPath))) {
            debugLog(TAG, "本地没有城市 Json，去下载")
            showProgressDialog()
            viewModel?.requestAddressData(url,true)
        } else
            viewModel?.localJson2ListData()
    }

    /**
     * Keys shared by the fragment arguments read in initViews and the result extras written in
     * setResultAndFinish.
     */
    companion object {
        private const val TAG = "ShipAddressFragment"
        private const val ShipAddressFragment_ADDRESS_ID = "addressId"
        private const val ShipAddressFragment_NAME = "name"
        private const val ShipAddressFragment_PHONE = "phone"
        private const val ShipAddressFragment_CITY = "city"
        private const val ShipAddressFragment_CITY_DETAIL = "cityDetail"
        private const val ShipAddressFragment_IS_DEFAULT = "isDefault"
    }
}
