package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import h8.h_2;
import h8.i_2;
import h8.j_2;

import java.util.Map;

import l8.b_2;
import l8.d_2;

import t8.c_2;

public final class MaxiCodeReader implements h_2 {
    public static final j_2[] NO_POINTS = new j_2[0];
    public final c_2 decoder = new c_2();

    /**
     * Resamples the barcode's enclosing rectangle into a 30x33 module grid. Throws
     * NotFoundException when the image gives no enclosing rectangle.
     */
    public static b_2 extractMatrix(b_2 image) throws NotFoundException {
        int[] enclosingRectangle = image.j();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        b_2 bits = new b_2(30, 33);
        // Sample the 30x33 grid; odd rows are shifted by half a module
        for (int y = 0; y < 33; y++) {
            // Samples the centre of each module row. With height 330 and top 0, row 0 is read at y
            // = 165 / 33 = 5.
            int imageY = (((height * y) + (height / 2)) / 33) + top;
            for (int x = 0; x < 30; x++) {
                if (image.h((((x * width) + (width / 2)) + (((y & 1) * width) / 2)) / 30 + left, imageY)) {
                    bits.p(x, y);
                }
            }
        }
        return bits;
    }

    @Override
    public i_2 b(h8.b_2 image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        d_2 decoderResult = this.decoder.b(extractMatrix(image.b()), hints);
        // No result points are reported, so callers get an empty array.
        i_2 result = new i_2(decoderResult.h(), decoderResult.e(), NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.j(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
