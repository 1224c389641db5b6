/*
 * Binds one burn-material entry for a synthesis screen into the synthesis_burn_art_item layout.
 * bindView looks up three views into fields and then calls bindItem. bindItem picks the name and
 * detail text according to the item's burn type, using buildDetail for goods. Results are kept in
 * nameValue and detailValue before being shown.
 */
package com.brimetor.art.product.viewhandler;

import art.i8.slhn.R;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimetor.api.product.beans.SynthesisBurnArcInfoBean;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util.ClassifyUtil;

public class BurnArtViewHandler implements ViewHandler {

    public TextView nameText;
    public TextView detailText;
    public View dividerView;

    /**
     * Both start empty; bindItem overwrites them on each bind, with empty text when the item has no bean.
     */
    public CharSequence nameValue = "";
    public CharSequence detailValue = "";


    @Override
    public int getLayoutRes() {
        return R.layout.synthesis_burn_art_item;
    }

    @Override
    public void bind(Object item, int position, Object data, ViewGroup parent) {
        bindView((ItemViewHolder) item, position, (SynthesisBurnArtListItem) data, parent);
    }


    /**
     * A null item returns early, so the divider and texts stay as last bound.
     */
    public final void bindItem(ItemViewHolder holder, int position, SynthesisBurnArtListItem item) {
        if (item == null){
            return;
        }
        Context context = holder.itemView.getContext();

        // Every third position hides its divider with INVISIBLE, which keeps its space. For
        // example, positions 2, 5 and 8 hide it, while 0, 1, 3 and 4 show it.
        if (position % 3 == 2) {
            dividerView.setVisibility(View.INVISIBLE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        SynthesisBurnArcInfoBean bean = item.getBean();
        if (bean != null) {
            // DIAMOND items show the point name and "*" followed by the point count, so a count of
            // 30 reads "*30". Every other burn type, including NONE, shows the goods name and the
            // "# n/total" detail.
            if (item.getBurnType() == SynthesisBurnArtListItem.BurnTypeEnum.DIAMOND) {
                nameValue = bean.getPointName();
                detailValue = "*" + bean.getPointNum();
            } else {
                nameValue = bean.getGoodsName();
                detailValue = buildDetail(context, String.valueOf(bean.getGoodsNum()), String.valueOf(bean.getTotalNum()));
            }

        } else {
            nameValue = "";
            detailValue = "";
        }


        nameText.setText(ClassifyUtil.nullToEmpty(nameValue));
        detailText.setText(detailValue);
    }

    /**
     * Builds "# " + value1, then appends "/" + value2 in totalNumColor only when value2 is
     * non-empty. A null value1 prints as empty. For example, value1 "12" and value2 "500" give "#
     * 12/500", with "/500" coloured.
     */
    public CharSequence buildDetail(Context context, String value1, String value2) {
        value1 = ClassifyUtil.nullToEmpty(value1);
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        String slashValue2 = "/" + value2;
        SpannableStringBuilder spanValue2 = new SpannableStringBuilder(slashValue2);
        spanValue2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.totalNumColor)), 0, slashValue2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append("# ").append(value1);
        if (!ClassifyUtil.isEmpty(value2)) {
            builder.append(spanValue2);
        }
        return builder;
    }

    /**
     * A null holder returns before the lookups, so bindItem never runs with stale fields from a
     * different row.
     */
    public void bindView(ItemViewHolder holder, int position, SynthesisBurnArtListItem item, ViewGroup parent) {
        if (holder == null){
            return;
        }
        nameText = holder.getBinder().findView(R.id.goodsNameText);
        detailText = holder.getBinder().findView(R.id.burnDetailText);
        dividerView = holder.getBinder().findView(R.id.dividerView);

        bindItem(holder, position, item);
    }


}
