/*
 * Binds an anchor title row, inflated from view_holder_anchor_title_view, with a title, a selected
 * flag and a click action, all of them optional. Setters call onMutation so that Epoxy can reject
 * changes made after the model is added. Binding with a previous model pushes only the attributes
 * that changed, and unbind clears the click action. equals and hashCode cover the title and the
 * selected flag by value, but the click action and the four listeners only by nullness.
 */
package com.raltemex.app.feature.sports.vertical.view;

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

public class AnchorTitleModel extends EpoxyModel<AnchorTitleView> implements GeneratedModel<AnchorTitleView> {

    public OnModelBoundListener<AnchorTitleModel, AnchorTitleView> boundListener;

    public OnModelUnboundListener<AnchorTitleModel, AnchorTitleView> unboundListener;

    public OnModelVisibilityStateChangedListener<AnchorTitleModel, AnchorTitleView> visibilityChangedListener;

    public OnModelVisibilityChangedListener<AnchorTitleModel, AnchorTitleView> visibilityStateChangedListener;

    /**
     * Stays null unless title() is called, and is passed to the view unchanged, so an unset title
     * reaches setTitle as null.
     */
    public String title = null;
    public boolean anchorSelected = false;
    /**
     * Handed to the view as its click action. Only whether it is null takes part in equality,
     * hashing and partial rebinding.
     */
    public Function0<Unit> onClickAction = null;

    public AnchorTitleModel() {
        super();
    }

    public AnchorTitleModel anchorSelected(boolean anchorSelected) {
        this.onMutation();
        this.anchorSelected = anchorSelected;
        return this;
    }

    @Override
    public void bind(AnchorTitleView view, EpoxyModel previousModel) {
        if(!(previousModel instanceof AnchorTitleModel)) {
            this.bind(view);
        } else {
            AnchorTitleModel that = (AnchorTitleModel)previousModel;
            super.bind(view);
            // Each attribute is compared on its own, so an update that changes only the selection
            // touches only setAnchorSelected.
            if(this.anchorSelected != that.anchorSelected) {
                view.setAnchorSelected(this.anchorSelected);
            }

            // The action is rebound only when it goes from null to set or back. A different
            // non-null action counts as unchanged on this path.
            if((this.onClickAction == null) != (that.onClickAction == null)) {
                view.setOnAnchorTitleClickAction(this.onClickAction);
            }

            // The comparison is null-safe: a title going from text to null still calls setTitle,
            // passing null.
            if(this.title != null) {
                if(!this.title.equals(that.title)) {
                    view.setTitle(this.title);
                }
            } else if(that.title != null) {
                view.setTitle(this.title);
            }

        }
    }

    @Override
    public void bind(AnchorTitleView view) {
        super.bind(view);
        // A full bind sets all three attributes, so a recycled view gets every value from this
        // model, including nulls.
        view.setAnchorSelected(this.anchorSelected);
        view.setOnAnchorTitleClickAction(this.onClickAction);
        view.setTitle(this.title);
    }

    @Override
    public void handlePostBind(AnchorTitleView object, int position) {
        OnModelBoundListener<AnchorTitleModel, AnchorTitleView> listener = this.boundListener;
        if(this.boundListener != null) {
            listener.onModelBound(this, object, position);
        }

        // Fails if a bound listener changed the title, the selected flag or the nullness of the
        // action or of a listener, because each of these feeds hashCode.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AnchorTitleView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AnchorTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AnchorTitleModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public AnchorTitleModel onClickAction(Function0<Unit> onClickAction) {
        this.onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public AnchorTitleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public AnchorTitleModel title(String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void unbind(AnchorTitleView view) {
        super.unbind(view);
        OnModelUnboundListener<AnchorTitleModel, AnchorTitleView> listener = this.unboundListener;
        if(this.unboundListener != null) {
            listener.onModelUnbound(this, view);
        }

        // Passes null after the unbound listener runs, so the detached view is no longer handed
        // this model's callback.
        view.setOnAnchorTitleClickAction((Function0)null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This model has no required attributes, so nothing is checked after it is added.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof AnchorTitleModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AnchorTitleModel that = (AnchorTitleModel)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else {
                if(this.title != null) {
                    if(!this.title.equals(that.title)) {
                        return false;
                    }
                } else if(that.title != null) {
                    return false;
                }

                if(this.anchorSelected != that.anchorSelected) {
                    return false;
                } else if((this.onClickAction == null) != (that.onClickAction == null)) {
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
        result = 31 * result + (this.title != null?this.title.hashCode():0);
        // Selected adds 1 and unselected adds 0 at this step, so toggling the flag after addTo
        // changes hashCode and trips the bind-time validation.
        result = 31 * result + (this.anchorSelected?1:0);
        result = 31 * result + (this.onClickAction != null?1:0);
        return result;
    }

    @Override
    public String toString() {
        return "AnchorTitleViewModel_{title_String=" + this.title + ", anchorSelected_Boolean=" + this.anchorSelected + "}" + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // This row inflates a layout resource, so Epoxy's default view type, taken from the
        // layout, applies and getViewType is not overridden.
        return R.layout.view_holder_anchor_title_view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full grid width, for example 4 of 4 spans.
        return totalSpanCount;
    }
}
