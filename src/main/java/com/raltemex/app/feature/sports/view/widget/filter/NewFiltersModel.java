/*
 * Holds the state for a full-width filter bar built in code as a NewFiltersView, with a required
 * pair of labels and two optional click actions for its left and right sides. filterLabels rejects
 * null and marks setFlags, and addTo throws if filterLabels was never called. Binding with a
 * previous model pushes only changed attributes, and unbind clears both click handlers. equals and
 * hashCode compare the labels by value, but the actions and the four listeners only by nullness.
 */
package com.raltemex.app.feature.sports.view.widget.filter;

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

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NewFiltersModel extends EpoxyModel<NewFiltersView> implements GeneratedModel<NewFiltersView> {

    public OnModelBoundListener<NewFiltersModel, NewFiltersView> boundListener;

    public OnModelUnboundListener<NewFiltersModel, NewFiltersView> unboundListener;

    public OnModelVisibilityStateChangedListener<NewFiltersModel, NewFiltersView> visibilityChangedListener;

    public OnModelVisibilityChangedListener<NewFiltersModel, NewFiltersView> visibilityStateChangedListener;

    /**
     * Null until filterLabels is called. addTo throws if it is still unset, so a model added to a
     * controller always carries labels.
     */
    public Pair<String, String> labels;
    // Tracks which required attributes have been set.
    public final BitSet setFlags = new BitSet(3);
    /**
     * firstAction is passed to setOnLeftClick and secondAction to setOnRightClick, in both bind
     * paths.
     */
    public Function0<Unit> firstAction = null;
    public Function0<Unit> secondAction = null;

    public NewFiltersModel() {
        super();
    }

    @Override
    public NewFiltersView buildView(ViewGroup parent) {
        NewFiltersView view = new NewFiltersView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void bind(NewFiltersView view, EpoxyModel previousModel) {
        if(!(previousModel instanceof NewFiltersModel)) {
            this.bind(view);
        } else {
            NewFiltersModel that = (NewFiltersModel)previousModel;
            super.bind(view);
            // The handlers are rebound only when an action goes from null to set or back. A
            // different non-null action counts as unchanged on this path.
            if((this.firstAction == null) != (that.firstAction == null)) {
                view.setOnLeftClick(this.firstAction);
            }

            if((this.secondAction == null) != (that.secondAction == null)) {
                view.setOnRightClick(this.secondAction);
            }

            // Pair equality compares both strings, so a change to either label calls setLabels
            // with the whole pair.
            if(this.labels != null) {
                if(!this.labels.equals(that.labels)) {
                    view.setLabels(this.labels);
                }
            } else if(that.labels != null) {
                view.setLabels(this.labels);
            }

        }
    }

    @Override
    public void bind(NewFiltersView view) {
        super.bind(view);
        // A full bind passes every value, nulls included, so a reused view gets no handler that
        // this model did not supply.
        view.setOnLeftClick(this.firstAction);
        view.setOnRightClick(this.secondAction);
        view.setLabels(this.labels);
    }

    @Override
    public void handlePostBind(NewFiltersView object, int position) {
        OnModelBoundListener<NewFiltersModel, NewFiltersView> listener = this.boundListener;
        if(this.boundListener != null) {
            listener.onModelBound(this, object, position);
        }

        // Fails if a bound listener changed the labels, the nullness of an action or a listener,
        // because all of them feed hashCode.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NewFiltersView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NewFiltersModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewFiltersModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public NewFiltersModel filterLabels(Pair<String, String> value) {
        // The null check comes before the flag and onMutation, so a rejected call leaves the model
        // untouched.
        if(value == null) {
            throw new IllegalArgumentException("labels cannot be null");
        }
        this.setFlags.set(0);
        this.onMutation();
        this.labels = value;
        return this;
    }

    public NewFiltersModel firstAction(Function0<Unit> firstAction) {
        this.onMutation();
        this.firstAction = firstAction;
        return this;
    }

    public NewFiltersModel secondAction(Function0<Unit> secondAction) {
        this.onMutation();
        this.secondAction = secondAction;
        return this;
    }

    @Override
    public NewFiltersModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(NewFiltersView view) {
        super.unbind(view);
        OnModelUnboundListener<NewFiltersModel, NewFiltersView> listener = this.unboundListener;
        if(this.unboundListener != null) {
            listener.onModelUnbound(this, view);
        }

        // Both handlers are reset to null after the unbound listener runs, so the detached view is
        // not left with this model's callbacks.
        view.setOnLeftClick((Function0)null);
        view.setOnRightClick((Function0)null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // The check runs after super.addTo has already added the model, so a model without labels
        // fails at add time, not at bind.
        if(!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setLabels");
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof NewFiltersModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            NewFiltersModel that = (NewFiltersModel)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else {
                if(this.labels != null) {
                    if(!this.labels.equals(that.labels)) {
                        return false;
                    }
                } else if(that.labels != null) {
                    return false;
                }

                // Actions are compared only by nullness, so two models with different non-null
                // actions and the same labels are equal.
                if((this.firstAction == null) != (that.firstAction == null)) {
                    return false;
                } else if((this.secondAction == null) != (that.secondAction == null)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null?1:0);
        result = 31 * result + (this.unboundListener != null?1:0);
        result = 31 * result + (this.visibilityChangedListener != null?1:0);
        result = 31 * result + (this.visibilityStateChangedListener != null?1:0);
        // Pair.hashCode is 31 times the first string's hash plus the second's. For the labels "a"
        // and "b" that is 97 * 31 + 98 = 3105.
        result = 31 * result + (this.labels != null?this.labels.hashCode():0);
        result = 31 * result + (this.firstAction != null?1:0);
        result = 31 * result + (this.secondAction != null?1:0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "NewFiltersViewModel_{labels_Pair=" + this.labels + "}" + super.toString();
    }

    @Override
    public int getViewType() {
        // Keeps the default view type, which is taken from the layout, from reaching
        // getDefaultLayout, which throws.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns totalSpanCount, so in a 2-span grid the filter bar takes both spans.
        return totalSpanCount;
    }
}
