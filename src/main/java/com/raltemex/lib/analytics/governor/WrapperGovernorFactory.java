/*
 * Builds FeatureFlagChecker objects by passing the FeatureFlagMap from its single provider to the
 * checker's constructor, resolving it again on each get call.
 */
package com.raltemex.lib.analytics.governor;

/**
 * Factory for {@link FeatureFlagChecker}.
 */
public final class WrapperGovernorFactory implements dagger.internal.Factory<FeatureFlagChecker> {

    public final javax.inject.Provider<FeatureFlagMap> policyProvider;

    public WrapperGovernorFactory(
            javax.inject.Provider<FeatureFlagMap> policyProvider) {
        this.policyProvider = policyProvider;
    }

    public static WrapperGovernorFactory create(
            javax.inject.Provider<FeatureFlagMap> policyProvider) {
        return new WrapperGovernorFactory(policyProvider);
    }

    public static FeatureFlagChecker newInstance(FeatureFlagMap policy) {
        return new FeatureFlagChecker(policy);
    }

    @Override
    public FeatureFlagChecker get() {
        // No instance is cached here, so each call constructs a new checker.
        return newInstance(policyProvider.get());
    }

}
