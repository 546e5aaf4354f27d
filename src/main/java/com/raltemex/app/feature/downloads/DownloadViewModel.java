/*
 * Describes one full-width Epoxy row for a single download, built from a required UiDownload, a
 * managing flag and three optional callbacks. The setters call onMutation, so Epoxy can reject
 * changes made after the model was added to a controller. addTo refuses a model whose data was
 * never set. bind copies everything onto a DownloadView, while the two-argument bind pushes only
 * what differs from the previous model. unbind detaches the callbacks and clears the view's
 * download. equals and hashCode compare the data and the flag by value, and every callback or
 * listener only by null-ness.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DownloadViewModel extends EpoxyModel<DownloadView> implements GeneratedModel<DownloadView> {

    // Bit 0 records that the required data attribute has been set.
    public final BitSet assignedFields = new BitSet(5);
    /**
     * These four listener fields are not assigned in this class. They enter equals and hashCode
     * only by null-ness, and unbind invokes the unbind listener.
     */
    public OnModelBoundListener<DownloadViewModel, DownloadView> onBindListener_epoxyGeneratedModelCallback;
    public OnModelUnboundListener<DownloadViewModel, DownloadView> onUnbindListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityStateChangedListener<DownloadViewModel, DownloadView> onVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    public OnModelVisibilityChangedListener<DownloadViewModel, DownloadView> onVisibilityChangedListener_epoxyGeneratedModelCallback;
    /**
     * Required: addTo throws unless setData has run, and setData rejects null.
     */
    public UiDownload data;
    /**
     * Defaults to false and is compared by value in equals, hashCode and the two-argument bind.
     */
    public boolean isManaging = false;
    /**
     * The three callbacks default to null and are compared only by whether they are null.
     */
    public Function0<Unit> onCancelAction = null;
    public Function1<? super UiDownload, Unit> onPauseAction = null;
    public Function1<? super UiDownload, Unit> onResumeAction = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo and addWithDebugValidation run first. The required-data check follows, so a
        // model without data makes addTo throw IllegalStateException.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setData");
        }
    }


    public DownloadViewModel setData(UiDownload data) {
        // A null argument throws before any state changes, so bit 0 and data keep their previous
        // values.
        if (data == null) {
            throw new IllegalArgumentException("data cannot be null");
        }
        // This bit is what addTo checks. Once set, it stays set, because nothing in this class
        // clears it.
        assignedFields.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public DownloadViewModel setIsManaging(boolean isManaging) {
        // The mutation check comes before the write, as in every setter here.
        onMutation();
        this.isManaging = isManaging;
        return this;
    }

    public DownloadViewModel setOnPauseAction(Function1<? super UiDownload, Unit> listener) {
        onMutation();
        this.onPauseAction = listener;
        return this;
    }

    public DownloadViewModel setOnResumeAction(Function1<? super UiDownload, Unit> listener) {
        onMutation();
        this.onResumeAction = listener;
        return this;
    }

    public DownloadViewModel setOnCancelAction(Function0<Unit> listener) {
        onMutation();
        this.onCancelAction = listener;
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.view_holder_new_download_view;
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Returning the full span count makes the row fill every column of a grid whatever its
        // position.
        return totalSpanSize;
    }

    @Override
    public void bind(DownloadView view) {
        super.bind(view);
        // Data is applied first. The callbacks are then wired as follows: onCancelAction to the
        // long-click action, onPauseAction to the download click listener, and onResumeAction to
        // the trash click listener.
        view.setData(data);
        view.setOnLongClickAction(onCancelAction);
        view.setIsManaging(isManaging);
        view.setOnDownloadClickListener(onPauseAction);
        view.setOnTrashClickListener(onResumeAction);
    }

    @Override
    public void bind(DownloadView view, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so the full bind runs.
        if (!(previousModel instanceof DownloadViewModel)) {
            bind(view);
            return;
        }
        DownloadViewModel that = (DownloadViewModel) previousModel;
        super.bind(view);
        // Null-safe comparison via UiDownload.equals. The view gets new data only when it differs,
        // and a change from null to a value counts as a difference.
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            view.setData(data);
        }
        Function0<Unit> onCancelAction = this.onCancelAction;
        // Each callback is re-set only when it changes between null and non-null. Swapping one
        // non-null lambda for another leaves the view's existing listener in place.
        if ((onCancelAction == null) != (that.onCancelAction == null)) {
            view.setOnLongClickAction(onCancelAction);
        }
        if (isManaging != that.isManaging) {
            view.setIsManaging(isManaging);
        }
        Function1<? super UiDownload, Unit> onPauseAction = this.onPauseAction;
        if ((onPauseAction == null) != (that.onPauseAction == null)) {
            view.setOnDownloadClickListener(onPauseAction);
        }
        Function1<? super UiDownload, Unit> onResumeAction = this.onResumeAction;
        if ((onResumeAction == null) != (that.onResumeAction == null)) {
            view.setOnTrashClickListener(onResumeAction);
        }
    }

    @Override
    public void unbind(DownloadView view) {
        super.unbind(view);
        // The unbind listener runs before the view's listeners are cleared and its download is
        // cleared. isManaging is not reset here.
        if (onUnbindListener_epoxyGeneratedModelCallback != null) {
            onUnbindListener_epoxyGeneratedModelCallback.onModelUnbound(this, view);
        }
        view.setOnLongClickAction(null);
        view.setOnDownloadClickListener(null);
        view.setOnTrashClickListener(null);
        view.clearDownload();
    }

    @Override
    public void handlePostBind(DownloadView object, int position) {
        // The bound listener runs before the validation. A change it makes to the model fails the
        // "during the bind call" check.
        if (onBindListener_epoxyGeneratedModelCallback != null) {
            onBindListener_epoxyGeneratedModelCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DownloadView object, int adapterPosition) {
        // Catches a model that was changed after addTo but before Epoxy bound it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DownloadViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DownloadViewModel that = (DownloadViewModel) o;
        if ((onBindListener_epoxyGeneratedModelCallback == null) != (that.onBindListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModelCallback == null) != (that.onUnbindListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
            return false;
        }
        // Data is the only field compared through its own equals. The callbacks below count only
        // by null-ness, so two models with different non-null callbacks are equal.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (isManaging != that.isManaging) {
            return false;
        }
        if ((onCancelAction == null) != (that.onCancelAction == null)) {
            return false;
        }
        if ((onPauseAction == null) != (that.onPauseAction == null)) {
            return false;
        }
        if ((onResumeAction == null) != (that.onResumeAction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked case: with only isManaging differing, true adds 1 and false adds 0 at that step.
        // Three more multiplications by 31 follow, so the two hashes differ by 29791 before int
        // wrap-around.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isManaging ? 1 : 0);
        result = 31 * result + (onCancelAction != null ? 1 : 0);
        result = 31 * result + (onPauseAction != null ? 1 : 0);
        result = 31 * result + (onResumeAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the data and the managing flag, followed by the base class's text. The callbacks
        // are not shown.
        return "DownloadViewModel_{" +
                "data_UiDownload=" + data +
                ", isManaging_Boolean=" + isManaging +
                "}" + super.toString();
    }

    @Override
    public DownloadViewModel id(long id) {
        // These overrides only narrow the return type, so they chain with this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public DownloadViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DownloadViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
