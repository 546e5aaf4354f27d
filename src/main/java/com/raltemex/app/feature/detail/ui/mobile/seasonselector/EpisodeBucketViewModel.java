/*
 * Epoxy model for one full-width EpisodeBucketView row inflated from a layout resource. It carries
 * a required EpisodeBucket, a selected flag and an optional click callback that receives the
 * bucket. The setters chain and call onMutation, addTo registers the model and requires a bucket,
 * and the bind methods copy the three values onto the view. The diffing bind checks each value
 * against the model last bound to the same view, so toggling the selection only calls setSelected.
 * equals and hashCode cover the same fields and compare listeners by presence only.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EpisodeBucketViewModel extends EpoxyModel<EpisodeBucketView> implements GeneratedModel<EpisodeBucketView> {
    public OnModelBoundListener<EpisodeBucketViewModel, EpisodeBucketView> onBindListener;
    public OnModelUnboundListener<EpisodeBucketViewModel, EpisodeBucketView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<EpisodeBucketViewModel, EpisodeBucketView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<EpisodeBucketViewModel, EpisodeBucketView> onVisibilityChangedListener;
    /**
     * Required value, set through episodeBucket(...), which rejects null.
     */
    public EpisodeBucket episodeBucket;
    public Function1<? super EpisodeBucket, Unit> onEpisodeBucketClickListener = null;
    // Bit 0 marks that the required episodeBucket has been set
    public final BitSet validationFlags = new BitSet(3);
    /**
     * Optional and false by default; no flag tracks whether it was set.
     */
    public boolean selected = false;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid row, for example 2 of 2 spans.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout to create the view for the model.
        return R.layout.view_holder_episode_bucket;
    }

    public EpisodeBucketViewModel episodeBucket(EpisodeBucket episodeBucket) {
        // A null bucket throws before any field changes. Otherwise bit 0 is set, and onMutation
        // lets Epoxy flag edits made after adding.
        if (episodeBucket != null) {
            this.validationFlags.set(0);
            onMutation();
            this.episodeBucket = episodeBucket;
            return this;
        }
        throw new IllegalArgumentException("episodeBucket cannot be null");
    }

    public EpisodeBucketViewModel onEpisodeBucketClickListener(Function1<? super EpisodeBucket, Unit> listener) {
        // Null is accepted and clears the callback on the next bind.
        onMutation();
        this.onEpisodeBucketClickListener = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpisodeBucketView episodeBucketView, int i) {
        // Catches setter calls made between addTo and binding by comparing against the hash
        // recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(EpisodeBucketView episodeBucketView, EpoxyModel previousModel) {
        if (!(previousModel instanceof EpisodeBucketViewModel)) {
            bind(episodeBucketView);
            return;
        }
        EpisodeBucketViewModel episodeBucketViewModel = (EpisodeBucketViewModel) previousModel;
        super.bind(episodeBucketView);
        EpisodeBucket episodeBucket = this.episodeBucket;
        // True when exactly one side is null or the buckets differ under equals.
        if (episodeBucket != null ? !episodeBucket.equals(episodeBucketViewModel.episodeBucket) : episodeBucketViewModel.episodeBucket != null) {
            episodeBucketView.setEpisodeBucket(this.episodeBucket);
        }
        boolean selected = this.selected;
        if (selected != episodeBucketViewModel.selected) {
            episodeBucketView.setSelected(selected);
        }
        Function1<? super EpisodeBucket, Unit> listener = this.onEpisodeBucketClickListener;
        // Callbacks are only rebound when they switch between set and unset
        if ((listener != null) != (episodeBucketViewModel.onEpisodeBucketClickListener != null)) {
            // Two different non-null callbacks leave the earlier one on the view.
            episodeBucketView.setOnEpisodeBucketClickListener(listener);
        }
    }

    @Override
    public void handlePostBind(EpisodeBucketView episodeBucketView, int i) {
        // The bound listener runs before the hash check, so edits it makes to the model are
        // caught.
        OnModelBoundListener<EpisodeBucketViewModel, EpisodeBucketView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, episodeBucketView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Id overrides return this type so they chain with the setters.
     */
    @Override
    public EpisodeBucketViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpisodeBucketViewModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public EpisodeBucketViewModel selected(boolean selected) {
        // Has no required flag, so an unset value stays false.
        onMutation();
        this.selected = selected;
        return this;
    }

    @Override
    public EpisodeBucketViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(EpisodeBucketView episodeBucketView) {
        // Full bind pushes bucket, selection and callback in that order without comparing.
        super.bind(episodeBucketView);
        episodeBucketView.setEpisodeBucket(this.episodeBucket);
        episodeBucketView.setSelected(this.selected);
        episodeBucketView.setOnEpisodeBucketClickListener(this.onEpisodeBucketClickListener);
    }

    @Override
    public void unbind(EpisodeBucketView episodeBucketView) {
        // Only the click callback is cleared; the bucket and selection stay on the view until the
        // next bind.
        super.unbind(episodeBucketView);
        OnModelUnboundListener<EpisodeBucketViewModel, EpisodeBucketView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, episodeBucketView);
        }
        episodeBucketView.setOnEpisodeBucketClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model, then throws IllegalStateException if episodeBucket(...) was never
        // called.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (this.validationFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setEpisodeBucket");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EpisodeBucketViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EpisodeBucketViewModel episodeBucketViewModel = (EpisodeBucketViewModel) obj;
        if ((this.onBindListener == null) != (episodeBucketViewModel.onBindListener == null) || (this.onUnbindListener == null) != (episodeBucketViewModel.onUnbindListener == null) || (this.onVisibilityStateChangedListener == null) != (episodeBucketViewModel.onVisibilityStateChangedListener == null) || (this.onVisibilityChangedListener == null) != (episodeBucketViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        EpisodeBucket episodeBucket = this.episodeBucket;
        if (episodeBucket == null ? episodeBucketViewModel.episodeBucket != null : !episodeBucket.equals(episodeBucketViewModel.episodeBucket)) {
            return false;
        }
        if (this.selected != episodeBucketViewModel.selected) {
            return false;
        }
        return (this.onEpisodeBucketClickListener == null) == (episodeBucketViewModel.onEpisodeBucketClickListener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. The selected term is multiplied by 31 once more before
        // the listener bit is added, so two models that differ only in selected hash 31 apart.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        EpisodeBucket episodeBucket = this.episodeBucket;
        return ((((hashCode + (episodeBucket != null ? episodeBucket.hashCode() : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.onEpisodeBucketClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the bucket and selection; listeners are left out.
        return "EpisodeBucketViewModel_{episodeBucket_EpisodeBucket=" + this.episodeBucket + ", selected_Boolean=" + this.selected + "}" + super.toString();
    }
}
