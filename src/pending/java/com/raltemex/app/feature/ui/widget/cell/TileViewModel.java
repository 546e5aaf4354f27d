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
import com.raltemex.lib.pojo.uifragments.Tab;

/**
 * Model that puts a Tab and a click action onto a TabCell. It is the only model in this package
 * that wraps content in both directions.
 */
public class TileViewModel extends t<TabCell>
        implements w<TabCell> {

    public g0<TileViewModel, TabCell> boundListener_epoxyGeneratedModel;
    public i0<TileViewModel, TabCell> unboundListener_epoxyGeneratedModel;
    public k0<TileViewModel, TabCell> visibilityStateChangedListener_epoxyGeneratedModel;
    public j0<TileViewModel, TabCell> visibilityChangedListener_epoxyGeneratedModel;

    /**
     * Starts null. If setData is never called, g passes null to the view as is.
     */
    public Tab data = null;

    public kotlin.jvm.functions.a_2<kotlin.t> onClickAction = null;

    @Override
    public void g(TabCell object) {
        super.g(object);
        object.setData(data);
        object.setOnClickAction(onClickAction);
    }

    @Override
    public void h(TabCell tabCell, t previousModel) {
        // A different model type gives nothing to diff against, so the full g path runs.
        if (!(previousModel instanceof TileViewModel)) {
            g(tabCell);
            return;
        }
        TileViewModel that = (TileViewModel) previousModel;
        super.g(tabCell);
        // Null-safe comparison. setData runs only when data differs by equals, including a change
        // from null to non-null or back.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            tabCell.setData(data);
        }
        // The action is compared only by presence. A new non-null action that follows a non-null
        // one is not pushed to the view here.
        if ((onClickAction == null) != (that.onClickAction == null)) {
            tabCell.setOnClickAction(onClickAction);
        }
    }

    @Override
    public TabCell j(ViewGroup parent) {
        TabCell view = new TabCell(parent.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public TileViewModel setData(Tab data) {
        // Both setters call z() before assigning the field. Keep that order in any setter added
        // later.
        z();
        this.data = data;
        return this;
    }

    @Override
    public void a(TabCell tabCell, int position) {
        g0<TileViewModel, TabCell> listener = boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, tabCell, position);
        }
        H("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v holder, TabCell tabCell, int position) {
        H("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TileViewModel r(long id) {
        // Overridden only to narrow the return type, so chained calls keep TileViewModel.
        super.r(id);
        return this;
    }

    @Override
    public TileViewModel s(@Nullable CharSequence key) {
        super.s(key);
        return this;
    }

    public TileViewModel setOnClickAction(kotlin.jvm.functions.a_2<kotlin.t> onClickAction) {
        z();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public TileViewModel F(@Nullable t.b callback) {
        super.F(callback);
        return this;
    }

    @Override
    public void G(TabCell tabCell) {
        super.G(tabCell);
        i0<TileViewModel, TabCell> listener = unboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, tabCell);
        }
        // Runs after the unbind listener. The view then holds no reference to this model's action
        // until one is set again.
        tabCell.setOnClickAction(null);
    }

    @Override
    public void e(o controller) {
        super.e(controller);
        f(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TileViewModel)) return false;
        if (!super.equals(o)) return false;
        TileViewModel that = (TileViewModel) o;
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
        // data counts by equals, but the action counts only by presence. Two models that differ
        // only in their lambdas are equal.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((onClickAction == null) != (that.onClickAction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Adds data's own hash, or 0 when it is null, to match the null-safe equals check.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClickAction != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "TileViewModel_{"
                + "data_Tab=" + data
                + "}"
                + super.toString();
    }

    @Override
    public int n(int width, int height, int position) {
        // Takes the full width whatever the height or position.
        return width;
    }

    @Override
    public int o() {
        return 0;
    }
}
