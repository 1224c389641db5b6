/*
 * Binds one wallet card in a recycler list and handles its clicks. bind casts the holder and item,
 * and bindView looks up the card's views and stores them, with the context, in fields.
 * bindWalletItem then fills those views from the item's WalletInfoBean and wires the listeners.
 * The action button and the whole card forward to the item's OnItemClickListener, the maintenance
 * icon opens a dialog built by showMaintainDialog and bindMaintainDialog, and the info icon opens
 * a web page. The click handlers read the context field at click time, so they use whatever
 * context the latest bindView stored.
 */
package com.brimetor.art.uc.viewhandler;

import art.i8.slhn.R;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.util3.ScreenUtils;
import app.util3.ScreenUtils;

import com.syrovio.commonmodule.ui.dialog.data.DialogData;
import com.brimetor.api.uc.bean.WalletInfoBean;
import com.brimetor.art.base.manager.WebViewManager;
import com.brimetor.art.uc.databinding.DialogWalletMaintainInfoBinding;

import app.recycler.ItemViewHolder;
import app.recycler.ViewHandler;
import app.util3.ContextKt;
import app.web.ImageUrlUtils;
import app.web.WebUrls;


import app.account.LoginChecker;
import app.common.DialogHelper;
import app.util.ClassifyUtil;
import com.syrovio.commonmodule.ui.dialog.DialogCallback;
import app.image2.ImageLoader;

public class WalletInfoViewHandler implements ViewHandler {

    /**
     * Set on every bindView; showMaintainDialog shows its dialog with it and onPayChannelInfoClick
     * casts it to Activity, so it has to be an Activity context or that click throws
     * ClassCastException.
     */
    public Context context;
    public View rootView;

    public ImageView backgroundImage;

    public ImageView maintainIcon;
    public ImageView payChannelInfoIcon;
    public TextView actionButton;

    /**
     * Ignored unless LoginChecker allows it; otherwise shows the bean's maintenance title and info
     * in a dialog.
     */
    private void onMaintainClick(WalletInfoBean walletInfoBean, View view) {
        if (!LoginChecker.isAllowed()) {

            return;
        }
        showMaintainDialog(walletInfoBean.getMaintainTitle(), walletInfoBean.getMaintainInfo());
    }

    /**
     * Does nothing when LoginChecker refuses or the url is null or empty; otherwise turns it into
     * a full address with WebUrls.buildWebUrl and opens it through WebViewManager.
     */
    private void onPayChannelInfoClick(String url, View view) {
        if (!LoginChecker.isAllowed()) {

            return;
        }

        if (TextUtils.isEmpty(url)) {

            return;
        }

        WebViewManager.getInstance().openWebPage((Activity) context, WebUrls.buildWebUrl(url), true, false);
    }

    /**
     * Null-safe forwarders from the click lambdas to the item's listener; the View argument is not
     * used.
     */
    public static void dispatchEnterWallet(WalletListItem.OnItemClickListener listener, WalletInfoBean walletInfoBean, View view) {
        if (null != listener) {
            listener.onEnterWallet(walletInfoBean);
        }
    }

    public static void dispatchItemClick(WalletListItem.OnItemClickListener listener, WalletInfoBean walletInfoBean, View view) {
        if (null != listener) {
            listener.onItemClick(walletInfoBean);
        }
    }

