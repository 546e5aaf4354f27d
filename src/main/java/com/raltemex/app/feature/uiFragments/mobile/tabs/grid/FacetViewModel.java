/*
 * Describes one full-width FacetView cell for an Epoxy list. It holds the Facet to show and the
 * action to run when a FacetValue is picked, creates the view in code, and pushes both values into
 * the view on bind. The fluent setters call onMutation before they change a field. addTo refuses
 * the model unless facet(...) was called, which is tracked through bit 0 of assignedFlags. equals
 * and hashCode cover the facet, the action and only whether each listener is set, and the pre- and
 * post-bind checks compare against that state, so any field added later must join both methods.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FacetViewModel extends EpoxyModel<FacetView>
    implements GeneratedModel<FacetView> {
  // Bit 0 records whether the required facet has been set.
  public final BitSet assignedFlags = new BitSet(2);

  /**
   * Assigning this public field directly skips both the null check and bit 0 of assignedFlags, so
   * addTo would still throw; set it through facet(Facet).
   */
  public Facet facet;

  /**
   * Passed to the view as it is; null is allowed and is what the view receives if
   * onFacetSelectedAction(...) is never called.
   */
  public Function1<? super FacetValue, Unit> onFacetSelectedAction = null;

  public OnModelBoundListener<FacetViewModel, FacetView> onBoundListener;

  public OnModelUnboundListener<FacetViewModel, FacetView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<FacetViewModel, FacetView> visibilityChangedListener;

  public OnModelVisibilityChangedListener<FacetViewModel, FacetView> visibilityStateChangedListener;

  @Override
  public FacetView buildView(ViewGroup parent) {
    FacetView v = new FacetView(parent.getContext());
    // The view is built in code rather than from a layout. Its width wraps its content and its
    // height matches the parent, so the cell fills the row's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePostBind(FacetView object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model is
    // caught by that check.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FacetView object, int position) {
    // Fails if a setter ran after the model was added to the controller but before the view was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FacetView object) {
    // Full bind: both values go to the view every time, whatever the view showed before.
    super.bind(object);
    object.setFacet(facet);
    object.setOnFacetSelectedAction(onFacetSelectedAction);
  }

  @Override
  public void bind(FacetView object, EpoxyModel lastModel) {
    // If the view last showed a different model type, nothing can be compared, so this falls back
    // to a full bind.
    if (!(lastModel instanceof FacetViewModel)) {
      bind(object);
      return;
    }
    FacetViewModel that = (FacetViewModel) lastModel;
    super.bind(object);
    // Only values that differ from the previous model reach the view, and two nulls count as
    // equal. For example, the same facet with a new action means only setOnFacetSelectedAction
    // runs.
    if ((facet != null ? !facet.equals(that.facet) : that.facet != null)) {
      object.setFacet(facet);
    }
    if ((onFacetSelectedAction != null ? !onFacetSelectedAction.equals(that.onFacetSelectedAction) : that.onFacetSelectedAction != null)) {
      object.setOnFacetSelectedAction(onFacetSelectedAction);
    }
  }

  @Override
  public void unbind(FacetView object) {
    // Only notifies the unbound listener; unlike NetworkRowItemViewModel, it leaves the facet and
    // the action on the view.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  public FacetViewModel facet(Facet facet) {
    // Null is rejected before the flag is set, so a failed call leaves the model still counted as
    // missing its facet.
    if (facet == null) {
      throw new IllegalArgumentException("facet cannot be null");
    }
    assignedFlags.set(0);
    // onMutation runs before the field changes, so if it throws, the model keeps its old facet and
    // the flag is already set.
    onMutation();
    this.facet = facet;
    return this;
  }

  public FacetViewModel onFacetSelectedAction(Function1<? super FacetValue, Unit> onFacetSelectedAction) {
    onMutation();
    this.onFacetSelectedAction = onFacetSelectedAction;
    return this;
  }

  @Override
  public FacetViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FacetViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-facet check runs after the model is registered with the controller. A model
    // built without facet(...) throws IllegalStateException here.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setFacet");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FacetViewModel spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    // A constant view type; this method never reaches getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always takes the whole row: with 3 spans it gets 3, at any position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FacetViewModel)) return false;
    if (!super.equals(o)) return false;
    FacetViewModel that = (FacetViewModel) o;
    // Listeners only count by whether they are set.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    // The facet is compared by value, and null matches only null.
    if ((facet != null ? !facet.equals(that.facet) : that.facet != null)) {
      return false;
    }
    if ((onFacetSelectedAction != null ? !onFacetSelectedAction.equals(that.onFacetSelectedAction) : that.onFacetSelectedAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next part, and each listener adds only 0 or 1. Trace
    // with h = super.hashCode(), only onBoundListener set, and facet and action null: 31h+1, then
    // five more steps that add 0, giving h·31^6 + 31^5.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (facet != null ? facet.hashCode() : 0);
    result = 31 * result + (onFacetSelectedAction != null ? onFacetSelectedAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the facet, followed by the base class's text.
    return "FacetViewModel_{"
        + "facet_Facet=" + facet
        + "}"
        + super.toString();
  }
}
