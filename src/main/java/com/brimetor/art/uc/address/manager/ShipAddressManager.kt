/*
 * Loads the default shipping address through the activity-scoped RequestAddressViewModel and hands
 * its fields to a callback once, then stops observing. Only a FragmentActivity is handled, so any
 * other activity, or null, leaves the callback uncalled.
 */
package com.brimetor.art.uc.address.manager

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import result.ApiResult
import com.brimetor.art.uc.address.data.ShipAddressDictData
import com.brimetor.art.uc.address.viewmodel.RequestAddressViewModel

class ShipAddressManager {
    fun getDefaultShipAddressData(
        activity: Activity?,
        callback: ((id: String?, name: String?, phone: String?, city: String?, address: String?) -> Unit)?
    ) {
        if (activity is FragmentActivity) {
            val model = ViewModelProvider(activity).get(RequestAddressViewModel::class.java)

            // Clearing earlier observers first stops previous calls from firing their callbacks
            // again. This drops every observer this activity registered on the LiveData, including
            // ones added elsewhere.
            model.defShipAddressData.removeObservers(activity)
            model.loadDefShipAddress()
            model.defShipAddressData.observe(activity, Observer { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.data as? ShipAddressDictData
                        // Removing the observers before invoking makes the callback one-shot.
                        // States other than Success and Failure leave the observer registered.
                        model.defShipAddressData.removeObservers(activity)
                        callback?.invoke(
                            data?.id, data?.receiveName, data?.receiveMobile, data?.receiveCity, data?.receiveAddress
                        )
                    }
                    is ApiResult.Failure -> {
                        model.defShipAddressData.removeObservers(activity)
                        // On failure the callback gets five empty strings, whereas a Success whose
                        // data is not a ShipAddressDictData yields nulls.
                        callback?.invoke(
                            "", "", "", "", ""
                        )
                    }
                    else -> Unit
                }
            })

        }
    }
}
