/*
 * Describes one full-width button row for an Epoxy list and pushes its label text and click
 * callback onto a ButtonItemView. Callers chain text and onClickAction, and then addTo registers
 * the model, refusing it if text was never set. Around binding, handlePreBind and handlePostBind
 * check that the model was not altered after it was added. equals and hashCode compare the text by
 * value, but compare the callback and the four listeners only by whether they are set.
 */
package com.raltemex.app.feature.ui.widget.row;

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

public class ButtonItemViewModel extends EpoxyModel<ButtonItemView>
    implements GeneratedModel<ButtonItemView> {
  /**
   * Label text. text() never accepts null, so setting it through that method cannot leave it null.
   */
  public String text;

  /**
   * Callback run on click. It may stay null, in which case bind hands null to the view.
   */
  public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction = null;

  // Bit 0 records whether the required text has been assigned.
  public final BitSet assignedAttributes = new BitSet(2);

  /**
   * For this field and the next three listener fields, only whether the field is null takes part
   * in equals and hashCode.
   */
  public OnModelBoundListener<ButtonItemViewModel, ButtonItemView> onModelBoundListener_epoxyGeneratedModelFieldHolder;

  public OnModelUnboundListener<ButtonItemViewModel, ButtonItemView> onModelUnboundListener_epoxyGeneratedModelFieldHolder;

  public OnModelVisibilityStateChangedListener<ButtonItemViewModel, ButtonItemView> onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder;

  public OnModelVisibilityChangedListener<ButtonItemViewModel, ButtonItemView> onVisibilityChangedListener_epoxyGeneratedModelFieldHolder;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The required-text check runs after the model has been registered with the controller. A
    // missing text therefore throws IllegalStateException only after registration.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  public ButtonItemViewModel onClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction) {
    // onMutation runs before the field changes, so the base class can object to edits made to a
    // model that is already in a controller.
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  public ButtonItemViewModel text(String text) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unmarked and addTo
    // will still throw.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is inflated from view_holder_button_view.
    return R.layout.view_holder_button_view;
  }

  @Override
  public ButtonItemViewModel id(long id) {
    // Re-declared only to return this type, so id and spanSizeOverride calls can sit in the middle
    // of a builder chain.
    super.id(id);
    return this;
  }

  @Override
  public ButtonItemViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ButtonItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ButtonItemViewModel)) return false;
    if (!super.equals(o)) return false;
    ButtonItemViewModel that = (ButtonItemViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModelFieldHolder == null) != (that.onModelBoundListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModelFieldHolder == null) != (that.onModelUnboundListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModelFieldHolder == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    // Text is compared by value: two models labelled "Play" match even if the strings are
    // different objects.
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    // The callback counts only by presence, so two models holding different non-null lambdas
    // compare equal.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback add 1 if set and 0 if not, and text adds its
    // own hash. With base hash r, no listeners, text null and a callback set, the result is 31^6·r
    // + 1, with int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (onClickAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text is printed; the callback and the listeners are left out.
    return "ButtonItemViewModel_{"
        + "text_String=" + text
        + "}"
        + super.toString();
  }

  @Override
  public void bind(ButtonItemView object) {
    super.bind(object);
    // Full bind, used for a fresh view; it sets the callback before the text.
    object.setOnClickAction(onClickAction);
    object.setText(text);
  }

  // Rebinds only the attributes that differ from the previously bound model.
  @Override
  public void bind(ButtonItemView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to diff against, so every attribute is
    // applied.
    if (!(previousModel instanceof ButtonItemViewModel)) {
      bind(object);
      return;
    }
    ButtonItemViewModel that = (ButtonItemViewModel) previousModel;
    super.bind(object);
    // The callback is re-set only when one side is null and the other is not, matching how equals
    // treats it.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      object.setOnClickAction(onClickAction);
    }
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      object.setText(text);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row: on a 3-span grid it returns 3, whatever the position.
    return totalSpanCount;
  }

  @Override
  public void unbind(ButtonItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldHolder != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldHolder.onModelUnbound(this, object);
    }
    // The callback is cleared after the unbound listener runs, so a recycled view stops calling
    // into this model.
    object.setOnClickAction(null);
  }

  @Override
  public void handlePostBind(final ButtonItemView object, int position) {
    // The bound listener runs before validation, so any change it makes to the model is caught by
    // the check that follows.
    if (onModelBoundListener_epoxyGeneratedModelFieldHolder != null) {
      onModelBoundListener_epoxyGeneratedModelFieldHolder.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ButtonItemView object, int position) {
    // Catches edits made between addTo and the binding of the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
