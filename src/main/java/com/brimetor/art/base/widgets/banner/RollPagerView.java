/*
 * Wraps a BannerViewPager, a hint view pinned to the bottom and a playTask that posts itself
 * again. Page selections go to the hint view and then to the optional listener; setAdapter and
 * onDataChanged rebuild the hint and restart the timer. Only startPlay schedules playTask, and it
 * first removes any pending run, so at most one run waits at a time. A touch, attaching and
 * detaching cancel or restart that timer.
 */
package com.brimetor.art.base.widgets.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner: a pager of pages from its adapter, page marks along the bottom (the hint view) and,
 * when auto-play is on, a move to the next page every few seconds. Auto-play pauses while a
 * finger is down and wraps from the last page back to the first.
 */
public class RollPagerView extends FrameLayout {

    /**
     * Milliseconds between automatic moves, and also the wait after a finger lifts before the next
     * move.
     */
    public static final long PLAY_DELAY = 3000;

    public BannerViewPager viewPager;
    public View hintView;
    public boolean autoPlay = true;
    public ViewPager.OnPageChangeListener bannerChangedListener;

    /**
     * Each run moves one page and then calls startPlay, so the loop goes on until auto-play is
     * off, the count falls to 1 or the view detaches. With count 3 at item 2, next is 3, so the
     * pager jumps to 0 without animation.
     */
    public final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A single internal listener feeds both the hint and bannerChangedListener. Calling
        // setOnBannerChangedListener therefore swaps only the forwarded target and adds no
        // listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bannerChangedListener != null) {
                    bannerChangedListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (hintView instanceof HintView) {
                    ((HintView) hintView).setCurrent(position);
                }
                if (bannerChangedListener != null) {
                    bannerChangedListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (bannerChangedListener != null) {
                    bannerChangedListener.onPageScrollStateChanged(state);
                }
            }
        });
        setHintView(new DotIndicator(context));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // A new adapter can change the page count, so the marks and the timer must follow it.
        onDataChanged();
    }

    /**
     * Null removes the page marks. The hint view must be a View implementing {@link HintView}.
     */
    public void setHintView(HintView hint) {
        // The old hint is removed first, so the banner never holds two hint children.
        if (hintView != null) {
            removeView(hintView);
            hintView = null;
        }
        // A HintView that is not a View, like null, leaves the banner with no hint at all.
        if (hint instanceof View) {
            hintView = (View) hint;
            int margin = (int) (8 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.bottomMargin = margin;
            addView(hintView, params);
            // The marks are built at once, so a hint set after setAdapter still matches the
            // current page count.
            initHint();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // startPlay removes the pending run when auto-play is off and schedules a new one when it
        // is on.
        startPlay();
    }

    public void setOnBannerChangedListener(ViewPager.OnPageChangeListener listener) {
        bannerChangedListener = listener;
    }

    /**
     * Whether a swipe moves the pages.
     */
    public void setCanSwap(boolean canSwap) {
        viewPager.canSwap = canSwap;
    }

    /**
     * Called when the adapter's data changes: the marks follow the new count and auto-play starts
     * over.
     */
    public void onDataChanged() {
        initHint();
        startPlay();
    }

    public final void initHint() {
        if (hintView instanceof HintView) {
            PagerAdapter adapter = viewPager.getAdapter();
            // The count comes from the adapter as it is now. initView focuses page 0, then
            // setCurrent moves the focus to the pager's real item.
            int count = adapter == null ? 0 : adapter.getCount();
            ((HintView) hintView).initView(count);
            ((HintView) hintView).setCurrent(viewPager.getCurrentItem());
            // A single page needs no marks.
            hintView.setVisibility(count > 1 ? VISIBLE : GONE);
        }
    }

    public final void startPlay() {
        // Cancelling first means repeated calls, from a lifted finger, a data change or attaching,
        // cannot stack runs and make the pages move faster.
        removeCallbacks(playTask);
        PagerAdapter adapter = viewPager.getAdapter();
        // While detached nothing is posted; onAttachedToWindow calls this again later.
        if (autoPlay && adapter != null && adapter.getCount() > 1 && isAttachedToWindow()) {
            postDelayed(playTask, PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down pauses play. Lifting or cancelling restarts the full delay, so the
            // page does not move right after a swipe.
            removeCallbacks(playTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending run is removed so playTask stops moving the pager once the view is off the
        // window.
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    /**
     * The banner's pager; swiping can be turned off.
     */
    public static class BannerViewPager extends ViewPager {

        public boolean canSwap = true;

        public BannerViewPager(Context context) {
            super(context);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // With canSwap false the pager consumes no touch and never intercepts one, so drags do
            // not turn pages while children still get their own events.
            return canSwap && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canSwap && super.onInterceptTouchEvent(ev);
        }
    }
}
