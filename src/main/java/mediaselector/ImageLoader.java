/*
 * Declares loading images from a string source into an ImageView, in sized, grid and thumbnail
 * forms, plus pausing and resuming requests for a Context.
 */
package mediaselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, String str, ImageView imageView);

    void loadImageWithSize(Context context, ImageView imageView, String str, int i, int i2);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void loadGridImage(Context context, String str, ImageView imageView);

    void loadThumbnail(Context context, String str, ImageView imageView);
}
