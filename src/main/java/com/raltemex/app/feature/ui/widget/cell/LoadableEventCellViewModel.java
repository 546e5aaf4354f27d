/*
 * Describes a grid event cell for an Epoxy list whose view comes from a layout resource rather
 * than from code. It holds Data, one asset click callback and a hasFixedHeight flag, and pushes
 * them onto a LoadableEventCellView when bound. When the previous model is of the same class, only
 * the values that changed are sent. Setters call onMutation, addTo records state that
 * handlePreBind and handlePostBind check, and equals and hashCode cover every attribute so those
 * checks and diffing see changes. layout can replace the default resource, and unbind resets the
 * view before reuse.
 */
package com.raltemex.app.feature.ui.widget.cell;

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
import com.raltemex.app.R;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

import kotlin.jvm.functions.Function1;

public class LoadableEventCellViewModel extends EpoxyModel<LoadableEventCellView> implements GeneratedModel<LoadableEventCellView> {

  /**
   * Passed to setHasFixedHeight; false unless the setter changes it, and compared by value in
   * equals and hashCode.
   */
  public boolean hasFixedHeight = false;

  /**
   * Cell content for setData; null until set.
   */
  public LoadableEventCellView.Data data;

  /**
   * Compared with equals in the diffing bind, so a new callback object without its own equals is
   * sent again whenever the model is rebuilt.
   */
  public Function1<? super AssetNetwork, kotlin.Unit> onAssetClickAction;

  /**
   * The listener fields count in equals and hashCode only by whether they are null.
   */
  public OnModelBoundListener<LoadableEventCellViewModel, LoadableEventCellView> onModelBoundListener_epoxyGeneratedModelInterface;

  public OnModelUnboundListener<LoadableEventCellViewModel, LoadableEventCellView> onModelUnboundListener_epoxyGeneratedModelInterface;

  public OnModelVisibilityStateChangedListener<LoadableEventCellViewModel, LoadableEventCellView> onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface;

  public OnModelVisibilityChangedListener<LoadableEventCellViewModel, LoadableEventCellView> onModelVisibilityChangedListener_epoxyGeneratedModelInterface;

  /**
   * The layout resource returned unless layout sets a different one.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_loadable_event_cell_view_grid;
  }

  public LoadableEventCellViewModel() {
    super();
    this.hasFixedHeight = false;
    this.data = null;
    this.onAssetClickAction = null;
  }

  /**
   * After the base bind, sets the callback, then data, then the fixed-height flag, whatever their
   * values.
   */
  @Override
  public void bind(LoadableEventCellView object) {
    super.bind(object);
    object.setOnAssetClickAction(onAssetClickAction);
    object.setData(data);
    object.setHasFixedHeight(hasFixedHeight);
  }

  // Pushes only the attributes that differ from the previously bound model.
  @Override
  public void bind(
      LoadableEventCellView object,
      EpoxyModel<?> previousModel) {
    // A previous model that is null or of another class gives nothing to compare, so the full bind
    // runs.
    if (!(previousModel instanceof LoadableEventCellViewModel)) {
      bind(object);
      return;
    }
    LoadableEventCellViewModel that = (LoadableEventCellViewModel) previousModel;
    // This calls the parent's bind rather than this class's, so only changed attributes reach the
    // view below.
    super.bind(object);
    if (onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null) {
      object.setOnAssetClickAction(onAssetClickAction);
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    // The flag is a primitive, so plain != is enough; true before and false now calls
    // setHasFixedHeight(false).
    if (hasFixedHeight != that.hasFixedHeight) {
      object.setHasFixedHeight(hasFixedHeight);
    }
  }

  /**
   * Calls onMutation before the write, as the other setters do, and returns this for chaining.
   */
  public LoadableEventCellViewModel data(LoadableEventCellView.Data data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Calls the bound listener first, then reports any change to the model since it was added,
   * including one made by that listener.
   */
  @Override
  public void handlePostBind(final LoadableEventCellView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModelInterface != null) {
      onModelBoundListener_epoxyGeneratedModelInterface.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, LoadableEventCellView object,
      int position) {
    // Reports a model edited between being added and being bound, before bind pushes its values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls onMutation before storing, like the other attribute setters.
   */
  public LoadableEventCellViewModel hasFixedHeight(boolean hasFixedHeight) {
    onMutation();
    this.hasFixedHeight = hasFixedHeight;
    return this;
  }

  /**
   * The id overrides only narrow the return type for chaining.
   */
  @Override
  public LoadableEventCellViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadableEventCellViewModel id(@Nullable CharSequence errorMessage) {
    super.id(errorMessage);
    return this;
  }

  /**
   * Hands the resource to the parent's layout without calling onMutation, unlike the attribute setters.
   */
  public LoadableEventCellViewModel layout(@androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public LoadableEventCellViewModel onAssetClickAction(Function1<? super AssetNetwork, kotlin.Unit> onAssetClickAction) {
    onMutation();
    this.onAssetClickAction = onAssetClickAction;
    return this;
  }

  @Override
  public LoadableEventCellViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base unbind runs, then the unbound listener sees the view before reset clears it for
   * reuse.
   */
  @Override
  public void unbind(LoadableEventCellView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelInterface != null) {
      onModelUnboundListener_epoxyGeneratedModelInterface.onModelUnbound(this, object);
    }
    object.reset();
  }

  @Override
  public void addTo(EpoxyController dataBindingHolder) {
    // Records the state that the pre- and post-bind checks compare against.
    super.addTo(dataBindingHolder);
    addWithDebugValidation(dataBindingHolder);
  }

  /**
   * Checks the base fields, listener null-ness, hasFixedHeight, data and the callback; any
   * attribute added to the class belongs here, in hashCode and in both bind methods.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadableEventCellViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadableEventCellViewModel that = (LoadableEventCellViewModel) o;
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
    if (hasFixedHeight != that.hasFixedHeight) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super hash h, every listener and object null and hasFixedHeight true, the flag
    // adds 1 at the fifth step, and the two later multiplications turn the result into h times 31
    // to the seventh plus 961, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (hasFixedHeight ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onAssetClickAction != null ? onAssetClickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the flag and data, but not the callback or the listeners.
    return "LoadableEventCellViewModel_{"
        + "hasFixedHeight_Boolean=" + hasFixedHeight
        + ", data_Data=" + data
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Height and position are ignored, so getSpanSize(3, 5, 2) returns 3.
    return width;
  }

}
