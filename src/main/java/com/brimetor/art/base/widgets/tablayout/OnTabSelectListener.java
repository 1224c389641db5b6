package com.brimetor.art.base.widgets.tablayout;

/**
 * Tab events of a {@link SlidingTabLayout}. The scroll callback goes by three names; a listener
 * overrides whichever one it uses.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);

    default void onTabScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onTabScroll(position, positionOffset, positionOffsetPixels);
    }

    default void onTabScroll(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
