/*
 * Describes one full-width banner row in an Epoxy list. Setters record a BannerData and an
 * optional click callback, and addTo refuses the model unless data was set. bind pushes the stored
 * values onto the view, and when given a previous banner model it re-applies only what changed.
 * equals and hashCode follow the same comparison rules as that diff, and the bind hooks check that
 * nothing changed after the model was added to a controller.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.banner;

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
import com.raltemex.lib.pojo.uifragments.BannerData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a {@link BannerView} that is built in code rather than inflated from a layout.
 */
public class BannerViewModel extends EpoxyModel<BannerView>
    implements GeneratedModel<BannerView> {
  public OnModelBoundListener<BannerViewModel, BannerView> onModelBoundListener;
  public OnModelUnboundListener<BannerViewModel, BannerView> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<BannerViewModel, BannerView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<BannerViewModel, BannerView> visibilityChangedListener;
  /**
   * Records which required setters were called; only bit 0, set by setData, is ever read.
   */
  public final BitSet requiredFieldsSet = new BitSet(2);

  public BannerData data;
  public Function0<Unit> onClickAction = null;

  @Override
  public void bind(BannerView object) {
    super.bind(object);
    object.setData(data);
    object.setOnClickAction(onClickAction);
  }

  @Override
  public void bind(final BannerView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BannerViewModel)) {
      bind(object);
      return;
    }
    BannerViewModel that = (BannerViewModel) previousModel;
    super.bind(object);
    // Data is compared with equals, with null handled on either side, so an equal BannerData skips
    // the setData call on the view.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // The callback is compared only by whether it is null, so it is re-applied only when it
    // switches between null and non-null.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      object.setOnClickAction(onClickAction);
    }
  }

  @Override
  public BannerView buildView(ViewGroup parent) {
    BannerView v = new BannerView(parent.getContext());
    // WRAP_CONTENT in both directions lets the banner size itself, and MarginLayoutParams lets the
    // parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public BannerViewModel setData(BannerData data) {
    // Null is rejected before the required bit is set, so a failed call leaves the model still
    // missing its data.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.requiredFieldsSet.set(0);
    // onMutation runs before the field changes so Epoxy can reject edits to a model that is
    // already added to a controller.
    onMutation();
    this.data = data;
    return this;
  }

  public BannerViewModel setOnClickAction(Function0<Unit> onClickAction) {
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model has no layout resource because buildView supplies the view, so any call here
    // fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BannerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BannerView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The bound listener runs first, so this check also catches changes made during bind,
    // including any made by that listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BannerViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Missing data is caught here, after super.addTo and the debug validation have run. For
    // example, a banner built with only setOnClickAction throws at this point.
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannerViewModel)) return false;
    if (!super.equals(o)) return false;
    BannerViewModel that = (BannerViewModel) o;
    // Listeners and the click callback count only by being null or not, while data counts by
    // value. This matches the diff in bind and the terms in hashCode.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((onClickAction == null) != (that.onClickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickAction == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "BannerViewModel_{" +
        "data_BannerData=" + data +
        "}" + super.toString();
  }

  @Override
  public void unbind(BannerView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the click action detaches this model's callback from a view that may later be bound
    // to another model.
    object.setOnClickAction(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the banner fill an entire grid row, for example 4 of 4
    // spans.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
