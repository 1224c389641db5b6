/*
 * Contract for storing and reading a component's current StatusType.
 */
package app.widget.text;

import com.brimetor.art.base.widgets.expandable.StatusType;

public interface ExpandStatusHolder {
    void setStatus(StatusType status);

    StatusType getStatus();
}
