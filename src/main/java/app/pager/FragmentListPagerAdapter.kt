/*
 * Pager adapter that serves a fixed list of fragments with optional titles and keeps no saved
 * state. The page count comes from the fragment list alone.
 */
package app.pager

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(
        fm: FragmentManager,
        fragments: List<Fragment>,
        titles: List<CharSequence>?,
        behavior: Int,
) : FragmentPagerAdapter(fm, behavior) {

    val fragments: MutableList<Fragment> = ArrayList<Fragment>()

    val titles: MutableList<CharSequence>

    /**
     * Both lists are copied, so later edits to the caller's lists do not change the pages.
     */
    init {
        this.fragments.addAll(fragments)
        this.titles = ArrayList()
        if (null != titles) {
            this.titles.addAll(titles)
        }
    }

    override fun getCount(): Int {
        return this.fragments.size
    }

    /**
     * A title is needed for every position. With null or too few titles, this index throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return this.titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    /**
     * 不保存 Fragment 状态。
     */
    override fun saveState(): Parcelable? {
        return null
    }

    fun clear() {
        this.fragments?.clear()
        this.titles?.clear()
    }
}
