/*
 * Describes one full-width row header for an Epoxy list and pushes its title, loading flag,
 * see-all flag and optional see-all click action onto a RowHeaderView when Epoxy binds it. Each
 * setter calls onMutation first, so the validation in the pre-bind and post-bind hooks can report
 * a model that was changed after it was added to a controller. When a view is rebound with a
 * previous model of the same type, only the properties that differ are set again. equals and
 * hashCode cover the same properties, but listeners and the click action count only by being set
 * or not.
 */
package com.raltemex.app.feature.ui.widget.row;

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

public class RowHeaderViewModel extends EpoxyModel<RowHeaderView>
    implements GeneratedModel<RowHeaderView> {

  public RowHeaderViewModel() {
    super();
  }

  @Override
  public void bind(final RowHeaderView object) {
    super.bind(object);
    object.setLoading(loading);
    object.setSeeAll(seeAll);
    object.setOnSeeAllClickAction(onSeeAllClickAction);
    object.setTitle(title);
  }

  @Override
  public void bind(final RowHeaderView object, final EpoxyModel previousModel) {
    if (!(previousModel instanceof RowHeaderViewModel)) {
      bind(object);
      return;
    }
    RowHeaderViewModel that = (RowHeaderViewModel) previousModel;
    super.bind(object);
    if (this.loading != that.loading) {
      object.setLoading(loading);
    }
    if (this.seeAll != that.seeAll) {
      object.setSeeAll(seeAll);
    }
    // As in equals and hashCode, the action is compared only by being null or not. A non-null
    // action that replaces another non-null one is not pushed by this branch.
    if ((this.onSeeAllClickAction == null) != (that.onSeeAllClickAction == null)) {
      object.setOnSeeAllClickAction(onSeeAllClickAction);
    }
    // Null-safe title comparison: two null titles count as equal. The title is also set again
    // whenever loading changes, since setLoading clears the text.
    if (this.loading != that.loading
        || (this.title != null ? !this.title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
  }

  @Override
  public void handlePostBind(final RowHeaderView object, final int position) {
    OnModelBoundListener<RowHeaderViewModel, RowHeaderView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public void handlePreBind(EpoxyViewHolder holder, RowHeaderView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RowHeaderViewModel id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public RowHeaderViewModel id(@Nullable final CharSequence sequenceId) {
    super.id(sequenceId);
    return this;
  }

  /**
   * Like the other setters, this calls onMutation before writing, so changing an already added
   * model is detected. It returns this so calls can be chained.
   */
  public RowHeaderViewModel setLoading(final boolean loading) {
    onMutation();
    this.loading = loading;
    return this;
  }

  public RowHeaderViewModel setOnSeeAllClickAction(final Function0<Unit> onSeeAllClickAction) {
    onMutation();
    this.onSeeAllClickAction = onSeeAllClickAction;
    return this;
  }

  public RowHeaderViewModel setSeeAll(final boolean seeAll) {
    onMutation();
    this.seeAll = seeAll;
    return this;
  }

  @Override
  public RowHeaderViewModel spanSizeOverride(@Nullable final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public RowHeaderViewModel setTitle(final String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(RowHeaderView object) {
    super.unbind(object);
    OnModelUnboundListener<RowHeaderViewModel, RowHeaderView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnSeeAllClickAction(null);
  }

  @Override
  public void addTo(final EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof RowHeaderViewModel)) return false;
    if (!super.equals(o)) return false;
    RowHeaderViewModel that = (RowHeaderViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (loading != that.loading) {
      return false;
    }
    if (seeAll != that.seeAll) {
      return false;
    }
    if ((onSeeAllClickAction == null) != (that.onSeeAllClickAction == null)) {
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
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (loading ? 1 : 0);
    result = 31 * result + (seeAll ? 1 : 0);
    result = 31 * result + (onSeeAllClickAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RowHeaderViewModel_{" +
        "title_String=" + title +
        ", loading_Boolean=" + loading +
        ", seeAll_Boolean=" + seeAll +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_row_header_view;
  }

  /**
   * The listeners are public fields with no setters here. Only the bound and unbound listeners are
   * invoked in this class; the visibility listeners only take part in equals and hashCode.
   */
  public OnModelBoundListener<RowHeaderViewModel, RowHeaderView> boundListener;

  public OnModelUnboundListener<RowHeaderViewModel, RowHeaderView> unboundListener;

  public OnModelVisibilityStateChangedListener<RowHeaderViewModel, RowHeaderView> visibilityStateListener;

  public OnModelVisibilityChangedListener<RowHeaderViewModel, RowHeaderView> visibilityListener;

  public String title = null;

  public boolean loading = false;

  public boolean seeAll = false;

  public Function0<Unit> onSeeAllClickAction = null;


}
