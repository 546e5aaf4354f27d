/*
 * Epoxy model that draws one FilterOptionView for a sport filter option from a title, an active
 * flag and a click action. Chained setters record each change through onMutation and mark the
 * title as set, and addTo rejects a model whose title was never set. The view is built in code at
 * full width. It is bound fully the first time, then field by field against the previous model,
 * and its click action is cleared on unbind. equals and hashCode use the same fields, so Epoxy's
 * diffing and the partial bind agree on what counts as a change.
 */
package com.raltemex.app.feature.sports.filter.view.widget;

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

import java.util.BitSet;

/**
 * {@link FilterOptionView}
 */
public class FilterSportOptionViewModel extends EpoxyModel<FilterOptionView> implements GeneratedModel<FilterOptionView> {
    public OnModelBoundListener<FilterSportOptionViewModel, FilterOptionView> onModelBoundListener;
    public OnModelUnboundListener<FilterSportOptionViewModel, FilterOptionView> onModelUnboundListener;
    public OnModelVisibilityStateChangedListener<FilterSportOptionViewModel, FilterOptionView> onModelVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<FilterSportOptionViewModel, FilterOptionView> onModelVisibilityChangedListener;
    /**
     * Bit 0 records that setTitle was called, and addTo checks it; no other bit is set in this
     * class.
     */
    public final BitSet assignedAttributes = new BitSet(3);
    public String title;
    public boolean active = false;
    /**
     * Kotlin no-argument callback. It may stay null, and a change to it is noticed only when it
     * goes from null to non-null or back.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onOptionClickAction = null;

    public FilterSportOptionViewModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The title check runs after the model has been handed to the controller, so a missing
        // title still ends in an IllegalStateException.
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come from buildView, so anything that asks this model for a layout resource fails
        // at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder v, FilterOptionView poster, int position) {
        // Throws if a setter changed the model between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FilterOptionView poster, int position) {
        OnModelBoundListener<FilterSportOptionViewModel, FilterOptionView> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, poster, position);
        }
        // The check runs after the bound listener, so a listener that edits this model is also
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FilterOptionView buildView(ViewGroup parent) {
        FilterOptionView v = new FilterOptionView(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height make each option fill the row across and take
        // its content's height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return v;
    }

    @Override
    public void bind(FilterOptionView ui) {
        super.bind(ui);
        ui.setActive(active);
        ui.setTitle(title);
        ui.setOnOptionClickAction(onOptionClickAction);
    }

    @Override
    public void bind(FilterOptionView ui, EpoxyModel<?> previousModel) {
        // A previous model of another type offers nothing to compare, so every field is bound.
        if (!(previousModel instanceof FilterSportOptionViewModel)) {
            bind(ui);
            return;
        }
        FilterSportOptionViewModel that = (FilterSportOptionViewModel) previousModel;
        super.bind(ui);
        // Only changed fields reach the view. Example: previous active=false and title "A", new
        // active=true and title "A": only setActive(true) is called.
        if ((active != that.active)) {
            ui.setActive(active);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            ui.setTitle(title);
        }
        // The action is compared only by whether it is null, the same test that equals and
        // hashCode apply.
        if ((onOptionClickAction == null != (that.onOptionClickAction == null))) {
            ui.setOnOptionClickAction(onOptionClickAction);
        }
    }

    @Override
    public void unbind(FilterOptionView ui) {
        super.unbind(ui);
        OnModelUnboundListener<FilterSportOptionViewModel, FilterOptionView> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, ui);
        }
        // Clearing the action keeps a recycled view from running this model's callback after it
        // shows another item.
        ui.setOnOptionClickAction(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Claims every span, so in a grid each option takes a whole row.
        return totalSpanCount;
    }

    public FilterSportOptionViewModel setTitle(String title) {
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        // The bit is set and onMutation runs before the field is written, so Epoxy can reject a
        // change to a model that is already added to a controller.
        assignedAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public FilterSportOptionViewModel setActive(boolean active) {
        onMutation();
        this.active = active;
        return this;
    }

    public FilterSportOptionViewModel setOnOptionClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> onOptionClickAction) {
        onMutation();
        this.onOptionClickAction = onOptionClickAction;
        return this;
    }

    @Override
    public FilterSportOptionViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FilterSportOptionViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FilterSportOptionViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getViewType() {
        // Returning 0 keeps the view type from being taken from a layout resource, which
        // getDefaultLayout does not supply.
        return 0;
    }

    @Override
    public String toString() {
        return "FilterSportOptionViewModel_{"
                + "title_String=" + title
                + ", active_Boolean=" + active
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterSportOptionViewModel)) return false;
        // Base EpoxyModel equality must hold before this model's own fields are compared.
        if (!super.equals(o)) return false;

        FilterSportOptionViewModel that = (FilterSportOptionViewModel) o;

        // Listeners count only by presence. Two models with different non-null listeners still
        // pass these checks.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe title comparison: two null titles are equal, and one null title is not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (active != that.active) return false;
        if ((onOptionClickAction == null) != (that.onOptionClickAction == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the same fields as equals using the usual 31 multiplier, and each listener or
        // action adds 1 if present and 0 if absent. Example: a super hash of 7 with a bound
        // listener set gives 31*7+1 = 218 after this line.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (onOptionClickAction != null ? 1 : 0);
        return result;
    }
}
