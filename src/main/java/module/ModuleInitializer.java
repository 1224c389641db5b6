package module;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Sets up what the modules share before any of them runs: the default event bus the modules post
 * their EventMessage codes on. Debug builds log events nobody receives and subscriber errors.
 */
public final class ModuleInitializer {

    private ModuleInitializer() {
    }

    public static void init(Application application, boolean debug, String flavor) {
        try {
            EventBus.builder()
                    .logNoSubscriberMessages(debug)
                    .logSubscriberExceptions(debug)
                    .sendNoSubscriberEvent(false)
                    .installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus already exists (it is made once per process).
        }
    }
}
