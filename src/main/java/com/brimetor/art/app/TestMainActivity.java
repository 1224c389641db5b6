/*
 * Provides a test screen where each button runs one trial action: a deliberate crash, a grid menu
 * dialog, a brand page that needs login, or opening other test activities.
 * TestMainActivity_ViewBinding fills the @BindView fields and sends each listed button's click
 * into onClick, which switches on the view id. showGridMenu wraps a single GridMenuItem in a
 * BindingItem together with itemClickListener, so a tap in the dialog ends in onGridItemClick's
 * toast. bindListeners makes the top bar's left button close the screen.
 */
package com.brimetor.art.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import art.i8.slhn.R;

import mvp.BaseMvpActivity;

import app.ui.binding.BindingItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.commonmodule.router.navigation.Navigation;
import com.brimetor.art.app.activity.test.SecurityTestActivity;
import com.brimetor.art.app.activity.test.WebViewTestActivity;
import com.brimetor.art.base.widgets.TopTitleBarView;

import app.util3.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.LogUtils;

import menu.GridMenuDialog;

import mvp.BasePresenter;
import mvp.BaseView;

import router.ArouterNavigator;

import app.recycler.ViewHandlerItem;

import router.RouterKt;

import app.util2.ToastUtils;

import user.UserManager;

/**
 * Registers the screen with ARouter under this path, so code that opens it by path string must use
 * exactly this value.
 */
@Route(path = "/module_app/activity/testMainActivity")
public class TestMainActivity extends BaseMvpActivity {

    /**
     * These fields are assigned by TestMainActivity_ViewBinding's constructor and set back to null
     * by its unbind, so they hold views only between those two calls and cannot be private.
     */
    @BindView(R.id.btn_test_grid_menu)
    public Button mBtnTestGridMenu;
    @BindView(R.id.tbv_top_tool_bar)
    public TopTitleBarView mTbvTopToolBar;
    @BindView(R.id.nsv_scroll_view)
    public NestedScrollView mNsvScrollView;
    @BindView(R.id.rl_test_main_rootview)
    public View mRlTestMainRootView;

