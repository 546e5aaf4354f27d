/*
 * Describes one episode header row for an Epoxy list and moves its data and callbacks onto an
 * EpisodeHeaderView. Each setter calls onMutation before changing a field and returns the model
 * for chaining. When Epoxy binds, handlePreBind and handlePostBind check the model was not changed
 * after being added. Between them, bind pushes either every property or, given a previous model of
 * this class, only the changed ones, and handlePostBind then calls view.bind(). unbind clears the
 * view's properties, and equals and hashCode compare callbacks only by whether they are set.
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
 * Epoxy model that builds and binds an {@link EpisodeHeaderView}.
 */
public class EpisodeHeaderViewModel extends EpoxyModel<EpisodeHeaderView> implements GeneratedModel<EpisodeHeaderView> {
    /**
     * Epoxy lifecycle listeners; in this class the bound and unbound ones are invoked, and all
     * four count in equals and hashCode only by being null or not.
     */
    public OnModelBoundListener<EpisodeHeaderViewModel, EpisodeHeaderView> onModelBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<EpisodeHeaderViewModel, EpisodeHeaderView> onModelUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<EpisodeHeaderViewModel, EpisodeHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<EpisodeHeaderViewModel, EpisodeHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public AssetNetwork asset;

    public boolean firstEpisode;

    /**
     * Boxed so null is a third state next to true and false; bind and equals treat null as equal
     * only to null.
     */
    public Boolean isTrailer;

    /**
     * The three callbacks are compared only by nullness, so replacing one non-null function with
     * another changes neither equality nor what a diff bind pushes to the view.
     */
    public Function1<? super AssetNetwork, Unit> onEpisodeHeaderClickListener;

    public Function1<? super String, Unit> playButtonClickListener;

    public Function1<? super String, Unit> downloadButtonClickListener;

    public EpisodeHeaderViewModel() {
        super();
        this.asset = null;
        this.firstEpisode = false;
        this.isTrailer = null;
        this.onEpisodeHeaderClickListener = null;
        this.playButtonClickListener = null;
        this.downloadButtonClickListener = null;
    }

    @Override
    public void handlePostBind(EpisodeHeaderView view, int position) {
        OnModelBoundListener<EpisodeHeaderViewModel, EpisodeHeaderView> listener = onModelBoundListener_epoxyGeneratedModel;
        // The listener runs before the validation below, so any change it makes to the model falls
        // within what that check compares.
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set every property, so the view works from the complete set of
        // properties.
        view.bind();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpisodeHeaderView object, int position) {
        // Compares the model's state now with the state recorded in addTo, before any property
        // reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(EpisodeHeaderView object) {
        super.bind(object);
        // Full bind: every property is pushed, nulls included, so a reused view carries nothing
        // over from its previous model.
        object.setExtraTopMargin(firstEpisode);
        object.setIsTrailer(isTrailer);
        object.setPlayButtonClick(playButtonClickListener);
        object.setDownloadButtonClick(downloadButtonClickListener);
        object.setAsset(asset);
        object.setOnEpisodeHeaderClickListener(onEpisodeHeaderClickListener);
    }

    /**
     * Diff bind used when Epoxy has the earlier model for this view: for example, if only
     * firstEpisode went from false to true, only setExtraTopMargin is called and the other setters
     * are skipped.
     */
    @Override
    public void bind(EpisodeHeaderView object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so all properties are
        // set.
        if (!(previousModel instanceof EpisodeHeaderViewModel)) {
            bind(object);
            return;
        }
        EpisodeHeaderViewModel that = (EpisodeHeaderViewModel) previousModel;
        super.bind(object);
        if (firstEpisode != that.firstEpisode) {
            object.setExtraTopMargin(firstEpisode);
        }
        // Null-safe comparison: null against null counts as unchanged, null against false counts
        // as changed.
        if ((isTrailer != null ? !isTrailer.equals(that.isTrailer) : that.isTrailer != null)) {
            object.setIsTrailer(isTrailer);
        }
        // Only a switch between set and unset is pushed; a different non-null function leaves the
        // view's current callback in place.
        if ((playButtonClickListener == null) != (that.playButtonClickListener == null)) {
            object.setPlayButtonClick(playButtonClickListener);
        }
        if ((downloadButtonClickListener == null) != (that.downloadButtonClickListener == null)) {
            object.setDownloadButtonClick(downloadButtonClickListener);
        }
        if ((asset != null ? !asset.equals(that.asset) : that.asset != null)) {
            object.setAsset(asset);
        }
        if ((onEpisodeHeaderClickListener == null) != (that.onEpisodeHeaderClickListener == null)) {
            object.setOnEpisodeHeaderClickListener(onEpisodeHeaderClickListener);
        }
    }

