package com.brimetor.art.base.enums;

/**
 * Paging direction sent to cursor-paged list requests.
 */
public enum PageNumType {
    PAGE_DOWN("1");

    public String type;

    PageNumType(String type) {
        this.type = type;
    }
}
