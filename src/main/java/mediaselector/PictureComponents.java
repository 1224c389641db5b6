/*
 * Gathers the pluggable parts of media selection behind one object's getters, so callers fetch
 * configuration, loaders, pickers and the audio controller from a single source. The audio getter
 * returns the raw, ungeneric bridge type.
 */
package mediaselector;

import com.luck.picture.lib.entity.LocalMedia;

import mediaconfig.MediaConfig;
import callback.CropHandler;
import callback.MediaResultProvider;

public interface PictureComponents {
    MediaConfig getMediaConfig();

    ImageLoader getImageLoader();

    CropHandler getCropEngine();

    MediaFolderLoader getFolderLoader();

    UriMediaPicker getUriPicker();

    LocalMediaPicker getLocalPicker();

    MediaCompressor getMediaCompressor();

    UriSelector getSandboxEngine();

    MediaResultProvider<LocalMedia> getResultProvider();

    AudioPlayerBridge getAudioController();
}
