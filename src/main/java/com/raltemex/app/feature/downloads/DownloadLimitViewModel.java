/*
 * Describes one Epoxy row that spans the whole grid width. It shows a count of available downloads
 * and carries a click callback that takes a Boolean. The setters call onMutation before writing,
 * so Epoxy can reject edits once the model has been added to a controller. bind copies the fields
 * onto a DownloadLimitView, while the two-argument bind pushes only the fields that differ from
 * the previous model. equals and hashCode feed Epoxy's diffing; they compare the count by value
 * and every callback or listener only by whether it is null.
 */
package com.raltemex.app.feature.downloads;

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
import com.raltemex.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DownloadLimitViewModel extends EpoxyModel<DownloadLimitView> implements GeneratedModel<DownloadLimitView> {

    /**
     * None of these four listener fields is assigned in this class. They take part in equals and
     * hashCode only by null-ness, and unbind invokes the unbound listener.
     */
    public OnModelBoundListener<DownloadLimitViewModel, DownloadLimitView> onModelBoundListener_epoxyGeneratedModelCallback;
    public OnModelUnboundListener<DownloadLimitViewModel, DownloadLimitView> onModelUnboundListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityStateChangedListener<DownloadLimitViewModel, DownloadLimitView> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityChangedListener<DownloadLimitViewModel, DownloadLimitView> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    /**
     * Stays 0 until setAvailableDownloads is called. bind passes the value to the view unchanged,
     * so a negative count reaches the view as is.
     */
    public int availableDownloads_Int = 0;
    /**
     * Null means the row has no click callback. unbind also pushes null to the view, so a recycled
     * view does not keep this row's callback.
     */
    public Function1<? super Boolean, Unit> onClickAction_Function1 = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo. It lets the later validateStateHasNotChangedSinceAdded checks
        // compare the model against its state at the time it was added.
        addWithDebugValidation(epoxyController);
    }


    public DownloadLimitViewModel setAvailableDownloads(int availableDownloads) {
        // onMutation comes before the write, so a model that can no longer be changed is rejected
        // before its count changes.
        onMutation();
        this.availableDownloads_Int = availableDownloads;
        return this;
    }

    public DownloadLimitViewModel setOnClickAction(Function1<? super Boolean, Unit> listener) {
        // Same order as setAvailableDownloads: the mutation check comes before the new callback is
        // stored.
        onMutation();
        this.onClickAction_Function1 = listener;
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.view_holder_download_limit_view;
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Returning the full span count makes the row fill every column at any position. For
        // example, in a 3-column grid it takes all 3 spans.
        return totalSpanSize;
    }

    @Override
    public void bind(DownloadLimitView view) {
        super.bind(view);
        // The click action is set on the view before the count, both straight from the fields,
        // with no null check on the callback.
        view.setOnClickAction(onClickAction_Function1);
        view.setAvailableDownloads(availableDownloads_Int);
    }

    @Override
    public void bind(DownloadLimitView view, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof DownloadLimitViewModel)) {
            bind(view);
            return;
        }
        DownloadLimitViewModel that = (DownloadLimitViewModel) previousModel;
        super.bind(view);
        Function1<? super Boolean, Unit> onClickAction_Function1 = this.onClickAction_Function1;
        // setOnClickAction is called only when the callback switches between null and non-null.
        // Replacing one non-null callback with another leaves the view's current callback in
        // place.
        if ((onClickAction_Function1 == null) != (that.onClickAction_Function1 == null)) {
            view.setOnClickAction(onClickAction_Function1);
        }
        // The count is compared by value. For example, a change from 2 to 3 calls the setter,
        // while 3 to 3 skips it.
        if (availableDownloads_Int != that.availableDownloads_Int) {
            view.setAvailableDownloads(availableDownloads_Int);
        }
    }

    @Override
    public void unbind(DownloadLimitView view) {
        super.unbind(view);
        // The unbound listener receives the view before its click action is cleared to null.
        if (onModelUnboundListener_epoxyGeneratedModelCallback != null) {
            onModelUnboundListener_epoxyGeneratedModelCallback.onModelUnbound(this, view);
        }
        view.setOnClickAction(null);
    }

    @Override
    public void handlePostBind(DownloadLimitView object, int position) {
        // The bound listener runs before the validation. If it changes the model, validation
        // reports "changed during the bind call".
        if (onModelBoundListener_epoxyGeneratedModelCallback != null) {
            onModelBoundListener_epoxyGeneratedModelCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DownloadLimitView object, int adapterPosition) {
        // Catches a model that was changed after addTo but before Epoxy bound it to a view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DownloadLimitViewModel)) {
            return false;
        }
        // Base-class equality must hold before any field of this class is compared.
        if (!super.equals(o)) {
            return false;
        }
        DownloadLimitViewModel that = (DownloadLimitViewModel) o;
        if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if (availableDownloads_Int != that.availableDownloads_Int) {
            return false;
        }
        // The click callback counts only by null-ness, matching the two-argument bind. Two models
        // with different non-null callbacks are therefore equal.
        if ((onClickAction_Function1 == null) != (that.onClickAction_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener or callback adds 0 or 1, and the count adds its own value, with int
        // overflow wrapping. Two models that differ only in count, 2 versus 3, end up with hashes
        // exactly 31 apart, because the count step is multiplied by 31 once more by the final
        // callback step.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + availableDownloads_Int;
        result = 31 * result + (onClickAction_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the count is printed, followed by the base class's text. Callbacks and listeners
        // are left out.
        return "DownloadLimitViewModel_{" +
                "availableDownloads_Int=" + availableDownloads_Int +
                "}" + super.toString();
    }

    @Override
    public DownloadLimitViewModel id(long id) {
        // These overrides only narrow the return type, so id and span calls can be chained with
        // this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public DownloadLimitViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DownloadLimitViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
