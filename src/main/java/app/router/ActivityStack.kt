/*
 * Tracks live activities in push order, with the last entry treated as the top. Callers can look
 * an activity up by component class name or finish every activity above a given one, and each
 * activity is removed from the list as it is finished.
 */
package app.router

import android.app.Activity

object ActivityStack {
    private val activities = mutableListOf<Activity>()

    fun push(activity: Activity) {
        activities.add(activity)
    }

    fun findActivity(className: String?): Activity? {
        // Returns the first match from the bottom. A null name matches nothing.
        return activities.find { it.componentName.className == className }
    }

    fun findLoginActivity(): Activity? =
        findActivity("com.brimetor.art.uc.activity.LoginActivity")

    fun findMainActivity(): Activity? =
        findActivity("com.brimetor.art.app.activity.AppMainActivity")

    fun forEachActivity(action: (Activity) -> Unit) {
        for (i in 0 until activities.size) {
            action(activities[i])
        }
    }

    fun getActivities(): List<Activity> = activities

    fun getTopActivity(): Activity? = activities.lastOrNull()

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    // Finishes everything above the last occurrence of the activity, or the whole stack if it is absent.
    fun finishAbove(activity: Activity?) {
        val index = activities.indexOfLast { it == activity }
        val toFinish = if (index < 0) activities.toList() else activities.subList(index + 1, activities.size).toList()
        toFinish.reversed().forEach { a ->
            activities.remove(a)
            a.finish()
        }
    }

    /**
     * Works like finishAbove, but is keyed on the class of the activity found under the
     * main-activity name. When that lookup fails, no class matches and the whole stack is
     * finished, top first.
     */
    fun finishSameAsMain() {
        val mainCls = findMainActivity()?.javaClass
        val sameIndex = activities.indexOfLast { it.javaClass == mainCls }
        val toFinish = if (sameIndex < 0) activities.toList() else activities.subList(sameIndex + 1, activities.size).toList()
        toFinish.reversed().forEach { a ->
            activities.remove(a)
            a.finish()
        }
    }
}
