/*
 * Supplies a ParametrizedAction to a Dagger object graph by taking a LicenseAcquisitionAction from
 * a provider and passing it to ActionModule.providesLicenseAcquisitionAction. The module and the
 * provider are fixed at construction, and each get() call repeats both the provider lookup and the
 * module call.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesLicenseAcquisitionActionFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<LicenseAcquisitionAction> actionProvider;

  public ActionModule_ProvidesLicenseAcquisitionActionFactory(
      ActionModule module, Provider<LicenseAcquisitionAction> actionProvider) {
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null, so
   * callers of get() never receive null.
   */
  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesLicenseAcquisitionAction(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module, Provider<LicenseAcquisitionAction> actionProvider) {
    return new ActionModule_ProvidesLicenseAcquisitionActionFactory(module, actionProvider);
  }

  /**
   * Calls the module method directly, with no provider and no null check on the result; a param1
   * that is not a LicenseAcquisitionAction throws ClassCastException.
   */
  public static ParametrizedAction proxyProvidesLicenseAcquisitionAction(
      ActionModule instance, Object param1) {
    return instance.providesLicenseAcquisitionAction((LicenseAcquisitionAction) param1);
  }
}
