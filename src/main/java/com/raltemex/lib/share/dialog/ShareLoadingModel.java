/*
 * Describes an Epoxy item backed by a ShareContainerView and holding no properties of its own.
 * bind only reaches EpoxyModel, and two models differ only in which lifecycle and visibility
 * listeners are set. buildView creates the view in code so it fills its parent in both directions,
 * and getSpanSize gives it the whole row. Bound, unbound and visibility events are forwarded to
 * the matching listener when one is set. The model must stay unchanged between addTo and binding,
 * which handlePreBind and handlePostBind check.
 */
package com.raltemex.lib.share.dialog;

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

public class ShareLoadingModel extends EpoxyModel<com.raltemex.lib.share.dialog.ShareContainerView> implements GeneratedModel<com.raltemex.lib.share.dialog.ShareContainerView> {

  /**
   * Public listener fields set by the caller; only their presence feeds equals and hashCode.
   */
  public OnModelBoundListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void bind(com.raltemex.lib.share.dialog.ShareContainerView object) {
    super.bind(object);
  }

  /**
   * With no properties to compare, both a rebind from another ShareLoadingModel and a full bind
   * end in super.bind; the type check only picks the path.
   */
  @Override
  public void bind(com.raltemex.lib.share.dialog.ShareContainerView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShareLoadingModel)) {
      bind(object);
      return;
    }

    ShareLoadingModel that = (ShareLoadingModel) previousModel;
    super.bind(object);
  }

  /**
   * Created in code; MATCH_PARENT in both directions makes it fill the space its parent gives it.
   */
  @Override
  public com.raltemex.lib.share.dialog.ShareContainerView buildView(ViewGroup parent) {
    com.raltemex.lib.share.dialog.ShareContainerView v = new com.raltemex.lib.share.dialog.ShareContainerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * After bind, notifies the bound listener, then confirms the hash still matches what addTo
   * recorded.
   */
  @Override
  public void handlePostBind(com.raltemex.lib.share.dialog.ShareContainerView object, int position) {
    OnModelBoundListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before bind, the same hash check catches changes made after the model was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, com.raltemex.lib.share.dialog.ShareContainerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id overloads and spanSizeOverride only narrow the return type to this class for chaining.
   */
  @Override
  public ShareLoadingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShareLoadingModel id(@Nullable CharSequence hash) {
    super.id(hash);
    return this;
  }

  @Override
  public ShareLoadingModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base unbind runs before the listener sees the event.
   */
  @Override
  public void unbind(com.raltemex.lib.share.dialog.ShareContainerView object) {
    super.unbind(object);
    OnModelUnboundListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener hears visibility changes first, then EpoxyModel's own handler runs;
   * visibilityState is passed on unchanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, com.raltemex.lib.share.dialog.ShareContainerView object) {
    OnModelVisibilityStateChangedListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Same order for the size-based callback: listener first, then the base class, with percentages
   * and pixel sizes passed as received.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.raltemex.lib.share.dialog.ShareContainerView object) {
    OnModelVisibilityChangedListener<ShareLoadingModel, com.raltemex.lib.share.dialog.ShareContainerView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Adds the model and records its state so the later validate calls have something to compare
   * against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Equal when the base comparison passes and each of the four listeners is set on both models or
   * on neither; which listener it is does not matter.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ShareLoadingModel)) return false;
    if (!super.equals(o)) return false;
    ShareLoadingModel that = (ShareLoadingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each listener adds 1 when set and 0 when not. Starting from base hash h with only the unbound
   * listener set, the result is 31^4*h + 961, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * buildView supplies the view, so asking for a layout resource throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    return "ShareLoadingViewModel_{"
        + "}"
        + super.toString();
  }

  /**
   * Spans every column: with spanCount 2 it returns 2.
   */
  @Override
  public int getSpanSize(int spanCount, int layoutPosition, int itemCount) {
    return spanCount;
  }

  /**
   * Returns 0 instead of a layout-based type, since getDefaultLayout throws.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
