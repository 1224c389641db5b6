/*
 * Implements ZXing's Reader for Aztec codes by binarising the image, locating the symbol with
 * Detector and decoding it with Decoder. It then packs the text, raw bytes, corner points and any
 * metadata into a Result. Detection is tried twice, with detect(false) and then detect(true), and
 * the second try runs only when the first produced no decoded result.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.detector.Detector;

import java.util.List;
import java.util.Map;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.aztec.AztecDetectorResult;

public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   * 
   * @return the decoded result
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {

    AztecDetectorResult detectorResult = null;
    // Exceptions from the first attempt are kept so they can be reported in preference to those of
    // the second.
    FormatException te = null;
    NotFoundException le = null;
    DecoderResult decoderResult = null;
    Detector detector = new Detector(image.getBlackMatrix());
    try {
      detectorResult = detector.detect(false);
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      le = e;
    } catch (FormatException e) {
      te = e;
    }
    if (decoderResult == null) {
      try {
        detectorResult = detector.detect(true);
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // When both attempts fail, the first attempt's NotFoundException wins, then its
        // FormatException, and only if it threw neither does the second attempt's exception
        // propagate.
        if (le != null) {
          throw le;
        }
        if (te != null) {
          throw te;
        }
        throw e;
      }
    }
    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // Points come from whichever attempt succeeded and are reported only after decoding, and
        // only when the caller supplied a callback hint.
        for (ResultPoint point : detectorResult.getPoints()) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.getText(),
        decoderResult.getRawBytes(),
        decoderResult.getNumBits(),
        detectorResult.getPoints(),
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    // Metadata keys are set only when the decoder produced a value, so an absent entry means the
    // decoder gave none.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }

    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL,ecLevel);
    }

    return result;
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  /**
   * There is nothing to clear, since each decode call makes its own Detector and Decoder.
   */
  @Override
  public void reset() {
  }
}
