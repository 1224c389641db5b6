package app.recycler;

/**
 * {@link ViewHandler} item
 */
public interface ViewHandlerItem {

    /**
     * Class name of the corresponding ViewHandler.
     */
    String getViewHandlerName();

}
