/*
 * Describes an Epoxy row that fills its parent in both directions with a LoadingMessageView built
 * in code, carrying only an optional error text. bind passes the error to the view, and the
 * two-argument bind passes it only when it differs from the previous model's. unbind sets it back
 * to null after the unbound listener runs. equals and hashCode combine the error with whether each
 * listener is set. That hash is what the pre- and post-bind checks compare against the value
 * recorded in addTo.
 */
package com.raltemex.app.feature.detail.ui.mobile.loading;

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

public class LoadingViewModel
    extends EpoxyModel<LoadingMessageView>
    implements GeneratedModel<LoadingMessageView> {
  /**
   * Only the bound and unbound listeners are invoked in this class; the visibility listeners
   * affect only equals and hashCode.
   */
  public OnModelBoundListener<LoadingViewModel, LoadingMessageView> boundListener;

  public OnModelUnboundListener<LoadingViewModel, LoadingMessageView> unboundListener;

  public OnModelVisibilityStateChangedListener<LoadingViewModel, LoadingMessageView> visibilityStateListener;

  public OnModelVisibilityChangedListener<LoadingViewModel, LoadingMessageView> visibilityListener;

  /**
   * Null means no error; bind still forwards it, so the view then receives setError(null).
   */
  public String error = null;

  @Override
  public void bind(LoadingMessageView object) {
    super.bind(object);
    object.setError(error);
  }

  @Override
  public void bind(LoadingMessageView object, EpoxyModel previousModel) {
    // Null or another model type cannot be diffed, so the full bind runs.
    if (!(previousModel instanceof LoadingViewModel)) {
      bind(object);
      return;
    }
    LoadingViewModel that = (LoadingViewModel) previousModel;
    super.bind(object);
    // Only push the error to the view when it differs from the previous model
    if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
      object.setError(error);
    }
  }

  @Override
  public LoadingMessageView buildView(ViewGroup parent) {
    LoadingMessageView view = new LoadingMessageView(parent.getContext());
    // Both width and height match the parent, unlike the wrap-content height used by the
    // placeholder row.
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
       ViewGroup.LayoutParams.MATCH_PARENT,
       ViewGroup.LayoutParams.MATCH_PARENT
    );
    view.setLayoutParams(lp);
    return view;
  }

  @Override
  public void handlePostBind(LoadingMessageView object, int position) {
    OnModelBoundListener<LoadingViewModel, LoadingMessageView> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Validation follows the listener, so changes the listener makes surface as an error for this
    // position.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoadingMessageView object, int position) {
    // Runs before any binding, so a field changed after addTo is reported before the view shows
    // it.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LoadingViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LoadingMessageView object) {
    super.unbind(object);
    OnModelUnboundListener<LoadingViewModel, LoadingMessageView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Clearing the error leaves a recycled view without the old message when another model reuses
    // it.
    object.setError(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash when it is added; the pre- and post-bind checks later compare with
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingViewModel that = (LoadingViewModel) o;
    // Listeners are compared by presence only
    if ((this.boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // A null error equals only another null error.
    if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // A null error adds 0 here, so a model with no listeners and no error hashes to 31^5 times the
    // base hash.
    result = 31 * result + (error != null ? error.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Custom layout types are not supported for programmatically created views.
    throw new UnsupportedOperationException(
       "Layout resources are unsupported for views created programmatically.");

  }

  @Override
  public String toString() {
    return "LoadingViewModel_{" +
        "error_String=" + error +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Spans the full grid width.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Returning 0 keeps Epoxy from deriving the view type from the layout, which would call the
    // throwing getDefaultLayout.
    return 0;
  }
}
