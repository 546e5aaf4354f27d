/*
 * Describes one full-width, selectable label row for an Epoxy list. A controller fills label,
 * labelSelected and onLabelClickAction through the chained setters and adds the model; the list
 * later inflates view_holder_label_view and pushes those values into a LabelView. On a rebind, the
 * two-argument bind pushes only the values that changed since the previous model. equals and
 * hashCode cover the label text, the selection flag and only the null or non-null state of each
 * callback, and the pre- and post-bind checks compare against that state.
 */
package com.raltemex.app.feature.sports.view.widget.selection;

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
 * {@link EpoxyModel} implementation of {@link LabelView}.
 */
public class LabelViewModel 
    extends EpoxyModel<LabelView>
    implements GeneratedModel<LabelView> {

  /**
   * Callback fields are assigned directly; equals and hashCode count them only by whether they are
   * null.
   */
  public OnModelBoundListener<LabelViewModel, LabelView> onBoundListener;
  public OnModelUnboundListener<LabelViewModel, LabelView> onUnboundListener;
  public OnModelVisibilityStateChangedListener<LabelViewModel, LabelView> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<LabelViewModel, LabelView> onVisibilityChangedListener;
  public String label;
  public boolean labelSelected;
  public kotlin.jvm.functions.Function0<kotlin.Unit> onLabelClickAction;

  /**
   * Starts with no label, unselected and no click action, so a bind with no earlier setter calls
   * passes null, false and null to the view.
   */
  public LabelViewModel() {
    this.label = null;
    this.labelSelected = false;
    this.onLabelClickAction = null;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_holder_label_view;
  }

  @Override
  public void bind(LabelView view) {
    super.bind(view);
    // Sets all three attributes unconditionally; this path serves the first bind and any rebind
    // from a model of another type.
    view.setOnLabelClickAction(onLabelClickAction);
    view.setLabel(label);
    view.setLabelSelected(labelSelected);
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(LabelView view, EpoxyModel previousModel) {
    // A null previousModel also fails instanceof, so it too falls back to the full bind.
    if (!(previousModel instanceof LabelViewModel)) {
      bind(view);
      return;
    }
    LabelViewModel that = (LabelViewModel)previousModel;
    super.bind(view);
    // Only a switch between null and non-null triggers the call; replacing one non-null action
    // with another leaves the view holding the earlier action, matching how equals treats the
    // action.
    if ((onLabelClickAction == null) != (that.onLabelClickAction == null)) {
      view.setOnLabelClickAction(onLabelClickAction);
    }
    // Null-safe text comparison: previous "Live" and new "Live" skip the call, previous "Live" and
    // new null call setLabel(null), and both null skip it.
    if (label != null ? !label.equals(that.label) : that.label != null) {
      view.setLabel(label);
    }
    if (labelSelected != that.labelSelected) {
      view.setLabelSelected(labelSelected);
    }
  }

  @Override
  public void handlePostBind(final LabelView object, int position) {
    // The bound listener runs before the check, so a listener that changes the model is caught by
    // the check that follows.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eac, LabelView object, int position) {
    // Runs before any bind, so a setter called after addTo but before binding is reported here
    // rather than during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LabelViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LabelViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public LabelViewModel setLabel(String label) {
    // Each setter calls onMutation before assigning, so the base class can reject a change to a
    // model already added to a controller.
    onMutation();
    this.label = label;
    return this;
  }

  public LabelViewModel setLabelSelected(boolean labelSelected) {
    onMutation();
    this.labelSelected = labelSelected;
    return this;
  }

  public boolean isLabelSelected() {
    return labelSelected;
  }

  public LabelViewModel setOnLabelClickAction(
      kotlin.jvm.functions.Function0<kotlin.Unit> onLabelClickAction) {
    onMutation();
    this.onLabelClickAction = onLabelClickAction;
    return this;
  }

  @Override
  public LabelViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(LabelView object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }

    // Clears the click action after the unbound listener, so the recycled LabelView no longer
    // calls this model's action.
    object.setOnLabelClickAction(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The base class registers the model with the controller, then runs its debug validation of
      // that add.
      addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof LabelViewModel)) {
        return false;
    }
    // Base-class state is compared before the fields declared here.
    if (!super.equals(o)) {
        return false;
    }

    LabelViewModel that = (LabelViewModel) o;

    // Callbacks compare only by null-ness, so two models holding different non-null lambdas still
    // count as equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
        return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
        return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
        return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
        return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
        return false;
    }
    if (labelSelected != that.labelSelected) {
        return false;
    }
    if ((onLabelClickAction == null) != (that.onLabelClickAction == null)) {
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each term is folded in with a multiplier of 31: two models that differ only in labelSelected
    // end up with results 31 apart, because the flag's 0 or 1 is multiplied once more by 31 in the
    // last step.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (labelSelected ? 1 : 0);
    result = 31 * result + (onLabelClickAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the label and the selection flag, then appends the base-class string; callbacks
    // are left out.
    return "LabelViewModel_{"
        + "label_String=" + label
        + ", labelSelected_Boolean=" + labelSelected
        + "}" 
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row, so in a 3-span grid this model takes all 3 spans for any
    // position or itemCount, unless a callback is set through spanSizeOverride.
    return totalSpanCount;
  }
}
