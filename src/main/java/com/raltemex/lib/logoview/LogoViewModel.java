/*
 * Describes one LogoView row in an Epoxy list. The chaining setters record an EventLogoData and a
 * start padding resource, and buildView creates the view in code. bind pushes both values onto the
 * view. data() must be called before addTo, which checks a flag that data() sets, and the pre- and
 * post-bind hooks then check that the model has not changed since it was added. equals and
 * hashCode cover both values plus whether each listener is present, so Epoxy's diffing rebinds a
 * row whenever any of these differ.
 */
package com.raltemex.lib.logoview;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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
import com.raltemex.lib.pojo.catalogue.EventLogoData;

import java.util.BitSet;

/**
 * {@link EpoxyModel} for {@link LogoView}.
 */
public class LogoViewModel extends EpoxyModel<LogoView> implements GeneratedModel<LogoView> {

    /**
     * Data.
     */
    public EventLogoData data;
    /**
     * Dimension resource ID passed to LogoView.setStartPadding; it stays 0 unless startPadding()
     * is called.
     */
    @DimenRes
    public int startPadding = 0;

    /**
     * Bit 0 is set by data() and checked in addTo.
     */
    public final BitSet assignedFields = new BitSet(2);
    /**
     * Listeners count in equals and hashCode only by being null or non-null.
     */
    public OnModelBoundListener<LogoViewModel, LogoView> boundListener;
    public OnModelUnboundListener<LogoViewModel, LogoView> unboundListener;
    public OnModelVisibilityStateChangedListener<LogoViewModel, LogoView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<LogoViewModel, LogoView> visibilityChangedListener;

    @Override
    public void bind(LogoView view) {
        super.bind(view);
        view.setData(data);
        view.setStartPadding(startPadding);

    }

    @Override
    public void bind(LogoView view, EpoxyModel<?> previousModel) {
        // With no earlier LogoViewModel there is nothing to compare against, so the full bind sets
        // every value.
        if (!(previousModel instanceof LogoViewModel)) {
            bind(view);
            return;
        }
        LogoViewModel that = (LogoViewModel) previousModel;
        // Calls only the base bind, not this class's bind(view), so the setters below run just for
        // values that changed; e.g. same data with padding going from 0 to a resource calls
        // setStartPadding alone.
        super.bind(view);

        // Null-aware comparison: both null counts as unchanged, and exactly one null counts as a
        // change.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            view.setData(data);
        }
        if (startPadding != that.startPadding) {
            view.setStartPadding(startPadding);
        }

    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is handed to the controller, so a model built without
        // data() fails while the controller builds, not later at bind time.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }

    @Override
    public void handlePostBind(LogoView object, int index) {
        // The listener runs before the state check, so a listener that edits this model makes the
        // check below fail.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, index);
        }

        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LogoView object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every column of a grid, e.g. with 3 spans the row uses all 3.
        return totalSpanCount;
    }

    @Override
    public LogoView buildView(ViewGroup parent) {
        LogoView view = new LogoView(parent.getContext());
        // Margin-capable, wrap-content params let a parent apply margins; the view must come from
        // here because getDefaultLayout throws.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }

    public LogoViewModel data(EventLogoData data) {
        // Refusing null means the flag checked in addTo always stands for real data.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        assignedFields.set(0);
        // onMutation runs before the field changes, so Epoxy can reject edits to a model that is
        // already added to a controller.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public LogoViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LogoViewModel id(@Nullable CharSequence str) {
        super.id(str);
        return this;
    }

    @Override
    public LogoViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public LogoViewModel startPadding(@DimenRes int startPadding) {
        onMutation();
        this.startPadding = startPadding;
        return this;
    }

    @Override
    public void unbind(LogoView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LogoViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }

        LogoViewModel that = (LogoViewModel) object;

        // Only presence is compared, so two models holding different non-null bound listeners are
        // still equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return startPadding == that.startPadding;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals' presence-only check so equal models get
        // equal hashes.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + startPadding;

        return result;
    }

    @Override
    public String toString() {
        return "LogoViewModel_{" +
               "data_EventLogoData=" + data +
               ", startPadding_Int=" + startPadding +
               "}" + super.toString();
    }
}
