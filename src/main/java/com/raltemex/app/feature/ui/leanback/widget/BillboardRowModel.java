/*
 * Describes one full-width billboard row for an Epoxy list. Setters store the row items and the
 * actions listener, buildView creates a BillboardRowView in code, and bind pushes the stored
 * values into that view. Epoxy calls handlePreBind, then bind (the full form, or the diff form
 * when a previous model is given), then handlePostBind, and calls unbind when the view is
 * recycled. equals, hashCode and the diff bind all read the same fields, so Epoxy treats a rebuilt
 * model as changed only when one of them differs. addTo rejects a model whose data was never set.
 */
package com.raltemex.app.feature.ui.leanback.widget;

import android.view.ViewGroup;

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
import com.raltemex.lib.pojo.uifragments.RowItem;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model defining {@link BillboardRowView} UI and binding logic.
 */
public class BillboardRowModel extends EpoxyModel<BillboardRowView>
        implements GeneratedModel<BillboardRowView> {

    /**
     * Optional Epoxy callbacks. equals and hashCode count only whether each one is set, so
     * replacing one non-null listener with another leaves the model equal.
     */
    public OnModelBoundListener<BillboardRowModel, BillboardRowView> boundListener;
    public OnModelUnboundListener<BillboardRowModel, BillboardRowView> unboundListener;
    public OnModelVisibilityStateChangedListener<BillboardRowModel, BillboardRowView> visibilityChangedListener;
    public OnModelVisibilityChangedListener<BillboardRowModel, BillboardRowView> visibilityStateChangedListener;
    // bit 0: data was set
    public final BitSet setFlags = new BitSet(3);
    /**
     * Required value: addTo throws unless setData has set bit 0 of setFlags.
     */
    public List<RowItem> data;
    /**
     * Has no setter in this class, so it stays null unless the public field is written directly;
     * bind still forwards whatever it holds.
     */
    public String requestId = null;
    public BillboardActionsListener listener = null;

    /**
     * Rejects null, so the check in addTo can rely on the flag alone. onMutation runs before the
     * field changes so that Epoxy can flag an edit made after the model was added to a controller.
     */
    public BillboardRowModel setData(List<RowItem> data) {
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // not nullable
        this.setFlags.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public int getViewType() {
        // Returns the constant 0 rather than a layout id, because getDefaultLayout throws for this
        // model.
        return 0;
    }

    public BillboardRowModel setListener(BillboardActionsListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void bind(BillboardRowView object) {
        // A full bind pushes all three values without comparing them, including a null requestId
        // or listener.
        super.bind(object);
        object.setData(data);
        object.setRequestId(requestId);
        object.setListener(listener);
    }

    @Override
    public void handlePostBind(BillboardRowView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after bind and after boundListener, so a change made by either one is caught when
        // the model's state is compared with its state at the time it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BillboardRowView object, int position) {
        // Catches setter calls made after the model was added to the controller but before the
        // view was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Rebinds only the attributes that differ from {@code previousModel}; falls back to a full
     * bind when the previous model is of another type.
     */
    @Override
    public void bind(
            BillboardRowView object,
            EpoxyModel previousModel) {
        // Epoxy passes the model that last occupied this view. A model of another type gives
        // nothing to diff against, so every value is bound.
        if (!(previousModel instanceof BillboardRowModel)) {
            bind(object);
            return;
        }

        BillboardRowModel that = (BillboardRowModel) previousModel;
        super.bind(object);
        // Null-safe equality check, so data is rebound only when the lists differ by equals. For
        // example, going from a null list to an empty list counts as a change.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
        if (requestId != null ? !requestId.equals(that.requestId) : that.requestId != null) {
            object.setRequestId(requestId);
        }
        // The listener is pushed only when it switches between null and non-null, which mirrors
        // equals. A different non-null instance is therefore not pushed by this method.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    /**
     * Sets the id of this model.
     *
     * @param id The id to use for this model
     */
    @Override
    public BillboardRowModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Compares attribute values; the listeners are compared only by whether they are set.
     *
     * @param o The object to compare to.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BillboardRowModel)) return false;
        // super.equals covers the base Epoxy attributes, such as the id, before this class's own
        // fields are compared.
        if (!super.equals(o)) return false;
        BillboardRowModel that = (BillboardRowModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (requestId != null ? !requestId.equals(that.requestId) : that.requestId != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    /**
     * Consistent with {@link #equals(Object)}.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set listener adds 1 at its slot rather than its own hash. Two models that differ
        // only in which non-null listener they hold therefore hash alike, as equals requires.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * String representation of the model's attributes for debugging purposes.
     */
    @Override
    public String toString() {
        // Only the three attributes are printed; the Epoxy callbacks are left out, and
        // super.toString appends the base model state.
        return "LbBillboardViewModel_{"
                + "data_List=" + data
                + ", requestId_String=" + requestId
                + ", listener_LbBillboardActionsListener=" + listener
                + "}"
                + super.toString();
    }

    /**
     * Detaches the listener and releases the view when it is unbound.
     */
    @Override
    public void unbind(
            BillboardRowView object) {
        // After super.unbind and the unboundListener callback, the view's listener is set to null
        // and clear() is called, so the recycled view keeps no listener from the old row.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setListener(null);
        object.clear();

    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws because this model's view is created by buildView in code, not inflated from a
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans every column; in a four-column grid, for example, it takes 4 of 4.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-data check runs after the model has been added and validated, so a model
        // without data fails as soon as a controller adds it.
        addWithDebugValidation(controller);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public BillboardRowModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BillboardRowView buildView(ViewGroup parent) {
        BillboardRowView view = new BillboardRowView(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the row fills the list width and its
        // height follows its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public BillboardRowModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
