package com.raltemex.app.feature.sports.filter.view.widget;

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

import java.util.BitSet;

/**
 * {@link FilterOptionAltView}
 */
public class FilterTimeOptionViewModel extends t<FilterOptionAltView> implements w<FilterOptionAltView> {
    public g0<FilterTimeOptionViewModel, FilterOptionAltView> onModelBoundListener;
    public i0<FilterTimeOptionViewModel, FilterOptionAltView> onModelUnboundListener;
    public k0<FilterTimeOptionViewModel, FilterOptionAltView> onModelVisibilityChangedListener;
    public j0<FilterTimeOptionViewModel, FilterOptionAltView> onModelVisibilityStateChangedListener;
    /**
     * Three bits are allocated, but only bit 0 is set or read here, and only setTitle sets it.
     */
    public final BitSet assignedAttributes = new BitSet(3);
    public String title;
    public boolean active = false;
    public kotlin.jvm.functions.a_2<kotlin.t> onOptionClickAction = null;

    public FilterTimeOptionViewModel() {
    }

    /**
     * The title check runs after super.e and f, so both calls have already happened when it
     * throws.
     */
    @Override
    public void e(o controller) {
        super.e(controller);
        f(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    /**
     * Views are built only in j, so asking for a layout resource always throws.
     */
    @Override
    @LayoutRes
    public int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void b(v v, FilterOptionAltView poster, int position) {
        H("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(FilterOptionAltView poster, int position) {
        g0<FilterTimeOptionViewModel, FilterOptionAltView> listener = onModelBoundListener;
        if (listener != null) {
            listener.a(this, poster, position);
        }
        H("The model was changed during the bind call.", position);
    }

    @Override
    public FilterOptionAltView j(ViewGroup parent) {
        FilterOptionAltView v = new FilterOptionAltView(parent.getContext());
        // The view fills the parent's width, and its height follows its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return v;
    }

    /**
     * All three values are pushed, including a null click action, so a reused view keeps none of
     * them from its earlier model.
     */
    @Override
    public void g(FilterOptionAltView ui) {
        super.g(ui);
        ui.setActive(active);
        ui.setTitle(title);
        ui.setOnOptionClickAction(onOptionClickAction);
    }

    /**
     * A previous model of another type, or null, takes the full g path. Otherwise only values that
     * differ are pushed.
     */
    @Override
    public void h(FilterOptionAltView ui, t previousModel) {
        if (!(previousModel instanceof FilterTimeOptionViewModel)) {
            g(ui);
            return;
        }
        FilterTimeOptionViewModel that = (FilterTimeOptionViewModel) previousModel;
        super.g(ui);
        if ((active != that.active)) {
            ui.setActive(active);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            ui.setTitle(title);
        }
        // Click actions are compared only by being null or not, so replacing one non-null action
        // with another makes no call here.
        if ((onOptionClickAction == null != (that.onOptionClickAction == null))) {
            ui.setOnOptionClickAction(onOptionClickAction);
        }
    }

    /**
     * The unbound listener runs first, and then the view's click action is cleared.
     */
    @Override
    public void G(FilterOptionAltView ui) {
        super.G(ui);
        i0<FilterTimeOptionViewModel, FilterOptionAltView> listener = onModelUnboundListener;
        if (listener != null) {
            listener.a(this, ui);
        }
        ui.setOnOptionClickAction(null);
    }

    /**
     * Returns the total it is given whatever the position, e.g. 4 when totalSpanCount is 4.
     */
    @Override
    public int n(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public FilterTimeOptionViewModel setTitle(String title) {
        // Null is rejected before bit 0 is set, so a failed call changes nothing.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        assignedAttributes.set(0);
        z();
        this.title = title;
        return this;
    }

    /**
     * No value check here, and a null click action is accepted.
     */
    public FilterTimeOptionViewModel setActive(boolean active) {
        z();
        this.active = active;
        return this;
    }

    public FilterTimeOptionViewModel setOnOptionClickAction(kotlin.jvm.functions.a_2<kotlin.t> onOptionClickAction) {
        z();
        this.onOptionClickAction = onOptionClickAction;
        return this;
    }

    @Override
    public FilterTimeOptionViewModel r(long id) {
        super.r(id);
        return this;
    }

    @Override
    public FilterTimeOptionViewModel s(@Nullable CharSequence key) {
        super.s(key);
        return this;
    }

    @Override
    public FilterTimeOptionViewModel F(@Nullable t.b spanSizeOverride) {
        super.F(spanSizeOverride);
        return this;
    }

    @Override
    public int o() {
        return 0;
    }

    @Override
    public String toString() {
        return "FilterTimeOptionViewModel_{"
                + "title_String=" + title
                + ", active_Boolean=" + active
                + "}"
                + super.toString();
    }

    /**
     * Listeners and the click action count only as present or absent. The title is compared by
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterTimeOptionViewModel)) return false;
        if (!super.equals(o)) return false;

        FilterTimeOptionViewModel that = (FilterTimeOptionViewModel) o;

        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (active != that.active) return false;
        if ((onOptionClickAction == null) != (that.onOptionClickAction == null)) {
            return false;
        }

        return true;
    }

    /**
     * Follows equals: each listener and the click action add 1 or 0, so models that differ only in
     * which non-null action they hold get the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (onOptionClickAction != null ? 1 : 0);
        return result;
    }
}
