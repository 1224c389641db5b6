/*
 * Builds styled consent text for display. Each method fetches its label strings by resource name
 * and appends the link words after a plain lead-in. The link words carry the given colour and a
 * span that opens a web page when tapped.
 */
package app.common;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.util2.AppInfo;

import app.web.WebUrls;

public final class ProtocolTips {


    /**
     * 用户协议
     */
    public static SpannableStringBuilder buildProtocolTips(int tipsColor) {
        String protocolTipsText = AppInfo.getStringByName("protocol_tips_agreement_label");

        SpannableStringBuilder result = new SpannableStringBuilder();
        // The user-agreement and privacy-policy labels are appended directly after each other with
        // no separator, so any spacing has to come from the string resources.
        SpannableStringBuilder span2 = new SpannableStringBuilder(AppInfo.getStringByName("protocol_tips_user_agreement"));
        SpannableStringBuilder span3 = new SpannableStringBuilder(AppInfo.getStringByName("protocol_tips_privacy_agreement"));

        // Each span runs from 0 to the label's length, so the colour, link and bold cover every
        // character. EXCLUSIVE_EXCLUSIVE keeps text appended later outside these spans.
        span2.setSpan(new ForegroundColorSpan(tipsColor), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new WebLinkSpan(WebUrls.getAgreementUrl()), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new StyleSpan(Typeface.BOLD), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        span3.setSpan(new ForegroundColorSpan(tipsColor), 0, span3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(new WebLinkSpan(WebUrls.getPrivacyPolicyUrl()), 0, span3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(new StyleSpan(Typeface.BOLD), 0, span3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        result.append(protocolTipsText).append(span2).append(span3);
        return result;
    }


    /**
     * 艺术服务通知
     */
    public static SpannableStringBuilder buildServiceNotice(int tipsColor) {
        String protocolTipsText = AppInfo.getStringByName("art_order_agree_service_notice");

        SpannableStringBuilder result = new SpannableStringBuilder();
        // Unlike the agreement labels, this link is coloured but not bolded.
        SpannableStringBuilder span2 = new SpannableStringBuilder(AppInfo.getStringByName("protocol_tips_service_notice"));

        span2.setSpan(new ForegroundColorSpan(tipsColor), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new WebLinkSpan(WebUrls.getFaqUrl()), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        result.append(protocolTipsText).append(span2);
        return result;
    }

    /**
     * Constant true, so every caller that checks it gets the tips.
     */
    public static boolean isEnabled() {
        return true;
    }

}
