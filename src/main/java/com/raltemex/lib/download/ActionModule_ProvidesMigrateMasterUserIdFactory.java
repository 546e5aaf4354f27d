/*
 * Supplies the ParametrizedAction that ActionModule.providesMigrateMasterUserId builds from a
 * MigrateMasterUserId. get() resolves that dependency and the static helper passes it to the
 * stored module. The helper turns a null return into a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.MigrateMasterUserId;
import com.raltemex.lib.download.sam.ParametrizedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesMigrateMasterUserIdFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<MigrateMasterUserId> migrateMasterUserIdProvider;

    public ActionModule_ProvidesMigrateMasterUserIdFactory(ActionModule module, Provider<MigrateMasterUserId> migrateMasterUserIdProvider) {
        this.module = module;
        this.migrateMasterUserIdProvider = migrateMasterUserIdProvider;
    }

    public static ActionModule_ProvidesMigrateMasterUserIdFactory create(ActionModule module, Provider<MigrateMasterUserId> migrateMasterUserIdProvider) {
        return new ActionModule_ProvidesMigrateMasterUserIdFactory(module, migrateMasterUserIdProvider);
    }

    /**
     * Static form for callers that already hold a MigrateMasterUserId; same null check, no
     * provider involved.
     */
    public static ParametrizedAction providesMigrateMasterUserId(ActionModule instance, MigrateMasterUserId migrateMasterUserId) {
        return Preconditions.checkNotNullFromProvides(instance.providesMigrateMasterUserId(migrateMasterUserId));
    }

    @Override
    public ParametrizedAction get() {
        // Resolves the provider on every call, so any reuse of instances comes from the provider,
        // not from this class.
        return providesMigrateMasterUserId(module, migrateMasterUserIdProvider.get());
    }
}
