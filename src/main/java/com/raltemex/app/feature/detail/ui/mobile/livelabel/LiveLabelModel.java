/*
 * Describes one full-width Epoxy row that shows a live label for an AssetNetwork in a LiveLabel
 * view. The asset setter calls onMutation before storing the value. bind hands the asset to the
 * view, the two-argument bind skips that hand-off when the previous model held an equal asset, and
 * unbind clears it to null. equals and hashCode cover the asset and whether each listener is set.
 * Their hash is what the pre- and post-bind checks compare against the value taken when the model
 * was added.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel;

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

public class LiveLabelModel
    extends EpoxyModel<LiveLabel>
    implements GeneratedModel<LiveLabel> {
  /**
   * Only the bound and unbound listeners are called in this class; the two visibility listeners
   * matter here only through the null checks in equals and hashCode.
   */
  public OnModelBoundListener<LiveLabelModel, LiveLabel> boundListener;

  public OnModelUnboundListener<LiveLabelModel, LiveLabel> unboundListener;

  public OnModelVisibilityStateChangedListener<LiveLabelModel, LiveLabel> visibilityStateListener;

  public OnModelVisibilityChangedListener<LiveLabelModel, LiveLabel> visibilityListener;

  /**
   * Stays null until asset() is called, and bind passes it on unchanged, so an unset model calls
   * setAsset(null).
   */
  public AssetNetwork asset = null;

  public LiveLabelModel asset(AssetNetwork asset) {
    this.onMutation();
    this.asset = asset;
    return this;
  }

  @Override
  public void bind(LiveLabel object) {
    super.bind(object);
    object.setAsset(this.asset);
  }

  @Override
  public void bind(LiveLabel object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so it takes the full bind path with nothing to
    // compare.
    if (!(previousModel instanceof LiveLabelModel)) {
      bind(object);
      return;
    }
    LiveLabelModel that = (LiveLabelModel) previousModel;
    super.bind(object);
    // Only push the asset to the view when it differs from the previous model
    if (this.asset != null ? !this.asset.equals(that.asset) : that.asset != null) {
      object.setAsset(this.asset);
    }
  }

  @Override
  public void handlePostBind(LiveLabel object, int position) {
    OnModelBoundListener<LiveLabelModel, LiveLabel> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a listener that changes this model's fields is
    // reported as a change made during bind.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LiveLabel object, int position) {
    // Compares the current hash with the one recorded when the model was added, so a setter called
    // between adding and binding is reported here for this position.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LiveLabelModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LiveLabelModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LiveLabelModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LiveLabel object) {
    super.unbind(object);
    OnModelUnboundListener<LiveLabelModel, LiveLabel> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // The asset is cleared after the unbound listener has run, so the listener still sees the view
    // as it was bound.
    object.setAsset(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LiveLabelModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LiveLabelModel that = (LiveLabelModel) o;
    // Listeners are compared by presence only
    if ((this.boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Two null assets count as equal; a null on one side only makes the models differ.
    if (this.asset != null ? !this.asset.equals(that.asset) : that.asset != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which looks only at presence; for example, with
    // only boundListener set over a base hash h, this step gives 31h+1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (asset != null ? asset.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LiveLabelModel_{" +
        "asset_AssetNetwork=" + asset +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_live_label;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the full span count, for example 3 in a three-column grid, so the label takes a
    // whole line.
    return spanCount;
  }
}
