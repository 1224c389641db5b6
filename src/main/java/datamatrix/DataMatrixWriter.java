package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import h8.c_2;
import h8.l_2;

import java.util.Map;

import r8.e_2;
import r8.i_2;
import r8.j_2;
import r8.k_2;

public final class DataMatrixWriter implements l_2 {

    @Override
    public l8.b_2 a(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

        // Empty contents are rejected before any encoding work is done.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // Zero is allowed. Sizes smaller than the symbol fall back to its natural size in
        // convertToBitMatrix.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // By default there is no shape preference and no size bounds. A hint of the wrong type
        // fails its cast below.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        c_2 minSize = null;
        c_2 maxSize = null;
        if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            c_2 requestedMinSize = (c_2) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            c_2 requestedMaxSize = (c_2) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        String encoded = j_2.b(contents, shape, minSize, maxSize);
        // Symbol choice depends on the encoded length, and the codewords depend on the chosen
        // symbol, so this order is fixed.
        k_2 symbolInfo = k_2.l(encoded.length(), shape, minSize, maxSize, true);

        String codewords = i_2.c(encoded, symbolInfo);

        e_2 placement = new e_2(codewords, symbolInfo.h(), symbolInfo.g());
        // Must run before encodeToMatrix reads placement.e.
        placement.h();

        return encodeToMatrix(placement, symbolInfo, width, height);
    }


    /**
     * Data is laid out in regions of d columns by e rows. Each region gets an alternating row
     * above it, a solid row below, a solid column on its left and an alternating column on its
     * right. One region with d = 8 therefore spans 8 + 2 = 10 matrix columns.
     */
    public static l8.b_2 encodeToMatrix(e_2 placement, k_2 symbolInfo, int width, int height) {
        int symbolWidth = symbolInfo.h();
        int symbolHeight = symbolInfo.g();

        h9.b_2 matrix = new h9.b_2(symbolInfo.j(), symbolInfo.i());

        int matrixY = 0;

        for (int y = 0; y < symbolHeight; y++) {

            int matrixX;
            // The alternating row starts dark at even x.
            if ((y % symbolInfo.e) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.j(); x++) {
                    matrix.g(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }

            matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                if ((x % symbolInfo.d) == 0) {
                    matrix.g(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.g(matrixX, matrixY, placement.e(x, y));
                matrixX++;

                if ((x % symbolInfo.d) == (symbolInfo.d - 1)) {
                    // The alternating right column is dark on even y.
                    matrix.g(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;

            if ((y % symbolInfo.e) == (symbolInfo.e - 1)) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.j(); x++) {
                    matrix.g(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }

        return convertToBitMatrix(matrix, width, height);
    }

    /**
     * Convert the ByteMatrix to BitMatrix.
     *
     * @param reqHeight The requested height of the image (in pixels) with the Datamatrix code
     * @param reqWidth  The requested width of the image (in pixels) with the Datamatrix code
     * @param input     The input matrix.
     * @return The output matrix.
     */
    public static l8.b_2 convertToBitMatrix(h9.b_2 input, int reqWidth, int reqHeight) {
        int inputWidth = input.e();
        int inputHeight = input.d();
        int outputWidth = Math.max(reqWidth, inputWidth);
        int outputHeight = Math.max(reqHeight, inputHeight);

        // Integer scale that fits both dimensions. For example, a 12x12 input with a 100x50
        // request gives min(8, 4) = 4, a left pad of (100 - 48) / 2 = 26 and a top pad of 1.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        l8.b_2 output;

        // If either requested side is too small, the output is the unscaled input. Multiple is
        // already 1 then, because that side's max equals the input size.
        if (reqHeight < inputHeight || reqWidth < inputWidth) {
            outputWidth = inputWidth;
            outputHeight = inputHeight;
            leftPadding = 0;
            topPadding = 0;
            output = new l8.b_2(outputWidth, outputHeight);
        } else {
            output = new l8.b_2(reqWidth, reqHeight);
        }

        output.b();
        //noinspection ForLoopReplaceableByForEach
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 are painted, each as a multiple-by-multiple block.
                if (input.b(inputX, inputY) == 1) {
                    output.q(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

}
