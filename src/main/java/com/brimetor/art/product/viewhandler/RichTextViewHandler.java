/*
 * Renders a RichTextItem into two text views and one optional view. bind looks up the views and
 * stores them in fields, then bindData applies the texts, colours, second-line weight and
 * extra-view visibility. The fields must be filled by bind before bindData runs.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;

/**
 *<p>富文本条目</p>
 *
 *
 */
public class RichTextViewHandler
        implements ViewHandler<ItemViewHolder, RichTextItem> {
    public TextView firstView;
    public TextView secondView;
    public View extraView;

    @Override
    public int getLayoutRes() {
        return R.layout.item_rich_text;
    }

    @Override
    public void bind(
            ItemViewHolder holder, int position, RichTextItem item, ViewGroup p) {
        if (holder == null) {
            return;
        }
        firstView = holder.getBinder().getTextView(R.id.richTextFirst);
        secondView = holder.getBinder().getTextView(R.id.richTextSecond);
        extraView = holder.getBinder().getView(R.id.optionalView);
        bindData(holder, position, item);
    }

    /**
     * 绑定数据
     */
    public final void bindData(ItemViewHolder holder, int position, RichTextItem result) {
        if (result == null) {
            return;
        }
        firstView.setText(result.getFirstText());
        firstView.setTextColor(result.getFirstColor());
        // Setting LinkMovementMethod makes clickable spans in the first text respond to taps.
        firstView.setMovementMethod(LinkMovementMethod.getInstance());
        secondView.setText(result.getSecondText());
        secondView.setTextColor(result.getSecondColor());
        // This is reapplied on every bind, so a recycled view drops bold when secondBold is false.
        secondView.setTypeface(Typeface.defaultFromStyle(result.isSecondBold() ? Typeface.BOLD : Typeface.NORMAL));
        // Hidden extra views use GONE, so they take no space.
        extraView.setVisibility(result.isExtraVisible() ? View.VISIBLE : View.GONE);
    }
}
