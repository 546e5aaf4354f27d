/*
 * Builds CodecCapabilityProvider objects for Dagger from a SettingsHelper provider and a
 * DrmFallbackHelper provider. get() resolves both, settings first, and constructs a new
 * CodecCapabilityProvider through newInstance on every call. create() only wraps the providers.
 */
package com.raltemex.app.data;

import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.utils.DrmFallbackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDrmFactory implements Factory<CodecCapabilityProvider> {
  public final Provider<SettingsHelper> settingsHelperProvider;

  public final Provider<DrmFallbackHelper> drmFallbackHelperProvider;

  public SettingsDrmFactory(Provider<SettingsHelper> settingsHelperProvider,
      Provider<DrmFallbackHelper> drmFallbackHelperProvider) {
    this.settingsHelperProvider = settingsHelperProvider;
    this.drmFallbackHelperProvider = drmFallbackHelperProvider;
  }

  @Override
  public CodecCapabilityProvider get() {
    return newInstance(settingsHelperProvider.get(), drmFallbackHelperProvider.get());
  }

  public static SettingsDrmFactory create(Provider<SettingsHelper> settingsHelperProvider,
      Provider<DrmFallbackHelper> drmFallbackHelperProvider) {
    return new SettingsDrmFactory(settingsHelperProvider, drmFallbackHelperProvider);
  }

  /**
   * This is a positional pass-through, so its parameter order must follow the
   * CodecCapabilityProvider constructor.
   */
  public static CodecCapabilityProvider newInstance(SettingsHelper settingsHelper,
      DrmFallbackHelper drmFallbackHelper) {
    return new CodecCapabilityProvider(settingsHelper, drmFallbackHelper);
  }
}
