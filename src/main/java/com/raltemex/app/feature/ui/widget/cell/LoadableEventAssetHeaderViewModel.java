/*
 * Describes a full-width event header cell for an Epoxy list: it holds EventHeaderData and three
 * click callbacks (play, lineups and my-events), builds a LoadableEventAssetHeaderView in code,
 * and pushes the values onto it when bound. Setters call onMutation, addTo records the model's
 * state, and handlePreBind and handlePostBind check it; hashCode covering every attribute is what
 * lets those checks see a change. When a previous model of this class was bound, only the
 * attributes that differ are sent. unbind calls reset on the view, so a reused view starts
 * cleared.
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

public class LoadableEventAssetHeaderViewModel extends EpoxyModel<LoadableEventAssetHeaderView> implements GeneratedModel<LoadableEventAssetHeaderView> {

  /**
   * Header content given to the view through setData; null until the data setter runs.
   */
  public LoadableEventAssetHeaderView.EventHeaderData data;

  /**
   * Takes an AssetNetwork and a Boolean; equals decides whether the diffing bind sends it again.
   */
  public Function2<? super AssetNetwork, ? super Boolean, kotlin.Unit> onMyEventsButtonAssetClick;

  /**
   * Play callback; a fresh callback object each time the model is built counts as a change unless
   * its class overrides equals.
   */
  public Function1<? super AssetNetwork, kotlin.Unit> onPlayClickAction;

  /**
   * Lineups callback, treated the same way as the play callback in bind, equals and hashCode.
   */
  public Function1<? super AssetNetwork, kotlin.Unit> onLineupsClickAction;

  /**
   * The four listener fields count in equals and hashCode only as null or non-null, so two models
   * with different non-null bound listeners are equal.
   */
  public OnModelBoundListener<LoadableEventAssetHeaderViewModel, LoadableEventAssetHeaderView> onModelBoundListener_epoxyGeneratedModelInterface;

  public OnModelUnboundListener<LoadableEventAssetHeaderViewModel, LoadableEventAssetHeaderView> onModelUnboundListener_epoxyGeneratedModelInterface;

  public OnModelVisibilityStateChangedListener<LoadableEventAssetHeaderViewModel, LoadableEventAssetHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface;

  public OnModelVisibilityChangedListener<LoadableEventAssetHeaderViewModel, LoadableEventAssetHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModelInterface;

  /**
   * All four attributes start null, and nothing here sets a listener.
   */
  public LoadableEventAssetHeaderViewModel() {
    super();
    this.data = null;
    this.onMyEventsButtonAssetClick = null;
    this.onPlayClickAction = null;
    this.onLineupsClickAction = null;
  }

  /**
   * After the base bind, sets play, data, lineups and my-events in that order; the diffing bind
   * uses the same order and falls back to this method.
   */
  @Override
  public void bind(LoadableEventAssetHeaderView object) {
    super.bind(object);
    object.setOnPlayClickAction(onPlayClickAction);
    object.setData(data);
    object.setOnLineupsClickAction(onLineupsClickAction);
    object.setOnMyEventsButtonAssetClick(onMyEventsButtonAssetClick);
  }

  // Pushes only the attributes that differ from the previously bound model.
  @Override
  public void bind(
      LoadableEventAssetHeaderView object,
      EpoxyModel<?> previousModel) {
    // With a null previous model or one of another class, instanceof fails and the full bind sets
    // all four attributes.
    if (!(previousModel instanceof LoadableEventAssetHeaderViewModel)) {
      bind(object);
      return;
    }
    LoadableEventAssetHeaderViewModel that = (LoadableEventAssetHeaderViewModel) previousModel;
    // This calls the parent's bind rather than this class's, so each attribute below is set only when
    // it differs from the previous model.
    super.bind(object);
    // Example: if the previous play callback was non-null and this one is null, the condition is
    // true and setOnPlayClickAction(null) clears it on the view; if both are null, nothing is
    // sent.
    if (onPlayClickAction != null ? !onPlayClickAction.equals(that.onPlayClickAction) : that.onPlayClickAction != null) {
      object.setOnPlayClickAction(onPlayClickAction);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (onLineupsClickAction != null ? !onLineupsClickAction.equals(that.onLineupsClickAction) : that.onLineupsClickAction != null) {
      object.setOnLineupsClickAction(onLineupsClickAction);
    }
    if (onMyEventsButtonAssetClick != null ? !onMyEventsButtonAssetClick.equals(that.onMyEventsButtonAssetClick) : that.onMyEventsButtonAssetClick != null) {
      object.setOnMyEventsButtonAssetClick(onMyEventsButtonAssetClick);
    }
  }

  /**
   * Builds the view from the parent's context instead of from a layout; its width matches the
   * parent and its height wraps the content.
   */
  @Override
  public LoadableEventAssetHeaderView buildView(ViewGroup parent) {
    LoadableEventAssetHeaderView v = new LoadableEventAssetHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Calls onMutation before storing the value, like the other attribute setters, and returns this for
   * chaining.
   */
  public LoadableEventAssetHeaderViewModel data(LoadableEventAssetHeaderView.EventHeaderData data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Calls the bound listener with the model, view and position, then checks the model's state
   * against what was recorded when it was added, so a change made during bind or by the listener
   * is reported.
   */
  @Override
  public void handlePostBind(final LoadableEventAssetHeaderView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModelInterface != null) {
      onModelBoundListener_epoxyGeneratedModelInterface.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, LoadableEventAssetHeaderView object,
      int position) {
    // Before bind, the same check reports a change made after the model was added to its
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  /**
   * The id overrides only return this class, so chaining with the attribute setters keeps its
   * type.
   */
  @Override
  public LoadableEventAssetHeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadableEventAssetHeaderViewModel id(@Nullable CharSequence errorMessage) {
    super.id(errorMessage);
    return this;
  }

  /**
   * The three callback setters follow the same steps as the data setter: onMutation, store, return
   * this; the view sees the new value only at the next bind.
   */
  public LoadableEventAssetHeaderViewModel onLineupsClickAction(Function1<? super AssetNetwork, kotlin.Unit> onLineupsClickAction) {
    onMutation();
    this.onLineupsClickAction = onLineupsClickAction;
    return this;
  }

  public LoadableEventAssetHeaderViewModel onMyEventsButtonAssetClick(Function2<? super AssetNetwork, ? super Boolean, kotlin.Unit> onMyEventsButtonAssetClick) {
    onMutation();
    this.onMyEventsButtonAssetClick = onMyEventsButtonAssetClick;
    return this;
  }

  public LoadableEventAssetHeaderViewModel onPlayClickAction(Function1<? super AssetNetwork, kotlin.Unit> onPlayClickAction) {
    onMutation();
    this.onPlayClickAction = onPlayClickAction;
    return this;
  }


  /**
   * Stores the override through the base class and returns this for chaining.
   */
  @Override
  public LoadableEventAssetHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LoadableEventAssetHeaderView object) {
    // Order matters here: the base unbind runs, then the unbound listener is called while the view
    // still holds its bound state, then reset clears it before reuse.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelInterface != null) {
      onModelUnboundListener_epoxyGeneratedModelInterface.onModelUnbound(this, object);
    }
    object.reset();
  }

  @Override
  public void addTo(EpoxyController dataBindingHolder) {
    // addWithDebugValidation after the base addTo records the state that handlePreBind and
    // handlePostBind later compare against.
    super.addTo(dataBindingHolder);
    addWithDebugValidation(dataBindingHolder);
  }

  /**
   * Compares the base fields, listener null-ness, data and all three callbacks; an attribute left
   * out here and in hashCode escapes both diffing and the state checks.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadableEventAssetHeaderViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadableEventAssetHeaderViewModel that = (LoadableEventAssetHeaderViewModel) o;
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
    if (onPlayClickAction != null ? !onPlayClickAction.equals(that.onPlayClickAction) : that.onPlayClickAction != null) {
      return false;
    }
    if ((onLineupsClickAction != null ? !onLineupsClickAction.equals(that.onLineupsClickAction) : that.onLineupsClickAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Eight fold steps with the factor 31, in equals order; with super hash h and only data
    // non-null with hash d, the result is h times 31 to the eighth plus d times 31 cubed, with int
    // overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onMyEventsButtonAssetClick != null ? onMyEventsButtonAssetClick.hashCode() : 0);
    result = 31 * result + (onPlayClickAction != null ? onPlayClickAction.hashCode() : 0);
    result = 31 * result + (onLineupsClickAction != null ? onLineupsClickAction.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws; the view exists only through buildView, so nothing may ask this model for a
    // layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    // Prints data only; the callbacks and listeners do not appear.
    return "LoadableEventAssetHeaderViewModel_{"
        + "data_Data=" + data
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the width argument unchanged, for example 6 for getSpanSize(6, 3, 0).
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
