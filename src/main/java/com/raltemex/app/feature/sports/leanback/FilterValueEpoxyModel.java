/*
 * An Epoxy model that binds one filter value to a FilterValueView: a text value, a selected flag
 * that makes the view request focus, and a click action. Each builder setter calls onMutation
 * before it changes a field, which lets Epoxy report changes made after the model was added to a
 * controller. handlePreBind and handlePostBind run the same check around each bind. When the model
 * rebinds over an earlier model of the same class, only the fields that differ are pushed to the
 * view. equals and hashCode cover the same fields, so Epoxy's diffing can tell when a rebind is
 * needed.
 */
package com.raltemex.app.feature.sports.leanback;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sports leanback hub sports filter model.
 */
public class FilterValueEpoxyModel extends EpoxyModel<FilterValueView>
    implements GeneratedModel<FilterValueView> {

    /**
     * These are optional lifecycle callbacks. equals and hashCode only look at whether each one is
     * set, not at which listener it is.
     */
    public OnModelBoundListener<FilterValueEpoxyModel, FilterValueView> onModelBoundListener_epoxyGeneratedModelCallback;
    public OnModelUnboundListener<FilterValueEpoxyModel, FilterValueView> onModelUnboundListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityStateChangedListener<FilterValueEpoxyModel, FilterValueView> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityChangedListener<FilterValueEpoxyModel, FilterValueView> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;

    public FilterValueEpoxyModel filterValue(String filterValue) {
        onMutation();
        this.filterValue = filterValue;
        return this;
    }

    /**
     * Null until set. bind passes it to the view as it is, and equals treats two null values as
     * equal.
     */
    public String filterValue = null;

    public FilterValueEpoxyModel selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    /**
     * Defaults to false. bind hands the flag to requestFocusIf on every full bind, but a partial
     * rebind does so only when the flag differs from the previous model.
     */
    public boolean selected = false;

    public FilterValueEpoxyModel onClickAction(Function0<Unit> onClickAction) {
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    /**
     * Unlike the callbacks in the other models in this package, this action is compared with
     * equals. A new function object that is not equal to the old one therefore counts as a change
     * and causes a rebind.
     */
    public Function0<Unit> onClickAction = null;

    @Override
    public void handlePostBind(FilterValueView object, int position) {
        OnModelBoundListener<FilterValueEpoxyModel, FilterValueView> listener = onModelBoundListener_epoxyGeneratedModelCallback;
        if (listener != null)  {
            // The bound listener runs before the validation below.
            listener.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that changes the model during bind is caught
        // here, since the model's state no longer matches its state when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, FilterValueView object,
                             int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // This model is inflated from this fixed layout resource.
        return R.layout.view_holder_filter_value_view;
    }

    /**
     * The id overrides return this type so they can be chained with the setters.
     */
    @Override
    public FilterValueEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FilterValueEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Builds one id from several strings through the base class. A null first id is allowed by the
     * annotation.
     */
    public FilterValueEpoxyModel ids(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public FilterValueEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback observer) {
        super.spanSizeOverride(observer);
        return this;
    }

    @Override
    public void unbind(FilterValueView object) {
        super.unbind(object);
        // The unbound listener is told only after the base class has finished unbinding.
        OnModelUnboundListener<FilterValueEpoxyModel, FilterValueView> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(FilterValueView view) {
        // A full bind pushes all three fields, null values included.
        super.bind(view);
        view.requestFocusIf(selected);
        view.setOnClickAction(onClickAction);
        view.setFilterValue(filterValue);

    }

    @Override
    public void bind(FilterValueView view,
                              final EpoxyModel previousModel) {
        // A previous model of another class, or null, offers nothing to compare against, so the
        // method falls back to a full bind.
        if (!(previousModel instanceof FilterValueEpoxyModel)) {
            bind(view);
            return;
        }
        FilterValueEpoxyModel that = (FilterValueEpoxyModel) previousModel;
        super.bind(view);
        // Example: the previous model has selected=false and this one has true, with the same text
        // and action. Only requestFocusIf(true) runs, and the text and click action are left
        // alone.
        if (this.selected != that.selected) {
            view.requestFocusIf(selected);
        }
        // Null-safe check: both null means no change, and one null means a change.
        if (this.onClickAction != null ? !this.onClickAction.equals(that.onClickAction) : that.onClickAction != null) {
            view.setOnClickAction(onClickAction);
        }
        if (this.filterValue != null ? !this.filterValue.equals(that.filterValue) : that.filterValue != null) {
            view.setFilterValue(filterValue);
        }
    }

    @Override
    public int getSpanSize(int width, int height, int position
    ) {
        // Returns its first argument, which Epoxy treats as the grid's total span count, so the
        // item fills a whole row. With 3 spans it returns 3.
        return width;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo. On first add it records the state that the later validation
        // calls compare against, and it rejects adding the same model to the controller twice.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterValueEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterValueEpoxyModel that = (FilterValueEpoxyModel) o;
        // Listeners count only by presence, so two models that differ only in which bound listener
        // they carry compare equal.
        if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if (filterValue != null ? !filterValue.equals(that.filterValue) : that.filterValue != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if (onClickAction != null ? !onClickAction.equals(that.onClickAction) : that.onClickAction != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals, since the bind validation detects changes through
        // hashCode. A field added to one method has to be added to the other. Listeners add 1 or 0
        // depending on whether they are set.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (filterValue != null ? filterValue.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (onClickAction != null ? onClickAction.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The click action is left out of the string.
        return "FilterValueViewModel_{" +
                "filterValue_String=" + filterValue +
                ", isSelected_Boolean=" + selected +
                "}" + super.toString();
    }
}
