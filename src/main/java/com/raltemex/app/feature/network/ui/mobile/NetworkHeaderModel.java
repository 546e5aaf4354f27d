/*
 * Describes one full-width header row in an Epoxy list, whose only data is the title string. bind
 * pushes the title into a NetworkHeaderView, and the overload that receives the previous model
 * skips setTitle when the titles are equal. Changes go through title(), which calls onMutation,
 * while handlePreBind and handlePostBind check that the model has not changed since it was added.
 * equals and hashCode cover the title and whether each listener is set, so Epoxy sees a change in
 * either as a different row.
 */
package com.raltemex.app.feature.network.ui.mobile;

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

/**
 * Epoxy model that binds a title to a {@link NetworkHeaderView}.
 */
public class NetworkHeaderModel extends EpoxyModel<NetworkHeaderView>
    implements GeneratedModel<NetworkHeaderView> {
  /**
   * Only the bound and unbound listeners are invoked here, but all four count toward equality, by
   * presence alone.
   */
  public OnModelBoundListener<NetworkHeaderModel, NetworkHeaderView> boundListener;

  public OnModelUnboundListener<NetworkHeaderModel, NetworkHeaderView> unboundListener;

  public OnModelVisibilityStateChangedListener<NetworkHeaderModel, NetworkHeaderView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<NetworkHeaderModel, NetworkHeaderView> visibilityChangedListener;

  public String title = null;

  @Override
  public void bind(NetworkHeaderView view) {
    super.bind(view);
    view.setTitle(title);
  }

  @Override
  public void bind(NetworkHeaderView view, EpoxyModel previouslyBoundModel) {
    // A null or different-type previous model gives no title to compare against, so the full bind
    // runs.
    if (!(previouslyBoundModel instanceof NetworkHeaderModel)) {
      bind(view);
      return;
    }
    NetworkHeaderModel that = (NetworkHeaderModel) previouslyBoundModel;
    super.bind(view);
    // Only rebind the title when it differs from the previously bound one
    if (title != null ? !title.equals(that.title) : that.title != null) {
      // Example: a previous title of "News" and a new title of "News" leave the view alone, while
      // a previous null and a new "News" call setTitle.
      view.setTitle(title);
    }
  }

  @Override
  public void handlePostBind(NetworkHeaderView view, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    // The check follows the bound listener, so it also covers changes made inside that callback.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NetworkHeaderView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NetworkHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NetworkHeaderModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NetworkHeaderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public NetworkHeaderModel title(String title) {
    // onMutation runs before the write so Epoxy can flag a change made after the model was added
    // to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(NetworkHeaderView view) {
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state with the controller; the later pre-bind and post-bind checks
    // compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NetworkHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NetworkHeaderModel that = (NetworkHeaderModel) o;
    // Listeners compare only by null-ness, not identity, so two models with different non-null
    // bound listeners can still be equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener == null ? 0 : 1);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NetworkHeaderViewModel_{title_String=" + title + "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_network_header;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the header fill a whole grid row; with 3 spans it takes
    // all 3.
    return totalSpanCount;
  }
}
