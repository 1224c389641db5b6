/*
 * Adds click and drawing behaviour to a clickable URL span. A click goes to a LinkClickListener
 * when one is set. Otherwise the URL is opened in an in-app web activity through an
 * ArouterNavigator route. The span draws in a chosen color with no underline.
 */
package com.brimetor.art.base.widgets.expandable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import router.ArouterNavigator;

public class TextLinkSpan extends URLSpan {
    public int linkColor = 0;

    public LinkClickListener listener;

    public TextLinkSpan(String url) {
        super(url);
    }

    public void openUrl(View widget, String url) {
        if (TextUtils.isEmpty(url) || widget == null) {
            return;
        }
        String newUrl = (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) ? url :
            "http://" + url;
        Context context = widget.getContext();
        Bundle bundle = new Bundle();
        bundle.putString("url", newUrl);
        ArouterNavigator.navigate(context,
            "/module_x5_web/activity/commonWebActivity", bundle);
    }

    public void setLinkColor(int color) {
        this.linkColor = color;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(getURL());
            return;
        }
        try {
            openUrl(widget, getURL());
        } catch (Exception e) {
            e.printStackTrace();
            super.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (ds != null) {
            // A linkColor of 0 means unset and uses the paint's own link color, so fully
            // transparent 0 cannot be chosen.
            ds.setColor(0 == linkColor ? ds.linkColor : linkColor);
            ds.setUnderlineText(false);//超链接去掉下划线
        }
    }

    public interface LinkClickListener {
        void onLinkClick(String linkUrl);
    }
}
