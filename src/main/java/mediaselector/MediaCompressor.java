/*
 * Deprecated single-method contract that processes one LocalMedia and delivers the result through
 * a CompressCallback.
 */
package mediaselector;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import callback.CompressCallback;

@Deprecated
public interface MediaCompressor {
    void compressMedia(Context context, boolean z, int i, LocalMedia localMedia, CompressCallback<LocalMedia> compressCallback);
}
