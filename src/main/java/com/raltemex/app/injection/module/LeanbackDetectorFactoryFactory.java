/*
 * Supplies a LeanbackDetectorFactory straight from AppModule.provideLeanbackDetectorFactory with
 * no other inputs. GenericLeanbackDetectorFactory takes this type as its input.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeanbackDetectorFactoryFactory implements Factory<LeanbackDetectorFactory> {
  public final AppModule module;

  public LeanbackDetectorFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LeanbackDetectorFactory get() {
    return provideLeanbackDetectorFactory(module);
  }

  public static LeanbackDetectorFactoryFactory create(AppModule module) {
    return new LeanbackDetectorFactoryFactory(module);
  }

  public static LeanbackDetectorFactory provideLeanbackDetectorFactory(AppModule module) {
    // No providers are resolved first, and a null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLeanbackDetectorFactory());
  }
}
