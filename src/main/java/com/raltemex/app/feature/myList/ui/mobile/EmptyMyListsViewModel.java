/*
 * Supplies an Epoxy model that builds an EmptyStateView in code and passes it a single
 * browse-content callback. A controller adds the model through addTo; Epoxy then calls
 * handlePreBind, one of the two bind methods and handlePostBind, and later unbind. Setters report
 * changes through onMutation. The two validateStateHasNotChangedSinceAdded checks compare the
 * model against the state it had when added, so the model must not change once it has been added.
 * equals and hashCode let Epoxy's diffing decide whether a bound view needs to be bound again.
 */
package com.raltemex.app.feature.myList.ui.mobile;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for EmptyStateView. The view is built in code, so there is no layout resource, and
 * the only bound attribute is the browse-content callback.
 */
public class EmptyMyListsViewModel extends EpoxyModel<EmptyStateView> implements GeneratedModel<EmptyStateView> {

    /**
     * Only the bound and unbound listeners are called in this class; all four listener fields
     * count in equals and hashCode only by whether they are null.
     */
    public OnModelBoundListener<EmptyMyListsViewModel, EmptyStateView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<EmptyMyListsViewModel, EmptyStateView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<EmptyMyListsViewModel, EmptyStateView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<EmptyMyListsViewModel, EmptyStateView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Null by default; bind passes it to the view as it is, null included.
     */
    public Function0<Unit> onBrowseContentAction = null;

    @Override
    public void bind(EmptyStateView viewToBind) {
        super.bind(viewToBind);
        // A full bind sets the callback every time, including when it is null.
        viewToBind.setOnBrowseContentAction(onBrowseContentAction);
    }

    /**
     * Partial rebind, used when Epoxy holds the model last bound to this view: a previous model of
     * another class gets a full bind, otherwise the callback is set again only if it differs.
     */
    @Override
    public void bind(EmptyStateView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof EmptyMyListsViewModel)) {
            bind(view);
            return;
        }
        EmptyMyListsViewModel that = (EmptyMyListsViewModel) previousModel;
        super.bind(view);
        // Null-safe inequality: a null and a non-null callback differ, two nulls match, and
        // otherwise equals decides. Example: previous A and current A makes no setter call, while
        // previous null and current A sets A. If the function object keeps Object's identity
        // equals, a new instance on each build counts as a change.
        if ((onBrowseContentAction != null) ? !onBrowseContentAction.equals(that.onBrowseContentAction) : that.onBrowseContentAction != null) {
            view.setOnBrowseContentAction(onBrowseContentAction);
        }
    }

    @Override
    public EmptyStateView buildView(ViewGroup parent) {
        EmptyStateView view = new EmptyStateView(parent.getContext());
        // MATCH_PARENT in both directions, so the empty state fills the parent instead of wrapping
        // its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * The bound listener runs before the check, so a listener that changes the model triggers the
     * "during the bind call" failure.
     */
    @Override
    public void handlePostBind(EmptyStateView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    /**
     * Fails the bind if any setter ran after addTo, because such a change would never reach the
     * controller's diff.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptyStateView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this so that id can be chained with the setters.
     */
    @Override
    public EmptyMyListsViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptyMyListsViewModel id(@Nullable CharSequence hash) {
        super.id(hash);
        return this;
    }

    public EmptyMyListsViewModel setOnBrowseContentAction(Function0<Unit> onBrowseContentAction) {
        // Called before the assignment so that Epoxy can detect a change made after the model was
        // added.
        onMutation();
        this.onBrowseContentAction = onBrowseContentAction;
        return this;
    }

    @Override
    public EmptyMyListsViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(EmptyStateView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model first, then runs the debug step that records its state for the later
        // validateStateHasNotChangedSinceAdded calls.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyMyListsViewModel)) return false;
        if (!super.equals(o)) return false;
        EmptyMyListsViewModel that = (EmptyMyListsViewModel) o;
        // Listeners are matched by null-ness only, so two models whose listeners are different
        // non-null instances are still equal, and changing only a listener does not cause a
        // rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onBrowseContentAction != null) ? !onBrowseContentAction.equals(that.onBrowseContentAction) : that.onBrowseContentAction != null)
            return false;
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 when set and 0 otherwise, and the callback adds its own
     * hash. Example: with no listeners and a null callback, the result is super.hashCode() times
     * 31 to the fifth (28629151), with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result =
                31 * result + (onBrowseContentAction != null ? onBrowseContentAction.hashCode() : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // buildView creates the view directly, so there is no layout resource, and any caller
        // asking for one gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "EmptyMyListsViewModel_{"
                + "}"
                + super.toString();
    }

    // 0 lets Epoxy assign a view type per model class, since the view has no layout resource.
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Returns the full span count, so in a 3-span grid the item takes all 3 spans and sits alone
     * on its row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
