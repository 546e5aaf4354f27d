/*
 * Describes a full-width header row in an Epoxy list that shows one optional AssetNetwork in an
 * AssetBackdropView built in code. setAsset signals the change through onMutation and stores the
 * value, bind pushes it to the view, and a rebind against a previous model of the same class
 * pushes it only when it differs. No field is required, so addTo adds the model without a
 * required-field check. unbind hands the view a null asset and calls reset before the view is
 * reused.
 */
package com.raltemex.app.feature.ui.widget;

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
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

public class BoxsetHeaderViewModel extends EpoxyModel<AssetBackdropView> implements GeneratedModel<AssetBackdropView> {

    /**
     * Null is allowed and reaches the view as is on bind.
     */
    @Nullable
    public AssetNetwork asset = null;
    public OnModelBoundListener<BoxsetHeaderViewModel, AssetBackdropView> onBindListener;
    public OnModelUnboundListener<BoxsetHeaderViewModel, AssetBackdropView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<BoxsetHeaderViewModel, AssetBackdropView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<BoxsetHeaderViewModel, AssetBackdropView> onVisibilityChangedListener;

    @Override
    public void bind(AssetBackdropView view, EpoxyModel<?> previousModel) {
        // Any other previous model falls back to the full bind below.
        if (!(previousModel instanceof BoxsetHeaderViewModel)) {
            bind(view);
            return;
        }
        BoxsetHeaderViewModel that = (BoxsetHeaderViewModel) previousModel;
        super.bind(view);
        // Null-safe check: two equal assets, or two nulls, skip the view call; any other pair
        // pushes the new asset.
        if (asset != null ? !asset.equals(that.asset) : that.asset != null) {
            view.setAsset(asset);
        }
    }

    @Override
    public void bind(AssetBackdropView view) {
        super.bind(view);
        view.setAsset(asset);
    }

    @Override
    public int getViewType() {
        // Zero rather than a layout id, since this model has no layout resource and builds its
        // view itself.
        return 0;
    }

    @Override
    public AssetBackdropView buildView(ViewGroup parent) {
        AssetBackdropView view = new AssetBackdropView(parent.getContext());
        // The header fills the parent's width and wraps its own height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(AssetBackdropView object, int position) {
        if (onBindListener != null) {
            // The listener runs before the state check, so edits it makes to this model are
            // caught.
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AssetBackdropView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BoxsetHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BoxsetHeaderViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public BoxsetHeaderViewModel setAsset(@Nullable AssetNetwork asset) {
        // No null check, since null is a valid asset for this row.
        onMutation();
        this.asset = asset;
        return this;
    }

    @Override
    public BoxsetHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback clickListener) {
        super.spanSizeOverride(clickListener);
        return this;
    }

    @Override
    public void unbind(AssetBackdropView object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        // Clears the asset and then calls reset, in that order, before the view can be bound to
        // another model.
        object.setAsset(null);
        object.reset();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Only the base add and validation; a model with no asset is still accepted.
        addWithDebugValidation(controller);
    }


    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BoxsetHeaderViewModel)) {
            return false;
        }

        // super.equals compares Epoxy's own model state, such as the id, before any field here.
        if (!super.equals(o)) {
            return false;
        }

        BoxsetHeaderViewModel that = (BoxsetHeaderViewModel) o;

        // Listeners compare only by presence, so different non-null listeners do not make models
        // unequal.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }

        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }

        if ((onVisibilityStateChangedListener == null)
                != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }

        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (asset != null ? !asset.equals(that.asset) : that.asset != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        // Example: super hash 2, no listeners and a null asset gives 2 multiplied by 31 five
        // times, which is 57258302.
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BoxsetHeaderViewModel_{"
                + "asset_AssetNetwork="
                + asset
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int currentPosition, int itemCount) {
        // Always the full span count, so the header occupies a whole grid row.
        return spanCount;
    }
}
