/*
 * Epoxy model that shows an ErrorWithRetryView in a list, carrying an error plus retry and
 * downloads callbacks. Setters record values before the model is added; bind pushes them all onto
 * a freshly built view, while the diff bind compares with the previous model and calls only the
 * setters whose value changed. equals and hashCode drive that diffing, and unbind clears the
 * downloads action and resets the view.
 */
package com.raltemex.app.feature.ui.widget.error;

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

public class ErrorWithRetryViewModel extends EpoxyModel<ErrorWithRetryView> implements GeneratedModel<ErrorWithRetryView> {

    /**
     * The four listener fields count only by presence in equals and hashCode; the bound listener
     * runs in handlePostBind and the unbound one in unbind.
     */
    public OnModelBoundListener<ErrorWithRetryViewModel, ErrorWithRetryView> onBoundListener_Epoxy_GeneratedModelInterface_Listener;
    public OnModelUnboundListener<ErrorWithRetryViewModel, ErrorWithRetryView> onUnboundListener_Epoxy_GeneratedModelInterface_Listener;
    public OnModelVisibilityStateChangedListener<ErrorWithRetryViewModel, ErrorWithRetryView> onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener;
    public OnModelVisibilityChangedListener<ErrorWithRetryViewModel, ErrorWithRetryView> onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener;
    /**
     * Compared with equals, so a new lambda instance that keeps identity equality makes the model
     * unequal to the previous one and triggers setOnRetryAction in the diff bind.
     */
    public Function0<Unit> onRetryAction_Function0 = null;

    public Throwable error_Throwable = null;
    public Function0<Unit> onDownloadsAction_Function0 = null;


    public ErrorWithRetryViewModel setError(Throwable value) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation();
        this.error_Throwable = value;
        return this;
    }

    public ErrorWithRetryViewModel setOnDownloadsAction(Function0<Unit> value) {
        onMutation();
        this.onDownloadsAction_Function0 = value;
        return this;
    }

    public ErrorWithRetryViewModel setOnRetryAction(Function0<Unit> value) {
        onMutation();
        this.onRetryAction_Function0 = value;
        return this;
    }

    @Override
    public void bind(ErrorWithRetryView object) {
        // A full bind sets all three values, null included, in the order error, downloads action,
        // retry action.
        super.bind(object);
        object.setError(error_Throwable);
        object.setOnDownloadsAction(onDownloadsAction_Function0);
        object.setOnRetryAction(onRetryAction_Function0);
    }

    @Override
    public void bind(ErrorWithRetryView object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every value is
        // pushed.
        if (!(previousModel instanceof ErrorWithRetryViewModel)) {
            bind(object);
            return;
        }

        ErrorWithRetryViewModel that = (ErrorWithRetryViewModel) previousModel;
        super.bind(object);
        // Example: previous error e1, this error e1, retry changed from r1 to r2: only
        // setOnRetryAction(r2) runs and the error is left alone.
        if ((error_Throwable != null ? !error_Throwable.equals(that.error_Throwable) : that.error_Throwable != null)) {
            object.setError(error_Throwable);
        }

        // The downloads action is only compared by presence, not by identity.
        if ((onDownloadsAction_Function0 == null) != (that.onDownloadsAction_Function0 == null)) {
            // Reached only when one side is null and the other is not, so swapping one non-null
            // downloads action for another leaves the view holding the earlier one.
            object.setOnDownloadsAction(onDownloadsAction_Function0);
        }

        if ((onRetryAction_Function0 != null ? !onRetryAction_Function0.equals(that.onRetryAction_Function0) : that.onRetryAction_Function0 != null)) {
            object.setOnRetryAction(onRetryAction_Function0);
        }

    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // There is no layout resource; Epoxy gets the view from buildView instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument, which Epoxy passes as the total span count, so the item
        // fills a whole grid row.
        return width;
    }

    @Override
    public ErrorWithRetryView buildView(ViewGroup parent) {
        ErrorWithRetryView view = new ErrorWithRetryView(parent.getContext());
        // The new view fills its parent in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void handlePostBind(ErrorWithRetryView object, int position) {
        // Read into a local once so the null check and the call see the same listener.
        OnModelBoundListener<ErrorWithRetryViewModel, ErrorWithRetryView> listener = onBoundListener_Epoxy_GeneratedModelInterface_Listener;
        if (listener != null)  {
            listener.onModelBound(this, object, position);
        }
        // Checked after the listener runs, so a listener that changes the model during bind is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ErrorWithRetryView object, int position) {
        // Catches changes made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ErrorWithRetryViewModel id(long id) {
        // The id and span overrides only narrow the return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ErrorWithRetryViewModel id(@Nullable CharSequence value) {
        super.id(value);
        return this;
    }

    @Override
    public ErrorWithRetryViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback value) {
        super.spanSizeOverride(value);
        return this;
    }

    @Override
    public void unbind(ErrorWithRetryView object) {
        super.unbind(object);
        OnModelUnboundListener<ErrorWithRetryViewModel, ErrorWithRetryView> listener = onUnboundListener_Epoxy_GeneratedModelInterface_Listener;
        if (listener != null)  {
            listener.onModelUnbound(this, object);
        }
        // Clears the downloads action before the view's reset call; the retry action and error are
        // not cleared here.
        object.setOnDownloadsAction(null);
        object.reset();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation records the model's state so the later handlePreBind and handlePostBind
        // checks can spot changes.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorWithRetryViewModel)) return false;
        if (!super.equals(o)) return false;
        ErrorWithRetryViewModel that = (ErrorWithRetryViewModel) o;
        if ((onBoundListener_Epoxy_GeneratedModelInterface_Listener == null) != (that.onBoundListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onUnboundListener_Epoxy_GeneratedModelInterface_Listener == null) != (that.onUnboundListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onRetryAction_Function0 != null ? !onRetryAction_Function0.equals(that.onRetryAction_Function0) : that.onRetryAction_Function0 != null)) {
            return false;
        }
        if ((error_Throwable != null ? !error_Throwable.equals(that.error_Throwable) : that.error_Throwable != null)) {
            return false;
        }
        if ((onDownloadsAction_Function0 == null) != (that.onDownloadsAction_Function0 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with the usual 31 multiplier; presence fields add 1 or 0, so two
        // models differing only in which non-null downloads action they hold hash alike.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onRetryAction_Function0 != null ? onRetryAction_Function0.hashCode() : 0);
        result = 31 * result + (error_Throwable != null ? error_Throwable.hashCode() : 0);
        result = 31 * result + (onDownloadsAction_Function0 == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Only the error is printed; the callbacks and listeners are left out.
        return "ErrorWithRetryViewModel_{"  + "error_Throwable=" + error_Throwable  + "}" + super.toString();
    }
}
