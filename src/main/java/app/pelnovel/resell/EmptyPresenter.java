/*
 * Presenter with an empty view contract whose attachView only delegates to the base class.
 */
package app.pelnovel.resell;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class EmptyPresenter extends BasePresenter<EmptyPresenter.EmptyView> {
    public interface EmptyView extends BaseView {    }

    @Override
    public void attachView(ViewHost viewHost, EmptyView emptyView) {
        super.attachView(viewHost, emptyView);
    }
}
