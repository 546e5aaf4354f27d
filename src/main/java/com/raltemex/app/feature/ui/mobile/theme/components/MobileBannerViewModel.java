/*
 * Describes one full-width banner row in an Epoxy list: the model holds BannerData and an optional
 * click action, builds its MobileBannerView in code and pushes both values into the view on bind.
 * Setters signal each change through onMutation, and addTo rejects a model whose data was never
 * set. equals and hashCode decide whether Epoxy sees two models as the same content. A rebind
 * against a previous model of the same class pushes only what differs, and unbind clears the click
 * action.
 */
package com.raltemex.app.feature.ui.mobile.theme.components;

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
import com.raltemex.lib.pojo.uifragments.BannerData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MobileBannerViewModel extends EpoxyModel<com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView>
        implements GeneratedModel<com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> {

    /**
     * Bit 0 is set by setData and read in addTo; nothing here clears it.
     */
    public final BitSet assignedFields = new BitSet(2);
    public BannerData data;
    /**
     * Actions are compared only as null or non-null, in bind, equals and hashCode alike.
     */
    public Function0<Unit> onClickAction = null;
    public OnModelBoundListener<MobileBannerViewModel, com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> onBindListener;
    public OnModelUnboundListener<MobileBannerViewModel, com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<MobileBannerViewModel, com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<MobileBannerViewModel, com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> onVisibilityChangedListener;

    @Override
    public void bind(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView view, EpoxyModel<?> previousModel) {
        // A previous model of another class, or none, says nothing about the view's current
        // content, so everything is bound again.
        if (!(previousModel instanceof MobileBannerViewModel)) {
            bind(view);
            return;
        }
        MobileBannerViewModel that = (MobileBannerViewModel) previousModel;
        super.bind(view);
        // Null-safe check: data is pushed when exactly one side is null or equals reports a
        // difference.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.setData(data);
        }
        // Only a switch between having and not having an action reaches the view; if both models
        // hold different non-null actions, the view keeps the one it already has.
        if ((onClickAction == null) != (that.onClickAction == null)) {
            view.setOnClickAction(onClickAction);
        }
    }

    @Override
    public void bind(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView view) {
        super.bind(view);
        view.setData(data);
        view.setOnClickAction(onClickAction);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView buildView(ViewGroup parent) {
        com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView view = new com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView(
                parent.getContext());
        // Both dimensions wrap the banner's content, and margin params let the parent apply
        // margins.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public MobileBannerViewModel setData(BannerData data) {
        // Null is rejected before the bit or the field changes, so a failed call leaves the model
        // as it was.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        this.assignedFields.set(0);
        // Runs before the assignment, so any check Epoxy makes on an already added model happens
        // before the field changes.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public void handlePostBind(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView object, int position) {
        if (onBindListener != null) {
            // The listener runs before the check, so a listener that edits this model fails with
            // the during-bind message.
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MobileBannerViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MobileBannerViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public MobileBannerViewModel setOnClickAction(Function0<Unit> onClickAction) {
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public MobileBannerViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback clickListener) {
        super.spanSizeOverride(clickListener);
        return this;
    }

    @Override
    public void unbind(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        // A recycled view stops holding this model's lambda; the data is left on the view.
        object.setOnClickAction(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // setData must be called before addTo, otherwise this throws IllegalStateException.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        // The view is always created by buildView, so a request for a layout resource ends in this
        // exception.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MobileBannerViewModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        MobileBannerViewModel that = (MobileBannerViewModel) o;

        // Listeners count only by presence: two different non-null listeners still compare equal.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }

        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }

        if ((onVisibilityStateChangedListener
                == null)
                != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }

        if ((onVisibilityChangedListener == null)
                != (that.onVisibilityChangedListener == null)) {
            return false;
        }

        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }

        return (onClickAction == null) == (that.onClickAction == null);
    }

    @Override
    public int hashCode() {
        // Fields mix in equals order, presence flags as 0 or 1. Example: super hash 1, no
        // listeners, data hash 5, action set gives 1, 31, 961, 29791, 923521, then 28629156, then
        // 887503837; larger values wrap in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClickAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MobileBannerViewModel_{"
                + "data_BannerData="
                + data
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int currentPosition, int itemCount) {
        // The model always takes the whole span count, so in a 3-column grid it fills all 3.
        return spanCount;
    }
}
