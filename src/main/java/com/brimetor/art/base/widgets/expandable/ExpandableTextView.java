/*
 * Keeps the parsed text in content, as the text plus the link ranges found by Patterns.WEB_URL,
 * and render rebuilds what is shown whenever content, status or width changes. render measures the
 * fully spanned text with a StaticLayout built from this view's paint and spacing. If the text
 * fits in collapsedLines it is shown without a mark; otherwise the collapse mark is appended, or
 * the text is cut to fit with an ellipsis and the expand mark. Each mark is a ClickableSpan that
 * calls toggle, which flips status, renders again and tells the listener.
 */
package com.brimetor.art.base.widgets.expandable;

import art.i8.slhn.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.text.ExpandStatusHolder;
import app.widget.text.ExpandStatusListener;
import app.widget.text.LinkTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Text that shows its first lines with an "expand" mark when it runs longer, and all of it with a
 * "collapse" mark once expanded. Web addresses in the text become tappable links.
 */
public class ExpandableTextView extends AppCompatTextView implements ExpandStatusHolder {

    public int collapsedLines;
    public int linkColor;
    public String expandString = "展开";
    public String contractString = "收起";
    public StatusType status = StatusType.STATUS_CONTRACT;
    public ExpandStatusListener statusListener;
    public ExpandableText content;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // The collapsed height defaults to 3 lines when the layout sets none.
        collapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_collapsedLines, 3);
        linkColor = a.getColor(R.styleable.ExpandableTextView_etv_linkColor, 0xFF3F7BD9);
        a.recycle();
        setOnTouchListener(new LinkTouchListener());
        CharSequence initial = getText();
        // Text given in the layout goes through setContent so it also gets links and the cut.
        if (initial != null && initial.length() > 0) {
            setContent(initial.toString());
        }
    }

    public void setContent(String text) {
        content = parse(text == null ? "" : text);
        // New content always starts collapsed, whatever the previous status was.
        status = StatusType.STATUS_CONTRACT;
        render();
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
        render();
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change can move the line breaks. The render is posted, so setText runs
        // after the callback that reported the new size.
        if (w != oldw) {
            // The cut depends on the width, so it is made again once the width is known.
            post(this::render);
        }
    }

    public final ExpandableText parse(String text) {
        ExpandableText result = new ExpandableText();
        result.setText(text);
        List<ExpandableText.LinkRange> links = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            links.add(new ExpandableText.LinkRange(matcher.start(), matcher.end(), url, url, LinkType.LINK_TYPE));
        }
        result.setLinks(links);
        return result;
    }

    public final SpannableStringBuilder fullText() {
        // The builder is made fresh from content on each render, so marks appended earlier never
        // pile up.
        SpannableStringBuilder builder = new SpannableStringBuilder(content.getText());
        for (ExpandableText.LinkRange link : content.getLinks()) {
            TextLinkSpan span = new TextLinkSpan(link.getTarget());
            span.setLinkColor(linkColor);
            builder.setSpan(span, link.getStart(), link.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public final void render() {
        if (content == null) {
            return;
        }
        SpannableStringBuilder full = fullText();
        // This is the room for text inside the compound padding. Before the first layout it is 0
        // or less, so the text is shown uncut until onSizeChanged renders again.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            setText(full);
            return;
        }
        // Text that fits is shown whole with no mark, whether the status is expanded or collapsed.
        if (measure(full, width).getLineCount() <= collapsedLines) {
            setText(full);
            return;
        }
        if (status == StatusType.STATUS_EXPAND) {
            full.append(' ');
            appendToggle(full, contractString);
            setText(full);
            return;
        }
        // Cut back from the end of the last shown line until the text, the ellipsis and the
        // mark fit in the shown lines.
        int end = measure(full, width).getLineEnd(collapsedLines - 1);
        String tail = "…" + expandString;
        // One character is dropped per pass. If end reaches 0, only the ellipsis and the expand
        // mark are shown.
        while (end > 0) {
            CharSequence candidate = new SpannableStringBuilder(full.subSequence(0, end)).append(tail);
            if (measure(candidate, width).getLineCount() <= collapsedLines) {
                break;
            }
            end--;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(full.subSequence(0, end));
        shown.append('…');
        appendToggle(shown, expandString);
        setText(shown);
    }

    /**
     * Building the layout from the view's paint, spacing and padding flag lets line counts follow
     * the view's own text settings.
     */
    public final StaticLayout measure(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    public final void appendToggle(SpannableStringBuilder builder, String mark) {
        // The span covers only the mark, from the old end of the builder to the new one.
        int start = builder.length();
        builder.append(mark);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void toggle() {
        // Toggling only swaps between the two states and renders at once.
        status = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
        render();
        if (statusListener != null) {
            // The first argument is true when the text is now collapsed.
            statusListener.onStatusChanged(status == StatusType.STATUS_CONTRACT, status);
        }
    }
}
