package com.raltemex.app.feature.detail.ui.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.raltemex.lib.utils.image.TargetDraweeView;

/**
 * {@link TargetDraweeView} that ignores the rest of a gesture when its down event was not handled,
 * performs a click on every up event while not clickable and always consumes touch events.
 */

public class TouchableTargetDraweeView extends TargetDraweeView {
  private boolean touchIgnored;

  public TouchableTargetDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context, hierarchy);
  }

  public TouchableTargetDraweeView(Context context) {
    super(context);
  }

  public TouchableTargetDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchableTargetDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public TouchableTargetDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    int actionMasked = MotionEventCompat.getActionMasked(event);
    // ACTION_DOWN starts a new gesture, so the ignore flag left by the previous gesture is cleared
    // before dispatch.
    if (actionMasked == MotionEvent.ACTION_DOWN) {
      touchIgnored = false;
    }
    if (!touchIgnored) {
      boolean handled = super.onTouchEvent(event);
      if (actionMasked == MotionEvent.ACTION_DOWN && !handled) {
        // If the event was not handled, we set touchIgnored to true and ignore the rest of the gesture events
        touchIgnored = true;
      }
    }
    // Clearing again on up or cancel stops a stale flag from carrying into the next gesture.
    if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
      touchIgnored = false;
    }
    // A clickable view gets its click from the parent's up handling; otherwise the click fires on
    // every up, including gestures whose down the parent class did not handle.
    if (actionMasked == MotionEvent.ACTION_UP && !isClickable()) {
      performClick();
    }
    // Touch events are always consumed
    return true;
  }

  @Override public boolean performClick() {
    return super.performClick();
  }
}
