package mvp;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import event.EventMessage;
import app.util.ViewBinder;

/**
 * Base of the MVP screens. onCreate sets the content (createContentView, else getLayoutId),
 * binds the ButterKnife fields, runs initBaseView, attaches the presenter to getMvpView, registers
 * for EventBus messages and then runs initView, bindListeners and initData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<V>, V extends BaseView> extends ViewHost {

    private P presenter;
    /** Finds the page's views by id, for pages that look them up instead of binding them. */
    protected ViewBinder viewFinder;
    private Unbinder unbinder;

    public P createPresenter() {
        return null;
    }

    /**
     * The view the presenter talks to; by default the activity itself.
     */
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * A ready content view (a ViewBinding root); null uses getLayoutId.
     */
    public View createContentView() {
        return null;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Pages answer whether they want a default title bar and swipe-to-close; this base draws
     * neither, so the answers are kept for the page only.
     */
    public boolean showDefaultToolbar() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Runs before the presenter attaches; sets up the status bar.
     */
    public void initBaseView() {
        initImmersion();
    }

    /**
     * Immersive screens draw under a transparent status bar.
     */
    public void initImmersion() {
        if (isImmersive()) {
            ImmersionBar.with(this).transparentStatusBar().init();
        }
    }

    /**
     * Hides the status and navigation bars, as for a landscape video or game.
     */
    public void enterFullScreen() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    /**
     * Shows the status and navigation bars again.
     */
    public void exitFullScreen() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    public void hideStatusBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    public void initView() {
    }

    public void bindListeners() {
    }

    public void initData() {
    }

    /**
     * Shows what the page displays about the logged-in user; runs on every resume.
     */
    public void refreshUserInfo() {
    }

    /**
     * Called on resume and pause.
     */
    public void onPageVisible() {
    }

    public void onPageHidden() {
    }

    /**
     * Lays the page out again from current state; the presenter calls it when its data is ready.
     */
    public void refreshUi() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createContentView();
        if (content != null) {
            setContentView(content);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        viewFinder = new ViewBinder(getWindow().getDecorView());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, getMvpView());
        }
        initBaseView();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        bindListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
        onPageVisible();
    }

    @Override
    protected void onPause() {
        onPageHidden();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
