/*
 * Produces the FirebaseAnalytics instance from a Context through
 * AppModule.provideFirebaseAnalytics. get() resolves the Context, and the static method makes the
 * module call and the null check.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each call asks contextProvider for a Context and asks the module for its result again,
    // because the factory caches neither.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context));
  }
}
