/*
 * Describes one Epoxy list row that shows a CtaRowData in a DetailCellView, with an optional tap
 * callback. A controller fills the model through the chained setters and id calls, then adds it
 * with addTo. Epoxy then builds the view in code through buildView, pushes both fields into it in
 * bind, and clears the callback in unbind. equals and hashCode decide when Epoxy rebinds, and the
 * two-argument bind uses the same comparisons so that only what changed reaches the view. Changes
 * made after addTo are caught by onMutation and by the validate checks around each bind.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.view.ViewGroup;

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
import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData;

public class CtaViewModel extends EpoxyModel<DetailCellView>
        implements GeneratedModel<DetailCellView> {

    /**
     * These four listeners are optional. equals and hashCode look only at whether each one is set,
     * never at which listener it is.
     */
    public OnModelBoundListener<CtaViewModel, DetailCellView> boundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<CtaViewModel, DetailCellView> unboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<CtaViewModel, DetailCellView> visibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<CtaViewModel, DetailCellView> visibilityChangedListener_epoxyGeneratedModel;

    /**
     * Row content handed to DetailCellView.setData. Null is passed through unchanged and compares
     * equal to another null.
     */
    public CtaRowData data = null;

    /**
     * Kotlin no-argument callback for taps. It stays null until setOnClickAction is called.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction = null;

    @Override
    public void bind(DetailCellView object) {
        super.bind(object);
        object.setData(data);
        object.setOnClickAction(onClickAction);
    }

    @Override
    public void bind(DetailCellView detailCellView, EpoxyModel<?> previousModel) {
        // A previous model of another class, or a null one (instanceof is false for null), gets a
        // full bind instead of a diff.
        if (!(previousModel instanceof CtaViewModel)) {
            bind(detailCellView);
            return;
        }
        CtaViewModel that = (CtaViewModel) previousModel;
        super.bind(detailCellView);
        // Null-safe comparison: when both values are null nothing is set, and when only one is
        // null the new value is pushed.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            detailCellView.setData(data);
        }
        // Only a switch between having and not having an action reaches the view here. Two
        // non-null actions are not compared with each other.
        if ((onClickAction == null) != (that.onClickAction == null)) {
            detailCellView.setOnClickAction(onClickAction);
        }
    }

    @Override
    public DetailCellView buildView(ViewGroup parent) {
        DetailCellView view = new DetailCellView(parent.getContext());
        // The row fills the parent's width and takes its height from its own content.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public CtaViewModel setData(CtaRowData data) {
        // Each setter calls onMutation() before writing its field. New setters should follow the same
        // order.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public void handlePostBind(DetailCellView detailCellView, int position) {
        // The listener runs before the check, so a change it makes to this model during binding is
        // still caught.
        OnModelBoundListener<CtaViewModel, DetailCellView> listener = boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, detailCellView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DetailCellView detailCellView, int position) {
        // Before the view is bound, this compares the model's current state with its state when it
        // was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CtaViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CtaViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public CtaViewModel setOnClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction) {
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public CtaViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(DetailCellView detailCellView) {
        super.unbind(detailCellView);
        OnModelUnboundListener<CtaViewModel, DetailCellView> listener = unboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, detailCellView);
        }
        // Removes the callback from the view, so a recycled view no longer holds this row's
        // action.
        detailCellView.setOnClickAction(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this records the model for the debug checks that handlePreBind and
        // handlePostBind later run.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CtaViewModel)) return false;
        if (!super.equals(o)) return false;
        CtaViewModel that = (CtaViewModel) o;
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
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
        // Each listener and the action add only 1 or 0, to match equals. For example, if
        // super.hashCode() is 7, only the action is set and data is null, the result is 7·31^6 +
        // 1, wrapped to int.
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClickAction != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws because the view always comes from buildView and never from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Prints only data; the listeners and the action are left out.
        return "CtaViewModel_{"
                + "data_CtaRowData=" + data
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returning the whole span count makes the row fill a full grid row.
        return width;
    }

    @Override
    public int getViewType() {
        // Overridden so the view type is not read from getDefaultLayout, which throws.
        return 0;
    }
}
