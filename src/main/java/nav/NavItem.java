package nav;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import art.i8.slhn.R;

/**
 * One entry of the main screen's bottom bar: its label and icon views, the icons for the normal
 * and selected state, and the label colours of the normal and the free-trade layout.
 */
public class NavItem {

    private final TextView textView;
    private final LottieAnimationView iconView;
    private final int normalIcon;
    private final int selectedIcon;

    public NavItem(TextView textView, LottieAnimationView iconView, int normalIcon, int selectedIcon) {
        this.textView = textView;
        this.iconView = iconView;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
    }

    public TextView getTextView() {
        return textView;
    }

    public LottieAnimationView getIconView() {
        return iconView;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getNormalColor() {
        return R.color.colorUnselected;
    }

    public int getSelectedColor() {
        return R.color.colorSelected;
    }

    public int getFreeNormalColor() {
        return R.color.color_666666;
    }

    public int getFreeSelectedColor() {
        return R.color.color_FF4F16;
    }
}
