/*
 * Describes one asset grid cell for an Epoxy list, with a title, background, aspect ratio, three
 * flags and a click action. Each setter calls onMutation before it writes its field and returns
 * the model, so setters can be chained. When the model is added to a controller, its hashCode is
 * recorded, and handlePreBind and handlePostBind check that the value still matches, so the model
 * must not change from addTo until binding ends. bind pushes every property onto an AssetCellView,
 * while the two-argument bind pushes only the properties that differ from the view's previous
 * model, and unbind empties the view.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AssetCellViewModel
    extends EpoxyModel<AssetCellView>
    implements GeneratedModel<AssetCellView> {

  /**
   * The four listener fields count in equals and hashCode only by whether they are null. Of the
   * four, only the bound and unbound listeners are invoked in this class.
   */
  public OnModelBoundListener<AssetCellViewModel, AssetCellView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<AssetCellViewModel, AssetCellView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<AssetCellViewModel, AssetCellView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<AssetCellViewModel, AssetCellView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * These eight fields are the displayed properties. A setter that was never called leaves false
   * or null, and bind still passes that value to the view.
   */
  public boolean hasFixedHeight = false;
  public Background background = null;
  public CellOrientation aspectRatio = null;
  public String title = null;
  public boolean titleEnabled = false;
  public boolean whiteTitleColor = false;
  public boolean liveIndicatorEnabled = false;
  public Function0<Unit> onClickAction = null;

  public AssetCellViewModel setAspectRatio(
      CellOrientation aspectRatio) {
    // When the controller's debug validation is on, onMutation fails here for a model that was
    // already added, before the field changes.
    this.onMutation();
    this.aspectRatio = aspectRatio;
    return this;
  }

  public AssetCellViewModel setBackground(Background background) {
    this.onMutation();
    this.background = background;
    return this;
  }

  @Override
  public void bind(AssetCellView view) {
    // A full bind sets every property, whatever the view held before, and it ends with the
    // background. The two-argument bind falls back to this method when it has no comparable
    // previous model.
    super.bind(view);
    view.setAspectRatio(aspectRatio);
    view.setLiveIndicatorEnabled(liveIndicatorEnabled);
    view.setTitleEnabled(titleEnabled);
    view.setHasFixedHeight(hasFixedHeight);
    view.setTitle(title);
    view.setWhiteTitleColor(whiteTitleColor);
    view.setOnClickAction(onClickAction);
    view.setBackground(background);
  }

  @Override
  public void bind(AssetCellView view, EpoxyModel previousModel) {
    // A previous model of another type leaves nothing to compare against, so every property is set
    // as in a full bind.
    if (!(previousModel instanceof AssetCellViewModel)) {
      bind(view);
      return;
    }
    AssetCellViewModel that = (AssetCellViewModel) previousModel;
    // super.bind runs on both paths before any setter.
    super.bind(view);
    // This is a null-safe inequality test. For example, null before and null now sets nothing,
    // while null to a value, or one value to an unequal one, calls setAspectRatio.
    if (aspectRatio != null ? !aspectRatio.equals(that.aspectRatio) : that.aspectRatio != null) {
      view.setAspectRatio(aspectRatio);
    }
    if (liveIndicatorEnabled != that.liveIndicatorEnabled) {
      view.setLiveIndicatorEnabled(liveIndicatorEnabled);
    }
    if (titleEnabled != that.titleEnabled) {
      view.setTitleEnabled(titleEnabled);
    }
    if (hasFixedHeight != that.hasFixedHeight) {
      view.setHasFixedHeight(hasFixedHeight);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.setTitle(title);
    }
    if (whiteTitleColor != that.whiteTitleColor) {
      view.setWhiteTitleColor(whiteTitleColor);
    }
    // The click action counts as changed only when it goes from null to non-null or back, which is
    // the same test equals uses. Replacing one non-null action with another leaves the view's
    // action as it was.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      view.setOnClickAction(onClickAction);
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      view.setBackground(background);
    }
  }

  /**
   * The bound listener runs before the state check, and updateCoverHeight runs after it, once all
   * setters of this bind are done.
   */
  @Override
  public void handlePostBind(AssetCellView object, int position) {
    // The listener field is read into a local once, so the null check and the call see the same
    // listener.
    OnModelBoundListener<AssetCellViewModel, AssetCellView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // This check throws if hashCode no longer equals the value that addWithDebugValidation
    // recorded, so it catches a change made by the listener above or by bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updateCoverHeight();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AssetCellView object,
      int position) {
    // The same check runs before any setter, so a change made between addTo and binding is
    // reported with its own message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public AssetCellViewModel setHasFixedHeight(
      boolean hasFixedHeight) {
    this.onMutation();
    this.hasFixedHeight = hasFixedHeight;
    return this;
  }

  /**
   * The id overrides narrow the return type to this class, so id calls can be chained with the
   * setters.
   */
  @Override
  public AssetCellViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AssetCellViewModel id(
      @Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  /**
   * The numbers go to the superclass, which derives one id from them.
   */
  public AssetCellViewModel id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  /**
   * This replaces the layout from getDefaultLayout for this model only.
   */
  public AssetCellViewModel setLayout(@LayoutRes int layout) {
    super.layout(layout);
    return this;
  }

  public AssetCellViewModel setLiveIndicatorEnabled(
      boolean liveIndicatorEnabled) {
    this.onMutation();
    this.liveIndicatorEnabled = liveIndicatorEnabled;
    return this;
  }

  public AssetCellViewModel setOnClickAction(
      Function0<Unit> onClickAction) {
    this.onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  /**
   * A callback set here takes the place of getSpanSize when Epoxy works out this cell's span.
   */
  @Override
  public AssetCellViewModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public AssetCellViewModel setTitle(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  public AssetCellViewModel setTitleEnabled(boolean titleEnabled) {
    this.onMutation();
    this.titleEnabled = titleEnabled;
    return this;
  }

  /**
   * The click action is cleared before clearContent, so a recycled view holds no reference to
   * this model's action.
   */
  @Override
  public void unbind(AssetCellView object) {
    super.unbind(object);
    // The unbound listener runs after super.unbind but before the view is emptied.
    OnModelUnboundListener<AssetCellViewModel, AssetCellView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClickAction(null);
    object.clearContent();
  }

  public AssetCellViewModel setWhiteTitleColor(
      boolean whiteTitleColor) {
    this.onMutation();
    this.whiteTitleColor = whiteTitleColor;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first. addWithDebugValidation then records the hashCode that later checks
    // compare against, so a setter called after this point fails those checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and superclass state are checked first. After that, listeners and the click
    // action match on nullness alone, and the other properties match by value.
    if (this == o) {
      return true;
    }
    if (!(o instanceof AssetCellViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AssetCellViewModel that = (AssetCellViewModel) o;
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
    if (background != null ? !background.equals(that.background) : that.background != null) {
      return false;
    }
    if (aspectRatio != null ? !aspectRatio.equals(that.aspectRatio) : that.aspectRatio != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (titleEnabled != that.titleEnabled) {
      return false;
    }
    if (whiteTitleColor != that.whiteTitleColor) {
      return false;
    }
    if (liveIndicatorEnabled != that.liveIndicatorEnabled) {
      return false;
    }
    if ((onClickAction == null) != (that.onClickAction == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each step computes result = 31 * result + term, and int overflow wraps. Flags and listeners
    // add 1 or 0. For example, three more steps follow titleEnabled, so turning it on raises the
    // result by 31^3 = 29791 when everything else is equal.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedHeight ? 1 : 0);
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (aspectRatio != null ? aspectRatio.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (titleEnabled ? 1 : 0);
    result = 31 * result + (whiteTitleColor ? 1 : 0);
    result = 31 * result + (liveIndicatorEnabled ? 1 : 0);
    result = 31 * result + (onClickAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the displayed properties, but not the click action or the listeners, and
    // appends the superclass text.
    return "AssetCellViewModel_{"
        + "hasFixedHeight_Boolean=" + hasFixedHeight
        + ", background_Background=" + background
        + ", aspectRatio_AspectRatio=" + aspectRatio
        + ", title_String=" + title
        + ", titleEnabled_Boolean=" + titleEnabled
        + ", whiteTitleColor_Boolean=" + whiteTitleColor
        + ", liveIndicatorEnabled_Boolean=" + liveIndicatorEnabled
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_asset_cell_view_grid;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The method returns the whole span count. In a grid of 3 spans, this cell takes all 3 and
    // sits alone on its row.
    return spanCount;
  }
}
