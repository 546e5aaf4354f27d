/*
 * Supplies VideoCastActivity's four injected fields: helper, device configuration, session manager
 * and presenter, each from its own Provider. injectMembers fetches one value from each provider
 * per call and assigns it through the matching static setter. Those setters can also be called
 * directly with ready instances.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import com.google.android.gms.cast.framework.SessionManager;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.cast.lib.CastPresenter;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoCastActivity_MembersInjector implements MembersInjector<VideoCastActivity> {
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<SessionManager> castContextProvider;
  private final Provider<CastPresenter> castControllerProvider;

  public VideoCastActivity_MembersInjector(Provider<CastHelper> castHelperProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<SessionManager> castContextProvider,
      Provider<CastPresenter> castControllerProvider) {
    this.castHelperProvider = castHelperProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.castContextProvider = castContextProvider;
    this.castControllerProvider = castControllerProvider;
  }

  @Override
  public void injectMembers(VideoCastActivity instance) {
    // Each call asks every provider once. The four assignments don't depend on one another, so
    // their order carries no rule.
    injectCastHelper(instance, castHelperProvider.get());
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectCastContext(instance, castContextProvider.get());
    injectCastController(instance, castControllerProvider.get());
  }

  public static void injectCastHelper(VideoCastActivity instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectDeviceConfiguration(VideoCastActivity instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  /**
   * The SessionManager lands in the field named castContext, which SessionListener uses to get the
   * current cast session.
   */
  public static void injectCastContext(VideoCastActivity instance, SessionManager castContext) {
    instance.castContext = castContext;
  }

  public static void injectCastController(VideoCastActivity instance, CastPresenter castController) {
    instance.castController = castController;
  }
}
