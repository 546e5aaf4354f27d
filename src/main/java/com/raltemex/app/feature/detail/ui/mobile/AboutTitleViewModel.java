/*
 * Describes one full-width row of an Epoxy list that shows an asset in an AboutTitleView. Callers
 * set the asset through setAsset before the model is added to an EpoxyController. addTo then
 * records the model's state, and handlePreBind and handlePostBind throw if that state has changed
 * since. bind pushes the asset into the view, and unbind clears it again. equals and hashCode,
 * which drive both the diffing and those checks, compare the asset by value but each listener only
 * by whether it is set.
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

public class AboutTitleViewModel extends EpoxyModel<AboutTitleView> implements GeneratedModel<AboutTitleView> {

    /**
     * Optional callback that handlePostBind runs after each bind; equality looks only at whether
     * it is set.
     */
    public OnModelBoundListener<AboutTitleViewModel, AboutTitleView> onBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<AboutTitleViewModel, AboutTitleView> onUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<AboutTitleViewModel, AboutTitleView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<AboutTitleViewModel, AboutTitleView> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Asset shown by the row; null means none, and bind then passes null to the view.
     */
    @Nullable
    public AssetNetwork asset_AssetNetwork = null;

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.view_holder_about_title;
    }

    /**
     * onMutation runs before the write so the base class can flag a change made after the model
     * was added to a controller; returns this for chaining.
     */
    public AboutTitleViewModel setAsset(AssetNetwork asset) {
        onMutation();
        this.asset_AssetNetwork = asset;
        return this;
    }

    @Override
    public void bind(AboutTitleView object) {
        super.bind(object);
        object.setAsset(asset_AssetNetwork);
    }

    /**
     * Partial rebind used when the same position gets an updated model. A previous model of
     * another type falls back to a full bind; otherwise setAsset is called only when the asset
     * differs by equals. For example, old null and new null skips the call, while old null and new
     * non-null sets it.
     */
    @Override
    public void bind(AboutTitleView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof AboutTitleViewModel)) {
            bind(object);
            return;
        }
        AboutTitleViewModel that = (AboutTitleViewModel) previousModel;
        super.bind(object);
        if (asset_AssetNetwork != null ? !asset_AssetNetwork.equals(that.asset_AssetNetwork) : that.asset_AssetNetwork != null) {
            object.setAsset(asset_AssetNetwork);
        }
    }

    /**
     * Runs the bound listener first, then checks that neither the listener nor the bind changed
     * the model's hash since it was added.
     */
    @Override
    public void handlePostBind(AboutTitleView object, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AboutTitleView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AboutTitleViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AboutTitleViewModel id(@Nullable CharSequence spanSizeOverride) {
        super.id(spanSizeOverride);
        return this;
    }

    @Override
    public AboutTitleViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Returns the first argument, which Epoxy passes as the grid's total span count, so the row
     * always fills a whole line.
     */
    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    @Override
    public void unbind(AboutTitleView object) {
        super.unbind(object);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the asset so a recycled view does not keep showing this row's data.
        object.setAsset(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state so the pre- and post-bind checks can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AboutTitleViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AboutTitleViewModel that = (AboutTitleViewModel) o;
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0 by presence only, matching equals, so replacing one non-null
        // listener with another leaves the hash unchanged.
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (asset_AssetNetwork != null ? asset_AssetNetwork.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AboutTitleViewModel_{" +
                "asset_AssetNetwork=" + asset_AssetNetwork +
                "}" + super.toString();
    }
}
