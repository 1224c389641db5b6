/*
 * A job state that always reports inactive and, in debug mode, describes its node list as New.
 */
package app.coroutine

class InactiveJobState(override val list: NodeList):JobState{
    override val isActive: Boolean
        get() = false

    override fun toString(): String =
        if (DebugFlags.DEBUG){
            list.describe("New")
        }else super.toString()
}
