/*
 * create wraps a Context; openGallery and openPicker return a Request builder that fixes the
 * choose mode, single selection and whether the camera is used. The setters only store optional
 * values, and forResult then builds either the camera model or the gallery model and copies over
 * just the values that were set. A zero limit or a null engine leaves the library's own default.
 * The gallery falls back to the app's ImageEngine instance; the camera path applies no image
 * engine and no selection count.
 */
package picker;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import engine.ImageEngine;
import engine.MediaEngine;

/**
 * Opens the media picker: openGallery picks one item, openPicker takes a photo or records a video
 * with the camera. The request carries the engines and limits, and forResult shows the picker.
 */
public final class PictureSelectorEntry {

    /**
     * Used only when forResult calls PictureSelector.create, not when the entry is made.
     */
    private final Context context;

    private PictureSelectorEntry(Context context) {
        this.context = context;
    }

    public static PictureSelectorEntry create(Context context) {
        return new PictureSelectorEntry(context);
    }

    public Request openGallery(int chooseMode) {
        // Both entry points use single selection; only the camera flag differs.
        return new Request(context, chooseMode, SelectModeConfig.SINGLE, false);
    }

    public Request openPicker(int chooseMode) {
        return new Request(context, chooseMode, SelectModeConfig.SINGLE, true);
    }

    public static final class Request {
        private final Context context;
        private final int chooseMode;
        private final int selectionMode;
        private final boolean camera;
        /**
         * Zero means no limit is passed, leaving the library's default.
         */
        private int maxSelectNum;
        private int videoMaxSecond;
        /**
         * Written out in full because engine.ImageEngine is imported under the same simple name.
         */
        private com.luck.picture.lib.engine.ImageEngine imageEngine;
        private MediaEngine mediaEngine;
        private CropFileEngine cropEngine;

        /**
         * Private, so a Request comes only from openGallery or openPicker.
         */
        private Request(Context context, int chooseMode, int selectionMode, boolean camera) {
            this.context = context;
            this.chooseMode = chooseMode;
            this.selectionMode = selectionMode;
            this.camera = camera;
        }

        /**
         * Applied only on the gallery path; the camera path ignores it.
         */
        public Request setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        /**
         * Used only by the gallery; when unset the gallery uses ImageEngine.getInstance().
         */
        public Request setImageEngine(com.luck.picture.lib.engine.ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        public Request setMediaEngine(MediaEngine mediaEngine) {
            this.mediaEngine = mediaEngine;
            return this;
        }

        /**
         * Null leaves the pictures uncropped.
         */
        public Request setCropEngine(CropFileEngine cropEngine) {
            this.cropEngine = cropEngine;
            return this;
        }

        /**
         * Only videos up to this length are listed, or recorded with the camera.
         */
        public Request setVideoMaxSecond(int seconds) {
            this.videoMaxSecond = seconds;
            return this;
        }

        public void forResult(OnResultCallbackListener<LocalMedia> listener) {
            // The camera path applies only the recording length, the media engine and the crop
            // engine; chooseMode decides between photo and video.
            if (camera) {
                PictureSelectionCameraModel cameraModel = PictureSelector.create(context).openCamera(chooseMode);
                // E.g. 15 sets a 15-second recording limit; zero or a negative value keeps the
                // library's default.
                if (videoMaxSecond > 0) {
                    cameraModel.setRecordVideoMaxSecond(videoMaxSecond);
                }
                if (mediaEngine != null) {
                    cameraModel.setSandboxFileEngine(mediaEngine);
                }
                if (cropEngine != null) {
                    cameraModel.setCropEngine(cropEngine);
                }
                cameraModel.forResult(listener);
                return;
            }
            // The fallback engine is chosen here, so the gallery always has an image engine.
            PictureSelectionModel model = PictureSelector.create(context)
                    .openGallery(chooseMode)
                    .setSelectionMode(selectionMode)
                    .setImageEngine(imageEngine != null ? imageEngine : ImageEngine.getInstance());
            // A value of zero or less leaves the library's own maximum in place.
            if (maxSelectNum > 0) {
                model.setMaxSelectNum(maxSelectNum);
            }
            if (videoMaxSecond > 0) {
                // On the gallery path the same value filters which videos are listed instead of
                // limiting recording.
                model.setFilterVideoMaxSecond(videoMaxSecond);
            }
            if (mediaEngine != null) {
                model.setSandboxFileEngine(mediaEngine);
            }
            if (cropEngine != null) {
                model.setCropEngine(cropEngine);
            }
            // Shows the picker; the chosen items are delivered to the listener.
            model.forResult(listener);
        }
    }
}
