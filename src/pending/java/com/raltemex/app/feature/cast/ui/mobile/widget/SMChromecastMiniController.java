/*
 * Cast mini-controller widget that also reports its visibility changes to any number of registered
 * listeners. Each change is logged and handled by the parent class first.
 */
package com.raltemex.app.feature.cast.ui.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.cast.companionlibrary.widgets.MiniController;
import com.raltemex.lib.log.SMLog;

import java.util.ArrayList;
import java.util.List;

public class SMChromecastMiniController extends MiniController {

  private static final String logTag = SMChromecastMiniController.class.getSimpleName();

  /**
   * Created lazily on the first registration and null until then, which is why onVisibilityChanged
   * checks it.
   */
  private List<OnVisibilityChangeListener> visibilityListeners;

  public SMChromecastMiniController(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SMChromecastMiniController(Context context) {
    super(context);
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    SMLog.v(false, "[%s]::[onVisibilityChanged]::[visibility: %d]", new Object[]{logTag, visibility});
    // The parent handles the change before the listeners run, so listeners observe the widget
    // after it has done its own work.
    super.onVisibilityChanged(changedView, visibility);
    if (visibilityListeners != null) {
      for (OnVisibilityChangeListener listener : visibilityListeners) {
        listener.onVisibilityChanged(visibility);
      }
    }
  }

  /**
   * Despite the name, this appends rather than replaces: each call adds another listener,
   * duplicates included. A null listener is ignored, and the class offers no way to remove one.
   */
  public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
    if (listener != null) {
      if (visibilityListeners == null) {
        visibilityListeners = new ArrayList<>();
      }
      visibilityListeners.add(listener);
    }
  }

  public interface OnVisibilityChangeListener {
    void onVisibilityChanged(int visibility);
  }
}
