/*
 * Describes one full-width dual-pane event cell for an Epoxy list: it holds the cell's EventData
 * and two click callbacks, builds the LoadableDualPaneEventCellView in code, and copies the values
 * onto it when bound. Setters call onMutation, addTo records the model's state, and handlePreBind
 * and handlePostBind check that state, which only works because hashCode covers every attribute.
 * The diffing bind pushes only the attributes that differ from the previous model. unbind clears
 * the view through reset, so a recycled view starts empty.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LoadableDualPaneAssetCellViewModel extends EpoxyModel<LoadableDualPaneEventCellView> implements GeneratedModel<LoadableDualPaneEventCellView> {

  /**
   * Content pushed to the view through setData; null until the data setter is called.
   */
  public LoadableDualPaneEventCellView.EventData data;

  /**
   * Called with an AssetNetwork when the asset is clicked; it is compared with equals, so a new
   * callback object that keeps Object's equals counts as a change.
   */
  public Function1<? super AssetNetwork, kotlin.Unit> onAssetClickAction;

  /**
   * Takes an AssetNetwork and a Boolean; like the other callback, it is passed to the view
   * untouched.
   */
  public Function2<? super AssetNetwork, ? super Boolean, kotlin.Unit> onMyEventsButtonAssetClick;

  /**
   * The four listener fields count in equals and hashCode only by being null or not, so replacing
   * one non-null listener with another leaves the model equal.
   */
  public OnModelBoundListener<LoadableDualPaneAssetCellViewModel, LoadableDualPaneEventCellView> onModelBoundListener_epoxyGeneratedModelInterface;

  public OnModelUnboundListener<LoadableDualPaneAssetCellViewModel, LoadableDualPaneEventCellView> onModelUnboundListener_epoxyGeneratedModelInterface;

  public OnModelVisibilityStateChangedListener<LoadableDualPaneAssetCellViewModel, LoadableDualPaneEventCellView> onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface;

  public OnModelVisibilityChangedListener<LoadableDualPaneAssetCellViewModel, LoadableDualPaneEventCellView> onModelVisibilityChangedListener_epoxyGeneratedModelInterface;


/**
 * Every attribute starts as null, so a model bound before any setter gives the view null data and
 * null callbacks.
 */
