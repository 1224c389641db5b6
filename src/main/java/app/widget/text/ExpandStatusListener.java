/*
 * Callback that receives a shrink flag together with the new StatusType.
 */
package app.widget.text;

import com.brimetor.art.base.widgets.expandable.StatusType;

public interface ExpandStatusListener {
    void onStatusChanged(boolean isShrink, StatusType status);
}
