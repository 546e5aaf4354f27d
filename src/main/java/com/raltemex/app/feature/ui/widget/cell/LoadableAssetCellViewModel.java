/*
 * Describes a grid cell whose view shows a CellData, with aspect ratio, fixed-height and
 * title-colour flags, and a click action that receives an AssetNetwork. Setters call onMutation
 * and can be chained. addTo records the hashCode, and the pre-bind and post-bind checks require it
 * to stay the same until binding finishes. A full bind pushes all five properties onto a
 * LoadableAssetCellView, and the diff bind pushes only the ones that are unequal to the previous
 * model's. equals, hashCode and the diff bind compare the click action with equals rather than
 * only by nullness.
 */
package com.raltemex.app.feature.ui.widget.cell;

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
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoadableAssetCellViewModel
    extends EpoxyModel<LoadableAssetCellView>
    implements GeneratedModel<LoadableAssetCellView> {

  public OnModelBoundListener<LoadableAssetCellViewModel, LoadableAssetCellView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<LoadableAssetCellViewModel, LoadableAssetCellView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<LoadableAssetCellViewModel, LoadableAssetCellView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<LoadableAssetCellViewModel, LoadableAssetCellView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  public boolean hasFixedHeight = false;
  public boolean whiteTitleColor = false;
  public CellOrientation aspectRatio = null;
  /**
   * data is compared with equals in both the diff bind and equals, so CellData's equality decides
   * whether setData runs again.
   */
  public LoadableAssetCellView.CellData data = null;
  public Function1<? super AssetNetwork, Unit> onAssetClickAction = null;

  public LoadableAssetCellViewModel setAspectRatio(
      CellOrientation aspectRatio) {
    this.onMutation();
    this.aspectRatio = aspectRatio;
    return this;
  }

  @Override
  public void bind(LoadableAssetCellView view) {
    super.bind(view);
    // On a full bind, the click action is set first and data is set before the height and colour
    // flags. All five setters run, even for null or false values.
    view.setOnAssetClickAction(onAssetClickAction);
    view.setAspectRatio(aspectRatio);
    view.setData(data);
    view.setHasFixedHeight(hasFixedHeight);
    view.setWhiteTitleColor(whiteTitleColor);
  }

  @Override
  public void bind(LoadableAssetCellView view, EpoxyModel previousModel) {
    // Any other type of previous model forces a full bind.
    if (!(previousModel instanceof LoadableAssetCellViewModel)) {
      bind(view);
      return;
    }
    LoadableAssetCellViewModel that = (LoadableAssetCellViewModel) previousModel;
    super.bind(view);
    // A different function object, judged by equals, sets the action again. Null to null sets
    // nothing.
    if (onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null) {
      view.setOnAssetClickAction(onAssetClickAction);
    }
    if (aspectRatio != null ? !aspectRatio.equals(that.aspectRatio) : that.aspectRatio != null) {
      view.setAspectRatio(aspectRatio);
    }
    // For example, if the previous data equals the new data, setData is not called on this bind.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
    if (hasFixedHeight != that.hasFixedHeight) {
      view.setHasFixedHeight(hasFixedHeight);
    }
    if (whiteTitleColor != that.whiteTitleColor) {
      view.setWhiteTitleColor(whiteTitleColor);
    }
  }

  public LoadableAssetCellViewModel setData(
      LoadableAssetCellView.CellData data) {
    this.onMutation();
    this.data = data;
    return this;
  }

  /**
   * The bound listener runs before the state check. A listener that changes the model therefore
   * fails that check. updateCoverHeight runs last, once every setter of this bind has run.
   */
  @Override
  public void handlePostBind(LoadableAssetCellView object, int position) {
    // The listener field is read into a local once and is called only if it is set.
    OnModelBoundListener<LoadableAssetCellViewModel, LoadableAssetCellView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updateCoverHeight();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoadableAssetCellView object,
      int position) {
    // This reports a change made between addTo and this bind, before any property reaches the
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LoadableAssetCellViewModel setHasFixedHeight(
      boolean hasFixedHeight) {
    this.onMutation();
    this.hasFixedHeight = hasFixedHeight;
    return this;
  }

  /**
   * The id overrides return this class, so calls can be chained with the setters.
   */
  @Override
  public LoadableAssetCellViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadableAssetCellViewModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  /**
   * The numbers go to the superclass, which derives one id from them.
   */
  public LoadableAssetCellViewModel id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  public LoadableAssetCellViewModel setLayout(@LayoutRes int layout) {
    super.layout(layout);
    return this;
  }

  public LoadableAssetCellViewModel setOnAssetClickAction(
      Function1<? super AssetNetwork, Unit> onAssetClickAction) {
    this.onMutation();
    this.onAssetClickAction = onAssetClickAction;
    return this;
  }

  @Override
  public LoadableAssetCellViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A callback set here takes the place of getSpanSize when Epoxy works out the span.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The unbound listener sees the view before clearContent resets it.
   */
  @Override
  public void unbind(LoadableAssetCellView object) {
    super.unbind(object);
    OnModelUnboundListener<LoadableAssetCellViewModel, LoadableAssetCellView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.clearContent();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation must follow the add, because it records the hashCode that the bind
    // checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and superclass state are checked first. After that, listeners match on
    // nullness, and the other fields, including the click action, match by value.
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadableAssetCellViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadableAssetCellViewModel that = (LoadableAssetCellViewModel) o;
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
    if (hasFixedHeight != that.hasFixedHeight) {
      return false;
    }
    if (whiteTitleColor != that.whiteTitleColor) {
      return false;
    }
    if (aspectRatio != null ? !aspectRatio.equals(that.aspectRatio) : that.aspectRatio != null) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each step computes 31 * result + term, and int overflow wraps. Only the click action's term
    // follows data's, so a change of 2 in data's hash shifts the result by 62 when everything else
    // is equal.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedHeight ? 1 : 0);
    result = 31 * result + (whiteTitleColor ? 1 : 0);
    result = 31 * result + (aspectRatio != null ? aspectRatio.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onAssetClickAction != null ? onAssetClickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click action and the listeners are left out of this text.
    return "LoadableAssetCellViewModel_{"
        + "hasFixedHeight_Boolean=" + hasFixedHeight
        + ", whiteTitleColor_Boolean=" + whiteTitleColor
        + ", aspectRatio_AspectRatio=" + aspectRatio
        + ", data_Data=" + data
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_loadable_asset_cell_view_grid;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The cell takes every span, so in a 2-span grid it fills the row alone.
    return spanCount;
  }
}
