/*
 * Creates ViewHandler instances by class name through reflection and their no-argument
 * constructor. Each instance is kept in a static cache behind a SoftReference, so the garbage
 * collector may drop it under memory pressure and the next call recreates it. Any failure to
 * create a handler ends in a RuntimeException naming the class.
 */
package app.recycler;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * View Handler Factory
 */
public class ViewHandlerFactory {

    public static Map<String, SoftReference<ViewHandler>> handlerCache = new HashMap<>();

    public static <T extends ViewHandler> T getHandler(String handlerClass) {
        ViewHandler viewHandler;
        SoftReference<ViewHandler> softReference = handlerCache.get(handlerClass);
        viewHandler = softReference == null ? null : softReference.get();
        if (viewHandler == null) {
            try {
                viewHandler = (ViewHandler) Class.forName(handlerClass).newInstance();
                try {
                    handlerCache.put(handlerClass, new SoftReference<>(viewHandler));
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        if (viewHandler == null) {
            throw new RuntimeException("IViewHandler create failed:" + handlerClass);
        }
        return (T) viewHandler;
    }

}
