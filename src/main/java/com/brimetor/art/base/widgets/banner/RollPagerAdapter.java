package com.brimetor.art.base.widgets.banner;

/**
 * Adapter of a {@link RollPagerView}. Subclasses give the number of pages either as
 * {@link #getRealCount()} or by overriding {@link #getCount()}. A data change also resets the
 * banner's hint and auto-play to the new page count.
 */
public abstract class RollPagerAdapter extends StaticPagerAdapter {

    public RollPagerView rollPagerView;

    public RollPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    public int getRealCount() {
        return 0;
    }

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (rollPagerView != null) {
            rollPagerView.onDataChanged();
        }
    }
}
