/*
 * Describes one episode banner row for an Epoxy list and moves its asset, header click callback
 * and play callback onto an EpisodeBannerView. Setters call onMutation and return the model for
 * chaining, and addTo records its state for handlePreBind and handlePostBind to check as
 * unchanged. bind pushes all three properties, or only the changed ones when the previous model is
 * of this class, then handlePostBind calls view.bind(). unbind nulls the properties and calls
 * clearAsset.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader;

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
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that builds and binds an {@link EpisodeBannerView}.
 */
public class KidsEpisodeHeaderViewModel extends EpoxyModel<EpisodeBannerView> implements GeneratedModel<EpisodeBannerView> {
    /**
     * Epoxy lifecycle listeners; bound and unbound are called here, and all four enter equals and
     * hashCode only as set or unset.
     */
    public OnModelBoundListener<KidsEpisodeHeaderViewModel, EpisodeBannerView> onModelBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<KidsEpisodeHeaderViewModel, EpisodeBannerView> onModelUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<KidsEpisodeHeaderViewModel, EpisodeBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<KidsEpisodeHeaderViewModel, EpisodeBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Compared with equals, so an equal asset in a new model skips setAsset in a diff bind.
     */
    public AssetNetwork asset;

    /**
     * The two callbacks count only by nullness in equality, hashing and diff bind.
     */
    public Function1<? super AssetNetwork, Unit> onEpisodeHeaderClickListener;

    public Function1<? super String, Unit> playButtonClickListener;

    public KidsEpisodeHeaderViewModel() {
        super();
        this.asset = null;
        this.onEpisodeHeaderClickListener = null;
        this.playButtonClickListener = null;
    }

    @Override
    public void handlePostBind(EpisodeBannerView view, int position) {
        OnModelBoundListener<KidsEpisodeHeaderViewModel, EpisodeBannerView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            // Called before the validation, so any change the listener makes to the model is part
            // of what gets checked.
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs once bind has set every property, so the view works from the full state.
        view.bind();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpisodeBannerView object, int position) {
        // Checks the state against what addTo recorded, before any property reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(EpisodeBannerView object) {
        super.bind(object);
        // All three properties are set, nulls included, so a reused view keeps nothing from an
        // earlier model.
        object.setPlayButtonClick(playButtonClickListener);
        object.setAsset(asset);
        object.setOnEpisodeHeaderClickListener(onEpisodeHeaderClickListener);
    }

    /**
     * When Epoxy passes the earlier model, only changed properties are set: for example, if the
     * asset differs but both callbacks stay non-null, only setAsset is called.
     */
    @Override
    public void bind(EpisodeBannerView object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare, so a full bind runs.
        if (!(previousModel instanceof KidsEpisodeHeaderViewModel)) {
            bind(object);
            return;
        }
        KidsEpisodeHeaderViewModel that = (KidsEpisodeHeaderViewModel) previousModel;
        super.bind(object);
        // A new non-null function replacing an old one is not pushed; the view keeps the callback
        // it already holds.
        if ((playButtonClickListener == null) != (that.playButtonClickListener == null)) {
            object.setPlayButtonClick(playButtonClickListener);
        }
        if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
            object.setAsset(asset);
        }
        if ((onEpisodeHeaderClickListener == null) != (that.onEpisodeHeaderClickListener == null)) {
            object.setOnEpisodeHeaderClickListener(onEpisodeHeaderClickListener);
        }
    }

    public KidsEpisodeHeaderViewModel setAsset(AssetNetwork asset) {
        // onMutation comes before the change so Epoxy can detect edits to a model already in a
        // controller; the other setters do the same.
        onMutation();
        this.asset = asset;
        return this;
    }

    public KidsEpisodeHeaderViewModel setOnEpisodeHeaderClickListener(
            Function1<? super AssetNetwork, Unit> onEpisodeHeaderClickListener) {
        onMutation();
        this.onEpisodeHeaderClickListener = onEpisodeHeaderClickListener;
        return this;
    }

    public KidsEpisodeHeaderViewModel setPlayButtonClickListener(
            Function1<? super String, Unit> playButtonClickListener) {
        onMutation();
        this.playButtonClickListener = playButtonClickListener;
        return this;
    }

    @Override
    public EpisodeBannerView buildView(ViewGroup parent) {
        // Built in code at full parent width and content height instead of from a layout.
        EpisodeBannerView view = new EpisodeBannerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // buildView makes the view, so there is no layout resource and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills the full grid row: with 4 spans the item takes 4.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returned as a constant because no layout id exists to supply a view type.
        return 0;
    }

    @Override
    public KidsEpisodeHeaderViewModel id(long id) {
        // Narrows the return type so the id call chains with the setters.
        super.id(id);
        return this;
    }

    @Override
    public KidsEpisodeHeaderViewModel id(@Nullable CharSequence str) {
        super.id(str);
        return this;
    }

    @Override
    public KidsEpisodeHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(EpisodeBannerView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            // Notified while the view still holds its properties.
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing drops the view's references to the asset and callbacks until it is bound again;
        // clearAsset runs after the setters.
        object.setAsset(null);
        object.setOnEpisodeHeaderClickListener(null);
        object.setPlayButtonClick(null);
        object.clearAsset();
    }

    @Override
    public String toString() {
        // Shows only the asset, then the base model's text.
        return "KidsEpisodeViewModel_{"
                + "asset_AssetNetwork=" + asset
                + "}"
                + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the state that the validation in handlePreBind and handlePostBind compares with.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KidsEpisodeHeaderViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KidsEpisodeHeaderViewModel that = (KidsEpisodeHeaderViewModel) o;
        // Listeners and callbacks match when both are set or both unset, in line with hashCode.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
            return false;
        }
        if ((onEpisodeHeaderClickListener == null) != (that.onEpisodeHeaderClickListener == null)) {
            return false;
        }
        if ((playButtonClickListener == null) != (that.playButtonClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Set listeners and callbacks add 1 and unset ones 0, while the asset adds its own hash,
        // so models that differ only in which non-null functions they hold hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        result = 31 * result + (onEpisodeHeaderClickListener != null ? 1 : 0);
        result = 31 * result + (playButtonClickListener != null ? 1 : 0);
        return result;
    }
}
