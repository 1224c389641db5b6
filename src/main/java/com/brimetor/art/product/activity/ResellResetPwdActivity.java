/*
 * Screen, reachable through the router path on the class, that shows a title bar and a
 * confirm-reset button from activity_resell_reset_pwd. Its only wiring sends the title bar's left
 * click to finish the activity. The presenter is a plain ActivityPresenter, and the activity acts
 * as its own view interface.
 */
package com.brimetor.art.product.activity;

import art.i8.slhn.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brimetor.art.base.widgets.TopTitleBarView;

import app.pelnovel.resell.ActivityPresenter;

import mvp.BaseMvpActivity;


@Route(path = "/module_product/activity/resellResetPwdActivity")
public class ResellResetPwdActivity extends BaseMvpActivity<ActivityPresenter, ActivityPresenter.ActivityView> implements ActivityPresenter.ActivityView {


    @BindView(R.id.tbvTopToolBar)
    @SuppressLint("NonConstantResourceId")
    public TopTitleBarView mTbvTopToolBar;

    @BindView(R.id.btnConfirmReset)
    public Button mBtnConfirmReset;


    /**
     * The clicked view is ignored; any left click on the title bar simply closes this screen.
     */
    private void onBackClick(View view) {
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resell_reset_pwd;
    }

    @Override
    public void bindListeners() {
        this.mTbvTopToolBar.setLeftClick(view -> onBackClick(view));
    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }

    @Override
    public ActivityPresenter.ActivityView getMvpView() {
        // Returning this makes the activity the view its presenter reports to.
        return this;
    }
}
