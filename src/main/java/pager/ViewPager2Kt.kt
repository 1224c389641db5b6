package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * One page per title, each made by [fragProvider] for its position and owned by [lifecycleOwner];
 * [limitCount] pages are kept on each side of the shown one (the default keeps ViewPager2's).
 */
fun ViewPager2.setup(
    strList: List<String>,
    lifecycleOwner: Fragment,
    limitCount: Int = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT,
    fragProvider: (Int) -> Fragment
) {
    offscreenPageLimit = if (limitCount > 0 || limitCount == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) limitCount else 1
    adapter = object : FragmentStateAdapter(lifecycleOwner) {
        override fun getItemCount(): Int = strList.size

        override fun createFragment(position: Int): Fragment = fragProvider(position)
    }
}

/**
 * The page fragment at [position] of a pager set up by [setup] in the fragment that owns
 * [fragmentManager] (FragmentStateAdapter tags its pages "f" + position), or null.
 */
fun findFragment(fragmentManager: FragmentManager, position: Int): Fragment? =
    fragmentManager.findFragmentByTag("f$position")
