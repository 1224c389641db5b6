package com.brimetor.art.base.widgets.tablayout;

/**
 * {@link OnTabSelectListener} with every callback optional, including the past-tense names
 * onTabSelected and onTabReselected.
 */
public interface TabSelectListener extends OnTabSelectListener {

    @Override
    default void onTabSelect(int position) {
        onTabSelected(position);
    }

    @Override
    default void onTabReselect(int position) {
        onTabReselected(position);
    }

    default void onTabSelected(int position) {
    }

    default void onTabReselected(int position) {
    }
}
