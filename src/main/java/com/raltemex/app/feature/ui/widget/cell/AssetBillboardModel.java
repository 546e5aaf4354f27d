/*
 * Binds header data and a header callback into an AssetHeaderView that the model builds in code,
 * for display in an Epoxy list. The setters record values on the model. bind pushes them into the
 * view: all of them on a first bind, and only the changed ones when it is given a previous model
 * of the same class. unbind clears the view so it can be reused. addTo registers the model for
 * debug checks that fail if its state changes after it was added, and equals and hashCode feed
 * both Epoxy's diffing and those checks.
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

/**
 * Epoxy model for an AssetHeaderView that is built in code. It holds nullable data and a
 * nullable callback.
 */
public class AssetBillboardModel extends EpoxyModel<AssetHeaderView>
		implements GeneratedModel<AssetHeaderView> {

	@Nullable
	public AssetHeaderView.Data data = null;

	/**
	 * onMutation runs before the write so Epoxy can reject a change made to a model that is
	 * already added to a controller; the setter returns this so calls can be chained.
	 */
	public AssetBillboardModel setData(
			@Nullable AssetHeaderView.Data data) {
		this.onMutation();
		this.data = data;

		return this;
	}

	@Nullable
	public AssetHeaderView.Callback callback = null;

	public AssetBillboardModel setCallback(
			@Nullable AssetHeaderView.Callback callback) {
		this.onMutation();
		this.callback = callback;

		return this;
	}

	/**
	 * The four listener fields are public and have no setters here; equals and hashCode only look
	 * at whether each one is null, not at which listener it is.
	 */
	public OnModelBoundListener<AssetBillboardModel, AssetHeaderView> onBoundListener_epoxyGeneratedModel;
	public OnModelUnboundListener<AssetBillboardModel, AssetHeaderView> onUnboundListener_epoxyGeneratedModel;
	public OnModelVisibilityStateChangedListener<AssetBillboardModel, AssetHeaderView> onVisibilityStateChangedListener_epoxyGeneratedModel;
	public OnModelVisibilityChangedListener<AssetBillboardModel, AssetHeaderView> onVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void bind(AssetHeaderView object) {
		super.bind(object);
		object.setData(this.data);
		object.setCallback(this.callback);
	}

	@Override
	public void bind(AssetHeaderView object, EpoxyModel<?> lastModel) {
		// A previous model of any other class says nothing about what the view currently shows, so
		// every field is bound afresh.
		if (!(lastModel instanceof AssetBillboardModel)) {
			bind(object);
			return;
		}
		AssetBillboardModel that = (AssetBillboardModel) lastModel;
		super.bind(object);
		// Data is compared with null-safe equals: old null and new null skip the call, while old
		// null and new non-null push the new value.
		if ((data != null ? !data.equals(that.data) : that.data != null)) {
			object.setData(this.data);
		}
		// The callback is compared only by whether it is null, so replacing one non-null callback
		// with another leaves the view holding the one it already has.
		if ((callback == null) != (that.callback == null)) {
			object.setCallback(this.callback);
		}
	}

	@Override
	public AssetHeaderView buildView(ViewGroup parent) {
		AssetHeaderView view = new AssetHeaderView(parent.getContext());
		// The header takes the full width of the parent and gets its height from its own content.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public void handlePostBind(AssetHeaderView object, int position) {
		OnModelBoundListener<AssetBillboardModel, AssetHeaderView> listener = onBoundListener_epoxyGeneratedModel;
		if (listener != null) {
			listener.onModelBound(this, object, position);
		}
		// The bound listener runs before this check, so a listener that changes the model is
		// reported here.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, AssetHeaderView object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

	}

	@Override
	public AssetBillboardModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public AssetBillboardModel id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public AssetBillboardModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback observer) {
		super.spanSizeOverride(observer);
		return this;
	}

	@Override
	public void unbind(AssetHeaderView object) {
		super.unbind(object);
		OnModelUnboundListener<AssetBillboardModel, AssetHeaderView> listener = onUnboundListener_epoxyGeneratedModel;
		if (listener != null) {
			listener.onModelUnbound(this, object);
		}
		// The callback is dropped before the header is cleared so the recycled view does not keep it.
		object.setCallback(null);
		object.setData(null);
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Registers the model for the validateStateHasNotChangedSinceAdded checks in handlePreBind
		// and handlePostBind.
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AssetBillboardModel)) return false;
		if (!super.equals(o)) return false;
		AssetBillboardModel that = (AssetBillboardModel) o;
		// Listeners and the callback count only by presence, while data counts by value, so two
		// models with equal data and non-null callbacks are equal even if the callbacks differ.
		if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;
		if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
		if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		if ((data != null ? !data.equals(that.data) : that.data != null)) return false;
		if ((callback == null) != (that.callback == null)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 31 and adds one field's share. With super.hashCode() as h, no
		// listeners, null data and a callback set, the result is h·31^6 + 1, with int overflow
		// wrapping.
		int result = super.hashCode();
		result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + ((callback == null) ? 0 : 1);
		return result;
	}

	@LayoutRes
	@Override
	public int getDefaultLayout() {
		// The view is created in buildView, so there is no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public String toString() {
		return "AssetBillboardViewModel_{" +
				"data_Data=" + data +
				", callback_Callback=" + callback +
				"}" +
				super.toString();
	}

	@Override
	public int getViewType() {
		// A fixed view type is returned because this model has no layout resource to derive one
		// from.
		return 0;
	}

  // Always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
