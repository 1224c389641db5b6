/*
 * Declares one call that takes a list of URIs and reports through a UriResultCallback.
 */
package mediaselector;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import callback.UriResultCallback;

public interface UriMediaPicker {
    void pickUris(Context context, ArrayList<Uri> uris, UriResultCallback uriResultCallback);
}
