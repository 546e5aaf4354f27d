/*
 * Describes a full-width SurveyView row for an Epoxy list. The view is built in code at parent
 * width and content height, and the model carries no data, so binding is just the base-class bind
 * followed by the optional bound listener. Unlike the label models, it forwards visibility events:
 * onVisibilityStateChanged and onVisibilityChanged call their listener, if set, before the base
 * class. equals and hashCode depend on base-class state and on which of the four listener fields
 * are non-null, and the pre- and post-bind checks compare against that state.
 */
package com.raltemex.app.feature.survey;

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

/**
 * {@link EpoxyModel} implementation of {@link SurveyView}.
 */
public class SurveyViewModel 
    extends EpoxyModel<SurveyView>
    implements GeneratedModel<SurveyView> {

  public OnModelBoundListener<SurveyViewModel, SurveyView> onBoundListener;
  public OnModelUnboundListener<SurveyViewModel, SurveyView> onUnboundListener;
  public OnModelVisibilityStateChangedListener<SurveyViewModel, SurveyView> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<SurveyViewModel, SurveyView> onVisibilityChangedListener;

  public SurveyViewModel() {
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws on every call; the view type comes from getViewType and the view from buildView
    // instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A fixed view type of 0 replaces one derived from a layout id, which this model cannot
    // supply.
    return 0;
  }

  @Override
  public void bind(SurveyView view) {
    // No attributes to push, so binding is only the base-class bind.
    super.bind(view);
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(SurveyView view, EpoxyModel previousModel) {
    // A null or differently typed previous model takes the full bind; a matching one leaves
    // nothing to diff.
    if (!(previousModel instanceof SurveyViewModel)) {
      bind(view);
      return;
    }
    SurveyViewModel that = (SurveyViewModel)previousModel;
    super.bind(view);
  }

  @Override
  public void handlePostBind(final SurveyView object, int position) {
    // The bound listener runs before the check, so any change it makes to the model is caught by
    // the check that follows.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eac, SurveyView object, int position) {
    // Reports a model changed between addTo and binding before any bind work starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SurveyViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SurveyViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SurveyViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SurveyView object) {
    super.unbind(object);
    // Only the unbound listener runs; the view keeps no model-supplied state to clear.
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SurveyView object) {
    // The listener is notified first, then the base class handles the same state value.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SurveyView object) {
    if (onVisibilityChangedListener != null) {
      // The listener gets the model and view, then the two percentages and two pixel sizes in the
      // order received.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
  }

  @Override
  public SurveyView buildView(ViewGroup parent) {
    SurveyView v = new SurveyView(parent.getContext());
    // Width matches the parent and height wraps the content, unlike the wrap-content sizing of the
    // loading label.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof SurveyViewModel)) {
        return false;
    }
    // Base-class state is compared before the listener fields.
    if (!super.equals(o)) {
        return false;
    }

    SurveyViewModel that = (SurveyViewModel) o;

    // Listeners compare only by null-ness, so different non-null listeners still count as equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
        return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
        return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
        return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Example: with base hash h and all four listeners set, the steps give 31h+1, 961h+32,
    // 29791h+993, and finally 923521h+30784, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own to list, so only the braces precede the base-class string.
    return "SurveyViewModel_{"
        + "}" 
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row width, whatever the position or itemCount.
    return totalSpanCount;
  }
}
