/*
 * Describes one row as an Epoxy model for a view built in code. The setters store the title,
 * subtitle, check state and click action, and each calls onMutation first; addTo then requires
 * that setSubtitle was called. The one-argument bind pushes all values to the view, while the
 * two-argument bind compares against the previous model and updates only what changed. equals,
 * hashCode and that diff look only at whether the click action and the four listeners are present,
 * so replacing one lambda with another does not count as a change.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model that binds a title, a subtitle, a check mark and a click action to a
 * {@link DownloadBottomSheetVariantItemView}.
 */
public class DownloadBottomSheetVariantItemModel extends EpoxyModel<DownloadBottomSheetVariantItemView>
    implements GeneratedModel<DownloadBottomSheetVariantItemView> {
  // Bit 1 records that the required subtitle has been set.
  public final BitSet assignedFlags = new BitSet(4);
  public String title;
  public DownloadBottomSheetVariantItemView.SubtitleData subtitle;
  public boolean isChecked;
  public Function0<Unit> onClickAction;
  public OnModelBoundListener<DownloadBottomSheetVariantItemModel, DownloadBottomSheetVariantItemView> onBoundListener;
  public OnModelUnboundListener<DownloadBottomSheetVariantItemModel, DownloadBottomSheetVariantItemView> onUnboundListener;
  public OnModelVisibilityStateChangedListener<DownloadBottomSheetVariantItemModel, DownloadBottomSheetVariantItemView> onVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<DownloadBottomSheetVariantItemModel, DownloadBottomSheetVariantItemView> onVisibilityChangedListener;

  /**
   * subtitle keeps its null default here, and addTo throws unless setSubtitle has supplied a
   * value.
   */
  public DownloadBottomSheetVariantItemModel() {
    super();
    this.title = null;
    this.isChecked = false;
    this.onClickAction = null;
  }

  @Override
  public void bind(DownloadBottomSheetVariantItemView object) {
    super.bind(object);
    object.setTitle(title);
    object.setSubtitle(subtitle);
    object.setOnClickAction(onClickAction);
    object.setCheckMarkVisible(isChecked);
  }

  @Override
  public void bind(DownloadBottomSheetVariantItemView object, EpoxyModel previousModel) {
    // When there is no previous model of this class to compare with, it falls back to the full
    // bind.
    if (!(previousModel instanceof DownloadBottomSheetVariantItemModel)) {
      bind(object);
      return;
    }
    DownloadBottomSheetVariantItemModel that = (DownloadBottomSheetVariantItemModel) previousModel;
    super.bind(object);
    // The comparison handles null: a title going from null to "Movies" calls setTitle, while
    // "Movies" to "Movies" skips it.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      object.setSubtitle(subtitle);
    }
    // Two different non-null actions count as unchanged here, so the view keeps the earlier
    // action. Only a switch between null and non-null pushes the new one.
    if ((onClickAction == null) != (that.onClickAction == null)) {
      object.setOnClickAction(onClickAction);
    }
    if (isChecked != that.isChecked) {
      object.setCheckMarkVisible(isChecked);
    }
  }

  @Override
  public DownloadBottomSheetVariantItemView buildView(ViewGroup parent) {
    // The view is built in code, which is why getDefaultLayout throws. It takes the full width of
    // its parent and wraps its content in height.
    DownloadBottomSheetVariantItemView view = new DownloadBottomSheetVariantItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(DownloadBottomSheetVariantItemView object, int position) {
    // The bound listener runs before the validation, so a listener that changes the model triggers
    // the "changed during the bind call" error.
    OnModelBoundListener<DownloadBottomSheetVariantItemModel, DownloadBottomSheetVariantItemView> listener = onBoundListener;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DownloadBottomSheetVariantItemView object, int position) {
    // Fails if any setter ran after the model was added to the controller and before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * These overrides only narrow the return type, so chains of setter calls keep the concrete
   * class.
   */
  @Override
  public DownloadBottomSheetVariantItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DownloadBottomSheetVariantItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DownloadBottomSheetVariantItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback marginListener) {
    super.spanSizeOverride(marginListener);
    return this;
  }

  public DownloadBottomSheetVariantItemModel setTitle(String title) {
    // onMutation comes before each write so that Epoxy can reject changes to a model already added
    // to a built controller.
    onMutation();
    this.title = title;
    return this;
  }

  public DownloadBottomSheetVariantItemModel setSubtitle(
      DownloadBottomSheetVariantItemView.SubtitleData subtitle) {
    // Null is rejected before bit 1 is set, so a failed call does not count as the required
    // subtitle.
    if (subtitle == null) {
      throw new IllegalArgumentException("subtitle cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public DownloadBottomSheetVariantItemModel setChecked(boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public DownloadBottomSheetVariantItemModel setOnClickAction(Function0<Unit> onClickAction) {
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the first argument unchanged, so when 3 spans are offered the row takes all 3.
    return width;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DownloadBottomSheetVariantItemModel)) return false;
    if (!super.equals(o)) return false;
    DownloadBottomSheetVariantItemModel that = (DownloadBottomSheetVariantItemModel) o;
    // The listener checks match the presence-only terms in hashCode, so equal models always have
    // equal hashes.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (isChecked != that.isChecked) {
      return false;
    }
    if ((onClickAction == null) != (that.onClickAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields compared only by presence add 1 or 0 after the multiply by 31, so swapping one
    // non-null listener for another leaves the hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (isChecked ? 1 : 0);
    result = 31 * result + (onClickAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label printed here is DownloadBottomSheetVariantItemViewModel_, and the click action and
    // listeners are left out.
    return "DownloadBottomSheetVariantItemViewModel_{"
        + "title_String=" + title
        + ", subtitle_SubtitleData=" + subtitle
        + ", isChecked_Boolean=" + isChecked
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DownloadBottomSheetVariantItemView object) {
    super.unbind(object);
    OnModelUnboundListener<DownloadBottomSheetVariantItemModel, DownloadBottomSheetVariantItemView> listener = onUnboundListener;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
    // Clears the click action on unbind so that a recycled view no longer calls this model's
    // lambda.
    object.setOnClickAction(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Checked after the model has been handed to the controller; if the subtitle is missing, addTo
    // throws IllegalStateException.
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setSubtitle");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
