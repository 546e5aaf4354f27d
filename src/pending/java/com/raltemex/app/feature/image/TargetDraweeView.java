/*
 * Fresco view that acts as an ImageLoadTask.Target. It loads either a list of candidate URIs,
 * showing the first one available, or a low- and high-quality pair. It records the URIs of the
 * latest request for hasLoadedUri. Every controller it builds uses listenerList, which forwards
 * each event to all added controller listeners. The constructors add an internal listener first.
 * That listener reports success or failure to the single ImageLoadTask.Listener and keeps
 * imageLoaded current. clear resets the colour, image, recorded URIs and flag.
 */
package com.raltemex.app.feature.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.raltemex.lib.utils.image.ImageLoadTask;
import com.raltemex.lib.utils.network.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link android.widget.ImageView} providing advanced features.
 * <p>
 *     Main difference to normal ImageView is that when loading image, it does so asynchronously
 *     and set's the image when done.
 * </p>
 * <p>
 *     One of the most important differences is the ability to setup placeholders
 *     while loading the image. This view also provides setting listener to know when
 *     the image was processed.
 * </p>
 */
public class TargetDraweeView extends SimpleDraweeView
    implements ImageLoadTask.Target {

    /**
     * URIs of the most recent load call, replaced on each load and emptied by clear; it reflects
     * what was requested, not which image Fresco ended up showing.
     */
    private List<Uri> loadedUris = new ArrayList<>();

    /**
     * Single result listener, replaced by attachListener and possibly null; it gets true on a
     * final image and false on failure.
     */
    private ImageLoadTask.Listener listener;
    /**
     * Set as the controller listener on every controller built here, so listeners added once apply
     * to all later loads.
     */
    private ControllerListenerList listenerList = new ControllerListenerList();

    /**
     * Becomes true on a final image, and false on failure or clear.
     */
    private boolean imageLoaded = false;

    public TargetDraweeView(Context context) {
        super(context);
        setupController();
    }

    public TargetDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupController();
    }

    public TargetDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupController();
    }

    public TargetDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupController();
    }

    public TargetDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        setupController();
    }

    /**
     * Field initializers run before constructor bodies, so listenerList already exists here; this
     * listener is added first and so runs before any added later.
     */
    private void setupController() {
        addControllerListener(new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo,
                    @Nullable Animatable animatable) {
                // The controller passes image info as Object; it is cast to ImageInfo before the
                // helper below.
                notifyFinalImageSet(id, (ImageInfo) imageInfo, animatable);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Only final failures reach here; onIntermediateImageFailed is not overridden, so
                // a failed low-quality image changes neither the flag nor the listener.
                if (listener != null) {
                    listener.onResult(false);
                }

                imageLoaded = false;
            }

            public void notifyFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                if (listener != null) {
                    listener.onResult(true);
                }

                imageLoaded = true;
            }
        });
    }

    @Override
    public void clear() {
        // Clears the colour, image and recorded URIs and resets the flag, without calling the
        // result listener.
        setProgressColor(null);
        setImageURI((android.net.Uri) null);
        loadedUris.clear();
        imageLoaded = false;
    }

    @Override
    public void setProgressColor(@ColorInt @Nullable Integer color) {
        // A null colour passes null to the hierarchy; any other value is wrapped in a
        // ColorDrawable first.
        if (color == null) {
            getHierarchy().b(null);
        } else {
            ColorDrawable progressBarDrawable = new ColorDrawable(color);
            getHierarchy().b(progressBarDrawable);
        }
    }

    @Override
    public void setPlaceholderColor(@ColorInt @Nullable Integer placeholderColor) {
        if (placeholderColor == null) {
            // The cast picks the overload that takes a Drawable for the null argument.
            getHierarchy().a((Drawable) null);
        } else {
            ColorDrawable placeHolderDrawable = new ColorDrawable(placeholderColor);
            getHierarchy().a(placeHolderDrawable);
        }
    }

    /**
     * Returns this so calls can be chained; a null listener is ignored by addListener.
     */
    public TargetDraweeView addControllerListener(ControllerListener<ImageInfo> listener) {
        listenerList.addListener(listener);

        return this;
    }

    @Override
    public void loadFasterUri(@NonNull List<Uri> imageUris) {
        // URIs are recorded before the controller is built, so hasLoadedUri answers for this
        // request even while it is still loading.
        setLoadedUris(imageUris.toArray(new Uri[imageUris.size()]));

        ImageRequest[] requests =
            new ImageRequest[imageUris.size()];

        // One request per URI in list order; Fresco's first-available mode tries them in that
        // order and shows the first it can get.
        for (int i = 0; i < requests.length; i++) {
            requests[i] = ImageRequestBuilder.newBuilderWithSource(imageUris.get(i).toAndroidUri()).build();
        }

        // Passing the current controller lets Fresco reuse it instead of building a new one each
        // time.
        setController(Fresco.newDraweeControllerBuilder()
            .setOldController(getController())
            .setFirstAvailableImageRequests(requests)
            .setControllerListener(listenerList)
            .build());
    }

    @Override
    public void loadIncreasingQualityUri(@NonNull Uri lowQuality, @NonNull Uri highQuality) {
        // Both URIs are recorded, so hasLoadedUri matches either of them.
        setLoadedUris(lowQuality, highQuality);

        ImageRequest lowQualityReq
            = ImageRequestBuilder.newBuilderWithSource(lowQuality.toAndroidUri()).build();

        ImageRequest highQualityReq
                = ImageRequestBuilder.newBuilderWithSource(highQuality.toAndroidUri()).build();

        // The low-quality request shows first as an intermediate image; only the high-quality one
        // triggers onFinalImageSet and so the success result.
        setController(Fresco.newDraweeControllerBuilder()
            .setOldController(getController())
            .setLowResImageRequest(lowQualityReq)
            .setImageRequest(highQualityReq)
            .setControllerListener(listenerList)
            .build());
    }

    @Override
    public void attachListener(@Nullable ImageLoadTask.Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public boolean isImageLoaded() {
        return imageLoaded;
    }

    @Override
    public boolean hasLoadedUri(com.raltemex.lib.utils.network.Uri... uris) {
        // Returns true if any argument is in the last recorded set, using equals through
        // List.contains. For example, after loadIncreasingQualityUri(a, b), hasLoadedUri(c, b) is
        // true; with no arguments it is false.
        boolean isLoadedUri = false;

        for (Uri uri : uris) {
            if (loadedUris.contains(uri)) {
                isLoadedUri = true;
                break;
            }
        }

        return isLoadedUri;
    }

    private void setLoadedUris(com.raltemex.lib.utils.network.Uri... uris) {
        // Replaces rather than appends, so only the latest request counts.
        loadedUris.clear();
        Collections.addAll(loadedUris, uris);
    }

    /**
     * Controller listener which forwards all events to a list of listeners.
     */
    public class ControllerListenerList extends BaseControllerListener {

        /**
         * Listeners in the order they were added; nulls are never stored, but duplicates are, so a
         * listener added twice is called twice.
         */
        private List<ControllerListener<ImageInfo>> listeners = new ArrayList<>();

        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo,
                @Nullable Animatable animatable) {
            // Casts the Object image info to ImageInfo, as the listeners are typed on it.
            notifyFinalImageSet(id, (ImageInfo) imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            notifyIntermediateImageSet(id, (ImageInfo) imageInfo);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // Each event is sent to every listener in list order, so the internal listener added
            // by the constructors is notified first.
            for (ControllerListener<ImageInfo> listener : listeners) {
                listener.onFailure(id, throwable);
            }
        }

        public void notifyFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                @Nullable Animatable animatable) {
            for (ControllerListener<ImageInfo> listener : listeners) {
                listener.onFinalImageSet(id, imageInfo, animatable);
            }
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            for (ControllerListener<ImageInfo> listener : listeners) {
                listener.onSubmit(id, callerContext);
            }
        }

        public void notifyIntermediateImageSet(String id, ImageInfo imageInfo) {
            for (ControllerListener<ImageInfo> listener : listeners) {
                listener.onIntermediateImageSet(id, imageInfo);
            }
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            for (ControllerListener<ImageInfo> listener : listeners) {
                listener.onIntermediateImageFailed(id, throwable);
            }
        }

        @Override
        public void onRelease(String id) {
            for (ControllerListener<ImageInfo> listener : listeners) {
                listener.onRelease(id);
            }
        }

        /**
         * Private, yet reachable from the outer class because the class is nested within it.
         */
        private void addListener(ControllerListener<ImageInfo> listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }
}
