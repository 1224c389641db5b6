/*
 * Turns the inflated bottom bar of the work detail page into one view and exposes setters that
 * pass visibility, click listeners, button text, enabled state and amount text to its children.
 * initView fills the public child fields, so it must run before any setter; the constructor
 * guarantees this.
 */
package com.brimetor.art.product.widgets;

import art.i8.slhn.R;
import app.common.FontLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * 作品详情 底部栏
 */
@Deprecated
public class ProductOprateBottomPanel extends FrameLayout {

    public LinearLayout shareLayout;

    public LinearLayout amountLayout;

    public TextView amountView;
    public TextView yenSymbolView;
    public TextView mySalePriceView;

    public Button operateButton;

    /**
     * The only constructor takes an AttributeSet, and by the time it returns every public child
     * field is assigned.
     */
    public ProductOprateBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout's children to the panel, and inflate then
        // returns the panel itself, so the lookups below search inside it.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.product_oprate_bottom_panel, this);
        shareLayout = (LinearLayout) layoutView.findViewById(R.id.share_layout);
        amountLayout = (LinearLayout) layoutView.findViewById(R.id.amount_layout);
        amountView = (TextView) layoutView.findViewById(R.id.amount_text);
        amountView.setTypeface(FontLoader.getBoldScFont());
        yenSymbolView = (TextView) layoutView.findViewById(R.id.yen_symbol_text);
        // The yen sign is set in code, replacing any text the layout gives this view.
        yenSymbolView.setText("\u00A5");
        yenSymbolView.setTypeface(FontLoader.getBoldScFont());
        mySalePriceView = (TextView) layoutView.findViewById(R.id.my_sale_price_text);
        operateButton = (Button) layoutView.findViewById(R.id.operate_button);
        operateButton.setTypeface(FontLoader.getBlackFont());
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE; hiding the share layout also hides its
     * click target.
     */
    public void setShareMenuVisibility(int visibility) {
        shareLayout.setVisibility(visibility);
    }

    public void setAmountVisibility(int visibility) {
        amountLayout.setVisibility(visibility);
    }

    public void setMySalePriceVisibility(int visibility) {
        mySalePriceView.setVisibility(visibility);
    }

    public void setShareClickListener(OnClickListener clickListener) {
        shareLayout.setOnClickListener(clickListener);
    }

    public void setOperateClickListener(OnClickListener clickListener) {
        operateButton.setOnClickListener(clickListener);
    }

    public void setOperateText(CharSequence text) {
        operateButton.setText(text);
    }

    public void setOperateEnable(boolean enable) {
        operateButton.setEnabled(enable);
    }

    /**
     * Only the number view changes; the yen sign next to it keeps its own text.
     */
    public void setAmount(CharSequence amount) {
        amountView.setText(amount);
    }
}
