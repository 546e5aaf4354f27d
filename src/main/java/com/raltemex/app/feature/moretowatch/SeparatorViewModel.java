/*
 * An Epoxy model for a separator row in a RecyclerView list built by an EpoxyController. It
 * carries no data: binding only calls the base bind, the layout is view_holder_separator_view, and
 * by default it spans the whole grid width. Four optional listener fields can be set; the bound
 * and unbound ones run from handlePostBind and unbind, and equality looks only at whether each
 * listener is set.
 */
package com.raltemex.app.feature.moretowatch;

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
 * Model UI separator in RecyclerView
 */
public class SeparatorViewModel extends EpoxyModel<SeparatorView> implements GeneratedModel<SeparatorView> {

  public OnModelBoundListener<SeparatorViewModel, SeparatorView> boundListener;
  public OnModelUnboundListener<SeparatorViewModel, SeparatorView> detachListener;
  public OnModelVisibilityStateChangedListener<SeparatorViewModel, SeparatorView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<SeparatorViewModel, SeparatorView> visibilityChangedListener;

  @Override
  public void bind(SeparatorView object) {
    super.bind(object);

  }

  @Override
  public void bind(SeparatorView object, EpoxyModel<?> previousModel) {
    // When the previous model is of another class there is nothing to diff, so a full bind runs;
    // with no per-model state, both branches end in the same base bind.
    if (!(previousModel instanceof SeparatorViewModel)) {
      bind(object);
      return;
    }
    SeparatorViewModel that = (SeparatorViewModel) previousModel;
    super.bind(object);
  }

  /**
   * Called after {@link #bind(Object)}
   */
  @Override
  public void handlePostBind(SeparatorView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model once it was added to the
    // controller makes Epoxy's state check fail for that position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Called before {@link #bind(Object)}
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SeparatorView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public SeparatorViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SeparatorViewModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SeparatorViewModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SeparatorView object) {
    super.unbind(object);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the checks in handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SeparatorViewModel)) return false;
    if (!super.equals(o)) return false;
    SeparatorViewModel that = (SeparatorViewModel) o;
    // Only the presence of each listener counts, not which instance, so two separators that differ
    // only in listener objects compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((detachListener == null) != (that.detachListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 after a multiply by 31. With a base hash of 0 and
    // only boundListener set, the steps give 1, 31, 961, then 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SeparatorViewModel_{"
            + "}"
            + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_separator_view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a 3-column grid the separator takes all 3 spans and sits
    // on a row by itself.
    return totalSpanCount;
  }
}
