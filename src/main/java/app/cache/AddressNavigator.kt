/*
 * Opens an address screen through the router and, when that screen returns RESULT_OK with data,
 * passes five string extras to the caller's callback. openAddress chooses between a single route
 * and a list route, and each route is wired to its own result handler. buildReceiverText
 * separately formats a receiver into one styled line.
 */
package app.cache

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.StringMasker
import com.syrovio.commonmodule.router.navigation.Navigation
import span.RoundTagSpan

object AddressNavigator {

    /**
     * Skips cancelled results and results without data. Otherwise it passes addressId, name,
     * phone, city and cityDetail in that order, and city alone defaults to an empty string when
     * the extra is missing.
     */
    fun onAddressResult(callback: ((String?, String?, String?, String, String?) -> Unit)?, result: ActivityResult?) {
        if (result?.data == null || result.resultCode != Activity.RESULT_OK) return
        callback?.invoke(
            result.data!!.getStringExtra("addressId"),
            result.data!!.getStringExtra("name"),
            result.data!!.getStringExtra("phone"),
            result.data!!.getStringExtra("city") ?: "",
            result.data!!.getStringExtra("cityDetail")
        )
    }

    /**
     * Reads the same keys in the same order as onAddressResult, so changing one handler without
     * the other makes the two routes deliver different data to the same callback shape.
     */
    fun onAddressListResult(callback: ((String?, String?, String?, String, String?) -> Unit)?, result: ActivityResult?) {
        if (result?.data == null || result.resultCode != Activity.RESULT_OK) return
        callback?.invoke(
            result.data!!.getStringExtra("addressId"),
            result.data!!.getStringExtra("name"),
            result.data!!.getStringExtra("phone"),
            result.data!!.getStringExtra("city") ?: "",
            result.data!!.getStringExtra("cityDetail")
        )
    }

    /**
     * Returns an empty string unless all four fields are non-empty. The output is the name, the
     * masked mobile, the tag, six spaces and a newline, then the city followed directly by the
     * address with no separator.
     */
    fun buildReceiverText(
        receiveName: String?,
        receiveMobile: String?,
        receiveCity: String?,
        receiveAddress: String?
    ): CharSequence {
        if (receiveName.isNullOrEmpty() || receiveMobile.isNullOrEmpty() || receiveCity.isNullOrEmpty() || receiveAddress.isNullOrEmpty()) {
            return ""
        }
        // Both spans cover indices 0 to 2, which is exactly the tag's two characters, so different
        // tag text needs new end indices. The size is 11dp because the dip flag is true.
        val tag = SpannableStringBuilder("默认").apply {
            setSpan(RoundTagSpan(Color.parseColor("#00CBD7"), Color.WHITE, 4), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(11, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannableStringBuilder()
            .append(receiveName).append(" ")
            .append(StringMasker.maskMobile(receiveMobile)).append(" ")
            .append(tag).append("      \n")
            .append(receiveCity)
            .append(receiveAddress)
    }

    fun openAddressPage(context: Context?, callback: ((String?, String?, String?, String, String?) -> Unit)?) {
        Navigation.navigate(
            context,
            "/module_uc/fragment/MyAddressFragment",
            activityResultCallback = ActivityResultCallback<ActivityResult> { result -> onAddressResult(callback, result) }
        )
    }

    fun openAddressListPage(context: Context?, callback: ((String?, String?, String?, String, String?) -> Unit)?) {
        Navigation.navigate(
            context,
            "/module_uc/fragment/MyAddressListFragment",
            activityResultCallback = ActivityResultCallback<ActivityResult> { result -> onAddressListResult(callback, result) }
        )
    }

    fun openAddress(
        context: Context?,
        isSinglePage: Boolean,
        callback: ((String?, String?, String?, String, String?) -> Unit)?
    ) {
        if (isSinglePage) {
            openAddressPage(context, callback)
        } else {
            openAddressListPage(context, callback)
        }
    }
}
