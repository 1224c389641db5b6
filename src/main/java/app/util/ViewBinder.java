package app.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds views inside one item view by id, remembering each lookup, so a list row that is bound
 * again does not search its tree again.
 */
public class ViewBinder {

    public final View rootView;
    public final SparseArray<View> views = new SparseArray<>();

    public ViewBinder(View rootView) {
        this.rootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }

    public <T extends View> T find(int id) {
        return findView(id);
    }

    public TextView findTextView(int id) {
        return findView(id);
    }

    public TextView getTextView(int id) {
        return findView(id);
    }

    public ImageView findImageView(int id) {
        return findView(id);
    }

    public ImageView getImageView(int id) {
        return findView(id);
    }
}
