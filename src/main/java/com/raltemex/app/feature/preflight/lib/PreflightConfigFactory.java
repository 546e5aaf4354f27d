/*
 * Supplies new PreflightBlocker objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.raltemex.app.feature.preflight.lib;

import dagger.internal.Factory;

public final class PreflightConfigFactory implements Factory<PreflightBlocker> {
  @Override
  public PreflightBlocker get() {
    return newInstance();
  }

  public static PreflightConfigFactory create() {
    return InstanceHolder.instance();
  }

  public static PreflightBlocker newInstance() {
    return new PreflightBlocker();
  }

  /**
   * The holder class is initialized when create first uses it, so INSTANCE is built lazily and
   * only once per class loader.
   */
  public static final class InstanceHolder {
    public static final PreflightConfigFactory INSTANCE = new PreflightConfigFactory();

    public static PreflightConfigFactory instance() {
      return INSTANCE;
    }
  }
}
