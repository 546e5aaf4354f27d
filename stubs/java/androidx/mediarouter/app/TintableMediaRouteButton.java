/*
 * Stand-in for TintableMediaRouteButton, a MediaRouteButton subclass that the cast code imports from
 * androidx.mediarouter.app but that no mediarouter release holds. Only the members the callers use:
 * the (Context) constructor (CustomMediaRouteActionProvider) and tint(color) (ToolbarTinter), which
 * recolours everything the button draws.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class TintableMediaRouteButton extends MediaRouteButton {

  public TintableMediaRouteButton(Context context) {
    super(context);
  }

  public void tint(@ColorInt int color) {
    Paint paint = new Paint();
    paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    setLayerType(LAYER_TYPE_HARDWARE, paint);
  }
}
