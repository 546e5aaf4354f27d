package com.raltemex.app.feature.ui.widget.cell;

import android.view.ViewGroup;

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

/**
 * Model for a SpacerView built in code. It has no data fields, so only the four listener fields
 * take part in equality.
 */
public class NoHeightViewModel extends t<SpacerView>
        implements w<SpacerView> {

    public g0<NoHeightViewModel, SpacerView> boundListener_epoxyGeneratedModel;
    public i0<NoHeightViewModel, SpacerView> unboundListener_epoxyGeneratedModel;
    public k0<NoHeightViewModel, SpacerView> visibilityStateChangedListener_epoxyGeneratedModel;
    public j0<NoHeightViewModel, SpacerView> visibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void g(SpacerView object) {
        super.g(object);
    }

    @Override
    public void h(SpacerView spacerView, t previousModel) {
        // A previous model of another type gives nothing to compare against, so the full g path
        // runs.
        if (!(previousModel instanceof NoHeightViewModel)) {
            g(spacerView);
            return;
        }
        NoHeightViewModel that = (NoHeightViewModel) previousModel;
        // With no fields to diff, a same-type previous model needs only the superclass step.
        super.g(spacerView);
    }

    @Override
    public SpacerView j(ViewGroup parent) {
        SpacerView view = new SpacerView(parent.getContext());
        // Fills the parent's width; the height is left to the view's own measurement.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void a(SpacerView spacerView, int position) {
        g0<NoHeightViewModel, SpacerView> listener = boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, spacerView, position);
        }
        H("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v holder, SpacerView spacerView, int position) {
        H("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NoHeightViewModel r(long id) {
        super.r(id);
        return this;
    }

    @Override
    public NoHeightViewModel s(@Nullable CharSequence key) {
        super.s(key);
        return this;
    }

    @Override
    public NoHeightViewModel F(@Nullable t.b callback) {
        super.F(callback);
        return this;
    }

    @Override
    public void G(SpacerView spacerView) {
        super.G(spacerView);
        i0<NoHeightViewModel, SpacerView> listener = unboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, spacerView);
        }
    }

    @Override
    public void e(o controller) {
        super.e(controller);
        f(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoHeightViewModel)) return false;
        if (!super.equals(o)) return false;
        NoHeightViewModel that = (NoHeightViewModel) o;
        // Listeners count only by presence, not identity, so two models with different non-null
        // bound listeners are equal.
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, with each listener adding 1 or 0. With a super hash of 0 and only the
        // bound listener set, the result is 31^3 = 29791.
        int result = super.hashCode();
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int k() {
        // Views come only from j, never from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "NoHeightViewModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public int n(int width, int height, int position) {
        // Always takes the full width passed in, whatever the height or position. A width of 4
        // gives 4.
        return width;
    }

    @Override
    public int o() {
        return 0;
    }
}
