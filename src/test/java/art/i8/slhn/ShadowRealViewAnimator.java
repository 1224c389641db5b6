package art.i8.slhn;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * ViewAnimator (TextSwitcher, ViewFlipper) runs its own code here, as on a phone. Robolectric's shadow of it keeps
 * the shown child apart from the one the view reads, so a TextSwitcher wrote each new text into the child it then
 * hid, and showed the other one, empty.
 */
@Implements(ViewAnimator.class)
public class ShadowRealViewAnimator extends ShadowViewGroup {
}
