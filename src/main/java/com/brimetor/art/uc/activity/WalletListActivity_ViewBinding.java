/*
 * Connects WalletListActivity's toolbar, refresh layout and list fields to the views in its
 * layout, and clears them again. The constructor looks up each view by id inside source and casts
 * it to the field's type, and a missing view makes that lookup fail.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.base.widgets.recycle.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public class WalletListActivity_ViewBinding implements Unbinder {
  public WalletListActivity target;

  public WalletListActivity_ViewBinding(WalletListActivity target, View source) {
    this.target = target;

    target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.tbv_topToolBar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
    target.mSrlSmartLayout = Utils.findRequiredViewAsType(source, R.id.srl_smartLayout, "field 'mSrlSmartLayout'", SmartRefreshLayout.class);
    target.mRlvListView = Utils.findRequiredViewAsType(source, R.id.rlv_listView, "field 'mRlvListView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbvTopToolBar = null;
    target.mSrlSmartLayout = null;
    target.mRlvListView = null;
  }
}
