package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import h8.b_2;
import h8.h_2;
import h8.i_2;
import h8.j_2;
import h8.k_2;

import j8.a_2;

import java.util.List;
import java.util.Map;

import l8.d_2;

public final class AztecReader implements h_2 {

  /**
   * Locates and decodes an Aztec code in an image.
   * 
   * @return the decoded result
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public i_2 b(b_2 image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {

    AztecDetectorResult detectorResult = null;
    FormatException te = null;
    NotFoundException le = null;
    d_2 decoderResult = null;
    a_2 detector = new a_2(image.b());
    try {
      // The first attempt passes false. The second attempt, with true, runs only if this one
      // produced no decoded result.
      detectorResult = detector.a(false);
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      le = e;
    } catch (FormatException e) {
      te = e;
    }
    // This is reached when detection or decoding failed above, so the same detector is retried
    // with the other flag.
    if (decoderResult == null) {
      try {
        detectorResult = detector.a(true);
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // If both attempts fail, the first attempt's exception is rethrown rather than the
        // second's.
        if (le != null) {
          throw le;
        }
        if (te != null) {
          throw te;
        }
        throw e;
      }
    }
    // Hints may be null, and the callback hint is optional.
    if (hints != null) {
      k_2 rpcb = (k_2)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // The points come from whichever attempt produced decoderResult, so the callback sees the
        // corners that were actually decoded.
        for (j_2 point : detectorResult.b()) {
          rpcb.a(point);
        }
      }
    }

    i_2 result = new i_2(decoderResult.h(),
        decoderResult.e(),
        decoderResult.c(),
        detectorResult.b(),
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.a();
    if (byteSegments != null) {
      result.j(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }

    String ecLevel = decoderResult.b();
    if (ecLevel != null) {
      result.j(ResultMetadataType.ERROR_CORRECTION_LEVEL,ecLevel);
    }

    return result;
  }

}
