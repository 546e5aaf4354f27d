/*
 * Fills four fields of a ProfileCreateEditFragment that already exists, assigning them directly
 * rather than through a constructor. injectMembers() reads one value from each stored provider and
 * hands it to a public static setter. Callers with ready values can call those setters without the
 * providers. No value is checked for null, so a provider that returns null leaves the matching
 * field null.
 */
package com.raltemex.app.feature.profile.create.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateProfileMobileMembersInjector implements MembersInjector<ProfileCreateEditFragment> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  private final Provider<WebViewIntentFactory> webViewIntentBuilderProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public CreateProfileMobileMembersInjector(Provider<UserSessionStore> userSessionStoreProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<WebViewIntentFactory> webViewIntentBuilderProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.errorUiHandlerProvider = errorUiHandlerProvider;
    this.webViewIntentBuilderProvider = webViewIntentBuilderProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static MembersInjector<ProfileCreateEditFragment> create(Provider<UserSessionStore> userSessionStoreProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<WebViewIntentFactory> webViewIntentBuilderProvider, Provider<ErrorMapper> errorMapperProvider) {
    return new CreateProfileMobileMembersInjector(userSessionStoreProvider, errorUiHandlerProvider, webViewIntentBuilderProvider, errorMapperProvider);
  }

  /**
   * Runs in this order: session store, error UI handler, web view intent factory, error mapper.
   * Each setter writes only its own field, so the order does not change the result, but every
   * provider's get() runs once per call.
   */
  @Override
  public void injectMembers(ProfileCreateEditFragment instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
    injectWebView(instance, webViewIntentBuilderProvider.get());
    injectErrorReporter(instance, errorMapperProvider.get());
  }

  public static void injectUserSessionStore(ProfileCreateEditFragment instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectErrorUiHandler(ProfileCreateEditFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  /**
   * Writes to the field webViewIntentBuilder, although the method is named injectWebView.
   */
  public static void injectWebView(ProfileCreateEditFragment instance,
      WebViewIntentFactory webViewIntentBuilder) {
    instance.webViewIntentBuilder = webViewIntentBuilder;
  }

  /**
   * The ErrorMapper is stored in the fragment field errorCodeMapper.
   */
  public static void injectErrorReporter(ProfileCreateEditFragment instance, ErrorMapper errorMapper) {
    instance.errorCodeMapper = errorMapper;
  }
}
