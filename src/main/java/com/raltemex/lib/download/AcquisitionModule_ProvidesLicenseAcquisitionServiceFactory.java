/*
 * Builds a LicenseAcquisitionService for dagger by delegating to
 * AcquisitionModule.providesLicenseAcquisitionService. The constructor or create stores the module
 * and four providers. get() resolves the logger, API service factory, info provider and session
 * store from those providers. The static providesLicenseAcquisitionService then calls the module
 * and rejects a null result. No instance is cached, so each get() returns whatever the module
 * produces for a freshly resolved set of dependencies.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.download.net.ApiServiceFactory;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcquisitionModule_ProvidesLicenseAcquisitionServiceFactory implements Factory<LicenseAcquisitionService> {
    private final AcquisitionModule module;
    private final Provider<AppLogger> loggerProvider;
    private final Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private final Provider<InfoProvider> infoProvider;
    private final Provider<UserSessionStore> userSessionStoreProvider;

    public AcquisitionModule_ProvidesLicenseAcquisitionServiceFactory(AcquisitionModule module, Provider<AppLogger> loggerProvider, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<InfoProvider> infoProvider, Provider<UserSessionStore> userSessionStoreProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
        this.infoProvider = infoProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
    }

    public static AcquisitionModule_ProvidesLicenseAcquisitionServiceFactory create(AcquisitionModule module, Provider<AppLogger> loggerProvider, Provider<ApiServiceFactory> apiServiceFactoryProvider, Provider<InfoProvider> infoProvider, Provider<UserSessionStore> userSessionStoreProvider) {
        return new AcquisitionModule_ProvidesLicenseAcquisitionServiceFactory(module, loggerProvider, apiServiceFactoryProvider, infoProvider, userSessionStoreProvider);
    }

    public static LicenseAcquisitionService providesLicenseAcquisitionService(AcquisitionModule instance, AppLogger logger, ApiServiceFactory apiServiceFactory, InfoProvider infoProvider, UserSessionStore userSessionStore) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so consumers never receive a null service from this path.
        return Preconditions.checkNotNullFromProvides(instance.providesLicenseAcquisitionService(logger, apiServiceFactory, infoProvider, userSessionStore));
    }

    @Override
    public LicenseAcquisitionService get() {
        // Providers are queried in argument order: logger, API factory, info, session store. A
        // failure in any of them propagates before the module is called.
        return providesLicenseAcquisitionService(module, loggerProvider.get(), apiServiceFactoryProvider.get(), infoProvider.get(), userSessionStoreProvider.get());
    }
}
