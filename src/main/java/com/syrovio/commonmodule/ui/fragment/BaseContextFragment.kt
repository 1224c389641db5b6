/*
 * Keeps the attached Context and, when available, the FragmentActivity, registers with EventBus
 * for the lifetime of the view when a subclass opts in, and hides the keyboard on pause.
 */
package com.syrovio.commonmodule.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syrovio.basemodule.utils.hideKeyboard
import org.greenrobot.eventbus.EventBus

abstract class BaseContextFragment : Fragment() {
    open val mCurrentClassName: String by lazy {
        javaClass.simpleName
    }

    /**
     * Both are set in onAttach, but mActivity only when the context is a FragmentActivity; reading
     * hostActivity otherwise throws as an uninitialized lateinit.
     */
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    val hostContext: Context
        get() = mContext

    val hostActivity: FragmentActivity
        get() = mActivity

    open fun useEventBus(): Boolean = false

    fun isActivityAttached(): Boolean = ::mActivity.isInitialized

    fun registerEventBus() {
        if (!useEventBus()) {
            return
        }
        // The guard keeps a recreated view from registering the fragment a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterEventBus() {
        // Unregisters whenever registered, even if useEventBus would now return false.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (context !is FragmentActivity) {
            return
        }
        mActivity = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus()
    }

    override fun onDestroyView() {
        unregisterEventBus()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // This requires mActivity to be set, that is, a FragmentActivity host.
        mActivity.hideKeyboard()
    }
}
