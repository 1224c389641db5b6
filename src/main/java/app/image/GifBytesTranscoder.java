package app.image;

import java.nio.ByteBuffer;

import w5.j_2;

/**
 * An {@link ResourceTranscoder} that transcodes {@link h6.c_2}s to get the bytes of the
 * original GIF.
 */
public class GifBytesTranscoder implements ResourceTranscoder<h6.c_2, byte[]> {

  @Override
  public j_2<byte[]> transcode(j_2<h6.c_2> toTranscode, u5.e_2 options) {
    h6.c_2 gifData = toTranscode.get();
    // Bytes come from the buffer of gifData, and the input resource is not recycled.
    ByteBuffer byteBuffer = gifData.c();
    return new e6.b_2(q6.a_2.d(byteBuffer));
  }
}
