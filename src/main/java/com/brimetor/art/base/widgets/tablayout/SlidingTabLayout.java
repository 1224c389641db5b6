/*
 * setTitles inflates one tab per title into tabsContainer, the single child of this scroll view.
 * Events from the bound pager reach pageListener. onPagerScrolled moves currentTab and
 * currentOffset, keeps that tab centred and redraws the indicator. onPagerSelected sets
 * selectedTab, recolours the titles and notifies the listener. A tap runs onTabClick, then
 * selectPage, which only moves the pager, so the select is reported when the pager's own
 * page-change event comes back. A subclass binds a different pager by overriding selectPage and
 * feeding the same two methods.
 */
package com.brimetor.art.base.widgets.tablayout;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimetor.art.base.databinding.LayoutTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of tab titles bound to a pager, with an indicator line under the current tab
 * that follows the pager while it scrolls. A tap on a tab moves the pager; a tap on the current tab
 * is reported as a reselect. Every page change, by tap or swipe, is reported as a select.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Holds the tab roots in the same order as tabs, so a child index is a tab position.
     */
    public final LinearLayout tabsContainer;
    public final List<LayoutTabBinding> tabs = new ArrayList<>();
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public OnTabSelectListener listener;
    /**
     * The pager's scroll position, which is the page at the left during a swipe. It can differ
     * from selectedTab until the swipe settles.
     */
    public int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab.
     */
    public float currentOffset;
    /**
     * The last page reported selected. Taps are checked against it to tell a reselect from a
     * change.
     */
    public int selectedTab;
    public boolean tabSpaceEqual;
    public int indicatorHeight;
    /**
     * 0 makes the indicator as wide as the tab; a positive value is a fixed width in pixels,
     * centred on the tab.
     */
    public int indicatorWidth;
    public int textSelectColor;
    public int textUnselectColor;
    /**
     * In pixels, and applied with COMPLEX_UNIT_PX in setTitles.
     */
    public float textSize;
    public int tabPadding;

    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onPagerScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            onPagerSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least this view's width, so weighted equal tabs fill the
        // row instead of collapsing.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the view group skips onDraw, and the indicator would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout_stl_indicatorColor, 0xFFE5B86D));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_indicatorHeight, (int) (2 * density));
        indicatorWidth = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_indicatorWidth, 0);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_stl_textSelectColor, 0xFF222222);
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_stl_textUnselectColor, 0xFF888888);
        // The default is 15 sp converted to pixels with the font scale.
        textSize = a.getDimension(R.styleable.SlidingTabLayout_stl_textSize, 15 * getResources().getDisplayMetrics().scaledDensity);
        tabPadding = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_tabPadding, (int) (12 * density));
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_stl_tabSpaceEqual, false);
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks the previous pager so it no longer moves this layout.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // The pager must be non-null. A missing adapter gives no tabs, and a null page title gives
        // an empty tab.
        viewPager.addOnPageChangeListener(pageListener);
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        setTitles(titles, viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabScrollChangeListener(View.OnScrollChangeListener listener) {
        setOnScrollChangeListener(listener);
    }

    /**
     * With equal spacing the tabs share the row's width; otherwise each is as wide as its title.
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        for (LayoutTabBinding tab : tabs) {
            // Each tab gets a fresh params object for the new mode; the row relays out on its own.
            tab.getRoot().setLayoutParams(tabLayoutParams());
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public TextView getTitleView(int position) {
        // Returns null for any position outside the current tabs.
        if (position < 0 || position >= tabs.size()) {
            return null;
        }
        return tabs.get(position).titleText;
    }

    /**
     * Rebuilds one tab per title and marks the given one current.
     */
    public final void setTitles(List<String> titles, int current) {
        // All old tabs, their listeners and their badges are dropped; badges on the new tabs start
        // hidden.
        tabsContainer.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            LayoutTabBinding tab = LayoutTabBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
            tab.titleText.setText(titles.get(i));
            tab.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.titleText.setGravity(Gravity.CENTER);
            tab.badge.setVisibility(GONE);
            tab.getRoot().setPadding(tabPadding, 0, tabPadding, 0);
            tab.getRoot().setGravity(Gravity.CENTER);
            final int position = i;
            // Each listener captures its own index, so tapping the third tab always reports 2.
            tab.getRoot().setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab.getRoot(), tabLayoutParams());
            tabs.add(tab);
        }
        // Clamps the start tab into range: 5 with three titles becomes 2, and any value with no
        // titles becomes 0. onDraw and scrollToCurrentTab then check the child count before using
        // it.
        currentTab = Math.max(0, Math.min(current, tabs.size() - 1));
        currentOffset = 0;
        updateTabSelection(currentTab);
        invalidate();
    }

    public final LinearLayout.LayoutParams tabLayoutParams() {
        // Width 0 with weight 1 splits the row equally among the tabs.
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public final void onTabClick(int position) {
        // A reselect is reported only to the listener and does not touch the pager.
        if (position == selectedTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            selectPage(position);
        }
    }

    /**
     * Moves the bound pager; its page change then selects the tab.
     */
    protected void selectPage(int position) {
        // With no pager bound a tap changes nothing, since the selection only follows page-change
        // events.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public final void onPagerScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the viewport, and positionOffset is how far the next
        // one has slid in.
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
        if (listener != null) {
            listener.onTabScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public final void onPagerSelected(int position) {
        // Colours are set before the listener runs, so it sees the tab already shown as selected.
        updateTabSelection(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public final void updateTabSelection(int position) {
        selectedTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).titleText.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
    }

    /**
     * Keeps the current tab, with the scroll offset applied, in the middle of the row.
     */
    public final void scrollToCurrentTab() {
        // Also covers the case of no tabs at all.
        if (currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // Puts the tab's scrolled-to point in the middle of the viewport. For a tab at 300 that is
        // 100 wide, an offset of 0.5 and a view 400 wide, x = 300 + 50 - 150 = 200. Negative
        // values near the start become 0, and HorizontalScrollView clamps scrollTo at the far end.
        int x = tab.getLeft() + (int) (currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0 || currentTab >= count || indicatorHeight <= 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Mid-swipe the bar blends each edge toward the next tab. From a tab spanning 0..100
        // toward one spanning 100..250 at offset 0.4, the bar spans 40..160.
        if (currentOffset > 0 && currentTab + 1 < count) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // A fixed width keeps the blended centre: the 40..160 bar at a width of 20 becomes
        // 90..110.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        // The bar sits in the bottom indicatorHeight pixels of the view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
