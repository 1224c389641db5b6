/*
 * Base for dialogs whose callbacks live only in memory and are carried across recreation through
 * DialogStateStore. setDialogListener sets the four callbacks. onSaveInstanceState stores them,
 * onCreateDialog reads them back before the subclass builds its dialog, and onResume clears the
 * stored copy. When the "dialog_restore_instance" argument is false, nothing is stored and a
 * recreated dialog dismisses itself instead. Every show path ends in showInManager. Dismissing
 * schedules a keyboard hide on the host that is bound to the host's lifecycle.
 */
package com.syrovio.commonmodule.ui.dialog.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback
import com.syrovio.commonmodule.ui.dialog.DialogCallback
import com.syrovio.commonmodule.ui.dialog.DialogConfig
import app.dialogstate.DialogStateStore
import app.util3.debugLog
import app.util3.findFragmentActivity
import app.util3.hasContent
import app.util3.isActivityAlive
import app.util3.isActivityGone
import app.util3.isFragmentAlive
import com.syrovio.basemodule.utils.hideKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class BaseDialogFragment : DialogFragment() {

	open lateinit var mContext : Context
	/**
	 * Assigned only when the attached context is a FragmentActivity; hasActivity tells whether it
	 * was ever set.
	 */
	open lateinit var mActivity: FragmentActivity
	var dialogData : DialogBindingCallback<*>? = null
		private set
	var dismissListener : DialogConfig? = null
		private set
	var viewBinder : ((LayoutInflater, ViewGroup, Boolean) -> Any)? = null
		private set
	var callback : DialogCallback? = null
		private set
	/**
	 * Re-read from the arguments on every onCreateDialog, and consulted again when saving and
	 * resuming.
	 */
	private var restoreInstance = true


	/**
	 * Called after restored callbacks are in place, so the subclass can use them while building
	 * the dialog.
	 */
	abstract fun createDialog(savedInstanceState: Bundle?) : Dialog

	override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {

		// Without arguments the dialog restores its state by default
		restoreInstance = arguments?.getBoolean("dialog_restore_instance") ?: true

		// savedInstanceState is non-null only when the fragment is recreated, so a first show
		// never touches the store.
		savedInstanceState?.let {
			if (restoreInstance) {
				// Each field is overwritten only when the stored value is non-null, so values set
				// earlier are kept otherwise.
				DialogStateStore.restore(this)?.let { state ->
					state.dialogData<Any>()?.also { dialogData = it }
					state.dismissListener()?.also { dismissListener = it }
					state.viewBinder()?.also { viewBinder = it }
					state.callback()?.also { callback = it }
				}
			} else {
				dismiss()
			}
		}

		return createDialog(savedInstanceState)
	}


	@CallSuper
	override fun onAttach(context: Context) {
		super.onAttach(context)
		mContext = context
		if(context is FragmentActivity) {
			mActivity = context
		}
	}

	/**
	 * Makes sure a still-added dialog goes through dismiss, and so its keyboard hide, when the
	 * fragment is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		if (isAdded){
			dismiss()
		}
	}

	override fun onDismiss(dialog : DialogInterface) {
		super.onDismiss(dialog)
		// Runs after every dismissal of the dialog, whatever triggered it.
		dismissListener?.onDismiss()
	}

	@SuppressLint("MissingSuperCall")
	override fun dismiss() {
		try {

			// Hides the keyboard shortly after dismissing; the timer is disposed with the host
			val owner : LifecycleOwner? = mActivity
			val lifecycle : Lifecycle? = owner?.lifecycle
			if (lifecycle != null) {
				// doFinally refers to the observer before it exists; it is assigned right after
				// subscribing, long before the 100 ms timer ends.
				lateinit var observer : DefaultLifecycleObserver
				val disposable = Observable.timer(100L, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.doFinally { lifecycle.removeObserver(observer) }
					.subscribe({
						debugLog("-Mark", "rxUi-execute")
						// The host may be gone by the time the timer fires, so it is checked again
						// here.
						if (hasActivity && !isActivityGone(mActivity)) {
							mActivity.hideKeyboard()
						}
					}, { e ->
						debugLog("-Mark", "rxUi-error: ${e.message}")
					})
				// If the host is destroyed first, the timer is disposed, and doFinally then
				// removes this observer as well.
				observer = object : DefaultLifecycleObserver {
					override fun onDestroy(owner : LifecycleOwner) {
						super.onDestroy(owner)
						debugLog("-Mark", "rxUi-onDestroy")
						disposable?.dispose()
					}
				}
				lifecycle.addObserver(observer)
			}

			// The state-loss variant lets a dismiss that comes after the host saved its state go
			// through.
			super.dismissAllowingStateLoss()
		} catch (e : Exception) {
			e.printStackTrace()
		}
	}




	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		if (restoreInstance) {
			// The callbacks cannot go into the Bundle, so they are kept in DialogStateStore under
			// this dialog.
			DialogStateStore.saveState(this, dialogData, dismissListener, viewBinder, callback)
		}
	}

	
	override fun onResume() {
		super.onResume()
		if  (restoreInstance) {
			// Once resumed, the restored values are already in the fields, so the stored copy is
			// dropped.
			DialogStateStore.clearState(this)
		}
	}
	
	open fun showDialog(context : Context?, tag : String? = null){
		showInActivity(context?.findFragmentActivity(), tag)
	}

	fun showInFragment(frag : Fragment, tag : String?){
		if (!frag.isFragmentAlive)
			return
		showInManager(frag.childFragmentManager, tag)
	}

	fun showInActivity(act : FragmentActivity?, tag : String?){
		if (!act.isActivityAlive)
			return
		showInManager(act!!.supportFragmentManager, tag)
	}

	fun showInManager(manager : FragmentManager, tag : String?){
		
		// Without a tag, the class's simple name plus the current millis is used, so unnamed shows
		// get distinct tags.
		val tag = if (tag.hasContent) tag!!
					else "${javaClass.simpleName}${System.currentTimeMillis()}"
		
		// Asked while the manager runs its own state change (a result reaching its observer as the
		// page starts again), no transaction can run at once: the dialog is added right after it.
		if (!isAdded && runCatching { manager.executePendingTransactions() }.isFailure) {
			manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
			return
		}
		
		// Both commits run synchronously, so isAdded is true once this returns.
		if (!isAdded) {
			manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
			manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
		} else {
			// An already added instance is only made visible again; no second copy is added.
			manager.beginTransaction().show(this).commitNowAllowingStateLoss()
		}
	}

	val hostContext: Context
		get() = mContext

	val hostActivity: FragmentActivity?
		get() = if (hasActivity) mActivity else null

	val hasActivity: Boolean
		get() {
			return ::mActivity.isInitialized
		}

    /**
     * All four values are replaced together, so any argument left out clears what was set before.
     */
    @CallSuper
	open fun setDialogListener(
		dialogData : DialogBindingCallback<*>? = null,
		dismissListener : DialogConfig? = null,
		viewBinder : ((LayoutInflater, ViewGroup, Boolean) -> Any)? = null,
		callback : DialogCallback? = null
	) {
        this.dialogData = dialogData
        this.dismissListener = dismissListener
        this.viewBinder = viewBinder
        this.callback = callback
    }

	companion object
}
