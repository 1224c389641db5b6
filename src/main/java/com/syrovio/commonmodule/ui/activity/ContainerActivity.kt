/*
 * Hosts one fragment page per launch, chosen by the class name in the "page_frag_name" extra. The
 * companion builds the launching intent, either for a plain start or for a start whose result goes
 * to a callback through launchContract. With a single-top flag, an open activity already hosting
 * that page is finished first. If one was found, the intent is marked so that the page replaces
 * what the container holds. Both onCreate and onNewIntent go through loadFragmentFromIntent, which
 * adds the page unless it is already present and no replace was asked for.
 */
package com.syrovio.commonmodule.ui.activity

import art.i8.slhn.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import app.activity.BackHandlingActivity
import app.navigation.launchContract
import app.router.ActivityStack
import app.util3.findFragmentActivity
import app.util3.hasContent
import com.syrovio.basemodule.utils.instantiateFragment

class ContainerActivity : BackHandlingActivity() {
    
    companion object {
        
        /**
         * A null flag set counts as not single-top; for example, FLAG_ACTIVITY_SINGLE_TOP combined
         * with other flags still returns true.
         */
        fun hasSingleTopFlag(taskFlags : Int?) : Boolean {
            return (taskFlags != null && (taskFlags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0))
        }
        
        // Finds an open activity already hosting the fragment and removes it from the stack
        fun clearTargetTopActivity(fragFullName : String?) : Boolean {
            if (fragFullName.isNullOrEmpty())
                return false
            // When several activities host the fragment, each later match overwrites this, so only
            // the last one visited is finished.
            var targetActivity : Activity? = null
            ActivityStack
                .forEachActivity {
                    if (it is FragmentActivity) {
                        if (it.supportFragmentManager
                                .fragments
                                .any { fragment -> TextUtils.equals(fragFullName, fragment.javaClass.name) })
                            targetActivity = it
                    }
                }
            targetActivity?.also { it.finish() } ?: return false
            return true
        }
		
		fun startFragmentActivity(
			context: Context,
			fragmentName: String,
			taskFlags: Int? = null,
			args: Bundle? = null
		) {
			val intent = Intent(context, ContainerActivity::class.java).apply {
				if (taskFlags.hasContent) flags = taskFlags!!
				// The extra is set only when a host was actually finished, so a single-top launch
				// with no existing host adds the page normally.
				if (hasSingleTopFlag(taskFlags) && clearTargetTopActivity(fragmentName)) {
					putExtra("page_frag_single_top", true)
				}
				putExtra("page_frag_name", fragmentName)
				if (args != null) putExtras(args)
			}
			context.startActivity(intent)
		}
		
		fun startFragmentForResult(
			context: Context,
			fragmentName: String,
			taskFlags: Int?,
			args: Bundle?,
			activityResultCallback: ActivityResultCallback<ActivityResult>?
		) {
			// If the context leads to no FragmentActivity, nothing is launched.
			context.findFragmentActivity()?.also {
				val intent = Intent(it, ContainerActivity::class.java).apply {
					if (taskFlags.hasContent) flags = taskFlags!!
					putExtra("page_frag_name", fragmentName)
					if (args != null) putExtras(args)
				}
				it.launchContract(intent, activityResultCallback)
			}
		}
		
    }
    
	
	fun loadFragmentFromIntent() {
		
		val fragmentName : String? = intent?.getStringExtra("page_frag_name")
		val singleTop = intent?.getBooleanExtra("page_frag_single_top", false) ?: false
		
		if (fragmentName.hasContent) {
			
			// Compares by full class name, so any instance of the same fragment class counts as
			// present.
			fun hasFragment(): Boolean {
				supportFragmentManager
					.fragments.takeIf { it.isNotEmpty() }
					?.forEach {
						if (TextUtils.equals(fragmentName, it.javaClass.name)) {
							return true
						}
					}
				return false
			}
			
			fun addFragment(): Boolean {
				
				val bundle = intent.extras
				// The whole extras bundle is passed, including the page name and the single-top
				// marker.
				val fragment = instantiateFragment(this, fragmentName!!, bundle)
				
				if (fragment != null) {
					// Replace drops whatever the container holds so that only the new page shows;
					// otherwise the page is stacked on top. The commit is immediate, so a later
					// hasFragment check sees it.
					if (singleTop) {
						supportFragmentManager
							.beginTransaction()
							.replace(R.id.fragmentContainer, fragment)
							.commitNowAllowingStateLoss()
					} else {
						supportFragmentManager
							.beginTransaction()
							.add(R.id.fragmentContainer, fragment)
							.commitNowAllowingStateLoss()
					}
					return true
				}
				
				return false
			}
			
			// Here && binds before ||, so the page is added unless it already exists with no
			// single-top request; a single-top request always adds or replaces.
			val loadedOrAdded = hasFragment() && !singleTop
            || addFragment()
			
		}
	}
	
	
	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_container)
		loadFragmentFromIntent()
	}
	
	
	override fun onNewIntent(intent : Intent) {
		super.onNewIntent(intent)
		// The intent must be set first, or loadFragmentFromIntent would read the extras of the
		// intent that created the activity.
		setIntent(intent)
		loadFragmentFromIntent()
	}
		
}
