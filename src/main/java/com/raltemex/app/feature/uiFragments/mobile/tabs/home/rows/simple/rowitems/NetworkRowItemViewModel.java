/*
 * Describes one SimpleRowItemView cell for an Epoxy list. It holds a RowItem and a callback that
 * takes two Strings, builds the view in code with both dimensions wrapping their content, and
 * pushes both values into the view on bind. Neither value is required, so addTo does no extra
 * check. Unbind clears both values from the view, so a recycled view keeps neither the old item
 * nor the old callback. equals, hashCode and the diff bind judge the click callback, like the four
 * listeners, only by whether it is set, while the row item is compared by value.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems;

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
import com.raltemex.lib.pojo.uifragments.RowItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class NetworkRowItemViewModel extends EpoxyModel<SimpleRowItemView>
    implements GeneratedModel<SimpleRowItemView> {
  /**
   * Optional value; null reaches the view as null.
   */
  public RowItem rowItem = null;

  public Function2<? super String, ? super String, Unit> clickListener = null;

  public OnModelBoundListener<NetworkRowItemViewModel, SimpleRowItemView> onBoundListener;

  public OnModelUnboundListener<NetworkRowItemViewModel, SimpleRowItemView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<NetworkRowItemViewModel, SimpleRowItemView> visibilityChangedListener;

  public OnModelVisibilityChangedListener<NetworkRowItemViewModel, SimpleRowItemView> visibilityStateChangedListener;

  @Override
  public SimpleRowItemView buildView(ViewGroup parent) {
    SimpleRowItemView v = new SimpleRowItemView(parent.getContext());
    // Unlike FacetViewModel, this cell wraps its content in both width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(SimpleRowItemView object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model is
    // caught by that check.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SimpleRowItemView object, int position) {
    // Fails if a setter ran after the model was added to the controller but before the view was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SimpleRowItemView object) {
    super.bind(object);
    // Full bind: the listener is set before the row item, and both values are always pushed.
    object.setClickListener(clickListener);
    object.setRowItem(rowItem);
  }

  @Override
  public void bind(SimpleRowItemView object, EpoxyModel lastModel) {
    // If the view last showed a different model type, nothing can be compared, so this falls back
    // to a full bind.
    if (!(lastModel instanceof NetworkRowItemViewModel)) {
      bind(object);
      return;
    }
    NetworkRowItemViewModel that = (NetworkRowItemViewModel) lastModel;
    super.bind(object);
    // The click listener is only compared by whether it is set.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // The row item is compared by value, and two nulls count as equal. A new item that equals the
    // previous one does not call setRowItem.
    if ((rowItem != null ? !rowItem.equals(that.rowItem) : that.rowItem != null)) {
      object.setRowItem(rowItem);
    }
  }

  @Override
  public void unbind(SimpleRowItemView object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
    // Clearing both values lets a recycled view drop this model's item and callback before another
    // model binds to it.
    object.setRowItem(null);
    object.setClickListener(null);
  }

  public NetworkRowItemViewModel rowItem(RowItem rowItem) {
    // onMutation runs before the field changes, so if it throws, the old row item stays.
    onMutation();
    this.rowItem = rowItem;
    return this;
  }

  public NetworkRowItemViewModel clickListener(
      Function2<? super String, ? super String, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public NetworkRowItemViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NetworkRowItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NetworkRowItemViewModel spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Unlike FacetViewModel, no value is required here, so no check follows registration.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A constant view type; this method never reaches getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always takes the whole row: with 4 spans it gets 4, at any position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NetworkRowItemViewModel)) return false;
    if (!super.equals(o)) return false;
    NetworkRowItemViewModel that = (NetworkRowItemViewModel) o;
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
    // The row item is compared by value, and null matches only null.
    if ((rowItem != null ? !rowItem.equals(that.rowItem) : that.rowItem != null)) {
      return false;
    }
    // This matches the presence-only check in the diff bind and in hashCode, so equal models hash
    // alike.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next part, and the click callback adds only 0 or 1
    // like the listeners. With h = super.hashCode() and every field null, the result is h·31^6.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (rowItem != null ? rowItem.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the row item, followed by the base class's text.
    return "NetworkRowItemViewModel_{"
        + "rowItem_RowItem=" + rowItem
        + "}"
        + super.toString();
  }
}
