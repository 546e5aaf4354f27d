/*
 * Epoxy model describing one EpisodeDetailView row: an asset, a trailer flag and a play-click
 * callback. Setters call onMutation before writing, so Epoxy can flag changes made after the model
 * was added to a controller. bind pushes all values into the view, the two-argument bind re-sets
 * only those that differ from the previous model, and unbind clears them. After binding,
 * handlePostBind runs the bound listener and then has the view refresh. equals and hashCode feed
 * Epoxy's diffing and count the callback and listeners only by whether they are set.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import android.view.ViewGroup;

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
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for {@link EpisodeDetailView}.
 */
public class EpisodeDetailViewModel extends EpoxyModel<EpisodeDetailView>
  implements GeneratedModel<EpisodeDetailView> {

  public OnModelBoundListener<EpisodeDetailViewModel, EpisodeDetailView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<EpisodeDetailViewModel, EpisodeDetailView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<EpisodeDetailViewModel, EpisodeDetailView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<EpisodeDetailViewModel, EpisodeDetailView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  public AssetNetwork asset = null;

  public Boolean isTrailer = null;

  /**
   * Compared only as null versus non-null in equals, hashCode and the diffing bind, so replacing
   * one non-null lambda with another does not register as a change.
   */
  public Function1<? super String, Unit> playButtonClick = null;

  /**
   * Episode's asset to display.
   */
  public EpisodeDetailViewModel setAsset(AssetNetwork asset) {
    // onMutation runs before the write so a change to a model already added to a controller is
    // caught; all three setters follow this pattern and return this for chaining.
    onMutation();
    this.asset = asset;
    return this;
  }

  /**
   * Indicates if it is a trailer display
   */
  public EpisodeDetailViewModel setIsTrailer(Boolean isTrailer) {
    onMutation();
    this.isTrailer = isTrailer;
    return this;
  }

  /**
   * A callback which is executed when user clicks on a play button.
   */
  public EpisodeDetailViewModel setPlayButtonClick(
      Function1<? super String, Unit> playButtonClick) {
    onMutation();
    this.playButtonClick = playButtonClick;
    return this;
  }

  @Override
  public EpisodeDetailView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, which is why getDefaultLayout throws
    // instead of naming a layout.
    EpisodeDetailView view = new EpisodeDetailView(parent.getContext());
    // Full parent width and wrapped height; MarginLayoutParams leaves room for margins set later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(EpisodeDetailView object, int index) {
    OnModelBoundListener<EpisodeDetailViewModel, EpisodeDetailView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, index);
    }
    // The state check runs after the listener, so a listener that changes the model is caught.
    // refresh comes last, after bind has applied all three values.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    object.refresh();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EpisodeDetailView object, int index) {
    // Catches setter calls made after the model was added to the controller but before it was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public EpisodeDetailViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpisodeDetailViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpisodeDetailViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback)
  {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(EpisodeDetailView object)
  {
    super.unbind(object);
    OnModelUnboundListener<EpisodeDetailViewModel, EpisodeDetailView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Values are cleared after the unbound listener runs, so the listener still sees the bound
    // view, and a recycled view starts with no asset, flag or callback.
    object.setAsset(null);
    object.setIsTrailer(null);
    object.setPlayButtonClick(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model only works through buildView; any path that asks Epoxy to inflate a layout for it
    // fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a grid row, e.g. 3 of 3 spans.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(EpisodeDetailView object) {
    super.bind(object);
    // Sets all three values on every full bind; the view's refresh is not called here but later
    // from handlePostBind.
    object.setIsTrailer(isTrailer);
    object.setPlayButtonClick(playButtonClick);
    object.setAsset(asset);
  }

  @Override
  public void bind(EpisodeDetailView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every value is set through the
    // full bind.
    if (!(previousModel instanceof EpisodeDetailViewModel)) {
      bind(object);
      return;
    }
    EpisodeDetailViewModel that = (EpisodeDetailViewModel) previousModel;
    super.bind(object);
    // Null-safe inequality: null against null counts as equal, while null against TRUE differs, so
    // the setter runs only on a real change, e.g. from null to TRUE.
    if ((isTrailer != null ? !isTrailer.equals(that.isTrailer) : that.isTrailer != null)) {
      object.setIsTrailer(isTrailer);
    }
    // Only a switch between having and not having a callback triggers the setter, the same test
    // equals uses for this field.
    if (((playButtonClick == null) != (that.playButtonClick == null))) {
      object.setPlayButtonClick(playButtonClick);
    }
    // Uses the asset's own equals, so an equal but distinct asset object does not re-set the view.
    if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
      object.setAsset(asset);
    }
  }

  @Override
  public String toString() {
    // playButtonClick and the listeners are left out of the text; the base class's string is
    // appended after the closing brace.
    return "EpisodeDetailViewModel_{"
        +"asset_AssetNetwork=" + asset
        +", isTrailer_Boolean=" + isTrailer
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpisodeDetailViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpisodeDetailViewModel that = (EpisodeDetailViewModel) o;
    // Each listener counts only by whether it is set, so two models with different non-null
    // listeners of the same kind compare equal here.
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
    if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
      return false;
    }
    if ((isTrailer != null ? !isTrailer.equals(that.isTrailer) : that.isTrailer != null)) {
      return false;
    }
    if ((playButtonClick == null) != (that.playButtonClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and the callback add 1 or 0, and the asset and flag add their
    // own hashes. With the super hash h and nothing else set, the result is h times 31 to the 7th,
    // wrapping as int arithmetic does.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (asset != null ? asset.hashCode() : 0);
    result = 31 * result + (isTrailer != null ? isTrailer.hashCode() : 0);
    result = 31 * result + (playButtonClick == null ? 0 : 1);
    return result;
  }
}
