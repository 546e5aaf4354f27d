/*
 * Describes an Epoxy list item with no content of its own, shown as a SpacerView that fills the
 * available width. Binding pushes nothing into the view, so the model mainly carries its id and
 * its optional listeners through Epoxy's add, bind and unbind steps. It has no data fields, so
 * equality and hashing depend only on the base model and on which listeners are set. As a result,
 * two such models with equal base state and the same listener presence never cause a rebind.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.view.ViewGroup;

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

public class NoHeightViewModel extends EpoxyModel<SpacerView>
        implements GeneratedModel<SpacerView> {

    /**
     * Only whether each listener is set counts in equals and hashCode.
     */
    public OnModelBoundListener<NoHeightViewModel, SpacerView> boundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<NoHeightViewModel, SpacerView> unboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<NoHeightViewModel, SpacerView> visibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<NoHeightViewModel, SpacerView> visibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void bind(SpacerView object) {
        // Only the base model's binding runs, because the spacer takes no values from the model.
        super.bind(object);
    }

    @Override
    public void bind(SpacerView spacerView, EpoxyModel<?> previousModel) {
        // A null previous model also takes this path, because instanceof is false for null.
        if (!(previousModel instanceof NoHeightViewModel)) {
            bind(spacerView);
            return;
        }
        NoHeightViewModel that = (NoHeightViewModel) previousModel;
        // With no fields to compare, rebinding from another model of this class does the same as a
        // full bind.
        super.bind(spacerView);
    }

    @Override
    public SpacerView buildView(ViewGroup parent) {
        SpacerView view = new SpacerView(parent.getContext());
        // Full width, with the height taken from the view's own content.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void handlePostBind(SpacerView spacerView, int position) {
        // The listener is read into a local once and called before the state check, so any change
        // it makes is still caught.
        OnModelBoundListener<NoHeightViewModel, SpacerView> listener = boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, spacerView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SpacerView spacerView, int position) {
        // Fails the bind if the model's state changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NoHeightViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoHeightViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NoHeightViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(SpacerView spacerView) {
        // After the base unbind only the listener runs. No view state needs clearing, because bind
        // sets none.
        super.unbind(spacerView);
        OnModelUnboundListener<NoHeightViewModel, SpacerView> listener = unboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, spacerView);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with the controller, then records it for the debug checks that run
        // around binding.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoHeightViewModel)) return false;
        if (!super.equals(o)) return false;
        NoHeightViewModel that = (NoHeightViewModel) o;
        // Each check compares only whether a listener is set, so two models with different
        // listeners of the same kind are still equal.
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
        int result = super.hashCode();
        // With no listeners set, the result is super.hashCode() multiplied by 31^4. For example, a
        // base value of 1 gives 923521.
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws because the view always comes from buildView and never from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Prints an empty field list followed by the base model's text.
        return "NoHeightViewModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returning the whole span count makes the spacer fill a full grid row.
        return width;
    }

    @Override
    public int getViewType() {
        // Overridden so the view type is not read from getDefaultLayout, which throws.
        return 0;
    }
}
