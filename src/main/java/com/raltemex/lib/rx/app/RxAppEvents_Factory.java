/*
 * Dagger factory that builds RxAppEvents from three injected dependencies. get() asks each
 * provider for a value and passes them, in constructor order, to newInstance, which calls the
 * RxAppEvents constructor. create is the static way to build the factory from providers, and
 * newInstance lets code that already holds the three values construct RxAppEvents without
 * providers.
 */
package com.raltemex.lib.rx.app;

import android.app.Application;

import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.utils.PictureInPictureMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxAppEvents_Factory implements Factory<RxAppEvents> {
  private final Provider<Application> applicationProvider;

  private final Provider<PictureInPictureMode> pictureInPictureProvider;

  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public RxAppEvents_Factory(Provider<Application> applicationProvider,
      Provider<PictureInPictureMode> pictureInPictureProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.pictureInPictureProvider = pictureInPictureProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public RxAppEvents get() {
    // Each call constructs a new RxAppEvents; whether its dependencies are shared depends on what
    // the providers return.
    return newInstance(applicationProvider.get(), pictureInPictureProvider.get(), connectionTypeInfoProvider.get());
  }

  public static RxAppEvents_Factory create(Provider<Application> applicationProvider,
      Provider<PictureInPictureMode> pictureInPictureProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    return new RxAppEvents_Factory(applicationProvider, pictureInPictureProvider, connectionTypeInfoProvider);
  }

  public static RxAppEvents newInstance(Application application, PictureInPictureMode pictureInPictureMode,
      ConnectionTypeInfo connectionTypeInfo) {
    return new RxAppEvents(application, pictureInPictureMode, connectionTypeInfo);
  }
}
