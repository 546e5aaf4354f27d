/*
 * Epoxy model for a ProgressView row holding an asset and a highlight flag, inflated from the
 * view_holder_progress_bar layout. Setters call onMutation before writing so Epoxy can detect
 * changes after the model is added. bind copies both values into the view, the diffing bind copies
 * only those that differ from the previous model, and handlePostBind ends by calling loadProgress
 * once bind has set the asset. unbind clears the asset and calls dispose on the view.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress;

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
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

/**
 * Model for {@link ProgressView}.
 */
public class ProgressViewModel extends EpoxyModel<ProgressView>
  implements GeneratedModel<ProgressView> {

  public OnModelBoundListener<ProgressViewModel, ProgressView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProgressViewModel, ProgressView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProgressViewModel, ProgressView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProgressViewModel, ProgressView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  public AssetNetwork asset = null;

  /**
   * A primitive, so unlike the asset it cannot be null and starts as false.
   */
  public boolean isHighlighted = false;

  public ProgressViewModel setAsset(AssetNetwork asset) {
    // onMutation runs before the write so a change after the model joined a controller is
    // reported; both setters return this for chaining.
    onMutation();
    this.asset = asset;
    return this;
  }

  public ProgressViewModel setIsHighlighted(boolean isHighlighted) {
    onMutation();
    this.isHighlighted = isHighlighted;
    return this;
  }

  @Override
  public void handlePostBind(ProgressView object, int index) {
    OnModelBoundListener<ProgressViewModel, ProgressView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, index);
    }
    // The check follows the listener so a listener that mutates the model is caught. loadProgress
    // then runs last, when the view already holds the asset and highlight flag from bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    object.loadProgress();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProgressView object, int index) {
    // Catches setter calls made after the model was added to the controller but before it was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public ProgressViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProgressViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback)
  {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(ProgressView object)
  {
    super.unbind(object);
    OnModelUnboundListener<ProgressViewModel, ProgressView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // The asset is cleared after the unbound listener has run, and dispose follows, so a recycled
    // view starts without an asset.
    object.setAsset(null);
    object.dispose();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Unlike EpisodeDetailViewModel, this model names a layout resource, so the view is inflated
    // rather than built in code.
    return R.layout.view_holder_progress_bar;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a grid row, e.g. 4 of 4 spans.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ProgressView object) {
    super.bind(object);
    object.setAsset(asset);
    object.setIsHighlighted(isHighlighted);
  }

  @Override
  public void bind(ProgressView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so both values are set through
    // the full bind.
    if (!(previousModel instanceof ProgressViewModel)) {
      bind(object);
      return;
    }
    ProgressViewModel that = (ProgressViewModel) previousModel;
    super.bind(object);
    // Null-safe test using the asset's equals: null against null counts as equal, so the setter
    // runs only on a real change.
    if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
      object.setAsset(asset);
    }
    // Plain boolean comparison, since the flag cannot be null.
    if (isHighlighted != that.isHighlighted) {
      object.setIsHighlighted(isHighlighted);
    }
  }

  @Override
  public String toString() {
    return "ProgressViewModel_{"
        +"asset_AssetNetwork=" + asset
        +", isHighlighted_Boolean=" + isHighlighted
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProgressViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProgressViewModel that = (ProgressViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Same null-safe asset test as the diffing bind, so equals and diffing agree on when the asset
    // changed.
    if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
      return false;
    }
    if (isHighlighted != that.isHighlighted) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (asset != null ? asset.hashCode() : 0);
    // The flag is the last term, so two models differing only in it get hashes exactly 1 apart.
    result = 31 * result + (isHighlighted ? 1 : 0);
    return result;
  }
}
