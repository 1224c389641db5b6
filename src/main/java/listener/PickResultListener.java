package listener;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Receives what the user picked (onResult) or that the picker was closed (onCancel).
 */
public interface PickResultListener<T> extends OnResultCallbackListener<T> {
}
