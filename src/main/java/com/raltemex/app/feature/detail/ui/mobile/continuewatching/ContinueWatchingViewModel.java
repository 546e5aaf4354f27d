/*
 * Describes one full-width Epoxy row backed by a ContinueWatchingItemView built in code, carrying
 * an asset, a progress value and four button callbacks. Callers fill the model through chained
 * setters and add it to an EpoxyController. Epoxy then calls buildView, then either the full bind
 * or the bind that compares against the previously bound model, then handlePostBind, and finally
 * unbind when the view is recycled. equals and hashCode decide whether Epoxy treats the row as
 * changed; they compare the asset and progress by value and everything else only by presence.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ContinueWatchingViewModel extends EpoxyModel<ContinueWatchingItemView> implements GeneratedModel<ContinueWatchingItemView> {
    /**
     * Of these listeners, the bound one is read only in handlePostBind and the unbound one only in
     * unbind. The two visibility listeners appear only in equals and hashCode.
     */
    public OnModelBoundListener<ContinueWatchingViewModel, ContinueWatchingItemView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ContinueWatchingViewModel, ContinueWatchingItemView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ContinueWatchingViewModel, ContinueWatchingItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ContinueWatchingViewModel, ContinueWatchingItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Null until set; bind passes a null asset or progress to the view as it is.
     */
    public AssetNetwork asset_AssetNetwork = null;
    public Integer assetProgress_Integer = null;
    /**
     * These are handed to the view untouched, but the comparing bind, equals and hashCode look
     * only at whether each one is null.
     */
    public Function1<? super String, Unit> playButtonClick_Function1 = null;
    public Function1<? super String, Unit> downloadButtonClick_Function1 = null;
    public Function1<? super String, Unit> playFromBeginningButtonClick_Function1 = null;
    public Function1<? super String, Unit> playNextButtonClick_Function1 = null;

    /**
     * Every setter calls onMutation() before assigning and returns this. New setters should keep that call
     * first.
     */
    public ContinueWatchingViewModel setAsset(AssetNetwork asset) {
        // Because onMutation runs before the assignment, a change it rejects by throwing leaves
        // the field at its old value.
        this.onMutation();
        this.asset_AssetNetwork = asset;
        return this;
    }

    public ContinueWatchingViewModel setAssetProgress(Integer assetProgress) {
        this.onMutation();
        this.assetProgress_Integer = assetProgress;
        return this;
    }

    /**
     * Pushes every field to the view whatever it held before; it is used for a first bind and
     * whenever the previous model is of another class.
     */
    @Override
    public void bind(ContinueWatchingItemView object) {
        super.bind(object);
        object.setPlayButtonClick(this.playButtonClick_Function1);
        object.setDownloadButtonClick(this.downloadButtonClick_Function1);
        object.setAsset(asset_AssetNetwork);
        object.setPlayNextButtonClick(this.playNextButtonClick_Function1);
        object.setAssetProgress(assetProgress_Integer);
        object.setPlayFromBeginningButtonClick(this.playFromBeginningButtonClick_Function1);
    }

    @Override
    public void bind(ContinueWatchingItemView object, EpoxyModel<?> previousModel) {
        // Epoxy passes the model last bound to this view; one of a different class gives nothing
        // to compare with, so a full bind is done instead.
        if (!(previousModel instanceof ContinueWatchingViewModel)) {
            this.bind(object);
            return;
        }
        ContinueWatchingViewModel casted = (ContinueWatchingViewModel)previousModel;
        // super.bind runs first, as in the full bind. Each callback below is pushed only when one
        // side is null and the other is not. If both the old and the new callback are set, the
        // view keeps the one an earlier bind gave it.
        super.bind(object);
        // Rebind only what differs from the previously bound model
        if ((playButtonClick_Function1 == null) != (casted.playButtonClick_Function1 == null)) {
            object.setPlayButtonClick(playButtonClick_Function1);
        }
        if ((downloadButtonClick_Function1 == null) != (casted.downloadButtonClick_Function1 == null)) {
            object.setDownloadButtonClick(downloadButtonClick_Function1);
        }
        // Null-safe value comparison. If the previous asset equals this one, no call is made. If
        // this asset is null and the previous one was not, the else branch calls setAsset(null) to
        // clear the view. If both are null, nothing happens.
        if (asset_AssetNetwork != null) {
            if (!asset_AssetNetwork.equals(casted.asset_AssetNetwork)) {
                object.setAsset(asset_AssetNetwork);
            }
        }
        else if (casted.asset_AssetNetwork != null) {
            object.setAsset(asset_AssetNetwork);
        }
        if ((playNextButtonClick_Function1 == null) != (casted.playNextButtonClick_Function1 == null)) {
            object.setPlayNextButtonClick(playNextButtonClick_Function1);
        }
        // Trace: previous 40 and this 55 calls setAssetProgress(55); previous 40 and this 40 calls
        // nothing; previous 40 and this null reaches the else branch and calls
        // setAssetProgress(null).
        if (assetProgress_Integer != null) {
            if (!assetProgress_Integer.equals(casted.assetProgress_Integer)) {
                object.setAssetProgress(assetProgress_Integer);
            }
        }
        else if (casted.assetProgress_Integer != null) {
            object.setAssetProgress(assetProgress_Integer);
        }
        if ((playFromBeginningButtonClick_Function1 == null) != (casted.playFromBeginningButtonClick_Function1 == null)) {
            object.setPlayFromBeginningButtonClick(playFromBeginningButtonClick_Function1);
        }
    }

    /**
     * Creates the view from the parent's context rather than inflating a layout. MATCH_PARENT
     * width with WRAP_CONTENT height makes a full-width row sized by its content, and
     * MarginLayoutParams lets the parent apply margins.
     */
    @Override
    public ContinueWatchingItemView buildView(ViewGroup parent) {
        ContinueWatchingItemView view = new ContinueWatchingItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public ContinueWatchingViewModel setDownloadButtonClick(Function1<? super String, Unit> downloadButtonClick) {
        this.onMutation();
        this.downloadButtonClick_Function1 = downloadButtonClick;
        return this;
    }

    /**
     * Runs after bind. The bound listener is notified first, and the model's state is checked
     * afterwards. A change made during bind or by that listener is therefore reported with the
     * "during the bind call" message.
     */
    @Override
    public void handlePostBind(ContinueWatchingItemView object, int position) {
        OnModelBoundListener<ContinueWatchingViewModel, ContinueWatchingItemView> onModelBoundListener;
        onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ContinueWatchingItemView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads return this typed as the concrete model, so calls can be chained straight
     * into the setters.
     */
    @Override
    public ContinueWatchingViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContinueWatchingViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    public ContinueWatchingViewModel setPlayButtonClick(Function1<? super String, Unit> playButtonClick) {
        this.onMutation();
        this.playButtonClick_Function1 = playButtonClick;
        return this;
    }

    public ContinueWatchingViewModel setPlayFromBeginningButtonClick(Function1<? super String, Unit> playFromBeginningButtonClick) {
        this.onMutation();
        this.playFromBeginningButtonClick_Function1 = playFromBeginningButtonClick;
        return this;
    }

    public ContinueWatchingViewModel setPlayNextButtonClick(Function1<? super String, Unit> playNextButtonClick) {
        this.onMutation();
        this.playNextButtonClick_Function1 = playNextButtonClick;
        return this;
    }

    @Override
    public ContinueWatchingViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The unbound listener runs while the view still holds this model's values. Afterwards the
     * asset and all four callbacks are set to null, so the recycled view no longer refers to them.
     */
    @Override
    public void unbind(ContinueWatchingItemView object) {
        super.unbind(object);
        OnModelUnboundListener<ContinueWatchingViewModel, ContinueWatchingItemView> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setAsset(null);
        object.setPlayButtonClick(null);
        object.setDownloadButtonClick(null);
        object.setPlayFromBeginningButtonClick(null);
        object.setPlayNextButtonClick(null);
    }

    /**
     * super.addTo attaches the model to the controller. addWithDebugValidation then ties the model
     * to that add, which the checks in handlePreBind and handlePostBind are measured against.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        this.addWithDebugValidation(holder);
    }

    /**
     * Same rules as bind(object, previousModel): asset and progress count by value, every listener and callback only by
     * whether it is set. Two models that differ only in which lambda they hold compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ContinueWatchingViewModel)) {
            return false;
        }
        // The base model's own fields must match before any field of this class is compared.
        if (!super.equals(object)) {
            return false;
        }
        ContinueWatchingViewModel that = (ContinueWatchingViewModel)object;
        if (onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Trace: two models with equal assets, both progress 30, and each holding a different
        // non-null play lambda pass every check and compare equal.
        if (asset_AssetNetwork != null) {
            if (!asset_AssetNetwork.equals(that.asset_AssetNetwork)) {
                return false;
            }
        }
        else if (that.asset_AssetNetwork != null) {
            return false;
        }
        if (assetProgress_Integer != null) {
            if (!assetProgress_Integer.equals(that.assetProgress_Integer)) {
                return false;
            }
        }
        else if (that.assetProgress_Integer != null) {
            return false;
        }
        if (playButtonClick_Function1 == null != (that.playButtonClick_Function1 == null)) {
            return false;
        }
        if (downloadButtonClick_Function1 == null != (that.downloadButtonClick_Function1 == null)) {
            return false;
        }
        if (playFromBeginningButtonClick_Function1 == null != (that.playFromBeginningButtonClick_Function1 == null)) {
            return false;
        }
        if (playNextButtonClick_Function1 == null != (that.playNextButtonClick_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Listeners and click callbacks only contribute whether they are set
        int result = super.hashCode();
        // Each step multiplies by 31 and adds either a field hash or a 1/0 presence flag, wrapping
        // on int overflow. Any field added to equals must be added here in the same way, or equal
        // models could hash differently.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (asset_AssetNetwork != null ? asset_AssetNetwork.hashCode() : 0);
        result = 31 * result + (assetProgress_Integer != null ? assetProgress_Integer.hashCode() : 0);
        result = 31 * result + (playButtonClick_Function1 != null ? 1 : 0);
        result = 31 * result + (downloadButtonClick_Function1 != null ? 1 : 0);
        result = 31 * result + (playFromBeginningButtonClick_Function1 != null ? 1 : 0);
        result = 31 * result + (playNextButtonClick_Function1 != null ? 1 : 0);
        return result;
    }

    /**
     * Always throws, because the view comes from buildView() and there is no layout id to return.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Prints only the asset, the progress and the base model's text; callbacks and listeners
        // are left out.
        return "ContinueWatchingViewModel_{" +
                "asset_AssetNetwork=" + asset_AssetNetwork +
                ", assetProgress_Integer=" + assetProgress_Integer +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument unchanged, so whatever the caller passes there becomes this
        // row's span size.
        return width;
    }

    @Override
    public int getViewType() {
        // Returns a fixed 0 instead of a layout id, which getDefaultLayout cannot supply.
        return 0;
    }
}
