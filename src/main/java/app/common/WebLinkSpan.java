/*
 * Clickable text span that opens its url in the common web activity through the router. Taps do
 * nothing unless the user is logged in.
 */
package app.common;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.LoginChecker;

import router.ArouterNavigator;

public class WebLinkSpan extends ClickableSpan {
    public String url;

    public WebLinkSpan(String urlString) {
        super();
        url = urlString;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 不设置链接颜色和下划线
    }

    @Override
    public void onClick(View widget) {
        if (!LoginChecker.isLoggedIn()) {
            return;
        }

        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns a null url into the text null instead of
        // putting a null value in the bundle.
        bundle.putString("url", "" + url);

        ArouterNavigator.navigate(
                widget.getContext().getApplicationContext(),
                "/module_x5_web/activity/commonWebActivity",
                bundle
        );
    }

}
