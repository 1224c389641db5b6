/*
 * RecyclerView holder that wraps each item view in a ViewBinder and runs ButterKnife binding on
 * itself. create() inflates the layout with the parent's context but does not attach it, as
 * RecyclerView requires.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.ViewBinder;

/**
 * ItemViewHolder
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ViewBinder binder = null;

    public ItemViewHolder(View itemView) {
        super(itemView);
        binder = new ViewBinder(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ItemViewHolder create(ViewGroup parent, int layoutId) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public ViewBinder getBinder() {
        return binder;
    }

}
