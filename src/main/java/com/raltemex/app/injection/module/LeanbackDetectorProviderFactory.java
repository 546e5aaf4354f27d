/*
 * Turns a LeanbackDetectorFactory into the UserLeanbackDetector binding by delegating to the app
 * module's provideUserLeanbackDetector, and fetches that factory from its provider on demand.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LeanbackDetectorProviderFactory implements Factory<UserLeanbackDetector> {
  public final AppModule module;

  public final Provider<LeanbackDetectorFactory> provider;

  public LeanbackDetectorProviderFactory(AppModule module, Provider<LeanbackDetectorFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LeanbackDetectorProviderFactory create(AppModule module,
      Provider<LeanbackDetectorFactory> provider) {
    return new LeanbackDetectorProviderFactory(module, provider);
  }

  /**
   * The injected LeanbackDetectorFactory is only the input: this method wraps the module call and
   * turns a null result into a NullPointerException.
   */
  public static UserLeanbackDetector provideInstance(AppModule module,
      LeanbackDetectorFactory leanbackDetectorFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideUserLeanbackDetector(leanbackDetectorFactory));
  }

  /**
   * A new provider lookup and a new module call happen on every request.
   */
  @Override
  public UserLeanbackDetector get() {
    return provideInstance(module, provider.get());
  }
}
