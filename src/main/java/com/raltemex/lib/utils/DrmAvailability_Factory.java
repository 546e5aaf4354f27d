/*
 * Supplies DrmAvailability objects to Dagger from a DrmAssertions provider and a DrmFallbackHelper
 * provider. create only stores the two providers. get() resolves them in that order and passes
 * them to newInstance, which calls the DrmAvailability constructor. The sibling factories for
 * those two types can serve as these providers.
 */
package com.raltemex.lib.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Create a new instance of {@link DrmAvailability}
 */
public final class DrmAvailability_Factory implements Factory<DrmAvailability> {

    private final Provider<DrmAssertions> drmAssertionsProvider;
    private final Provider<DrmFallbackHelper> drmFallbackHelperProvider;

    public DrmAvailability_Factory(Provider<DrmAssertions> drmAssertionsProvider,
        Provider<DrmFallbackHelper> drmFallbackHelperProvider) {
        this.drmAssertionsProvider = drmAssertionsProvider;
        this.drmFallbackHelperProvider = drmFallbackHelperProvider;
    }

    public static DrmAvailability_Factory create(Provider<DrmAssertions> drmAssertionsProvider,
        Provider<DrmFallbackHelper> drmFallbackHelperProvider) {
        return new DrmAvailability_Factory(drmAssertionsProvider, drmFallbackHelperProvider);
    }

    public static DrmAvailability newInstance(DrmAssertions drmAssertions,
        DrmFallbackHelper drmFallbackHelper) {
        return new DrmAvailability(drmAssertions, drmFallbackHelper);
    }

    @Override
    public DrmAvailability get() {
        // Both providers are read on every call, so each DrmAvailability is new, while its
        // collaborators follow the providers' scoping.
        return newInstance(drmAssertionsProvider.get(), drmFallbackHelperProvider.get());
    }
}
