/*
 * Describes one full-width synopsis row to Epoxy, inflated from a layout resource, whose only data
 * is an optional asset. setAsset records the change through onMutation and stores the value,
 * including null. bind pushes the asset into the view, and the two-argument bind skips that call
 * when the previous model held an equal asset. addTo does not check that an asset was set, so a
 * row added without one binds null to the view. Equality and hash combine the asset with only the
 * presence of each listener.
 */
package com.raltemex.app.feature.detail.ui.mobile;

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
 * Epoxy model for {@link SynopsisView}
 */
public class SynopsisViewModel extends EpoxyModel<SynopsisView>
    implements GeneratedModel<SynopsisView> {

  /**
   * Null is a valid value here, and it is what the row carries when setAsset is never called.
   */
  @Nullable
  public AssetNetwork asset = null;
  public OnModelBoundListener<SynopsisViewModel, SynopsisView> onBoundListener_Epoxy_Metadata_;
  public OnModelUnboundListener<SynopsisViewModel, SynopsisView> onUnboundListener_Epoxy_Metadata_;
  public OnModelVisibilityChangedListener<SynopsisViewModel, SynopsisView> onVisibilityChangedListener_Epoxy_Metadata_;
  public OnModelVisibilityStateChangedListener<SynopsisViewModel, SynopsisView> onVisibilityStateChangedListener_Epoxy_Metadata_;

  public SynopsisViewModel setAsset(@Nullable AssetNetwork asset) {
    // Marks the model changed before storing, so edits made after the model was added are caught
    // by the bind-time checks.
    this.onMutation();
    this.asset = asset;
    return this;
  }

  @Override
  public void bind(SynopsisView object) {
    super.bind(object);
    // Passes the asset as it is, so the view receives null when no asset was set.
    object.setAsset(asset);
  }

  @Override
  public void bind(SynopsisView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SynopsisViewModel)) {
      bind(object);
    } else {
      final SynopsisViewModel previousSynopsisModel = (SynopsisViewModel) previousModel;
      super.bind(object);
      // Two null assets count as unchanged; a null replacing a set asset, or the reverse, still
      // calls setAsset.
      if ((asset != null && !asset.equals(previousSynopsisModel.asset))
          || (asset == null && previousSynopsisModel.asset != null)) {
        object.setAsset(asset);
      }
    }
  }

  @Override
  public void handlePostBind(SynopsisView object, int position) {
    // The bound listener runs before the post-bind check, so a mutation made inside it is caught.
    if (onBoundListener_Epoxy_Metadata_ != null) {
      onBoundListener_Epoxy_Metadata_.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SynopsisView object, int position) {
    // Fails if the model changed between being added to the controller and being bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SynopsisViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SynopsisViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SynopsisViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SynopsisView object) {
    super.unbind(object);
    // The unbound listener is called after the base unbind, and only when one is set.
    if (onUnboundListener_Epoxy_Metadata_ != null) {
      onUnboundListener_Epoxy_Metadata_.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // No required-property check follows, since the asset may be absent.
    addWithDebugValidation(holder);
  }

  @SuppressWarnings({ "IfCanBeSwitch", "SimplifiableIfStatement", "EqualsReplaceableByObjectsCall" })
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SynopsisViewModel)) return false;
    if (!super.equals(o)) return false;

    SynopsisViewModel that = (SynopsisViewModel) o;

    // Listeners matter here only by being set or not, so swapping one non-null listener for
    // another leaves the models equal.
    if ((onBoundListener_Epoxy_Metadata_ == null) != (that.onBoundListener_Epoxy_Metadata_ == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy_Metadata_ == null) != (that.onUnboundListener_Epoxy_Metadata_ == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_Metadata_ == null) != (that.onVisibilityChangedListener_Epoxy_Metadata_ == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_Metadata_ == null) != (that.onVisibilityStateChangedListener_Epoxy_Metadata_ == null)) {
      return false;
    }
    // The final comparison treats two null assets as equal.
    return asset != null ? asset.equals(that.asset) : that.asset == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 per step, matching what equals compares.
    result = 31 * result + (onBoundListener_Epoxy_Metadata_ != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_Metadata_ != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_Metadata_ != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_Metadata_ != null ? 1 : 0);
    result = 31 * result + (asset != null ? asset.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SynopsisViewModel_{"
        + "asset_AssetNetwork=" + asset
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This row is inflated from a layout resource rather than built in code.
    return R.layout.view_holder_synopsis;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column; for example, a totalSpanCount of 2 gives a span of 2.
    return totalSpanCount;
  }
}