public LoadableDualPaneAssetCellViewModel() {
    super();
    this.data = null;
    this.onMyEventsButtonAssetClick = null;
    this.onAssetClickAction = null;
  }


  /**
   * Full bind: after the base bind, all three attributes are set on the view whether or not they
   * changed; the diffing bind falls back to this.
   */
  @Override
  public void bind(LoadableDualPaneEventCellView object) {
    super.bind(object);
    object.setOnAssetClickAction(onAssetClickAction);
    object.setData(data);
    object.setOnMyEventsButtonAssetClick(onMyEventsButtonAssetClick);
  }

  // Pushes only the attributes that differ from the previously bound model.
  @Override
  public void bind(
      LoadableDualPaneEventCellView object,
      EpoxyModel<?> previousModel) {
    // A null previous model or one of another class fails instanceof and carries nothing to
    // compare, so every attribute is set.
    if (!(previousModel instanceof LoadableDualPaneAssetCellViewModel)) {
      bind(object);
      return;
    }
    LoadableDualPaneAssetCellViewModel that = (LoadableDualPaneAssetCellViewModel) previousModel;
    // This calls the parent's bind, not this class's, so the three attributes below are set only when
    // they changed.
    super.bind(object);
    // The null-safe check sets the value when exactly one side is null or when equals says they
    // differ; with both null nothing is sent, and a null that follows a non-null value is passed
    // on, which clears it on the view.
    if (onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null) {
      object.setOnAssetClickAction(onAssetClickAction);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (onMyEventsButtonAssetClick != null ? !onMyEventsButtonAssetClick.equals(that.onMyEventsButtonAssetClick) : that.onMyEventsButtonAssetClick != null) {
      object.setOnMyEventsButtonAssetClick(onMyEventsButtonAssetClick);
    }
  }

  /**
   * Creates the view in code with the parent's context, full width and wrap-content height, in
   * place of layout inflation, which getDefaultLayout refuses.
   */
  @Override
  public LoadableDualPaneEventCellView buildView(ViewGroup parent) {
    LoadableDualPaneEventCellView v = new LoadableDualPaneEventCellView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Calls onMutation before assigning, as every attribute setter here does, and returns this for chaining.
   */
  public LoadableDualPaneAssetCellViewModel data(LoadableDualPaneEventCellView.EventData data) {
    onMutation();
    this.data = data;
    return this;
  }


  /**
   * Runs after bind: the bound listener gets the model, view and position first, then the model's
   * state is checked against what was recorded when it was added, so a change made during bind or
   * by the listener is reported with this message.
   */
  @Override
  public void handlePostBind(final LoadableDualPaneEventCellView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModelInterface != null) {
      onModelBoundListener_epoxyGeneratedModelInterface.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, LoadableDualPaneEventCellView object,
      int position) {
    // Checked before binding, so a model edited after being added to its controller is reported
    // before its values reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  /**
   * The id overrides only narrow the return type to this class, so calls can be chained with the
   * attribute setters.
   */
  @Override
  public LoadableDualPaneAssetCellViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadableDualPaneAssetCellViewModel id(@Nullable CharSequence errorMessage) {
    super.id(errorMessage);
    return this;
  }

  /**
   * Like data, stores the callback after onMutation; the view only receives it at the next bind.
   */
  public LoadableDualPaneAssetCellViewModel onAssetClickAction(Function1<? super AssetNetwork, kotlin.Unit> onAssetClickAction) {
    onMutation();
    this.onAssetClickAction = onAssetClickAction;
    return this;
  }

  public LoadableDualPaneAssetCellViewModel onMyEventsButtonAssetClick(Function2<? super AssetNetwork, ? super Boolean, kotlin.Unit> onMyEventsButtonAssetClick) {
    onMutation();
    this.onMyEventsButtonAssetClick = onMyEventsButtonAssetClick;
    return this;
  }

  /**
   * Keeps the chaining type; when an override is set, the base class uses it for the span size
   * instead of getSpanSize.
   */
  @Override
  public LoadableDualPaneAssetCellViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LoadableDualPaneEventCellView object) {
    // The base unbind runs first, then the unbound listener is called while the view is still as
    // bound, and only then does reset clear it for reuse.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelInterface != null) {
      onModelUnboundListener_epoxyGeneratedModelInterface.onModelUnbound(this, object);
    }
    object.reset();
  }


  @Override
  public void addTo(EpoxyController dataBindingHolder) {
    // addWithDebugValidation follows the base addTo, so the state that the pre- and post-bind
    // checks compare against is recorded for this model.
    super.addTo(dataBindingHolder);
    addWithDebugValidation(dataBindingHolder);
  }

  /**
   * Equality covers the base fields, the null-ness of the four listeners, data and both callbacks;
   * any new attribute belongs here, in hashCode and in both bind methods, so that diffing and the
   * state checks see it.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadableDualPaneAssetCellViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadableDualPaneAssetCellViewModel that = (LoadableDualPaneAssetCellViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModelInterface == null) != (that.onModelBoundListener_epoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModelInterface == null) != (that.onModelUnboundListener_epoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModelInterface == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelInterface == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (onMyEventsButtonAssetClick != null ? !onMyEventsButtonAssetClick.equals(that.onMyEventsButtonAssetClick) : that.onMyEventsButtonAssetClick != null) {
      return false;
    }
    if ((onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each value in with the factor 31, in the same order as equals; with super hash h and
    // every other field null, the result is h times 31 to the seventh power, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onMyEventsButtonAssetClick != null ? onMyEventsButtonAssetClick.hashCode() : 0);
    result = 31 * result + (onAssetClickAction != null ? onAssetClickAction.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws because the view only ever comes from buildView; any code that asks this model for a
    // layout id fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    // Only data is printed; the callbacks and listeners are left out of the text.
    return "LoadableDualPaneAssetCellViewModel_{"
        + "data_Data=" + data
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Ignores height and position, so getSpanSize(4, 2, 9) returns 4.
    return width;
  }

  /**
   * Returns 0 because no layout resource exists whose id could serve as the view type.
   */
  @Override
  public int getViewType() {
    return 0;
  }

}
