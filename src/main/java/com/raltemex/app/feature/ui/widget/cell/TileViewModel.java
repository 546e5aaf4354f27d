/*
 * Describes one Epoxy list item that shows a Tab in a TabCell, with an optional tap callback. A
 * controller sets data and the callback through the chained setters, gives the model an id, and
 * adds it with addTo. Epoxy then creates the cell in buildView, copies both fields into it in
 * bind, and clears the callback in unbind. equals and hashCode decide whether a rebind is needed,
 * and the two-argument bind repeats their checks so that only changed values reach the cell.
 * Setting fields after the model is added is caught by onMutation and by the validate calls around
 * binding.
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
import com.raltemex.lib.pojo.uifragments.Tab;

public class TileViewModel extends EpoxyModel<TabCell>
        implements GeneratedModel<TabCell> {

    /**
     * Optional listeners. equals and hashCode compare only whether each one is set.
     */
    public OnModelBoundListener<TileViewModel, TabCell> boundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<TileViewModel, TabCell> unboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<TileViewModel, TabCell> visibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<TileViewModel, TabCell> visibilityChangedListener_epoxyGeneratedModel;

    /**
     * The Tab passed to TabCell.setData. Null is forwarded unchanged.
     */
    public Tab data = null;

    /**
     * Kotlin no-argument tap callback, null until setOnClickAction is called.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction = null;

    @Override
    public void bind(TabCell object) {
        super.bind(object);
        object.setData(data);
        object.setOnClickAction(onClickAction);
    }

    @Override
    public void bind(TabCell tabCell, EpoxyModel<?> previousModel) {
        // A previous model of another class, or a null one, gets a full bind.
        if (!(previousModel instanceof TileViewModel)) {
            bind(tabCell);
            return;
        }
        TileViewModel that = (TileViewModel) previousModel;
        super.bind(tabCell);
        // Null-safe comparison: setData runs only when exactly one value is null, or when both are
        // set and not equal.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            tabCell.setData(data);
        }
        // Only a switch between having and not having an action reaches the cell. Two non-null
        // actions are not compared with each other.
        if ((onClickAction == null) != (that.onClickAction == null)) {
            tabCell.setOnClickAction(onClickAction);
        }
    }

    @Override
    public TabCell buildView(ViewGroup parent) {
        TabCell view = new TabCell(parent.getContext());
        // Unlike the other cell models, width wraps the cell's content instead of filling the
        // parent.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public TileViewModel setData(Tab data) {
        // Both setters call onMutation() before assigning the field. Keep that order in any setter added
        // later.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public void handlePostBind(TabCell tabCell, int position) {
        // The listener runs before the state check, so any change it makes to this model during
        // binding is caught.
        OnModelBoundListener<TileViewModel, TabCell> listener = boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, tabCell, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TabCell tabCell, int position) {
        // Fails the bind if fields changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TileViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TileViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public TileViewModel setOnClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction) {
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public TileViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(TabCell tabCell) {
        super.unbind(tabCell);
        OnModelUnboundListener<TileViewModel, TabCell> listener = unboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, tabCell);
        }
        // Removes the callback from the cell, so a recycled cell no longer holds this item's
        // action.
        tabCell.setOnClickAction(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this records the model for the debug checks in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TileViewModel)) return false;
        if (!super.equals(o)) return false;
        TileViewModel that = (TileViewModel) o;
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
        // data is the only field compared by value; the action and the listeners are compared only
        // by presence.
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
        // Each listener and the action add only 1 or 0, to match equals. For example, with a base
        // value of 2, data null and no action or listeners, the result is 2·31^6, wrapped to int.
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
        // Prints only data, followed by the base model's text.
        return "TileViewModel_{"
                + "data_Tab=" + data
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returning the whole span count gives the item a full grid row, even though its view
        // wraps its width.
        return width;
    }

    @Override
    public int getViewType() {
        // Overridden so the view type is not read from getDefaultLayout, which throws.
        return 0;
    }
}
