/*
 * Sets four dependencies on an EpisodeCardView by writing its fields directly, each value taken
 * from a provider passed to the constructor. injectMembers reads every provider on each call and
 * assigns the fields in a fixed order. The static methods do the same for a single field and can
 * be called without an injector instance.
 */
package com.raltemex.app.feature.ui.widget.cell;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class EpisodeCardViewMembersInjector implements MembersInjector<EpisodeCardView> {
  private final Provider<AssetRepository> assetLoaderProvider;
  private final Provider<EpisodeInfoFormatter> infoTextFormatterProvider;
  private final Provider<ContinueWatchingLoader> loadContinueWatchingModelProvider;
  private final Provider<AppSchedulers> schedulersProvider;

  public EpisodeCardViewMembersInjector(Provider<AssetRepository> assetLoaderProvider, Provider<EpisodeInfoFormatter> infoTextFormatterProvider, Provider<ContinueWatchingLoader> loadContinueWatchingModelProvider, Provider<AppSchedulers> schedulersProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
    this.infoTextFormatterProvider = infoTextFormatterProvider;
    this.loadContinueWatchingModelProvider = loadContinueWatchingModelProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call fetches from all four providers, so whether views share an instance depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(EpisodeCardView instance) {
    injectPresenter(instance, assetLoaderProvider.get());
    injectEpisodeDetailRouter(instance, infoTextFormatterProvider.get());
    injectContinueWatchingRouter(instance, loadContinueWatchingModelProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }


	/**
	 * Writes the assetLoader field directly with no null check, so the field has to be visible
	 * from this package.
	 */
	public static void injectPresenter(EpisodeCardView instance, AssetRepository assetLoader) {
		instance.assetLoader = assetLoader;
	}

	/**
	 * Assigns infoTextFormatter in the same direct way, keeping whatever value is passed, null
	 * included.
	 */
	public static void injectEpisodeDetailRouter(EpisodeCardView instance, EpisodeInfoFormatter infoTextFormatter) {
		instance.infoTextFormatter = infoTextFormatter;
	}

	public static void injectContinueWatchingRouter(EpisodeCardView instance, ContinueWatchingLoader loadContinueWatchingModel) {
		instance.loadContinueWatchingModel = loadContinueWatchingModel;
	}

	public static void injectSchedulers(EpisodeCardView instance, AppSchedulers schedulers) {
		instance.schedulers = schedulers;
	}
}
