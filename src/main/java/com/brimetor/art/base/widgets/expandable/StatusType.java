package com.brimetor.art.base.widgets.expandable;

/**
 * The two display states of expandable text: expanded or contracted.
 */
public enum StatusType {
    /**
     * Status expand status type.
     */
    STATUS_EXPAND,
    /**
     * Status contract status type.
     */
    STATUS_CONTRACT;
}
