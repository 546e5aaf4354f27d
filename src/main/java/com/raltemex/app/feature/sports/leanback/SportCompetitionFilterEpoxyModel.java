/*
 * Epoxy model that shows a list of competition filters in a SportsFilterListView and forwards a
 * clicked filter to a callback. The view is built in code by buildView rather than inflated, so
 * getDefaultLayout throws and getViewType supplies the view type instead. bind sets the list and
 * the listener, a rebind over an earlier model of this class pushes only what changed, and unbind
 * removes the listener. The click callback takes part in equality and rebinding only by whether it
 * is set.
 */
package com.raltemex.app.feature.sports.leanback;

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
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sports leanback hub sports filter model.
 */
public class SportCompetitionFilterEpoxyModel extends EpoxyModel<SportsFilterListView>
    implements GeneratedModel<SportsFilterListView> {

    /**
     * These lifecycle callbacks count in equals and hashCode only by whether each is set.
     */
    public OnModelBoundListener<SportCompetitionFilterEpoxyModel, SportsFilterListView> onModelBoundListener_epoxyGeneratedModelCallback;
    public OnModelUnboundListener<SportCompetitionFilterEpoxyModel, SportsFilterListView> onModelUnboundListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityStateChangedListener<SportCompetitionFilterEpoxyModel, SportsFilterListView> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityChangedListener<SportCompetitionFilterEpoxyModel, SportsFilterListView> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;

    /**
     * Null is accepted and passed to the view's setFilters as it is.
     */
    public SportCompetitionFilterEpoxyModel competitions(@Nullable List<FilterViewState.Competition> competitions) {
        onMutation();
        this.competitions = competitions;
        return this;
    }

    public List<FilterViewState.Competition> competitions = null;

    public SportCompetitionFilterEpoxyModel onFilterClickAction(Function1<? super FilterViewState, Unit> onFilterClickAction) {
        onMutation();
        this.onFilterClickAction = onFilterClickAction;
        return this;
    }

    /**
     * The callback accepts any FilterViewState, so a handler written for the wider type fits here.
     */
    public Function1<? super FilterViewState, Unit> onFilterClickAction = null;

    @Override
    public void handlePostBind(SportsFilterListView object, int position) {
        OnModelBoundListener<SportCompetitionFilterEpoxyModel, SportsFilterListView> listener = onModelBoundListener_epoxyGeneratedModelCallback;
        if (listener != null)  {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so any model change made during bind fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, SportsFilterListView object,
                             int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws because the view comes from buildView, not from a layout resource. Any path that
        // asks this model for a layout fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SportCompetitionFilterEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SportCompetitionFilterEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SportCompetitionFilterEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback observer) {
        super.spanSizeOverride(observer);
        return this;
    }

    @Override
    public void unbind(SportsFilterListView object) {
        super.unbind(object);
        OnModelUnboundListener<SportCompetitionFilterEpoxyModel, SportsFilterListView> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Clears the view's listener after the unbound listener runs. The competition list stays
        // on the view.
        object.setOnFilterSelectedListener(null);

    }

    @Override
    public void bind(SportsFilterListView view) {
        // A full bind sets the competitions list first and then the listener, null values
        // included.
        super.bind(view);
        view.setFilters(competitions);
        view.setOnFilterSelectedListener(onFilterClickAction);

    }

    @Override
    public void bind(SportsFilterListView view,
                              final EpoxyModel previousModel) {
        // A previous model of another class, or null, falls back to a full bind.
        if (!(previousModel instanceof SportCompetitionFilterEpoxyModel)) {
            bind(view);
            return;
        }
        SportCompetitionFilterEpoxyModel that = (SportCompetitionFilterEpoxyModel) previousModel;
        super.bind(view);
        // Lists are compared element by element. An equal list, even as a new instance, does not
        // call setFilters again.
        if (this.competitions != null ? !this.competitions.equals(that.competitions) : that.competitions != null) {
            view.setFilters(competitions);
        }
        // The listener is sent again only when it changes between null and set. Replacing one
        // non-null callback with another leaves the old one on the view.
        if ((this.onFilterClickAction == null) != (that.onFilterClickAction == null)) {
            view.setOnFilterSelectedListener(onFilterClickAction);
        }
    }

    // The view is created in code, full width and wrapping its content.
    @Override
    public SportsFilterListView buildView(ViewGroup parent) {
        SportsFilterListView view = new SportsFilterListView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getSpanSize(int width, int height, int position
    ) {
        // Returns the first argument, the total span count, so the list takes a whole row.
        return width;
    }

    @Override
    public int getViewType() {
        // Epoxy otherwise derives the view type from the layout, and getDefaultLayout throws here,
        // so this override supplies a fixed type of 0.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the validation calls compare against, and rejects adding the same
        // model twice.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SportCompetitionFilterEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SportCompetitionFilterEpoxyModel that = (SportCompetitionFilterEpoxyModel) o;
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
        // The competitions list is the only field compared by content. The callback below counts
        // only by presence.
        if (competitions != null ? !competitions.equals(that.competitions) : that.competitions != null) {
            return false;
        }
        if ((onFilterClickAction == null) != (that.onFilterClickAction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. The list adds its own hashCode, while the callback adds 1 if set and 0
        // if not.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (competitions != null ? competitions.hashCode() : 0);
        result = 31 * result + (onFilterClickAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The click callback is not included in the string.
        return "SportCompetitionFilterViewModel_{" +
                "filters_List=" + competitions +
                "}" + super.toString();
    }
}
