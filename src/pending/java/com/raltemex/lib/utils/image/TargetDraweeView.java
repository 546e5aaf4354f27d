/*
 * Shows images loaded through the drawee image pipeline and records what it loaded, so an
 * ImageLoadTask can query it. Each constructor registers one base listener in a
 * ControllerListenerContainer, which forwards every controller callback to all listeners added to
 * it. Both load methods first cache the requested URIs, then build one request per URI and hand
 * the container to the controller builder before installing the new controller. The base listener
 * reports success or failure to the attached ImageLoadTask.Listener and sets isBoundToImage.
 * clear() resets the cached URIs, the bound flag and the task.
 */
package com.raltemex.lib.utils.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.c.i;
import com.facebook.drawee.a.a.b_2;
import com.facebook.drawee.c.b;
import com.facebook.drawee.c.c;
import com.facebook.drawee.c.d;
import com.facebook.drawee.f.a_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.i.f;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.raltemex.lib.utils.network.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TargetDraweeView
  extends SimpleDraweeView
  implements ImageLoadTask.Target
{
  public static final float ASPECT_RATIO_BILLBOARD = 5.22F;
  public static final float ASPECT_RATIO_HERO = 2.33F;
  public static final float ASPECT_RATIO_POSTER_LANDSCAPE = 1.78F;
  public static final float ASPECT_RATIO_POSTER_PORTRAIT = 0.68F;
  public static final float ASPECT_RATIO_POSTER_SQUARE = 1.0F;
  /**
   * Built in the field initializer, so it exists before any constructor adds the base listener. It
   * is handed to the controller builder in both load methods.
   */
  private ControllerListenerContainer controllerListenerContainer = new ControllerListenerContainer();
  private ImageLoadTask imageLoadTask = null;
  private ImageLoadTask.Listener imageLoadTaskListener;
  /**
   * Starts false, becomes true on a final-image callback, and goes back to false on a failure or
   * on clear().
   */
  private boolean isBoundToImage = false;
  private List<Uri> loadedUris = new ArrayList<>();
  
  public TargetDraweeView(Context context)
  {
    super(context);
    setupBaseControllerListener();
  }
  
  public TargetDraweeView(Context context, a_2 hierarchy)
  {
    super(context, hierarchy);
    setupBaseControllerListener();
  }
  
  public TargetDraweeView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setupBaseControllerListener();
  }
  
  public TargetDraweeView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setupBaseControllerListener();
  }
  
  public TargetDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    setupBaseControllerListener();
  }
  
  /**
   * Replaces the list rather than appending to it: after loadIncreasingQualityUri(low, high) it is
   * exactly [low, high], whatever was loaded before.
   */
  private void cacheLoadedUris(Uri... uris)
  {
    loadedUris.clear();
    Collections.addAll(loadedUris, uris);
  }
  
  private void setupBaseControllerListener()
  {
    addControllerListener(new c<f>()
    {
      @Override
      public void onFailure(String id, Throwable throwable)
      {
        // The listener is optional; when none is attached, only the bound flag changes.
        if (TargetDraweeView.this.imageLoadTaskListener != null) {
          TargetDraweeView.this.imageLoadTaskListener.onResult(false);
        }
        TargetDraweeView.this.isBoundToImage = false;
      }
      
      @Override
      public void onFinalImageSet(String id, @Nullable f imageInfo, @Nullable Animatable animatable)
      {
        if (TargetDraweeView.this.imageLoadTaskListener != null) {
          TargetDraweeView.this.imageLoadTaskListener.onResult(true);
        }
        TargetDraweeView.this.isBoundToImage = true;
      }
    });
  }
  
  @Override
  public void attachListener(@Nullable ImageLoadTask.Listener listener)
  {
    imageLoadTaskListener = listener;
  }
  
  @Override
  public void clear()
  {
    setProgressColor(null);
    setImageURI((android.net.Uri)null);
    loadedUris.clear();
    isBoundToImage = false;
    imageLoadTask = null;
  }
  
  public boolean compareLoadTask(ImageLoadTask task)
  {
    // Compares by identity, not equality: a different task object with equal content gives false,
    // and null matches while no task is set, as after clear().
    return imageLoadTask == task;
  }
  
  @Override
  @NonNull
  public TargetDraweeView getView()
  {
    return this;
  }
  
  @Override
  public boolean hasLoadedUri(Uri... uris)
  {
    // Returns true as soon as any argument is in the cached list, compared with List.contains and
    // so by equals. Calling it with no arguments returns false.
    int count = uris.length;
    int index = 0;
    while (index < count)
    {
      if (loadedUris.contains(uris[index])) {
        return true;
      }
      index++;
    }
    return false;
  }
  
  public TargetDraweeView addControllerListener(d<f> listener)
  {
    // The container drops null. Duplicates are kept, and each copy gets every callback. Returns
    // this so calls can be chained.
    controllerListenerContainer.addControllerListener(listener);
    return this;
  }
  
  public boolean isBoundToImage()
  {
    return isBoundToImage;
  }
  
  @Override
  public void loadFasterUri(@NonNull List<Uri> uris)
  {
    // The URIs are cached before any request is built, so they stay recorded even if a later step
    // throws.
    cacheLoadedUris(uris.toArray(new Uri[uris.size()]));
    com.facebook.imagepipeline.request.a_2[] requests = new com.facebook.imagepipeline.request.a_2[uris.size()];
    // Builds one request per URI, in list order.
    for (int index = 0; index < requests.length; index++) {
      requests[index] = ImageRequestBuilder.a(uris.get(index).toAndroidUri()).a();
    }
    // Both load methods start from getController() and end with setController(), so each call
    // replaces the view's controller.
    b builder = (com.facebook.drawee.a.a.d) b_2.a().a(getController());
    i.a(requests.length > 0, "No requests specified!");
    builder.d_3 = requests;
    builder.e = true;
    // The whole container is handed over, not a single listener, so any call it receives reaches
    // the base listener and every listener added later.
    builder.f_3 = controllerListenerContainer;
    setController(((com.facebook.drawee.a.a.d) builder).b());
  }
  
  @Override
  public void loadIncreasingQualityUri(@NonNull Uri lowResUri, @NonNull Uri highResUri)
  {
    // The cache order is low then high, the same order as the two requests built below.
    cacheLoadedUris(new Uri[] { lowResUri, highResUri });
    com.facebook.imagepipeline.request.a_2 lowResRequest = ImageRequestBuilder.a(lowResUri.toAndroidUri()).a();
    com.facebook.imagepipeline.request.a_2 highResRequest = ImageRequestBuilder.a(highResUri.toAndroidUri()).a();
    b builder = (com.facebook.drawee.a.a.d) b_2.a().a(getController());
    builder.c = lowResRequest;
    b highResBuilder = (com.facebook.drawee.a.a.d) ((com.facebook.drawee.a.a.d) builder).b(highResRequest);
    highResBuilder.f_3 = controllerListenerContainer;
    setController(((com.facebook.drawee.a.a.d) highResBuilder).b());
  }
  
  @Override
  public void setLoadTask(ImageLoadTask task)
  {
    imageLoadTask = task;
  }
  
  @Override
  public void setPlaceholderColor(@ColorInt @Nullable Integer color)
  {
    // A null color passes null at index 1 of the hierarchy instead of a drawable. Any other color
    // is wrapped in a new ColorDrawable.
    if (color == null)
    {
      getHierarchy().a(1, null);
      return;
    }
    ColorDrawable drawable = new ColorDrawable(color.intValue());
    getHierarchy().a(1, drawable);
  }
  
  @Override
  public void setProgressColor(@ColorInt @Nullable Integer color)
  {
    // Uses the same pattern as setPlaceholderColor, but at index 3. clear() calls this with null.
    if (color == null)
    {
      getHierarchy().a(3, null);
      return;
    }
    ColorDrawable drawable = new ColorDrawable(color.intValue());
    getHierarchy().a(3, drawable);
  }
  
  public class ControllerListenerContainer
    extends c<f>
  {
    /**
     * A plain, unsynchronized list. Listeners are called in the order they were added, so the base
     * listener from the constructor comes first.
     */
    private List<d<f>> controllerListeners = new ArrayList<>();
    
    public ControllerListenerContainer() {}
    
    private void addControllerListener(d<f> listener)
    {
      if (listener != null) {
        controllerListeners.add(listener);
      }
    }
    
    @Override
    public void onFailure(String id, Throwable throwable)
    {
      // Each callback is passed unchanged to every listener in turn. If one listener throws, the
      // listeners after it are not called.
      for (d<f> listener : controllerListeners) {
        listener.onFailure(id, throwable);
      }
    }
    
    @Override
    public void onFinalImageSet(String id, @Nullable f imageInfo, @Nullable Animatable animatable)
    {
      for (d<f> listener : controllerListeners) {
        listener.onFinalImageSet(id, imageInfo, animatable);
      }
    }
    
    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable)
    {
      for (d<f> listener : controllerListeners) {
        listener.onIntermediateImageFailed(id, throwable);
      }
    }
    
    @Override
    public void onIntermediateImageSet(String id, @Nullable f imageInfo)
    {
      for (d<f> listener : controllerListeners) {
        listener.onIntermediateImageSet(id, imageInfo);
      }
    }
    
    @Override
    public void onRelease(String id)
    {
      for (d<f> listener : controllerListeners) {
        listener.onRelease(id);
      }
    }
    
    @Override
    public void onSubmit(String id, Object callerContext)
    {
      for (d<f> listener : controllerListeners) {
        listener.onSubmit(id, callerContext);
      }
    }
  }
}
