/*
 * Turns text into an Aztec symbol with ZXing's Encoder and scales it into a BitMatrix of at least
 * the requested size. encode reads the charset, error correction and layer hints, falling back to
 * ISO-8859-1, 33 and 0. It passes them to encodeText, which checks the format, encodes the bytes
 * and hands the symbol to renderMatrix for scaling and centring.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

/**
 * Renders an Aztec code as a bit matrix.
 */
public final class AztecWriter implements Writer {

    public static BitMatrix encodeText(String contents,
                                 BarcodeFormat format,
                                 int width,
                                 int height,
                                 Charset charset,
                                 int errorCorrection,
                                 int layers) {
        // The format is rejected before any encoding work; contents must be non-null, since the
        // next line takes its bytes.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), errorCorrection, layers);
        return renderMatrix(aztec, width, height);
    }

    public static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
        final BitMatrix input = aztec.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        final int inputWidth = input.getWidth();
        final int inputHeight = input.getHeight();
        // Requested sizes below the symbol's own size, including 0, are raised to it, so the
        // output is never cropped.
        final int outputWidth = Math.max(width, inputWidth);
        final int outputHeight = Math.max(height, inputHeight);

        // For example, a 23x23 symbol drawn into 100x80 gives multiple min(4, 3) = 3, leftPadding
        // (100 - 69) / 2 = 15 and topPadding (80 - 69) / 2 = 5; an odd leftover pixel ends up on
        // the right or bottom.
        final int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        final int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        final int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        final BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    // Each dark module becomes a filled multiple-by-multiple square, and light
                    // modules stay unset.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        int errorCorrection = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so Integer and String values both work;
                // an unknown charset name or a non-numeric value throws.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeText(contents, format, width, height, charset, errorCorrection, layers);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }
}
