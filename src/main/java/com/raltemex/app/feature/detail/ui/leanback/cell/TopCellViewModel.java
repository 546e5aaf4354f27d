/*
 * Binds a required AssetNetwork and an optional TopCellView.Callback onto a TopCellView in an
 * Epoxy list, with the view built in code at full width and content height. setData rejects null
 * and sets bit 0 of assignedFlags. addTo throws while that bit is clear, so data must be set
 * before the model is added. Both bind methods push data and callback to the view, and unbind
 * drops the callback and detaches the view. Data is compared by value, and listeners and callback
 * only by presence.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell;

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

public class TopCellViewModel extends EpoxyModel<TopCellView> implements GeneratedModel<TopCellView> {
  // Bit 0 records that the required data has been set.
  public final BitSet assignedFlags = new BitSet(2);
  public OnModelBoundListener<TopCellViewModel, TopCellView> boundListener;
  public OnModelUnboundListener<TopCellViewModel, TopCellView> unboundListener;
  public OnModelVisibilityStateChangedListener<TopCellViewModel, TopCellView> visibilityStateListener;
  public OnModelVisibilityChangedListener<TopCellViewModel, TopCellView> visibilityListener;
  /**
   * Stays null until setData runs; a model can still be built without it, but addTo then throws.
   */
  public AssetNetwork data_AssetNetwork;
  public TopCellView.Callback callback = null;

  @Override
  public void bind(TopCellView holder) {
    super.bind(holder);
    holder.setData(data_AssetNetwork);
    holder.setCallback(callback);
  }

  @Override
  public void bind(TopCellView holder, EpoxyModel<?> previousModel) {
    // A previous model of another type cannot be diffed, so everything is bound again.
    if (!(previousModel instanceof TopCellViewModel)) {
      bind(holder);
      return;
    }
    TopCellViewModel that = (TopCellViewModel) previousModel;
    super.bind(holder);
    // Data is pushed again when equals reports a difference or when exactly one side is null;
    // because setData refuses null, the null case arises only when the public field was never set
    // or was assigned directly.
    if (data_AssetNetwork != null ? !data_AssetNetwork.equals(that.data_AssetNetwork) : that.data_AssetNetwork != null) {
      holder.setData(data_AssetNetwork);
    }
    // Presence check only, consistent with equals: the callback is passed on when it switches
    // between null and set.
    if ((callback == null) != (that.callback == null)) {
      holder.setCallback(callback);
    }
  }

  @Override
  public TopCellView buildView(ViewGroup parent) {
    TopCellView v = new TopCellView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  public TopCellViewModel setData(AssetNetwork data) {
    // The null check comes first, so a rejected call leaves both the flag and the field unchanged.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Marks the required value as supplied; no method here clears the bit again, so later calls
    // only replace the data.
    assignedFlags.set(0);
    onMutation();
    this.data_AssetNetwork = data;
    return this;
  }

  public TopCellViewModel setCallback(TopCellView.Callback callback) {
    // Unlike setData, this accepts null, which leaves the view without a callback on the next
    // bind.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void handlePostBind(final TopCellView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TopCellView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TopCellView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TopCellView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopCellViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopCellViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopCellViewModel spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void unbind(TopCellView holder) {
    // The listener sees the view while it is still bound; the callback is then removed and
    // onDetached is called, while the data stays on the view until the next bind.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
    holder.setCallback(null);
    holder.onDetached();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-data check comes last, after the controller has received the model and the
    // debug checks have run.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopCellViewModel)) return false;
    if (!super.equals(o)) return false;
    TopCellViewModel that = (TopCellViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (data_AssetNetwork != null ? !data_AssetNetwork.equals(that.data_AssetNetwork) : that.data_AssetNetwork != null) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners and the callback add only 1 or 0, so the hash stays consistent with equals, which
    // compares them by presence alone.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (data_AssetNetwork != null ? data_AssetNetwork.hashCode() : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  // The view is built in code, so there is no layout resource.
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    return "TopCellViewModel_{" +
        "data_AssetNetwork=" + data_AssetNetwork +
        ", callback_OnDetailActionClickListener=" + callback +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
