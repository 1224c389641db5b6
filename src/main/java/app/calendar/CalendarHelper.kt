/*
 * Adds a timed event with one alert reminder to the device calendar through the CalendarContract
 * content provider, and creates a local calendar account when no calendar can be found.
 * addEventWithReminder gets a calendar id from getCalendarId, which queries first and falls back
 * to createAccount followed by a second query. It then inserts the event, inserts a reminder tied
 * to the returned event id, and reports each outcome through ReminderCallback. hasEvent and
 * findEventId scan every event row for an exact match on title, description, start and end. All
 * column reads go through getColumnValue, and failures come back as -1, false or null rather than
 * as exceptions.
 */
package app.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import java.util.Calendar
import java.util.TimeZone

object CalendarHelper {

    // 创建日历账户
    fun createAccount(context: Context?): Long {
        // A null context returns the same -1 as a failed insert, so getCalendarId treats both
        // cases as failure.
        if (context == null) return -1
        val timeZone = TimeZone.getDefault()
        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, "demoapp") // 账户名称
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "demoapp") // 账户名称，必须
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.demoapp") // 账户类型，需唯一
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "demoapp账户") // 显示名称
        values.put(CalendarContract.Calendars.VISIBLE, 1) // 是否可见
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE) // 日历颜色
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER) // 访问级别
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1) // 同步事件
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id) // 设置时区
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "demoapp") // 拥有者账户
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0) // 是否可以发送并提交邀请
        var uri = Uri.parse(CalendarContract.Calendars.CONTENT_URI.toString())
        // The sync-adapter flag and the account query parameters go with the insert because the
        // provider only lets sync adapters create calendars; the name and type here match the
        // ACCOUNT_NAME and ACCOUNT_TYPE values above.
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true") // 声明为同步适配器调用
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "demoapp")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.demoapp")
            .build()
        val insertedUri = context.contentResolver.insert(uri, values)
        // parseId reads the trailing numeric segment of the returned row URI, which is the new
        // calendar row id.
        return if (insertedUri != null) ContentUris.parseId(insertedUri) else -1
    }

    fun addEventWithReminder(
        context: Context?,
        title: String,
        description: String,
        alarmTime: Long,
        before: Int,
        callback: ReminderCallback?
    ) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = alarmTime
        val startTime = calendar.time.time
        // The end time is the start plus 300000 ms, so an alarmTime of 1,000,000 gives an end of
        // 1,300,000.
        calendar.timeInMillis = startTime + 5 * 60 * 1000 // 设置日程5分钟
        val endTime = calendar.time.time

        // Start and end are computed before this check, so every callback, including the failure
        // ones, carries the same times.
        if (context == null) {
            callback?.onResult(
                false, "Context is null!", null,
                title, description, startTime, endTime
            )
            return
        }

        // This call may create a calendar account as a side effect.
        val calendarId = getCalendarId(context)
        if (calendarId < 0) {
            callback?.onResult(
                false, "请添加系统日历账户", null,
                title, description, startTime, endTime
            )
            return
        }

        // 插入日历事件
        val eventValues = ContentValues()
        eventValues.put(CalendarContract.Events.TITLE, title)
        eventValues.put(CalendarContract.Events.DESCRIPTION, description)
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        eventValues.put(CalendarContract.Events.DTSTART, startTime)
        eventValues.put(CalendarContract.Events.DTEND, endTime)
        // HAS_ALARM is set to 1 before the reminder row exists, marking the event as one that
        // carries reminders.
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1) // 必须设置为 1
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai") // 设置时区

        val eventUri =
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, eventValues)
        // When the event insert fails, no reminder is written.
        if (eventUri == null) {
            callback?.onResult(
                false, "添加日历事件失败", null,
                title, description, startTime, endTime
            )
            return
        }

        // 插入提醒
        val reminderValues = ContentValues()
        reminderValues.put(
            CalendarContract.Reminders.EVENT_ID,
            ContentUris.parseId(eventUri)
        )
        // MINUTES counts back from DTSTART, so a before value of 10 alerts ten minutes ahead of
        // the start.
        reminderValues.put(CalendarContract.Reminders.MINUTES, before)
        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        // The result of the reminder insert is not inspected, so the success callback below
        // depends only on the event row being created.
        context.contentResolver.insert(
            CalendarContract.Reminders.CONTENT_URI,
            reminderValues
        )

        // 使用插入返回的事件id
        val eventId: Long? = ContentUris.parseId(eventUri)
        callback?.onResult(
            true, "已添加到日历提醒", eventId,
            title, description, startTime, endTime
        )
    }

    // 获取日历账户id，不存在时先创建账户
    fun getCalendarId(context: Context?): Int {
        // A null context gives -1; otherwise the result comes from the query, or from a second
        // query after an account is created.
        return if (context == null) {
            -1
        } else {
            val calendarId = queryCalendarId(context)
            if (calendarId >= 0) {
                calendarId
            } else {
                // The id returned by createAccount is not used directly; the second query returns
                // whichever calendar row comes first.
                if (createAccount(context) >= 0) {
                    queryCalendarId(context)
                } else {
                    -1
                }
            }
        }
    }

    fun queryCalendarId(context: Context?): Int {
        if (context == null) {
            return -1
        }
        var eventCursor: Cursor? = null
        try {
            //尝试去查看日历账目是否存在
            eventCursor = context.contentResolver.query(
                Uri.parse(CalendarContract.Calendars.CONTENT_URI.toString()),
                null, null, null, null
            )
            // The query has no selection, so it returns every calendar, and the id is read from
            // the first row.
            return eventCursor.use {
                if (it == null) {
                    -1
                } else if (it.count > 0) {
                    it.moveToFirst()
                    // The Int default 0 makes getColumnValue read _ID with getInt.
                    getColumnValue(it, CalendarContract.Calendars._ID, 0)
                } else {
                    -1
                }
            }
        } catch (ex: Exception) {
            // Any exception from the provider, such as a SecurityException when calendar
            // permission is missing, turns into -1.
            ex.printStackTrace()
            return -1
        } finally {
            eventCursor?.close()
        }
    }

    fun hasEvent(
        context: Context?,
        title: String?,
        description: String?,
        startTime: Long,
        endTime: Long
    ): Boolean {
        if (context == null) {
            return false
        }
        var eventCursor: Cursor? = null
        try {
            //尝试去查看是否有对应的日历事件
            eventCursor = context.contentResolver.query(
                Uri.parse(CalendarContract.Events.CONTENT_URI.toString()),
                null, null, null, null
            )
            return eventCursor.use {
                if (it != null && it.count > 0) {
                    // moveToNext starts from position -1, so the loop visits every row beginning
                    // with the first.
                    while (it.moveToNext()) {
                        val title1 = getColumnValue(it, CalendarContract.Events.TITLE, "")
                        val desc1 = getColumnValue(it, CalendarContract.Events.DESCRIPTION, "")
                        val startTime1 = getColumnValue(it, CalendarContract.Events.DTSTART, 0L)
                        val endTime1 = getColumnValue(it, CalendarContract.Events.DTEND, 0L)
                        // All four fields must be equal. Because null text columns read back as
                        // "", a null title or description passed in never matches.
                        if (title == title1 && description == desc1 && startTime == startTime1 && endTime == endTime1) {
                            // return@use ends the scan at the first match and makes true the value
                            // of use.
                            return@use true
                        }
                    }
                }
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        } finally {
            eventCursor?.close()
        }
    }

    fun findEventId(
        context: Context?,
        title: String?,
        description: String?,
        startTime: Long,
        endTime: Long
    ): Long? {
        if (context == null) {
            return null
        }
        var eventCursor: Cursor? = null
        try {
            //尝试去查看是否有对应的日历事件
            eventCursor = context.contentResolver.query(
                Uri.parse(CalendarContract.Events.CONTENT_URI.toString()), null, null, null, null
            )
            return eventCursor.use {
                if (it != null && it.count > 0) {
                    while (it.moveToNext()) {
                        // The Long default 0L makes getColumnValue read _ID with getLong.
                        val eventId = getColumnValue(it, CalendarContract.Events._ID, 0L)
                        val title1 = getColumnValue(it, CalendarContract.Events.TITLE, "")
                        val desc1 = getColumnValue(it, CalendarContract.Events.DESCRIPTION, "")
                        val startTime1 = getColumnValue(it, CalendarContract.Events.DTSTART, 0L)
                        val endTime1 = getColumnValue(it, CalendarContract.Events.DTEND, 0L)
                        if (title == title1 && description == desc1 && startTime == startTime1 && endTime == endTime1) {
                            // Only the first matching row's id is returned; any later duplicates
                            // are ignored.
                            return@use eventId
                        }
                    }
                }
                // The result is null when the cursor is null or empty, or when no row matches.
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        } finally {
            eventCursor?.close()
        }
    }

    // 按默认值的类型读取指定列，列不存在或读取失败时返回默认值
    fun <T> getColumnValue(cursor: Cursor?, columnName: String, defValue: T): T {
        if (cursor == null) {
            return defValue
        }
        // getColumnIndex returns -1 for a column that is not in the projection, which results in
        // the default.
        val columnIndex = cursor.getColumnIndex(columnName)
        if (columnIndex < 0) {
            return defValue
        }
        return try {
            // The runtime type of defValue selects the getter: 0L uses getLong and "" uses
            // getString. Any type not listed falls to getString, and a null string yields
            // defValue.toString().
            @Suppress("UNCHECKED_CAST")
            when (defValue) {
                is Int -> cursor.getInt(columnIndex)
                is Long -> cursor.getLong(columnIndex)
                is Float -> cursor.getFloat(columnIndex)
                is Double -> cursor.getDouble(columnIndex)
                is Short -> cursor.getShort(columnIndex)
                else -> cursor.getString(columnIndex) ?: defValue.toString()
            } as T
        } catch (e: Exception) {
            // A getter that throws, for example on an unconvertible value, gives back the default.
            defValue
        }
    }
}
