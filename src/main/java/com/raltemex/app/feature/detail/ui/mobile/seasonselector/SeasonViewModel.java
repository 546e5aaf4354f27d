/*
 * Epoxy model for one full-width SeasonView row inflated from a layout resource. It carries a
 * required Season, a selected flag and an optional click callback that receives the season. The
 * setters chain and call onMutation, addTo registers the model and throws when no season was
 * given, and the bind methods push the season, listener and selection onto the view. The diffing
 * bind skips values that match the model last bound to that view. equals and hashCode cover the
 * same fields, with listeners compared by presence only.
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

public class SeasonViewModel extends EpoxyModel<SeasonView> implements GeneratedModel<SeasonView> {
    public OnModelBoundListener<SeasonViewModel, SeasonView> onBindListener;
    public OnModelUnboundListener<SeasonViewModel, SeasonView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<SeasonViewModel, SeasonView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SeasonViewModel, SeasonView> onVisibilityChangedListener;
    /**
     * Required value, set through season(...), which rejects null.
     */
    public Season season;
    public Function1<? super Season, Unit> onSeasonClickListener = null;
    // Bit 0 marks that the required season has been set
    public final BitSet validationFlags = new BitSet(3);
    /**
     * Optional and false by default; no flag tracks it.
     */
    public boolean selected = false;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid row, for example 3 of 3 spans.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout to create the view.
        return R.layout.view_holder_season;
    }

    public SeasonViewModel season(Season season) {
        // A null season throws before any field changes. Otherwise bit 0 is set, and onMutation
        // lets Epoxy flag edits made after adding.
        if (season != null) {
            this.validationFlags.set(0);
            onMutation();
            this.season = season;
            return this;
        }
        throw new IllegalArgumentException("season cannot be null");
    }

    public SeasonViewModel onSeasonClickListener(Function1<? super Season, Unit> listener) {
        // Null is accepted and clears the callback on the next bind.
        onMutation();
        this.onSeasonClickListener = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SeasonView seasonView, int i) {
        // Catches setter calls made between addTo and binding by comparing against the hash
        // recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(SeasonView seasonView, EpoxyModel previousModel) {
        if (!(previousModel instanceof SeasonViewModel)) {
            bind(seasonView);
            return;
        }
        SeasonViewModel seasonViewModel = (SeasonViewModel) previousModel;
        super.bind(seasonView);
        Season season = this.season;
        // True when exactly one side is null or the seasons differ under equals.
        if (season != null ? !season.equals(seasonViewModel.season) : seasonViewModel.season != null) {
            seasonView.setSeason(this.season);
        }
        Function1<? super Season, Unit> listener = this.onSeasonClickListener;
        // Callbacks are only rebound when they switch between set and unset
        if ((listener != null) != (seasonViewModel.onSeasonClickListener != null)) {
            // Two different non-null callbacks leave the earlier one on the view.
            seasonView.setOnSeasonClickListener(listener);
        }
        boolean selected = this.selected;
        if (selected != seasonViewModel.selected) {
            seasonView.setSelected(selected);
        }
    }

    @Override
    public void handlePostBind(SeasonView seasonView, int i) {
        // The bound listener runs before the hash check, so edits it makes to the model are
        // caught.
        OnModelBoundListener<SeasonViewModel, SeasonView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, seasonView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public SeasonViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SeasonViewModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public SeasonViewModel selected(boolean selected) {
        // No required flag; an unset value stays false.
        onMutation();
        this.selected = selected;
        return this;
    }

    @Override
    public SeasonViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(SeasonView seasonView) {
        // Full bind pushes season, callback and selection without comparing.
        super.bind(seasonView);
        seasonView.setSeason(this.season);
        seasonView.setOnSeasonClickListener(this.onSeasonClickListener);
        seasonView.setSelected(this.selected);
    }

    @Override
    public void unbind(SeasonView seasonView) {
        // Only the click callback is cleared; the season and selection stay on the view until the
        // next bind.
        super.unbind(seasonView);
        OnModelUnboundListener<SeasonViewModel, SeasonView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, seasonView);
        }
        seasonView.setOnSeasonClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model, then throws IllegalStateException if season(...) was never called.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (this.validationFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setSeason");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeasonViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SeasonViewModel seasonViewModel = (SeasonViewModel) obj;
        if ((this.onBindListener == null) != (seasonViewModel.onBindListener == null) || (this.onUnbindListener == null) != (seasonViewModel.onUnbindListener == null) || (this.onVisibilityStateChangedListener == null) != (seasonViewModel.onVisibilityStateChangedListener == null) || (this.onVisibilityChangedListener == null) != (seasonViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        Season season = this.season;
        if (season == null ? seasonViewModel.season != null : !season.equals(seasonViewModel.season)) {
            return false;
        }
        if (this.selected != seasonViewModel.selected) {
            return false;
        }
        return (this.onSeasonClickListener == null) == (seasonViewModel.onSeasonClickListener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. The selected term is multiplied by 31 once more before
        // the listener bit is added, so two models that differ only in selected hash 31 apart.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        Season season = this.season;
        return ((((hashCode + (season != null ? season.hashCode() : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.onSeasonClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the season and selection; listeners are left out.
        return "SeasonViewModel_{season_Season=" + this.season + ", selected_Boolean=" + this.selected + "}" + super.toString();
    }
}
