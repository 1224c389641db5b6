/*
 * Receives the outcome and event details of one calendar reminder insertion.
 */
package app.calendar

interface ReminderCallback {
    fun onResult(
        success: Boolean, errorMsg: String?, eventId: Long?,
        title: String, description: String?, startTime: Long, endTime: Long
    )
}
