/*
 * Pairs an environment with the listener to notify when its row is chosen, and names
 * EnvironmentMenuHolder as the handler that draws it.
 */
package app.environment;

import com.brimetor.art.app.manager.EnvDialogManger;

import app.recycler.ViewHandlerItem;

/**
 * 环境设置菜单
 */


public class EnvironmentMenuItem implements ViewHandlerItem {

    public EnvDialogManger.EnvironmentEnum environment;
    public Listener listener;

    public EnvironmentMenuItem(EnvDialogManger.EnvironmentEnum environment, Listener listener) {
        this.environment = environment;
        this.listener = listener;
    }


    public EnvDialogManger.EnvironmentEnum getEnvironment() {
        return environment;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public String getViewHandlerName() {
        // The handler is named by the holder's fully qualified class name.
        return EnvironmentMenuHolder.class.getName();
    }

    /**
     * Called from EnvironmentMenuHolder.onItemClick with the row's environment, which can be null.
     */
    public interface Listener {
        /**
         * 选择环境选项
         */
        void onSelected(EnvDialogManger.EnvironmentEnum environment);
    }

}
