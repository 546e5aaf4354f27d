/*
 * Epoxy model that describes one continue-watching row item and binds it to a
 * ContinueWatchingRowItemView built in code. Callers use chained setters for the asset id
 * (required), the overlay list, the callback, and the image type and orientation. Each setter
 * calls onMutation, which guards against changing the model after it has been added to a
 * controller. Epoxy then calls buildView, handlePreBind, bind and handlePostBind, which push the
 * values into the view and start loading the asset. Later, unbind clears the callback and resets
 * the view. equals and hashCode compare values, but the callback and listeners count only by
 * whether they are set.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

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

import java.util.BitSet;
import java.util.List;

public class ContinueWatchingRowItemModel extends EpoxyModel<com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView> implements GeneratedModel<com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView> {
    public OnModelBoundListener<ContinueWatchingRowItemModel, com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView> boundListener;
    public OnModelUnboundListener<ContinueWatchingRowItemModel, com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView> unboundListener;
    public OnModelVisibilityStateChangedListener<ContinueWatchingRowItemModel, com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView> visibilityChangedListener;
    public OnModelVisibilityChangedListener<ContinueWatchingRowItemModel, com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView> visibilityStateChangedListener;
    /**
     * Records which attributes have been set. Only bit 2, the asset id, is ever checked, and only
     * in addTo.
     */
    public final BitSet assignedAttributes = new BitSet(5);
    public String imageType_String = null;
    public String imageOrientation_String = null;
    /**
     * Has no default value, so addTo fails unless setAssetId was called first.
     */
    public String assetId_String;
    public List<String> noOverlay_List = null;
    public ContinueWatchingRowItemView.ContinueWatchingCallback callback = null;

    /**
     * Null is rejected before any state changes. The bit is set before onMutation, which guards
     * against changing a model that is already added.
     */
    public ContinueWatchingRowItemModel setAssetId(String assetId) {
        if (assetId == null) {
            throw new IllegalArgumentException("assetId cannot be null");
        }
        assignedAttributes.set(2);
        onMutation();
        this.assetId_String = assetId;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The asset id is checked only after super.addTo and the debug validation have run. So the
        // missing-id exception is thrown with the model already handed to the controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setAssetId");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(ContinueWatchingRowItemView object) {
        // A full bind pushes all five values, nulls included, so a reused view keeps nothing from
        // the model it showed before.
        super.bind(object);
        object.setAssetId(assetId_String);
        object.setNoOverlay(noOverlay_List);
        object.setCallback(callback);
        object.setImageType(imageType_String);
        object.setImageOrientation(imageOrientation_String);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(ContinueWatchingRowItemView object, EpoxyModel previousModel) {
        // If the previous model is of another type, there is nothing to compare field by field, so
        // a full bind runs instead.
        if (!(previousModel instanceof ContinueWatchingRowItemModel)) {
            bind(object);
            return;
        }
        ContinueWatchingRowItemModel that = (ContinueWatchingRowItemModel) previousModel;
        super.bind(object);
        // Each value is pushed only when it differs from the previous model's value, with null
        // equal only to null. For example, the same asset id with a new image type calls only
        // setImageType.
        if (assetId_String != null ? !assetId_String.equals(that.assetId_String) : that.assetId_String != null) {
            object.setAssetId(assetId_String);
        }
        if (noOverlay_List != null ? !noOverlay_List.equals(that.noOverlay_List) : that.noOverlay_List != null) {
            object.setNoOverlay(noOverlay_List);
        }
        // The callback is compared only by whether it is null. Replacing one non-null callback
        // with another does not call setCallback on this path.
        if ((callback == null) != (that.callback == null)) {
            object.setCallback(callback);
        }
        if (imageType_String != null ? !imageType_String.equals(that.imageType_String) : that.imageType_String != null) {
            object.setImageType(imageType_String);
        }
        if (imageOrientation_String != null ? !imageOrientation_String.equals(that.imageOrientation_String) : that.imageOrientation_String != null) {
            object.setImageOrientation(imageOrientation_String);
        }
    }

    @Override
    public com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView buildView(ViewGroup parent) {
        // The view is created in code with wrap-content width and height. No layout resource is
        // used, which is why getDefaultLayout throws.
        ContinueWatchingRowItemView v = new ContinueWatchingRowItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Null is accepted here, and unlike the asset id, setting a callback is not recorded in
     * assignedAttributes.
     */
    public ContinueWatchingRowItemModel setCallback(ContinueWatchingRowItemView.ContinueWatchingCallback callback) {
        onMutation();
        this.callback = callback;
        return this;
    }

    @Override
    public void handlePostBind(final com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView object, int position) {
        // This runs after bind. The bound listener sees the view first, then the model is checked
        // for changes made during bind, and only then does the view load its asset, so loading
        // uses the values just bound.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.loadAsset();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView view, int position) {
        // Checks that nothing changed the model between addTo and the start of binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ContinueWatchingRowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContinueWatchingRowItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Stores the list reference as given. Null is allowed and reaches the view as null.
     */
    public ContinueWatchingRowItemModel setNoOverlay(List<String> noOverlay) {
        onMutation();
        this.noOverlay_List = noOverlay;
        return this;
    }

    @Override
    public ContinueWatchingRowItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView object) {
        // After the unbound listener runs, the callback is cleared and the view reset, so a reused
        // view starts without the previous item's callback or state.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setCallback(null);
        object.reset();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row. In a grid with 3 spans, for example, this item takes all 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "ContinueWatchingRowItemViewModel_{" +
                "imageType_String=" + imageType_String +
                ", imageOrientation_String=" + imageOrientation_String +
                ", assetId_String=" + assetId_String +
                ", noOverlay_List=" + noOverlay_List +
                ", callback_Callback=" + callback +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Listeners and the callback count only by presence. Two models that differ only in which
        // non-null callback they hold are therefore equal.
        if (o == this) return true;
        if (!(o instanceof ContinueWatchingRowItemModel)) return false;
        if (!super.equals(o)) return false;
        ContinueWatchingRowItemModel that = (ContinueWatchingRowItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if (imageType_String != null ? !imageType_String.equals(that.imageType_String) : that.imageType_String != null)
            return false;
        if (imageOrientation_String != null ? !imageOrientation_String.equals(that.imageOrientation_String) : that.imageOrientation_String != null)
            return false;
        if (assetId_String != null ? !assetId_String.equals(that.assetId_String) : that.assetId_String != null)
            return false;
        if (noOverlay_List != null ? !noOverlay_List.equals(that.noOverlay_List) : that.noOverlay_List != null)
            return false;
        if ((callback == null) != (that.callback == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each presence flag adds 1 or 0 and each value field adds its own hash,
        // combined with the factor 31. This keeps equal models at equal hash codes.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (imageType_String != null ? imageType_String.hashCode() : 0);
        result = 31 * result + (imageOrientation_String != null ? imageOrientation_String.hashCode() : 0);
        result = 31 * result + (assetId_String != null ? assetId_String.hashCode() : 0);
        result = 31 * result + (noOverlay_List != null ? noOverlay_List.hashCode() : 0);
        result = 31 * result + (callback != null ? 1 : 0);
        return result;
    }
}
