package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import h8.h_2;
import h8.i_2;
import h8.j_2;

import java.util.List;
import java.util.Map;

import l8.d_2;
import l8.f_2;

import p8.c_2;

public final class DataMatrixReader implements h_2 {

    public static final j_2[] EMPTY_POINTS = new j_2[0];

    public final c_2 decoder = new c_2();

    @Override
    public i_2 b(h8.b_2 image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        d_2 decoderResult;
        j_2[] points;
        // With PURE_BARCODE the image is taken to hold only an unrotated symbol, so detection is
        // skipped.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            l8.b_2 bits = extractPureBits(image.b());
            decoderResult = decoder.b(bits);
            // Pure mode finds no corners, so no result points are reported.
            points = EMPTY_POINTS;
        } else {
            f_2 detectorResult = new q8.a_2(image.b()).b();
            decoderResult = decoder.b(detectorResult.a());
            points = detectorResult.b();
        }

        i_2 result = new i_2(decoderResult.h(), decoderResult.e(), points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.j(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.j(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    public static l8.b_2 extractPureBits(l8.b_2 image) throws NotFoundException {

        int[] leftTopBlack = image.m();
        int[] rightBottomBlack = image.i();
        // Without either corner there is no symbol, so this reports not-found instead of failing
        // on null.
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int moduleSize = findModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        // Both edges are inclusive. For example, left 10, right 89 and moduleSize 4 give 80 / 4 =
        // 20 columns.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Shifting by half a module samples each module at its centre, not its edge.
        int nudge = moduleSize / 2;
        top += nudge;
        left += nudge;

        l8.b_2 bits = new l8.b_2(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.h(left + x * moduleSize, iOffset)) {
                    bits.p(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Walks right from the top-left dark pixel. The top edge alternates dark and light from the
     * corner, so the first dark run is one module wide.
     */
    public static int findModuleSize(int[] leftTopBlack, l8.b_2 image) throws NotFoundException {
        int width = image.n();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        while (x < width && image.h(x, y)) {
            x++;
        }
        // A run reaching the image edge has no light module after it, so the size can't be
        // measured.
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }

        int moduleSize = x - leftTopBlack[0];
        // Zero means the corner pixel itself was light. Rejecting it keeps extractPureBits from
        // dividing by zero.
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }
}
