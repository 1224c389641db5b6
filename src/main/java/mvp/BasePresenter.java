package mvp;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Presenter of one view on one host activity. Subscriptions added to disposables end when the
 * view detaches; requests marked with startRequest hide the view's loading indicator once the
 * last of them has finished.
 */
public abstract class BasePresenter<V extends BaseView> {

    public final CompositeDisposable disposables = new CompositeDisposable();

    private final Set<String> pendingRequests = new HashSet<>();
    private ViewHost host;
    private V view;

    public void attachView(ViewHost host, V view) {
        this.host = host;
        this.view = view;
    }

    /**
     * The view stays referenced, so a late callback still finds it; only the subscriptions end.
     */
    public void detachView() {
        disposables.clear();
        pendingRequests.clear();
    }

    public V getView() {
        return view;
    }

    public ViewHost getHost() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void startRequest(String tag) {
        pendingRequests.add(tag);
    }

    public void finishRequest(String tag) {
        if (pendingRequests.remove(tag) && pendingRequests.isEmpty() && view != null) {
            view.hideLoading();
        }
    }
}
