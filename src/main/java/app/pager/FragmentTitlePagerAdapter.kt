/*
 * Pager adapter whose page count is set by the title list, while each page's fragment comes from a
 * factory called with its position. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page is resumed. createdFragments is filled in getItem and pruned in destroyItem, so it maps
 * positions to fragments the adapter built.
 */
package app.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import android.os.Parcelable
import app.util3.debugLog

/**
 * 按位置通过 createFragment 创建 Fragment，记录已创建的 Fragment，并在 destroyItem 时从记录中移除。
 */
class FragmentTitlePagerAdapter(
    fm: FragmentManager,
    fragmentTitle: List<CharSequence>,
    private val createFragment: (position: Int) -> Fragment,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentTitles = ArrayList<CharSequence>()

    /**
     * 记录已经创建的fragment
     */
    val createdFragments = HashMap<Int, Fragment>()

    init {
        fragmentTitles.clear()
        // The titles are copied, so the page count does not follow later changes to the caller's
        // list.
        fragmentTitles.addAll(fragmentTitle)
    }

    override fun getCount(): Int {
        return this.fragmentTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        debugLog(TAG, "getItem(), position: $position")
        val fragment = this.createFragment(position)
        // A later getItem for the same position replaces the fragment recorded here.
        this.createdFragments[position] = fragment
        return fragment
    }

    /**
     * 销毁时从记录中移除对应位置的 fragment
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // super detaches the fragment first, and only then is the position dropped from the
        // record.
        super.destroyItem(container, position, any)
        if (createdFragments.contains(position)) {
            createdFragments.remove(position)
        }
        debugLog(TAG, "destroyItem(), position: $position")
    }

    /**
     * 防止fragment的状态保存，设置为null，就不会保存。
     */
    override fun saveState(): Parcelable? {
        return null
    }

    companion object {
        private const val TAG = "MyFragmentPagerAdapter"
    }
}
