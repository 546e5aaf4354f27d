/*
 * Describes a full-width header row to Epoxy that shows an image from a URL with a progress
 * colour, inflated from a layout resource. Both strings are optional and default to null. bind
 * sets them on the view, and the two-argument bind only sets the ones that differ from the
 * previous model. After binding, handlePostBind runs the bound listener, checks that the model was
 * not changed, and only then asks the view to load its image, so loading sees the values just set.
 * Equality and hash cover both strings and the presence of each listener.
 */
package com.raltemex.app.feature.detail.ui.mobile.assetheader;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.raltemex.app.R;

/**
 * Epoxy model for {@link ImageHeaderView}
 */
public class ImageHeaderViewModel extends EpoxyModel<ImageHeaderView>
    implements GeneratedModel<ImageHeaderView> {

  public OnModelBoundListener<ImageHeaderViewModel, ImageHeaderView> onBoundListener;
  public OnModelUnboundListener<ImageHeaderViewModel, ImageHeaderView> onUnboundListener;
  public OnModelVisibilityChangedListener<ImageHeaderViewModel, ImageHeaderView> onVisibilityChangedListener;
  public OnModelVisibilityStateChangedListener<ImageHeaderViewModel, ImageHeaderView> onVisibilityStateChangedListener;
  /**
   * Both strings may stay null, in which case the view is handed null on bind.
   */
  public String imageUrl = null;
  /**
   * Assigning this public field directly bypasses onMutation, unlike setImageUrl for the URL.
   */
  public String progressColor = null;

  @Override
  public void bind(ImageHeaderView object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setProgressColor(progressColor);
  }

  @Override
  public void bind(ImageHeaderView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff, so both values are bound in
    // full.
    if (!(previousModel instanceof ImageHeaderViewModel)) {
      bind(object);
      return;
    }
    ImageHeaderViewModel that = (ImageHeaderViewModel) previousModel;
    super.bind(object);
    // Each value is compared on its own; for example, a changed URL with the same colour calls
    // only setImageUrl.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl);
    }

    if ((progressColor != null ? !progressColor.equals(that.progressColor) : that.progressColor != null)) {
      object.setProgressColor(progressColor);
    }
  }

  @Override
  public void handlePostBind(ImageHeaderView object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Image loading comes last, after both properties are applied and the state check passes; if
    // the check throws, no load starts.
    object.loadImage();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImageHeaderView object, int position) {
    // Fails if the model changed between being added to the controller and being bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ImageHeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageHeaderViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ImageHeaderViewModel setImageUrl(String imageUrl) {
    // Records the change before the field is replaced, so edits made after adding are detected.
    this.onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public ImageHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ImageHeaderView object) {
    super.unbind(object);
    // Runs after the base unbind, and only when a listener is set.
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // No property here is required, so nothing else is checked after adding.
    addWithDebugValidation(holder);
  }

  @SuppressWarnings({ "IfCanBeSwitch", "SimplifiableIfStatement", "EqualsReplaceableByObjectsCall" })
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImageHeaderViewModel)) return false;
    if (!super.equals(o)) return false;

    ImageHeaderViewModel that = (ImageHeaderViewModel) o;

    // Only listener presence is compared, so replacing one non-null listener with another does not
    // make the models differ.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    // Both strings use null-safe equality, so two nulls match.
    return progressColor != null ? progressColor.equals(that.progressColor) : that.progressColor == null;

  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 1 or 0, in step with equals; the two strings then fold in their hashes,
    // using 0 for null.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (progressColor != null ? progressColor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageHeaderViewModel_{" +
        "imageUrl_String=" + imageUrl +
        ", progressColor_String=" + progressColor +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_image_header_view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header is full-width in any grid; with 4 columns it spans 4.
    return totalSpanCount;
  }
}
