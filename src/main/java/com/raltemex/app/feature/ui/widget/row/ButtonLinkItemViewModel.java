/*
 * Describes a full-width link-style button row for an Epoxy list and pushes its text and click
 * callback onto a ButtonLinkItemView inflated from view_holder_button_link_view. text is
 * mandatory: its setter marks bit 0, and addTo throws if the bit is missing. The pre-bind and
 * post-bind hooks check that the model stayed unchanged from the moment it was added. Equality
 * uses the text's value but only the presence of the callback and the four listeners.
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

public class ButtonLinkItemViewModel extends EpoxyModel<ButtonLinkItemView>
    implements GeneratedModel<ButtonLinkItemView> {
  /**
   * Link label text. Its setter refuses null, so a model built through text() always carries a
   * non-null label.
   */
  public String text;

  /**
   * Optional click callback. When it is null, bind passes null to the view.
   */
  public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction = null;

  // Bit 0 records whether the required text has been assigned.
  public final BitSet assignedAttributes = new BitSet(2);

  /**
   * This listener is called from handlePostBind; its null-ness, like that of the other three
   * listeners, is all that equals and hashCode see.
   */
  public OnModelBoundListener<ButtonLinkItemViewModel, ButtonLinkItemView> onModelBoundListener_epoxyGeneratedModelFieldHolder;

  /**
   * This listener is invoked by unbind before the view's callback is cleared.
   */
  public OnModelUnboundListener<ButtonLinkItemViewModel, ButtonLinkItemView> onModelUnboundListener_epoxyGeneratedModelFieldHolder;

  public OnModelVisibilityStateChangedListener<ButtonLinkItemViewModel, ButtonLinkItemView> onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder;

  public OnModelVisibilityChangedListener<ButtonLinkItemViewModel, ButtonLinkItemView> onVisibilityChangedListener_epoxyGeneratedModelFieldHolder;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check comes after the model is added to the controller, so a model without text is
    // registered first and then rejected with IllegalStateException.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setText");
    }
  }

  public ButtonLinkItemViewModel onClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction) {
    // onMutation is called ahead of the assignment so the base class can refuse changes to a model
    // that has already been added.
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  public ButtonLinkItemViewModel text(String text) {
    // The null check precedes setting bit 0, so a rejected call does not count as assigning the
    // text.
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
    return R.layout.view_holder_button_link_view;
  }

  @Override
  public ButtonLinkItemViewModel id(long id) {
    // Overridden only for the narrower return type, which keeps builder chains typed as
    // ButtonLinkItemViewModel.
    super.id(id);
    return this;
  }

  @Override
  public ButtonLinkItemViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ButtonLinkItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ButtonLinkItemViewModel)) return false;
    if (!super.equals(o)) return false;
    ButtonLinkItemViewModel that = (ButtonLinkItemViewModel) o;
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
    // Text must be equal by value, and two null texts also match.
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    // Lambdas are compared only for being set; any two non-null callbacks are treated as equal.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same fields as equals: 1 or 0 for each listener and for the callback, plus the
    // text's hash. With base r, all listeners null, text null and no callback, the result is
    // 31^6·r.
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
    // The callback and listeners are omitted; only the text appears.
    return "ButtonLinkItemViewModel_{"
        + "text_String=" + text
        + "}"
        + super.toString();
  }

  @Override
  public void bind(ButtonLinkItemView object) {
    super.bind(object);
    // Full bind for a fresh view: the callback is set first, then the text.
    object.setOnClickAction(onClickAction);
    object.setText(text);
  }

  // Rebinds only the attributes that differ from the previously bound model.
  @Override
  public void bind(ButtonLinkItemView object, EpoxyModel<?> previousModel) {
    // Without a previous model of this class, the full bind runs instead of a diff.
    if (!(previousModel instanceof ButtonLinkItemViewModel)) {
      bind(object);
      return;
    }
    ButtonLinkItemViewModel that = (ButtonLinkItemViewModel) previousModel;
    super.bind(object);
    // A change from one non-null callback to another is not re-applied here, because only presence
    // is compared.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      object.setOnClickAction(onClickAction);
    }
    // The text is re-set only when it differs by value, for example "More" after "Less".
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      object.setText(text);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, e.g. 4 on a 4-span grid.
    return totalSpanCount;
  }

  @Override
  public void unbind(ButtonLinkItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldHolder != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldHolder.onModelUnbound(this, object);
    }
    // Dropping the callback on unbind keeps a recycled view from triggering this model's action.
    object.setOnClickAction(null);
  }

  @Override
  public void handlePostBind(final ButtonLinkItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldHolder != null) {
      // The bound listener fires first, and validation afterwards detects any change it made to
      // the model.
      onModelBoundListener_epoxyGeneratedModelFieldHolder.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ButtonLinkItemView object, int position) {
    // Fails if the model was edited after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
