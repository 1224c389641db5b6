/*
 * Stores the attached host as an Activity in a public field so callers can reach it directly; its
 * view interface adds nothing to BaseView.
 */
package app.pelnovel.resell;

import android.app.Activity;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class ActivityPresenter extends BasePresenter<ActivityPresenter.ActivityView> {

    public Activity activity;

    @Override
    public void attachView(ViewHost host, ActivityView v) {
        super.attachView(host, v);
        activity = host;
    }

    public interface ActivityView extends BaseView{

    }

}
