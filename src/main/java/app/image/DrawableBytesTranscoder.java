package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A {@link ResourceTranscoder} that converts {@link BitmapDrawable}s into bytes by obtaining
 * the bitmap and compressing it with the given {@link android.graphics.Bitmap.CompressFormat} or
 * by just obtaining the bytes in the case of {@link GifDrawable}s.
 *
 * 将一个 Bitmap 或者一个 GifDrawable 转为一个 流可以用来写入
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      BitmapPool bitmapPool,
      ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
    Drawable drawable = toTranscode.get();

    // The bitmap is wrapped as a new resource with bitmapPool for bitmapTranscoder. The original
    // drawable resource is not recycled here.
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
          options);
    } else if (drawable instanceof GifDrawable) {
      // The same resource is passed on through the cast, which matches the instanceof check above.
      return gifTranscoder.transcode(castToGifResource(toTranscode), options);
    } else {
      // We can only handle bitmaps and gifs currently.
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  public static Resource<GifDrawable> castToGifResource(
      Resource<Drawable> resource) {
    // This is valid only when get() returns a GifDrawable; the double cast bypasses generic checks.
    return (Resource<GifDrawable>) (Resource) resource;
  }
}
