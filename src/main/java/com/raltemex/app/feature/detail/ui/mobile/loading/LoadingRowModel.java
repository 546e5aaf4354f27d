/*
 * Describes a full-width loading placeholder row whose LoadingPlaceholderView is built in code
 * rather than inflated. buildView creates the view with parent width and wrapped height, and bind
 * copies viewHeight and error onto it. The two-argument bind only resends values that differ from
 * the previous model, and unbind clears the error but leaves the height set. The setters call
 * onMutation first. The hash from hashCode covers both values and the presence of each listener,
 * and the pre- and post-bind checks compare it with the hash recorded when the model was added.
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

public class LoadingRowModel
    extends EpoxyModel<LoadingPlaceholderView>
    implements GeneratedModel<LoadingPlaceholderView> {
  /**
   * Only boundListener and unboundListener are called here; the visibility listeners count only as
   * present or absent in equals and hashCode.
   */
  public OnModelBoundListener<LoadingRowModel, LoadingPlaceholderView> boundListener;

  public OnModelUnboundListener<LoadingRowModel, LoadingPlaceholderView> unboundListener;

  public OnModelVisibilityStateChangedListener<LoadingRowModel, LoadingPlaceholderView> visibilityStateListener;

  public OnModelVisibilityChangedListener<LoadingRowModel, LoadingPlaceholderView> visibilityListener;

  /**
   * Defaults to 0 and bind always passes it, so a row never given a height is bound with 0.
   */
  public int viewHeight = 0;

  /**
   * May stay null; a null error is passed to the view as is.
   */
  public String error = null;

  @Override
  public void bind(LoadingPlaceholderView object) {
    super.bind(object);
    object.setViewHeight(viewHeight);
    object.setError(error);
  }

  @Override
  public void bind(LoadingPlaceholderView object, EpoxyModel previousModel) {
    // Any other type, or null, gives nothing to diff against, so every value is pushed.
    if (!(previousModel instanceof LoadingRowModel)) {
      bind(object);
      return;
    }
    LoadingRowModel that = (LoadingRowModel) previousModel;
    super.bind(object);
    // Only push values to the view that differ from the previous model
    if (this.viewHeight != that.viewHeight) {
      object.setViewHeight(viewHeight);
    }
    if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
      object.setError(error);
    }
  }

  @Override
  public LoadingPlaceholderView buildView(ViewGroup parent) {
    LoadingPlaceholderView view = new LoadingPlaceholderView(parent.getContext());
    // Starts with match-parent width and wrap-content height; the viewHeight value reaches the
    // view only later, through setViewHeight in bind.
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
       ViewGroup.LayoutParams.MATCH_PARENT,
       ViewGroup.LayoutParams.WRAP_CONTENT
    );
    view.setLayoutParams(lp);
    return view;
  }

  public LoadingRowModel error(String error) {
    // onMutation runs before the field changes, letting Epoxy's validation notice edits to a model
    // already added to a controller.
    this.onMutation();
    this.error = error;
    return this;
  }

  @Override
  public void handlePostBind(LoadingPlaceholderView object, int position) {
    OnModelBoundListener<LoadingRowModel, LoadingPlaceholderView> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Validation follows the listener, so a listener that edits this model is reported as a change
    // during bind.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoadingPlaceholderView object, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LoadingRowModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingRowModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingRowModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LoadingPlaceholderView object) {
    super.unbind(object);
    OnModelUnboundListener<LoadingRowModel, LoadingPlaceholderView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Only the error is reset; the view keeps its last height until a later bind sets a new one.
    object.setError(null);
  }

  public LoadingRowModel viewHeight(int viewHeight) {
    this.onMutation();
    this.viewHeight = viewHeight;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash at add time, which handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingRowModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingRowModel that = (LoadingRowModel) o;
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
    // Height is part of equality, so two rows that differ only in height are not treated as the
    // same.
    if (this.viewHeight != that.viewHeight) {
      return false;
    }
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
    // The height is added directly; for example, base hash h, no listeners and height 48 give 31^5
    // times h plus 48 at this step.
    result = 31 * result + viewHeight;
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
    return "LoadingRowModel_{" +
        "viewHeight_Int=" + viewHeight +
        ", error_String=" + error +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns spanCount, so the row fills a whole grid line.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Overrides the default, which derives the view type from the layout and would reach the
    // throwing getDefaultLayout.
    return 0;
  }
}
