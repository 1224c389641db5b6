/*
 * Holds three text values (card number, card password and a link) as a serializable bean. Every
 * field starts null and is only set and read through plain accessors.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;

public class PartnerApiMsgBean implements Serializable {
    private String cardNumber;
    private String cardPwd;
    private String linkUrl;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardPwd() {
        return cardPwd;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
