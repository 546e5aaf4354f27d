/*
 * Holds an asset id, a highlighted flag and a click action for an EpisodeCardView that the model
 * builds in code, and moves them into the view for an Epoxy list. bind sets all three on a first
 * bind; given a previous EpisodeCardModel, it sets only the ones that changed. unbind drops the
 * action and resets the view. addTo registers the model for debug checks that fail if it changes
 * after being added, and those checks rely on the same fields as equals and hashCode.
 */
package com.raltemex.app.feature.ui.widget.cell;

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

public class EpisodeCardModel extends EpoxyModel<EpisodeCardView>
		implements GeneratedModel<EpisodeCardView> {

	/**
	 * Compared by value in equals, hashCode and the partial bind, with null equal only to null.
	 */
	@Nullable public String assetId = null;

	/**
	 * A plain boolean, so it starts as false and is always compared by value.
	 */
	public boolean highlighted = false;

	/**
	 * onMutation runs before the write so Epoxy can reject a change made after the model was
	 * added; the setter returns this for chaining.
	 */
	public EpisodeCardModel setAssetId(
			@Nullable String assetId) {
		this.onMutation();
		this.assetId = assetId;

		return this;
	}

	/**
	 * Receives the AssetNetwork that the view hands over on a click; equals, hashCode and the
	 * partial bind only check whether it is null.
	 */
	@Nullable
	public Function1<? super AssetNetwork, Unit> onClickAction = null;

	public EpisodeCardModel setHighlighted(boolean isHighlighted) {
		this.onMutation();
		this.highlighted = isHighlighted;

		return this;
	}

	public EpisodeCardModel setOnClickAction(
			@Nullable Function1<? super AssetNetwork, Unit> onClickAction) {
		this.onMutation();
		this.onClickAction = onClickAction;

		return this;
	}

	public OnModelVisibilityStateChangedListener<EpisodeCardModel, EpisodeCardView> onVisibilityStateChangedListener_epoxyGeneratedModel;
	public OnModelUnboundListener<EpisodeCardModel, EpisodeCardView> onUnboundListener_epoxyGeneratedModel;
	public OnModelBoundListener<EpisodeCardModel, EpisodeCardView> onBoundListener_epoxyGeneratedModel;
	public OnModelVisibilityChangedListener<EpisodeCardModel, EpisodeCardView> onVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void bind(EpisodeCardView object) {
		super.bind(object);
		object.setAssetId(this.assetId);
		object.setIsHighlighted(this.highlighted);
		object.setOnClickAction(this.onClickAction);
	}

	@Override
	public void bind(EpisodeCardView object, EpoxyModel<?> lastModel) {
		// A model of another class as lastModel leaves the view's state unknown, so all three
		// values are set.
		if (!(lastModel instanceof EpisodeCardModel)) {
			bind(object);
			return;
		}
		EpisodeCardModel that = (EpisodeCardModel) lastModel;
		super.bind(object);
		// Example: previous id "a" and new id "a" skip the call, while previous "a" and new null
		// call setAssetId(null).
		if ((assetId != null ? !assetId.equals(that.assetId) : that.assetId != null)) {
			object.setAssetId(this.assetId);
		}
		if (highlighted != that.highlighted) {
			object.setIsHighlighted(this.highlighted);
		}
		// A different non-null action does not reach the view through this path, because only
		// null-ness is compared.
		if ((onClickAction == null) != (that.onClickAction == null)) {
			object.setOnClickAction(this.onClickAction);
		}
	}

	@Override
	public EpisodeCardView buildView(ViewGroup parent) {
		EpisodeCardView view = new EpisodeCardView(parent.getContext());
		// The card wraps both its width and its height, although getSpanSize gives it the whole
		// row.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public void handlePostBind(EpisodeCardView object, int position) {
		OnModelBoundListener<EpisodeCardModel, EpisodeCardView> listener = onBoundListener_epoxyGeneratedModel;
		if (listener != null) {
			listener.onModelBound(this, object, position);
		}
		// The listener runs first, so any change it makes to the model is caught by this check.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, EpisodeCardView object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

	}

	@Override
	public EpisodeCardModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public EpisodeCardModel id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public EpisodeCardModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback observer) {
		super.spanSizeOverride(observer);
		return this;
	}

	@Override
	public void unbind(EpisodeCardView object) {
		super.unbind(object);
		OnModelUnboundListener<EpisodeCardModel, EpisodeCardView> listener = onUnboundListener_epoxyGeneratedModel;
		if (listener != null) {
			listener.onModelUnbound(this, object);
		}
		// The action is dropped before reset() so the recycled view does not keep it.
		object.setOnClickAction(null);
		object.reset();
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Pairs with the validateStateHasNotChangedSinceAdded checks in handlePreBind and
		// handlePostBind.
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof EpisodeCardModel)) return false;
		if (!super.equals(o)) return false;
		EpisodeCardModel that = (EpisodeCardModel) o;
		if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;

		if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
		if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		// highlighted and assetId count by value, while onClickAction counts only by presence.
		if (highlighted != that.highlighted) return false;
		if ((assetId != null ? !assetId.equals(that.assetId) : that.assetId != null)) return false;
		if ((onClickAction == null) != (that.onClickAction == null)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		// A highlighted card adds 1 at this step, and two more multiplications by 31 follow, so
		// two models that differ only in the flag get hash codes 961 apart.
		result = 31 * result + (highlighted ? 1 : 0);
		result = 31 * result + (assetId != null ? assetId.hashCode() : 0);
		result = 31 * result + ((onClickAction == null) ? 0 : 1);
		return result;
	}

	@LayoutRes
	@Override
	public int getDefaultLayout() {
		// The view is built in buildView, so there is no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public String toString() {
		// The text lists the flag and the id but not the click action.
		return "EpisodeCardViewModel_{" +
				"isHighlighted_Boolean=" + highlighted +
				", assetId_String=" + assetId +
				"}" +
				super.toString();
	}

	@Override
	public int getViewType() {
		// A fixed view type is returned because the model has no layout resource to derive one
		// from.
		return 0;
	}

  // Always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
