/*
 * Finds fragments from views, contexts and class names, and creates fragments by reflection.
 * findFragmentForViewInActivity fills a shared map from each fragment's root view to the fragment;
 * for a view-less DialogFragment, the dialog's decor view is the key. It walks child fragment
 * managers recursively, then climbs the target's parents until it reaches a mapped view or the
 * activity's content root. The map is cleared before and after each lookup so that it holds no
 * views between calls.
 */
package com.syrovio.basemodule.utils

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory

import app.util3.findFragmentActivity

internal fun collectFragmentViews(fragments: Collection<Fragment>?, views: MutableMap<View, Fragment>) {
    if (fragments == null) {
        return
    }
    for (fragment in fragments) {
        if (fragment.view == null) {
            // A DialogFragment without its own view is keyed by its dialog window's decor view.
            if (fragment is DialogFragment) {
                val windowView = fragment.dialog?.window?.decorView
                if (windowView != null) {
                    views[windowView] = fragment
                }
            }
            continue
        }
        // Children are collected only for fragments that have a view; a fragment without one is
        // skipped along with its children.
        views[fragment.view!!] = fragment

        // If the Fragment has child fragments, recursively collect
        collectFragmentViews(fragment.childFragmentManager.fragments, views)
    }
}

fun Context?.findFragmentByName(fragmentName: String): Fragment? {
    val fragmentManager = this.findFragmentActivity()?.supportFragmentManager
    // Only the activity's top-level fragments are checked, matched on fully qualified class name;
    // the first match wins.
    return fragmentManager?.fragments
        ?.firstOrNull { it.javaClass.name == fragmentName }
}

fun View?.findFragmentForView(): Fragment? {
    val targetFragmentActivity = this?.context?.findFragmentActivity() ?: return null
    if (this == null) {
        return null
    }
    return findFragmentForViewInActivity(this, targetFragmentActivity)
}

internal val tempViewToSupportFragment: androidx.collection.ArrayMap<View, Fragment> by lazy {
    androidx.collection.ArrayMap<View, Fragment>()
}

fun findFragmentForViewInActivity(
    target: View,
    activity: FragmentActivity
): Fragment? {
    tempViewToSupportFragment.clear()
    collectFragmentViews(
        activity.supportFragmentManager.fragments,
        tempViewToSupportFragment
    )

    val activityRoot = activity.findViewById<View>(android.R.id.content)
    var current: View = target
    var found: Fragment? = null
    // The content root itself is never looked up. The climb also stops when a parent is not a
    // View, which returns null if no mapped view was found.
    while (current != activityRoot) {
        found = tempViewToSupportFragment[current]
        if (found != null || current.parent !is View) {
            break
        }
        current = current.parent as View
    }
    tempViewToSupportFragment.clear()
    return found
}

/**
 * 根据类路径创建 Fragment
 * @param context 上下文
 * @param name Fragment 的类路径
 * @param args 需要传递的参数
 * @return 创建的 Fragment 实例，若创建失败则返回 null
 */
fun instantiateFragment(context: Context, name: String, args: Bundle?): Fragment? {
    return try {
        val clazz = FragmentFactory.loadFragmentClass(context.classLoader, name)
        // This needs a public no-argument constructor; any failure here yields null.
        val fragment = clazz.getConstructor().newInstance() as Fragment
        args?.apply {
            // The class loader is set to the fragment's so that classes stored in args can be
            // resolved when read.
            classLoader = fragment::class.java.classLoader
            fragment.arguments = this
        }
        fragment
    } catch (e: Exception) {
        e.printStackTrace().toString() + "初始化 Fragment 失败"
        null
    }
}
