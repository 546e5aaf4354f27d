/*
 * Describes a full-width Epoxy row backed by a ContinueWatchingItemView2 built in code, carrying
 * an asset, a trailer flag and four button callbacks. Setters fill the model before it is added to
 * an EpoxyController. Epoxy then builds the view and binds it, either fully or against the
 * previously bound model. handlePostBind follows and also refreshes the option button, and unbind
 * later clears the view. equals and hashCode decide whether the row counts as changed, comparing
 * asset and flag by value and every callback and listener by presence only.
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

public class WatchSeriesNowViewModel extends EpoxyModel<ContinueWatchingItemView2> implements GeneratedModel<ContinueWatchingItemView2> {
    /**
     * The bound listener is read in handlePostBind and the unbound one in unbind. The visibility
     * listeners only affect equals and hashCode.
     */
    public OnModelBoundListener<WatchSeriesNowViewModel, ContinueWatchingItemView2> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<WatchSeriesNowViewModel, ContinueWatchingItemView2> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<WatchSeriesNowViewModel, ContinueWatchingItemView2> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<WatchSeriesNowViewModel, ContinueWatchingItemView2> onModelVisibilityChangedListener_epoxyGeneratedModel;
    public AssetNetwork asset_AssetNetwork = null;
    /**
     * A nullable Boolean, so three states reach the view: true, false, and null when the flag was
     * never set or unbind cleared it.
     */
    public Boolean isTrailer_Boolean = null;
    /**
     * Passed to the view as they are; the comparing bind, equals and hashCode check only whether
     * each one is null.
     */
    public Function1<? super String, Unit> playButtonClick_Function1 = null;
    public Function1<? super String, Unit> downloadButtonClick_Function1 = null;
    public Function1<? super String, Unit> playFromBeginningButtonClick_Function1 = null;
    public Function1<? super String, Unit> playNextButtonClick_Function1 = null;

    /**
     * Setters call onMutation() before changing a field and return this for chaining.
     */
    public WatchSeriesNowViewModel setAsset(AssetNetwork asset) {
        // onMutation comes before the assignment, so a change it rejects by throwing leaves the
        // old value in place.
        this.onMutation();
        this.asset_AssetNetwork = asset;
        return this;
    }

    /**
     * Full bind: the trailer flag is pushed first, then the callbacks and the asset, with no
     * comparison against earlier view contents.
     */
    @Override
    public void bind(ContinueWatchingItemView2 object) {
        super.bind(object);
        object.setIsTrailer(isTrailer_Boolean);
        object.setPlayButtonClick(this.playButtonClick_Function1);
        object.setDownloadButtonClick(this.downloadButtonClick_Function1);
        object.setAsset(asset_AssetNetwork);
        object.setPlayNextButtonClick(this.playNextButtonClick_Function1);
        object.setPlayFromBeginningButtonClick(this.playFromBeginningButtonClick_Function1);
    }

    @Override
    public void bind(ContinueWatchingItemView2 object, EpoxyModel<?> previousModel) {
        // A previous model of another class cannot be compared field by field, so the full bind is
        // used.
        if (!(previousModel instanceof WatchSeriesNowViewModel)) {
            this.bind(object);
            return;
        }
        WatchSeriesNowViewModel casted = (WatchSeriesNowViewModel)previousModel;
        // super.bind runs before the comparisons, as in the full bind.
        super.bind(object);
        // Rebind only what differs from the previously bound model
        if (isTrailer_Boolean != null) {
            // Value comparison: previous TRUE and this FALSE calls setIsTrailer(false), while
            // equal values call nothing. The else branch covers this flag being null with a
            // previous value present, and pushes null.
            if (!isTrailer_Boolean.equals(casted.isTrailer_Boolean)) {
                object.setIsTrailer(isTrailer_Boolean);
            }
        }
        else if (casted.isTrailer_Boolean != null) {
            object.setIsTrailer(isTrailer_Boolean);
        }
        // A callback is pushed only when one of the two sides is null. If both are set, the view
        // keeps the callback from an earlier bind even when the lambdas differ.
        if ((playButtonClick_Function1 == null) != (casted.playButtonClick_Function1 == null)) {
            object.setPlayButtonClick(playButtonClick_Function1);
        }
        if ((downloadButtonClick_Function1 == null) != (casted.downloadButtonClick_Function1 == null)) {
            object.setDownloadButtonClick(downloadButtonClick_Function1);
        }
        // Trace: previous asset A and an equal asset makes no call. This asset null with previous
        // A reaches the else branch and calls setAsset(null). Both null makes no call.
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
        if ((playFromBeginningButtonClick_Function1 == null) != (casted.playFromBeginningButtonClick_Function1 == null)) {
            object.setPlayFromBeginningButtonClick(playFromBeginningButtonClick_Function1);
        }
    }

    /**
     * Builds the view in code from the parent's context as a full-width row whose height follows
     * its content.
     */
    @Override
    public ContinueWatchingItemView2 buildView(ViewGroup parent) {
        ContinueWatchingItemView2 view = new ContinueWatchingItemView2(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public WatchSeriesNowViewModel setDownloadButtonClick(Function1<? super String, Unit> downloadButtonClick) {
        this.onMutation();
        this.downloadButtonClick_Function1 = downloadButtonClick;
        return this;
    }

    /**
     * Runs after bind. The bound listener fires first, then the state check, so a mutation made
     * during bind or by the listener is reported here.
     */
    @Override
    public void handlePostBind(ContinueWatchingItemView2 object, int position) {
        OnModelBoundListener<WatchSeriesNowViewModel, ContinueWatchingItemView2> onModelBoundListener;
        onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, so the option button is refreshed only after bind has set every field on
        // the view.
        object.updateOptionButton();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, ContinueWatchingItemView2 object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads return this typed as the concrete model, so chained setter calls keep
     * working.
     */
    @Override
    public WatchSeriesNowViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WatchSeriesNowViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Null is accepted and reaches the view as null on the next bind.
     */
    public WatchSeriesNowViewModel setIsTrailer(Boolean isTrailer) {
        this.onMutation();
        this.isTrailer_Boolean = isTrailer;
        return this;
    }

    public WatchSeriesNowViewModel setPlayButtonClick(Function1<? super String, Unit> playButtonClick) {
        this.onMutation();
        this.playButtonClick_Function1 = playButtonClick;
        return this;
    }

    public WatchSeriesNowViewModel setPlayFromBeginningButtonClick(Function1<? super String, Unit> playFromBeginningButtonClick) {
        this.onMutation();
        this.playFromBeginningButtonClick_Function1 = playFromBeginningButtonClick;
        return this;
    }

    public WatchSeriesNowViewModel setPlayNextButtonClick(Function1<? super String, Unit> playNextButtonClick) {
        this.onMutation();
        this.playNextButtonClick_Function1 = playNextButtonClick;
        return this;
    }

    @Override
    public WatchSeriesNowViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ContinueWatchingItemView2 object) {
        // The unbound listener sees the view before it is cleared.
        super.unbind(object);
        OnModelUnboundListener<WatchSeriesNowViewModel, ContinueWatchingItemView2> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // The asset, the trailer flag and every callback are reset, so a recycled view keeps none
        // of this model's values.
        object.setAsset(null);
        object.setIsTrailer(null);
        object.setPlayButtonClick(null);
        object.setDownloadButtonClick(null);
        object.setPlayFromBeginningButtonClick(null);
        object.setPlayNextButtonClick(null);
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        this.addWithDebugValidation(holder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof WatchSeriesNowViewModel)) {
            return false;
        }
        // Base model fields are compared before anything declared here.
        if (!super.equals(object)) {
            return false;
        }
        WatchSeriesNowViewModel that = (WatchSeriesNowViewModel)object;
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
        // Trace: equal assets, both flags TRUE, and different non-null download lambdas pass every
        // check and compare equal.
        if (asset_AssetNetwork != null) {
            if (!asset_AssetNetwork.equals(that.asset_AssetNetwork)) {
                return false;
            }
        }
        else if (that.asset_AssetNetwork != null) {
            return false;
        }
        if (isTrailer_Boolean != null) {
            if (!isTrailer_Boolean.equals(that.isTrailer_Boolean)) {
                return false;
            }
        }
        else if (that.isTrailer_Boolean != null) {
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
        // Each step is 31 times the running result plus a field hash or a 1/0 presence flag, with
        // int overflow wrapping. Two models differing only in which lambda they hold therefore
        // hash alike, matching equals. A new field must be added to both methods in the same way.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (asset_AssetNetwork != null ? asset_AssetNetwork.hashCode() : 0);
        result = 31 * result + (isTrailer_Boolean != null ? isTrailer_Boolean.hashCode() : 0);
        result = 31 * result + (playButtonClick_Function1 != null ? 1 : 0);
        result = 31 * result + (downloadButtonClick_Function1 != null ? 1 : 0);
        result = 31 * result + (playFromBeginningButtonClick_Function1 != null ? 1 : 0);
        result = 31 * result + (playNextButtonClick_Function1 != null ? 1 : 0);
        return result;
    }

    /**
     * Throws on every call, since buildView() builds the view in code.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Only the asset, the trailer flag and the base model's text are printed.
        return "WatchSeriesNowViewModel_{" +
                "asset_AssetNetwork=" + asset_AssetNetwork +
                ", isTrailer_Boolean=" + isTrailer_Boolean +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Hands back its first argument unchanged as the span size.
        return width;
    }

    @Override
    public int getViewType() {
        // A fixed 0 is returned rather than a layout id, which getDefaultLayout cannot supply.
        return 0;
    }
}
