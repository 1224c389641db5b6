/*
 * Adds a calendar reminder for an upcoming sale, skipping it when a matching event already exists,
 * and builds the icon-prefixed countdown text for the purchase-reminder button.
 * scheduleSaleReminder checks for a duplicate via addAlbumSaleEvent. It then holds or requests
 * READ/WRITE_CALENDAR before calling addCalendarReminder, whose outcome SetReminderCallback shows
 * as a toast. The lookup and the insert format the title from the same string, so both must stay
 * identical for duplicates to be found.
 */
package com.brimetor.art.product.manager

import art.i8.slhn.R
import android.content.Context
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.calendar.CalendarHelper
import app.calendar.ReminderCallback
import app.common.PermissionUtils
import app.util3.ScreenUtils
import app.widget.text.CenteredImageSpan
import app.util2.ToastUtils
import app.util2.TimeUtils
import java.util.Calendar

class ReminderManager private constructor() {
    
    companion object {
        /**
         * Created once, on first access, under a lock; the manager holds no fields, so the shared
         * instance carries no state between calls.
         */
        val instance: ReminderManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReminderManager() }
    }

    /**
     * Shows a fixed success toast, or the error message CalendarHelper reports on failure.
     */
    class SetReminderCallback : ReminderCallback {
        override fun onResult(success: Boolean, errorMsg: String?, eventId: Long?, title: String, description: String?, startTime: Long, endTime: Long) {
            if (success) {
                ToastUtils.showToast("设置提醒成功")
            } else {
                ToastUtils.showToast(errorMsg)
            }
        }
    }

    fun addCalendarReminder(context: Context?, title: String?, description: String?, startTime: Long) {
        // Returns silently without a context; otherwise null title and description are sent as
        // empty strings.
        if (context == null) return
        // 添加日历事件，结果由回调提示
        CalendarHelper.addEventWithReminder(context, title ?: "", description ?: "", startTime, 0, SetReminderCallback())
    }

    fun buildPurchaseReminderText(context: Context?, millisUntilFinished: Long): CharSequence {
        if (context == null) return ""
        
        // Integer division to whole seconds, so 90_500 ms is formatted as 90 s and the remainder
        // is dropped.
        val text = TimeUtils.formatDurationShort(millisUntilFinished / 1000).toString()
        val core = String.format("设置购买提醒\n%1\$s", text)
        val spannableStringBuilder = SpannableStringBuilder()
        // The image span covers only the first space; the second keeps a gap between the 11dp icon
        // and the text.
        val icon = SpannableStringBuilder("  ")
        val drawable = context.resources.getDrawable(R.mipmap.ic_reminder_alarm_icon)
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(11f), ScreenUtils.dpToPx(11f))
        val imageSpan = CenteredImageSpan(drawable)
        icon.setSpan(imageSpan, 0, 1, 1)
        
        spannableStringBuilder.append(icon).append(core)
        return spannableStringBuilder
    }

    /**
     * Only looks for an existing event and adds nothing; it returns true only when both calendar
     * permissions are held and a match is found. The context must be a FragmentActivity for the
     * cast below.
     */
    fun addAlbumSaleEvent(context: Context?, albumName: String?, albumDesc: String?, onSaleTime: Long): Boolean {
        if (context == null) return false
        val core = String.format("样例商城【%1\$s】即将开售!", albumName)
        val permissions = arrayOf(
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
        )

        // 判断日历中是否已存在该事件
        return if (PermissionUtils.hasPermissions(context as FragmentActivity, *permissions)) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = onSaleTime
            val startMillis: Long = calendar.time.time
            // Searches a five-minute window: a sale at 1_000_000 ms is matched over
            // 1_000_000..1_300_000.
            calendar.timeInMillis = startMillis + 5 * 60 * 1000
            val endMillis: Long = calendar.time.time
            CalendarHelper.hasEvent(context, core, albumDesc, startMillis, endMillis)
        } else {
            false
        }
    }

    /**
     * 若事件尚未添加，按需申请日历权限后添加开售提醒
     */
    fun scheduleSaleReminder(context: Context?, title: String?, description: String?, startTime: Long) {
        // 如果已经添加过，则不进行任何操作
        if (addAlbumSaleEvent(context, title, description, startTime)) {
            // A matching event is already in the calendar, so adding again would create a
            // duplicate.
            return
        }

        // 准备提醒标题和所需权限
        val eventTitle = String.format("样例商城【%1\$s】即将开售!", title)
        val permissions = arrayOf(
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
        )
        val activity = context as FragmentActivity

        if (PermissionUtils.hasPermissions(activity, *permissions)) {
            // 已有权限 → 直接添加
            addCalendarReminder(context, eventTitle, description, startTime)
        } else {
            // 无权限 → 请求并在授权成功后添加，失败则提示
            PermissionUtils.requestPermissions(
                activity,
                permissions,
                {
                    // The first callback gets the grant result; a denial here and the second,
                    // failure callback both show the same settings hint.
                    if (it as Boolean) {
                        addCalendarReminder(context, eventTitle, description, startTime)
                    } else {
                        ToastUtils.showToast("日历权限授权失败，请到系统设置页手动开启日历读写权限!")
                    }
                },
                { ToastUtils.showToast("日历权限授权失败，请到系统设置页手动开启日历读写权限!") }
            )
        }
    }
}
