/*
 * Binds the same tab row to a ViewPager2, which has no page titles, so setup takes the titles as a
 * list. It registers pageCallback, which forwards scrolls and selects to the parent's
 * onPagerScrolled and onPagerSelected. A tab tap arrives through the overridden selectPage.
 */
package com.brimetor.art.base.widgets.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * {@link SlidingTabLayout} for a ViewPager2, whose titles are given with it.
 */
public class SlidingTabLayout2 extends SlidingTabLayout {

    /**
     * Set by setup; while it is null, taps fall back to the parent's ViewPager binding.
     */
    public ViewPager2 viewPager2;
    public boolean snapOnTabClick;

    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onPagerScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            onPagerSelected(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(ViewPager2 viewPager2, List<String> titles) {
        if (this.viewPager2 != null) {
            // Unregisters from the previous pager so only the new one drives the tabs.
            this.viewPager2.unregisterOnPageChangeCallback(pageCallback);
        }
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(pageCallback);
        // The pager's current item becomes the first selected tab, and it is clamped like any
        // other start tab.
        setTitles(titles, viewPager2.getCurrentItem());
    }

    public void bindViewPager(ViewPager2 viewPager2, List<String> titles) {
        setup(viewPager2, titles);
    }

    /**
     * When set, a tapped tab's page shows at once instead of scrolling there.
     */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    @Override
    protected void selectPage(int position) {
        if (viewPager2 != null) {
            // With snapOnTabClick set, smoothScroll is false and the page jumps straight to
            // position. The pager's callback then selects the tab as usual.
            viewPager2.setCurrentItem(position, !snapOnTabClick);
        } else {
            super.selectPage(position);
        }
    }
}
