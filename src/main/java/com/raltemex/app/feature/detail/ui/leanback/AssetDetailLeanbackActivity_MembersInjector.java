/*
 * Fills the errorCodeMapper field of an AssetDetailLeanbackActivity with the ErrorMapper the
 * provider returns each time injectMembers runs.
 */
package com.raltemex.app.feature.detail.ui.leanback;

import com.raltemex.lib.error.ErrorMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetDetailLeanbackActivity_MembersInjector implements MembersInjector<AssetDetailLeanbackActivity> {
    @Override
    public void injectMembers(AssetDetailLeanbackActivity instance) {
        injectErrorCodeMapper(instance, errorCodeMapperProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's errorCodeMapper must be visible in this
     * package; the static form sets a mapper without any provider.
     */
    public static void injectErrorCodeMapper(AssetDetailLeanbackActivity instance, ErrorMapper errorCodeMapper) {
        instance.errorCodeMapper = errorCodeMapper;
    }

    private final Provider<ErrorMapper> errorCodeMapperProvider;

    public AssetDetailLeanbackActivity_MembersInjector(Provider<ErrorMapper> errorCodeMapperProvider) {
        this.errorCodeMapperProvider = errorCodeMapperProvider;
    }
}
