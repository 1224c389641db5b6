/*
 * Encodes a string as a Data Matrix symbol and renders it to a BitMatrix. encode validates its
 * inputs and reads shape and size hints. It then runs ZXing's high-level encoder, picks a symbol
 * size, appends ECC200 error correction and places the codewords into a data grid. encodeToMatrix
 * wraps each data region of that grid in its border modules. convertToBitMatrix scales the result
 * by a whole-number factor and centres it within the requested size.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.Dimension;
import com.google.zxing.Writer;

import java.util.Map;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class DataMatrixWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // FORCE_NONE with null bounds leaves SymbolInfo free to pick any shape and size that fits.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
        // Picks the smallest symbol whose data capacity fits the encoded codewords, within the
        // shape and size bounds.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        placement.place();

        return encodeToMatrix(placement, symbolInfo, width, height);
    }


    public static BitMatrix encodeToMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();

        // The full symbol size includes the border modules around every data region, so it is
        // larger than the data grid filled by placement.
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int matrixY = 0;

        // Example: a 10x10 symbol has one 8x8 data region. Data row y=0 lands on matrix row 1,
        // below an alternating row 0, and y=7 lands on row 8, above a solid row 9. Each row gets a
        // solid column 0 and an alternating column 9.
        for (int y = 0; y < symbolHeight; y++) {

            int matrixX;
            // At the top of each data region an alternating black and white row comes before the
            // region's first data row; matrixY advances separately from y because of these extra
            // rows.
            if ((y % symbolInfo.matrixHeight) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }

            matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // Each data region begins with a solid black column on its left.
                if ((x % symbolInfo.matrixWidth) == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                matrixX++;

                // After a region's last data column comes a column whose module is black on even
                // data rows and white on odd ones.
                if ((x % symbolInfo.matrixWidth) == (symbolInfo.matrixWidth - 1)) {
                    matrix.set(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;

            // After a region's last data row comes a solid black row across the full symbol width.
            if ((y % symbolInfo.matrixHeight) == (symbolInfo.matrixHeight - 1)) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, true);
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
    public static BitMatrix convertToBitMatrix(ByteMatrix input, int reqWidth, int reqHeight) {
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int outputWidth = Math.max(reqWidth, inputWidth);
        int outputHeight = Math.max(reqHeight, inputHeight);

        // Example: a 10x10 symbol requested at 45x40 gets multiple min(4,4)=4, so it is drawn
        // 40x40 with a left padding of 2 and a top padding of 0.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output;

        // If either requested side is smaller than the symbol, multiple is already 1, and the
        // symbol is drawn at one pixel per module with no padding; a width or height of 0, which
        // encode allows, also lands here.
        if (reqHeight < inputHeight || reqWidth < inputWidth) {
            outputWidth = inputWidth;
            outputHeight = inputHeight;
            leftPadding = 0;
            topPadding = 0;
            output = new BitMatrix(outputWidth, outputHeight);
        } else {
            output = new BitMatrix(reqWidth, reqHeight);
        }

        output.clear();
        //noinspection ForLoopReplaceableByForEach
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // ByteMatrix stores 1 for black modules; each one is painted as a
                // multiple-by-multiple square of pixels.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }
}