    public EpisodeHeaderViewModel setAsset(AssetNetwork asset) {
        // onMutation runs before the assignment so Epoxy can catch a change to a model already
        // added to a controller; the other setters follow the same pattern.
        onMutation();
        this.asset = asset;
        return this;
    }

    public EpisodeHeaderViewModel setFirstEpisode(boolean firstEpisode) {
        onMutation();
        this.firstEpisode = firstEpisode;
        return this;
    }

    public EpisodeHeaderViewModel setIsTrailer(Boolean isTrailer) {
        onMutation();
        this.isTrailer = isTrailer;
        return this;
    }

    public EpisodeHeaderViewModel setOnEpisodeHeaderClickListener(
            Function1<? super AssetNetwork, Unit> onEpisodeHeaderClickListener) {
        onMutation();
        this.onEpisodeHeaderClickListener = onEpisodeHeaderClickListener;
        return this;
    }

    public EpisodeHeaderViewModel setPlayButtonClickListener(
            Function1<? super String, Unit> playButtonClickListener) {
        onMutation();
        this.playButtonClickListener = playButtonClickListener;
        return this;
    }

    public EpisodeHeaderViewModel setDownloadButtonClickListener(
            Function1<? super String, Unit> downloadButtonClickListener) {
        onMutation();
        this.downloadButtonClickListener = downloadButtonClickListener;
        return this;
    }

    @Override
    public EpisodeHeaderView buildView(ViewGroup parent) {
        // The view is created in code rather than inflated, filling the parent's width and
        // wrapping its content height.
        EpisodeHeaderView view = new EpisodeHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists because buildView creates the view, so asking for one fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row in a grid: with 3 spans the item spans all 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // A fixed view type, since there is no layout id to derive one from.
        return 0;
    }

    @Override
    public EpisodeHeaderViewModel id(long id) {
        // Returns this subtype so id can be chained with the setters above.
        super.id(id);
        return this;
    }

    @Override
    public EpisodeHeaderViewModel id(@Nullable CharSequence str) {
        super.id(str);
        return this;
    }

    @Override
    public EpisodeHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(EpisodeHeaderView object) {
        super.unbind(object);
        // The unbound listener sees the view before its properties are cleared.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Nulling every property drops the view's references to the asset and callbacks while it
        // waits to be reused; clearAsset runs last.
        object.setAsset(null);
        object.setIsTrailer(null);
        object.setOnEpisodeHeaderClickListener(null);
        object.setPlayButtonClick(null);
        object.setDownloadButtonClick(null);
        object.clearAsset();
    }

    @Override
    public String toString() {
        // Lists only the data fields, not the callbacks, followed by the base model's text.
        return "EpisodeHeaderViewModel_{"
                + "asset_AssetNetwork=" + asset
                + ", firstEpisode_Boolean=" + firstEpisode
                + ", isTrailer_Boolean=" + isTrailer
                + "}"
                + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state when added, which the two validate checks in the bind path
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpisodeHeaderViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EpisodeHeaderViewModel that = (EpisodeHeaderViewModel) o;
        // Listeners and callbacks count only by being set or not, matching the diff bind and
        // hashCode.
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
        if (firstEpisode != that.firstEpisode) {
            return false;
        }
        if ((isTrailer != null ? !isTrailer.equals(that.isTrailer) : that.isTrailer != null)) {
            return false;
        }
        if ((onEpisodeHeaderClickListener == null) != (that.onEpisodeHeaderClickListener == null)) {
            return false;
        }
        if ((playButtonClickListener == null) != (that.playButtonClickListener == null)) {
            return false;
        }
        if ((downloadButtonClickListener == null) != (that.downloadButtonClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener or callback adds 1 or 0, so two models differing only in which non-null
        // play function they hold hash alike, in line with equals.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        result = 31 * result + (firstEpisode ? 1 : 0);
        result = 31 * result + (isTrailer != null ? isTrailer.hashCode() : 0);
        result = 31 * result + (onEpisodeHeaderClickListener != null ? 1 : 0);
        result = 31 * result + (playButtonClickListener != null ? 1 : 0);
        result = 31 * result + (downloadButtonClickListener != null ? 1 : 0);
        return result;
    }
}
