package mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ViewBinder;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import event.EventMessage;

/**
 * Fragment twin of BaseMvpActivity: the view (createView, else getLayoutId) gets its ButterKnife
 * fields, the presenter attaches with the host activity, and initView, bindListeners and initData
 * run; a lazy fragment loads its data when first shown. Loading is shown by the host activity.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<V>, V extends BaseView> extends Fragment implements BaseView {

    protected Context mContext;

    /**
     * The same host under the names subclasses use; set in onAttach.
     */
    protected Context context;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;

    /**
     * Finds views of this fragment's layout by id; set in onViewCreated, before initView.
     */
    protected ViewBinder viewHelper;

    private P presenter;
    private Unbinder unbinder;
    private boolean dataLoaded;

    public static Fragment newInstance(Class<? extends Fragment> type, Bundle args) {
        try {
            Fragment fragment = type.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a public no-argument constructor", e);
        }
    }

    public P createPresenter() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * A ready view (a ViewBinding root); null inflates getLayoutId.
     */
    public View createView() {
        return null;
    }

    public void initView() {
    }

    public void bindListeners() {
    }

    public void initData() {
    }

    /**
     * An immersive fragment draws under a transparent status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * Tab pages answer whether they show their own title and which tab opens first; this base
     * uses neither answer.
     */
    public boolean isShowTitle() {
        return false;
    }

    public int getDefaultTab() {
        return 0;
    }

    /**
     * A lazy fragment runs initData the first time it is shown instead of at creation.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Called when the fragment comes into or goes out of the user's view (resume, pause, shown,
     * hidden).
     */
    public void onUserVisibleChanged(boolean visible) {
        if (visible && !dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    /**
     * Shows what the page displays about the logged-in user.
     */
    public void refreshUserInfo() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
        this.activity = getActivity();
        this.mActivity = this.activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView();
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        viewHelper = new ViewBinder(view);
        if (isImmersive()) {
            ImmersionBar.with(this).transparentStatusBar().init();
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(getHost() instanceof ViewHost ? (ViewHost) getHost() : null, getMvpView());
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        bindListeners();
        if (!isLazyLoadEnabled()) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onUserVisibleChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserVisibleChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onUserVisibleChanged(!hidden);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        dataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        if (getHost() instanceof ViewHost) {
            ((ViewHost) getHost()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getHost() instanceof ViewHost) {
            ((ViewHost) getHost()).hideLoading();
        }
    }

    @Override
    public void showLoadingWithTimeout(long timeoutMillis) {
        if (getHost() instanceof ViewHost) {
            ((ViewHost) getHost()).showLoadingWithTimeout(timeoutMillis);
        }
    }

    @Override
    public void showLoadingMessage(String message, boolean cancelable, long timeoutMillis) {
        if (getHost() instanceof ViewHost) {
            ((ViewHost) getHost()).showLoadingMessage(message, cancelable, timeoutMillis);
        }
    }
}
