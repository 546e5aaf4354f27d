/*
 * Describes an AppRatingView row for an Epoxy controller. The view is built in code by buildView
 * rather than inflated, so getDefaultLayout refuses to return a layout. The model has no data
 * attributes of its own; its state is only which of its four listener fields are set. That state
 * drives equals and hashCode, and through them the pre-bind and post-bind checks that the model
 * did not change while the controller was holding it. Binding always ends in the base bind. After
 * binding, the bound listener runs, and after unbinding, the unbound listener runs.
 */
package com.raltemex.app.feature.apprating;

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

/**
 * Generated model for AppRatingView.
 */
public class AppRatingEpoxyModel extends EpoxyModel<AppRatingView> implements
        GeneratedModel<AppRatingView> {

    /**
     * Listener fields are public and may be null; only whether each is set counts toward equality
     * and the hash.
     */
    public OnModelBoundListener<AppRatingEpoxyModel, AppRatingView> onBoundListener;
    public OnModelUnboundListener<AppRatingEpoxyModel, AppRatingView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<AppRatingEpoxyModel, AppRatingView>
            onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<AppRatingEpoxyModel, AppRatingView>
            onVisibilityChangedListener;

    @Override
    public void bind(AppRatingView view) {
        super.bind(view);
    }

    /**
     * Because the model has no attributes to diff, both branches end in a full base bind; the type
     * check only sends other model types through bind(view).
     */
    @Override
    public void bind(AppRatingView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof AppRatingEpoxyModel)) {
            bind(view);
            return;
        }
        AppRatingEpoxyModel that = (AppRatingEpoxyModel) previousModel;
        super.bind(view);
    }

    @Override
    public AppRatingView buildView(ViewGroup parent) {
        AppRatingView v = new AppRatingView(parent.getContext());
        v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * The bound listener runs before the check, so a listener that changes the model's listener
     * fields makes the check fail with this message.
     */
    @Override
    public void handlePostBind(AppRatingView object, int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    /**
     * Runs before binding and checks that the model's state has not changed since it was added to
     * the controller, failing with the given message if it has.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AppRatingView object,
            final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * The id overrides only narrow the return type so calls can be chained on this class.
     */
    @Override
    public AppRatingEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AppRatingEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AppRatingEpoxyModel spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Base unbind runs first, then the unbound listener, if one is set.
     */
    @Override
    public void unbind(AppRatingView object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Adds the model to the controller and then registers it for the controller's debug
     * validation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Always throws: this model has no layout resource, and buildView creates the view instead.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Two models whose listeners are different objects are still equal if the same listener fields
     * are non-null on both; only presence is compared, after the base equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppRatingEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AppRatingEpoxyModel that = (AppRatingEpoxyModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) 
                != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 or 0, shifted by a factor of 31 per field; with only onBoundListener
     * set, the result is base*31^4 + 31^3, and 31^3 is 29791. Like equals, this depends only on
     * which listeners are present.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        return result;
    }

    /**
     * Adds no fields of its own; the base description follows the braces.
     */
    @Override
    public String toString() {
        return "AppRatingViewModel_{"
                + "}"
                + super.toString();
    }

    /**
     * Returns 0 instead of a layout id, since this model has no layout resource.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Takes the full span count, so in a 3-column grid it returns 3 and the rating view fills the
     * whole row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
