/*
 * Epoxy model for a NewSportsFilterView that carries a list of filter states, a sport click
 * callback and a more-sports listener. Setters call onMutation and store values that bind hands to
 * the view, and unbind clears both listeners from the view. equals, hashCode and the partial
 * rebind treat the two callbacks only by whether each is set, while the filter list is compared
 * with equals. The layout is a fixed resource, and the item takes a full row.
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
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sports leanback hub sports filter model.
 */
public class NewSportsFilterEpoxyModel extends EpoxyModel<NewSportsFilterView>
    implements GeneratedModel<NewSportsFilterView> {

    /**
     * These lifecycle callbacks take part in equality only by whether each is set.
     */
    public OnModelBoundListener<NewSportsFilterEpoxyModel, NewSportsFilterView> onModelBoundListener_epoxyGeneratedModelCallback;
    public OnModelUnboundListener<NewSportsFilterEpoxyModel, NewSportsFilterView> onModelUnboundListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityStateChangedListener<NewSportsFilterEpoxyModel, NewSportsFilterView> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityChangedListener<NewSportsFilterEpoxyModel, NewSportsFilterView> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;

    /**
     * Accepts null, in which case bind passes null to setFilters. Any list of FilterViewState
     * subtypes is accepted.
     */
    public NewSportsFilterEpoxyModel filters(@Nullable List<? extends FilterViewState> filters) {
        this.onMutation();
        this.filters = filters;
        return this;
    }

    public NewSportsFilterEpoxyModel onMoreSportsClickAction(FilterMoreSportsClickListener onMoreSportsClickAction) {
        this.onMutation();
        this.onMoreSportsClickAction = onMoreSportsClickAction;
        return this;
    }

    public NewSportsFilterEpoxyModel onSportClickAction(Function1<? super FilterViewState.Sport, Unit> onSportClickAction) {
        this.onMutation();
        this.onSportClickAction = onSportClickAction;
        return this;
    }

    /**
     * All three fields start as null, and bind hands them to the view without checks.
     */
    @Nullable
    public List<? extends FilterViewState> filters = null;
    @Nullable
    public FilterMoreSportsClickListener onMoreSportsClickAction = null;
    @Nullable
    public Function1<? super FilterViewState.Sport, Unit> onSportClickAction = null;

    @Override
    public void handlePostBind(NewSportsFilterView object, int position) {
        OnModelBoundListener<NewSportsFilterEpoxyModel, NewSportsFilterView> listener = this.onModelBoundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        // Runs after the bound listener, so a listener that changes the model during bind is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, NewSportsFilterView object,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // This model is inflated from this fixed layout resource.
        return R.layout.view_holder_lb_new_filter;
    }

    @Override
    public NewSportsFilterEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewSportsFilterEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NewSportsFilterEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback observer) {
        super.spanSizeOverride(observer);
        return this;
    }

    @Override
    public void unbind(NewSportsFilterView object) {
        super.unbind(object);
        OnModelUnboundListener<NewSportsFilterEpoxyModel, NewSportsFilterView> listener = this.onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Both listeners are removed after the unbound listener runs, so a recycled view does not
        // call back into this model. The filter list stays on the view.
        object.setSportListener(null);
        object.setSelectionListener(null);
    }

    @Override
    public void bind(NewSportsFilterView view) {
        // A full bind sets the list and both listeners, even when they are null.
        super.bind(view);
        view.setFilters(this.filters);
        view.setSportListener(this.onSportClickAction);
        view.setSelectionListener(this.onMoreSportsClickAction);
    }

    @Override
    public void bind(NewSportsFilterView view,
                              final EpoxyModel previousModel) {
        // Any previous model that is not of this class, or null, leads to a full bind.
        if (!(previousModel instanceof NewSportsFilterEpoxyModel)) {
            bind(view);
            return;
        }
        NewSportsFilterEpoxyModel that = (NewSportsFilterEpoxyModel) previousModel;
        super.bind(view);
        // Lists compare element by element. If the previous list was [A, B] and the new one is an
        // equal [A, B], setFilters is skipped. A new list of just [A] triggers it.
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) {
            view.setFilters(filters);
        }
        // Only a change from null to set, or from set to null, sends the callback again. If both
        // models have a callback, the view keeps the earlier one even when it is a different
        // object.
        if ((onSportClickAction == null) != (that.onSportClickAction == null)) {
            view.setSportListener(onSportClickAction);
        }
        if ((onMoreSportsClickAction == null) != (that.onMoreSportsClickAction == null)) {
            view.setSelectionListener(onMoreSportsClickAction);
        }
    }

    @Override
    public int getSpanSize(int width, int height, int position
    ) {
        // Returns the first argument, the total span count in Epoxy's contract, so the filter row
        // spans the full width.
        return width;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model's state on first add for the bind validation, and rejects a second
        // add of the same model.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewSportsFilterEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NewSportsFilterEpoxyModel that = (NewSportsFilterEpoxyModel) o;
        if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        // The list comparison is the only content check here. The callbacks below compare only by
        // presence.
        if (this.filters != null ? !this.filters.equals(that.filters) : that.filters != null) {
            return false;
        }
        if ((this.onSportClickAction == null) != (that.onSportClickAction == null)) {
            return false;
        }
        // The last presence check is returned directly instead of through an if.
        return (this.onMoreSportsClickAction == null) == (that.onMoreSportsClickAction == null);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals. The filters use their own hashCode, while each callback adds
        // only 1 or 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (onSportClickAction != null ? 1 : 0);
        return 31 * result + (onMoreSportsClickAction != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // onSportClickAction is not included in the string.
        return "NewSportsFilterViewModel_{" + "filters_List=" + filters + ", onMoreSportsClickAction_OnFilterMoreSportsClickAction=" + onMoreSportsClickAction + "}" + super.toString();
    }

}
