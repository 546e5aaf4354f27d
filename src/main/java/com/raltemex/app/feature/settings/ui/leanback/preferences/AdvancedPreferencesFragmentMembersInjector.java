/*
 * Dagger members injector that sets the advancedSettings field of
 * AdvancedPreferencesLeanbackFragment from a provider of AdvancedSettings.
 */
package com.raltemex.app.feature.settings.ui.leanback.preferences;

import com.raltemex.lib.info.AdvancedSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedPreferencesFragmentMembersInjector implements MembersInjector<AdvancedPreferencesLeanbackFragment> {
  @Override
  public void injectMembers(AdvancedPreferencesLeanbackFragment instance) {
    // The provider is resolved once per injectMembers call, so each fragment gets whatever the
    // AdvancedSettings binding returns at that time; SettingsLeanbackPreferencesFragment also uses
    // this same type to decide whether its advanced entry is shown.
    injectAdvancedSettings(instance, advancedSettingsProvider.get());
  }

  public static void injectAdvancedSettings(AdvancedPreferencesLeanbackFragment instance,
      AdvancedSettings advancedSettings) {
    instance.advancedSettings = advancedSettings;
  }

  private final Provider<AdvancedSettings> advancedSettingsProvider;

  public AdvancedPreferencesFragmentMembersInjector(
      Provider<AdvancedSettings> advancedSettingsProvider) {
    this.advancedSettingsProvider = advancedSettingsProvider;
  }
}
