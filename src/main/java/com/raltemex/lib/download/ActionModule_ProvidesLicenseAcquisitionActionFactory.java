/*
 * Supplies the ParametrizedAction that ActionModule.providesLicenseAcquisitionAction builds from a
 * LicenseAcquisitionAction. get() resolves that action and the static helper hands it to the
 * stored module. The helper throws a NullPointerException if the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.LicenseAcquisitionAction;
import com.raltemex.lib.download.sam.ParametrizedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesLicenseAcquisitionActionFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LicenseAcquisitionAction> actionProvider;

    public ActionModule_ProvidesLicenseAcquisitionActionFactory(ActionModule module, Provider<LicenseAcquisitionAction> actionProvider) {
        this.module = module;
        this.actionProvider = actionProvider;
    }

    public static ActionModule_ProvidesLicenseAcquisitionActionFactory create(ActionModule module, Provider<LicenseAcquisitionAction> actionProvider) {
        return new ActionModule_ProvidesLicenseAcquisitionActionFactory(module, actionProvider);
    }

    /**
     * Usable without a provider when the LicenseAcquisitionAction is already resolved; the same
     * null check applies.
     */
    public static ParametrizedAction providesLicenseAcquisitionAction(ActionModule instance, LicenseAcquisitionAction action) {
        return Preconditions.checkNotNullFromProvides(instance.providesLicenseAcquisitionAction(action));
    }

    @Override
    public ParametrizedAction get() {
        // The provider is queried on every call.
        return providesLicenseAcquisitionAction(module, actionProvider.get());
    }
}
