/*
 * Declares one call that opens a preview from a fragment for a LocalMedia within a list, given an
 * int.
 */
package mediaselector;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface MediaPreviewLauncher {
    void openPreview(Fragment fragment, LocalMedia localMedia, ArrayList<LocalMedia> localMedia2, int i);
}
