/*
 * Epoxy model for a full-width EpisodeBucketsView that holds a list of episode buckets, the
 * selected bucket and a selection callback, all optional and null by default. The setters chain
 * and call onMutation, and addTo registers the model with no required-value check. Binding copies
 * the listener, the list and the selection onto the view, diffing against the model last bound
 * there. handlePostBind then calls updateController once every value is in place. equals and
 * hashCode compare the list and the selection by value and the listener by presence.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector;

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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EpisodeBucketsViewModel extends EpoxyModel<EpisodeBucketsView> implements GeneratedModel<EpisodeBucketsView> {
    public OnModelBoundListener<EpisodeBucketsViewModel, EpisodeBucketsView> onBindListener;
    public OnModelUnboundListener<EpisodeBucketsViewModel, EpisodeBucketsView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<EpisodeBucketsViewModel, EpisodeBucketsView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<EpisodeBucketsViewModel, EpisodeBucketsView> onVisibilityChangedListener;
    /**
     * Compared with List.equals, so a new list with equal elements in the same order leads to no
     * setEpisodeBuckets call.
     */
    public List<EpisodeBucket> episodeBuckets = null;
    /**
     * Null means nothing is selected, and the view then receives null.
     */
    public EpisodeBucket selectedEpisodeBucket = null;
    public Function1<? super EpisodeBucket, Unit> onEpisodeBucketSelectedListener = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid row, for example 4 of 4 spans.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout to create the view.
        return R.layout.view_holder_episode_buckets_view;
    }

    public EpisodeBucketsViewModel episodeBuckets(List<EpisodeBucket> list) {
        // Stores the list reference it is given, which may be null.
        onMutation();
        this.episodeBuckets = list;
        return this;
    }

    public EpisodeBucketsViewModel onEpisodeBucketSelectedListener(Function1<? super EpisodeBucket, Unit> listener) {
        // Null is accepted and removes the selection callback.
        onMutation();
        this.onEpisodeBucketSelectedListener = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpisodeBucketsView episodeBucketsView, int i) {
        // Catches changes made between addTo and binding by comparing against the hash recorded at
        // add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(EpisodeBucketsView episodeBucketsView, EpoxyModel previousModel) {
        if (!(previousModel instanceof EpisodeBucketsViewModel)) {
            bind(episodeBucketsView);
            return;
        }
        EpisodeBucketsViewModel episodeBucketsViewModel = (EpisodeBucketsViewModel) previousModel;
        super.bind(episodeBucketsView);
        Function1<? super EpisodeBucket, Unit> listener = this.onEpisodeBucketSelectedListener;
        // Callbacks are only rebound when they switch between set and unset
        if ((listener != null) != (episodeBucketsViewModel.onEpisodeBucketSelectedListener != null)) {
            // Two different non-null callbacks leave the earlier one on the view.
            episodeBucketsView.setOnEpisodeBucketSelectedListener(listener);
        }
        List<EpisodeBucket> list = this.episodeBuckets;
        // True when exactly one list is null or the lists differ under List.equals.
        if (list != null ? !list.equals(episodeBucketsViewModel.episodeBuckets) : episodeBucketsViewModel.episodeBuckets != null) {
            episodeBucketsView.setEpisodeBuckets(this.episodeBuckets);
        }
        EpisodeBucket episodeBucket = this.selectedEpisodeBucket;
        EpisodeBucket previousSelectedEpisodeBucket = episodeBucketsViewModel.selectedEpisodeBucket;
        // This is the last check, so returning early skips nothing. Two nulls or equal buckets
        // leave the view's selection as it is.
        if (episodeBucket != null) {
            if (episodeBucket.equals(previousSelectedEpisodeBucket)) {
                return;
            }
        } else if (previousSelectedEpisodeBucket == null) {
            return;
        }
        episodeBucketsView.setSelectedEpisodeBucket(this.selectedEpisodeBucket);
    }

    @Override
    public void handlePostBind(EpisodeBucketsView episodeBucketsView, int i) {
        // Runs after every bind, full or diffing. updateController comes after the bound listener
        // and the hash check, so it works from the complete new state even when nothing changed.
        OnModelBoundListener<EpisodeBucketsViewModel, EpisodeBucketsView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, episodeBucketsView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        episodeBucketsView.updateController();
    }

    @Override
    public EpisodeBucketsViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpisodeBucketsViewModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public EpisodeBucketsViewModel selectedEpisodeBucket(EpisodeBucket episodeBucket) {
        // Accepts null, which clears the selection.
        onMutation();
        this.selectedEpisodeBucket = episodeBucket;
        return this;
    }

    @Override
    public EpisodeBucketsViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(EpisodeBucketsView episodeBucketsView) {
        // Full bind sets the listener before the list and the selection, without comparing.
        super.bind(episodeBucketsView);
        episodeBucketsView.setOnEpisodeBucketSelectedListener(this.onEpisodeBucketSelectedListener);
        episodeBucketsView.setEpisodeBuckets(this.episodeBuckets);
        episodeBucketsView.setSelectedEpisodeBucket(this.selectedEpisodeBucket);
    }

    @Override
    public void unbind(EpisodeBucketsView episodeBucketsView) {
        // Only the selection callback is cleared; the list and selection stay on the view.
        super.unbind(episodeBucketsView);
        OnModelUnboundListener<EpisodeBucketsViewModel, EpisodeBucketsView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, episodeBucketsView);
        }
        episodeBucketsView.setOnEpisodeBucketSelectedListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Every property is optional, so unlike the single-item models nothing is checked after
        // registering.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EpisodeBucketsViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EpisodeBucketsViewModel episodeBucketsViewModel = (EpisodeBucketsViewModel) obj;
        if ((this.onBindListener == null) != (episodeBucketsViewModel.onBindListener == null) || (this.onUnbindListener == null) != (episodeBucketsViewModel.onUnbindListener == null) || (this.onVisibilityStateChangedListener == null) != (episodeBucketsViewModel.onVisibilityStateChangedListener == null) || (this.onVisibilityChangedListener == null) != (episodeBucketsViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        List<EpisodeBucket> list = this.episodeBuckets;
        if (list == null ? episodeBucketsViewModel.episodeBuckets != null : !list.equals(episodeBucketsViewModel.episodeBuckets)) {
            return false;
        }
        EpisodeBucket episodeBucket = this.selectedEpisodeBucket;
        if (episodeBucket == null ? episodeBucketsViewModel.selectedEpisodeBucket != null : !episodeBucket.equals(episodeBucketsViewModel.selectedEpisodeBucket)) {
            return false;
        }
        return (this.onEpisodeBucketSelectedListener == null) == (episodeBucketsViewModel.onEpisodeBucketSelectedListener == null);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with factor 31. With everything else equal, a set
        // selection listener adds exactly 1 to the result.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        List<EpisodeBucket> list = this.episodeBuckets;
        int result = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        EpisodeBucket episodeBucket = this.selectedEpisodeBucket;
        return ((result + (episodeBucket != null ? episodeBucket.hashCode() : 0)) * 31) + (this.onEpisodeBucketSelectedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the buckets and selection; listeners are left out.
        return "EpisodeBucketsViewModel_{episodeBuckets_List=" + this.episodeBuckets + ", selectedEpisodeBucket_EpisodeBucket=" + this.selectedEpisodeBucket + "}" + super.toString();
    }
}
