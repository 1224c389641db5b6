/*
 * Declares one call that launches a crop picker from a fragment, given two URIs, strings and an
 * int.
 */
package mediaselector;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface FragmentUriPicker {
    void launchCropPicker(Fragment fragment, Uri uri, Uri uri2, ArrayList<String> strings, int i);
}
