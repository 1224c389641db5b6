/*
 * Draws one row of a titled list, with a status icon and connector lines above and below it. bind
 * caches the row's views and context in fields, then updateViews applies padding, texts, on/off
 * colours and the icon. It then uses the item's count provider and the row position to hide the
 * line that would reach past the first or last row.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util3.ScreenUtils;
import app.util.ClassifyUtil;

/**
 *
 * <p>带标题行</p>
 *
 */
public class TitledRowViewHandler
        implements ViewHandler<ItemViewHolder, TitledRowItem> {

    public ConstraintLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public View indicator;
    public ImageView statusIcon;
    public View startLine;
    public View endLine;
    public Context context;

    @Override
    public int getLayoutRes() {
        return R.layout.item_titled_row;
    }

    @Override
    public void bind(ItemViewHolder holder, int position, TitledRowItem item, ViewGroup p) {
        // Both the holder and its binder are checked, because every view lookup below goes through
        // the binder.
        if (holder == null || holder.getBinder() == null) {
            return;
        }
        context = holder.itemView.getContext();
        container = (ConstraintLayout) holder.getBinder().getView(R.id.titledRowContainer);
        titleView = holder.getBinder().getTextView(R.id.titledRowTitle);
        subtitleView = holder.getBinder().getTextView(R.id.titledRowSubtitle);
        indicator = holder.getBinder().getView(R.id.titledRowIndicator);
        statusIcon = holder.getBinder().getImageView(R.id.titledRowStatusIcon);
        startLine = holder.getBinder().getView(R.id.titledRowStartLine);
        endLine = holder.getBinder().getView(R.id.titledRowEndLine);
        updateViews(position, item);
    }

    public final void updateViews(int position, TitledRowItem item) {
        //设置item
        if (item == null) {
            return;
        }
        int padding = item.getPadding();
        // INVISIBLE, unlike GONE, keeps the indicator's space in the layout when padding is 0.
        indicator.setVisibility(padding == 0 ? View.INVISIBLE : View.VISIBLE);
        titleView.setPadding(0, padding, 0, padding);
        subtitleView.setPadding(0, padding, 0, padding);
        boolean isVisible = item.isVisible();
        titleView.setText(item.getTitle());
        titleView.setTextColor(isVisible ? resolveColor(context, R.color.textPrimary)
                : resolveColor(context, R.color.textSecondary));
        // Example: subtitle "Fee" shows "(Fee)", while a null or empty subtitle shows nothing,
        // without the parentheses.
        subtitleView.setText(ClassifyUtil.isEmpty(item.getSubtitle()) ? "" : ("(" + item.getSubtitle() + ")"));
        subtitleView.setTextColor(isVisible ? resolveColor(context, R.color.textPrimary)
                : resolveColor(context, R.color.textSecondary));
        // The cast requires statusIcon's parent to be a RelativeLayout. When there are no params
        // yet, a 10dp box centred in the parent is created.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusIcon.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F));
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
        int iconId = isVisible ? R.drawable.status_on : R.drawable.status_off;
        // The size is forced to 10dp on every bind, including when existing params were reused.
        params.width = ScreenUtils.dpToPx(10.0F);
        params.height = ScreenUtils.dpToPx(10.0F);
        statusIcon.setImageResource(iconId);
        statusIcon.setLayoutParams(params);
        TitledRowItem.ItemCountProvider provider = item.getCountProvider();
        // Without a provider the line visibility is left as the recycled view last had it.
        if (provider != null) {
            int count = provider.getCount();
            // Example with count 3: position 0 hides the start line, position 2 hides the end
            // line, and position 1 shows both. With a count of 1, both lines stay visible.
            if (count > 1 && position == 0) {//首行
                startLine.setVisibility(View.INVISIBLE);//第一个
                endLine.setVisibility(View.VISIBLE);
            } else if (count > 1 && position == count - 1) {//末行
                startLine.setVisibility(View.VISIBLE);
                endLine.setVisibility(View.INVISIBLE);//最后一个
            } else {
                startLine.setVisibility(View.VISIBLE);
                endLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resolves a colour resource through the given context's resources, as used for the on/off
     * text colours.
     */
    public final int resolveColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }
}
