/*
 * Turns a LeanbackDetectorFactory into a GenericLeanbackDetector through
 * AppModule.provideGenericLeanbackDetector. Its input is the type that
 * LeanbackDetectorFactoryFactory supplies from the same module, so the two form a chain: the
 * module builds the detector factory, and the detector factory becomes the detector.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GenericLeanbackDetectorFactory implements Factory<GenericLeanbackDetector> {
  public final AppModule module;

  public final Provider<LeanbackDetectorFactory> factoryProvider;

  public GenericLeanbackDetectorFactory(
      AppModule module,
      Provider<LeanbackDetectorFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GenericLeanbackDetector get() {
    return provideGenericLeanbackDetector(module, factoryProvider.get());
  }

  public static GenericLeanbackDetectorFactory create(AppModule module,
      Provider<LeanbackDetectorFactory> factoryProvider) {
    return new GenericLeanbackDetectorFactory(module, factoryProvider);
  }

  public static GenericLeanbackDetector provideGenericLeanbackDetector(AppModule module,
      LeanbackDetectorFactory factory) {
    // A null from the module raises a NullPointerException here instead of being handed on to
    // consumers of GenericLeanbackDetector.
    return Preconditions.checkNotNullFromProvides(module.provideGenericLeanbackDetector(factory));
  }
}
