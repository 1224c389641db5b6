/*
 * Sets up an AutoLinkTextView so that URLs in the content are shown in italics and open on tap.
 * Links whose host passes isTrustedHost go through in-app Navigation, and all others go to a
 * generic ACTION_VIEW intent.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.style.StyleSpan

import com.syrovio.commonmodule.router.navigation.Navigation
import com.tencent.qcloud.tuikit.tuichat.ui.view.autolink.AutoLinkTextView
import com.tencent.qcloud.tuikit.tuichat.ui.view.autolink.MODE_URL

import java.net.URL

import app.util3.getFragmentActivity

object AutoTextLinkHelper {
    @SuppressLint("SetTextI18n")
    fun autoLinkText(textView: AutoLinkTextView, content: String) {
        textView.addAutoLinkMode(MODE_URL)
        textView.addSpan(MODE_URL, StyleSpan(Typeface.ITALIC))
        textView.onAutoLinkClick {
            val bundle = Bundle()
            var url = it.transformedText
            if (url.startsWith("www")) {
                url = "http://$url"
            }
            bundle.putString("url", url)
            val netUrl = URL(url)
            if (isTrustedHost(netUrl.host)) {
                Navigation.navigateToUrl(
                    textView.getFragmentActivity(),
                    url,
                )
            } else {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // No activity is started if the view has no fragment activity.
                textView.getFragmentActivity()?.startActivity(intent)
            }
        }
        textView.text = content
    }

    private fun isTrustedHost(host: String?): Boolean {
        val h = host?.lowercase() ?: return false
        // Case-insensitive: "APP.example" and "news.app.example" match, but "xapp.example" does
        // not, because the leading dot is required.
        return h == "app.example" || h.endsWith(".app.example")
    }
}