    /**
     * Bound to the top bar's left button in bindListeners; finishing the activity is all it does.
     */
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView getMvpView() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {
        // Needs mTbvTopToolBar to be bound already; run before binding, this line would
        // dereference a null field.
        mTbvTopToolBar.setLeftClick(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_main;
    }

    /**
     * Lint flags a switch on R.id values because resource ids are not compile-time constants in
     * library modules; the suppression keeps the switch below.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.btn_test_firebase_crash,
            R.id.btn_test_grid_menu,
            R.id.btn_test_simple_menu,
            R.id.btn_test_wx_login,
            R.id.btn_test_security,
            R.id.btn_test_share_dialog,
            R.id.btn_flutter_print,
            R.id.btn_open_brand_main,
            R.id.btn_bind_bank_account,
            R.id.btn_resell_main,
            R.id.btn_web_view,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_test_firebase_crash:
                // 测试 Test Firebase Crashlytics
                LogUtils.info("######## ---------- 【Test Firebase Crashlytics】");
                // Nothing catches this exception, so it leaves the click handler and crashes the
                // app; because the case throws, it needs no break.
                throw new RuntimeException("#### ----- Test Firebase Crash ----- ####");
            case R.id.btn_test_grid_menu:
                // 网格弹窗
                LogUtils.info("######## ---------- 【Grid菜单弹窗】");
                showGridMenu();
                break;
            case R.id.btn_test_simple_menu:
                // 菜单弹窗
                LogUtils.info("######## ---------- 【菜单弹窗】");
                break;
            case R.id.btn_test_wx_login:
                // 微信授权登录
                LogUtils.info("######## ---------- 【微信授权登录】");
                break;
            case R.id.btn_test_share_dialog:
                // 分享弹窗
                LogUtils.info("######## ---------- 【分享弹窗】");
                showShareDialog();
                break;
            case R.id.btn_flutter_print:
                LogUtils.info("######## ---------- 【Flutter页面】");
                Map<String, Object> pageParams = new HashMap<>();
                pageParams.put("albumId", 100000122);
                break;
            case R.id.btn_open_brand_main:
                LogUtils.info("######## ---------- 【品牌主页】");
                // A logged-out user is sent to the login route and the method returns, so the
                // brand page opens only when isLogin reports true.
                if (!UserManager.getInstance().isLogin()) {
                    ArouterNavigator.navigate(this, "/module_uc/activity/loginActivity");
                    return;
                }
                Navigation.instance.navigateToUrl(TestMainActivity.this, RouterKt.brandUrl(""));
                break;
            case R.id.btn_bind_bank_account:
                LogUtils.info("######## ---------- 【设置收款账户页面】");
                break;
            case R.id.btn_resell_main:
                LogUtils.info("######## ---------- 【寄售藏品页面】");
                break;
            case R.id.btn_web_view:
                startActivity(new Intent(this, WebViewTestActivity.class));
                break;
            case R.id.btn_test_security:
                startActivity(new Intent(this, SecurityTestActivity.class));
                break;
        }
    }

    public final void showShareDialog() {
    }

    public final void showGridMenu() {
        List<ViewHandlerItem> viewHandlerItemList = new ArrayList<>();
        // The item pairs a GridMenuItem with itemClickListener; that field is set by its
        // initializer when the activity is constructed, so it is already in place when a click
        // reaches this method.
        BindingItem<GridMenuItem, Object> item1 = new BindingItem<>(new GridMenuItem("测试", R.mipmap.ic_launcher), itemClickListener);
        viewHandlerItemList.add(item1);

        // The dialog receives this screen's scroll view and title bar alongside the one-item list,
        // and is shown with this activity as its host.
        GridMenuDialog.create(new GridMenuDialog.Builder()
                .scrollView(mNsvScrollView)
                .titleBar(mTbvTopToolBar)
                .items(viewHandlerItemList)
                .spanCount(6)
                .horizontalMargin(0)
                .topPadding(0)
                .gravity(80)
                .listener(null))
                .show(TestMainActivity.this);
    }

    /**
     * Static method reference matching ItemBinder's shape (position, item, text view, image view);
     * it holds no reference to an activity instance.
     */
    public BindingItem.ItemBinder<GridMenuItem> itemClickListener = TestMainActivity::onGridItemClick;

    public static void onGridItemClick(int position, GridMenuItem item, TextView textView, ImageView imageView) {
        // A null item is skipped; otherwise, for the item built in showGridMenu at position 0, the
        // toast reads 类别：测试，position：0.
        if (item != null) {
            ToastUtils.showToast("类别：" + item.getText() + "，position：" + position);
        }
    }

    /**
     * Holds display data for one grid cell, which the grid reads through BindingItem.ItemInfo's
     * getters; the fields are public and mutable, so callers can set colors, badge and margins
     * directly after construction.
     */
    public static class GridMenuItem<K> implements BindingItem.ItemInfo {

        public String title;
        public int iconRes;
        public int normalColor = Color.parseColor("#141519");
        /**
         * Both colors start equal, so selecting an item does not change its text color unless one
         * of them is reassigned.
         */
        public int selectedColor = Color.parseColor("#141519");
        public boolean selected = false;
        public int badgeCount;
        public boolean showBadge = false;
        /**
         * Computed through ScreenUtils.dpToPx once for each item, when the item is constructed.
         */
        public int textSize = ScreenUtils.dpToPx(16.0F);
        public int marginStart = 0; // 外边距
        public int marginEnd = 0;


        public GridMenuItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        @Override
        public int getTextColorNormal() {
            return normalColor;
        }

        @Override
        public int getTextColorSelected() {
            return selectedColor;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public String getText() {
            return title;
        }

        @Override
        public int getIconResId() {
            return iconRes;
        }

        public int getBadgeCount() {
            return badgeCount;
        }

        public int getMarginStart() {
            return marginStart;
        }

        @Override
        public int getTextSize() {
            return textSize;
        }

        public int getMarginEnd() {
            return marginEnd;
        }

        public boolean isShowBadge() {
            return showBadge;
        }

        /**
         * The grid draws no background of its own for this item.
         */
        @Override
        public int getBackgroundNormalResId() {
            return 0;
        }

        /**
         * Returns the same 0 as the normal background, so the selected state draws no background
         * either.
         */
        @Override
        public int getBackgroundSelectedResId() {
            return 0;
        }

        @Override
        public boolean isIconVisibleWhenSelected() {
            return false;
        }

        @Override
        public int getBackgroundType() {
            return 0;
        }
    }
}
