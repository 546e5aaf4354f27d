/*
 * Describes one full-width call-to-action card for an Epoxy list. The card is inflated from
 * view_holder_lb_cta_view and bound to a CtaCardView. Setters store a title, the CtaRowData to
 * render, a pair of dimensions and a click callback. bind forwards these values, plus a focus
 * callback, to the view and ends with bind(renderItem). addTo requires that both renderItem and
 * dimensions were set. equals, hashCode and the diff bind all read the same fields, and callbacks
 * count only by whether they are set, so Epoxy rebinds only when a compared value changes.
 */
package com.raltemex.app.feature.ui.leanback.widget;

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
import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData;

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model defining {@link CtaCardView} UI and binding logic.
 */
public class CtaModel extends EpoxyModel<CtaCardView>
        implements GeneratedModel<CtaCardView> {

    public OnModelBoundListener<CtaModel, CtaCardView> boundListener;

    public OnModelUnboundListener<CtaModel, CtaCardView> unboundListener;

    public OnModelVisibilityStateChangedListener<CtaModel, CtaCardView> visibilityChangedListener;

    public OnModelVisibilityChangedListener<CtaModel, CtaCardView> visibilityStateChangedListener;

    // bit 1: renderItem was set, bit 2: dimensions were set
    public final BitSet setFlags = new BitSet(5);

    /**
     * Optional. A null title is forwarded to the view as it is.
     */
    public String title = null;

    public CtaRowData renderItem;

    public Pair<Integer, Integer> dimensions;

    /**
     * Has no setter in this class, so it stays null unless the public field is written directly;
     * both bind methods forward it.
     */
    public Function1<? super Boolean, Unit> onFocusChange = null;

    public Function0<Unit> onClickAction = null;

    /**
     * Accepts null and sets no flag, because addTo does not require a title.
     */
    public CtaModel setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Rejects null so that bit 1 means a usable item is present. The flag is set before
     * onMutation, and the field is assigned after it.
     */
    public CtaModel setRenderItem(CtaRowData renderItem) {
        if (renderItem == null) {
            throw new IllegalArgumentException("renderItem cannot be null");
        }
        // not nullable
        this.setFlags.set(1);
        onMutation();
        this.renderItem = renderItem;
        return this;
    }

    /**
     * Rejects null and sets bit 2, which addTo checks before it checks renderItem.
     */
    public CtaModel setDimensions(Pair<Integer, Integer> dimensions) {
        if (dimensions == null) {
            throw new IllegalArgumentException("dimensions cannot be null");
        }
        // not nullable
        this.setFlags.set(2);
        onMutation();
        this.dimensions = dimensions;
        return this;
    }

    /**
     * Accepts null. Equality tracks only whether a click action is present, not which one.
     */
    public CtaModel setOnClickAction(Function0<Unit> onClickAction) {
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public void bind(CtaCardView object) {
        // The callbacks, dimensions and title are set before bind(renderItem), so they are already
        // in place on the view when the item is bound.
        super.bind(object);
        object.setOnFocusChange(onFocusChange);
        object.setDimensions(dimensions);
        object.setTitle(title);
        object.setOnClickAction(onClickAction);
        object.bind(renderItem);
    }

    @Override
    public void handlePostBind(CtaCardView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CtaCardView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Rebinds only the attributes that differ from {@code previousModel}; falls back to a full
     * bind when the previous model is of another type.
     */
    @Override
    public void bind(CtaCardView object, EpoxyModel previousModel) {
        // Epoxy passes the model that last occupied this view. A model of another type cannot be
        // diffed, so the full bind runs instead.
        if (!(previousModel instanceof CtaModel)) {
            bind(object);
            return;
        }

        CtaModel that = (CtaModel) previousModel;
        super.bind(object);
        // Callbacks are pushed only when they switch between null and non-null. A different
        // non-null lambda is therefore not forwarded by this method.
        if ((onFocusChange == null) != (that.onFocusChange == null)) {
            object.setOnFocusChange(onFocusChange);
        }
        // Pair equality compares both components, so a change in either number rebinds. For
        // example, going from (300, 200) to (300, 220) calls setDimensions.
        if (dimensions != null ? !dimensions.equals(that.dimensions) : that.dimensions != null) {
            object.setDimensions(dimensions);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
        if ((onClickAction == null) != (that.onClickAction == null)) {
            object.setOnClickAction(onClickAction);
        }
        // The item is compared by equals, so bind(renderItem) runs only when the items differ; an
        // equal item that was rebuilt is not bound again.
        if (renderItem != null ? !renderItem.equals(that.renderItem) : that.renderItem != null) {
            object.bind(renderItem);
        }
    }

    /**
     * Sets the id of this model.
     *
     * @param id The id to use for this model
     */
    @Override
    public CtaModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Compares attribute values; callbacks and listeners are compared only by whether they are set.
     *
     * @param o The object to compare to.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CtaModel)) return false;
        // super.equals covers the base Epoxy attributes, such as the id, before this class's own
        // fields are compared.
        if (!super.equals(o)) return false;
        CtaModel that = (CtaModel) o;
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
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (renderItem != null ? !renderItem.equals(that.renderItem) : that.renderItem != null) {
            return false;
        }
        if (dimensions != null ? !dimensions.equals(that.dimensions) : that.dimensions != null) {
            return false;
        }
        if ((onFocusChange == null) != (that.onFocusChange == null)) {
            return false;
        }
        return (onClickAction == null) == (that.onClickAction == null);
    }

    /**
     * Consistent with {@link #equals(Object)}.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener and callback slots add 1 when set rather than their own hash. Two models that
        // differ only in which non-null lambda they hold therefore hash alike, matching equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (renderItem != null ? renderItem.hashCode() : 0);
        result = 31 * result + (dimensions != null ? dimensions.hashCode() : 0);
        result = 31 * result + (onFocusChange != null ? 1 : 0);
        result = 31 * result + (onClickAction != null ? 1 : 0);
        return result;
    }

    /**
     * String representation of the model's attributes for debugging purposes.
     */
    @Override
    public String toString() {
        // The callbacks are not printed; super.toString appends the base model state after the
        // three attributes.
        return "CtaCardViewModel_{"
                + "title_String=" + title
                + ", renderItem_CtaRowData=" + renderItem
                + ", dimensions_Pair=" + dimensions
                + "}"
                + super.toString();
    }

    /**
     * Clears the view's callbacks when it is unbound.
     */
    @Override
    public void unbind(CtaCardView object) {
        // Both view callbacks are set to null after the unboundListener runs, so a recycled card
        // cannot call the old model's focus or click handler. The title, dimensions and item stay
        // on the view until the next bind.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnFocusChange(null);
        object.setOnClickAction(null);

    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // This card is inflated from a layout resource, so Epoxy creates its view from this layout
        // id.
        return R.layout.view_holder_lb_cta_view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The card always spans every column of the grid, for example 3 of 3.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Dimensions are checked before renderItem, so a model that is missing both reports the
        // setDimensions error.
        if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setDimensions");
        }
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for renderItem");
        }
    }

    @Override
    public CtaModel id(@Nullable CharSequence key) {
        // The key form of the id returns this subtype, so calls can still be chained on a
        // CtaModel.
        super.id(key);
        return this;
    }

    @Override
    public CtaModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
