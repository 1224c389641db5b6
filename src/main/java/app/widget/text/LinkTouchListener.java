/*
 * Fires the first ClickableSpan under the touch point of a TextView when a down on a span is
 * followed by an up on a span within 500 ms. It returns true only then, so other touches fall
 * through.
 */
package app.widget.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class LinkTouchListener implements View.OnTouchListener {
    public long lastDownTime = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll before looking up the line and character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = stext.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long curTime = System.currentTimeMillis();
                    // A down at 1000 ms and an up at 1400 ms give 400, below 500, so the span
                    // fires; an up at 1600 ms does nothing.
                    if (curTime - lastDownTime < 500) {
                        links[0].onClick(widget);
                        return true;
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    lastDownTime = System.currentTimeMillis();
                }
            }

        }
        return false;
    }
}
