/*
 * Shows one environment choice in a list row and reports a click on it. bind casts the generic
 * holder and item, and bindItem stores the row's context and name view. bindContent then sets the
 * environment name and wires the click to the item's listener. The stored fields are replaced on
 * every bind, so they always refer to the row bound last.
 */
package app.environment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import art.i8.slhn.R;

import com.brimetor.art.app.manager.EnvDialogManger;

import app.recycler.ViewHandler;
import app.recycler.ItemViewHolder;

public class EnvironmentMenuHolder implements ViewHandler {

    public Context context;

    //名称
    public TextView nameView;


    @Override
    public void bind(Object holder, int position, Object item, ViewGroup parent) {
        // The casts throw ClassCastException if the list passes a different holder or item type.
        this.bindItem((ItemViewHolder) holder, position, (EnvironmentMenuItem) item, parent);
    }

    public void bindItem(ItemViewHolder holder, int position, EnvironmentMenuItem item, ViewGroup parent) {
        if (holder == null) {
            return;
        }
        this.context = holder.itemView.getContext();
        // This must run before bindContent, which uses nameView.
        this.nameView = holder.getBinder().findView(R.id.tv_menu_name);
        this.bindContent(holder, item);
    }

    public final void bindContent(ItemViewHolder holder, EnvironmentMenuItem item) {
        if (item == null) {
            return;
        }
        EnvDialogManger.EnvironmentEnum environment = item.getEnvironment();
        // A null environment leaves the row's earlier text in place.
        if (environment != null) {
            this.nameView.setText(environment.envName);
        }

        EnvironmentMenuItem.Listener listener = item.getListener();
        // The click reports the listener and environment captured at this bind.
        this.nameView.setOnClickListener(view -> onItemClick(listener, environment, view));

    }

    public static void onItemClick(EnvironmentMenuItem.Listener listener, EnvDialogManger.EnvironmentEnum environment, View view) {
        if (listener != null) {
            listener.onSelected(environment);
        }

    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_eveironment_menu_list;
    }
}
