/*
 * Declares one call taking two strings and reporting through UriResultCallback.
 */
package mediaselector;

import android.content.Context;

import callback.UriResultCallback;

public interface UriSelector {
    void selectUri(Context context, String str, String str2, UriResultCallback uriResultCallback);
}
