package engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * Crops a picked picture with uCrop and the given options; the picker gets the cropped file back.
 */
public class CropEngine implements CropFileEngine {

    private final UCrop.Options options;

    public CropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.of(srcUri, destinationUri).withOptions(options).start(fragment.requireContext(), fragment, requestCode);
    }
}
