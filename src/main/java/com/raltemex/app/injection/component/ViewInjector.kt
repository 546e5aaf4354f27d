/*
 * Declares member injection for the app's custom views and gives views many equal ways to reach
 * it. Every route, whether ViewInjectorFactory, ComponentHolder or the companion, ends in
 * fromView. fromView goes from the view's context through AppComponentHolder to the application
 * component and asks it for the view injector. Each inject method takes one concrete view type,
 * and Dagger matches a view to its method by that type, not by the method name.
 */
package com.raltemex.app.injection.component

import android.view.View
import com.raltemex.app.feature.apprating.AppRatingView
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellView
import com.raltemex.app.feature.detail.ui.mobile.AssetInfoView
import com.raltemex.app.feature.detail.ui.mobile.DirectorCastView
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.OptionsButton
import com.raltemex.app.feature.detail.ui.mobile.detailactions.DetailActionsView
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeDetailView
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress.ProgressView
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.EpisodeBannerView
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.EpisodeHeaderView
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetVariantItemView
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsView
import com.raltemex.app.feature.downloads.DownloadView
import com.raltemex.app.feature.myList.ui.mobile.MyListView
import com.raltemex.app.feature.newSection.NewSectionAVariantView
import com.raltemex.app.feature.newSection.NewSectionBVariantView
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView
import com.raltemex.app.feature.survey.SurveyView
import com.raltemex.app.feature.ui.leanback.theme.components.banner.BannerView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowView
import com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView
import com.raltemex.app.feature.ui.widget.EventOverlayView
import com.raltemex.app.feature.ui.widget.cell.AssetHeaderView
import com.raltemex.app.feature.ui.widget.cell.AutoResizeBackgroundView
import com.raltemex.app.feature.ui.widget.cell.EpisodeCardView
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableCharacterAssetCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneEventCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderView
import com.raltemex.app.feature.ui.widget.cell.LoadableEventCellView
import com.raltemex.app.feature.ui.widget.cell.PosterCell
import com.raltemex.app.feature.ui.widget.cell.TabCell
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryView
import com.raltemex.app.feature.ui.widget.parental.PinEntryView
import com.raltemex.app.feature.ui.widget.profile.AvatarView
import com.raltemex.app.feature.ui.widget.profile.NewProfilesGridView
import com.raltemex.app.feature.ui.widget.profile.ProfilesGridView
import com.raltemex.app.feature.ui.widget.toolbar.ShowmaxToolbar
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsView
import com.raltemex.app.feature.uiFragments.mobile.UiFragmentsBottomNavigationView
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.SimpleRowItemView
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingOptionsMenu
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView
import com.raltemex.app.injection.AppComponentHolder

/**
 * Important distinction from AppComponent is, that this component doesn't need an application instance, but an actual context.
 *
 * @see AppComponent
 */
interface ViewInjector {

	/**
	 * Each inject method fills the injectable members of a view the graph did not construct, so
	 * those members stay unset until the view makes its call.
	 */
	fun injectSurvey(surveyView: SurveyView)

	fun injectRecommendedItem(recommendedItemView: RecommendedAssetsView)

	/**
	 * Takes a TopCellView despite the name; only the parameter type matters when choosing the
	 * method.
	 */
	fun injectLeanbackCell(topCellView: TopCellView)

	/**
	 * Handles EpisodeBannerView. EpisodeHeaderView has its own method, injectEpisodeHeaderView,
	 * because member injection covers only the declared parameter type and its supertypes.
	 */
	fun injectEpisodeHeader(episodeHeaderView: EpisodeBannerView)

	fun injectDetailActions(detailActionsView: DetailActionsView)

	fun injectDetailView(detailView: AssetInfoView)

	fun injectMyList(myListView: MyListView)

	fun injectAppRating(appRatingView: AppRatingView)

	fun injectEpisodeHeaderView(episodeHeaderView: EpisodeHeaderView)

	fun injectPlayButton(playButton: PlayButton)

	fun injectThemeComponent(mobileBannerView: MobileBannerView)

	fun injectToolbar(toolbar: ShowmaxToolbar)

	fun injectProgress(progressView: ProgressView)

	fun injectDownloadButton(downloadButton: DownloadButton)

	fun injectBadgeView(assetHeaderView: AssetHeaderView)

	fun injectBanner(bannerView: BannerView)

	fun injectDownload(downloadView: DownloadView)

	/**
	 * Takes a LoadableDualPaneEventCellView, while injectGridCell below takes a
	 * LoadableEventAssetHeaderView; pick these methods by parameter type, not by name.
	 */
	fun injectCardCell(cellView: LoadableDualPaneEventCellView)

	fun injectGridCell(cellView: LoadableEventAssetHeaderView)

	fun injectOptionsButton(continueWatchingView: OptionsButton)

