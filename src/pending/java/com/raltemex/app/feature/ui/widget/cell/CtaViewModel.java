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
import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData;

/**
 * Model that puts CtaRowData and a click action onto a DetailCellView. The view fills the parent's
 * width, and its height wraps its content.
 */
public class CtaViewModel extends t<DetailCellView>
        implements w<DetailCellView> {

    public g0<CtaViewModel, DetailCellView> boundListener_epoxyGeneratedModel;
    public i0<CtaViewModel, DetailCellView> unboundListener_epoxyGeneratedModel;
    public k0<CtaViewModel, DetailCellView> visibilityStateChangedListener_epoxyGeneratedModel;
    public j0<CtaViewModel, DetailCellView> visibilityChangedListener_epoxyGeneratedModel;

    /**
     * Starts null. If setData is never called, g passes null to the view unchanged.
     */
    public CtaRowData data = null;

    public kotlin.jvm.functions.a_2<kotlin.t> onClickAction = null;

    @Override
    public void g(DetailCellView object) {
        super.g(object);
        object.setData(data);
        object.setOnClickAction(onClickAction);
    }

    @Override
    public void h(DetailCellView detailCellView, t previousModel) {
        // A previous model of another type has no fields to compare, so the full g path runs.
        if (!(previousModel instanceof CtaViewModel)) {
            g(detailCellView);
            return;
        }
        CtaViewModel that = (CtaViewModel) previousModel;
        super.g(detailCellView);
        // Null-safe comparison. setData runs only when data differs by equals, including a change
        // from null to non-null or back.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            detailCellView.setData(data);
        }
        // The action is compared by presence only. Replacing one non-null action with another does
        // not reach the view through this path.
        if ((onClickAction == null) != (that.onClickAction == null)) {
            detailCellView.setOnClickAction(onClickAction);
        }
    }

    @Override
    public DetailCellView j(ViewGroup parent) {
        DetailCellView view = new DetailCellView(parent.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public CtaViewModel setData(CtaRowData data) {
        // Each setter calls z() before writing its field. New setters should follow the same
        // order.
        z();
        this.data = data;
        return this;
    }

    @Override
    public void a(DetailCellView detailCellView, int position) {
        g0<CtaViewModel, DetailCellView> listener = boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, detailCellView, position);
        }
        H("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v holder, DetailCellView detailCellView, int position) {
        H("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CtaViewModel r(long id) {
        // Overridden only so that chained calls return CtaViewModel rather than the base type.
        super.r(id);
        return this;
    }

    @Override
    public CtaViewModel s(@Nullable CharSequence key) {
        super.s(key);
        return this;
    }

    public CtaViewModel setOnClickAction(kotlin.jvm.functions.a_2<kotlin.t> onClickAction) {
        z();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public CtaViewModel F(@Nullable t.b callback) {
        super.F(callback);
        return this;
    }

    @Override
    public void G(DetailCellView detailCellView) {
        super.G(detailCellView);
        i0<CtaViewModel, DetailCellView> listener = unboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, detailCellView);
        }
        // Runs after the unbind listener. The view then keeps no reference to this model's action
        // until one is set again.
        detailCellView.setOnClickAction(null);
    }

    @Override
    public void e(o controller) {
        super.e(controller);
        f(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CtaViewModel)) return false;
        if (!super.equals(o)) return false;
        CtaViewModel that = (CtaViewModel) o;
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
        // data is compared with equals, but the action only by null-ness. Models that differ only
        // in their lambdas therefore compare equal.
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
        // Adds data's hash, or 0 when it is null, in step with the null-safe equals. The action
        // adds 1 or 0.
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
        return "CtaViewModel_{"
                + "data_CtaRowData=" + data
                + "}"
                + super.toString();
    }

    @Override
    public int n(int width, int height, int position) {
        // Takes the full width whatever the height or position. A width of 4 gives 4.
        return width;
    }

    @Override
    public int o() {
        return 0;
    }
}
