/*
 * Loads an image from a url and draws it as the backdrop. run turns the url into a uri through
 * ImageUriFactory, builds a full-fetch request and submits it. It keeps the returned dataSource so
 * that close can release it. The result callback hands a copied bitmap to the BitmapDrawer and
 * then closes the task itself.
 */
package com.raltemex.lib.leanback.ui.background;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.references.a_2;
import com.facebook.d.c;
import com.facebook.imagepipeline.common.d;
import com.facebook.imagepipeline.e.h;
import com.facebook.imagepipeline.f.b;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Background drawer which makes backdrop with specified image url.
 */
final class FrescoDrawTask extends DrawTask {

  /**
   * Url of the image.
   */
  @NonNull private final String url;

  @NonNull private final BitmapDrawer bitmapDrawer;

  @NonNull private final h imagePipeline;

  /**
   * Turns the image url into the uri that is requested.
   */
  @NonNull private final ImageUriFactory imageUriFactory;

  /**
   * Asynchronously compute image loading.
   */
  private c<a_2<com.facebook.imagepipeline.i.c>> dataSource;

  FrescoDrawTask(@NonNull String url, @NonNull BitmapDrawer bitmapDrawer,
      @NonNull h imagePipeline, @NonNull ImageUriFactory uriFactory) {
    this.url = url;
    this.bitmapDrawer = bitmapDrawer;
    this.imagePipeline = imagePipeline;
    this.imageUriFactory = uriFactory;
  }

  @Override public final void run() {
    final com.facebook.imagepipeline.request.a_2 request = buildImageRequest(url);
    dataSource = imagePipeline
        .a(request, null, com.facebook.imagepipeline.request.a_2.b.FULL_FETCH, null);
    dataSource.a(new b() {
      @Override public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // A null bitmap returns before the try block, so the task is not closed on that path.
        if (bitmap == null) return;
        try {
          // The drawer gets its own immutable RGB_565 copy at 2 bytes per pixel; a 1920x1080 image
          // copies to 4,147,200 bytes.
          Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.RGB_565, false);
          bitmapDrawer.draw(bitmapCopy);
        } finally {
          // Runs even if drawing throws, so after one delivered image the task closes itself.
          FrescoDrawTask.this.close();
        }
      }

      // Failure draws nothing and leaves closing to the caller.
      @Override public void onFailureImpl(c dataSource) {
      }
    }, com.facebook.common.b.a_2.a());
  }

  @Override public final void close() {
    if (dataSource != null) {
      dataSource.g();
    }
  }

  private com.facebook.imagepipeline.request.a_2 buildImageRequest(String url) {
    // If the factory yields no Android uri, null is passed on in place of a built request.
    Uri processedUri = imageUriFactory.create(url).toAndroidUri();
    ImageRequestBuilder builder =
        ImageRequestBuilder.a(processedUri == null ? null : ImageRequestBuilder.a(processedUri).a());
    builder.i_3 = d.HIGH;
    builder.b_3 = com.facebook.imagepipeline.request.a_2.b.FULL_FETCH;
    return builder.a();
  }
}