	fun injectContinueWatchingItem(continueWatchingView: ContinueWatchingRowItemView)

	fun injectSubscriptionNotification(subscriptionNotificationView: SubscriptionNotificationView)

	fun injectLeanbackWidget(billboardRowView: BillboardRowView)

	fun injectAutoResizeBackground(autoResize: AutoResizeBackgroundView)

	fun injectEventCell(eventCellView: LoadableEventCellView)

	fun injectAssetCell(assetCellView: LoadableAssetCellView)

	fun injectCharacterAssetCell(characterCellView: LoadableCharacterAssetCellView)

	/**
	 * PosterCell goes here, whereas injectPosterCell below takes EpisodeCardView; a swapped call
	 * does not compile because the types differ.
	 */
	fun injectCellView(posterCell: PosterCell)

	fun injectBottomNavigation(uiFragmentsBottomNavigationView: UiFragmentsBottomNavigationView)

	fun injectPosterCell(posterCell: EpisodeCardView)

	fun injectEventOverlay(eventOverlayView: EventOverlayView)

	/**
	 * Takes a TabCell; the method name does not follow the type.
	 */
	fun injectLoadableCell(tabCell: TabCell)

	fun injectError(errorView: ErrorWithRetryView)

	fun injectDownloadBottomSheet(downloadBottomSheetVariantItemView: DownloadBottomSheetVariantItemView)

	fun injectSimpleRowItem(simpleRowItemView: SimpleRowItemView)

	/**
	 * Takes the ContinueWatchingOptionsMenu, not a row; the row item view uses
	 * injectContinueWatchingItem.
	 */
	fun injectContinueWatchingRow(continueWatchingView: ContinueWatchingOptionsMenu)

	fun injectTabRows(tabRowsView: TabRowsView)

	fun injectPinEntry(pinEntryView: PinEntryView)

	fun injectProfilesGrid(profilesGridView: ProfilesGridView)

	fun injectNewProfilesGrid(profilesGridView: NewProfilesGridView)

	fun injectAvatar(profileView: AvatarView)

	fun injectSideMenu(sideMenuView: LbSideMenuView)

	fun injectVideoThumbnail(videoThumbnailView: VideoThumbnailView)

	fun injectDirectorCast(directorCastView: DirectorCastView)

	fun injectNewSectionA(newSectionV: NewSectionAVariantView)

	fun injectNewSectionB(newSectionVariant: NewSectionBVariantView)

	fun injectEpisodeDetail(episodeDetailView: EpisodeDetailView)

	fun injectPosterView(posterView: PosterView)

	/**
	 * Every function here only forwards to fromView, so changing fromView changes every route at
	 * once.
	 */
	object ViewInjectorFactory {

		// The path runs view.context, then AppComponentHolder.fromContext, which wraps whatever
		// AppComponentHolder.factory returns, then componentBuilder() and getViewInjector(). With
		// the default factory only the application context counts, so views in any activity reach
		// the same application component.
		fun fromView(view: View): ViewInjector = AppComponentHolder.fromContext(context = view.context).componentBuilder().getViewInjector()

		// The other spellings the views call.
		operator fun get(view: View): ViewInjector = fromView(view)

		fun from(view: View): ViewInjector = fromView(view)

		fun forView(view: View): ViewInjector = fromView(view)

		// Takes a View, not a fragment, so the caller passes the fragment's view, which must
		// already exist.
		fun forFragment(view: View): ViewInjector = fromView(view)

		fun create(view: View): ViewInjector = fromView(view)

		fun componentFor(view: View): ViewInjector = fromView(view)
	}

	/**
	 * Lets callers write ViewInjector.ComponentHolder.from(view) or ViewInjector.ComponentHolder[view].
	 */
	object ComponentHolder {

		/**
		 * Same lookup as ViewInjectorFactory.fromView. This holder returns a view injector, unlike
		 * AppComponentHolder, which wraps the application component.
		 */
		operator fun get(view: View): ViewInjector = ViewInjectorFactory.fromView(view)

		fun from(view: View): ViewInjector = ViewInjectorFactory.fromView(view)
	}

	/**
	 * Offers the same routes on ViewInjector itself, for example ViewInjector.with(view) or
	 * ViewInjector.factory.fromView(view).
	 */
	companion object {

		/**
		 * Refers to the ViewInjectorFactory object itself, so no new instance is created.
		 */
		val factory = ViewInjectorFactory

		// The spellings the views call on ViewInjector itself.
		fun with(view: View): ViewInjector = ViewInjectorFactory.fromView(view)

		/**
		 * injectorFor and component behave exactly like with. None of these functions keeps its
		 * result, so each call repeats the lookup through the context.
		 */
		fun injectorFor(view: View): ViewInjector = ViewInjectorFactory.fromView(view)

		fun component(view: View): ViewInjector = ViewInjectorFactory.fromView(view)
	}
}
