package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import d6.r_2;

import w5.j_2;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link BitmapDrawable} from
 * a given {@link Resources}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  /**
   * Fixed at construction; every drawable made by this transcoder uses these resources.
   */
  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = q6.j_2.d(resources);
  }

  @Override
  public j_2<BitmapDrawable> transcode(j_2<Bitmap> toTranscode, u5.e_2 options) {
    return r_2.c(resources, toTranscode);
  }
}
