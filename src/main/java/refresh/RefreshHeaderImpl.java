/*
 * Builds a text-only pull-to-refresh header for SmartRefreshLayout, like the load-more footer but
 * with 16dp padding and no frozen state. The constructor adds one centred TextView. onStateChanged
 * swaps its string as the user pulls, crosses the release point and starts a refresh. onFinish
 * shows success or failure for the delay it returns.
 */
package refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import art.i8.slhn.R;

/**
 * The app-wide pull-to-refresh header: one line of text that follows the refresh state.
 */
public class RefreshHeaderImpl extends SimpleComponent implements RefreshHeader {

    private final TextView titleView;

    public RefreshHeaderImpl(Context context) {
        super(context, null, 0);
        // Translate keeps the header moving with the content while it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setTextColor(Color.GRAY);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(R.string.refresh_header_pulling);
        // Converts 16dp to pixels; at density 3.0 this gives 48 px above and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        titleView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Load-more states fall to default, so the header text stays as it is while the footer
        // loads.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(R.string.refresh_header_pulling);
                break;
            case ReleaseToRefresh:
                titleView.setText(R.string.refresh_header_release);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(R.string.refresh_header_refreshing);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        titleView.setText(success ? R.string.refresh_header_finish : R.string.refresh_header_failed);
        // Delay in milliseconds before the layout closes the header after showing the result.
        return 300;
    }
}
