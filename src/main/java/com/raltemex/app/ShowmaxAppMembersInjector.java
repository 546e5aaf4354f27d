/*
 * Dagger members injector that fills the application's three injected fields from providers.
 * injectMembers asks each provider for a value once and assigns it through a public static method,
 * and each of these methods sets exactly one field by direct assignment.
 */
package com.raltemex.app;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import com.raltemex.lib.download.DownloadsToolkit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShowmaxAppMembersInjector implements MembersInjector<ShowmaxApp> {
  @Override
  public void injectMembers(ShowmaxApp instance) {
    // Each provider's get() runs once per injectMembers call, so an unscoped provider yields a new
    // object for every injection.
    injectLogAppenders(instance, logAppendersProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDownloadsToolkit(instance, downloadsToolkitProvider.get());
  }

  public ShowmaxAppMembersInjector(
      Provider<List<AppenderBase<ILoggingEvent>>> logAppendersProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloadsToolkit> downloadsToolkitProvider) {
    this.logAppendersProvider = logAppendersProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.downloadsToolkitProvider = downloadsToolkitProvider;
  }

  public static void injectLogAppenders(ShowmaxApp instance,
      List<AppenderBase<ILoggingEvent>> logAppenders) {
    // Plain assignment with no null check, so whatever the provider returned goes straight to
    // LogConfig.addAppenders in onCreate.
    instance.logAppenders = logAppenders;
  }

  public static void injectAndroidInjector(ShowmaxApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectDownloadsToolkit(ShowmaxApp instance,
      DownloadsToolkit downloadsToolkit) {
    instance.downloadsToolkit = downloadsToolkit;
  }

  private final Provider<List<AppenderBase<ILoggingEvent>>> logAppendersProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DownloadsToolkit> downloadsToolkitProvider;
}
