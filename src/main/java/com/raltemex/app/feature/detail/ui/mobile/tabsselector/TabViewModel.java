/*
 * Describes one tab for an Epoxy list: a required Tab, optional selected and unselected text
 * colours, a selected flag and a click callback. Setters report each change through onMutation,
 * setTab also sets bit 0 of requiredFields, and addTo refuses the model if that bit is clear. bind
 * copies all five values into a TabView, the diffing bind pushes only the values that differ from
 * the previous model, and unbind removes the click callback. equals and hashCode cover every value
 * bind reads, and they count listeners only by whether they are set.
 */
package com.raltemex.app.feature.detail.ui.mobile.tabsselector;

import androidx.annotation.ColorInt;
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for a single TabView. A tab is required: setTab rejects null, and addTo() throws if setTab was
 * never called. Both colours are optional and may be null, and selected defaults to false.
 */
public class TabViewModel extends EpoxyModel<TabView>
    implements GeneratedModel<TabView> {

  /**
   * Sized for five bits, but only bit 0 is set and read here, by setTab and by addTo. Nothing here
   * clears it, so once set it stays set.
   */
  public final BitSet requiredFields = new BitSet(5);
  /**
   * Has no default: it stays null until setTab runs, and setTab never stores null.
   */
  public Tab tab_Tab;
  /**
   * Boxed so that null can stand for "no colour given"; bind passes a null straight to the view.
   */
  public @ColorInt Integer selectedTextColor_Integer = null;
  public @ColorInt Integer unselectedTextColor_Integer = null;
  /**
   * Primitive, so it is false until setSelected runs; it is compared with != rather than equals.
   */
  public boolean selected_Boolean = false;
  public Function1<? super Tab, Unit> onTabClickListener_OnTabClickListener = null;
  public OnModelBoundListener<TabViewModel, TabView> boundListener;
  public OnModelUnboundListener<TabViewModel, TabView> unboundListener;
  public OnModelVisibilityStateChangedListener<TabViewModel, TabView> visibilityStateListener;
  public OnModelVisibilityChangedListener<TabViewModel, TabView> visibilityListener;

  @Override
  public void bind(TabView object) {
    super.bind(object);
    object.setSelectedTextColor(selectedTextColor_Integer);
    object.setTab(tab_Tab);
    object.setUnselectedTextColor(unselectedTextColor_Integer);
    object.setSelected(selected_Boolean);
    object.setOnTabClickListener(onTabClickListener_OnTabClickListener);
  }

  @Override
  public void bind(TabView object, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TabViewModel)) {
      bind(object);
      return;
    }
    TabViewModel that = (TabViewModel) previousModel;
    super.bind(object);
    // Each value is pushed only if it differs from the previous model. Example: going from
    // selected false to true with the same tab and colours calls only setSelected.
    if (selectedTextColor_Integer != null ? !selectedTextColor_Integer.equals(that.selectedTextColor_Integer)
        : that.selectedTextColor_Integer != null) {
      object.setSelectedTextColor(selectedTextColor_Integer);
    }
    if (tab_Tab != null ? !tab_Tab.equals(that.tab_Tab) : that.tab_Tab != null) {
      object.setTab(tab_Tab);
    }
    if (unselectedTextColor_Integer != null ? !unselectedTextColor_Integer.equals(that.unselectedTextColor_Integer)
        : that.unselectedTextColor_Integer != null) {
      object.setUnselectedTextColor(unselectedTextColor_Integer);
    }
    if (selected_Boolean != that.selected_Boolean) {
      object.setSelected(selected_Boolean);
    }
    // Listeners are only compared by whether they are set.
    if ((onTabClickListener_OnTabClickListener == null)
        != (that.onTabClickListener_OnTabClickListener == null)) {
      // With callback A before and B now, both non-null, this is skipped and the view keeps A.
      // Going from A to null does clear it.
      object.setOnTabClickListener(onTabClickListener_OnTabClickListener);
    }
  }

  @Override
  public void handlePostBind(TabView holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Fails if the hash no longer matches the one recorded at addTo, catching a change made while
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TabView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TabViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TabViewModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  public TabViewModel setTab(Tab tab) {
    // The null check runs before the bit is set and before onMutation, so a rejected call leaves
    // the model as it was.
    if (tab == null) {
      throw new IllegalArgumentException("tab cannot be null");
    }
    // addTo tests this bit.
    requiredFields.set(0);
    onMutation();
    this.tab_Tab = tab;
    return this;
  }

  public TabViewModel setSelectedTextColor(@ColorInt Integer selectedTextColor) {
    onMutation();
    this.selectedTextColor_Integer = selectedTextColor;
    return this;
  }

  public TabViewModel setUnselectedTextColor(@ColorInt Integer unselectedTextColor) {
    onMutation();
    this.unselectedTextColor_Integer = unselectedTextColor;
    return this;
  }

  public TabViewModel setSelected(boolean selected) {
    onMutation();
    this.selected_Boolean = selected;
    return this;
  }

  public TabViewModel setOnTabClickListener(
      Function1<? super Tab, Unit> onTabClickListener) {
    onMutation();
    this.onTabClickListener_OnTabClickListener = onTabClickListener;
    return this;
  }

  @Override
  public TabViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(TabView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clears the click callback so a recycled view does not report clicks to this model's
    // callback; the tab and the colours stay on the view.
    object.setOnTabClickListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the base add and validation steps. A model built without setTab fails here.
    // Assigning the public tab_Tab field directly also fails, because that leaves the bit clear.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setTab");
    }
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_tab;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TabViewModel)) return false;
    if (!super.equals(o)) return false;
    TabViewModel that = (TabViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // The tab and both colours use null-safe equals; two null colours count as equal.
    if (tab_Tab != null ? !tab_Tab.equals(that.tab_Tab) : that.tab_Tab != null) return false;
    if (selectedTextColor_Integer != null ? !selectedTextColor_Integer.equals(that.selectedTextColor_Integer)
        : that.selectedTextColor_Integer != null) return false;
    if (unselectedTextColor_Integer != null ? !unselectedTextColor_Integer.equals(that.unselectedTextColor_Integer)
        : that.unselectedTextColor_Integer != null) return false;
    if (selected_Boolean != that.selected_Boolean) return false;
    if ((onTabClickListener_OnTabClickListener == null) != (that.onTabClickListener_OnTabClickListener == null))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (tab_Tab != null ? tab_Tab.hashCode() : 0);
    result = 31 * result + (selectedTextColor_Integer != null ? selectedTextColor_Integer.hashCode() : 0);
    result = 31 * result + (unselectedTextColor_Integer != null ? unselectedTextColor_Integer.hashCode() : 0);
    // Adds 1 or 0. Two models that differ only in selected get results that differ by 1 at this
    // step, and so by exactly 31 after the last step, with the usual int wraparound.
    result = 31 * result + (selected_Boolean ? 1 : 0);
    result = 31 * result + (onTabClickListener_OnTabClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "TabViewModel_{" +
        "tab_Tab=" + tab_Tab +
        ", selectedTextColor_Integer=" + selectedTextColor_Integer +
        ", unselectedTextColor_Integer=" + unselectedTextColor_Integer +
        ", selected_Boolean=" + selected_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanSize, int position, int itemCount) {
    // Always spans the whole row: with totalSpanSize 4 the tab takes all 4 columns.
    return totalSpanSize;
  }
}
