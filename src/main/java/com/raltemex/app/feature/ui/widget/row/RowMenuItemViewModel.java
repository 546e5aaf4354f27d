/*
 * Describes a full-width menu row for an Epoxy list: a title, an icon resource, a notification
 * count, a title colour resource, an optional extra margin, an optional disabled-colour flag and a
 * click action. Setters record each change through onMutation, and the pre-bind and post-bind
 * hooks then check that nothing changed after the model was added. A full bind pushes all seven
 * values onto a RowMenuItemView. A rebind with a previous model of the same type pushes only the
 * values that differ, and it reapplies the title colour whenever the disabled colour changes. The
 * click action is compared with its own equals rather than only by being set.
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

public class RowMenuItemViewModel extends EpoxyModel<RowMenuItemView>
    implements GeneratedModel<RowMenuItemView> {

  public RowMenuItemViewModel() {
    super();
  }

  @Override
  public void bind(final RowMenuItemView object) {
    super.bind(object);
    object.setIconResId(iconResId);
    object.setDisabledColor(disabledColor);
    object.setTitleColorRes(titleColorRes);
    object.setExtraMargin(extraMargin);
    object.setTitle(title);
    object.setOnClickAction(onClickAction);
    object.setNotificationsCount(notificationsCount);
  }

  @Override
  public void bind(final RowMenuItemView object, final EpoxyModel previousModel) {
    if (!(previousModel instanceof RowMenuItemViewModel)) {
      bind(object);
      return;
    }
    RowMenuItemViewModel that = (RowMenuItemViewModel) previousModel;
    super.bind(object);
    if (this.iconResId != that.iconResId) {
      object.setIconResId(iconResId);
    }
    // Null-safe comparison of the boxed flag: null and FALSE count as different, so switching
    // between them rebinds.
    if (this.disabledColor != null ? !this.disabledColor.equals(that.disabledColor) : that.disabledColor != null) {
      object.setDisabledColor(disabledColor);
    }
    // Set after the disabled colour, which would otherwise replace a custom title colour.
    if (this.titleColorRes != that.titleColorRes || (this.disabledColor != null ? !this.disabledColor.equals(that.disabledColor) : that.disabledColor != null)) {
      object.setTitleColorRes(titleColorRes);
    }
    // The Integer is compared by value, and null against any number counts as a change.
    if (this.extraMargin != null ? !this.extraMargin.equals(that.extraMargin) : that.extraMargin != null) {
      object.setExtraMargin(extraMargin);
    }
    if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    // Unlike the header model, the action is compared with equals, so whether two actions match
    // depends on the Function0 implementation's equals.
    if (this.onClickAction != null ? !this.onClickAction.equals(that.onClickAction) : that.onClickAction != null) {
      object.setOnClickAction(onClickAction);
    }
    if (this.notificationsCount != that.notificationsCount) {
      object.setNotificationsCount(notificationsCount);
    }
  }

  /**
   * The boxed Boolean allows null as a third state distinct from false. The view receives it as
   * is.
   */
  public RowMenuItemViewModel setDisabledColor(final Boolean disabledColor) {
    onMutation();
    this.disabledColor = disabledColor;
    return this;
  }

  public RowMenuItemViewModel setTitleColorRes(final int titleColorRes) {
    onMutation();
    this.titleColorRes = titleColorRes;
    return this;
  }

  /**
   * null is accepted and passed through to the view unchanged.
   */
  public RowMenuItemViewModel setExtraMargin(final Integer extraMargin) {
    onMutation();
    this.extraMargin = extraMargin;
    return this;
  }

  @Override
  public void handlePostBind(final RowMenuItemView object, final int position) {
    OnModelBoundListener<RowMenuItemViewModel, RowMenuItemView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public void handlePreBind(EpoxyViewHolder holder, RowMenuItemView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public RowMenuItemViewModel setIconResId(final int iconResId) {
    onMutation();
    this.iconResId = iconResId;
    return this;
  }

  @Override
  public RowMenuItemViewModel id(final long id) {
    super.id(id);
    return this;
  }

  @Override
  public RowMenuItemViewModel id(@Nullable final CharSequence sequenceId) {
    super.id(sequenceId);
    return this;
  }

  public RowMenuItemViewModel setNotificationsCount(final int notificationsCount) {
    onMutation();
    this.notificationsCount = notificationsCount;
    return this;
  }

  public RowMenuItemViewModel setOnClickAction(final Function0<Unit> onClickAction) {
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  @Override
  public RowMenuItemViewModel spanSizeOverride(@Nullable final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public RowMenuItemViewModel setTitle(final String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(RowMenuItemView object) {
    super.unbind(object);
    OnModelUnboundListener<RowMenuItemViewModel, RowMenuItemView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.resetExtraMargin();
  }

  @Override
  public void addTo(final EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof RowMenuItemViewModel)) return false;
    if (!super.equals(o)) return false;
    RowMenuItemViewModel that = (RowMenuItemViewModel) o;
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
    if (iconResId != that.iconResId) {
      return false;
    }
    if (notificationsCount != that.notificationsCount) {
      return false;
    }
    if (titleColorRes != that.titleColorRes) {
      return false;
    }
    if (extraMargin != null ? !extraMargin.equals(that.extraMargin) : that.extraMargin != null) {
      return false;
    }
    if (disabledColor != null ? !disabledColor.equals(that.disabledColor) : that.disabledColor != null) {
      return false;
    }
    if (onClickAction != null ? !onClickAction.equals(that.onClickAction) : that.onClickAction != null) {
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
    result = 31 * result + iconResId;
    result = 31 * result + notificationsCount;
    result = 31 * result + titleColorRes;
    result = 31 * result + (extraMargin != null ? extraMargin.hashCode() : 0);
    result = 31 * result + (disabledColor != null ? disabledColor.hashCode() : 0);
    result = 31 * result + (onClickAction != null ? onClickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RowMenuItemViewModel_{" +
        "title_String=" + title +
        ", iconResId_Int=" + iconResId +
        ", notificationsCount_Int=" + notificationsCount +
        ", extraMargin_Integer=" + extraMargin +
        ", disabledColor_Boolean=" + disabledColor +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_row_menu_view;
  }

  /**
   * Public listener fields without setters. Only the bound and unbound listeners are invoked here;
   * the visibility listeners only take part in equals and hashCode.
   */
  public OnModelBoundListener<RowMenuItemViewModel, RowMenuItemView> boundListener;

  public OnModelUnboundListener<RowMenuItemViewModel, RowMenuItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<RowMenuItemViewModel, RowMenuItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<RowMenuItemViewModel, RowMenuItemView> visibilityListener;

  public String title = null;

  public int iconResId = 0;

  public int notificationsCount = 0;

  /**
   * 0 keeps the colour setDisabledColor picks.
   */
  public int titleColorRes = 0;

  public Integer extraMargin = null;

  public Boolean disabledColor = null;

  public Function0<Unit> onClickAction = null;


}
