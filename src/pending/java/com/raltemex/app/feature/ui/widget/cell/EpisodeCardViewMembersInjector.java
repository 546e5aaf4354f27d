package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Dagger member injection for EpisodeCardView. Each static method assigns one dependency straight
 * to a view field without a null check, so injection must happen before the view uses those
 * fields.
 */
public final class EpisodeCardViewMembersInjector implements MembersInjector<EpisodeCardView> {

	public static void injectPresenter(EpisodeCardView instance, AssetRepository assetLoader) {
		instance.assetLoader = assetLoader;
	}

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
