/*
 * Dagger factory that builds a TabDataProviderImpl from seven dependencies: repository API,
 * schedulers, user session store, context, sport-events userlist manager, asset repository and
 * feedback analytics factory. get reads every provider in turn and passes the values to
 * newInstance, which calls the constructor with them in the same order. create and newInstance are
 * static, so callers can build either the factory or the product without an instance.
 */
package com.raltemex.app.feature.uiFragments.model;

import android.content.Context;

import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics;
import com.raltemex.app.feature.ui.widget.cell.AssetRepository;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The product type is TabDataProviderImpl. Each get call constructs a new one instead of keeping
 * an earlier result.
 */
public final class UiFragmentModelFactory implements Factory<TabDataProviderImpl> {
    /**
     * The providers are public and final. They are set once in the constructor and read on every
     * get call.
     */
    public final Provider<RepositoryApi> repositoryProvider;

    public final Provider<AppSchedulers> schedulersProvider;

    public final Provider<UserSessionStore> userSessionStoreProvider;

    public final Provider<Context> contextProvider;

    public final Provider<SportEventsUserlistManager> userlistManagerProvider;

    public final Provider<AssetRepository> assetRepositoryProvider;

    public final Provider<FeedbackAnalytics.Factory> feedbackAnalyticsFactoryProvider;

    public UiFragmentModelFactory(Provider<RepositoryApi> repositoryProvider,
                                  Provider<AppSchedulers> schedulersProvider,
                                  Provider<UserSessionStore> userSessionStoreProvider,
                                  Provider<Context> contextProvider,
                                  Provider<SportEventsUserlistManager> userlistManagerProvider,
                                  Provider<AssetRepository> assetRepositoryProvider,
                                  Provider<FeedbackAnalytics.Factory> feedbackAnalyticsFactoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.contextProvider = contextProvider;
        this.userlistManagerProvider = userlistManagerProvider;
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.feedbackAnalyticsFactoryProvider = feedbackAnalyticsFactoryProvider;
    }

    /**
     * Does the same as the constructor. It only wraps the seven providers without reading them, so
     * no dependency is obtained until get runs.
     */
    public static UiFragmentModelFactory create(
            Provider<RepositoryApi> repositoryProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<UserSessionStore> userSessionStoreProvider,
            Provider<Context> contextProvider,
            Provider<SportEventsUserlistManager> userlistManagerProvider,
            Provider<AssetRepository> assetRepositoryProvider,
            Provider<FeedbackAnalytics.Factory> feedbackAnalyticsFactoryProvider) {
        return new UiFragmentModelFactory(repositoryProvider,
                schedulersProvider,
                userSessionStoreProvider,
                contextProvider,
                userlistManagerProvider,
                assetRepositoryProvider,
                feedbackAnalyticsFactoryProvider);
    }

    /**
     * Takes already resolved values in constructor order. This lets a caller that already holds
     * the objects build the product without going through providers.
     */
    public static TabDataProviderImpl newInstance(RepositoryApi repository,
                                                   AppSchedulers schedulers,
                                                   UserSessionStore userSessionStore,
                                                   Context context,
                                                   SportEventsUserlistManager userlistManager,
                                                   AssetRepository assetRepository,
                                                   FeedbackAnalytics.Factory feedbackAnalyticsFactory) {
        return new TabDataProviderImpl(repository, schedulers, userSessionStore, context, userlistManager,
                assetRepository, feedbackAnalyticsFactory);
    }

    /**
     * Every call reads all seven providers again. So each new TabDataProviderImpl receives
     * whatever instances the providers return at that moment.
     */
    @Override
    public TabDataProviderImpl get() {
        return newInstance(repositoryProvider.get(),
                schedulersProvider.get(),
                userSessionStoreProvider.get(),
                contextProvider.get(),
                userlistManagerProvider.get(),
                assetRepositoryProvider.get(),
                feedbackAnalyticsFactoryProvider.get());
    }
}
