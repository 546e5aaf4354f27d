/*
 * Describes one full-width item in an Epoxy list, shown by a ShareItemView that buildView creates
 * in code. The setters record the icon, icon resource, name, text colour and click action, and
 * bind later pushes them onto the view. On a rebind from another ShareItemModel, bind compares
 * field by field and calls only the view setters whose values changed. equals and hashCode cover
 * the same fields, so Epoxy's diffing and its check that a model is not changed after addTo both
 * rely on them. All setters must therefore run before the model is added.
 */
package com.raltemex.lib.share.dialog;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShareItemModel extends EpoxyModel<com.raltemex.lib.share.dialog.ShareItemView> implements GeneratedModel<com.raltemex.lib.share.dialog.ShareItemView> {

  /**
   * Optional Epoxy lifecycle listeners; equals and hashCode count only whether each one is set,
   * not which listener it is.
   */
  public OnModelBoundListener<ShareItemModel, com.raltemex.lib.share.dialog.ShareItemView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ShareItemModel, com.raltemex.lib.share.dialog.ShareItemView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ShareItemModel, com.raltemex.lib.share.dialog.ShareItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ShareItemModel, com.raltemex.lib.share.dialog.ShareItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared only by presence: equals, hashCode and the rebind check ask whether it is null, never
   * which drawable it holds.
   */
  public Drawable icon_Drawable = null;
  public Integer iconRes_Integer = null;
  public Integer textColor_Integer = null;
  /**
   * Created once here; both name setters change the value inside this holder, and bind turns it
   * into text with the view's Context.
   */
  public StringAttributeData name_StringAttributeData = new StringAttributeData(null);
  /**
   * Kotlin no-argument click callback; like the drawable, it is compared only by presence.
   */
  public Function0<Unit> onClickAction_Function0 = null;

  @Override
  public void bind(com.raltemex.lib.share.dialog.ShareItemView object) {
    super.bind(object);
    object.setIcon(icon_Drawable);
    // Resolving with the view's own Context lets a value from setNameRes be looked up in that
    // view's resources.
    object.setName(name_StringAttributeData.toString(object.getContext()));
    object.setTextColor(textColor_Integer);
    object.setIconRes(iconRes_Integer);
    object.setOnClickAction(onClickAction_Function0);
  }

  /**
   * Epoxy passes the model last bound to this view. If it was a different model type, the full
   * bind applies every field. Otherwise only differing fields are reapplied: textColor 5 followed
   * by textColor 5 skips setTextColor, while a change from no icon to a Drawable calls setIcon.
   */
  @Override
  public void bind(com.raltemex.lib.share.dialog.ShareItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ShareItemModel)) {
      bind(object);
      return;
    }

    ShareItemModel that = (ShareItemModel) previousModel;
    super.bind(object);
    // Only a switch between null and non-null re-applies the icon; two different non-null
    // drawables count as the same here.
    if ((icon_Drawable == null) != (that.icon_Drawable == null)) {
      object.setIcon(icon_Drawable);
    }
    // Null-safe equality: a null value differs from any non-null one, and two nulls are equal. The
    // next two checks follow the same pattern.
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      object.setName(name_StringAttributeData.toString(object.getContext()));
    }
    if (textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null) {
      object.setTextColor(textColor_Integer);
    }
    if (iconRes_Integer != null ? !iconRes_Integer.equals(that.iconRes_Integer) : that.iconRes_Integer != null) {
      object.setIconRes(iconRes_Integer);
    }
    if ((onClickAction_Function0 == null) != (that.onClickAction_Function0 == null)) {
      object.setOnClickAction(onClickAction_Function0);
    }
  }

  /**
   * The view is built in code rather than inflated, which is why getDefaultLayout throws.
   */
  @Override
  public com.raltemex.lib.share.dialog.ShareItemView buildView(ViewGroup parent) {
    com.raltemex.lib.share.dialog.ShareItemView v = new com.raltemex.lib.share.dialog.ShareItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs after bind. It notifies the bound listener, then checks that the model's hash still
   * matches the one recorded in addTo, so a bind or listener that mutates the model is caught.
   */
  @Override
  public void handlePostBind(com.raltemex.lib.share.dialog.ShareItemView object, int position) {
    OnModelBoundListener<ShareItemModel, com.raltemex.lib.share.dialog.ShareItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before bind and uses the same hash comparison to catch changes made between addTo and
   * binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, com.raltemex.lib.share.dialog.ShareItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each setter calls onMutation before writing, so Epoxy can reject edits to a model that was
   * already added. Each returns this for chaining.
   */
  public ShareItemModel setIcon(Drawable icon) {
    onMutation();
    this.icon_Drawable = icon;
    return this;
  }

  public ShareItemModel setIconRes(Integer iconRes) {
    onMutation();
    this.iconRes_Integer = iconRes;
    return this;
  }

  @Override
  public ShareItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShareItemModel id(@Nullable CharSequence hash) {
    super.id(hash);
    return this;
  }

  /**
   * Both name setters write into the single name holder that bind resolves.
   */
  public ShareItemModel setNameRes(@StringRes int stringRes) {
    onMutation();
    name_StringAttributeData.setValue(stringRes);
    return this;
  }

  public ShareItemModel setName(@Nullable CharSequence string) {
    onMutation();
    name_StringAttributeData.setValue(string);
    return this;
  }

  public ShareItemModel setOnClickAction(Function0<Unit> onClickAction) {
    onMutation();
    this.onClickAction_Function0 = onClickAction;
    return this;
  }

  @Override
  public ShareItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ShareItemModel setTextColor(Integer textColor) {
    onMutation();
    this.textColor_Integer = textColor;
    return this;
  }

  /**
   * Notifies the unbound listener, then clears the view's click action so a recycled view does not
   * keep invoking this model's callback.
   */
  @Override
  public void unbind(com.raltemex.lib.share.dialog.ShareItemView object) {
    super.unbind(object);
    OnModelUnboundListener<ShareItemModel, com.raltemex.lib.share.dialog.ShareItemView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClickAction(null);
  }

  /**
   * super.addTo adds the model, and addWithDebugValidation then records its state for the later
   * validate calls.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Covers the fields bind compares plus the presence of each listener. Epoxy's diffing treats
   * equal models as unchanged and skips rebinding them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ShareItemModel)) return false;
    if (!super.equals(o)) return false;
    ShareItemModel that = (ShareItemModel) o;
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
    if ((icon_Drawable == null) != (that.icon_Drawable == null)) {
      return false;
    }
    if (iconRes_Integer != null ? !iconRes_Integer.equals(that.iconRes_Integer) : that.iconRes_Integer != null) {
      return false;
    }
    if (textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null) {
      return false;
    }
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      return false;
    }
    if ((onClickAction_Function0 == null) != (that.onClickAction_Function0 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the usual 31 multiplier over the same fields as equals. Listeners, the drawable and the
   * click action add 1 when present and 0 when absent. For example, setting a bound listener turns
   * one step from 31*r + 0 into 31*r + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon_Drawable != null ? 1 : 0);
    result = 31 * result + (iconRes_Integer != null ? iconRes_Integer.hashCode() : 0);
    result = 31 * result + (textColor_Integer != null ? textColor_Integer.hashCode() : 0);
    result = 31 * result + (name_StringAttributeData != null ? name_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClickAction_Function0 != null ? 1 : 0);
    return result;
  }

  /**
   * buildView supplies the view, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    return "ShareItemViewModel_{"
        + "icon_Drawable=" + icon_Drawable
        + ", iconRes_Integer=" + iconRes_Integer
        + ", textColor_Integer=" + textColor_Integer
        + ", name_StringAttributeData=" + name_StringAttributeData
        + "}"
        + super.toString();
  }

  /**
   * Always takes the whole row: with spanCount 3 the result is 3.
   */
  @Override
  public int getSpanSize(int spanCount, int layoutPosition, int itemCount) {
    return spanCount;
  }

  /**
   * Returns 0 instead of a type derived from getDefaultLayout, which throws for this model.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
