/*
 * Paints the backdrop a solid color: run converts the stored hex string to an int color, wraps it
 * in a ColorDrawable and sets it on the background manager wrapper.
 */
package com.raltemex.lib.leanback.ui.background;

import android.graphics.drawable.ColorDrawable;

import com.raltemex.lib.utils.ColorUtils;

/**
 * Background drawer which makes backdrop with specified color.
 */
final class ColorDrawTask extends DrawTask {

  private final ColorUtils colorUtils;

  private final BackgroundManagerWrapper backgroundManager;

  private final String hexColor;

  /**
   * Builds its own ColorUtils; the other constructor lets a caller supply the converter instead.
   */
  ColorDrawTask(BackgroundManagerWrapper backgroundManager, String hexColor) {
    this(new ColorUtils(), backgroundManager, hexColor);
  }

  ColorDrawTask(ColorUtils colorUtils, BackgroundManagerWrapper backgroundManager, String hexColor) {
    this.colorUtils = colorUtils;
    this.backgroundManager = backgroundManager;
    this.hexColor = hexColor;
  }

  @Override public final void run() {
    int color = colorUtils.convert(hexColor);
    ColorDrawable colorDrawable = new ColorDrawable(color);
    backgroundManager.setDrawable(colorDrawable);
  }

  @Override public final void close() {
    // Nothing to close or clean for ColorDrawable
  }
}
