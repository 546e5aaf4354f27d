/*
 * Describes a grid cell for character assets with three properties: a CharacterCellData, a
 * fixed-height flag and a click action that takes an AssetNetwork. Chained setters call
 * onMutation, addTo records the hashCode, and handlePreBind and handlePostBind require that value
 * to hold until binding ends. A full bind sets all three properties on a
 * LoadableCharacterAssetCellView, the diff bind sets only the unequal ones, and unbind passes the
 * view to reset. This model has no aspect ratio or title-colour property and no id(Number...)
 * overload.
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

public class LoadableCharacterAssetCellViewModel
    extends EpoxyModel<LoadableCharacterAssetCellView>
    implements GeneratedModel<LoadableCharacterAssetCellView> {

  public OnModelBoundListener<LoadableCharacterAssetCellViewModel, LoadableCharacterAssetCellView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<LoadableCharacterAssetCellViewModel, LoadableCharacterAssetCellView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<LoadableCharacterAssetCellViewModel, LoadableCharacterAssetCellView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<LoadableCharacterAssetCellViewModel, LoadableCharacterAssetCellView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  public boolean hasFixedHeight = false;
  /**
   * data and the click action are compared with equals in the diff bind, equals and hashCode
   * alike.
   */
  public LoadableCharacterAssetCellView.CharacterCellData data = null;
  public Function1<? super AssetNetwork, Unit> onAssetClickAction = null;

  @Override
  public void bind(LoadableCharacterAssetCellView view) {
    super.bind(view);
    // The click action is set before data, and data before the height flag. Null values are passed
    // through as they are.
    view.setOnAssetClickAction(onAssetClickAction);
    view.setData(data);
    view.setHasFixedHeight(hasFixedHeight);
  }

  @Override
  public void bind(LoadableCharacterAssetCellView view, EpoxyModel previousModel) {
    // A previous model of another type forces a full bind.
    if (!(previousModel instanceof LoadableCharacterAssetCellViewModel)) {
      bind(view);
      return;
    }
    LoadableCharacterAssetCellViewModel that = (LoadableCharacterAssetCellViewModel) previousModel;
    super.bind(view);
    // A different function object, judged by equals, sets the action again. Null on both sides
    // sets nothing.
    if (onAssetClickAction != null ? !onAssetClickAction.equals(that.onAssetClickAction) : that.onAssetClickAction != null) {
      view.setOnAssetClickAction(onAssetClickAction);
    }
    // For example, if the previous data equals the new data, setData is skipped on this bind.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      view.setData(data);
    }
    if (hasFixedHeight != that.hasFixedHeight) {
      view.setHasFixedHeight(hasFixedHeight);
    }
  }

  public LoadableCharacterAssetCellViewModel setData(
      LoadableCharacterAssetCellView.CharacterCellData data) {
    this.onMutation();
    this.data = data;
    return this;
  }

  /**
   * Unlike LoadableAssetCellViewModel, this does not call updateCoverHeight. The bound listener still
   * runs before the state check, so a listener that mutates the model fails it.
   */
  @Override
  public void handlePostBind(LoadableCharacterAssetCellView object,
      int position) {
    // The listener field is read into a local once and is called only when it is set.
    OnModelBoundListener<LoadableCharacterAssetCellViewModel, LoadableCharacterAssetCellView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      LoadableCharacterAssetCellView object, int position) {
    // This reports a change made between addTo and this bind, before any setter touches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LoadableCharacterAssetCellViewModel setHasFixedHeight(
      boolean hasFixedHeight) {
    this.onMutation();
    this.hasFixedHeight = hasFixedHeight;
    return this;
  }

  /**
   * The id overrides return this class so they can be chained with the setters.
   */
  @Override
  public LoadableCharacterAssetCellViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadableCharacterAssetCellViewModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  /**
   * This replaces the layout from getDefaultLayout for this model only.
   */
  public LoadableCharacterAssetCellViewModel setLayout(@LayoutRes int layout) {
    super.layout(layout);
    return this;
  }

  public LoadableCharacterAssetCellViewModel setOnAssetClickAction(
      Function1<? super AssetNetwork, Unit> onAssetClickAction) {
    this.onMutation();
    this.onAssetClickAction = onAssetClickAction;
    return this;
  }

  @Override
  public LoadableCharacterAssetCellViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A callback set here takes the place of getSpanSize when Epoxy works out the span.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The unbound listener sees the view before reset runs on it.
   */
  @Override
  public void unbind(LoadableCharacterAssetCellView object) {
    super.unbind(object);
    OnModelUnboundListener<LoadableCharacterAssetCellViewModel, LoadableCharacterAssetCellView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.reset();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added before addWithDebugValidation records the hashCode that the bind checks
    // use.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and superclass state are checked first. After that, listeners match on
    // nullness, and the flag, data and click action match by value.
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadableCharacterAssetCellViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadableCharacterAssetCellViewModel that = (LoadableCharacterAssetCellViewModel) o;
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
    // Two steps follow the hasFixedHeight term, so turning the flag on adds 31^2 = 961 when
    // everything else is equal. int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedHeight ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onAssetClickAction != null ? onAssetClickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows the flag and the data, but not the click action or the listeners.
    return "LoadableCharacterAssetCellViewModel_{"
        + "hasFixedHeight_Boolean=" + hasFixedHeight
        + ", data_Data=" + data
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_loadable_character_asset_cell_view_grid;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The cell takes every span, so in a 3-span grid it sits alone on its row.
    return spanCount;
  }
}
