/*
 * Describes one full-width row of an Epoxy list that shows an asset in a DirectorCastView and
 * forwards clicks on it to a Kotlin callback taking a String. Setters are called before the model
 * is added to an EpoxyController; after adding, the pre- and post-bind checks throw if the model's
 * hash has changed. Binding pushes the click callback and the asset into the view, and
 * handlePostBind then has the view build its cast buttons. equals and hashCode compare the asset
 * by value but the callback and listeners only by whether they are set.
 */
package com.raltemex.app.feature.detail.ui.mobile;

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
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DirectorCastViewModel extends EpoxyModel<DirectorCastView> implements GeneratedModel<DirectorCastView> {

    public OnModelBoundListener<DirectorCastViewModel, DirectorCastView> onBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<DirectorCastViewModel, DirectorCastView> onUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<DirectorCastViewModel, DirectorCastView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<DirectorCastViewModel, DirectorCastView> onVisibilityChangedListener_epoxyGeneratedModel;

    @Nullable
    public AssetNetwork asset_AssetNetwork = null;

    /**
     * Callback handed to the view, which calls it with a String; null removes it.
     */
    @Nullable
    public Function1<? super String, Unit> onDirectorCastClickListener_Function1 = null;

    @Override
    public void unbind(DirectorCastView object) {
        super.unbind(object);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Only the click callback is cleared; the asset stays on the view until the next bind sets
        // it.
        object.setOnDirectorCastClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DirectorCastViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DirectorCastViewModel that = (DirectorCastViewModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (asset_AssetNetwork != null ? !asset_AssetNetwork.equals(that.asset_AssetNetwork) : that.asset_AssetNetwork != null) {
            return false;
        }
        // The callback counts by presence only, so two models with different non-null callbacks
        // are equal and diffing treats them as unchanged.
        if ((onDirectorCastClickListener_Function1 == null) != (that.onDirectorCastClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (asset_AssetNetwork != null ? asset_AssetNetwork.hashCode() : 0);
        result = 31 * result + (onDirectorCastClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DirectorCastViewModel_{" +
                "asset_AssetNetwork=" + asset_AssetNetwork +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.view_holder_director_cast;
    }

    public DirectorCastViewModel setAsset(AssetNetwork asset) {
        onMutation();
        this.asset_AssetNetwork = asset;
        return this;
    }

    /**
     * onMutation runs before the write so edits made after adding to a controller can be flagged;
     * returns this for chaining.
     */
    public DirectorCastViewModel setOnDirectorCastClickListener(Function1<? super String, Unit> listener) {
        onMutation();
        this.onDirectorCastClickListener_Function1 = listener;
        return this;
    }

    @Override
    public void bind(DirectorCastView object) {
        super.bind(object);
        object.setOnDirectorCastClickListener(onDirectorCastClickListener_Function1);
        object.setAsset(asset_AssetNetwork);
    }

    /**
     * Partial rebind for an updated model at the same position. A previous model of another type
     * gets a full bind. Otherwise the callback is set again only when it switches between null and
     * non-null, and the asset only when it differs by equals. For example, old callback A and new
     * callback B, both non-null, cause no setOnDirectorCastClickListener call.
     */
    @Override
    public void bind(DirectorCastView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof DirectorCastViewModel)) {
            bind(object);
            return;
        }
        DirectorCastViewModel that = (DirectorCastViewModel) previousModel;
        super.bind(object);
        if ((onDirectorCastClickListener_Function1 == null) != (that.onDirectorCastClickListener_Function1 == null)) {
            object.setOnDirectorCastClickListener(onDirectorCastClickListener_Function1);
        }
        if (asset_AssetNetwork != null ? !asset_AssetNetwork.equals(that.asset_AssetNetwork) : that.asset_AssetNetwork != null) {
            object.setAsset(asset_AssetNetwork);
        }
    }

    /**
     * Runs the bound listener, then the check that the bind did not change the model, then
     * populateCastButtons. populateCastButtons therefore runs after every full or partial bind,
     * once the asset and callback are in place.
     */
    @Override
    public void handlePostBind(DirectorCastView object, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.populateCastButtons();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DirectorCastView object, int position) {
        // Fails if a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DirectorCastViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DirectorCastViewModel id(@Nullable CharSequence spanSizeOverride) {
        super.id(spanSizeOverride);
        return this;
    }

    @Override
    public DirectorCastViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Returns the first argument, the grid's total span count, so the row fills a whole line.
     */
    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }
}
