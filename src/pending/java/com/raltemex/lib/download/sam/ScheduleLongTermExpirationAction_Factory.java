/*
 * Builds ScheduleLongTermExpirationAction instances for Dagger. Each get() draws a value from each
 * of the five providers, passes them to the action's constructor, and then runs the members
 * injector over the new object before returning it. The providers and the injector are fixed at
 * construction, and nothing is cached here. Whether dependencies are shared between actions
 * therefore depends on what the providers return.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.log.Logger;

public final class ScheduleLongTermExpirationAction_Factory implements Factory<ScheduleLongTermExpirationAction> {
    /**
     * This injector is applied only after construction, through MembersInjectors.injectMembers,
     * and is separate from the five constructor providers.
     */
    private final MembersInjector<ScheduleLongTermExpirationAction> scheduleLongTermExpirationActionMembersInjector;
    private final Provider<JobScheduler> schedulerProvider;
    private final Provider<EventsFactory> eventsFactoryProvider;
    private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;
    private final Provider<LocalDownloadStore> localDownloadStoreProvider;
    private final Provider<Logger> loggerProvider;

    /**
     * Each assert is checked only when assertions are enabled; without them, a null provider is
     * stored and fails only when get() calls it.
     */
    public ScheduleLongTermExpirationAction_Factory(MembersInjector<ScheduleLongTermExpirationAction> scheduleLongTermExpirationActionMembersInjector, Provider<JobScheduler> schedulerProvider, Provider<EventsFactory> eventsFactoryProvider, Provider<RemoteDownloadStore> remoteDownloadStoreProvider, Provider<LocalDownloadStore> localDownloadStoreProvider, Provider<Logger> loggerProvider) {
        assert scheduleLongTermExpirationActionMembersInjector != null;
        this.scheduleLongTermExpirationActionMembersInjector = scheduleLongTermExpirationActionMembersInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert eventsFactoryProvider != null;
        this.eventsFactoryProvider = eventsFactoryProvider;
        assert remoteDownloadStoreProvider != null;
        this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
        assert localDownloadStoreProvider != null;
        this.localDownloadStoreProvider = localDownloadStoreProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ScheduleLongTermExpirationAction get() {
        // Provider values go in the constructor's order: scheduler, events factory, remote store,
        // local store, logger. The new action and the members injector are passed to
        // MembersInjectors.injectMembers, whose result is returned.
        return MembersInjectors.injectMembers(this.scheduleLongTermExpirationActionMembersInjector, new ScheduleLongTermExpirationAction(this.schedulerProvider.get(), this.eventsFactoryProvider.get(), this.remoteDownloadStoreProvider.get(), this.localDownloadStoreProvider.get(), this.loggerProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the same six arguments in the same order and
     * returning the result as the Factory interface.
     */
    public static Factory<ScheduleLongTermExpirationAction> create(MembersInjector<ScheduleLongTermExpirationAction> scheduleLongTermExpirationActionMembersInjector, Provider<JobScheduler> schedulerProvider, Provider<EventsFactory> eventsFactoryProvider, Provider<RemoteDownloadStore> remoteDownloadStoreProvider, Provider<LocalDownloadStore> localDownloadStoreProvider, Provider<Logger> loggerProvider) {
        return new ScheduleLongTermExpirationAction_Factory(scheduleLongTermExpirationActionMembersInjector, schedulerProvider, eventsFactoryProvider, remoteDownloadStoreProvider, localDownloadStoreProvider, loggerProvider);
    }
}