    public static void dismissOnCloseClick(DialogFragment dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissOnConfirmClick(DialogFragment dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Puts the title in timeText and the info in titleText; tapping either iconImage or amountText
     * dismisses the dialog.
     */
    public static void bindMaintainDialog(String title, String info, DialogWalletMaintainInfoBinding binding, DialogFragment dialog) {
        binding.timeText.setText(title);

        binding.titleText.setText(info);

        binding.iconImage.setOnClickListener(itemView -> dismissOnCloseClick(dialog, itemView));

        binding.amountText.setOnClickListener(itemView -> dismissOnConfirmClick(dialog, itemView));
    }

    @Override
    public void bind(Object o, int position, Object o2, ViewGroup viewGroup) {
        ItemViewHolder holder = (ItemViewHolder) o;
        WalletListItem item = (WalletListItem) o2;
        bindView(holder, position, item, viewGroup);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_wallet_info;
    }

    /**
     * Returns early on a null holder; the view fields have to be filled here before bindWalletItem
     * runs, because it writes to them without looking them up again.
     */
    public void bindView(ItemViewHolder holder, final int pos, WalletListItem listItem, ViewGroup parent) {
        if (holder == null) {

            return;
        }

        // 获取上下文应用资源
        context = holder.itemView.getContext();

        rootView = (View) holder.getBinder().getView(R.id.wallet_item_root);

        backgroundImage = (ImageView) holder.getBinder().getView(R.id.wallet_bg_image);

        maintainIcon = (ImageView) holder.getBinder().getView(R.id.maintain_icon);
        payChannelInfoIcon = (ImageView) holder.getBinder().getView(R.id.pay_channel_info_icon);
        actionButton = (TextView) holder.getBinder().getView(R.id.action_button);

        bindWalletItem(pos, holder, listItem);
    }

    public final void bindWalletItem(int pos, ItemViewHolder holder, WalletListItem listItem) {
        if (null == listItem) {

            return;
        }

        WalletInfoBean walletInfoBean = listItem.getWalletInfoBean();
        if (null == walletInfoBean) {

            return;
        }

        Context context = holder.itemView.getContext();

        // 钱包类型
        walletInfoBean.getPayChannel();
        // Only an open status of 3 counts as an opened wallet and labels the button "进入钱包"; every
        // other value, unknown ones included, gives "立即开通".
        int openStatus = walletInfoBean.getOpenStatus();
        boolean isInit = false;
        if (openStatus == 3) {

            isInit = true;
        }

        ClassifyUtil.nullToEmpty(walletInfoBean.getWalletName());

        WalletListItem.OnItemClickListener onItemClickListener = listItem.getOnItemClickListener();

        // 背景图
        String bgUrl = ImageUrlUtils.toImageUrl(walletInfoBean.getBackFilePic());
        ImageLoader.getInstance().load(context, bgUrl, backgroundImage);

        // Card width is the screen width minus 40dp and the height keeps a 145:328 ratio plus 2dp;
        // for a 1080px screen at 3px per dp, width is 960 and height is (int)(145 * 960 / 328 + 6)
        // = 430.
        float width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(40.0F);
        int height = (int) (145.0F * width / 328.0F + ScreenUtils.dpToPx(2.0F));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backgroundImage.getLayoutParams();
        // Creates params when the view has none so the height can still be applied; existing
        // params are reused and only their height changes.
        if (null == layoutParams) {
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        backgroundImage.setLayoutParams(layoutParams);

        boolean payChannelIconFlag = false;
        // The maintenance icon shows only when the pay channel status is exactly 1.
        if (walletInfoBean.getPayChannelStatus() == 1) {

            payChannelIconFlag = true;
        }

        maintainIcon.setVisibility(payChannelIconFlag ? View.VISIBLE : View.GONE);
        maintainIcon.setOnClickListener(itemView -> onMaintainClick(walletInfoBean, itemView));

        String payChannelInfoUrl = walletInfoBean.getPayChannelInfoUrl();
        // The info icon hides when the url is null or empty, the same test onPayChannelInfoClick
        // makes before opening it.
        payChannelInfoIcon.setVisibility(TextUtils.isEmpty(payChannelInfoUrl) ? View.GONE : View.VISIBLE);
        payChannelInfoIcon.setOnClickListener(itemView -> onPayChannelInfoClick(payChannelInfoUrl, itemView));

        // Sizes the button from the card: with the numbers above, 320 wide by 107.5 high as passed
        // to setSize.
        ContextKt.setSize(actionButton, width / 3.0F, height / 4.0F);
        actionButton.setText(isInit ? "进入钱包" : "立即开通");
        actionButton.setOnClickListener(itemView -> dispatchEnterWallet(onItemClickListener, walletInfoBean, itemView));

        holder.itemView.setOnClickListener(itemView -> dispatchItemClick(onItemClickListener, walletInfoBean, itemView));
    }

    /**
     * The DialogData keeps its defaults, both callbacks do nothing, and the dialog is shown under
     * the tag "wallet_maintain_dialog".
     */
    public final void showMaintainDialog(String title, String info) {
        DialogData data = new DialogData();

        DialogHelper.showBindingDialog(context, DialogWalletMaintainInfoBinding::inflate, data, (binding, fragmentDialog) -> {
            bindMaintainDialog(title, info, binding, fragmentDialog);
        }, new DialogCallback() {
            @Override
            public void onDismiss(boolean cancel) {
            }

            @Override
            public void onShow() {

            }
        }, "wallet_maintain_dialog");
    }
}
