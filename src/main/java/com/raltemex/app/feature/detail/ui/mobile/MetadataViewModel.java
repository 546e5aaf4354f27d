/*
 * Describes one full-width, programmatically built metadata row to Epoxy. Callers must give it an
 * asset through setAsset before adding it to a controller; Epoxy then creates the view in
 * buildView and pushes the asset into it in bind. A one-bit flag records the required asset and
 * addTo checks it, and setAsset calls onMutation before storing so Epoxy can detect changes made
 * after the model was added. On a rebind the two-argument bind compares against the previous model
 * and skips setAsset when the asset is equal. Equality and hash cover the asset and only whether
 * each listener is present.
 */
package com.raltemex.app.feature.detail.ui.mobile;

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

import java.util.BitSet;

/**
 * Epoxy model for {@link MetadataView}
 */
public class MetadataViewModel extends EpoxyModel<MetadataView>
    implements GeneratedModel<MetadataView> {

  public OnModelBoundListener<MetadataViewModel, MetadataView> onBoundListener_Epoxy_Metadata_;
  public OnModelUnboundListener<MetadataViewModel, MetadataView> onUnboundListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<MetadataViewModel, MetadataView> onVisibilityChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<MetadataViewModel, MetadataView> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  /**
   * Bit 0 records that setAsset has been called; addTo reads it to enforce the required asset.
   */
  public final BitSet assignedFlags = new BitSet(1);
  public AssetNetwork asset;

  public MetadataViewModel setAsset(AssetNetwork asset) {
    // Null is rejected here, so once bit 0 is set through this setter the asset field is not null.
    if (asset == null) {
      throw new IllegalArgumentException("asset cannot be null");
    } else {
      this.assignedFlags.set(0);
      // onMutation runs before the field changes so that a model already added to a controller is
      // flagged as modified.
      this.onMutation();
      this.asset = asset;
      return this;
    }
  }

  @Override
  public void bind(MetadataView object) {
    super.bind(object);
    object.setAsset(this.asset);
  }

  @Override
  public void bind(
      MetadataView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof MetadataViewModel)) {
      bind(object);
    } else {
      MetadataViewModel that = (MetadataViewModel) previousModel;
      super.bind(object);
      // The view is only updated when the asset changed; for example, a rebind with an equal asset
      // leaves the view untouched.
      if ((this.asset != null && !this.asset.equals(that.asset))
          || (this.asset == null && that.asset != null)) {
        object.setAsset(this.asset);
      }
    }
  }

  @Override
  public MetadataView buildView(ViewGroup parent) {
    MetadataView view = new MetadataView(parent.getContext());
    // Width fills the parent and height wraps the content, since no layout resource supplies
    // layout params for this view.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(MetadataView object, int position) {
    if (onBoundListener_Epoxy_Metadata_ != null) {
      onBoundListener_Epoxy_Metadata_.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates this model triggers the check.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MetadataView object,
      int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MetadataViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MetadataViewModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MetadataViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(MetadataView object) {
    super.unbind(object);
    if (onUnboundListener_EpoxyGeneratedModel != null) {
      onUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // The check runs after the model has been added, so a missing setAsset call surfaces as an
    // exception thrown from addTo.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setAsset");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MetadataViewModel)) return false;
    if (!super.equals(o)) return false;

    MetadataViewModel that = (MetadataViewModel) o;

    // Listeners are compared only by presence, so two models holding different non-null listeners
    // still count as equal and a listener change alone does not cause a rebind.
    if ((onBoundListener_Epoxy_Metadata_ == null) != (that.onBoundListener_Epoxy_Metadata_ == null)) {
      return false;
    }
    if ((onUnboundListener_EpoxyGeneratedModel == null) != (that.onUnboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (asset != null ? !asset.equals(that.asset) : that.asset != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in line with equals; with all four absent the result is 31 to the
    // fifth power times super.hashCode() plus the asset's hash, in overflowing int arithmetic.
    result = 31 * result + (onBoundListener_Epoxy_Metadata_ != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (asset != null ? asset.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MetadataViewModel_{"
        + "asset_AssetNetwork=" + asset
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views are built in code by buildView, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take the whole width of a grid; with 3 columns
    // it spans 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // A fixed view type of 0 is returned, so the view type is not taken from getDefaultLayout,
    // which throws here.
    return 0;
  }

}
