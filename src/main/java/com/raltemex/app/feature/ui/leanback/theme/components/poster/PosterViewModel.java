/*
 * Describes one full-width poster cell in an Epoxy list, holding optional PosterData plus click
 * and focus callbacks that bind copies onto a PosterView. With a previous poster model, bind
 * re-applies only the fields that differ; equals and hashCode use the same rules. The bind hooks
 * reject changes made after the model is added. unbind strips both callbacks from the view and
 * calls its clear method.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster;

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
 * Epoxy model for a {@link PosterView} that is built in code rather than inflated from a layout.
 */
public class PosterViewModel extends EpoxyModel<PosterView>
    implements GeneratedModel<PosterView> {
  public OnModelBoundListener<PosterViewModel, PosterView> onModelBoundListener;
  public OnModelUnboundListener<PosterViewModel, PosterView> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<PosterViewModel, PosterView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<PosterViewModel, PosterView> visibilityChangedListener;

  /**
   * All three fields default to null and none is required, so a model with no setters called still
   * adds and binds.
   */
  public PosterView.PosterData data = null;
  public Function1<? super AssetNetwork, Unit> onClickAction = null;
  public Function1<? super Boolean, Unit> onFocusChange = null;

  @Override
  public void bind(PosterView object) {
    super.bind(object);
    // bind applies the focus callback, then the data, then the click callback, and the diff
    // version below keeps the same order.
    object.setOnFocusChange(onFocusChange);
    object.setData(data);
    object.setOnClickAction(onClickAction);
  }

  @Override
  public void bind(final PosterView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PosterViewModel)) {
      bind(object);
      return;
    }
    PosterViewModel that = (PosterViewModel) previousModel;
    super.bind(object);
    // Callbacks are compared only by whether they are null, so one is re-applied only when it
    // switches between null and non-null.
    if ((onFocusChange == null) != (that.onFocusChange == null)) {
      object.setOnFocusChange(onFocusChange);
    }
    // Data is compared with equals, with null handled on either side, so an unchanged PosterData
    // skips setData on the view.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if ((onClickAction == null) != (that.onClickAction == null)) {
      object.setOnClickAction(onClickAction);
    }
  }

  @Override
  public PosterView buildView(ViewGroup parent) {
    PosterView v = new PosterView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Accepts null, and no required-field flag is tracked.
   */
  public PosterViewModel setData(PosterView.PosterData data) {
    // onMutation comes before the write so Epoxy can reject changes to a model that is already in
    // a controller.
    onMutation();
    this.data = data;
    return this;
  }

  public PosterViewModel setOnFocusChange(Function1<? super Boolean, Unit> onFocusChange) {
    onMutation();
    this.onFocusChange = onFocusChange;
    return this;
  }

  public PosterViewModel setOnClickAction(Function1<? super AssetNetwork, Unit> onClickAction) {
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view, so calling this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PosterView object, int position) {
    // Throws if the model's state changed between addTo and binding at this adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PosterView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes made inside that listener are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PosterViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PosterViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PosterViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No required-field check follows, since every field may be null.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PosterViewModel)) return false;
    if (!super.equals(o)) return false;
    PosterViewModel that = (PosterViewModel) o;
    // Listeners and callbacks count only by whether they are null, and data counts by value,
    // mirroring the bind diff and the hashCode terms. For example, two models with equal data and
    // different non-null click lambdas are equal.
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
    if ((onFocusChange == null) != (that.onFocusChange == null)) {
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
    result = 31 * result + (onClickAction != null ? 1 : 0);
    // Each nullness term adds 0 or 1 after the multiply by 31, so equal models get equal hashes.
    result = 31 * result + (onFocusChange == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "PosterViewModel_{" +
        "data_Data=" + data +
        "}" + super.toString();
  }

  @Override
  public void unbind(PosterView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Both callbacks are nulled before clear, so the view no longer holds this model's lambdas
    // once unbound.
    object.setOnClickAction(null);
    object.setOnFocusChange(null);
    object.clear();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the poster take the whole row, for example 3 of 3 spans.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
