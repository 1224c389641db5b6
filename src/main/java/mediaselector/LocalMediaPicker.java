/*
 * Deprecated contract that takes a list of LocalMedia and reports a resulting list through
 * ResultCallback.
 */
package mediaselector;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import callback.ResultCallback;

@Deprecated
public interface LocalMediaPicker {
    void loadSelectedMedia(Context context, ArrayList<LocalMedia> localMedia, ResultCallback<ArrayList<LocalMedia>> resultCallback);
}
