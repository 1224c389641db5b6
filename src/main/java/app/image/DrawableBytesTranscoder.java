package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import w5.j_2;

/**
 * A {@link ResourceTranscoder} that converts {@link BitmapDrawable}s into bytes by obtaining
 * the bitmap and compressing it with the given {@link android.graphics.Bitmap.CompressFormat} or
 * by just obtaining the bytes in the case of {@link h6.c_2}s.
 *
 * 将一个 Bitmap 或者一个 GifDrawable 转为一个 流可以用来写入
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final x5.e_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<h6.c_2, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      x5.e_2 bitmapPool,
      ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      ResourceTranscoder<h6.c_2, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public j_2<byte[]> transcode(j_2<Drawable> toTranscode, u5.e_2 options) {
    Drawable drawable = toTranscode.get();

    // The bitmap is wrapped as a new resource with bitmapPool for bitmapTranscoder. The original
    // drawable resource is not recycled here.
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          d6.e_2.c(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
          options);
    } else if (drawable instanceof h6.c_2) {
      // The same resource is passed on through the cast, which matches the instanceof check above.
      return gifTranscoder.transcode(castToGifResource(toTranscode), options);
    } else {
      // We can only handle bitmaps and gifs currently.
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  public static j_2<h6.c_2> castToGifResource(
      j_2<Drawable> resource) {
    // This is valid only when get() returns an h6.c_2; the double cast bypasses generic checks.
    return (j_2<h6.c_2>) (j_2) resource;
  }
}
