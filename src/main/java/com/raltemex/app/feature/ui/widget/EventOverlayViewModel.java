/*
 * Describes a full-width event overlay row in an Epoxy list, carrying an EventState and
 * EventLabels for an EventOverlayView inflated from a layout resource. Setters signal each change
 * through onMutation before storing it. bind pushes both values, and a rebind against a previous
 * model of the same class pushes each one only if it changed. Both fields are optional, so addTo
 * performs no required-field check, and unbind leaves state and labels on the view.
 */
package com.raltemex.app.feature.ui.widget;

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
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter;

public class EventOverlayViewModel extends EpoxyModel<EventOverlayView> implements GeneratedModel<EventOverlayView> {
    /**
     * Both fields start as null and may stay so; bind passes null to the view unchanged.
     */
    public EventOverlayView.EventState state = null;
    public EventLabelFormatter.EventLabels labels = null;
    public OnModelBoundListener<EventOverlayViewModel, EventOverlayView> onBindListener;
    public OnModelUnboundListener<EventOverlayViewModel, EventOverlayView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<EventOverlayViewModel, EventOverlayView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<EventOverlayViewModel, EventOverlayView> onVisibilityChangedListener;

    @Override
    public void bind(EventOverlayView view, EpoxyModel<?> previousModel) {
        // Without a previous model of this class, both values are pushed again.
        if (!(previousModel instanceof EventOverlayViewModel)) {
            bind(view);
            return;
        }
        EventOverlayViewModel that = (EventOverlayViewModel) previousModel;
        super.bind(view);
        // Each property is compared on its own, so a change in labels alone calls only setLabels.
        if (state != null ? !state.equals(that.state) : that.state != null) {
            view.setState(state);
        }
        if (labels != null ? !labels.equals(that.labels) : that.labels != null) {
            view.setLabels(labels);
        }
    }

    @Override
    public void bind(EventOverlayView view) {
        super.bind(view);
        // State is pushed before labels, here and in the partial path above.
        view.setState(state);
        view.setLabels(labels);
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout to create the view, since this model does not build one in
        // code.
        return R.layout.view_holder_fixture_event_overlay_view;
    }

    @Override
    public void handlePostBind(EventOverlayView object, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        // The listener runs first, so a change it makes to this model is reported by the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EventOverlayView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventOverlayViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EventOverlayViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Accepts null; the argument is stored in labels.
     */
    public EventOverlayViewModel setLabels(EventLabelFormatter.EventLabels labeles) {

        onMutation();
        this.labels = labeles;
        return this;
    }

    @Override
    public EventOverlayViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback clickListener) {
        super.spanSizeOverride(clickListener);
        return this;
    }

    public EventOverlayViewModel setState(EventOverlayView.EventState state) {
        onMutation();
        this.state = state;
        return this;
    }

    @Override
    public void unbind(EventOverlayView object) {
        super.unbind(object);
        // Only the listener runs; state and labels stay on the view until the next bind overwrites
        // them.
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getSpanSize(int spanCount, int currentPosition, int itemCount) {
        // Always the whole span count, so the overlay takes a full grid row.
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventOverlayViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventOverlayViewModel that = (EventOverlayViewModel) o;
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
        // Compared with equals, so distinct but equal state or labels objects count as the same
        // content and the partial bind skips them.
        if (state != null ? !state.equals(that.state) : that.state != null) {
            return false;
        }
        if (labels != null ? !labels.equals(that.labels) : that.labels != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // Example: super hash 1, no listeners, state hash 3, labels hash 4 gives 923521 after the
        // listener steps, then 28629154, then 887503778.
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (labels != null ? labels.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Both fields are printed, followed by the base model's string.
        return "EventOverlayViewModel_{"
                + "state_State="
                + state
                + ", labels_EventLabels="
                + labels
                + "}"
                + super.toString();
    }
}
