/*
 * Wraps one WalletInfoBean and the listener for its clicks as a list item; getViewHandlerName
 * names WalletInfoViewHandler, whose bindWalletItem reads both values back. Either may be null:
 * that handler skips binding when the bean is null and ignores clicks when the listener is null.
 */
package com.brimetor.art.uc.viewhandler;

import com.brimetor.api.uc.bean.WalletInfoBean;

import app.recycler.ViewHandlerItem;

import java.io.Serializable;

public class WalletListItem implements ViewHandlerItem, Serializable {

    public interface OnItemClickListener {

        /**
         * 点击进入钱包
         *
         * @param walletInfo item
         */
        void onEnterWallet(WalletInfoBean walletInfo);

        /**
         * 点击整体
         *
         * @param walletInfo item
         */
        void onItemClick(WalletInfoBean walletInfo);
    }

    private WalletInfoBean walletInfoBean;
    private WalletListItem.OnItemClickListener onItemClickListener;

    public WalletListItem(WalletInfoBean walletInfoBean, WalletListItem.OnItemClickListener onItemClickListener) {
        this.walletInfoBean = walletInfoBean;
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public String getViewHandlerName() {
        return WalletInfoViewHandler.class.getName();
    }

    public WalletInfoBean getWalletInfoBean() {
        return walletInfoBean;
    }
}
