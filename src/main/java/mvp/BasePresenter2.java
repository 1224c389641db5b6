package mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Presenter whose view is a fragment (BaseMvpFragment); its host is the fragment's activity.
 */
public abstract class BasePresenter2<V extends BaseView> extends BasePresenter<V> {

    public Fragment getFragment() {
        return (Fragment) getView();
    }

    /**
     * The fragment's context when the host activity is not a ViewHost.
     */
    @Override
    public Context getContext() {
        return getHost() != null ? getHost() : getFragment().getContext();
    }
}
