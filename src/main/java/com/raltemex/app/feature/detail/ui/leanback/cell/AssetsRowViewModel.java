/*
 * Binds an AssetsRow and a callback taking an AssetNetwork and an Integer onto an AssetsRowView in
 * an Epoxy list. The view is built in code at full width and content height. Setters store values
 * and notify Epoxy. bind pushes the values to the view, the two-argument bind pushes only what
 * changed, and unbind clears the view for reuse. equals and hashCode compare the row by value, but
 * compare the listeners and the callback only by whether they are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AssetsRowViewModel extends EpoxyModel<AssetsRowView> implements GeneratedModel<AssetsRowView> {
  /**
   * Optional hooks that outside code assigns directly; each is called only when non-null, and only
   * its presence counts in equals and hashCode.
   */
  public OnModelBoundListener<AssetsRowViewModel, AssetsRowView> boundListener;
  public OnModelUnboundListener<AssetsRowViewModel, AssetsRowView> unboundListener;
  public OnModelVisibilityStateChangedListener<AssetsRowViewModel, AssetsRowView> visibilityStateListener;
  public OnModelVisibilityChangedListener<AssetsRowViewModel, AssetsRowView> visibilityListener;
  public AssetsRow assetsRow = null;
  public Function2<? super AssetNetwork, ? super Integer, Unit> callback = null;

  @Override
  public void bind(AssetsRowView holder) {
    super.bind(holder);
    holder.setAssetsRow(assetsRow);
    holder.setCallback(callback);
  }

  @Override
  public void bind(AssetsRowView holder, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof AssetsRowViewModel)) {
      bind(holder);
      return;
    }
    AssetsRowViewModel that = (AssetsRowViewModel) previousModel;
    super.bind(holder);
    // Null-safe check: the row is pushed again when equals reports a difference or when exactly
    // one side is null, so an old null row and a new non-null row pushes the new one.
    if (assetsRow != null ? !assetsRow.equals(that.assetsRow) : that.assetsRow != null) {
      holder.setAssetsRow(assetsRow);
    }
    // Compared by presence only, in step with equals and hashCode: the view gets the callback when
    // one side is null and the other is not.
    if ((callback == null) != (that.callback == null)) {
      holder.setCallback(callback);
    }
  }

  @Override
  public AssetsRowView buildView(ViewGroup parent) {
    AssetsRowView v = new AssetsRowView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * onMutation runs before the assignment so Epoxy can flag a change to a model already added to a
   * controller; the setter returns this for chaining.
   */
  public AssetsRowViewModel setAssetsRow(AssetsRow assetsRow) {
    onMutation();
    this.assetsRow = assetsRow;
    return this;
  }

  public AssetsRowViewModel setCallback(Function2<? super AssetNetwork, ? super Integer, Unit> callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void handlePostBind(final AssetsRowView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AssetsRowView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AssetsRowViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AssetsRowViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AssetsRowViewModel spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void unbind(AssetsRowView holder) {
    // The unbound listener sees the view while it still holds its data; row, callback and adapter
    // are then cleared so a recycled view keeps nothing from this model.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
    holder.setAssetsRow(null);
    holder.setCallback(null);
    holder.clearAdapter();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AssetsRowView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AssetsRowView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first, then runs Epoxy's debug checks on the added model.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AssetsRowViewModel)) return false;
    if (!super.equals(o)) return false;
    AssetsRowViewModel that = (AssetsRowViewModel) o;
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
    if (assetsRow != null ? !assetsRow.equals(that.assetsRow) : that.assetsRow != null) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31 multiplier; listeners and the callback add 1 or 0 by presence, so two
    // models that are equal under equals always hash the same.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (assetsRow != null ? assetsRow.hashCode() : 0);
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
    return "AssetsRowViewModel_{" +
        "assetsRow_AssetsRow=" + assetsRow +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
