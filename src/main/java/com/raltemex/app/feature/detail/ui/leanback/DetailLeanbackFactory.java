/*
 * Builds AssetDetailLeanbackViewModel instances for Dagger from eight injected dependencies.
 * create() only wraps the providers in a factory, get() asks each provider for a value, and
 * newInstance() passes those values to the view model constructor in one fixed order. Each get()
 * call produces a new view model, while whether the dependencies themselves are shared between
 * view models is up to the providers passed in.
 */
package com.raltemex.app.feature.detail.ui.leanback;

import com.raltemex.app.feature.deeplink.DeepLinkViewModel;
import com.raltemex.app.feature.detail.AssetDetailAnalytics;
import com.raltemex.app.feature.detail.ui.mobile.AssetLoader;
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository;
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailLeanbackFactory implements Factory<AssetDetailLeanbackViewModel> {
    /**
     * Each provider field is set once in the constructor and read again on every get().
     */
    public final Provider<RepositoryApi> apiProvider;

    public final Provider<AppSchedulers> schedulersProvider;

    public final Provider<AssetLoader> mobileDetailProvider;

    public final Provider<RecommendedAssetsRepository> recommendedPresenterProvider;

    public final Provider<PlaybackStarter> playbackLauncherProvider;

    /**
     * Supplies the AssetDetailAnalytics.Builder that reaches the view model as its detailArgs
     * parameter.
     */
    public final Provider<AssetDetailAnalytics.Builder> detailArgsProvider;

    public final Provider<FeedbackAnalytics.Factory> feedbackTrackerProvider;

    public final Provider<DeepLinkViewModel> deepLinkHandlerProvider;

    public DetailLeanbackFactory(Provider<RepositoryApi> apiProvider,
        Provider<AppSchedulers> schedulersProvider, Provider<AssetLoader> mobileDetailProvider,
        Provider<RecommendedAssetsRepository> recommendedPresenterProvider,
        Provider<PlaybackStarter> playbackLauncherProvider,
        Provider<AssetDetailAnalytics.Builder> detailArgsProvider,
        Provider<FeedbackAnalytics.Factory> feedbackTrackerProvider,
        Provider<DeepLinkViewModel> deepLinkHandlerProvider) {
        this.apiProvider = apiProvider;
        this.schedulersProvider = schedulersProvider;
        this.mobileDetailProvider = mobileDetailProvider;
        this.recommendedPresenterProvider = recommendedPresenterProvider;
        this.playbackLauncherProvider = playbackLauncherProvider;
        this.detailArgsProvider = detailArgsProvider;
        this.feedbackTrackerProvider = feedbackTrackerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    @Override
    public AssetDetailLeanbackViewModel get() {
        // The eight get() calls run left to right in argument order, so any provider that builds
        // its value on demand does so here, once per view model.
        return newInstance(apiProvider.get(), schedulersProvider.get(), mobileDetailProvider.get(), recommendedPresenterProvider.get(), playbackLauncherProvider.get(), detailArgsProvider.get(), feedbackTrackerProvider.get(), deepLinkHandlerProvider.get());
    }

    /**
     * Static entry point that only stores the providers; nothing is resolved until get() is
     * called.
     */
    public static DetailLeanbackFactory create(Provider<RepositoryApi> apiProvider,
        Provider<AppSchedulers> schedulersProvider, Provider<AssetLoader> mobileDetailProvider,
        Provider<RecommendedAssetsRepository> recommendedPresenterProvider,
        Provider<PlaybackStarter> playbackLauncherProvider,
        Provider<AssetDetailAnalytics.Builder> detailArgsProvider,
        Provider<FeedbackAnalytics.Factory> feedbackTrackerProvider,
        Provider<DeepLinkViewModel> deepLinkHandlerProvider) {
        return new DetailLeanbackFactory(apiProvider, schedulersProvider, mobileDetailProvider, recommendedPresenterProvider, playbackLauncherProvider, detailArgsProvider, feedbackTrackerProvider, deepLinkHandlerProvider);
    }

    /**
     * Builds the view model from values that are already resolved, bypassing the providers; the
     * parameter order matches the constructor call exactly.
     */
    public static AssetDetailLeanbackViewModel newInstance(RepositoryApi api,
        AppSchedulers schedulers, AssetLoader mobileDetail,
        RecommendedAssetsRepository recommendedPresenter, PlaybackStarter playbackLauncher,
        AssetDetailAnalytics.Builder detailArgs, FeedbackAnalytics.Factory feedbackTracker,
        DeepLinkViewModel deepLinkHandler) {
        return new AssetDetailLeanbackViewModel(api, schedulers, mobileDetail, recommendedPresenter, playbackLauncher, detailArgs, feedbackTracker, deepLinkHandler);
    }
}
