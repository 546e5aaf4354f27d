/*
 * Completes a ForgotPasswordFragment by writing three of its fields: a
 * DialogBuilder.BuilderFactory, an ErrorUiHandler and an ErrorMapper. injectMembers() takes one
 * value from each stored provider and passes it through a public static setter. Those setters can
 * also be called on their own with ready values. The values go into fields after the fragment is
 * built, so the fragment's constructor cannot use them.
 */
package com.raltemex.app.feature.profile.forgotpassword.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.error.ErrorMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordLeanbackMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider;

  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public ForgotPasswordLeanbackMembersInjector(Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.baseDialogBuilderFactoryProvider = baseDialogBuilderFactoryProvider;
    this.errorUiHandlerProvider = errorUiHandlerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<ErrorMapper> errorMapperProvider) {
    return new ForgotPasswordLeanbackMembersInjector(baseDialogBuilderFactoryProvider, errorUiHandlerProvider, errorMapperProvider);
  }

  /**
   * Asks each provider once per call, in the order dialog factory, error handler, error mapper.
   * The setters touch separate fields, so the order does not affect the result.
   */
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    injectDialogHandler(instance, baseDialogBuilderFactoryProvider.get());
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
    injectErrorReporter(instance, errorMapperProvider.get());
  }

  /**
   * Stores the builder factory in the field baseDialogBuilderFactory, whatever the method name
   * suggests.
   */
  public static void injectDialogHandler(ForgotPasswordFragment instance,
      DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  public static void injectErrorUiHandler(ForgotPasswordFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  /**
   * The mapper is kept in the fragment field errorCodeMapper.
   */
  public static void injectErrorReporter(ForgotPasswordFragment instance, ErrorMapper errorMapper) {
    instance.errorCodeMapper = errorMapper;
  }
}
