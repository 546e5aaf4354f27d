/*
 * Describes one full-width HomeCardView row in an Epoxy list, whose only bound value is an
 * optional no-argument click action. The view is built in code by buildView, and the
 * layout-resource lookup throws. onClick calls onMutation before storing the action, and the pre-
 * and post-bind hooks check that the model did not change after it was added. equals and hashCode
 * only test whether the click action and the four listeners are null. So two models that differ
 * only in which non-null action they hold count as equal.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view;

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

import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a HomeCardView built in code. Its only bound state is the optional click action.
 */
public class SeeAllEpoxyModel extends EpoxyModel<HomeCardView> implements GeneratedModel<HomeCardView> {

    /**
     * Null means no click action. unbind also resets the view's action to null.
     */
    @Nullable
    public Function0<kotlin.Unit> onClickAction = null;

    /**
     * These are optional callbacks, and only whether each is null enters equals and hashCode. Of
     * the four, only the bound and unbound listeners are invoked in this class.
     */
    public OnModelBoundListener<SeeAllEpoxyModel, HomeCardView> onBindListener;
    public OnModelUnboundListener<SeeAllEpoxyModel, HomeCardView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<SeeAllEpoxyModel, HomeCardView> onVisibilityStateListener;
    public OnModelVisibilityChangedListener<SeeAllEpoxyModel, HomeCardView> onVisibilityListener;

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Inflating by layout resource always fails, so this model depends on buildView to supply
        // its view.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HomeCardView buildView(ViewGroup parent) {
        HomeCardView view = new HomeCardView(parent.getContext());
        // The view takes the full parent width and sizes its height to its content.
        // MarginLayoutParams lets the parent apply margins.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always spans the whole row. For example, with a grid of 3 spans it takes all
        // 3, whatever its position or the item count.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(HomeCardView view, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, view, position);
        }
        // This check runs after the bind listener, so a listener that mutates the model is caught
        // as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final HomeCardView view, final int position) {
        // The check runs before binding, so a change made after the model was added to the
        // controller is reported before the view shows it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public SeeAllEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SeeAllEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public SeeAllEpoxyModel onClick(@Nullable Function0<kotlin.Unit> onClickAction) {
        // Epoxy is notified of the change before the field is written.
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public SeeAllEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void bind(HomeCardView object) {
        super.bind(object);
        // Passing null here clears any action left over on a reused view.
        object.setOnClickAction(onClickAction);
    }

    @Override
    public void bind(HomeCardView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare, so a full bind runs.
        if (!(previousModel instanceof SeeAllEpoxyModel)) {
            bind(object);
            return;
        }

        SeeAllEpoxyModel that = (SeeAllEpoxyModel) previousModel;
        super.bind(object);

        // Only the presence of a click action is compared, not the action itself
        if ((onClickAction == null) != (that.onClickAction == null)) {
            object.setOnClickAction(onClickAction);
        }
    }

    @Override
    public void unbind(HomeCardView view) {
        super.unbind(view);

        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, view);
        }
        // The action is cleared after the unbind listener runs, so the listener still sees the
        // view as it was bound.
        view.setOnClickAction(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This runs after super.addTo and registers the model with the controller's debug
        // validation.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeeAllEpoxyModel)) {
            return false;
        }
        // super.equals compares the base Epoxy state, such as the id, before the listener and
        // action checks.
        if (!super.equals(o)) {
            return false;
        }
        SeeAllEpoxyModel that = (SeeAllEpoxyModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
            return false;
        }
        if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
            return false;
        }
        return (onClickAction == null) == (that.onClickAction == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each nullable field adds 1 or 0, which keeps the hash consistent with equals, since
        // equals also tests only null-ness. For example, with base hash h and only a click action
        // set, the result is 31 to the fifth power times h, plus 1.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener != null ? 1 : 0);
        result = 31 * result + (onClickAction == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        return "SeeAllViewModel_{"
                + "}"
                + super.toString();
    }
}
