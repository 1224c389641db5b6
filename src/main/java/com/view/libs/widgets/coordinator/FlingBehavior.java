/*
 * Lets flings started by the app bar's header behavior be cut short. A touch-down that reaches the
 * interception hook aborts the scroller, which is held in a superclass field found by reflection.
 * A non-touch nested pre-scroll that arrives while the offset is zero ends the target's nested
 * scroll before the superclass handles it.
 */
package com.view.libs.widgets.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public class FlingBehavior extends AppBarLayout.Behavior {

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Aborting on the down event stops a running fling before the superclass decides
            // whether to intercept, so the new gesture starts from where the bar is now.
            stopFling();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public void stopFling() { // interrupts flinging
        try {
            Field f = getScrollerField();
            f.setAccessible(true);
            // A null or non-OverScroller value fails the instanceof check and nothing is aborted;
            // any reflection exception is caught and only printed.
            Object val = f.get(this);
            if (val instanceof OverScroller) {
                ((OverScroller) val).abortAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // type 1: non-touch (fling) scroll
        if (type == 1 && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    // the scroller field is named differently across library versions
    public final Field getScrollerField() throws Exception {
        try {
            // Looks three superclass steps above the runtime class first, and on failure two steps
            // above for the other field name.
            Class cls = getClass().getSuperclass().getSuperclass().getSuperclass();
            return cls.getDeclaredField("scroller");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        }
    }
}
