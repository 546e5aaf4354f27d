/*
 * Describes one full-width season picker row for an Epoxy list. Values go in through chained
 * setters, the model is added to a controller, and bind copies them into a SeasonsView. On a
 * rebind with an earlier SeasonsViewModel, only values that differ are pushed, and handlePostBind
 * then calls updateController on the view. equals and hashCode drive Epoxy's diffing and its check
 * that a model was not changed after being added, so every value bind reads is also part of them.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector;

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
import com.raltemex.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for a SeasonsView. It holds the season list, the selected season and the selection
 * callback, and passes them to the view. Any of the three may be null, and nothing has to be set
 * before addTo() runs.
 */
public class SeasonsViewModel extends EpoxyModel<SeasonsView>
    implements GeneratedModel<SeasonsView> {

  /**
   * May be null; bind passes null straight to setSeasons. Rebinds compare with List.equals, so a
   * new list object with equal elements counts as unchanged.
   */
  public List<Season> seasons_List = null;
  public Season selectedSeason_Season = null;
  /**
   * Counted only by null-ness in equals, hashCode and the diffing bind.
   */
  public Function1<? super Season, Unit> seasonSelectedListener_OnSeasonSelectedListener = null;
  /**
   * No method in this class sets the four lifecycle listeners; equals and hashCode use only
   * whether each one is set.
   */
  public OnModelBoundListener<SeasonsViewModel, SeasonsView> boundListener;
  public OnModelUnboundListener<SeasonsViewModel, SeasonsView> unboundListener;
  public OnModelVisibilityStateChangedListener<SeasonsViewModel, SeasonsView> visibilityStateListener;
  public OnModelVisibilityChangedListener<SeasonsViewModel, SeasonsView> visibilityListener;

  @Override
  public void bind(SeasonsView object) {
    super.bind(object);
    object.setOnSeasonSelectedListener(seasonSelectedListener_OnSeasonSelectedListener);
    object.setSelectedSeason(selectedSeason_Season);
    object.setSeasons(seasons_List);
  }

  @Override
  public void bind(SeasonsView object, EpoxyModel<?> previousModel) {
    // With no previous SeasonsViewModel there is nothing to diff against, so every value is
    // pushed.
    if (!(previousModel instanceof SeasonsViewModel)) {
      bind(object);
      return;
    }
    SeasonsViewModel that = (SeasonsViewModel) previousModel;
    super.bind(object);
    // Listeners are only compared by whether they are set.
    if ((seasonSelectedListener_OnSeasonSelectedListener == null)
        != (that.seasonSelectedListener_OnSeasonSelectedListener == null)) {
      // Example: the previous model had listener A and this one has B, both non-null; the test is
      // false and the view keeps A. Only a change to or from null reaches the view.
      object.setOnSeasonSelectedListener(seasonSelectedListener_OnSeasonSelectedListener);
    }
    // Null-safe comparison: pushes when exactly one side is null, or when both are set and not
    // equal.
    if (selectedSeason_Season != null ? !selectedSeason_Season.equals(that.selectedSeason_Season)
        : that.selectedSeason_Season != null) {
      object.setSelectedSeason(selectedSeason_Season);
    }
    if (seasons_List != null ? !seasons_List.equals(that.seasons_List)
        : that.seasons_List != null) {
      object.setSeasons(seasons_List);
    }
  }

  @Override
  public void handlePostBind(SeasonsView holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has pushed all three values, so the view acts on the complete set rather
    // than on each setter in turn.
    holder.updateController();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SeasonsView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SeasonsViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SeasonsViewModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  public SeasonsViewModel setSeasons(List<Season> seasons) {
    // onMutation comes before the write, so the base class can refuse the change before the field
    // is touched.
    onMutation();
    this.seasons_List = seasons;
    return this;
  }

  public SeasonsViewModel setSelectedSeason(Season selectedSeason) {
    onMutation();
    this.selectedSeason_Season = selectedSeason;
    return this;
  }

  public SeasonsViewModel setSeasonSelectedListener(
      Function1<? super Season, Unit> seasonSelectedListener) {
    onMutation();
    this.seasonSelectedListener_OnSeasonSelectedListener = seasonSelectedListener;
    return this;
  }

  @Override
  public SeasonsViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(SeasonsView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Drops the callback so a recycled view cannot call this model's listener; the seasons and the
    // selection stay on the view.
    object.setOnSeasonSelectedListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for debug validation; handlePreBind and handlePostBind check against this
    // baseline.
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    return R.layout.view_holder_seasons_view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SeasonsViewModel)) return false;
    if (!super.equals(o)) return false;
    SeasonsViewModel that = (SeasonsViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (seasons_List != null ? !seasons_List.equals(that.seasons_List)
        : that.seasons_List != null) return false;
    if (selectedSeason_Season != null ? !selectedSeason_Season.equals(that.selectedSeason_Season)
        : that.selectedSeason_Season != null) return false;
    if ((seasonSelectedListener_OnSeasonSelectedListener == null) != (that.seasonSelectedListener_OnSeasonSelectedListener == null))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() of 0, only boundListener set and the rest null, the steps
    // give 1, 31, 961, 29791, 923521, 28629151, then 887503681.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (seasons_List != null ? seasons_List.hashCode() : 0);
    result = 31 * result + (selectedSeason_Season != null ? selectedSeason_Season.hashCode() : 0);
    result = 31 * result + (seasonSelectedListener_OnSeasonSelectedListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "SeasonsViewModel_{" +
        "seasons_List=" + seasons_List +
        ", selectedSeason_Season=" + selectedSeason_Season +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanSize, int position, int itemCount) {
    // Always fills the row: with totalSpanSize 3 the item takes all 3 columns, whatever its
    // position or the item count.
    return totalSpanSize;
  }
}
