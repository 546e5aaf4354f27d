package com.raltemex.app.feature.ui.widget.row;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.i0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.w;
import com.raltemex.app.R;

import java.util.BitSet;

/**
 * Epoxy model for ButtonItemView. The text is required and the click action is optional; the item
 * always spans the full row.
 */
public class ButtonItemViewModel extends t<ButtonItemView>
    implements w<ButtonItemView> {
  public String text;

  public kotlin.jvm.functions.a_2<kotlin.t> onClickAction = null;

  // Bit 0 records whether the required text has been assigned.
  public final BitSet assignedAttributes = new BitSet(2);

  public g0<ButtonItemViewModel, ButtonItemView> onModelBoundListener_epoxyGeneratedModelFieldHolder;

  public i0<ButtonItemViewModel, ButtonItemView> onModelUnboundListener_epoxyGeneratedModelFieldHolder;

  public k0<ButtonItemViewModel, ButtonItemView> onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder;

  public j0<ButtonItemViewModel, ButtonItemView> onVisibilityChangedListener_epoxyGeneratedModelFieldHolder;

  @Override
  public void e(o controller) {
    super.e(controller);
    f(controller);

    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  /**
   * Null is accepted here and clears the action on the next full bind.
   */
  public ButtonItemViewModel onClickAction(kotlin.jvm.functions.a_2<kotlin.t> onClickAction) {
    z();
    this.onClickAction = onClickAction;
    return this;
  }

  public ButtonItemViewModel text(String text) {
    // A null text is rejected before the required flag is set, so a failed call leaves the model
    // still lacking a text.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    assignedAttributes.set(0);
    z();
    this.text = text;
    return this;
  }

  @Override
  @LayoutRes
  public int k() {
    return R.layout.view_holder_button_view;
  }

  @Override
  public ButtonItemViewModel r(long id) {
    super.r(id);
    return this;
  }

  @Override
  public ButtonItemViewModel s(@Nullable CharSequence key) {
    super.s(key);
    return this;
  }

  @Override
  public ButtonItemViewModel F(@Nullable t.b spanSizeOverride) {
    super.F(spanSizeOverride);
    return this;
  }

  /**
   * Listeners and the click action are compared only by whether they are present. Two models with
   * different non-null lambdas therefore count as equal.
   */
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
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    if ((onClickAction == null) != (that.onClickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. Example: with a super hash S, all listeners null,
    // text null and an action set, the result is 31^6*S + 1, wrapping on int overflow.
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
    return "ButtonItemViewModel_{"
        + "text_String=" + text
        + "}"
        + super.toString();
  }

  @Override
  public void g(ButtonItemView object) {
    super.g(object);
    object.setOnClickAction(onClickAction);
    object.setText(text);
  }

  // Rebinds only the attributes that differ from the previously bound model.
  @Override
  public void h(ButtonItemView object, t previousModel) {
    // A previous model of another type gives no basis for a diff, so everything is rebound.
    if (!(previousModel instanceof ButtonItemViewModel)) {
      g(object);
      return;
    }
    ButtonItemViewModel that = (ButtonItemViewModel) previousModel;
    super.g(object);
    // The action is re-sent only when its presence changes. A new non-null action replacing an old
    // non-null one leaves the view's earlier action in place.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      object.setOnClickAction(onClickAction);
    }
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      object.setText(text);
    }
  }

  /**
   * Always returns the whole span count, e.g. 3 in a 3-span grid.
   */
  @Override
  public int n(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void G(ButtonItemView object) {
    super.G(object);
    // The unbound listener sees the view before its click action is cleared.
    if (onModelUnboundListener_epoxyGeneratedModelFieldHolder != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldHolder.a(this, object);
    }
    object.setOnClickAction(null);
  }

  @Override
  public void a(final ButtonItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldHolder != null) {
      onModelBoundListener_epoxyGeneratedModelFieldHolder.a(this, object, position);
    }
    H("The model was changed during the bind call.", position);
  }

  @Override
  public void b(final v holder,
      final ButtonItemView object, int position) {
    H("The model was changed between being added to the controller and being bound.", position);
  }
}
