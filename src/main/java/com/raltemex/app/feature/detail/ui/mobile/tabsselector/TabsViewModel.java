/*
 * Describes the full tab strip for an Epoxy list: the list of tabs, the selected tab and a
 * callback for a selection. bind sets the list first, then the selection, then the callback. The
 * diffing bind pushes only the values that changed since an earlier TabsViewModel, and
 * handlePostBind then calls render on the view. unbind removes only the callback. equals and
 * hashCode compare the list and the selection by value, and the listeners only by whether they are
 * set.
 */
package com.raltemex.app.feature.detail.ui.mobile.tabsselector;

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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for a TabsView. It holds the tab list, the selected tab and the selection callback. All
 * three may be null, and nothing has to be set before addTo() runs.
 */
public class TabsViewModel extends EpoxyModel<TabsView>
    implements GeneratedModel<TabsView> {

  /**
   * Typed with ? extends Tab so that a List of a Tab subtype can be passed as it is. Compared with
   * List.equals, so an equal list in a new object is not pushed again.
   */
  public List<? extends Tab> tabs_List = null;
  /**
   * Not checked against tabs_List: a selected tab that is missing from the list is stored and
   * passed to the view as given.
   */
  public Tab selectedTab_Tab = null;
  public Function1<? super Tab, Unit> onTabSelectedListener_OnTabSelectedListener = null;
  public OnModelBoundListener<TabsViewModel, TabsView> boundListener;
  public OnModelUnboundListener<TabsViewModel, TabsView> unboundListener;
  public OnModelVisibilityStateChangedListener<TabsViewModel, TabsView> visibilityStateListener;
  public OnModelVisibilityChangedListener<TabsViewModel, TabsView> visibilityListener;

  @Override
  public void bind(TabsView object) {
    super.bind(object);
    // The list is set before the selection, so the view already holds the tabs when it receives
    // the selected one.
    object.setTabs(tabs_List);
    object.setSelectedTab(selectedTab_Tab);
    object.setOnTabSelectedListener(onTabSelectedListener_OnTabSelectedListener);
  }

  @Override
  public void bind(TabsView object, EpoxyModel<?> previousModel) {
    // With no previous TabsViewModel there is nothing to diff against, so all three values are
    // pushed.
    if (!(previousModel instanceof TabsViewModel)) {
      bind(object);
      return;
    }
    TabsViewModel that = (TabsViewModel) previousModel;
    super.bind(object);
    if (tabs_List != null ? !tabs_List.equals(that.tabs_List)
        : that.tabs_List != null) {
      object.setTabs(tabs_List);
    }
    if (selectedTab_Tab != null ? !selectedTab_Tab.equals(that.selectedTab_Tab)
        : that.selectedTab_Tab != null) {
      object.setSelectedTab(selectedTab_Tab);
    }
    // Listeners are only compared by whether they are set.
    if ((onTabSelectedListener_OnTabSelectedListener == null)
        != (that.onTabSelectedListener_OnTabSelectedListener == null)) {
      // With callback A before and B now, both non-null, this is skipped and the view keeps A;
      // only a change to or from null is pushed.
      object.setOnTabSelectedListener(onTabSelectedListener_OnTabSelectedListener);
    }
  }

  @Override
  public void handlePostBind(TabsView holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render runs on every bind, after the bound listener and the state check, even when the
    // diffing bind pushed nothing.
    holder.render();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TabsView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TabsViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TabsViewModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  public TabsViewModel setTabs(List<? extends Tab> tabs) {
    // onMutation comes before the write, so the base class can refuse the change before the field
    // is touched.
    onMutation();
    this.tabs_List = tabs;
    return this;
  }

  public TabsViewModel setSelectedTab(Tab selectedTab) {
    onMutation();
    this.selectedTab_Tab = selectedTab;
    return this;
  }

  public TabsViewModel setOnTabSelectedListener(
      Function1<? super Tab, Unit> onTabSelectedListener) {
    onMutation();
    this.onTabSelectedListener_OnTabSelectedListener = onTabSelectedListener;
    return this;
  }

  @Override
  public TabsViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(TabsView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clears only the callback, so a recycled view cannot call this model's listener; the tabs and
    // the selection stay on the view.
    object.setOnTabSelectedListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash that handlePreBind and handlePostBind later check against.
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_tabs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TabsViewModel)) return false;
    if (!super.equals(o)) return false;
    TabsViewModel that = (TabsViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // A null list equals only null here, so switching between null and an empty list counts as a
    // change.
    if (tabs_List != null ? !tabs_List.equals(that.tabs_List) : that.tabs_List != null) return false;
    if (selectedTab_Tab != null ? !selectedTab_Tab.equals(that.selectedTab_Tab) : that.selectedTab_Tab != null)
      return false;
    if ((onTabSelectedListener_OnTabSelectedListener == null) != (that.onTabSelectedListener_OnTabSelectedListener == null))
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
    result = 31 * result + (tabs_List != null ? tabs_List.hashCode() : 0);
    result = 31 * result + (selectedTab_Tab != null ? selectedTab_Tab.hashCode() : 0);
    // Adds 1 if a callback is set and 0 if not, which matches equals, where any two non-null
    // callbacks compare equal.
    result = 31 * result + (onTabSelectedListener_OnTabSelectedListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "TabsViewModel_{" +
        "tabs_List=" + tabs_List +
        ", selectedTab_Tab=" + selectedTab_Tab +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanSize, int position, int itemCount) {
    // Always fills the row: with totalSpanSize 2 the strip takes both columns.
    return totalSpanSize;
  }
}
