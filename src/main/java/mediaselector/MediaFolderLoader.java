/*
 * Deprecated contract for loading media folders and paged LocalMedia lists. Every result comes
 * back through a callback rather than a return value.
 */
package mediaselector;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import callback.FolderCallback;
import callback.FolderListCallback;
import callback.MediaPageCallback;

@Deprecated
public interface MediaFolderLoader {
    void loadFolders(Context context, FolderListCallback<LocalMediaFolder> folderListCallback);

    void loadMediaPage(Context context, long j, int i, int i2, MediaPageCallback<LocalMedia> mediaPageCallback);

    /**
     * Takes the same arguments as loadMediaPage, plus one extra int before the callback.
     */
    void loadMediaPageByType(Context context, long j, int i, int i2, int i3, MediaPageCallback<LocalMedia> mediaPageCallback);

    void loadFolderPage(Context context, FolderCallback<LocalMediaFolder> mediaPageCallback);
}
