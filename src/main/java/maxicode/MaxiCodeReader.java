/*
 * Reads a MaxiCode symbol by taking the bounding box of dark pixels in the binarized image and
 * sampling it into a fixed 30 by 33 module grid. That grid is handed to the library Decoder, and
 * its text, raw bytes and optional error-correction level are wrapped in a Result. No result
 * points are reported.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;
import com.google.zxing.BinaryBitmap;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array passed to every Result, since this reader locates no finder points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    /**
     * Throws NotFoundException when the image has no set pixel to enclose. Any other image is
     * sampled, whatever its size or shape.
     */
    public static BitMatrix extractMatrix(BitMatrix image) throws NotFoundException {
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        BitMatrix bits = new BitMatrix(30, 33);
        // Sample the 30x33 grid; odd rows are shifted by half a module
        for (int y = 0; y < 33; y++) {
            // Samples each row at the centre of its band. For example, height 330 and y 0 give (0
            // + 165) / 33 = 5, plus top.
            int imageY = (((height * y) + (height / 2)) / 33) + top;
            for (int x = 0; x < 30; x++) {
                // Each column is sampled at its centre, and odd rows move right by half a module.
                // With width 300 and x 0, an even row reads (0 + 150) / 30 = 5 and an odd row
                // reads (150 + 150) / 30 = 10, plus left.
                if (image.get((((x * width) + (width / 2)) + (((y & 1) * width) / 2)) / 30 + left, imageY)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Errors from binarizing, sampling or decoding are passed straight to the caller.
        DecoderResult decoderResult = this.decoder.decode(extractMatrix(image.getBlackMatrix()), hints);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Delegates with null hints.
        return decode(image, null);
    }

    @Override
    public void reset() {
    }
}
