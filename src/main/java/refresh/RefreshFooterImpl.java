/*
 * Builds a text-only load-more footer for SmartRefreshLayout. The constructor adds one centred
 * TextView, and the layout's callbacks swap its string resource. setNoMoreData sets a flag that
 * freezes the text on the nothing-more message, so onStateChanged and onFinish leave the text
 * alone. Clearing the flag restores the pulling prompt.
 */
package refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import art.i8.slhn.R;

/**
 * The app-wide load-more footer: one line of text that follows the loading state, and says so
 * when the list has no more data.
 */
public class RefreshFooterImpl extends SimpleComponent implements RefreshFooter {

    private final TextView titleView;
    /**
     * False from construction and changed only by setNoMoreData.
     */
    private boolean noMoreData;

    public RefreshFooterImpl(Context context) {
        super(context, null, 0);
        // Translate makes the footer move with the list content as it is dragged.
        mSpinnerStyle = SpinnerStyle.Translate;
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setTextColor(Color.GRAY);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(R.string.refresh_footer_pulling);
        // Converts 14dp of vertical padding to pixels; at density 2.0 that is 28 px, and the int
        // cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        titleView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }
        // States not listed here, such as the header's refresh states, keep the current text.
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleView.setText(R.string.refresh_footer_pulling);
                break;
            case ReleaseToLoad:
                titleView.setText(R.string.refresh_footer_release);
                break;
            case Loading:
            case LoadReleased:
                titleView.setText(R.string.refresh_footer_loading);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            titleView.setText(success ? R.string.refresh_footer_finish : R.string.refresh_footer_failed);
        }
        // Milliseconds the layout shows the finish or failure text before closing the footer.
        return 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        titleView.setText(noMoreData ? R.string.refresh_footer_nothing : R.string.refresh_footer_pulling);
        // Reports to the layout that the footer took the no-more-data flag.
        return true;
    }
}
