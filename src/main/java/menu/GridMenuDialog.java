/*
 * Builds and shows a full-width dialog holding a grid RecyclerView of ViewHandlerItems. Settings
 * are gathered on a Builder and read only when show runs, so each show builds a fresh list and
 * Dialog. Only the last Dialog is kept in a field for dismiss, which does nothing before the first
 * show or once that dialog has closed.
 */
package menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.recycler.MultiTypeAdapter;
import app.recycler.ViewHandlerItem;

/**
 * A menu of items laid out in a grid, shown as a dialog at the given gravity (the bottom by
 * default). Items are ViewHandlerItems, so each brings its own view and click handling.
 */
public final class GridMenuDialog {

    private final Builder builder;
    private Dialog dialog;

    private GridMenuDialog(Builder builder) {
        this.builder = builder;
    }

    public static GridMenuDialog create(Builder builder) {
        return new GridMenuDialog(builder);
    }

    public GridMenuDialog show(Activity activity) {
        // A null or finishing activity gets no dialog, but this is still returned so chained calls
        // work.
        if (activity == null || activity.isFinishing()) return this;
        if (builder.scrollView instanceof NestedScrollView) {
            ((NestedScrollView) builder.scrollView).fling(0);
        }
        RecyclerView list = new RecyclerView(activity);
        // A span count below 1, such as 0, is raised to 1 so GridLayoutManager gets a valid count.
        // With the default of 4, eight items fill two rows.
        list.setLayoutManager(new GridLayoutManager(activity, Math.max(1, builder.spanCount)));
        // The adapter gets a copy of the builder's list, so adding or removing items afterwards
        // does not change the rows on screen.
        list.setAdapter(new MultiTypeAdapter<>("GridMenuDialog", new ArrayList<>(builder.items)));
        list.setPadding(builder.horizontalMargin, builder.topPadding, builder.horizontalMargin, 0);
        list.setBackgroundColor(Color.WHITE);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(builder.listener);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves the list's white background as the only fill,
            // in place of the default dialog background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = builder.gravity;
            // Kept below the page's title bar when shown from the top.
            if (builder.titleBar != null && (builder.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                // Only the vertical gravity bits are compared, so TOP combined with a horizontal
                // gravity still counts. y is the bar's bottom edge within its own parent: a bar
                // ending 150 px down gives 150, and a bar not yet laid out gives 0.
                params.y = builder.titleBar.getBottom();
            }
            window.setAttributes(params);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Fields are package-private and read directly by show. Defaults are four columns, bottom
     * gravity, no padding or margin and no dismiss listener.
     */
    public static class Builder {
        View scrollView;
        View titleBar;
        List<ViewHandlerItem> items = new ArrayList<>();
        int spanCount = 4;
        int horizontalMargin;
        int topPadding;
        int gravity = Gravity.BOTTOM;
        DialogInterface.OnDismissListener listener;

        /** The page under the menu; a fling still running on it is stopped when the menu opens. */
        public Builder scrollView(View scrollView) {
            this.scrollView = scrollView;
            return this;
        }

        public Builder titleBar(View titleBar) {
            this.titleBar = titleBar;
            return this;
        }

        public Builder items(List<ViewHandlerItem> items) {
            // A null list becomes an empty one so show can copy it; any other list is kept by
            // reference until show copies it.
            this.items = items == null ? new ArrayList<>() : items;
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder horizontalMargin(int horizontalMargin) {
            this.horizontalMargin = horizontalMargin;
            return this;
        }

        public Builder topPadding(int topPadding) {
            this.topPadding = topPadding;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder listener(DialogInterface.OnDismissListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
