/*
 * Dagger members injector for AdvancedPreferencesFragment. injectMembers takes an AdvancedSettings
 * from the provider and stores it in the fragment's advancedSettings field through the static
 * injectAdvancedSettings helper.
 */
package com.raltemex.app.feature.settings.ui.mobile.preferences;

import com.raltemex.lib.info.AdvancedSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdvancedSettingsFragmentInjector implements MembersInjector<AdvancedPreferencesFragment> {
  private final Provider<AdvancedSettings> advancedSettingsProvider;

  public AdvancedSettingsFragmentInjector(Provider<AdvancedSettings> advancedSettingsProvider) {
    this.advancedSettingsProvider = advancedSettingsProvider;
  }

  public static MembersInjector<AdvancedPreferencesFragment> create(Provider<AdvancedSettings> advancedSettingsProvider) {
    return new AdvancedSettingsFragmentInjector(advancedSettingsProvider);
  }

  @Override
  public void injectMembers(AdvancedPreferencesFragment instance) {
    // The provider is read once for each injected fragment, at injection time.
    injectAdvancedSettings(instance, advancedSettingsProvider.get());
  }

  public static void injectAdvancedSettings(AdvancedPreferencesFragment instance,
      AdvancedSettings advancedSettings) {
    instance.advancedSettings = advancedSettings;
  }
}
