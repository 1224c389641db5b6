package com.brimetor.art.base.widgets.banner;

/**
 * Page marks shown over a {@link RollPagerView}.
 */
public interface HintView {

    /**
     * Rebuilds the marks for a pager of the given length.
     */
    void initView(int length);

    void setCurrent(int current);
}
