package com.raltemex.app.feature.ui.widget;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.i0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.w;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter;

/**
 * Binds an event state and labels to an EventOverlayView that is inflated from a layout resource.
 * Either value may be null.
 */
public class EventOverlayViewModel extends t<EventOverlayView> implements w<EventOverlayView> {
    public EventOverlayView.EventState state = null;
    public EventLabelFormatter.EventLabels labels = null;
    public g0<EventOverlayViewModel, EventOverlayView> onBindListener;
    public i0<EventOverlayViewModel, EventOverlayView> onUnbindListener;
    public k0<EventOverlayViewModel, EventOverlayView> onVisibilityStateChangedListener;
    public j0<EventOverlayViewModel, EventOverlayView> onVisibilityChangedListener;

    @Override
    public void h(EventOverlayView view, t previousModel) {
        // A previous model of another class falls back to the full bind in g.
        if (!(previousModel instanceof EventOverlayViewModel)) {
            g(view);
            return;
        }
        EventOverlayViewModel that = (EventOverlayViewModel) previousModel;
        // super.g is used so that state and labels are set only when they differ. State always
        // goes before labels, as in g.
        super.g(view);
        if (state != null ? !state.equals(that.state) : that.state != null) {
            view.setState(state);
        }
        if (labels != null ? !labels.equals(that.labels) : that.labels != null) {
            view.setLabels(labels);
        }
    }

    @Override
    public void g(EventOverlayView view) {
        super.g(view);
        // Both values are always pushed, nulls included, with state first.
        view.setState(state);
        view.setLabels(labels);
    }

    @LayoutRes
    @Override
    public int k() {
        // Unlike the other models here, the view is inflated from this layout, so j is not
        // overridden.
        return R.layout.view_holder_fixture_event_overlay_view;
    }

    @Override
    public void a(EventOverlayView object, int position) {
        // The bind listener runs before H is called with the position.
        if (onBindListener != null) {
            onBindListener.a(this, object, position);
        }
        H("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v holder, EventOverlayView object, int position) {
        H("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EventOverlayViewModel r(long id) {
        super.r(id);
        return this;
    }

    @Override
    public EventOverlayViewModel s(@Nullable CharSequence key) {
        super.s(key);
        return this;
    }

    /**
     * Null labels are accepted. z runs before the field is assigned.
     */
    public EventOverlayViewModel setLabels(EventLabelFormatter.EventLabels labeles) {

        z();
        this.labels = labeles;
        return this;
    }

    @Override
    public EventOverlayViewModel F(@Nullable t.b clickListener) {
        super.F(clickListener);
        return this;
    }

    /**
     * z runs before the field is assigned, and null is accepted.
     */
    public EventOverlayViewModel setState(EventOverlayView.EventState state) {
        z();
        this.state = state;
        return this;
    }

    @Override
    public void G(EventOverlayView object) {
        // Unbinding leaves the view's state and labels as they were, and the listener runs after
        // super.G.
        super.G(object);
        if (onUnbindListener != null) {
            onUnbindListener.a(this, object);
        }
    }

    @Override
    public void e(o controller) {
        super.e(controller);
        // There is no required-field check, so a model with neither setter called binds two nulls.
        f(controller);
    }

    @Override
    public int n(int spanCount, int currentPosition, int itemCount) {
        // Always returns spanCount. A spanCount of 2 yields 2.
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
        // Listeners are compared only by presence. State and labels are compared with null-safe
        // equals.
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
        // Presence flags add 1 or 0 per step. State and labels add their own hash, or 0 when null.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (labels != null ? labels.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EventOverlayViewModel_{"
                + "state_State="
                + state
                + ", labels_EventLabels="
                + labels
                + "}"
                + super.toString();
    }
}
