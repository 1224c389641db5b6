/*
 * On attach, posts event 10001041 on the default EventBus, then calls onStartupReady on the view.
 */
package app.home;

import event.EventMessage;

import mvp.BaseView;
import mvp.BasePresenter2;
import mvp.ViewHost;
import org.greenrobot.eventbus.EventBus;

public class StartupPresenter extends BasePresenter2<StartupPresenter.StartupView> {

    public interface StartupView extends BaseView {
        void onStartupReady();
    }

    @Override
    public void attachView(ViewHost activity, StartupView view) {
        super.attachView(activity, view);

        // The event is posted before the view callback runs.
        postStartupEvent();
        notifyStartupReady();
    }

    public final void notifyStartupReady() {
        getView().onStartupReady();
    }

    public void postStartupEvent() {

        EventMessage<Integer> message = new EventMessage<>(10001041);
        EventBus.getDefault().post(message);
    }

}
