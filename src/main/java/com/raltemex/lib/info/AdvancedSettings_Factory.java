/*
 * Supplies AdvancedSettings through the javax.inject Provider interface, resolving a Context from
 * the injected provider and handing it to the companion's getInstance.
 */
package com.raltemex.lib.info;

import android.content.Context;

import javax.inject.Provider;

public final class AdvancedSettings_Factory implements Provider<AdvancedSettings> {
  private final Provider<Context> contextProvider;

  public AdvancedSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AdvancedSettings_Factory create(Provider<Context> contextProvider) {
    return new AdvancedSettings_Factory(contextProvider);
  }

  public static AdvancedSettings newInstance(Context context) {
    // Goes through Companion.getInstance instead of a constructor, so that method decides whether
    // repeated calls share one object.
    return AdvancedSettings.Companion.getInstance(context);
  }

  @Override
  public AdvancedSettings get() {
    return newInstance(contextProvider.get());
  }
}
