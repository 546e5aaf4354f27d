/*
 * Holds titles, event overlay state, labels, progress, background and a click action for an
 * EventCellView that Epoxy inflates from a layout resource, and copies them into the view. Three
 * fields are required: their setters reject null and mark a bit in requiredFields, and addTo
 * throws if any of those bits is still clear. bind sets every field on a first bind and only the
 * changed fields when it is given a previous EventCellModel. unbind drops the click action and
 * resets the view. equals and hashCode cover every field, so the debug checks set up in addTo fail
 * if any field changes after the model is added.
 */
package com.raltemex.app.feature.ui.widget.cell;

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
import com.raltemex.app.feature.ui.widget.EventOverlayView;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EventCellModel extends EpoxyModel<EventCellView>
		implements GeneratedModel<EventCellView> {

	// Bits 0, 1 and 3 mark titlePrimary, titleSecondary and eventOverlayState as set.
	public final BitSet requiredFields = new BitSet(9);
	/**
	 * The fields are public, so assigning one directly skips the null check and leaves its bit
	 * clear, and addTo will still throw.
	 */
	@Nullable public String titlePrimary;
	@Nullable public String titleSecondary;
	public boolean hasFixedHeight = false;
	@Nullable public EventOverlayView.EventState eventOverlayState;
	/**
	 * Optional fields start as null and their setters accept null; the view receives null in bind
	 * for any that were never set.
	 */
	public EventLabelFormatter.EventLabels overlayLabels = null;
	/**
	 * Compared with equals, so two distinct Integer objects holding 50 count as the same value.
	 */
	public Integer progress = null;
	public Boolean progressEnabled = null;
	public Background background = null;

	/**
	 * onMutation runs before each write so Epoxy can reject a change made after the model was
	 * added; every setter returns this for chaining.
	 */
	public EventCellModel setBackground(Background background) {
		this.onMutation();
		this.background = background;

		return this;
	}

	@Nullable
	public Function0<Unit> onClickAction = null;

	/**
	 * The null check comes first, so a rejected call leaves both the bit and the field untouched,
	 * and bit 3 is only ever set alongside a non-null value.
	 */
	public EventCellModel setEventOverlayState(EventOverlayView.EventState eventOverlayState) {
		if (eventOverlayState == null) {
			throw new IllegalArgumentException("eventOverlayState cannot be null");
		}
		this.requiredFields.set(3);
		this.onMutation();
		this.eventOverlayState = eventOverlayState;

		return this;
	}

	public EventCellModel setHasFixedHeight(boolean hasFixedHeight) {
		this.onMutation();
		this.hasFixedHeight = hasFixedHeight;

		return this;
	}

	public EventCellModel setOnClickAction(
			@Nullable Function0<Unit> onClickAction) {
		this.onMutation();
		this.onClickAction = onClickAction;

		return this;
	}

	public EventCellModel setOverlayLabels(EventLabelFormatter.EventLabels overlayLabels) {
		this.onMutation();
		this.overlayLabels = overlayLabels;

		return this;
	}

	public EventCellModel setProgress(Integer progress) {
		this.onMutation();
		this.progress = progress;

		return this;
	}

	public EventCellModel setProgressEnabled(Boolean progressEnabled) {
		this.onMutation();
		this.progressEnabled = progressEnabled;

		return this;
	}

	/**
	 * Follows the same pattern as setEventOverlayState, using bit 0.
	 */
	public EventCellModel setTitlePrimary(
			String titlePrimary) {
		if (titlePrimary == null) {
			throw new IllegalArgumentException("titlePrimary cannot be null");
		}
		this.requiredFields.set(0);
		this.onMutation();
		this.titlePrimary = titlePrimary;

		return this;
	}

	/**
	 * Follows the same pattern, using bit 1.
	 */
	public EventCellModel setTitleSecondary(
			String titleSecondary) {
		if (titleSecondary == null) {
			throw new IllegalArgumentException("titleSecondary cannot be null");
		}
		this.requiredFields.set(1);
		this.onMutation();
		this.titleSecondary = titleSecondary;

		return this;
	}

	public OnModelBoundListener<EventCellModel, EventCellView> onBoundListener_epoxyGeneratedModel;
	public OnModelUnboundListener<EventCellModel, EventCellView> onUnboundListener_epoxyGeneratedModel;
	public OnModelVisibilityStateChangedListener<EventCellModel, EventCellView> onVisibilityStateChangedListener_epoxyGeneratedModel;
	public OnModelVisibilityChangedListener<EventCellModel, EventCellView> onVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void bind(EventCellView object) {
		super.bind(object);
		// All nine view setters run on a full bind, whether or not a value was ever set on the
		// model.
		object.setProgressEnabled(this.progressEnabled);
		object.setOverlayLabels(this.overlayLabels);
		object.setTitlePrimary(this.titlePrimary);
		object.setProgress(this.progress);
		object.setHasFixedHeight(this.hasFixedHeight);
		object.setTitleSecondary(this.titleSecondary);
		object.setOnClickAction(this.onClickAction);
		object.setEventOverlayState(this.eventOverlayState);
		object.setBackground(this.background);
	}

	@Override
	public void bind(EventCellView object, EpoxyModel<?> lastModel) {
		// A previous model of another class leaves the view's state unknown, so the full bind runs
		// instead.
		if (!(lastModel instanceof EventCellModel)) {
			bind(object);
			return;
		}
		EventCellModel that = (EventCellModel) lastModel;
		super.bind(object);
		// Each value field is compared with null-safe equals: previous TRUE and new TRUE skip the
		// call, while previous TRUE and new null call setProgressEnabled(null).
		if ((progressEnabled != null ? !progressEnabled.equals(that.progressEnabled) : that.progressEnabled != null)) {
			object.setProgressEnabled(this.progressEnabled);
		}
		if ((overlayLabels != null ? !overlayLabels.equals(that.overlayLabels) : that.overlayLabels != null)) {
			object.setOverlayLabels(this.overlayLabels);
		}
		if ((titlePrimary != null ? !titlePrimary.equals(that.titlePrimary) : that.titlePrimary != null)) {
			object.setTitlePrimary(this.titlePrimary);
		}
		if ((progress != null ? !progress.equals(that.progress) : that.progress != null)) {
			object.setProgress(this.progress);
		}
		if (hasFixedHeight != that.hasFixedHeight) {
			object.setHasFixedHeight(this.hasFixedHeight);
		}
		if ((titleSecondary != null ? !titleSecondary.equals(that.titleSecondary) : that.titleSecondary != null)) {
			object.setTitleSecondary(this.titleSecondary);
		}
		// Only null-ness is compared for the click action, so a different non-null action is not
		// passed on here.
		if ((onClickAction == null) != (that.onClickAction == null)) {
			object.setOnClickAction(this.onClickAction);
		}
		if ((eventOverlayState != null ? !eventOverlayState.equals(that.eventOverlayState) : that.eventOverlayState != null)) {
			object.setEventOverlayState(this.eventOverlayState);
		}
		if ((background != null ? !background.equals(that.background) : that.background != null)) {
			object.setBackground(this.background);
		}
	}

	@Override
	public void handlePostBind(EventCellView object, int position) {
		OnModelBoundListener<EventCellModel, EventCellView> listener = onBoundListener_epoxyGeneratedModel;
		if (listener != null) {
			listener.onModelBound(this, object, position);
		}
		// The listener runs first, so any change it makes to the model is caught by this check.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder holder, EventCellView object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

	}

	@Override
	public EventCellModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public EventCellModel id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	/**
	 * Chooses a layout to inflate in place of the one from getDefaultLayout, and returns this for
	 * chaining.
	 */
	public EventCellModel setLayout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public EventCellModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback observer) {
		super.spanSizeOverride(observer);
		return this;
	}

	@Override
	public void unbind(EventCellView object) {
		super.unbind(object);
		OnModelUnboundListener<EventCellModel, EventCellView> listener = onUnboundListener_epoxyGeneratedModel;
		if (listener != null) {
			listener.onModelUnbound(this, object);
		}
		// The click action is dropped before reset() so the recycled view does not keep it.
		object.setOnClickAction(null);
		object.reset();
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
		// The required checks run after the model has been handed to the controller and registered
		// for debug checks. They go in bit order, so a model missing both titles reports
		// setTitlePrimary.
		if (!requiredFields.get(0)) {
			throw new IllegalStateException("A value is required for setTitlePrimary");
		}
		if (!requiredFields.get(1)) {
			throw new IllegalStateException("A value is required for setTitleSecondary");
		}
		if (!requiredFields.get(3)) {
			throw new IllegalStateException("A value is required for setEventOverlayState");
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof EventCellModel)) return false;
		if (!super.equals(o)) return false;
		EventCellModel that = (EventCellModel) o;
		// Listeners and the click action count only by presence, while the other fields count by
		// value, with null equal to null.
		if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;
		if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
		if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		if ((titlePrimary != null ? !titlePrimary.equals(that.titlePrimary) : that.titlePrimary != null)) return false;
		if ((titleSecondary != null ? !titleSecondary.equals(that.titleSecondary) : that.titleSecondary != null)) return false;
		if (hasFixedHeight != that.hasFixedHeight) return false;
		if ((eventOverlayState != null ? !eventOverlayState.equals(that.eventOverlayState) : that.eventOverlayState != null)) return false;
		if ((overlayLabels != null ? !overlayLabels.equals(that.overlayLabels) : that.overlayLabels != null)) return false;
		if ((progress != null ? !progress.equals(that.progress) : that.progress != null)) return false;
		if ((progressEnabled != null ? !progressEnabled.equals(that.progressEnabled) : that.progressEnabled != null)) return false;
		if ((background != null ? !background.equals(that.background) : that.background != null)) return false;
		if ((onClickAction == null) != (that.onClickAction == null)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Each of the 13 steps multiplies by 31 and adds one field's share, with nulls and absent
		// listeners adding 0; int overflow wraps.
		int result = super.hashCode();
		result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (titlePrimary != null ? titlePrimary.hashCode() : 0);
		result = 31 * result + (titleSecondary != null ? titleSecondary.hashCode() : 0);
		result = 31 * result + (hasFixedHeight ? 1 : 0);
		result = 31 * result + (eventOverlayState != null ? eventOverlayState.hashCode() : 0);
		result = 31 * result + (overlayLabels != null ? overlayLabels.hashCode() : 0);
		result = 31 * result + (progress != null ? progress.hashCode() : 0);
		result = 31 * result + (progressEnabled != null ? progressEnabled.hashCode() : 0);
		result = 31 * result + (background != null ? background.hashCode() : 0);
		result = 31 * result + ((onClickAction == null) ? 0 : 1);
		return result;
	}

	@Override
	public String toString() {
		// The text lists every value field but leaves out the click action.
		return "EventCellViewModel_{" +
				"titlePrimary_String=" + titlePrimary +
				", titleSecondary_String=" + titleSecondary +
				", hasFixedHeight_Boolean=" + hasFixedHeight +
				", eventOverlayState_State=" + eventOverlayState +
				", overlayLabels_EventLabels=" + overlayLabels +
				", progress_Integer=" + progress +
				", progressEnabled_Boolean=" + progressEnabled +
				", background_Background=" + background +
				"}" +
				super.toString();
	}

	@LayoutRes
	@Override
	public int getDefaultLayout() {
		// This is the layout that gets inflated when setLayout has not chosen another.
		return R.layout.view_holder_event_cell_view_grid;
	}

  // Always spans the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
