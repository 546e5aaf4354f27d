/*
 * Fills four injectable fields of CreateEditProfileLeanbackFragment: an error mapper, an error UI
 * handler, the user session store and a web-view intent factory. injectMembers reads each private
 * provider once, in that order, and passes the results to static setters. The setters assign the
 * fragment's fields directly, so those fields must stay non-private and reachable from this
 * package. Setter names follow the provider names rather than the names of the fields they write,
 * so renaming a field means editing the matching setter.
 */
package com.raltemex.app.feature.profile.create.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateProfileFragmentMembersInjector implements MembersInjector<CreateEditProfileLeanbackFragment> {
  private final Provider<ErrorMapper> errorReporterProvider;

  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<WebViewIntentFactory> webViewNavigatorProvider;

  /**
   * All four providers are stored here without being resolved. Resolution waits until
   * injectMembers runs.
   */
  public CreateProfileFragmentMembersInjector(Provider<ErrorMapper> errorReporterProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WebViewIntentFactory> webViewNavigatorProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.errorUiHandlerProvider = errorUiHandlerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
  }

  public static MembersInjector<CreateEditProfileLeanbackFragment> create(Provider<ErrorMapper> errorReporterProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WebViewIntentFactory> webViewNavigatorProvider) {
    return new CreateProfileFragmentMembersInjector(errorReporterProvider, errorUiHandlerProvider, userSessionStoreProvider, webViewNavigatorProvider);
  }

  @Override
  public void injectMembers(CreateEditProfileLeanbackFragment instance) {
    // Each injectMembers call overwrites all four fields. Injecting the same fragment twice
    // replaces the earlier objects with new provider results.
    setErrorReporter(instance, errorReporterProvider.get());
    setErrorUiHandler(instance, errorUiHandlerProvider.get());
    setUserSessionStore(instance, userSessionStoreProvider.get());
    setWebViewNavigator(instance, webViewNavigatorProvider.get());
  }

  public static void setErrorReporter(CreateEditProfileLeanbackFragment instance,
      ErrorMapper errorReporter) {
    // No null check is made, so whatever the provider returns is stored.
    instance.errorCodeMapper = errorReporter;
  }

  public static void setErrorUiHandler(CreateEditProfileLeanbackFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  public static void setUserSessionStore(CreateEditProfileLeanbackFragment instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void setWebViewNavigator(CreateEditProfileLeanbackFragment instance,
      WebViewIntentFactory webViewNavigator) {
    instance.webViewLoader = webViewNavigator;
  }
}
