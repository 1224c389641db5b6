/*
 * Finds the activity's layout views by id, stores them in its fields, and routes clicks on the
 * one-by-one, batch and notice views to onViewClick through debouncing listeners. Each description
 * string names the field or method in the error raised when a required view is missing. unbind
 * clears the fields and detaches the listeners, and it can run only once.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.brimetor.art.base.widgets.TopTitleBarView;
import com.tencent.rtmp.ui.TXCloudVideoView;


public class OpenPelnoVelPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public OpenPelnoVelPageActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity
   * fields are cleared.
   */
  public View oneByOneView;

  public View openPelnoVelView;

  public View noticeView;

  public OpenPelnoVelPageActivity_ViewBinding(final OpenPelnoVelPageActivity target, View source) {
    this.target = target;

    View view;
    target.mVTopStatusBar = Utils.findRequiredView(source, R.id.v_top_status_bar, "field 'mVTopStatusBar'");
    target.mTbvTopToolBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTbvTopToolBar'", TopTitleBarView.class);
    target.mIvPelnoVelPic = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_pic, "field 'mIvPelnoVelPic'", ImageView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_one_by_one, "field 'mTvOpenOneByOne' and method 'onViewClick'");
    target.mTvOpenOneByOne = Utils.castView(view, R.id.tv_open_one_by_one, "field 'mTvOpenOneByOne'", TextView.class);
    oneByOneView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap is less likely to send
    // two open requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_blind_box, "field 'mTvOpenPelnoVel' and method 'onViewClick'");
    target.mTvOpenPelnoVel = Utils.castView(view, R.id.tv_open_blind_box, "field 'mTvOpenPelnoVel'", TextView.class);
    openPelnoVelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvOpenMaxNumTips = Utils.findRequiredViewAsType(source, R.id.tv_open_max_num_tips, "field 'mTvOpenMaxNumTips'", TextView.class);
    target.mFlPlayerPanel = Utils.findRequiredView(source, R.id.fl_player_panel, "field 'mFlPlayerPanel'");
    target.mVideoCloudView = Utils.findRequiredViewAsType(source, R.id.video_cloud_view, "field 'mVideoCloudView'", TXCloudVideoView.class);
    // tv_notice has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenPelnoVelPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTopStatusBar = null;
    target.mTbvTopToolBar = null;
    target.mIvPelnoVelPic = null;
    target.tvTotalNum = null;
    target.mTvOpenOneByOne = null;
    target.mTvOpenPelnoVel = null;
    target.mTvOpenMaxNumTips = null;
    target.mFlPlayerPanel = null;
    target.mVideoCloudView = null;

    oneByOneView.setOnClickListener(null);
    oneByOneView = null;
    openPelnoVelView.setOnClickListener(null);
    openPelnoVelView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
