package com.raltemex.app.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebViewClient;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.ShowmaxAppMembersInjector;
import com.raltemex.app.config.AdvertisingIdManager;
import com.raltemex.app.config.AnalyticsPlugin;
import com.raltemex.app.config.AppBoyCustomBroadcastReceiver;
import com.raltemex.app.config.AppInitializer;
import com.raltemex.app.config.AppLifecycleAnalyticsPlugin;
import com.raltemex.app.config.AppPluginManager;
import com.raltemex.app.config.AppTransitionCallbacksPlugin;
import com.raltemex.app.config.BrazePlugin;
import com.raltemex.app.config.CastSessionLogger;
import com.raltemex.app.config.ConnectionTypeListenerPlugin;
import com.raltemex.app.config.ConsentManagerProviderImpl;
import com.raltemex.app.config.CrashlyticsPlugin;
import com.raltemex.app.config.DrmInfoHelper;
import com.raltemex.app.config.DrmInfoPlugin;
import com.raltemex.app.config.EduBubbleConfig;
import com.raltemex.app.config.FirebaseSessionUpdater;
import com.raltemex.app.config.GovernorPlugin;
import com.raltemex.app.config.HdmiDetectionPlugin;
import com.raltemex.app.config.InstallReferrerService;
import com.raltemex.app.config.InvalidateCachesOnAppLifecycle;
import com.raltemex.app.config.LogOnStartPlugin;
import com.raltemex.app.config.MasterUserIdMigrationPlugin;
import com.raltemex.app.config.PlayerCookieSecurityPlugin;
import com.raltemex.app.config.PreflightIntentHandler;
import com.raltemex.app.config.RxJavaErrorHandlerPlugin;
import com.raltemex.app.config.SharedPrefsAdIdsProvider;
import com.raltemex.app.config.Startable;
import com.raltemex.app.config.SyncPlugin;
import com.raltemex.app.config.TvRecommendationsPlugin;
import com.raltemex.app.config.UpdateAppBoyOnSessionChange;
import com.raltemex.app.config.WhosWatchingService;
import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.data.AuthRepositoryFactory;
import com.raltemex.app.feature.cast.lib.CastMetadataMapperMembersInjector;
import com.raltemex.app.data.CodecCapabilityProvider;
import com.raltemex.app.data.DeepLinkParser;
import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.app.data.remote.tmp.EventUploader;
import com.raltemex.app.data.remote.tmp.ShowmaxDownloadNetwork;
import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper;
import com.raltemex.app.feature.about.ui.leanback.AboutLeanbackMembersInjector;
import com.raltemex.app.feature.about.ui.leanback.AboutPreferenceFragment;
import com.raltemex.app.feature.about.ui.mobile.AboutActivity;
import com.raltemex.app.feature.about.ui.mobile.AboutFragment;
import com.raltemex.app.feature.about.ui.mobile.AboutMobileMembersInjector;
import com.raltemex.app.feature.analytics.DialogAnalytics;
import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.feature.analytics.SportsHomeAnalytics;
import com.raltemex.app.feature.apprating.AppRateIntentHelper;
import com.raltemex.app.feature.apprating.AppRatingAnalytics;
import com.raltemex.app.feature.apprating.AppRatingMembersInjector;
import com.raltemex.app.feature.apprating.AppRatingView;
import com.raltemex.app.feature.apprating.PlaybackWatchedCounter;
import com.raltemex.app.feature.apprating.ShouldShowRating;
import com.raltemex.app.feature.apprating.UserRatedModel;
import com.raltemex.app.feature.appupdate.AppUpdateService;
import com.raltemex.app.feature.appupdate.UpdateDeclineStore;
import com.raltemex.app.feature.auth.ActionRunner;
import com.raltemex.app.feature.auth.CredentialsSharing;
import com.raltemex.app.feature.auth.DirectActionRunner;
import com.raltemex.app.feature.auth.PinProtection;
import com.raltemex.app.feature.auth.PlaybackGate;
import com.raltemex.app.feature.auth.RxAuthenticator;
import com.raltemex.app.feature.auth.SignInAnalytics;
import com.raltemex.app.feature.auth.StartupDialogFlow;
import com.raltemex.app.feature.auth.UpgradeIntentFactory;
import com.raltemex.app.feature.auth.lib.SignOutUseCase;
import com.raltemex.app.feature.auth.ui.leanback.SignUpLeanbackActivity;
import com.raltemex.app.feature.auth.ui.leanback.TravellingActivity;
import com.raltemex.app.feature.auth.ui.leanback.TravellingActivityMembersInjector;
import com.raltemex.app.feature.auth.ui.leanback.UpgradeSubscriptionActivity;
import com.raltemex.app.feature.auth.ui.leanback.UpgradeSubscriptionActivityMembersInjector;
import com.raltemex.app.feature.auth.ui.leanback.UpgradeSubscriptionViewModel;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInCodeViewModel;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInLeanbackActivity;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInLeanbackActivityMembersInjector;
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivity;
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivityMembersInjector;
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels.EmailSignInViewModel;
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivityMembersInjector;
import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivity;
import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivityMembersInjector;
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetActivity;
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetActivityMembersInjector;
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetController;
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetPresenter;
import com.raltemex.app.feature.braze.BrazeService;
import com.raltemex.app.feature.cast.lib.ActiveTracksSelector;
import com.raltemex.app.feature.cast.lib.CastDetector;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.cast.lib.CastLauncher;
import com.raltemex.app.feature.cast.lib.CastMediaQueueBuilder;
import com.raltemex.app.feature.cast.lib.CastMetadataMapper;
import com.raltemex.app.feature.cast.lib.CastPayloadBuilder;
import com.raltemex.app.feature.cast.lib.CastPresenter;
import com.raltemex.app.feature.cast.lib.CastService;
import com.raltemex.app.feature.cast.lib.MediaTrackFactory;
import com.raltemex.app.feature.cast.lib.StubCastSessionManager;
import com.raltemex.app.feature.cast.lib.TrackInfoBuilder;
import com.raltemex.app.feature.cast.lib.TrackListBuilder;
import com.raltemex.app.feature.cast.ui.mobile.CastMiniControllerFragment;
import com.raltemex.app.feature.cast.ui.mobile.CastMiniControllerFragment_MembersInjector;
import com.raltemex.app.feature.cast.ui.mobile.TrackChooserDialogFragment;
import com.raltemex.app.feature.cast.ui.mobile.TrackChooserDialogFragment_MembersInjector;
import com.raltemex.app.feature.cast.ui.mobile.VideoCastActivity;
import com.raltemex.app.feature.cast.ui.mobile.VideoCastActivity_MembersInjector;
import com.raltemex.app.feature.contentcards.ContentCardsActivity;
import com.raltemex.app.feature.deeplink.AssetLaunchPage;
import com.raltemex.app.feature.deeplink.DeepLinkActivity;
import com.raltemex.app.feature.deeplink.DeepLinkActivityInjector;
import com.raltemex.app.feature.deeplink.DeepLinkIntents;
import com.raltemex.app.feature.deeplink.DeepLinkRouteProvider;
import com.raltemex.app.feature.deeplink.DeepLinkTracker;
import com.raltemex.app.feature.deeplink.DeepLinkViewModel;
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.app.feature.deeplink.PlayerDeepLinkIntentFactory;
import com.raltemex.app.feature.detail.AssetDetailAnalytics;
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity;
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity_MembersInjector;
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackViewModel;
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellView;
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellView_MembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity;
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivityMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailEpoxyController;
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailViewModel;
import com.raltemex.app.feature.detail.ui.mobile.AssetInfoView;
import com.raltemex.app.feature.detail.ui.mobile.AssetLoader;
import com.raltemex.app.feature.detail.ui.mobile.DetailFragmentMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.DirectorCastView;
import com.raltemex.app.feature.detail.ui.mobile.DirectorCastViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.MetadataView;
import com.raltemex.app.feature.detail.ui.mobile.MetadataView_MembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.OptionsButton;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.OptionsButtonMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.detailactions.DetailActionsView;
import com.raltemex.app.feature.detail.ui.mobile.detailactions.DetailActionsViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog;
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxSelectionDialog;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeDetailView;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeDetailViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailView;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.VideoThumbnailViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress.ProgressView;
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress.ProgressViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.EpisodeBannerView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.EpisodeHeaderView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.EpisodeHeaderViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.KidsEpisodeHeaderViewMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButtonMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButtonViewModel;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadDialogs;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.BottomSheetMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.BottomSheetSecondaryMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetFragment;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetFragmentMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetVariantItemView;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetViewModel;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.QueuedForWifiBottomSheet;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.WaitingForNetworkBottomSheet;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadRemover;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadVariantLoader;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.downloadvariant.modular.ModularVariantDownloader;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.DownloadStateObserver;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular.DownloadStateMapper;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.DeleteDownloadUseCase;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.DownloadPlaybackUseCase;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.HandleDownloadErrorUseCase;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.ObserveDownloadStateUseCase;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.StartDownloadUseCase;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButtonMembersInjector;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase;
import com.raltemex.app.feature.detail.ui.mobile.episodes.EpisodesStability;
import com.raltemex.app.feature.detail.ui.mobile.episodes.LazyLoadEpisodesModel;
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetViewInjector;
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsController;
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository;
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsView;
import com.raltemex.app.feature.downloads.DownloadView;
import com.raltemex.app.feature.downloads.DownloadViewMembersInjector;
import com.raltemex.app.feature.downloads.DownloadsActivity;
import com.raltemex.app.feature.downloads.DownloadsActivityMembersInjector;
import com.raltemex.app.feature.downloads.DownloadsEpoxyController;
import com.raltemex.app.feature.downloads.DownloadsFragment;
import com.raltemex.app.feature.downloads.DownloadsFragmentMembersInjector;
import com.raltemex.app.feature.downloads.DownloadsViewModel;
import com.raltemex.app.feature.downloads.UiDownload;
import com.raltemex.app.feature.downloads.lib.DownloadTaskFactory;
import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter;
import com.raltemex.app.feature.downloads.v3.DownloadGroups;
import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.feedback.PlaybackErrorMapper;
import com.raltemex.app.feature.feedback.SupportEmailProvider;
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics;
import com.raltemex.app.feature.filters.ui.leanback.FiltersFragment;
import com.raltemex.app.feature.helpAndFeedback.ui.mobile.HelpAndFeedbackActivity;
import com.raltemex.app.feature.helpAndFeedback.ui.mobile.HelpAndFeedbackActivityMembersInjector;
import com.raltemex.app.feature.lineup.FeedbackStore;
import com.raltemex.app.feature.lineup.LineupsActivity;
import com.raltemex.app.feature.lineup.LineupsActivityMembersInjector;
import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.log.factory.CastEventFactory;
import com.raltemex.app.feature.log.factory.UserEventFactory;
import com.raltemex.app.feature.log.logger.AnalyticsLogAppender;
import com.raltemex.app.feature.log.logger.AnalyticsLogFormatter;
import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender;
import com.raltemex.app.feature.moretowatch.MoreToWatchAnalytics;
import com.raltemex.app.feature.moretowatch.MoreToWatchFragment;
import com.raltemex.app.feature.moretowatch.MoreToWatchFragment_MembersInjector;
import com.raltemex.app.feature.moretowatch.MoreToWatchViewModel;
import com.raltemex.app.feature.myEvents.view.MyEventsActivity;
import com.raltemex.app.feature.myEvents.view.MyEventsActivity_MembersInjector;
import com.raltemex.app.feature.myEvents.view.MyEventsEpoxyController;
import com.raltemex.app.feature.myEvents.viewmodel.MyEventsViewModelImpl;
import com.raltemex.app.feature.myList.ui.leanback.MyListLeanbackFragment;
import com.raltemex.app.feature.myList.ui.leanback.MyListLeanbackFragment_MembersInjector;
import com.raltemex.app.feature.myList.ui.leanback.MyListLeanbackViewModel;
import com.raltemex.app.feature.myList.ui.mobile.MyListView;
import com.raltemex.app.feature.myList.ui.mobile.MyListsController;
import com.raltemex.app.feature.myList.ui.mobile.MyListsFragment;
import com.raltemex.app.feature.myList.ui.mobile.MyListsMembersInjector;
import com.raltemex.app.feature.myList.ui.mobile.MyListsViewModel;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.navigation.lib.NavigationRouter;
import com.raltemex.app.feature.network.ui.leanback.NetworkLeanbackActivity;
import com.raltemex.app.feature.network.ui.mobile.NetworkActivity;
import com.raltemex.app.feature.network.ui.mobile.NetworkController;
import com.raltemex.app.feature.network.ui.mobile.NetworkPresenter;
import com.raltemex.app.feature.network.ui.leanback.NetworkLeanbackMembersInjector;
import com.raltemex.app.feature.newSection.AssetFetcherImpl;
import com.raltemex.app.feature.newSection.NewSectionAVariantEpoxyController;
import com.raltemex.app.feature.newSection.NewSectionAVariantMembersInjector;
import com.raltemex.app.feature.newSection.NewSectionAVariantView;
import com.raltemex.app.feature.newSection.NewSectionBVariantMembersInjector;
import com.raltemex.app.feature.newSection.NewSectionBVariantView;
import com.raltemex.app.feature.newSection.NewSectionController;
import com.raltemex.app.feature.newSection.NewSectionFragment;
import com.raltemex.app.feature.newSection.NewSectionViewModel;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.app.feature.player.lib.PlayerIntentFactory;
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory;
import com.raltemex.app.feature.preflight.lib.Preflight;
import com.raltemex.app.feature.preflight.lib.PreflightBlocker;
import com.raltemex.app.feature.preflight.lib.PreflightDataManager;
import com.raltemex.app.feature.preflight.ui.leanback.PrelaunchRedirectActivity;
import com.raltemex.app.feature.preflight.ui.leanback.PrelaunchRedirectActivityMembersInjector;
import com.raltemex.app.feature.preflight.ui.mobile.PreflightActivity;
import com.raltemex.app.feature.preflight.ui.mobile.PreflightActivityMembersInjector;
import com.raltemex.app.feature.preflight.ui.mobile.PreflightIntentFactory;
import com.raltemex.app.feature.profile.create.ProfileNameValidator;
import com.raltemex.app.feature.profile.create.leanback.CreateEditProfileLeanbackFragment;
import com.raltemex.app.feature.profile.create.leanback.CreateEditProfileLeanbackViewModel;
import com.raltemex.app.feature.profile.create.leanback.CreateProfileFragmentMembersInjector;
import com.raltemex.app.feature.profile.create.mobile.CreateEditProfileViewModel;
import com.raltemex.app.feature.profile.create.mobile.CreateProfileMobileMembersInjector;
import com.raltemex.app.feature.profile.create.mobile.ProfileCreateEditFragment;
import com.raltemex.app.feature.profile.delete.leanback.DeleteProfileFragment;
import com.raltemex.app.feature.profile.delete.leanback.DeleteProfileLeanbackMembersInjector;
import com.raltemex.app.feature.profile.delete.leanback.DeleteProfileViewModel;
import com.raltemex.app.feature.profile.delete.mobile.DeleteProfileMobileMembersInjector;
import com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordLeanbackMembersInjector;
import com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordViewModel;
import com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordFragment;
import com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordMobileMembersInjector;
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment;
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackMembersInjector;
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileViewModel;
import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFragment;
import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileMembersInjector;
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity;
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivityMembersInjector;
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackFragment;
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackFragmentMembersInjector;
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackViewModel;
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity;
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivityMembersInjector;
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileFragment;
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileFragmentMembersInjector;
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileViewModel;
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlLeanbackFragment;
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlPromptLeanbackFragment;
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlPromptViewModel;
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlViewModel;
import com.raltemex.app.feature.profile.parental.leanback.ParentalLeanbackMembersInjector;
import com.raltemex.app.feature.profile.parental.mobile.ParentalControlFragment;
import com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptMobileFragment;
import com.raltemex.app.feature.profile.parental.mobile.ParentalMobileMembersInjector;
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity;
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivityMembersInjector;
import com.raltemex.app.feature.profile.password.leanback.PasswordPromptFragment;
import com.raltemex.app.feature.profile.password.leanback.PasswordPromptViewModel;
import com.raltemex.app.feature.profile.password.mobile.ProfilePasswordViewModel;
import com.raltemex.app.feature.profile.personalizekids.leanback.PersonalizeKidsLeanbackFragment;
import com.raltemex.app.feature.profile.personalizekids.mobile.PersonalizeKidsMobileFragment;
import com.raltemex.app.feature.search.mobile.model.SearchDataProvider;
import com.raltemex.app.feature.search.mobile.view.ItemsEpoxyController;
import com.raltemex.app.feature.search.mobile.view.SearchActivity;
import com.raltemex.app.feature.search.mobile.view.SearchActivityMembersInjector;
import com.raltemex.app.feature.search.mobile.viewmodel.RecentSearchRepository;
import com.raltemex.app.feature.search.mobile.viewmodel.SearchViewModelImpl;
import com.raltemex.app.feature.search.ui.SearchAnalytics;
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity;
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivityMembersInjector;
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackFragment;
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackMembersInjector;
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackViewModel;
import com.raltemex.app.feature.search.ui.leanback.SearchPagingSource;
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper;
import com.raltemex.app.feature.settings.PreferenceChangeListener;
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;
import com.raltemex.app.feature.settings.ui.leanback.SettingsLeanbackFragment;
import com.raltemex.app.feature.settings.ui.leanback.SettingsLeanbackFragmentMembersInjector;
import com.raltemex.app.feature.settings.ui.leanback.preferences.AdvancedPreferencesFragmentMembersInjector;
import com.raltemex.app.feature.settings.ui.leanback.preferences.AdvancedPreferencesLeanbackFragment;
import com.raltemex.app.feature.settings.ui.leanback.preferences.SettingsLeanbackPreferencesFragment;
import com.raltemex.app.feature.settings.ui.leanback.preferences.SettingsLeanbackPreferencesMembersInjector;
import com.raltemex.app.feature.settings.ui.lib.ConfirmationSwitchPreference;
import com.raltemex.app.feature.settings.ui.lib.ConfirmationSwitchPreferenceInjector;
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity;
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivityInjector;
import com.raltemex.app.feature.settings.ui.mobile.preferences.AdvancedPreferencesFragment;
import com.raltemex.app.feature.settings.ui.mobile.preferences.AdvancedSettingsFragmentInjector;
import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsFragment;
import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsFragmentInjector;
import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsPresenter;
import com.raltemex.app.feature.share.EduBubbleController;
import com.raltemex.app.feature.share.EduBubbleShownStorage;
import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity;
import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity_MembersInjector;
import com.raltemex.app.feature.signOut.leanback.SignOutViewModel;
import com.raltemex.app.feature.singlePlayer.EpisodesControllerImpl;
import com.raltemex.app.feature.singlePlayer.PlaybackRepository;
import com.raltemex.app.feature.singlePlayer.RecommendationsControllerImpl;
import com.raltemex.app.feature.singlePlayer.SinglePlayerPresenter;
import com.raltemex.app.feature.singlePlayer.WebViewLinkLauncher;
import com.raltemex.app.feature.sports.SportsActivity;
import com.raltemex.app.feature.sports.SportsActivity_MembersInjector;
import com.raltemex.app.feature.sports.filter.view.FilterBottomSheet;
import com.raltemex.app.feature.sports.filter.view.SportsFilterFragment_MembersInjector;
import com.raltemex.app.feature.sports.filter.viewmodel.FilterBottomSheetViewModel;
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper;
import com.raltemex.app.feature.sports.fixture.leanback.FixtureDetailLeanbackActivity;
import com.raltemex.app.feature.sports.fixture.leanback.FixtureDetailLeanbackActivityMembersInjector;
import com.raltemex.app.feature.sports.fixture.leanback.FixtureDetailLeanbackViewModel;
import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailActivity;
import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailActivityMembersInjector;
import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailController;
import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailMobileViewModel;
import com.raltemex.app.feature.sports.horizontal.view.SportsTabEpoxyController;
import com.raltemex.app.feature.sports.horizontal.view.SportsTabFragment;
import com.raltemex.app.feature.sports.horizontal.view.SportsTabFragment_MembersInjector;
import com.raltemex.app.feature.sports.horizontal.viewmodel.HorizontalTabViewModel;
import com.raltemex.app.feature.sports.leanback.NewSportLeanbackViewModel;
import com.raltemex.app.feature.sports.leanback.LeanbackSportsTab_MembersInjector;
import com.raltemex.app.feature.sports.leanback.NewSportLeanbackFragment;
import com.raltemex.app.feature.sports.leanback.NewSportsTabEpoxyController;
import com.raltemex.app.feature.sports.leanback.SportFiltersLeanbackController;
import com.raltemex.app.feature.sports.leanback.SportFiltersLeanbackFragment;
import com.raltemex.app.feature.sports.leanback.SportFiltersLeanback_MembersInjector;
import com.raltemex.app.feature.sports.vertical.view.AnchorsController;
import com.raltemex.app.feature.sports.vertical.view.RowItemsController;
import com.raltemex.app.feature.sports.vertical.view.RowsController;
import com.raltemex.app.feature.sports.vertical.view.VerticalSportsTabActivity;
import com.raltemex.app.feature.sports.vertical.view.VerticalSportsTabActivityMembersInjector;
import com.raltemex.app.feature.sports.vertical.viewmodel.VerticalTabViewModel;
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher;
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationMembersInjector;
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView;
import com.raltemex.app.feature.survey.SurveyBoxAnalytics;
import com.raltemex.app.feature.survey.SurveyConditionModel;
import com.raltemex.app.feature.survey.SurveyView;
import com.raltemex.app.feature.survey.SurveyViewMembersInjector;
import com.raltemex.app.feature.tombstone.leanback.TombstoneLeanbackActivity;
import com.raltemex.app.feature.tombstone.leanback.TombstoneLeanbackActivity_MembersInjector;
import com.raltemex.app.feature.tombstone.leanback.TombstoneViewModel;
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsPublisher;
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsReceiver;
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsScheduler;
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsWorker;
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsWorker_MembersInjector;
import com.raltemex.app.feature.ui.leanback.theme.components.banner.BannerView;
import com.raltemex.app.feature.ui.leanback.theme.components.banner.BannerView_MembersInjector;
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterDataSource;
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView;
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView_MembersInjector;
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowView;
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowView_MembersInjector;
import com.raltemex.app.feature.ui.leanback.widget.LeanbackBillboardActionsListener;
import com.raltemex.app.feature.ui.leanback.widget.PlayButtonResolver;
import com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView;
import com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerViewMembersInjector;
import com.raltemex.app.feature.ui.widget.AssetCellFactory;
import com.raltemex.app.feature.ui.widget.EventOverlayView;
import com.raltemex.app.feature.ui.widget.EventOverlayViewMembersInjector;
import com.raltemex.app.feature.ui.widget.cell.AssetCache;
import com.raltemex.app.feature.ui.widget.cell.AssetHeaderView;
import com.raltemex.app.feature.ui.widget.cell.AssetRepository;
import com.raltemex.app.feature.ui.widget.cell.AutoResizeBackgroundView;
import com.raltemex.app.feature.ui.widget.cell.AutoResizeBackgroundView_MembersInjector;
import com.raltemex.app.feature.ui.widget.cell.ConnectionTypeInfo_MembersInjector;
import com.raltemex.app.feature.ui.widget.cell.EpisodeCardView;
import com.raltemex.app.feature.ui.widget.cell.EpisodeCardViewMembersInjector;
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter;
import com.raltemex.app.feature.ui.widget.cell.LeanbackDetector_MembersInjector;
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellView;
import com.raltemex.app.feature.ui.widget.cell.LoadableCharacterAssetCellView;
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneAssetCellView_MembersInjector;
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneEventCellView;
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderView;
import com.raltemex.app.feature.ui.widget.cell.LoadableEventAssetHeaderView_MembersInjector;
import com.raltemex.app.feature.ui.widget.cell.LoadableEventCellView;
import com.raltemex.app.feature.ui.widget.cell.LoadableEventCellView_MembersInjector;
import com.raltemex.app.feature.ui.widget.cell.PosterCell;
import com.raltemex.app.feature.ui.widget.cell.TabCell;
import com.raltemex.app.feature.ui.widget.cell.TileViewMembersInjector;
import com.raltemex.app.feature.ui.widget.error.ErrorViewMembersInjector;
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryView;
import com.raltemex.app.feature.ui.widget.error.MessageModels;
import com.raltemex.app.feature.ui.widget.parental.PinEntryScreenMembersInjector;
import com.raltemex.app.feature.ui.widget.parental.PinEntryView;
import com.raltemex.app.feature.ui.widget.parental.PinEntryViewMembersInjector;
import com.raltemex.app.feature.ui.widget.parental.PlayerPinEntryActivity;
import com.raltemex.app.feature.ui.widget.parental.PlayerPinEntryActivityMembersInjector;
import com.raltemex.app.feature.ui.widget.parental.PinUnlockFragment;
import com.raltemex.app.feature.ui.widget.profile.AvatarView;
import com.raltemex.app.feature.ui.widget.profile.AvatarViewMembersInjector;
import com.raltemex.app.feature.ui.widget.profile.NewProfilesGridView;
import com.raltemex.app.feature.ui.widget.profile.NewProfilesGridViewMembersInjector;
import com.raltemex.app.feature.ui.widget.profile.ProfilesGridView;
import com.raltemex.app.feature.ui.widget.profile.ProfilesGridViewMembersInjector;
import com.raltemex.app.feature.ui.widget.row.RowModelFactory;
import com.raltemex.app.feature.ui.widget.toolbar.ShowmaxToolbar;
import com.raltemex.app.feature.ui.widget.toolbar.ShowmaxToolbarMembersInjector;
import com.raltemex.app.feature.uiFragments.BrowseAnalytics;
import com.raltemex.app.feature.uiFragments.KidsActivity;
import com.raltemex.app.feature.uiFragments.KidsActivityMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity;
import com.raltemex.app.feature.uiFragments.leanback.HomeActivityMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView;
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuViewMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.LeanbackEntryRouter;
import com.raltemex.app.feature.uiFragments.leanback.StartupActivity;
import com.raltemex.app.feature.uiFragments.leanback.StartupActivityMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.TombstoneHelper;
import com.raltemex.app.feature.uiFragments.leanback.grid.BaseGridFragmentMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.grid.GridTabLeanbackFragment;
import com.raltemex.app.feature.uiFragments.leanback.grid.LeanbackGridFragmentMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.grid.ProgressGridFragmentMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.myHome.BlacklistUserListController;
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeRows;
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeSuitability;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsLeanbackEpoxyController;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsLeanbackFragment;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsLeanbackViewModel;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsMembersInjector;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsView;
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsViewMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity;
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivityMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.UiFragmentsBottomNavigationView;
import com.raltemex.app.feature.uiFragments.mobile.UiFragmentsBottomNavigationViewMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.home.HomePromptSelector;
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabEpoxyController;
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragment;
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragmentMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.FacetsEpoxyController;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabActivity;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabActivityMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabEpoxyController;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabFragment;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabFragmentMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabPagingSource;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabViewModel;
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.NetworkRowItemViewMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.SimpleRowItemView;
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingOptionsMenu;
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemMembersInjector;
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingRowItemView;
import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.app.feature.uiFragments.model.TabDataProviderImpl;
import com.raltemex.app.feature.user.lib.SyncUserDataService;
import com.raltemex.app.feature.user.lib.SyncUserDataServiceFactory;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.feature.userLists.UserlistPagingSource;
import com.raltemex.app.feature.downloads.DownloadAnalytics;
import com.raltemex.app.feature.downloads.DownloadsManager;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.app.feature.userLists.blacklist.BlacklistModel;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedSyncStore;
import com.raltemex.app.feature.userLists.lib.UserListRepository;
import com.raltemex.app.feature.userLists.lib.UserlistSynchronizer;
import com.raltemex.app.feature.userLists.lib.pojo.internal.mapper.UserlistEntryMapper;
import com.raltemex.app.feature.userLists.ui.mobile.UserlistActivity;
import com.raltemex.app.feature.userLists.ui.mobile.UserlistActivityMembersInjector;
import com.raltemex.app.feature.userLists.ui.mobile.UserlistEpoxyController;
import com.raltemex.app.feature.userLists.ui.mobile.UserlistFragment;
import com.raltemex.app.feature.userLists.ui.mobile.UserlistFragmentMembersInjector;
import com.raltemex.app.feature.userLists.ui.mobile.UserlistPresenter;
import com.raltemex.app.feature.webview.lib.NewTabExternalBrowserHandler;
import com.raltemex.app.feature.webview.lib.UtmGclidTracker;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.app.feature.webview.ui.ServiceUrls;
import com.raltemex.app.feature.webview.ui.WebViewActivity;
import com.raltemex.app.feature.webview.ui.WebViewActivityInjector;
import com.raltemex.app.feature.webview.ui.WebViewPresenter;
import com.raltemex.app.feature.welcome.leanback.WelcomeLeanbackActivity;
import com.raltemex.app.feature.welcome.leanback.WelcomeLeanbackActivityInjector;
import com.raltemex.app.feature.welcome.leanback.WelcomeViewModel;
import com.raltemex.app.injection.AboutActivitySubcomponent;
import com.raltemex.app.injection.AboutLeanbackFragmentSubcomponent;
import com.raltemex.app.injection.AboutMobileFragmentSubcomponent;
import com.raltemex.app.injection.AssetDetailActivitySubcomponent;
import com.raltemex.app.injection.AssetDetailLeanbackActivitySubcomponent;
import com.raltemex.app.injection.BoxsetActivitySubcomponent;
import com.raltemex.app.injection.CastMiniControllerFragmentSubcomponent;
import com.raltemex.app.injection.ContentCardsActivitySubcomponent;
import com.raltemex.app.injection.DeepLinkActivitySubcomponent;
import com.raltemex.app.injection.DownloadBottomSheetInjector;
import com.raltemex.app.injection.DownloadsFragmentInjector;
import com.raltemex.app.injection.DownloadsInjector;
import com.raltemex.app.injection.EmailSignInInjector;
import com.raltemex.app.injection.EpisodeDownloadOptionsSheetSubcomponent;
import com.raltemex.app.injection.EpisodeDownloadSheetSubcomponent;
import com.raltemex.app.injection.FixtureDetailInjector;
import com.raltemex.app.injection.FixtureDetailLeanbackInjector;
import com.raltemex.app.injection.ForgotPasswordInjector;
import com.raltemex.app.injection.ForgotPasswordLeanbackInjector;
import com.raltemex.app.injection.GridTabFragmentInjector;
import com.raltemex.app.injection.GridTabInjector;
import com.raltemex.app.injection.HelpAndFeedbackInjector;
import com.raltemex.app.injection.ShareInjector;
import com.raltemex.lib.share.dialog.ShareActivity;
import com.raltemex.lib.share.dialog.ShareActivityInjector;
import com.raltemex.app.injection.HomeActivitySubcomponent;
import com.raltemex.app.injection.HomeTabFragmentSubcomponent;
import com.raltemex.app.injection.KidsActivitySubcomponent;
import com.raltemex.app.injection.LeanbackFiltersFragmentSubcomponent;
import com.raltemex.app.injection.LeanbackGridFragmentInjector;
import com.raltemex.app.injection.LeanbackSportsTabInjector;
import com.raltemex.app.injection.LeanbackPreferencesFragmentSubcomponent;
import com.raltemex.app.injection.LeanbackPreferencesScreenSubcomponent;
import com.raltemex.app.injection.LeanbackProfileCreateSubcomponent;
import com.raltemex.app.injection.LeanbackProfileDeleteSubcomponent;
import com.raltemex.app.injection.LeanbackProfileManagementSubcomponent;
import com.raltemex.app.injection.LeanbackProfilePasswordSubcomponent;
import com.raltemex.app.injection.LeanbackRowsFragmentSubcomponent;
import com.raltemex.app.injection.LineupsActivitySubcomponent;
import com.raltemex.app.injection.LoadingProfileLeanbackFragmentSubcomponent;
import com.raltemex.app.injection.LoadingProfileMobileFragmentSubcomponent;
import com.raltemex.app.injection.MobileCastSubcomponent;
import com.raltemex.app.injection.MobileMyListSubcomponent;
import com.raltemex.app.feature.myList.ui.mobile.MyListFragment;
import com.raltemex.app.injection.MobilePreferencesFragmentSubcomponent;
import com.raltemex.app.injection.MobilePreferencesScreenSubcomponent;
import com.raltemex.app.injection.MobileProfileCreateSubcomponent;
import com.raltemex.app.injection.MobileProfileDeleteSubcomponent;
import com.raltemex.app.injection.MobileProfileManagementSubcomponent;
import com.raltemex.app.injection.MobileProfilePasswordSubcomponent;
import com.raltemex.app.injection.MobileUserListsSubcomponent;
import com.raltemex.app.injection.MoreToWatchSubcomponent;
import com.raltemex.app.injection.MyEventsActivitySubcomponent;
import com.raltemex.app.injection.MyListLeanbackInjector;
import com.raltemex.app.injection.NetworkActivitySubcomponent;
import com.raltemex.app.injection.NetworkLeanbackActivitySubcomponent;
import com.raltemex.app.injection.NewBoxsetLeanbackActivitySubcomponent;
import com.raltemex.app.injection.NewSectionInjector;
import com.raltemex.app.injection.ParentalLeanbackFragmentInjector;
import com.raltemex.app.injection.ParentalLeanbackInjector;
import com.raltemex.app.injection.ParentalMobileFragmentInjector;
import com.raltemex.app.injection.ParentalMobileInjector;
import com.raltemex.app.injection.ParentalWidgetInjector;
import com.raltemex.app.injection.PersonalizeKidsLeanbackInjector;
import com.raltemex.app.injection.PersonalizeKidsMobileInjector;
import com.raltemex.app.injection.PipSinglePlayerActivitySubcomponent;
import com.raltemex.app.injection.PlayerPinEntryActivitySubcomponent;
import com.raltemex.app.injection.PreflightActivitySubcomponent;
import com.raltemex.app.injection.PrelaunchRedirectActivitySubcomponent;
import com.raltemex.app.injection.ProfileManagementLeanbackActivitySubcomponent;
import com.raltemex.app.injection.ProfileManagementMobileActivitySubcomponent;
import com.raltemex.app.injection.ProfileSettingsPasswordActivitySubcomponent;
import com.raltemex.app.injection.SearchInjector;
import com.raltemex.app.injection.SearchLeanbackFragmentInjector;
import com.raltemex.app.injection.SearchLeanbackInjector;
import com.raltemex.app.injection.SettingsInjector;
import com.raltemex.app.injection.SettingsLeanbackInjector;
import com.raltemex.app.injection.ShareBroadcastInjector;
import com.raltemex.app.injection.SignInLeanbackInjector;
import com.raltemex.app.injection.SignOutLeanbackInjector;
import com.raltemex.app.injection.SignUpLeanbackInjector;
import com.raltemex.app.injection.SinglePlayerActivitySubcomponent;
import com.raltemex.app.injection.SportsActivitySubcomponent;
import com.raltemex.app.injection.SportsFilterInjector;
import com.raltemex.app.injection.SportsTabFragmentSubcomponent;
import com.raltemex.app.injection.StartupInjector;
import com.raltemex.app.injection.TombstoneLeanbackActivitySubcomponent;
import com.raltemex.app.injection.TravellingActivitySubcomponent;
import com.raltemex.app.injection.TvRecommendationsReceiverSubcomponent;
import com.raltemex.app.injection.UIFragmentsActivitySubcomponent;
import com.raltemex.app.injection.UpgradeSubscriptionActivitySubcomponent;
import com.raltemex.app.injection.UserlistActivitySubcomponent;
import com.raltemex.app.injection.VerticalSportsTabActivitySubcomponent;
import com.raltemex.app.injection.VideoCastActivitySubcomponent;
import com.raltemex.app.injection.WebViewActivitySubcomponent;
import com.raltemex.app.injection.WelcomeLeanbackInjector;
import com.raltemex.app.injection.module.AdIdsProviderFactory;
import com.raltemex.app.injection.module.AdvancedSettingsFactory;
import com.raltemex.app.injection.module.AdvertisingIdProviderFactory;
import com.raltemex.app.injection.module.AnalyticsFactory;
import com.raltemex.app.injection.module.AnalyticsProviderFactory;
import com.raltemex.app.injection.module.AnalyticsTrackerFactory;
import com.raltemex.app.injection.module.AppConfigFactory;
import com.raltemex.app.injection.module.AppModule;
import com.raltemex.app.injection.module.AppSchedulersFactory;
import com.raltemex.app.injection.module.ApplicationFactory;
import com.raltemex.app.injection.module.AuthFactory;
import com.raltemex.app.injection.module.CastContextFactory;
import com.raltemex.app.injection.module.ConsentManagerProviderFactory;
import com.raltemex.app.injection.module.ContextFactory;
import com.raltemex.app.injection.module.DatabaseFactory;
import com.raltemex.app.injection.module.DeviceInfoFactory;
import com.raltemex.app.injection.module.DownloadServiceFactory;
import com.raltemex.app.injection.module.DownloadsModule;
import com.raltemex.app.injection.module.DownloadsToolkitFactory;
import com.raltemex.app.injection.module.EnvironmentInfoFactory;
import com.raltemex.app.injection.module.EpisodesControllerFactory;
import com.raltemex.app.injection.module.ErrorHandlerFactory;
import com.raltemex.app.injection.module.FeedbackFactory;
import com.raltemex.app.injection.module.FirebaseAnalyticsFactory;
import com.raltemex.app.injection.module.GenericLeanbackDetectorFactory;
import com.raltemex.app.injection.module.InfoProviderFactory;
import com.raltemex.app.injection.module.LanguageManagerFactory;
import com.raltemex.app.injection.module.LeanbackDetectorFactoryFactory;
import com.raltemex.app.injection.module.LeanbackDetectorProviderFactory;
import com.raltemex.app.injection.module.LocaleUtilsFactory;
import com.raltemex.app.injection.module.LoggerAppendersFactory;
import com.raltemex.app.injection.module.LoggingModule_CreateCrashlyticsAppenderFactory;
import com.raltemex.app.injection.module.LoggingModule;
import com.raltemex.app.injection.module.MoshiFactory;
import com.raltemex.app.injection.module.NetworkModule;
import com.raltemex.app.injection.module.OkHttpCacheFactory;
import com.raltemex.app.injection.module.OkHttpClientFactory;
import com.raltemex.app.injection.module.OkHttpRetrofitFactory;
import com.raltemex.app.injection.module.PlayerProviderFactory;
import com.raltemex.app.injection.module.RecommendationsControllerFactory;
import com.raltemex.app.injection.module.RemoteApiFactory;
import com.raltemex.app.injection.module.RemoteServiceCFactory;
import com.raltemex.app.injection.module.RemoteServiceDFactory;
import com.raltemex.app.injection.module.RemoteServiceEFactory;
import com.raltemex.app.injection.module.RemoteServiceFFactory;
import com.raltemex.app.injection.module.RemoteServiceFactory;
import com.raltemex.app.injection.module.RetrofitServiceModule_PromoServiceFactory;
import com.raltemex.app.injection.module.RemoteServiceGFactory;
import com.raltemex.app.injection.module.RemoteServiceHFactory;
import com.raltemex.app.injection.module.RemoteServiceIFactory;
import com.raltemex.app.injection.module.RemoteServiceJFactory;
import com.raltemex.app.injection.module.RetrofitBuilderFactory;
import com.raltemex.app.injection.module.RetrofitServiceModule;
import com.raltemex.app.injection.module.RootieFactory;
import com.raltemex.app.injection.module.SinglePlayerFactory;
import com.raltemex.app.injection.module.SinglePlayerModule;
import com.raltemex.app.injection.module.SinglePlayerSessionFactory;
import com.raltemex.app.injection.module.UiFragmentModelFactory;
import com.raltemex.app.injection.module.UiModelFactory;
import com.raltemex.app.injection.module.UserSessionStoreFactory;
import com.raltemex.app.injection.module.UtilsModule;
import com.raltemex.app.injection.module.WebViewClientFactory;
import com.raltemex.app.injection.module.WebViewProviderFactory;
import com.raltemex.app.injection.module.WorkManagerFactory;
import com.raltemex.app.util.AppUtility;
import com.raltemex.app.util.AppUtilityFactory;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.app.util.AssetImageSelector;
import com.raltemex.app.util.AssetTextFormatter;
import com.raltemex.app.util.DisplayDimensions;
import com.raltemex.app.util.ShareSnackbar;
import com.raltemex.app.util.StringUtils;
import com.raltemex.app.util.leanback.FocusBlocker;
import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.EventNetwork;
import com.raltemex.lib.analytics.EventQueue;
import com.raltemex.lib.analytics.EventStore;
import com.raltemex.lib.analytics.OkHttpEventListener;
import com.raltemex.lib.analytics.QueueTriggers;
import com.raltemex.lib.analytics.RoomEventsQueue;
import com.raltemex.lib.analytics.TriggersProvider;
import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.analytics.factory.LogEventFactory;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.analytics.governor.BackupStreamTest;
import com.raltemex.lib.analytics.governor.DownloadLoggingTest;
import com.raltemex.lib.analytics.governor.NewSectionAbTest;
import com.raltemex.lib.analytics.governor.OkHttpStatsFeatureFlag;
import com.raltemex.lib.analytics.governor.PerfMonitoringFeatureFlag;
import com.raltemex.lib.analytics.governor.PipAndroidTest;
import com.raltemex.lib.analytics.governor.ReleasePlayerTest;
import com.raltemex.lib.analytics.governor.StringVariantTest;
import com.raltemex.lib.analytics.governor.SurveyTest;
import com.raltemex.lib.analytics.governor.AbTestAnalyticsTracker;
import com.raltemex.lib.analytics.governor.AbTestMap;
import com.raltemex.lib.analytics.governor.DownloadLoggingTest;
import com.raltemex.lib.analytics.governor.PipAndroidTest;
import com.raltemex.lib.analytics.governor.ReleasePlayerTest;
import com.raltemex.lib.analytics.governor.SurveyTest;
import com.raltemex.lib.analytics.governor.BackupStreamTest;
import com.raltemex.lib.analytics.governor.StringVariantTest;
import com.raltemex.lib.analytics.governor.PerfMonitoringFeatureFlag;
import com.raltemex.lib.analytics.governor.OkHttpStatsFeatureFlag;
import com.raltemex.lib.analytics.governor.NewSectionAbTest;
import com.raltemex.lib.analytics.governor.Test88197;
import com.raltemex.lib.analytics.governor.FeatureRegistry;
import com.raltemex.lib.analytics.governor.GovernorComponentFactory;
import com.raltemex.lib.analytics.governor.AnalyticsGovernorFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.analytics.governor.FeatureFlagChecker;
import com.raltemex.lib.analytics.governor.FeatureFlagMap;
import com.raltemex.lib.analytics.governor.GovernorMembersInjector;
import com.raltemex.lib.analytics.governor.GovernorService;
import com.raltemex.lib.analytics.governor.GovernorValue;
import com.raltemex.lib.analytics.governor.Test102593;
import com.raltemex.lib.analytics.governor.Test103961;
import com.raltemex.lib.analytics.governor.Test109611;
import com.raltemex.lib.analytics.governor.Test109920;
import com.raltemex.lib.analytics.governor.Test112842;
import com.raltemex.lib.analytics.governor.Test115830;
import com.raltemex.lib.analytics.governor.Test117366;
import com.raltemex.lib.analytics.governor.Test117927;
import com.raltemex.lib.analytics.governor.Test119001;
import com.raltemex.lib.analytics.governor.Test119704;
import com.raltemex.lib.analytics.governor.Test85398;
import com.raltemex.lib.base.AnalyticsMembersInjector;
import com.raltemex.lib.base.ReporterMembersInjector;
import com.raltemex.lib.base.TrackerMembersInjector;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.feedback.FeedbackEmailBuilder;
import com.raltemex.lib.feedback.FeedbackEnvironmentInfo_Factory;
import com.raltemex.lib.feedback.FeedbackManager;
import com.raltemex.lib.feedback.FeedbackNode;
import com.raltemex.lib.feedback.LocalizedMessages;
import com.raltemex.lib.info.AdIdsProvider;
import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.info.AdvertisingIdProvider;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.BatteryInfo;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.info.CpuInfo;
import com.raltemex.lib.info.DefaultInfoProvider;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.DeviceInfo;
import com.raltemex.lib.info.DeviceInfoImpl;
import com.raltemex.lib.info.DevicePrefs;
import com.raltemex.lib.info.EnvironmentInfo;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.MemoryInfo;
import com.raltemex.lib.info.SessionStore;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.repository.network.client.UserAgentProvider;
import com.raltemex.lib.repository.network.remote.AuthApi;
import com.raltemex.lib.repository.network.remote.BillingApi;
import com.raltemex.lib.repository.network.remote.CatalogueApi;
import com.raltemex.lib.repository.network.remote.CatalogueApi2;
import com.raltemex.lib.repository.network.remote.DownloadApi;
import com.raltemex.lib.repository.network.remote.DrmLicenseApi;
import com.raltemex.lib.repository.network.remote.GeoPreFlightApi;
import com.raltemex.lib.repository.network.remote.GovernorApi;
import com.raltemex.lib.repository.network.remote.PlaybackApi;
import com.raltemex.lib.repository.network.remote.SendApi;
import com.raltemex.lib.repository.network.remote.SignInApi;
import com.raltemex.lib.repository.network.remote.UserListApi;
import com.raltemex.lib.repository.network.remote.UserProfileApi;
import com.raltemex.lib.rx.app.RxAppEvents;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.share.ShareAnalytics;
import com.raltemex.lib.share.ShareBroadcastReceiver;
import com.raltemex.lib.share.ShareBroadcastReceiver_MembersInjector;
import com.raltemex.lib.share.dialog.ShareViewModel;
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitlesPlugin;
import com.raltemex.lib.singleplayer.plugin.controller.ControllerViewPlugin;
import com.raltemex.lib.singleplayer.plugin.autoplay.PlayNextPlugin;
import com.raltemex.lib.singleplayer.plugin.error.PlaybackErrorPlugin;
import com.raltemex.lib.singleplayer.plugin.network.NetworkPlugin;
import com.raltemex.lib.singleplayer.plugin.expiration.ExpirationPlugin;
import com.raltemex.lib.singleplayer.plugin.user.UserChangePlugin;
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesPlugin;
import com.raltemex.lib.singleplayer.plugin.seekingThumbnails.SeekingThumbnailsPlugin;
import com.raltemex.app.feature.singlePlayer.AssetManagerImpl;
import com.raltemex.lib.singleplayer.plugin.controller.SkipIntroAnalytics;
import com.raltemex.lib.singleplayer.plugin.autoplay.ContinuousPlayTracker;
import com.raltemex.lib.singleplayer.plugin.autoplay.RecommendationsTracker;
import com.raltemex.lib.singleplayer.PlaybackEntityFactory;
import com.raltemex.app.feature.player.lib.playbackmetadata.mvp.PlaybackMetadataPresenter;
import com.raltemex.lib.singleplayer.ExoPlayerFactory;
import com.raltemex.lib.singleplayer.PlayerViewModel;
import com.raltemex.lib.singleplayer.PluginMap;
import com.raltemex.lib.singleplayer.plugin.fastEpg.EvoPlugin;
import com.raltemex.lib.singleplayer.AnalyticsReporter;
import com.raltemex.lib.singleplayer.BandwidthCapManager;
import com.raltemex.lib.singleplayer.PipSinglePlayerActivity;
import com.raltemex.lib.singleplayer.PlaybackService;
import com.raltemex.lib.singleplayer.PlayerErrorResolver;
import com.raltemex.lib.singleplayer.SinglePlayerActivity;
import com.raltemex.lib.singleplayer.SinglePlayerActivityInjector;
import com.raltemex.lib.singleplayer.SinglePlayerTag;
import com.raltemex.lib.singleplayer.drm.DrmFactory;
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController;
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController;
import com.raltemex.lib.singleplayer.util.PipSupport;
import com.raltemex.lib.singleplayer.util.SinglePlayerIntentFactory;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.raltemex.lib.utils.DisplayHelper;
import com.raltemex.lib.utils.DrmAssertions;
import com.raltemex.lib.utils.DrmAvailability;
import com.raltemex.lib.utils.DrmFallbackHelper;
import com.raltemex.lib.utils.PictureInPictureMode;
import com.raltemex.lib.utils.SecretsStorage;
import com.raltemex.lib.utils.TimeFormat;
import com.raltemex.lib.utils.language.LanguageManager;
import com.raltemex.lib.utils.language.LocaleUtils;
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;
import com.raltemex.lib.utils.mail.EmailIntentFactory;
import com.raltemex.lib.utils.root.Rootie;
import com.raltemex.lib.viewmodel.FinishableViewModelActivity_MembersInjector;
import com.raltemex.lib.viewmodel.ViewModelActivity_MembersInjector;
import com.raltemex.lib.viewmodel.ViewModelFactory;
import com.raltemex.lib.viewmodel.ViewModelFragment_MembersInjector;
import com.raltemex.lib.webview.CookieHandler;
import com.raltemex.lib.webview.WebViewConfigurator;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import com.raltemex.lib.repository.network.client.HttpCacheEvictor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app graph, laid out as Dagger generates a component: one provider per binding, built lazily
 * through {@link SwitchingProvider} (scoped ones held in {@link DoubleCheck}), field injection through
 * the project's members injectors, and one subcomponent per dagger-android injector in
 * {@code app.injection}. New features join by adding their binding cases and subcomponents.
 */
public final class DaggerAppComponent implements ShowmaxAppComponent, ViewInjector {
  private final AppModule appModule;

  private final NetworkModule networkModule;

  private final RetrofitServiceModule retrofitServiceModule;

  private final UtilsModule utilsModule;

  private final DownloadsModule downloadsModule;

  private final LoggingModule loggingModule;

  private final SinglePlayerModule singlePlayerModule;

  private final DaggerAppComponent appComponent = this;

  Provider<WebViewIntentFactory> webViewIntentFactoryProvider;

  Provider<ServiceUrls> serviceUrlsProvider;

  Provider<InfoProvider> infoProviderProvider;

  Provider<DefaultInfoProvider> defaultInfoProviderProvider;

  Provider<Context> contextProvider;

  Provider<GenericLeanbackDetector> genericLeanbackDetectorProvider;

  Provider<LeanbackDetectorFactory> leanbackDetectorFactoryProvider;

  Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  Provider<EnvironmentInfo> environmentInfoProvider;

  Provider<DeviceInfo> deviceInfoProvider;

  Provider<DeviceInfoImpl> deviceInfoImplProvider;

  Provider<DeviceCode> deviceCodeProvider;

  Provider<ApiUrls> apiUrlsProvider;

  Provider<SecretsStorage> secretsStorageProvider;

  Provider<UtmGclidTracker> utmGclidTrackerProvider;

  Provider<DeepLinkParser> deepLinkParserProvider;

  Provider<DrmAvailability> drmAvailabilityProvider;

  Provider<DrmAssertions> drmAssertionsProvider;

  Provider<DrmFallbackHelper> drmFallbackHelperProvider;

  Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider;

  Provider<AdvancedSettings> advancedSettingsProvider;

  Provider<DialogBuilder.BuilderFactory> dialogBuilderBuilderFactoryProvider;

  Provider<AnalyticsTracker2> analyticsTracker2Provider;

  Provider<EventLogger> eventLoggerProvider;

  Provider<EventQueue> eventQueueProvider;

  Provider<RoomEventsQueue> roomEventsQueueProvider;

  Provider<EventStore> eventStoreProvider;

  Provider<ShowmaxDatabase> showmaxDatabaseProvider;

  Provider<EventNetwork> eventNetworkProvider;

  Provider<EventUploader> eventUploaderProvider;

  Provider<RepositoryApi> repositoryApiProvider;

  Provider<GeoPreFlightApi> geoPreFlightApiProvider;

  Provider<Retrofit> retrofitProvider;

  Provider<Retrofit.Builder> retrofitBuilderProvider;

  Provider<OkHttpClient> okHttpClientProvider;

  Provider<Cache> cacheProvider;

  Provider<UserSessionStore> userSessionStoreProvider;

  Provider<SessionStore> sessionStoreProvider;

  Provider<UserSessionStore2> userSessionStore2Provider;

  Provider<AppSchedulers> appSchedulersProvider;

  Provider<DeviceConfiguration> deviceConfigurationProvider;

  Provider<Moshi> moshiProvider;

  Provider<OkHttpEventListener.Factory> okHttpEventListenerFactoryProvider;

  Provider<AbTestsProvider> abTestsProviderProvider;

  Provider<AbTestMap> abTestMapProvider;

  Provider<Map<String, GovernorValue>> mapOfStringGovernorValueProvider;

  Provider<OkHttpEventListener> okHttpEventListenerProvider;

  Provider<AnalyticsTracker> analyticsTrackerProvider;

  Provider<LogEventFactory> logEventFactoryProvider;

  Provider<GenericEventFactory> genericEventFactoryProvider;

  Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  Provider<AppSession> appSessionProvider;

  Provider<PictureInPictureMode> pictureInPictureModeProvider;

  Provider<AdIdsProvider> adIdsProviderProvider;

  Provider<SharedPrefsAdIdsProvider> sharedPrefsAdIdsProviderProvider;

  Provider<BillingApi> billingApiProvider;

  Provider<CatalogueApi> catalogueApiProvider;

  Provider<DownloadApi> downloadApiProvider;

  Provider<DrmLicenseApi> drmLicenseApiProvider;

  Provider<AuthApi> authApiProvider;

  Provider<PlaybackApi> playbackApiProvider;

  Provider<UserListApi> userListApiProvider;

  Provider<UserProfileApi> userProfileApiProvider;

  Provider<GovernorApi> governorApiProvider;

  Provider<CatalogueApi2> catalogueApi2Provider;

  Provider<SignInApi> signInApiProvider;

  Provider<SendApi> sendApiProvider;

  Provider<TriggersProvider> triggersProviderProvider;

  Provider<QueueTriggers> queueTriggersProvider;

  Provider<BatteryInfo> batteryInfoProvider;

  Provider<CpuInfo> cpuInfoProvider;

  Provider<MemoryInfo> memoryInfoProvider;

  Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  Provider<SettingsAnalyticsTracker> settingsAnalyticsTrackerProvider;

  Provider<NavigationAnalytics> navigationAnalyticsProvider;

  Provider<NavEventFactory> navEventFactoryProvider;

  Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  Provider<PlaybackStarter> playbackStarterProvider;

  Provider<StartPlaybackUseCase> startPlaybackUseCaseProvider;

  Provider<CastConnectionObserver> castConnectionObserverProvider;

  Provider<SessionManager> sessionManagerProvider;

  Provider<CastDetector> castDetectorProvider;

  Provider<StubCastSessionManager> stubCastSessionManagerProvider;

  Provider<RecentlyWatchedModel> recentlyWatchedModelProvider;

  Provider<UserListRepository> userListRepositoryProvider;

  Provider<UserlistEntryMapper> userlistEntryMapperProvider;

  Provider<UserlistSynchronizer> userlistSynchronizerProvider;

  Provider<RecentlyWatchedSyncStore> recentlyWatchedSyncStoreProvider;

  Provider<PlayerIntentFactory> playerIntentFactoryProvider;

  Provider<AssetTextFormatter> assetTextFormatterProvider;

  Provider<TimeFormat> timeFormatProvider;

  Provider<AnalyticsReporter> analyticsReporterProvider;

  Provider<SinglePlayerIntentFactory> singlePlayerIntentFactoryProvider;

  Provider<PipSupport> pipSupportProvider;

  Provider<CastLauncher> castLauncherProvider;

  Provider<CastMediaQueueBuilder> castMediaQueueBuilderProvider;

  Provider<CastMetadataMapper> castMetadataMapperProvider;

  Provider<CastPayloadBuilder> castPayloadBuilderProvider;

  Provider<MediaTrackFactory> mediaTrackFactoryProvider;

  Provider<DownloadMetadataFactory> downloadMetadataFactoryProvider;

  Provider<DownloadsToolkit> downloadsToolkitProvider;

  Provider<ShowmaxDownloadNetwork> showmaxDownloadNetworkProvider;

  Provider<CodecCapabilityProvider> codecCapabilityProviderProvider;

  Provider<SettingsHelper> settingsHelperProvider;

  Provider<ErrorMapper> errorMapperProvider;

  Provider<UiDownload.UiDownloadMapper> uiDownloadMapperProvider;

  Provider<DownloadInfoFormatter> downloadInfoFormatterProvider;

  Provider<DownloadStateMapper> downloadStateMapperProvider;

  Provider<PinProtection> pinProtectionProvider;

  Provider<PlaybackGate> playbackGateProvider;

  Provider<UpgradeIntentFactory> upgradeIntentFactoryProvider;

  Provider<RxAuthenticator> rxAuthenticatorProvider;

  Provider<SignInIntentRouter> signInIntentRouterProvider;

  Provider<UserSyncManager> userSyncManagerProvider;

  Provider<SyncUserDataService> syncUserDataServiceProvider;

  Provider<RxAlertDialog.Factory> rxAlertDialogFactoryProvider;

  Provider<CastHelper> castHelperProvider;

  Provider<AssetDetailEpoxyController.ControllerFactory> controllerFactoryProvider;

  Provider<AssetDetailAnalytics.Builder> assetDetailAnalyticsBuilderProvider;

  Provider<EpisodesStability> episodesStabilityProvider;

  Provider<EduBubbleController> eduBubbleControllerProvider;

  Provider<ShareAnalytics> shareAnalyticsProvider;

  Provider<EduBubbleShownStorage> eduBubbleShownStorageProvider;

  Provider<EduBubbleConfig> eduBubbleConfigProvider;

  Provider<FeatureFlagChecker> featureFlagCheckerProvider;

  Provider<FeatureFlagMap> featureFlagMapProvider;

  Provider<BoxsetController.BoxsetControllerFactory> boxsetControllerFactoryProvider;

  Provider<AssetCellFactory> assetCellFactoryProvider;

  Provider<EventLabelFormatter> eventLabelFormatterProvider;

  Provider<AssetClickRouter> assetClickRouterProvider;

  Provider<DeepLinkViewModel> deepLinkViewModelProvider;

  Provider<DeepLinkRouteProvider> deepLinkRouteProviderProvider;

  Provider<AssetLaunchPage.AssetLaunchPageFactory> assetLaunchPageFactoryProvider;

  Provider<DeepLinkIntents.MobileDeepLinkIntents> mobileDeepLinkIntentsProvider;

  Provider<PlayerDeepLinkIntentFactory> playerDeepLinkIntentFactoryProvider;

  Provider<UiConfigService> uiConfigServiceProvider;

  Provider<SportEventsUserlistManager> sportEventsUserlistManagerProvider;

  Provider<WhosWatchingService> whosWatchingServiceProvider;

  Provider<DeepLinkIntents.LeanbackDeepLinkIntents> leanbackDeepLinkIntentsProvider;

  Provider<DeepLinkTracker> deepLinkTrackerProvider;

  Provider<AppEventFactory> appEventFactoryProvider;

  Provider<DisplayHelper> displayHelperProvider;

  Provider<ErrorUiHandler> errorUiHandlerProvider;

  Provider<FeedbackEmailBuilder> feedbackEmailBuilderProvider;

  Provider<LocalizedMessages> localizedMessagesProvider;

  Provider<EmailIntentFactory> emailIntentFactoryProvider;

  Provider<FeedbackNode.NodeFactory> nodeFactoryProvider;

  Provider<Rootie> rootieProvider;

  Provider<FeedbackManager> feedbackManagerProvider;

  Provider<SupportEmailProvider> supportEmailProviderProvider;

  Provider<FeedbackAnalytics.Factory> feedbackAnalyticsFactoryProvider;

  Provider<ScreenAnalytics.ScreenAnalyticsFactory> screenAnalyticsFactory2Provider;

  Provider<DialogAnalytics.DialogAnalyticsFactory> dialogAnalyticsFactoryProvider;

  Provider<DevicePrefs> devicePrefsProvider;

  Provider<DownloadQualitySettings> downloadQualitySettingsProvider;

  Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorOfObjectProvider;

  Provider<NavigationPresenter> navigationPresenterProvider;

  Provider<NavigationRouter> navigationRouterProvider;

  Provider<BrazeService> brazeServiceProvider;

  Provider<Application> applicationProvider;

  Provider<DrmInfoHelper> drmInfoHelperProvider;

  Provider<DrmFactory> drmFactoryProvider;

  Provider<PlayerViewModel> playerViewModelProvider;

  Provider<ConsentManagerProvider> consentManagerProviderProvider;

  Provider<ConsentManagerProviderImpl> consentManagerProviderImplProvider;

  Provider<LanguageManager> languageManagerProvider;

  Provider<LocaleUtils> localeUtilsProvider;

  Provider<SignOutUseCase> signOutUseCaseProvider;

  Provider<AuthRepository> authRepositoryProvider;

  Provider<SignInAnalytics> signInAnalyticsProvider;

  Provider<UserEventFactory> userEventFactoryProvider;

  Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider;

  Provider<ActionRunner> actionRunnerProvider;

  Provider<DirectActionRunner> directActionRunnerProvider;

  Provider<FocusBlocker> focusBlockerProvider;

  Provider<StartupDialogFlow> startupDialogFlowProvider;

  Provider<CredentialsSharing> credentialsSharingProvider;

  Provider<InternalDeepLinkHandler> internalDeepLinkHandlerProvider;

  Provider<TombstoneHelper> tombstoneHelperProvider;

  Provider<HomeTabEpoxyController.Factory> homeTabEpoxyControllerFactoryProvider;

  Provider<AssetImageSelector> assetImageSelectorProvider;

  Provider<HomePromptSelector> homePromptSelectorProvider;

  Provider<ShouldShowRating> shouldShowRatingProvider;

  Provider<PlaybackWatchedCounter> playbackWatchedCounterProvider;

  Provider<UserRatedModel> userRatedModelProvider;

  Provider<SurveyConditionModel> surveyConditionModelProvider;

  Provider<TabDataProvider> tabDataProviderProvider;

  Provider<TabDataProviderImpl> tabDataProviderImplProvider;

  Provider<AssetRepository> assetRepositoryProvider;

  Provider<AssetCache> assetCacheProvider;

  Provider<AppRatingAnalytics> appRatingAnalyticsProvider;

  Provider<PreferenceChangeListener> preferenceChangeListenerProvider;

  Provider<SettingsPresenter> settingsPresenterProvider;

  Provider<PosterDataSource.Factory> posterDataSourceFactoryProvider;

  Provider<ContinueWatchingLoader> continueWatchingLoaderProvider;

  Provider<MyHomeSuitability> myHomeSuitabilityProvider;

  Provider<MyHomeRows> myHomeRowsProvider;

  Provider<PlayButtonResolver> playButtonResolverProvider;

  Provider<BlacklistUserListController> blacklistUserListControllerProvider;

  Provider<WatchlistManager> watchlistManagerProvider;

  Provider<FeedbackStore> feedbackStoreProvider;

  Provider<UserlistEpoxyController.Factory> userlistEpoxyControllerFactoryProvider;

  Provider<RowModelFactory> rowModelFactoryProvider;

  Provider<MyEventsEpoxyController.Factory> myEventsEpoxyControllerFactoryProvider;

  Provider<MessageModels> messageModelsProvider;

  Provider<PlaybackService> playbackServiceProvider;

  Provider<SinglePlayerPresenter> singlePlayerPresenterProvider;

  Provider<PlaybackRepository> playbackRepositoryProvider;

  Provider<AdvertisingIdProvider> advertisingIdProviderProvider;

  Provider<AdvertisingIdManager> advertisingIdManagerProvider;

  Provider<BandwidthCapManager> bandwidthCapManagerProvider;

  Provider<UserProfileRepository> userProfileRepositoryProvider;

  Provider<MasterAccessTokenRepository> masterAccessTokenRepositoryProvider;

  Provider<PlayerErrorResolver> playerErrorResolverProvider;

  Provider<PlaybackErrorMapper> playbackErrorMapperProvider;

  Provider<EpisodesController> episodesControllerProvider;

  Provider<EpisodesControllerImpl> episodesControllerImplProvider;

  Provider<RecommendationsController> recommendationsControllerProvider;

  Provider<RecommendationsControllerImpl> recommendationsControllerImplProvider;

  Provider<SinglePlayerTag> singlePlayerTagProvider;

  Provider<WebViewLinkLauncher> webViewLinkLauncherProvider;

  Provider<LeanbackEntryRouter> leanbackEntryRouterProvider;

  Provider<SportsTabEpoxyController.SportsTabEpoxyControllerFactory> sportsTabEpoxyControllerFactoryProvider;

  Provider<TvRecommendationsScheduler> tvRecommendationsSchedulerProvider;

  Provider<WorkManager> workManagerProvider;

  Provider<AppUpdateService> appUpdateServiceProvider;

  Provider<UpdateDeclineStore> updateDeclineStoreProvider;

  Provider<RxAppEvents> rxAppEventsProvider;

  Provider<GovernorService> governorServiceProvider;

  Provider<AbTestAnalyticsTracker> abTestAnalyticsTrackerProvider;

  Provider<NewSectionController> newSectionControllerProvider;

  Provider<RowsController.RowsControllerFactory> rowsControllerFactoryProvider;

  Provider<RowItemsController.RowItemsControllerFactory> rowItemsControllerFactoryProvider;

  Provider<AnchorsController.AnchorsControllerFactory> anchorsControllerFactoryProvider;

  Provider<CastPresenter> castPresenterProvider;

  Provider<com.raltemex.app.data.AssetRepository> assetRepository2Provider;

  Provider<ActiveTracksSelector> activeTracksSelectorProvider;

  Provider<TrackListBuilder> trackListBuilderProvider;

  Provider<TrackInfoBuilder> trackInfoBuilderProvider;

  Provider<WebViewPresenter> webViewPresenterProvider;

  Provider<WebViewConfigurator.Factory> webViewConfiguratorFactoryProvider;

  Provider<CookieHandler> cookieHandlerProvider;

  Provider<WebViewClient> webViewClientProvider;

  Provider<CookieHandler.CookieFactory> cookieFactoryProvider;

  Provider<Preflight> preflightProvider;

  Provider<PreflightBlocker> preflightBlockerProvider;

  Provider<PreflightDataManager> preflightDataManagerProvider;

  Provider<PreflightDataManager.RequestFactory> requestFactoryProvider;

  Provider<UserAgentProvider> userAgentProviderProvider;

  Provider<PreflightIntentFactory> preflightIntentFactoryProvider;

  Provider<NewTabExternalBrowserHandler> newTabExternalBrowserHandlerProvider;

  Provider<ExternalBrowserLauncher> externalBrowserLauncherProvider;

  Provider<DownloadsEpoxyController.DownloadsEpoxyControllerFactory> downloadsEpoxyControllerFactoryProvider;

  Provider<FixtureDetailController.Factory> fixtureDetailControllerFactoryProvider;

  Provider<FacetsEpoxyController> facetsEpoxyControllerProvider;

  Provider<BrowseAnalytics.AnalyticsFactory> analyticsFactoryProvider;

  Provider<GridTabEpoxyController.GridTabEpoxyControllerFactory> gridTabEpoxyControllerFactoryProvider;

  Provider<ItemsEpoxyController.Factory> itemsEpoxyControllerFactoryProvider;

  Provider<SignOutViewModel> signOutViewModelProvider;

  Provider<SportsHomeAnalytics.Factory> sportsHomeAnalyticsFactoryProvider;

  Provider<LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory> leanbackBillboardActionsListenerFactoryProvider;

  Provider<SurveyBoxAnalytics> surveyBoxAnalyticsProvider;

  Provider<RecommendedAssetsController.Factory> recommendedAssetsControllerFactoryProvider;

  Provider<RecommendedAssetsRepository> recommendedAssetsRepositoryProvider;

  Provider<com.raltemex.app.feature.detail.ui.mobile.AssetTextFormatter> assetTextFormatter2Provider;

  Provider<StringUtils> stringUtilsProvider;

  Provider<EpisodeInfoFormatter> episodeInfoFormatterProvider;

  Provider<AppRateIntentHelper> appRateIntentHelperProvider;

  Provider<DownloadButtonViewModel.Factory> downloadButtonViewModelFactoryProvider;

  Provider<StartDownloadUseCase> startDownloadUseCaseProvider;

  Provider<DownloadVariantLoader> downloadVariantLoaderProvider;

  Provider<ModularVariantDownloader> modularVariantDownloaderProvider;

  Provider<DownloadTaskFactory> downloadTaskFactoryProvider;

  Provider<DownloadDialogs> downloadDialogsProvider;

  Provider<RxSelectionDialog.Factory> rxSelectionDialogFactoryProvider;

  Provider<HandleDownloadErrorUseCase> handleDownloadErrorUseCaseProvider;

  Provider<DownloadRemover> downloadRemoverProvider;

  Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

  Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider;

  Provider<DownloadStateObserver> downloadStateObserverProvider;

  Provider<DownloadPlaybackUseCase> downloadPlaybackUseCaseProvider;

  Provider<ShareSnackbar> shareSnackbarProvider;

  Provider<BlacklistModel> blacklistModelProvider;

  Provider<TabRowsLeanbackEpoxyController.ControllerFactory> controllerFactory2Provider;

  Provider<DisplayDimensions> displayDimensionsProvider;

  Provider<NewSectionAVariantEpoxyController.ItemsControllerFactory> itemsControllerFactoryProvider;

  Provider<AssetFetcherImpl.AssetFetcherFactory> assetFetcherFactoryProvider;

  Provider<TvRecommendationsPublisher> tvRecommendationsPublisherProvider;

  Provider<AppPluginManager> appPluginManagerProvider;

  Provider<AppPluginManager.PluginsFactory> pluginsFactoryProvider;

  Provider<AppTransitionCallbacksPlugin.CallbacksPluginHolder> callbacksPluginHolderProvider;

  Provider<AppTransitionCallbacksPlugin> appTransitionCallbacksPluginProvider;

  Provider<List<Startable>> listOfStartableProvider;

  Provider<DrmInfoPlugin> drmInfoPluginProvider;

  Provider<AppLifecycleAnalyticsPlugin> appLifecycleAnalyticsPluginProvider;

  Provider<InstallReferrerService> installReferrerServiceProvider;

  Provider<CrashlyticsPlugin> crashlyticsPluginProvider;

  Provider<BrazePlugin> brazePluginProvider;

  Provider<LogOnStartPlugin> logOnStartPluginProvider;

  Provider<PlayerCookieSecurityPlugin> playerCookieSecurityPluginProvider;

  Provider<RxJavaErrorHandlerPlugin> rxJavaErrorHandlerPluginProvider;

  Provider<AppInitializer> appInitializerProvider;

  Provider<TvRecommendationsPlugin> tvRecommendationsPluginProvider;

  Provider<CastSessionLogger> castSessionLoggerProvider;

  Provider<CastEventFactory> castEventFactoryProvider;

  Provider<SyncPlugin> syncPluginProvider;

  Provider<CastService> castServiceProvider;

  Provider<AnalyticsPlugin> analyticsPluginProvider;

  Provider<GovernorPlugin> governorPluginProvider;

  Provider<ConnectionTypeListenerPlugin> connectionTypeListenerPluginProvider;

  Provider<HdmiDetectionPlugin> hdmiDetectionPluginProvider;

  Provider<MasterUserIdMigrationPlugin> masterUserIdMigrationPluginProvider;

  Provider<ModelLoaderFactory<GlideUrl, InputStream>> modelLoaderFactoryOfGlideUrlInputStreamProvider;

  Provider<List<AppenderBase<ILoggingEvent>>> listOfAppenderBaseILoggingEventProvider;

  Provider<CrashlyticsLogAppender> crashlyticsLogAppenderProvider;

  Provider<AnalyticsLogAppender> analyticsLogAppenderProvider;

  Provider<AnalyticsLogFormatter> analyticsLogFormatterProvider;

  Provider<UpgradeSubscriptionViewModel> upgradeSubscriptionViewModelProvider;

  Provider<SignInCodeViewModel> signInCodeViewModelProvider;

  Provider<EmailSignInViewModel> emailSignInViewModelProvider;

  Provider<BoxsetPresenter> boxsetPresenterProvider;

  Provider<AssetDetailLeanbackViewModel> assetDetailLeanbackViewModelProvider;

  Provider<AssetLoader> assetLoaderProvider;

  Provider<AssetDetailViewModel> assetDetailViewModelProvider;

  Provider<LazyLoadEpisodesModel.LazyEpisodesModelFactory> lazyEpisodesModelFactoryProvider;

  Provider<DownloadBottomSheetViewModel> downloadBottomSheetViewModelProvider;

  Provider<DownloadsViewModel> downloadsViewModelProvider;

  Provider<DownloadAnalytics.Factory> factoryProvider;

  Provider<DownloadGroups> downloadGroupsProvider;

  Provider<DownloadsManager> downloadsManagerProvider;

  Provider<MoreToWatchViewModel> moreToWatchViewModelProvider;

  Provider<MoreToWatchAnalytics> moreToWatchAnalyticsProvider;

  Provider<MyEventsViewModelImpl> myEventsViewModelImplProvider;

  Provider<MyListLeanbackViewModel> myListLeanbackViewModelProvider;

  Provider<UserlistPagingSource.UserlistPagingSourceFactory> userlistPagingSourceFactoryProvider;

  Provider<MyListsViewModel> myListsViewModelProvider;

  Provider<NewSectionViewModel> newSectionViewModelProvider;

  Provider<CreateEditProfileLeanbackViewModel> createEditProfileLeanbackViewModelProvider;

  Provider<ProfileNameValidator> profileNameValidatorProvider;

  Provider<CreateEditProfileViewModel> createEditProfileViewModelProvider;

  Provider<DeleteProfileViewModel> deleteProfileViewModelProvider;

  Provider<com.raltemex.app.feature.profile.delete.mobile.DeleteProfileViewModel> deleteProfileViewModel2Provider;

  Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  Provider<AppUtility> appUtilityProvider;

  Provider<com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordViewModel> forgotPasswordViewModel2Provider;

  Provider<LoadingProfileViewModel> loadingProfileViewModelProvider;

  Provider<com.raltemex.app.feature.profile.loading.mobile.LoadingProfileViewModel> loadingProfileViewModel2Provider;

  Provider<ProfileManagementLeanbackViewModel> profileManagementLeanbackViewModelProvider;

  Provider<ProfileManagementMobileViewModel> profileManagementMobileViewModelProvider;

  Provider<ParentalControlPromptViewModel> parentalControlPromptViewModelProvider;

  Provider<ParentalControlViewModel> parentalControlViewModelProvider;

  Provider<com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptViewModel> parentalControlPromptViewModel2Provider;

  Provider<com.raltemex.app.feature.profile.parental.mobile.ParentalControlViewModel> parentalControlViewModel2Provider;

  Provider<PasswordPromptViewModel> passwordPromptViewModelProvider;

  Provider<ProfilePasswordViewModel> profilePasswordViewModelProvider;

  Provider<SearchViewModelImpl> searchViewModelImplProvider;

  Provider<SearchDataProvider> searchDataProviderProvider;

  Provider<SearchAnalytics> searchAnalyticsProvider;

  Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  Provider<SearchLeanbackViewModel> searchLeanbackViewModelProvider;

  Provider<SearchPagingSource.SearchPagingSourceFactory> searchPagingSourceFactoryProvider;

  Provider<FilterBottomSheetViewModel> filterBottomSheetViewModelProvider;

  Provider<FilterViewStateMapper> filterViewStateMapperProvider;

  Provider<FixtureDetailLeanbackViewModel> fixtureDetailLeanbackViewModelProvider;

  Provider<FixtureDetailMobileViewModel> fixtureDetailMobileViewModelProvider;

  Provider<HorizontalTabViewModel> horizontalTabViewModelProvider;

  Provider<NewSportLeanbackViewModel> newSportLeanbackViewModelProvider;

  Provider<VerticalTabViewModel> verticalTabViewModelProvider;

  Provider<TombstoneViewModel> tombstoneViewModelProvider;

  Provider<BaseGridFragmentMembersInjector> baseGridFragmentMembersInjectorProvider;

  Provider<ProgressGridFragmentMembersInjector> progressGridFragmentMembersInjectorProvider;

  Provider<TabRowsLeanbackViewModel> tabRowsLeanbackViewModelProvider;

  Provider<GridTabViewModel> gridTabViewModelProvider;

  Provider<GridTabPagingSource.GridTabDataSourceFactory> gridTabDataSourceFactoryProvider;

  Provider<UserlistPresenter> userlistPresenterProvider;

  Provider<WelcomeViewModel> welcomeViewModelProvider;

  Provider<ShareViewModel> shareViewModelProvider;

  Provider<FinishableViewModelActivity_MembersInjector> finishableViewModelActivity_MembersInjectorProvider;

  Provider<ViewModelActivity_MembersInjector> viewModelActivity_MembersInjectorProvider;

  Provider<ViewModelFragment_MembersInjector> viewModelFragment_MembersInjectorProvider;

  Provider<UpdateAppBoyOnSessionChange> updateAppBoyOnSessionChangeProvider;

  Provider<PreflightIntentHandler> preflightIntentHandlerProvider;

  Provider<InvalidateCachesOnAppLifecycle> invalidateCachesOnAppLifecycleProvider;

  Provider<FirebaseSessionUpdater> firebaseSessionUpdaterProvider;

  Provider<HttpCacheEvictor> httpCacheEvictorProvider;

  Provider<NetworkPresenter> networkPresenterProvider;

  Provider<AboutActivitySubcomponent.Builder> aboutActivitySubcomponentFactoryProvider;

  Provider<AboutLeanbackFragmentSubcomponent.Builder> aboutLeanbackFragmentSubcomponentFactoryProvider;

  Provider<AboutMobileFragmentSubcomponent.Builder> aboutMobileFragmentSubcomponentFactoryProvider;

  Provider<AssetDetailActivitySubcomponent.Builder> assetDetailActivitySubcomponentFactoryProvider;

  Provider<AssetDetailLeanbackActivitySubcomponent.Builder> assetDetailLeanbackActivitySubcomponentFactoryProvider;

  Provider<BoxsetActivitySubcomponent.Builder> boxsetActivitySubcomponentFactoryProvider;

  Provider<CastMiniControllerFragmentSubcomponent.Builder> castMiniControllerFragmentSubcomponentFactoryProvider;

  Provider<ContentCardsActivitySubcomponent.Builder> contentCardsActivitySubcomponentFactoryProvider;

  Provider<DeepLinkActivitySubcomponent.Builder> deepLinkActivitySubcomponentFactoryProvider;

  Provider<EpisodeDownloadOptionsSheetSubcomponent.Builder> episodeDownloadOptionsSheetSubcomponentFactoryProvider;

  Provider<EpisodeDownloadSheetSubcomponent.Builder> episodeDownloadSheetSubcomponentFactoryProvider;

  Provider<HomeActivitySubcomponent.Builder> homeActivitySubcomponentFactoryProvider;

  Provider<HomeTabFragmentSubcomponent.Builder> homeTabFragmentSubcomponentFactoryProvider;

  Provider<KidsActivitySubcomponent.Builder> kidsActivitySubcomponentFactoryProvider;

  Provider<LeanbackFiltersFragmentSubcomponent.Builder> leanbackFiltersFragmentSubcomponentFactoryProvider;

  Provider<LeanbackPreferencesFragmentSubcomponent.Builder> leanbackPreferencesFragmentSubcomponentFactoryProvider;

  Provider<LeanbackPreferencesScreenSubcomponent.Builder> leanbackPreferencesScreenSubcomponentFactoryProvider;

  Provider<LeanbackProfileCreateSubcomponent.Builder> leanbackProfileCreateSubcomponentFactoryProvider;

  Provider<LeanbackProfileDeleteSubcomponent.Builder> leanbackProfileDeleteSubcomponentFactoryProvider;

  Provider<LeanbackProfileManagementSubcomponent.Builder> leanbackProfileManagementSubcomponentFactoryProvider;

  Provider<LeanbackProfilePasswordSubcomponent.Builder> leanbackProfilePasswordSubcomponentFactoryProvider;

  Provider<LeanbackRowsFragmentSubcomponent.Builder> leanbackRowsFragmentSubcomponentFactoryProvider;

  Provider<LineupsActivitySubcomponent.Builder> lineupsActivitySubcomponentFactoryProvider;

  Provider<LoadingProfileLeanbackFragmentSubcomponent.Builder> loadingProfileLeanbackFragmentSubcomponentFactoryProvider;

  Provider<LoadingProfileMobileFragmentSubcomponent.Builder> loadingProfileMobileFragmentSubcomponentFactoryProvider;

  Provider<MobileCastSubcomponent.Builder> mobileCastSubcomponentFactoryProvider;

  Provider<MobileMyListSubcomponent.Builder> mobileMyListSubcomponentFactoryProvider;

  Provider<AndroidInjector.Factory<MyListsFragment>> myListsFragmentInjectorFactoryProvider;

  Provider<MobilePreferencesFragmentSubcomponent.Builder> mobilePreferencesFragmentSubcomponentFactoryProvider;

  Provider<MobilePreferencesScreenSubcomponent.Builder> mobilePreferencesScreenSubcomponentFactoryProvider;

  Provider<MobileProfileCreateSubcomponent.Builder> mobileProfileCreateSubcomponentFactoryProvider;

  Provider<MobileProfileDeleteSubcomponent.Builder> mobileProfileDeleteSubcomponentFactoryProvider;

  Provider<MobileProfileManagementSubcomponent.Builder> mobileProfileManagementSubcomponentFactoryProvider;

  Provider<MobileProfilePasswordSubcomponent.Builder> mobileProfilePasswordSubcomponentFactoryProvider;

  Provider<MobileUserListsSubcomponent.Builder> mobileUserListsSubcomponentFactoryProvider;

  Provider<MoreToWatchSubcomponent.Builder> moreToWatchSubcomponentFactoryProvider;

  Provider<MyEventsActivitySubcomponent.Builder> myEventsActivitySubcomponentFactoryProvider;

  Provider<NetworkActivitySubcomponent.Builder> networkActivitySubcomponentFactoryProvider;

  Provider<NetworkLeanbackActivitySubcomponent.Builder> networkLeanbackActivitySubcomponentFactoryProvider;

  Provider<NewBoxsetLeanbackActivitySubcomponent.Builder> newBoxsetLeanbackActivitySubcomponentFactoryProvider;

  Provider<PipSinglePlayerActivitySubcomponent.Builder> pipSinglePlayerActivitySubcomponentFactoryProvider;

  Provider<PlayerPinEntryActivitySubcomponent.Builder> playerPinEntryActivitySubcomponentFactoryProvider;

  Provider<ParentalWidgetInjector.Builder> parentalWidgetInjectorFactoryProvider;

  Provider<PreflightActivitySubcomponent.Builder> preflightActivitySubcomponentFactoryProvider;

  Provider<PrelaunchRedirectActivitySubcomponent.Builder> prelaunchRedirectActivitySubcomponentFactoryProvider;

  Provider<ProfileManagementLeanbackActivitySubcomponent.Builder> profileManagementLeanbackActivitySubcomponentFactoryProvider;

  Provider<ProfileManagementMobileActivitySubcomponent.Builder> profileManagementMobileActivitySubcomponentFactoryProvider;

  Provider<ProfileSettingsPasswordActivitySubcomponent.Builder> profileSettingsPasswordActivitySubcomponentFactoryProvider;

  Provider<SinglePlayerActivitySubcomponent.Builder> singlePlayerActivitySubcomponentFactoryProvider;

  Provider<SportsActivitySubcomponent.Builder> sportsActivitySubcomponentFactoryProvider;

  Provider<SportsTabFragmentSubcomponent.Builder> sportsTabFragmentSubcomponentFactoryProvider;

  Provider<TombstoneLeanbackActivitySubcomponent.Builder> tombstoneLeanbackActivitySubcomponentFactoryProvider;

  Provider<TravellingActivitySubcomponent.Builder> travellingActivitySubcomponentFactoryProvider;

  Provider<TvRecommendationsReceiverSubcomponent.Builder> tvRecommendationsReceiverSubcomponentFactoryProvider;

  Provider<UIFragmentsActivitySubcomponent.Builder> uIFragmentsActivitySubcomponentFactoryProvider;

  Provider<UpgradeSubscriptionActivitySubcomponent.Builder> upgradeSubscriptionActivitySubcomponentFactoryProvider;

  Provider<UserlistActivitySubcomponent.Builder> userlistActivitySubcomponentFactoryProvider;

  Provider<VerticalSportsTabActivitySubcomponent.Builder> verticalSportsTabActivitySubcomponentFactoryProvider;

  Provider<VideoCastActivitySubcomponent.Builder> videoCastActivitySubcomponentFactoryProvider;

  Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentFactoryProvider;

  Provider<DownloadBottomSheetInjector.Builder> downloadBottomSheetInjectorFactoryProvider;

  Provider<DownloadsFragmentInjector.Builder> downloadsFragmentInjectorFactoryProvider;

  Provider<DownloadsInjector.Builder> downloadsInjectorFactoryProvider;

  Provider<EmailSignInInjector.Builder> emailSignInInjectorFactoryProvider;

  Provider<FixtureDetailInjector.Builder> fixtureDetailInjectorFactoryProvider;

  Provider<FixtureDetailLeanbackInjector.Builder> fixtureDetailLeanbackInjectorFactoryProvider;

  Provider<ForgotPasswordInjector.Builder> forgotPasswordInjectorFactoryProvider;

  Provider<ForgotPasswordLeanbackInjector.Builder> forgotPasswordLeanbackInjectorFactoryProvider;

  Provider<GridTabFragmentInjector.Builder> gridTabFragmentInjectorFactoryProvider;

  Provider<GridTabInjector.Builder> gridTabInjectorFactoryProvider;

  Provider<HelpAndFeedbackInjector.Builder> helpAndFeedbackInjectorFactoryProvider;

  Provider<ShareInjector.Builder> shareInjectorFactoryProvider;

  Provider<LeanbackGridFragmentInjector.Builder> leanbackGridFragmentInjectorFactoryProvider;

  Provider<LeanbackSportsTabInjector.Builder> leanbackSportsTabInjectorFactoryProvider;

  Provider<MyListLeanbackInjector.Builder> myListLeanbackInjectorFactoryProvider;

  Provider<NewSectionInjector.Builder> newSectionInjectorFactoryProvider;

  Provider<ParentalLeanbackFragmentInjector.Builder> parentalLeanbackFragmentInjectorFactoryProvider;

  Provider<ParentalLeanbackInjector.Builder> parentalLeanbackInjectorFactoryProvider;

  Provider<ParentalMobileFragmentInjector.Builder> parentalMobileFragmentInjectorFactoryProvider;

  Provider<ParentalMobileInjector.Builder> parentalMobileInjectorFactoryProvider;

  Provider<PersonalizeKidsLeanbackInjector.Builder> personalizeKidsLeanbackInjectorFactoryProvider;

  Provider<PersonalizeKidsMobileInjector.Builder> personalizeKidsMobileInjectorFactoryProvider;

  Provider<SearchInjector.Builder> searchInjectorFactoryProvider;

  Provider<SearchLeanbackFragmentInjector.Builder> searchLeanbackFragmentInjectorFactoryProvider;

  Provider<SearchLeanbackInjector.Builder> searchLeanbackInjectorFactoryProvider;

  Provider<SettingsInjector.Builder> settingsInjectorFactoryProvider;

  Provider<SettingsLeanbackInjector.Builder> settingsLeanbackInjectorFactoryProvider;

  Provider<ShareBroadcastInjector.Builder> shareBroadcastInjectorFactoryProvider;

  Provider<SignInLeanbackInjector.Builder> signInLeanbackInjectorFactoryProvider;

  Provider<SignOutLeanbackInjector.Builder> signOutLeanbackInjectorFactoryProvider;

  Provider<SignUpLeanbackInjector.Builder> signUpLeanbackInjectorFactoryProvider;

  Provider<SportsFilterInjector.Builder> sportsFilterInjectorFactoryProvider;

  Provider<StartupInjector.Builder> startupInjectorFactoryProvider;

  Provider<WelcomeLeanbackInjector.Builder> welcomeLeanbackInjectorFactoryProvider;

  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam, RetrofitServiceModule retrofitServiceModuleParam, UtilsModule utilsModuleParam, DownloadsModule downloadsModuleParam, LoggingModule loggingModuleParam, SinglePlayerModule singlePlayerModuleParam) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.retrofitServiceModule = retrofitServiceModuleParam;
    this.utilsModule = utilsModuleParam;
    this.downloadsModule = downloadsModuleParam;
    this.loggingModule = loggingModuleParam;
    this.singlePlayerModule = singlePlayerModuleParam;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.webViewIntentFactoryProvider = new SwitchingProvider<>(appComponent, 0);
    this.serviceUrlsProvider = new SwitchingProvider<>(appComponent, 1);
    this.infoProviderProvider = DoubleCheck.provider(new SwitchingProvider<InfoProvider>(appComponent, 2));
    this.defaultInfoProviderProvider = new SwitchingProvider<>(appComponent, 3);
    this.contextProvider = new SwitchingProvider<>(appComponent, 4);
    this.genericLeanbackDetectorProvider = DoubleCheck.provider(new SwitchingProvider<GenericLeanbackDetector>(appComponent, 5));
    this.leanbackDetectorFactoryProvider = DoubleCheck.provider(new SwitchingProvider<LeanbackDetectorFactory>(appComponent, 6));
    this.userLeanbackDetectorProvider = DoubleCheck.provider(new SwitchingProvider<UserLeanbackDetector>(appComponent, 7));
    this.environmentInfoProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentInfo>(appComponent, 8));
    this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfo>(appComponent, 9));
    this.deviceInfoImplProvider = new SwitchingProvider<>(appComponent, 10);
    this.deviceCodeProvider = new SwitchingProvider<>(appComponent, 11);
    this.apiUrlsProvider = new SwitchingProvider<>(appComponent, 12);
    this.secretsStorageProvider = new SwitchingProvider<>(appComponent, 13);
    this.utmGclidTrackerProvider = new SwitchingProvider<>(appComponent, 14);
    this.deepLinkParserProvider = new SwitchingProvider<>(appComponent, 15);
    this.drmAvailabilityProvider = new SwitchingProvider<>(appComponent, 16);
    this.drmAssertionsProvider = new SwitchingProvider<>(appComponent, 17);
    this.drmFallbackHelperProvider = new SwitchingProvider<>(appComponent, 18);
    this.advancedSettingsHelperProvider = new SwitchingProvider<>(appComponent, 19);
    this.advancedSettingsProvider = new SwitchingProvider<>(appComponent, 20);
    this.dialogBuilderBuilderFactoryProvider = new SwitchingProvider<>(appComponent, 21);
    this.analyticsTracker2Provider = new SwitchingProvider<>(appComponent, 22);
    this.eventLoggerProvider = new SwitchingProvider<>(appComponent, 23);
    this.eventQueueProvider = new SwitchingProvider<>(appComponent, 24);
    this.roomEventsQueueProvider = new SwitchingProvider<>(appComponent, 25);
    this.eventStoreProvider = new SwitchingProvider<>(appComponent, 26);
    this.showmaxDatabaseProvider = new SwitchingProvider<>(appComponent, 27);
    this.eventNetworkProvider = new SwitchingProvider<>(appComponent, 28);
    this.eventUploaderProvider = new SwitchingProvider<>(appComponent, 29);
    this.repositoryApiProvider = new SwitchingProvider<>(appComponent, 30);
    this.geoPreFlightApiProvider = new SwitchingProvider<>(appComponent, 31);
    this.retrofitProvider = new SwitchingProvider<>(appComponent, 32);
    this.retrofitBuilderProvider = new SwitchingProvider<>(appComponent, 33);
    this.okHttpClientProvider = new SwitchingProvider<>(appComponent, 34);
    this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(appComponent, 35));
    this.userSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionStore>(appComponent, 36));
    this.sessionStoreProvider = new SwitchingProvider<>(appComponent, 37);
    this.userSessionStore2Provider = new SwitchingProvider<>(appComponent, 38);
    this.appSchedulersProvider = new SwitchingProvider<>(appComponent, 39);
    this.deviceConfigurationProvider = new SwitchingProvider<>(appComponent, 40);
    this.moshiProvider = new SwitchingProvider<>(appComponent, 41);
    this.okHttpEventListenerFactoryProvider = new SwitchingProvider<>(appComponent, 42);
    this.abTestsProviderProvider = new SwitchingProvider<>(appComponent, 43);
    this.abTestMapProvider = DoubleCheck.provider(new SwitchingProvider<AbTestMap>(appComponent, 44));
    this.mapOfStringGovernorValueProvider = new SwitchingProvider<>(appComponent, 45);
    this.okHttpEventListenerProvider = new SwitchingProvider<>(appComponent, 46);
    this.analyticsTrackerProvider = new SwitchingProvider<>(appComponent, 47);
    this.logEventFactoryProvider = new SwitchingProvider<>(appComponent, 48);
    this.genericEventFactoryProvider = new SwitchingProvider<>(appComponent, 49);
    this.connectionTypeInfoProvider = new SwitchingProvider<>(appComponent, 50);
    this.appSessionProvider = new SwitchingProvider<>(appComponent, 51);
    this.pictureInPictureModeProvider = new SwitchingProvider<>(appComponent, 52);
    this.adIdsProviderProvider = new SwitchingProvider<>(appComponent, 53);
    this.sharedPrefsAdIdsProviderProvider = new SwitchingProvider<>(appComponent, 54);
    this.billingApiProvider = new SwitchingProvider<>(appComponent, 55);
    this.catalogueApiProvider = new SwitchingProvider<>(appComponent, 56);
    this.downloadApiProvider = new SwitchingProvider<>(appComponent, 57);
    this.drmLicenseApiProvider = new SwitchingProvider<>(appComponent, 58);
    this.authApiProvider = new SwitchingProvider<>(appComponent, 59);
    this.playbackApiProvider = new SwitchingProvider<>(appComponent, 60);
    this.userListApiProvider = new SwitchingProvider<>(appComponent, 61);
    this.userProfileApiProvider = new SwitchingProvider<>(appComponent, 62);
    this.governorApiProvider = new SwitchingProvider<>(appComponent, 63);
    this.catalogueApi2Provider = new SwitchingProvider<>(appComponent, 64);
    this.signInApiProvider = new SwitchingProvider<>(appComponent, 65);
    this.sendApiProvider = new SwitchingProvider<>(appComponent, 66);
    this.triggersProviderProvider = new SwitchingProvider<>(appComponent, 67);
    this.queueTriggersProvider = new SwitchingProvider<>(appComponent, 68);
    this.batteryInfoProvider = new SwitchingProvider<>(appComponent, 69);
    this.cpuInfoProvider = new SwitchingProvider<>(appComponent, 70);
    this.memoryInfoProvider = new SwitchingProvider<>(appComponent, 71);
    this.firebaseAnalyticsProvider = new SwitchingProvider<>(appComponent, 72);
    this.settingsAnalyticsTrackerProvider = new SwitchingProvider<>(appComponent, 73);
    this.navigationAnalyticsProvider = new SwitchingProvider<>(appComponent, 74);
    this.navEventFactoryProvider = new SwitchingProvider<>(appComponent, 75);
    this.viewModelProviderFactoryProvider = new SwitchingProvider<>(appComponent, 76);
    this.playbackStarterProvider = new SwitchingProvider<>(appComponent, 78);
    this.startPlaybackUseCaseProvider = new SwitchingProvider<>(appComponent, 79);
    this.castConnectionObserverProvider = new SwitchingProvider<>(appComponent, 80);
    this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(appComponent, 81));
    this.castDetectorProvider = new SwitchingProvider<>(appComponent, 82);
    this.stubCastSessionManagerProvider = new SwitchingProvider<>(appComponent, 83);
    this.recentlyWatchedModelProvider = new SwitchingProvider<>(appComponent, 84);
    this.userListRepositoryProvider = new SwitchingProvider<>(appComponent, 85);
    this.userlistEntryMapperProvider = new SwitchingProvider<>(appComponent, 86);
    this.userlistSynchronizerProvider = new SwitchingProvider<>(appComponent, 87);
    this.recentlyWatchedSyncStoreProvider = new SwitchingProvider<>(appComponent, 88);
    this.playerIntentFactoryProvider = new SwitchingProvider<>(appComponent, 89);
    this.assetTextFormatterProvider = new SwitchingProvider<>(appComponent, 90);
    this.timeFormatProvider = new SwitchingProvider<>(appComponent, 91);
    this.analyticsReporterProvider = new SwitchingProvider<>(appComponent, 92);
    this.singlePlayerIntentFactoryProvider = new SwitchingProvider<>(appComponent, 93);
    this.pipSupportProvider = new SwitchingProvider<>(appComponent, 94);
    this.castLauncherProvider = new SwitchingProvider<>(appComponent, 95);
    this.castMediaQueueBuilderProvider = new SwitchingProvider<>(appComponent, 96);
    this.castMetadataMapperProvider = new SwitchingProvider<>(appComponent, 97);
    this.castPayloadBuilderProvider = new SwitchingProvider<>(appComponent, 98);
    this.mediaTrackFactoryProvider = new SwitchingProvider<>(appComponent, 99);
    this.downloadMetadataFactoryProvider = new SwitchingProvider<>(appComponent, 100);
    this.downloadsToolkitProvider = DoubleCheck.provider(new SwitchingProvider<DownloadsToolkit>(appComponent, 101));
    this.showmaxDownloadNetworkProvider = new SwitchingProvider<>(appComponent, 102);
    this.codecCapabilityProviderProvider = new SwitchingProvider<>(appComponent, 103);
    this.settingsHelperProvider = new SwitchingProvider<>(appComponent, 104);
    this.errorMapperProvider = DoubleCheck.provider(new SwitchingProvider<ErrorMapper>(appComponent, 105));
    this.uiDownloadMapperProvider = new SwitchingProvider<>(appComponent, 106);
    this.downloadInfoFormatterProvider = new SwitchingProvider<>(appComponent, 107);
    this.downloadStateMapperProvider = new SwitchingProvider<>(appComponent, 108);
    this.pinProtectionProvider = new SwitchingProvider<>(appComponent, 109);
    this.playbackGateProvider = new SwitchingProvider<>(appComponent, 110);
    this.upgradeIntentFactoryProvider = new SwitchingProvider<>(appComponent, 111);
    this.rxAuthenticatorProvider = new SwitchingProvider<>(appComponent, 112);
    this.signInIntentRouterProvider = new SwitchingProvider<>(appComponent, 113);
    this.userSyncManagerProvider = new SwitchingProvider<>(appComponent, 114);
    this.syncUserDataServiceProvider = new SwitchingProvider<>(appComponent, 115);
    this.rxAlertDialogFactoryProvider = new SwitchingProvider<>(appComponent, 116);
    this.castHelperProvider = new SwitchingProvider<>(appComponent, 117);
    this.controllerFactoryProvider = new SwitchingProvider<>(appComponent, 120);
    this.assetDetailAnalyticsBuilderProvider = new SwitchingProvider<>(appComponent, 121);
    this.episodesStabilityProvider = new SwitchingProvider<>(appComponent, 122);
    this.eduBubbleControllerProvider = new SwitchingProvider<>(appComponent, 123);
    this.shareAnalyticsProvider = new SwitchingProvider<>(appComponent, 124);
    this.eduBubbleShownStorageProvider = new SwitchingProvider<>(appComponent, 125);
    this.eduBubbleConfigProvider = new SwitchingProvider<>(appComponent, 126);
    this.featureFlagCheckerProvider = new SwitchingProvider<>(appComponent, 127);
    this.featureFlagMapProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagMap>(appComponent, 128));
    this.boxsetControllerFactoryProvider = new SwitchingProvider<>(appComponent, 129);
    this.assetCellFactoryProvider = new SwitchingProvider<>(appComponent, 130);
    this.eventLabelFormatterProvider = new SwitchingProvider<>(appComponent, 131);
    this.assetClickRouterProvider = new SwitchingProvider<>(appComponent, 132);
    this.deepLinkViewModelProvider = new SwitchingProvider<>(appComponent, 133);
    this.deepLinkRouteProviderProvider = new SwitchingProvider<>(appComponent, 134);
    this.assetLaunchPageFactoryProvider = new SwitchingProvider<>(appComponent, 135);
    this.mobileDeepLinkIntentsProvider = new SwitchingProvider<>(appComponent, 136);
    this.playerDeepLinkIntentFactoryProvider = new SwitchingProvider<>(appComponent, 137);
    this.uiConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<UiConfigService>(appComponent, 138));
    this.sportEventsUserlistManagerProvider = DoubleCheck.provider(new SwitchingProvider<SportEventsUserlistManager>(appComponent, 139));
    this.whosWatchingServiceProvider = new SwitchingProvider<>(appComponent, 140);
    this.leanbackDeepLinkIntentsProvider = new SwitchingProvider<>(appComponent, 141);
    this.deepLinkTrackerProvider = new SwitchingProvider<>(appComponent, 142);
    this.appEventFactoryProvider = new SwitchingProvider<>(appComponent, 143);
    this.displayHelperProvider = new SwitchingProvider<>(appComponent, 144);
    this.errorUiHandlerProvider = new SwitchingProvider<>(appComponent, 145);
    this.feedbackEmailBuilderProvider = new SwitchingProvider<>(appComponent, 146);
    this.localizedMessagesProvider = new SwitchingProvider<>(appComponent, 147);
    this.emailIntentFactoryProvider = new SwitchingProvider<>(appComponent, 148);
    this.nodeFactoryProvider = new SwitchingProvider<>(appComponent, 149);
    this.rootieProvider = new SwitchingProvider<>(appComponent, 150);
    this.feedbackManagerProvider = new SwitchingProvider<>(appComponent, 151);
    this.supportEmailProviderProvider = new SwitchingProvider<>(appComponent, 152);
    this.feedbackAnalyticsFactoryProvider = new SwitchingProvider<>(appComponent, 153);
    this.screenAnalyticsFactory2Provider = new SwitchingProvider<>(appComponent, 154);
    this.dialogAnalyticsFactoryProvider = new SwitchingProvider<>(appComponent, 156);
    this.devicePrefsProvider = new SwitchingProvider<>(appComponent, 158);
    this.downloadQualitySettingsProvider = new SwitchingProvider<>(appComponent, 159);
    this.dispatchingAndroidInjectorOfObjectProvider = new SwitchingProvider<>(appComponent, 160);
    this.navigationPresenterProvider = new SwitchingProvider<>(appComponent, 161);
    this.navigationRouterProvider = new SwitchingProvider<>(appComponent, 162);
    this.brazeServiceProvider = new SwitchingProvider<>(appComponent, 163);
    this.applicationProvider = new SwitchingProvider<>(appComponent, 164);
    this.drmInfoHelperProvider = new SwitchingProvider<>(appComponent, 165);
    this.drmFactoryProvider = new SwitchingProvider<>(appComponent, 166);
    this.playerViewModelProvider = new SwitchingProvider<>(appComponent, 403);
    this.consentManagerProviderProvider = DoubleCheck.provider(new SwitchingProvider<ConsentManagerProvider>(appComponent, 167));
    this.consentManagerProviderImplProvider = new SwitchingProvider<>(appComponent, 168);
    this.languageManagerProvider = new SwitchingProvider<>(appComponent, 169);
    this.localeUtilsProvider = new SwitchingProvider<>(appComponent, 170);
    this.signOutUseCaseProvider = new SwitchingProvider<>(appComponent, 171);
    this.authRepositoryProvider = new SwitchingProvider<>(appComponent, 172);
    this.signInAnalyticsProvider = new SwitchingProvider<>(appComponent, 173);
    this.userEventFactoryProvider = new SwitchingProvider<>(appComponent, 174);
    this.leanbackSwitcherHelperProvider = new SwitchingProvider<>(appComponent, 175);
    this.actionRunnerProvider = new SwitchingProvider<>(appComponent, 176);
    this.directActionRunnerProvider = new SwitchingProvider<>(appComponent, 177);
    this.focusBlockerProvider = new SwitchingProvider<>(appComponent, 178);
    this.startupDialogFlowProvider = new SwitchingProvider<>(appComponent, 179);
    this.credentialsSharingProvider = new SwitchingProvider<>(appComponent, 180);
    this.internalDeepLinkHandlerProvider = new SwitchingProvider<>(appComponent, 181);
    this.tombstoneHelperProvider = new SwitchingProvider<>(appComponent, 182);
    this.homeTabEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 183);
    this.assetImageSelectorProvider = new SwitchingProvider<>(appComponent, 184);
    this.homePromptSelectorProvider = new SwitchingProvider<>(appComponent, 185);
    this.shouldShowRatingProvider = new SwitchingProvider<>(appComponent, 186);
    this.playbackWatchedCounterProvider = new SwitchingProvider<>(appComponent, 187);
    this.userRatedModelProvider = DoubleCheck.provider(new SwitchingProvider<UserRatedModel>(appComponent, 188));
    this.surveyConditionModelProvider = new SwitchingProvider<>(appComponent, 190);
    this.tabDataProviderProvider = DoubleCheck.provider(new SwitchingProvider<TabDataProvider>(appComponent, 191));
    this.tabDataProviderImplProvider = new SwitchingProvider<>(appComponent, 192);
    this.assetRepositoryProvider = new SwitchingProvider<>(appComponent, 193);
    this.assetCacheProvider = new SwitchingProvider<>(appComponent, 194);
    this.appRatingAnalyticsProvider = new SwitchingProvider<>(appComponent, 195);
    this.preferenceChangeListenerProvider = new SwitchingProvider<>(appComponent, 196);
    this.settingsPresenterProvider = new SwitchingProvider<>(appComponent, 197);
    this.posterDataSourceFactoryProvider = new SwitchingProvider<>(appComponent, 198);
    this.continueWatchingLoaderProvider = new SwitchingProvider<>(appComponent, 199);
    this.myHomeSuitabilityProvider = new SwitchingProvider<>(appComponent, 200);
    this.myHomeRowsProvider = new SwitchingProvider<>(appComponent, 201);
    this.playButtonResolverProvider = new SwitchingProvider<>(appComponent, 202);
    this.blacklistUserListControllerProvider = new SwitchingProvider<>(appComponent, 203);
    this.watchlistManagerProvider = new SwitchingProvider<>(appComponent, 204);
    this.feedbackStoreProvider = new SwitchingProvider<>(appComponent, 205);
    this.userlistEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 208);
    this.rowModelFactoryProvider = new SwitchingProvider<>(appComponent, 210);
    this.myEventsEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 211);
    this.messageModelsProvider = new SwitchingProvider<>(appComponent, 212);
    this.playbackServiceProvider = new SwitchingProvider<>(appComponent, 213);
    this.singlePlayerPresenterProvider = new SwitchingProvider<>(appComponent, 214);
    this.playbackRepositoryProvider = new SwitchingProvider<>(appComponent, 215);
    this.advertisingIdProviderProvider = DoubleCheck.provider(new SwitchingProvider<AdvertisingIdProvider>(appComponent, 216));
    this.advertisingIdManagerProvider = new SwitchingProvider<>(appComponent, 217);
    this.bandwidthCapManagerProvider = new SwitchingProvider<>(appComponent, 218);
    this.userProfileRepositoryProvider = new SwitchingProvider<>(appComponent, 219);
    this.masterAccessTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MasterAccessTokenRepository>(appComponent, 220));
    this.playerErrorResolverProvider = new SwitchingProvider<>(appComponent, 221);
    this.playbackErrorMapperProvider = new SwitchingProvider<>(appComponent, 222);
    this.episodesControllerProvider = new SwitchingProvider<>(appComponent, 223);
    this.episodesControllerImplProvider = new SwitchingProvider<>(appComponent, 224);
    this.recommendationsControllerProvider = new SwitchingProvider<>(appComponent, 225);
    this.recommendationsControllerImplProvider = new SwitchingProvider<>(appComponent, 226);
    this.singlePlayerTagProvider = new SwitchingProvider<>(appComponent, 227);
    this.webViewLinkLauncherProvider = new SwitchingProvider<>(appComponent, 228);
    this.leanbackEntryRouterProvider = new SwitchingProvider<>(appComponent, 230);
    this.sportsTabEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 231);
    this.tvRecommendationsSchedulerProvider = new SwitchingProvider<>(appComponent, 232);
    this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(appComponent, 233));
    this.appUpdateServiceProvider = new SwitchingProvider<>(appComponent, 234);
    this.updateDeclineStoreProvider = new SwitchingProvider<>(appComponent, 235);
    this.rxAppEventsProvider = new SwitchingProvider<>(appComponent, 236);
    this.governorServiceProvider = DoubleCheck.provider(new SwitchingProvider<GovernorService>(appComponent, 237));
    this.abTestAnalyticsTrackerProvider = new SwitchingProvider<>(appComponent, 238);
    this.newSectionControllerProvider = new SwitchingProvider<>(appComponent, 239);
    this.rowsControllerFactoryProvider = new SwitchingProvider<>(appComponent, 240);
    this.rowItemsControllerFactoryProvider = new SwitchingProvider<>(appComponent, 241);
    this.anchorsControllerFactoryProvider = new SwitchingProvider<>(appComponent, 242);
    this.castPresenterProvider = new SwitchingProvider<>(appComponent, 243);
    this.assetRepository2Provider = new SwitchingProvider<>(appComponent, 244);
    this.activeTracksSelectorProvider = new SwitchingProvider<>(appComponent, 245);
    this.trackListBuilderProvider = new SwitchingProvider<>(appComponent, 246);
    this.trackInfoBuilderProvider = new SwitchingProvider<>(appComponent, 247);
    this.webViewPresenterProvider = new SwitchingProvider<>(appComponent, 248);
    this.webViewConfiguratorFactoryProvider = new SwitchingProvider<>(appComponent, 249);
    this.cookieHandlerProvider = new SwitchingProvider<>(appComponent, 250);
    this.webViewClientProvider = DoubleCheck.provider(new SwitchingProvider<WebViewClient>(appComponent, 251));
    this.cookieFactoryProvider = new SwitchingProvider<>(appComponent, 252);
    this.preflightProvider = DoubleCheck.provider(new SwitchingProvider<Preflight>(appComponent, 253));
    this.preflightBlockerProvider = new SwitchingProvider<>(appComponent, 254);
    this.preflightDataManagerProvider = new SwitchingProvider<>(appComponent, 255);
    this.requestFactoryProvider = new SwitchingProvider<>(appComponent, 256);
    this.userAgentProviderProvider = new SwitchingProvider<>(appComponent, 257);
    this.preflightIntentFactoryProvider = new SwitchingProvider<>(appComponent, 258);
    this.newTabExternalBrowserHandlerProvider = new SwitchingProvider<>(appComponent, 259);
    this.externalBrowserLauncherProvider = new SwitchingProvider<>(appComponent, 260);
    this.downloadsEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 262);
    this.fixtureDetailControllerFactoryProvider = new SwitchingProvider<>(appComponent, 263);
    this.facetsEpoxyControllerProvider = new SwitchingProvider<>(appComponent, 264);
    this.analyticsFactoryProvider = new SwitchingProvider<>(appComponent, 265);
    this.gridTabEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 266);
    this.itemsEpoxyControllerFactoryProvider = new SwitchingProvider<>(appComponent, 268);
    this.signOutViewModelProvider = new SwitchingProvider<>(appComponent, 269);
    this.sportsHomeAnalyticsFactoryProvider = new SwitchingProvider<>(appComponent, 270);
    this.surveyBoxAnalyticsProvider = new SwitchingProvider<>(appComponent, 271);
    this.recommendedAssetsControllerFactoryProvider = new SwitchingProvider<>(appComponent, 272);
    this.recommendedAssetsRepositoryProvider = new SwitchingProvider<>(appComponent, 273);
    this.assetTextFormatter2Provider = new SwitchingProvider<>(appComponent, 274);
    this.stringUtilsProvider = new SwitchingProvider<>(appComponent, 275);
    this.episodeInfoFormatterProvider = new SwitchingProvider<>(appComponent, 276);
    this.appRateIntentHelperProvider = new SwitchingProvider<>(appComponent, 277);
    this.downloadButtonViewModelFactoryProvider = new SwitchingProvider<>(appComponent, 278);
    this.startDownloadUseCaseProvider = new SwitchingProvider<>(appComponent, 279);
    this.downloadVariantLoaderProvider = new SwitchingProvider<>(appComponent, 280);
    this.modularVariantDownloaderProvider = new SwitchingProvider<>(appComponent, 281);
    this.downloadTaskFactoryProvider = new SwitchingProvider<>(appComponent, 282);
    this.downloadDialogsProvider = new SwitchingProvider<>(appComponent, 283);
    this.rxSelectionDialogFactoryProvider = new SwitchingProvider<>(appComponent, 284);
    this.handleDownloadErrorUseCaseProvider = new SwitchingProvider<>(appComponent, 285);
    this.downloadRemoverProvider = new SwitchingProvider<>(appComponent, 286);
    this.deleteDownloadUseCaseProvider = new SwitchingProvider<>(appComponent, 287);
    this.observeDownloadStateUseCaseProvider = new SwitchingProvider<>(appComponent, 288);
    this.downloadStateObserverProvider = new SwitchingProvider<>(appComponent, 289);
    this.downloadPlaybackUseCaseProvider = new SwitchingProvider<>(appComponent, 290);
    this.shareSnackbarProvider = new SwitchingProvider<>(appComponent, 291);
    this.blacklistModelProvider = new SwitchingProvider<>(appComponent, 292);
    this.controllerFactory2Provider = new SwitchingProvider<>(appComponent, 293);
    this.displayDimensionsProvider = new SwitchingProvider<>(appComponent, 294);
    this.itemsControllerFactoryProvider = new SwitchingProvider<>(appComponent, 297);
    this.assetFetcherFactoryProvider = new SwitchingProvider<>(appComponent, 298);
    this.tvRecommendationsPublisherProvider = new SwitchingProvider<>(appComponent, 300);
    this.appPluginManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppPluginManager>(appComponent, 301));
    this.pluginsFactoryProvider = new SwitchingProvider<>(appComponent, 302);
    this.callbacksPluginHolderProvider = new SwitchingProvider<>(appComponent, 303);
    this.appTransitionCallbacksPluginProvider = new SwitchingProvider<>(appComponent, 304);
    this.listOfStartableProvider = new SwitchingProvider<>(appComponent, 305);
    this.drmInfoPluginProvider = new SwitchingProvider<>(appComponent, 306);
    this.appLifecycleAnalyticsPluginProvider = new SwitchingProvider<>(appComponent, 307);
    this.installReferrerServiceProvider = new SwitchingProvider<>(appComponent, 308);
    this.crashlyticsPluginProvider = new SwitchingProvider<>(appComponent, 309);
    this.brazePluginProvider = new SwitchingProvider<>(appComponent, 310);
    this.logOnStartPluginProvider = new SwitchingProvider<>(appComponent, 311);
    this.playerCookieSecurityPluginProvider = new SwitchingProvider<>(appComponent, 312);
    this.rxJavaErrorHandlerPluginProvider = new SwitchingProvider<>(appComponent, 313);
    this.appInitializerProvider = new SwitchingProvider<>(appComponent, 314);
    this.tvRecommendationsPluginProvider = new SwitchingProvider<>(appComponent, 315);
    this.castSessionLoggerProvider = new SwitchingProvider<>(appComponent, 316);
    this.castEventFactoryProvider = new SwitchingProvider<>(appComponent, 317);
    this.syncPluginProvider = new SwitchingProvider<>(appComponent, 318);
    this.castServiceProvider = new SwitchingProvider<>(appComponent, 319);
    this.analyticsPluginProvider = new SwitchingProvider<>(appComponent, 320);
    this.governorPluginProvider = new SwitchingProvider<>(appComponent, 321);
    this.connectionTypeListenerPluginProvider = new SwitchingProvider<>(appComponent, 322);
    this.hdmiDetectionPluginProvider = new SwitchingProvider<>(appComponent, 323);
    this.masterUserIdMigrationPluginProvider = new SwitchingProvider<>(appComponent, 324);
    this.modelLoaderFactoryOfGlideUrlInputStreamProvider = new SwitchingProvider<>(appComponent, 325);
    this.listOfAppenderBaseILoggingEventProvider = new SwitchingProvider<>(appComponent, 326);
    this.crashlyticsLogAppenderProvider = new SwitchingProvider<>(appComponent, 327);
    this.analyticsLogAppenderProvider = new SwitchingProvider<>(appComponent, 328);
    this.analyticsLogFormatterProvider = new SwitchingProvider<>(appComponent, 329);
    this.upgradeSubscriptionViewModelProvider = new SwitchingProvider<>(appComponent, 330);
    this.signInCodeViewModelProvider = new SwitchingProvider<>(appComponent, 331);
    this.emailSignInViewModelProvider = new SwitchingProvider<>(appComponent, 332);
    this.boxsetPresenterProvider = new SwitchingProvider<>(appComponent, 333);
    this.assetDetailLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 334);
    this.assetLoaderProvider = new SwitchingProvider<>(appComponent, 335);
    this.assetDetailViewModelProvider = new SwitchingProvider<>(appComponent, 336);
    this.lazyEpisodesModelFactoryProvider = new SwitchingProvider<>(appComponent, 337);
    this.downloadBottomSheetViewModelProvider = new SwitchingProvider<>(appComponent, 338);
    this.downloadsViewModelProvider = new SwitchingProvider<>(appComponent, 339);
    this.factoryProvider = new SwitchingProvider<>(appComponent, 340);
    this.downloadGroupsProvider = new SwitchingProvider<>(appComponent, 341);
    this.downloadsManagerProvider = new SwitchingProvider<>(appComponent, 342);
    this.moreToWatchViewModelProvider = new SwitchingProvider<>(appComponent, 343);
    this.moreToWatchAnalyticsProvider = new SwitchingProvider<>(appComponent, 344);
    this.myEventsViewModelImplProvider = new SwitchingProvider<>(appComponent, 345);
    this.myListLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 346);
    this.userlistPagingSourceFactoryProvider = new SwitchingProvider<>(appComponent, 347);
    this.myListsViewModelProvider = new SwitchingProvider<>(appComponent, 348);
    this.newSectionViewModelProvider = new SwitchingProvider<>(appComponent, 349);
    this.createEditProfileLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 350);
    this.profileNameValidatorProvider = new SwitchingProvider<>(appComponent, 351);
    this.createEditProfileViewModelProvider = new SwitchingProvider<>(appComponent, 352);
    this.deleteProfileViewModelProvider = new SwitchingProvider<>(appComponent, 353);
    this.deleteProfileViewModel2Provider = new SwitchingProvider<>(appComponent, 354);
    this.forgotPasswordViewModelProvider = new SwitchingProvider<>(appComponent, 355);
    this.appUtilityProvider = new SwitchingProvider<>(appComponent, 356);
    this.forgotPasswordViewModel2Provider = new SwitchingProvider<>(appComponent, 357);
    this.loadingProfileViewModelProvider = new SwitchingProvider<>(appComponent, 358);
    this.loadingProfileViewModel2Provider = new SwitchingProvider<>(appComponent, 359);
    this.profileManagementLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 360);
    this.profileManagementMobileViewModelProvider = new SwitchingProvider<>(appComponent, 361);
    this.parentalControlPromptViewModelProvider = new SwitchingProvider<>(appComponent, 362);
    this.parentalControlViewModelProvider = new SwitchingProvider<>(appComponent, 363);
    this.parentalControlPromptViewModel2Provider = new SwitchingProvider<>(appComponent, 364);
    this.parentalControlViewModel2Provider = new SwitchingProvider<>(appComponent, 365);
    this.passwordPromptViewModelProvider = new SwitchingProvider<>(appComponent, 366);
    this.profilePasswordViewModelProvider = new SwitchingProvider<>(appComponent, 367);
    this.searchViewModelImplProvider = new SwitchingProvider<>(appComponent, 368);
    this.searchDataProviderProvider = new SwitchingProvider<>(appComponent, 369);
    this.searchAnalyticsProvider = new SwitchingProvider<>(appComponent, 370);
    this.recentSearchRepositoryProvider = new SwitchingProvider<>(appComponent, 373);
    this.searchLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 374);
    this.searchPagingSourceFactoryProvider = new SwitchingProvider<>(appComponent, 375);
    this.filterBottomSheetViewModelProvider = new SwitchingProvider<>(appComponent, 376);
    this.filterViewStateMapperProvider = new SwitchingProvider<>(appComponent, 377);
    this.fixtureDetailLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 378);
    this.fixtureDetailMobileViewModelProvider = new SwitchingProvider<>(appComponent, 379);
    this.horizontalTabViewModelProvider = new SwitchingProvider<>(appComponent, 380);
    this.newSportLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 381);
    this.verticalTabViewModelProvider = new SwitchingProvider<>(appComponent, 382);
    this.tombstoneViewModelProvider = new SwitchingProvider<>(appComponent, 383);
    this.baseGridFragmentMembersInjectorProvider = new SwitchingProvider<>(appComponent, 384);
    this.progressGridFragmentMembersInjectorProvider = new SwitchingProvider<>(appComponent, 385);
    this.tabRowsLeanbackViewModelProvider = new SwitchingProvider<>(appComponent, 386);
    this.gridTabViewModelProvider = new SwitchingProvider<>(appComponent, 387);
    this.gridTabDataSourceFactoryProvider = new SwitchingProvider<>(appComponent, 388);
    this.userlistPresenterProvider = new SwitchingProvider<>(appComponent, 389);
    this.welcomeViewModelProvider = new SwitchingProvider<>(appComponent, 391);
    this.shareViewModelProvider = new SwitchingProvider<>(appComponent, 392);
    this.finishableViewModelActivity_MembersInjectorProvider = new SwitchingProvider<>(appComponent, 393);
    this.viewModelActivity_MembersInjectorProvider = new SwitchingProvider<>(appComponent, 394);
    this.viewModelFragment_MembersInjectorProvider = new SwitchingProvider<>(appComponent, 395);
    this.updateAppBoyOnSessionChangeProvider = new SwitchingProvider<>(appComponent, 396);
    this.preflightIntentHandlerProvider = new SwitchingProvider<>(appComponent, 397);
    this.invalidateCachesOnAppLifecycleProvider = new SwitchingProvider<>(appComponent, 398);
    this.firebaseSessionUpdaterProvider = new SwitchingProvider<>(appComponent, 399);
    this.httpCacheEvictorProvider = new SwitchingProvider<>(appComponent, 400);
    this.networkPresenterProvider = new SwitchingProvider<>(appComponent, 401);
    this.leanbackBillboardActionsListenerFactoryProvider = new SwitchingProvider<>(appComponent, 402);
    this.aboutActivitySubcomponentFactoryProvider = new Provider<AboutActivitySubcomponent.Builder>() {
      @Override
      public AboutActivitySubcomponent.Builder get() {
        return new AboutActivitySubcomponentFactory(appComponent);
      }
    };
    this.aboutLeanbackFragmentSubcomponentFactoryProvider = new Provider<AboutLeanbackFragmentSubcomponent.Builder>() {
      @Override
      public AboutLeanbackFragmentSubcomponent.Builder get() {
        return new AboutLeanbackFragmentSubcomponentFactory(appComponent);
      }
    };
    this.aboutMobileFragmentSubcomponentFactoryProvider = new Provider<AboutMobileFragmentSubcomponent.Builder>() {
      @Override
      public AboutMobileFragmentSubcomponent.Builder get() {
        return new AboutMobileFragmentSubcomponentFactory(appComponent);
      }
    };
    this.assetDetailActivitySubcomponentFactoryProvider = new Provider<AssetDetailActivitySubcomponent.Builder>() {
      @Override
      public AssetDetailActivitySubcomponent.Builder get() {
        return new AssetDetailActivitySubcomponentFactory(appComponent);
      }
    };
    this.assetDetailLeanbackActivitySubcomponentFactoryProvider = new Provider<AssetDetailLeanbackActivitySubcomponent.Builder>() {
      @Override
      public AssetDetailLeanbackActivitySubcomponent.Builder get() {
        return new AssetDetailLeanbackActivitySubcomponentFactory(appComponent);
      }
    };
    this.boxsetActivitySubcomponentFactoryProvider = new Provider<BoxsetActivitySubcomponent.Builder>() {
      @Override
      public BoxsetActivitySubcomponent.Builder get() {
        return new BoxsetActivitySubcomponentFactory(appComponent);
      }
    };
    this.castMiniControllerFragmentSubcomponentFactoryProvider = new Provider<CastMiniControllerFragmentSubcomponent.Builder>() {
      @Override
      public CastMiniControllerFragmentSubcomponent.Builder get() {
        return new CastMiniControllerFragmentSubcomponentFactory(appComponent);
      }
    };
    this.contentCardsActivitySubcomponentFactoryProvider = new Provider<ContentCardsActivitySubcomponent.Builder>() {
      @Override
      public ContentCardsActivitySubcomponent.Builder get() {
        return new ContentCardsActivitySubcomponentFactory(appComponent);
      }
    };
    this.deepLinkActivitySubcomponentFactoryProvider = new Provider<DeepLinkActivitySubcomponent.Builder>() {
      @Override
      public DeepLinkActivitySubcomponent.Builder get() {
        return new DeepLinkActivitySubcomponentFactory(appComponent);
      }
    };
    this.episodeDownloadOptionsSheetSubcomponentFactoryProvider = new Provider<EpisodeDownloadOptionsSheetSubcomponent.Builder>() {
      @Override
      public EpisodeDownloadOptionsSheetSubcomponent.Builder get() {
        return new EpisodeDownloadOptionsSheetSubcomponentFactory(appComponent);
      }
    };
    this.episodeDownloadSheetSubcomponentFactoryProvider = new Provider<EpisodeDownloadSheetSubcomponent.Builder>() {
      @Override
      public EpisodeDownloadSheetSubcomponent.Builder get() {
        return new EpisodeDownloadSheetSubcomponentFactory(appComponent);
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentFactory(appComponent);
      }
    };
    this.homeTabFragmentSubcomponentFactoryProvider = new Provider<HomeTabFragmentSubcomponent.Builder>() {
      @Override
      public HomeTabFragmentSubcomponent.Builder get() {
        return new HomeTabFragmentSubcomponentFactory(appComponent);
      }
    };
    this.kidsActivitySubcomponentFactoryProvider = new Provider<KidsActivitySubcomponent.Builder>() {
      @Override
      public KidsActivitySubcomponent.Builder get() {
        return new KidsActivitySubcomponentFactory(appComponent);
      }
    };
    this.leanbackFiltersFragmentSubcomponentFactoryProvider = new Provider<LeanbackFiltersFragmentSubcomponent.Builder>() {
      @Override
      public LeanbackFiltersFragmentSubcomponent.Builder get() {
        return new LeanbackFiltersFragmentSubcomponentFactory(appComponent);
      }
    };
    this.leanbackPreferencesFragmentSubcomponentFactoryProvider = new Provider<LeanbackPreferencesFragmentSubcomponent.Builder>() {
      @Override
      public LeanbackPreferencesFragmentSubcomponent.Builder get() {
        return new LeanbackPreferencesFragmentSubcomponentFactory(appComponent);
      }
    };
    this.leanbackPreferencesScreenSubcomponentFactoryProvider = new Provider<LeanbackPreferencesScreenSubcomponent.Builder>() {
      @Override
      public LeanbackPreferencesScreenSubcomponent.Builder get() {
        return new LeanbackPreferencesScreenSubcomponentFactory(appComponent);
      }
    };
    this.leanbackProfileCreateSubcomponentFactoryProvider = new Provider<LeanbackProfileCreateSubcomponent.Builder>() {
      @Override
      public LeanbackProfileCreateSubcomponent.Builder get() {
        return new LeanbackProfileCreateSubcomponentFactory(appComponent);
      }
    };
    this.leanbackProfileDeleteSubcomponentFactoryProvider = new Provider<LeanbackProfileDeleteSubcomponent.Builder>() {
      @Override
      public LeanbackProfileDeleteSubcomponent.Builder get() {
        return new LeanbackProfileDeleteSubcomponentFactory(appComponent);
      }
    };
    this.leanbackProfileManagementSubcomponentFactoryProvider = new Provider<LeanbackProfileManagementSubcomponent.Builder>() {
      @Override
      public LeanbackProfileManagementSubcomponent.Builder get() {
        return new LeanbackProfileManagementSubcomponentFactory(appComponent);
      }
    };
    this.leanbackProfilePasswordSubcomponentFactoryProvider = new Provider<LeanbackProfilePasswordSubcomponent.Builder>() {
      @Override
      public LeanbackProfilePasswordSubcomponent.Builder get() {
        return new LeanbackProfilePasswordSubcomponentFactory(appComponent);
      }
    };
    this.leanbackRowsFragmentSubcomponentFactoryProvider = new Provider<LeanbackRowsFragmentSubcomponent.Builder>() {
      @Override
      public LeanbackRowsFragmentSubcomponent.Builder get() {
        return new LeanbackRowsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.lineupsActivitySubcomponentFactoryProvider = new Provider<LineupsActivitySubcomponent.Builder>() {
      @Override
      public LineupsActivitySubcomponent.Builder get() {
        return new LineupsActivitySubcomponentFactory(appComponent);
      }
    };
    this.loadingProfileLeanbackFragmentSubcomponentFactoryProvider = new Provider<LoadingProfileLeanbackFragmentSubcomponent.Builder>() {
      @Override
      public LoadingProfileLeanbackFragmentSubcomponent.Builder get() {
        return new LoadingProfileLeanbackFragmentSubcomponentFactory(appComponent);
      }
    };
    this.loadingProfileMobileFragmentSubcomponentFactoryProvider = new Provider<LoadingProfileMobileFragmentSubcomponent.Builder>() {
      @Override
      public LoadingProfileMobileFragmentSubcomponent.Builder get() {
        return new LoadingProfileMobileFragmentSubcomponentFactory(appComponent);
      }
    };
    // MyListFragment hosts MyListsFragment, which injects itself through the base fragments' and its own members injectors.
    this.myListsFragmentInjectorFactoryProvider = () -> fragment -> instance -> {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      new MyListsMembersInjector(() -> new MyListsController.MyListsControllerFactory(appComponent.rowModelFactoryProvider.get()),
          appComponent.userSessionStoreProvider, appComponent.castHelperProvider).injectMembers(instance);
    };
    this.mobileMyListSubcomponentFactoryProvider = new Provider<MobileMyListSubcomponent.Builder>() {
      @Override
      public MobileMyListSubcomponent.Builder get() {
        return new MobileMyListSubcomponentFactory(appComponent);
      }
    };
    this.mobileCastSubcomponentFactoryProvider = new Provider<MobileCastSubcomponent.Builder>() {
      @Override
      public MobileCastSubcomponent.Builder get() {
        return new MobileCastSubcomponentFactory(appComponent);
      }
    };
    this.mobilePreferencesFragmentSubcomponentFactoryProvider = new Provider<MobilePreferencesFragmentSubcomponent.Builder>() {
      @Override
      public MobilePreferencesFragmentSubcomponent.Builder get() {
        return new MobilePreferencesFragmentSubcomponentFactory(appComponent);
      }
    };
    this.mobilePreferencesScreenSubcomponentFactoryProvider = new Provider<MobilePreferencesScreenSubcomponent.Builder>() {
      @Override
      public MobilePreferencesScreenSubcomponent.Builder get() {
        return new MobilePreferencesScreenSubcomponentFactory(appComponent);
      }
    };
    this.mobileProfileCreateSubcomponentFactoryProvider = new Provider<MobileProfileCreateSubcomponent.Builder>() {
      @Override
      public MobileProfileCreateSubcomponent.Builder get() {
        return new MobileProfileCreateSubcomponentFactory(appComponent);
      }
    };
    this.mobileProfileDeleteSubcomponentFactoryProvider = new Provider<MobileProfileDeleteSubcomponent.Builder>() {
      @Override
      public MobileProfileDeleteSubcomponent.Builder get() {
        return new MobileProfileDeleteSubcomponentFactory(appComponent);
      }
    };
    this.mobileProfileManagementSubcomponentFactoryProvider = new Provider<MobileProfileManagementSubcomponent.Builder>() {
      @Override
      public MobileProfileManagementSubcomponent.Builder get() {
        return new MobileProfileManagementSubcomponentFactory(appComponent);
      }
    };
    this.mobileProfilePasswordSubcomponentFactoryProvider = new Provider<MobileProfilePasswordSubcomponent.Builder>() {
      @Override
      public MobileProfilePasswordSubcomponent.Builder get() {
        return new MobileProfilePasswordSubcomponentFactory(appComponent);
      }
    };
    this.mobileUserListsSubcomponentFactoryProvider = new Provider<MobileUserListsSubcomponent.Builder>() {
      @Override
      public MobileUserListsSubcomponent.Builder get() {
        return new MobileUserListsSubcomponentFactory(appComponent);
      }
    };
    this.moreToWatchSubcomponentFactoryProvider = new Provider<MoreToWatchSubcomponent.Builder>() {
      @Override
      public MoreToWatchSubcomponent.Builder get() {
        return new MoreToWatchSubcomponentFactory(appComponent);
      }
    };
    this.myEventsActivitySubcomponentFactoryProvider = new Provider<MyEventsActivitySubcomponent.Builder>() {
      @Override
      public MyEventsActivitySubcomponent.Builder get() {
        return new MyEventsActivitySubcomponentFactory(appComponent);
      }
    };
    this.networkActivitySubcomponentFactoryProvider = new Provider<NetworkActivitySubcomponent.Builder>() {
      @Override
      public NetworkActivitySubcomponent.Builder get() {
        return new NetworkActivitySubcomponentFactory(appComponent);
      }
    };
    this.networkLeanbackActivitySubcomponentFactoryProvider = new Provider<NetworkLeanbackActivitySubcomponent.Builder>() {
      @Override
      public NetworkLeanbackActivitySubcomponent.Builder get() {
        return new NetworkLeanbackActivitySubcomponentFactory(appComponent);
      }
    };
    this.newBoxsetLeanbackActivitySubcomponentFactoryProvider = new Provider<NewBoxsetLeanbackActivitySubcomponent.Builder>() {
      @Override
      public NewBoxsetLeanbackActivitySubcomponent.Builder get() {
        return new NewBoxsetLeanbackActivitySubcomponentFactory(appComponent);
      }
    };
    this.pipSinglePlayerActivitySubcomponentFactoryProvider = new Provider<PipSinglePlayerActivitySubcomponent.Builder>() {
      @Override
      public PipSinglePlayerActivitySubcomponent.Builder get() {
        return new PipSinglePlayerActivitySubcomponentFactory(appComponent);
      }
    };
    this.playerPinEntryActivitySubcomponentFactoryProvider = new Provider<PlayerPinEntryActivitySubcomponent.Builder>() {
      @Override
      public PlayerPinEntryActivitySubcomponent.Builder get() {
        return new PlayerPinEntryActivitySubcomponentFactory(appComponent);
      }
    };
    this.parentalWidgetInjectorFactoryProvider = new Provider<ParentalWidgetInjector.Builder>() {
      @Override
      public ParentalWidgetInjector.Builder get() {
        return new ParentalWidgetInjectorFactory(appComponent);
      }
    };
    this.preflightActivitySubcomponentFactoryProvider = new Provider<PreflightActivitySubcomponent.Builder>() {
      @Override
      public PreflightActivitySubcomponent.Builder get() {
        return new PreflightActivitySubcomponentFactory(appComponent);
      }
    };
    this.prelaunchRedirectActivitySubcomponentFactoryProvider = new Provider<PrelaunchRedirectActivitySubcomponent.Builder>() {
      @Override
      public PrelaunchRedirectActivitySubcomponent.Builder get() {
        return new PrelaunchRedirectActivitySubcomponentFactory(appComponent);
      }
    };
    this.profileManagementLeanbackActivitySubcomponentFactoryProvider = new Provider<ProfileManagementLeanbackActivitySubcomponent.Builder>() {
      @Override
      public ProfileManagementLeanbackActivitySubcomponent.Builder get() {
        return new ProfileManagementLeanbackActivitySubcomponentFactory(appComponent);
      }
    };
    this.profileManagementMobileActivitySubcomponentFactoryProvider = new Provider<ProfileManagementMobileActivitySubcomponent.Builder>() {
      @Override
      public ProfileManagementMobileActivitySubcomponent.Builder get() {
        return new ProfileManagementMobileActivitySubcomponentFactory(appComponent);
      }
    };
    this.profileSettingsPasswordActivitySubcomponentFactoryProvider = new Provider<ProfileSettingsPasswordActivitySubcomponent.Builder>() {
      @Override
      public ProfileSettingsPasswordActivitySubcomponent.Builder get() {
        return new ProfileSettingsPasswordActivitySubcomponentFactory(appComponent);
      }
    };
    this.singlePlayerActivitySubcomponentFactoryProvider = new Provider<SinglePlayerActivitySubcomponent.Builder>() {
      @Override
      public SinglePlayerActivitySubcomponent.Builder get() {
        return new SinglePlayerActivitySubcomponentFactory(appComponent);
      }
    };
    this.sportsActivitySubcomponentFactoryProvider = new Provider<SportsActivitySubcomponent.Builder>() {
      @Override
      public SportsActivitySubcomponent.Builder get() {
        return new SportsActivitySubcomponentFactory(appComponent);
      }
    };
    this.sportsTabFragmentSubcomponentFactoryProvider = new Provider<SportsTabFragmentSubcomponent.Builder>() {
      @Override
      public SportsTabFragmentSubcomponent.Builder get() {
        return new SportsTabFragmentSubcomponentFactory(appComponent);
      }
    };
    this.tombstoneLeanbackActivitySubcomponentFactoryProvider = new Provider<TombstoneLeanbackActivitySubcomponent.Builder>() {
      @Override
      public TombstoneLeanbackActivitySubcomponent.Builder get() {
        return new TombstoneLeanbackActivitySubcomponentFactory(appComponent);
      }
    };
    this.travellingActivitySubcomponentFactoryProvider = new Provider<TravellingActivitySubcomponent.Builder>() {
      @Override
      public TravellingActivitySubcomponent.Builder get() {
        return new TravellingActivitySubcomponentFactory(appComponent);
      }
    };
    this.tvRecommendationsReceiverSubcomponentFactoryProvider = new Provider<TvRecommendationsReceiverSubcomponent.Builder>() {
      @Override
      public TvRecommendationsReceiverSubcomponent.Builder get() {
        return new TvRecommendationsReceiverSubcomponentFactory(appComponent);
      }
    };
    this.uIFragmentsActivitySubcomponentFactoryProvider = new Provider<UIFragmentsActivitySubcomponent.Builder>() {
      @Override
      public UIFragmentsActivitySubcomponent.Builder get() {
        return new UIFragmentsActivitySubcomponentFactory(appComponent);
      }
    };
    this.upgradeSubscriptionActivitySubcomponentFactoryProvider = new Provider<UpgradeSubscriptionActivitySubcomponent.Builder>() {
      @Override
      public UpgradeSubscriptionActivitySubcomponent.Builder get() {
        return new UpgradeSubscriptionActivitySubcomponentFactory(appComponent);
      }
    };
    this.userlistActivitySubcomponentFactoryProvider = new Provider<UserlistActivitySubcomponent.Builder>() {
      @Override
      public UserlistActivitySubcomponent.Builder get() {
        return new UserlistActivitySubcomponentFactory(appComponent);
      }
    };
    this.verticalSportsTabActivitySubcomponentFactoryProvider = new Provider<VerticalSportsTabActivitySubcomponent.Builder>() {
      @Override
      public VerticalSportsTabActivitySubcomponent.Builder get() {
        return new VerticalSportsTabActivitySubcomponentFactory(appComponent);
      }
    };
    this.videoCastActivitySubcomponentFactoryProvider = new Provider<VideoCastActivitySubcomponent.Builder>() {
      @Override
      public VideoCastActivitySubcomponent.Builder get() {
        return new VideoCastActivitySubcomponentFactory(appComponent);
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
      @Override
      public WebViewActivitySubcomponent.Builder get() {
        return new WebViewActivitySubcomponentFactory(appComponent);
      }
    };
    this.downloadBottomSheetInjectorFactoryProvider = new Provider<DownloadBottomSheetInjector.Builder>() {
      @Override
      public DownloadBottomSheetInjector.Builder get() {
        return new DownloadBottomSheetInjectorFactory(appComponent);
      }
    };
    this.downloadsFragmentInjectorFactoryProvider = new Provider<DownloadsFragmentInjector.Builder>() {
      @Override
      public DownloadsFragmentInjector.Builder get() {
        return new DownloadsFragmentInjectorFactory(appComponent);
      }
    };
    this.downloadsInjectorFactoryProvider = new Provider<DownloadsInjector.Builder>() {
      @Override
      public DownloadsInjector.Builder get() {
        return new DownloadsInjectorFactory(appComponent);
      }
    };
    this.emailSignInInjectorFactoryProvider = new Provider<EmailSignInInjector.Builder>() {
      @Override
      public EmailSignInInjector.Builder get() {
        return new EmailSignInInjectorFactory(appComponent);
      }
    };
    this.fixtureDetailInjectorFactoryProvider = new Provider<FixtureDetailInjector.Builder>() {
      @Override
      public FixtureDetailInjector.Builder get() {
        return new FixtureDetailInjectorFactory(appComponent);
      }
    };
    this.fixtureDetailLeanbackInjectorFactoryProvider = new Provider<FixtureDetailLeanbackInjector.Builder>() {
      @Override
      public FixtureDetailLeanbackInjector.Builder get() {
        return new FixtureDetailLeanbackInjectorFactory(appComponent);
      }
    };
    this.forgotPasswordInjectorFactoryProvider = new Provider<ForgotPasswordInjector.Builder>() {
      @Override
      public ForgotPasswordInjector.Builder get() {
        return new ForgotPasswordInjectorFactory(appComponent);
      }
    };
    this.forgotPasswordLeanbackInjectorFactoryProvider = new Provider<ForgotPasswordLeanbackInjector.Builder>() {
      @Override
      public ForgotPasswordLeanbackInjector.Builder get() {
        return new ForgotPasswordLeanbackInjectorFactory(appComponent);
      }
    };
    this.gridTabFragmentInjectorFactoryProvider = new Provider<GridTabFragmentInjector.Builder>() {
      @Override
      public GridTabFragmentInjector.Builder get() {
        return new GridTabFragmentInjectorFactory(appComponent);
      }
    };
    this.gridTabInjectorFactoryProvider = new Provider<GridTabInjector.Builder>() {
      @Override
      public GridTabInjector.Builder get() {
        return new GridTabInjectorFactory(appComponent);
      }
    };
    this.shareInjectorFactoryProvider = new Provider<ShareInjector.Builder>() {
      @Override
      public ShareInjector.Builder get() {
        return arg0 -> new ShareInjectorImpl(appComponent);
      }
    };
    this.helpAndFeedbackInjectorFactoryProvider = new Provider<HelpAndFeedbackInjector.Builder>() {
      @Override
      public HelpAndFeedbackInjector.Builder get() {
        return new HelpAndFeedbackInjectorFactory(appComponent);
      }
    };
    this.leanbackGridFragmentInjectorFactoryProvider = new Provider<LeanbackGridFragmentInjector.Builder>() {
      @Override
      public LeanbackGridFragmentInjector.Builder get() {
        return new LeanbackGridFragmentInjectorFactory(appComponent);
      }
    };
    this.leanbackSportsTabInjectorFactoryProvider = new Provider<LeanbackSportsTabInjector.Builder>() {
      @Override
      public LeanbackSportsTabInjector.Builder get() {
        return new LeanbackSportsTabInjectorFactory(appComponent);
      }
    };
    this.myListLeanbackInjectorFactoryProvider = new Provider<MyListLeanbackInjector.Builder>() {
      @Override
      public MyListLeanbackInjector.Builder get() {
        return new MyListLeanbackInjectorFactory(appComponent);
      }
    };
    this.newSectionInjectorFactoryProvider = new Provider<NewSectionInjector.Builder>() {
      @Override
      public NewSectionInjector.Builder get() {
        return new NewSectionInjectorFactory(appComponent);
      }
    };
    this.parentalLeanbackFragmentInjectorFactoryProvider = new Provider<ParentalLeanbackFragmentInjector.Builder>() {
      @Override
      public ParentalLeanbackFragmentInjector.Builder get() {
        return new ParentalLeanbackFragmentInjectorFactory(appComponent);
      }
    };
    this.parentalLeanbackInjectorFactoryProvider = new Provider<ParentalLeanbackInjector.Builder>() {
      @Override
      public ParentalLeanbackInjector.Builder get() {
        return new ParentalLeanbackInjectorFactory(appComponent);
      }
    };
    this.parentalMobileFragmentInjectorFactoryProvider = new Provider<ParentalMobileFragmentInjector.Builder>() {
      @Override
      public ParentalMobileFragmentInjector.Builder get() {
        return new ParentalMobileFragmentInjectorFactory(appComponent);
      }
    };
    this.parentalMobileInjectorFactoryProvider = new Provider<ParentalMobileInjector.Builder>() {
      @Override
      public ParentalMobileInjector.Builder get() {
        return new ParentalMobileInjectorFactory(appComponent);
      }
    };
    this.personalizeKidsLeanbackInjectorFactoryProvider = new Provider<PersonalizeKidsLeanbackInjector.Builder>() {
      @Override
      public PersonalizeKidsLeanbackInjector.Builder get() {
        return new PersonalizeKidsLeanbackInjectorFactory(appComponent);
      }
    };
    this.personalizeKidsMobileInjectorFactoryProvider = new Provider<PersonalizeKidsMobileInjector.Builder>() {
      @Override
      public PersonalizeKidsMobileInjector.Builder get() {
        return new PersonalizeKidsMobileInjectorFactory(appComponent);
      }
    };
    this.searchInjectorFactoryProvider = new Provider<SearchInjector.Builder>() {
      @Override
      public SearchInjector.Builder get() {
        return new SearchInjectorFactory(appComponent);
      }
    };
    this.searchLeanbackFragmentInjectorFactoryProvider = new Provider<SearchLeanbackFragmentInjector.Builder>() {
      @Override
      public SearchLeanbackFragmentInjector.Builder get() {
        return new SearchLeanbackFragmentInjectorFactory(appComponent);
      }
    };
    this.searchLeanbackInjectorFactoryProvider = new Provider<SearchLeanbackInjector.Builder>() {
      @Override
      public SearchLeanbackInjector.Builder get() {
        return new SearchLeanbackInjectorFactory(appComponent);
      }
    };
    this.settingsInjectorFactoryProvider = new Provider<SettingsInjector.Builder>() {
      @Override
      public SettingsInjector.Builder get() {
        return new SettingsInjectorFactory(appComponent);
      }
    };
    this.settingsLeanbackInjectorFactoryProvider = new Provider<SettingsLeanbackInjector.Builder>() {
      @Override
      public SettingsLeanbackInjector.Builder get() {
        return new SettingsLeanbackInjectorFactory(appComponent);
      }
    };
    this.shareBroadcastInjectorFactoryProvider = new Provider<ShareBroadcastInjector.Builder>() {
      @Override
      public ShareBroadcastInjector.Builder get() {
        return new ShareBroadcastInjectorFactory(appComponent);
      }
    };
    this.signInLeanbackInjectorFactoryProvider = new Provider<SignInLeanbackInjector.Builder>() {
      @Override
      public SignInLeanbackInjector.Builder get() {
        return new SignInLeanbackInjectorFactory(appComponent);
      }
    };
    this.signOutLeanbackInjectorFactoryProvider = new Provider<SignOutLeanbackInjector.Builder>() {
      @Override
      public SignOutLeanbackInjector.Builder get() {
        return new SignOutLeanbackInjectorFactory(appComponent);
      }
    };
    this.signUpLeanbackInjectorFactoryProvider = new Provider<SignUpLeanbackInjector.Builder>() {
      @Override
      public SignUpLeanbackInjector.Builder get() {
        return new SignUpLeanbackInjectorFactory(appComponent);
      }
    };
    this.sportsFilterInjectorFactoryProvider = new Provider<SportsFilterInjector.Builder>() {
      @Override
      public SportsFilterInjector.Builder get() {
        return new SportsFilterInjectorFactory(appComponent);
      }
    };
    this.startupInjectorFactoryProvider = new Provider<StartupInjector.Builder>() {
      @Override
      public StartupInjector.Builder get() {
        return new StartupInjectorFactory(appComponent);
      }
    };
    this.welcomeLeanbackInjectorFactoryProvider = new Provider<WelcomeLeanbackInjector.Builder>() {
      @Override
      public WelcomeLeanbackInjector.Builder get() {
        return new WelcomeLeanbackInjectorFactory(appComponent);
      }
    };
  }

  @Override
  public AppPluginManager getConfig() {
    return appPluginManagerProvider.get();
  }

  @Override
  public void injectApplication(ShowmaxApp application) {
    injectShowmaxApp(application);
  }

  @Override
  public void injectTvRecommendationsWorker(TvRecommendationsWorker instance) {
    TvRecommendationsWorker_MembersInjector.injectTvRecommendations(instance, tvRecommendationsPublisherProvider.get());
  }

  @Override
  public void injectConfirmationSwitchPreference(ConfirmationSwitchPreference instance) {
    ConfirmationSwitchPreferenceInjector.injectDialogFactory(instance, dialogBuilderBuilderFactoryProvider.get());
  }

  @Override
  public void injectMetadataView(MetadataView instance) {
    MetadataView_MembersInjector.injectMetadataView(instance, assetTextFormatter2Provider.get());
  }

  @Override
  public void injectSurvey(SurveyView instance) {
    SurveyViewMembersInjector.injectSurveyConditionModel(instance, surveyConditionModelProvider.get());
    SurveyViewMembersInjector.injectSurveyAnalytics(instance, surveyBoxAnalyticsProvider.get());
    SurveyViewMembersInjector.injectExternalBrowser(instance, externalBrowserLauncherProvider.get());
    SurveyViewMembersInjector.injectGovernor(instance, abTestsProviderProvider.get());
    SurveyViewMembersInjector.injectUiConfigService(instance, uiConfigServiceProvider.get());
  }

  @Override
  public void injectRecommendedItem(RecommendedAssetsView instance) {
    RecommendedAssetViewInjector.injectListener(instance, recommendedAssetsControllerFactoryProvider.get());
    RecommendedAssetViewInjector.injectPresenter(instance, recommendedAssetsRepositoryProvider.get());
    RecommendedAssetViewInjector.injectSchedulers(instance, appSchedulersProvider.get());
    RecommendedAssetViewInjector.injectResourceHelper(instance, assetClickRouterProvider.get());
  }

  @Override
  public void injectLeanbackCell(TopCellView instance) {
    TopCellView_MembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    TopCellView_MembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
    TopCellView_MembersInjector.injectRxAuthenticator(instance, rxAuthenticatorProvider.get());
    TopCellView_MembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    TopCellView_MembersInjector.injectLoadContinueWatching(instance, continueWatchingLoaderProvider.get());
    TopCellView_MembersInjector.injectMetadataHelper(instance, assetTextFormatter2Provider.get());
    TopCellView_MembersInjector.injectWatchlistUserList(instance, watchlistManagerProvider.get());
  }

  @Override
  public void injectEpisodeHeader(EpisodeBannerView instance) {
    KidsEpisodeHeaderViewMembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  @Override
  public void injectDetailActions(DetailActionsView instance) {
    DetailActionsViewMembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
    DetailActionsViewMembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    DetailActionsViewMembersInjector.injectUserLists(instance, watchlistManagerProvider.get());
    DetailActionsViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    DetailActionsViewMembersInjector.injectAuthenticator(instance, rxAuthenticatorProvider.get());
    DetailActionsViewMembersInjector.injectAbTestsProvider(instance, abTestsProviderProvider.get());
  }

  @Override
  public void injectDetailView(AssetInfoView instance) {
    DetailFragmentMembersInjector.injectInfoTextFormatter(instance, episodeInfoFormatterProvider.get());
    DetailFragmentMembersInjector.injectStringUtils(instance, assetTextFormatterProvider.get());
  }

  @Override
  public void injectMyList(MyListView instance) {
  }

  @Override
  public void injectAppRating(AppRatingView instance) {
    AppRatingMembersInjector.injectTracker(instance, userRatedModelProvider.get());
    AppRatingMembersInjector.injectFeedbackHelper(instance, feedbackEmailBuilderProvider.get());
    AppRatingMembersInjector.injectRouter(instance, appRateIntentHelperProvider.get());
    AppRatingMembersInjector.injectPrefs(instance, appRatingAnalyticsProvider.get());
    AppRatingMembersInjector.injectDialogBuilder(instance, dialogBuilderBuilderFactoryProvider.get());
  }

  @Override
  public void injectEpisodeHeaderView(EpisodeHeaderView instance) {
    EpisodeHeaderViewMembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  @Override
  public void injectPlayButton(PlayButton instance) {
    PlayButtonMembersInjector.injectPlayback(instance, playbackStarterProvider.get());
  }

  @Override
  public void injectThemeComponent(MobileBannerView instance) {
    MobileBannerViewMembersInjector.injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
  }

  @Override
  public void injectToolbar(ShowmaxToolbar instance) {
    ShowmaxToolbarMembersInjector.injectWebViewHelper(instance, webViewIntentFactoryProvider.get());
    ShowmaxToolbarMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    ShowmaxToolbarMembersInjector.injectSessionStore(instance, userSessionStoreProvider.get());
    ShowmaxToolbarMembersInjector.injectDatabase(instance, showmaxDatabaseProvider.get());
    ShowmaxToolbarMembersInjector.injectAnalytics(instance, navigationAnalyticsProvider.get());
    ShowmaxToolbarMembersInjector.injectActionRunner(instance, actionRunnerProvider.get());
    ShowmaxToolbarMembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectProgress(ProgressView instance) {
    ProgressViewMembersInjector.injectContinueWatching(instance, continueWatchingLoaderProvider.get());
    ProgressViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
  }

  @Override
  public void injectDownloadButton(DownloadButton instance) {
    DownloadButtonMembersInjector.injectViewModelFactory(instance, downloadButtonViewModelFactoryProvider.get());
  }

  @Override
  public void injectBadgeView(AssetHeaderView instance) {
    instance.schedulers = appSchedulersProvider.get();
    instance.loadContinueWatchingModel = continueWatchingLoaderProvider.get();
    instance.deviceConfiguration = deviceConfigurationProvider.get();
  }

  @Override
  public void injectBanner(BannerView instance) {
    BannerView_MembersInjector.injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
  }

  @Override
  public void injectDownload(DownloadView instance) {
    DownloadViewMembersInjector.injectUseCase(instance, observeDownloadStateUseCaseProvider.get());
    DownloadViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    DownloadViewMembersInjector.injectUserLists(instance, recentlyWatchedModelProvider.get());
  }

  @Override
  public void injectCardCell(LoadableDualPaneEventCellView instance) {
    LoadableDualPaneAssetCellView_MembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    LoadableDualPaneAssetCellView_MembersInjector.injectDependency(instance, eventLabelFormatterProvider.get());
    LoadableDualPaneAssetCellView_MembersInjector.injectPresenter(instance, assetRepositoryProvider.get());
    LoadableDualPaneAssetCellView_MembersInjector.injectUserLists(instance, sportEventsUserlistManagerProvider.get());
    LoadableDualPaneAssetCellView_MembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
    LoadableDualPaneAssetCellView_MembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    LoadableDualPaneAssetCellView_MembersInjector.injectUtil(instance, shareSnackbarProvider.get());
  }

  @Override
  public void injectGridCell(LoadableEventAssetHeaderView instance) {
    LoadableEventAssetHeaderView_MembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    LoadableEventAssetHeaderView_MembersInjector.injectUserLists(instance, sportEventsUserlistManagerProvider.get());
    LoadableEventAssetHeaderView_MembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
    LoadableEventAssetHeaderView_MembersInjector.injectDependency(instance, eventLabelFormatterProvider.get());
    LoadableEventAssetHeaderView_MembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    LoadableEventAssetHeaderView_MembersInjector.injectUtil(instance, shareSnackbarProvider.get());
  }

  @Override
  public void injectOptionsButton(OptionsButton instance) {
    OptionsButtonMembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  @Override
  public void injectContinueWatchingItem(ContinueWatchingRowItemView instance) {
    ContinueWatchingRowItemMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    ContinueWatchingRowItemMembersInjector.injectStringUtils(instance, assetTextFormatterProvider.get());
    ContinueWatchingRowItemMembersInjector.injectRecentlyWatched(instance, recentlyWatchedModelProvider.get());
    ContinueWatchingRowItemMembersInjector.injectAssetLoader(instance, assetRepositoryProvider.get());
    ContinueWatchingRowItemMembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  @Override
  public void injectSubscriptionNotification(SubscriptionNotificationView instance) {
    SubscriptionNotificationMembersInjector.injectAbTestsProvider(instance, abTestsProviderProvider.get());
    SubscriptionNotificationMembersInjector.injectWebViewHelper(instance, webViewIntentFactoryProvider.get());
  }

  @Override
  public void injectLeanbackWidget(BillboardRowView instance) {
    BillboardRowView_MembersInjector.injectAppSchedulers(instance, appSchedulersProvider.get());
    BillboardRowView_MembersInjector.injectContinueWatching(instance, continueWatchingLoaderProvider.get());
    BillboardRowView_MembersInjector.injectUserListsStore(instance, watchlistManagerProvider.get());
    BillboardRowView_MembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
    BillboardRowView_MembersInjector.injectAuthenticator(instance, rxAuthenticatorProvider.get());
    BillboardRowView_MembersInjector.injectDetailPresenter(instance, assetTextFormatter2Provider.get());
    BillboardRowView_MembersInjector.injectCellActions(instance, assetRepositoryProvider.get());
    BillboardRowView_MembersInjector.injectCellRenderer(instance, eventLabelFormatterProvider.get());
    BillboardRowView_MembersInjector.injectUserListsHelper(instance, sportEventsUserlistManagerProvider.get());
    BillboardRowView_MembersInjector.injectUtilHelper(instance, assetClickRouterProvider.get());
    BillboardRowView_MembersInjector.injectActionsListener(instance, playButtonResolverProvider.get());
  }

  @Override
  public void injectAutoResizeBackground(AutoResizeBackgroundView instance) {
    AutoResizeBackgroundView_MembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  @Override
  public void injectEventCell(LoadableEventCellView instance) {
    LoadableEventCellView_MembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    LoadableEventCellView_MembersInjector.injectPresenter(instance, assetRepositoryProvider.get());
    LoadableEventCellView_MembersInjector.injectDependency(instance, eventLabelFormatterProvider.get());
    LoadableEventCellView_MembersInjector.injectUserLists(instance, sportEventsUserlistManagerProvider.get());
  }

  @Override
  public void injectAssetCell(LoadableAssetCellView instance) {
    LeanbackDetector_MembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
    instance.schedulers = appSchedulersProvider.get();
    instance.assetLoader = assetRepositoryProvider.get();
  }

  @Override
  public void injectCharacterAssetCell(LoadableCharacterAssetCellView instance) {
    ConnectionTypeInfo_MembersInjector.injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    instance.schedulers = appSchedulersProvider.get();
    instance.assetLoader = assetRepositoryProvider.get();
  }

  @Override
  public void injectCellView(PosterCell instance) {
    LeanbackDetector_MembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectBottomNavigation(UiFragmentsBottomNavigationView instance) {
    UiFragmentsBottomNavigationViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    UiFragmentsBottomNavigationViewMembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    UiFragmentsBottomNavigationViewMembersInjector.injectUiConfigService(instance, uiConfigServiceProvider.get());
    UiFragmentsBottomNavigationViewMembersInjector.injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
    UiFragmentsBottomNavigationViewMembersInjector.injectNewSection(instance, newSectionControllerProvider.get());
  }

  @Override
  public void injectPosterCell(EpisodeCardView instance) {
    EpisodeCardViewMembersInjector.injectPresenter(instance, assetRepositoryProvider.get());
    EpisodeCardViewMembersInjector.injectContinueWatchingRouter(instance, continueWatchingLoaderProvider.get());
    EpisodeCardViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    EpisodeCardViewMembersInjector.injectEpisodeDetailRouter(instance, episodeInfoFormatterProvider.get());
  }

  @Override
  public void injectEventOverlay(EventOverlayView instance) {
    EventOverlayViewMembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectLoadableCell(TabCell instance) {
    TileViewMembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  @Override
  public void injectError(ErrorWithRetryView instance) {
    ErrorViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    ErrorViewMembersInjector.injectDownloadsToolkit(instance, downloadsToolkitProvider.get());
    ErrorViewMembersInjector.injectFeedback(instance, feedbackManagerProvider.get());
    ErrorViewMembersInjector.injectErrorReporter(instance, errorMapperProvider.get());
    ErrorViewMembersInjector.injectAbTestsProvider(instance, abTestsProviderProvider.get());
  }

  @Override
  public void injectDownloadBottomSheet(DownloadBottomSheetVariantItemView instance) {
  }

  @Override
  public void injectSimpleRowItem(SimpleRowItemView instance) {
    NetworkRowItemViewMembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectContinueWatchingRow(ContinueWatchingOptionsMenu instance) {
    ContinueWatchingMembersInjector.injectErrorUiHandler(instance, errorUiHandlerProvider.get());
    ContinueWatchingMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    ContinueWatchingMembersInjector.injectBlacklist(instance, blacklistModelProvider.get());
    ContinueWatchingMembersInjector.injectPlayButton(instance, startPlaybackUseCaseProvider.get());
    ContinueWatchingMembersInjector.injectRepository(instance, repositoryApiProvider.get());
    ContinueWatchingMembersInjector.injectDownloadButton(instance, downloadButtonViewModelFactoryProvider.get());
  }

  @Override
  public void injectTabRows(TabRowsView instance) {
    TabRowsViewMembersInjector.injectAnalytics(instance, screenAnalyticsFactory2Provider.get());
    TabRowsViewMembersInjector.injectController(instance, controllerFactory2Provider.get());
    TabRowsViewMembersInjector.injectBinder(instance, leanbackBillboardActionsListenerFactoryProvider.get());
  }

  @Override
  public void injectPinEntry(PinEntryView instance) {
    PinEntryViewMembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectProfilesGrid(ProfilesGridView instance) {
    ProfilesGridViewMembersInjector.injectAnalyticsGovernor(instance, abTestsProviderProvider.get());
    ProfilesGridViewMembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectNewProfilesGrid(NewProfilesGridView instance) {
    NewProfilesGridViewMembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    NewProfilesGridViewMembersInjector.injectAnalyticsGovernor(instance, abTestsProviderProvider.get());
  }

  @Override
  public void injectAvatar(AvatarView instance) {
    AvatarViewMembersInjector.injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  @Override
  public void injectSideMenu(LbSideMenuView instance) {
    LbSideMenuViewMembersInjector.injectSchedulers(instance, appSchedulersProvider.get());
    LbSideMenuViewMembersInjector.injectSessionStore(instance, userSessionStoreProvider.get());
    LbSideMenuViewMembersInjector.injectDatabase(instance, showmaxDatabaseProvider.get());
    LbSideMenuViewMembersInjector.injectDataSource(instance, uiConfigServiceProvider.get());
    LbSideMenuViewMembersInjector.injectAnalyticsFactory(instance, navEventFactoryProvider.get());
    LbSideMenuViewMembersInjector.injectAnalytics(instance, eventLoggerProvider.get());
    LbSideMenuViewMembersInjector.injectMenuNavigator(instance, myHomeSuitabilityProvider.get());
  }

  @Override
  public void injectVideoThumbnail(VideoThumbnailView instance) {
    VideoThumbnailViewMembersInjector.injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  @Override
  public void injectDirectorCast(DirectorCastView instance) {
    instance.metadataHelper = assetTextFormatter2Provider.get();
    DirectorCastViewMembersInjector.injectViewHelper(instance, assetTextFormatter2Provider.get());
  }

  @Override
  public void injectNewSectionA(NewSectionAVariantView instance) {
    NewSectionAVariantMembersInjector.injectListener(instance, itemsControllerFactoryProvider.get());
  }

  @Override
  public void injectNewSectionB(NewSectionBVariantView instance) {
    instance.newSectionAssetDataLoaderFactory = assetFetcherFactoryProvider.get();
    NewSectionBVariantMembersInjector.injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    NewSectionBVariantMembersInjector.injectCallbacks(instance, assetFetcherFactoryProvider.get());
  }

  @Override
  public void injectEpisodeDetail(EpisodeDetailView instance) {
    DetailFragmentMembersInjector.injectInfoTextFormatter(instance, episodeInfoFormatterProvider.get());
    DetailFragmentMembersInjector.injectStringUtils(instance, assetTextFormatterProvider.get());
    EpisodeDetailViewMembersInjector.injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  @Override
  public void injectPosterView(PosterView instance) {
    PosterView_MembersInjector.injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    PosterView_MembersInjector.injectPosterDataLoaderFactory(instance, posterDataSourceFactoryProvider.get());
  }

  @Override
  public ViewInjector getViewInjector() {
    return this;
  }

  @Override
  public ModelLoaderFactory<GlideUrl, InputStream> getModelLoader() {
    return modelLoaderFactoryOfGlideUrlInputStreamProvider.get();
  }

  private void injectSportFiltersLeanbackFragment(SportFiltersLeanbackFragment instance) {
    TrackerMembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    TrackerMembersInjector.injectGenericAnalyticsHelper(instance, analyticsTracker2Provider.get());
    TrackerMembersInjector.injectNavEventFactory(instance, navEventFactoryProvider.get());
    SportFiltersLeanback_MembersInjector.injectController(instance, new SportFiltersLeanbackController.Factory());
    SportFiltersLeanback_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(89)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
        .put(AboutPreferenceFragment.class, (Provider) aboutLeanbackFragmentSubcomponentFactoryProvider)
        .put(AboutFragment.class, (Provider) aboutMobileFragmentSubcomponentFactoryProvider)
        .put(AppBoyCustomBroadcastReceiver.class, (Provider) () -> (AndroidInjector.Factory<AppBoyCustomBroadcastReceiver>) arg0 -> instance -> {
          instance.deviceCode = deviceCodeProvider.get();
          instance.analytics = eventLoggerProvider.get();
          instance.eventFactory = genericEventFactoryProvider.get();
        })
        .put(AssetDetailActivity.class, (Provider) assetDetailActivitySubcomponentFactoryProvider)
        .put(AssetDetailLeanbackActivity.class, (Provider) assetDetailLeanbackActivitySubcomponentFactoryProvider)
        .put(BoxsetActivity.class, (Provider) boxsetActivitySubcomponentFactoryProvider)
        .put(CastMiniControllerFragment.class, (Provider) castMiniControllerFragmentSubcomponentFactoryProvider)
        .put(ContentCardsActivity.class, (Provider) contentCardsActivitySubcomponentFactoryProvider)
        .put(DeepLinkActivity.class, (Provider) deepLinkActivitySubcomponentFactoryProvider)
        .put(WaitingForNetworkBottomSheet.class, (Provider) episodeDownloadOptionsSheetSubcomponentFactoryProvider)
        .put(DownloadBottomSheetFragment.class, (Provider) episodeDownloadSheetSubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(HomeTabFragment.class, (Provider) homeTabFragmentSubcomponentFactoryProvider)
        .put(KidsActivity.class, (Provider) kidsActivitySubcomponentFactoryProvider)
        .put(FiltersFragment.class, (Provider) leanbackFiltersFragmentSubcomponentFactoryProvider)
        .put(AdvancedPreferencesLeanbackFragment.class, (Provider) leanbackPreferencesFragmentSubcomponentFactoryProvider)
        .put(SettingsLeanbackPreferencesFragment.class, (Provider) leanbackPreferencesScreenSubcomponentFactoryProvider)
        .put(CreateEditProfileLeanbackFragment.class, (Provider) leanbackProfileCreateSubcomponentFactoryProvider)
        .put(DeleteProfileFragment.class, (Provider) leanbackProfileDeleteSubcomponentFactoryProvider)
        .put(ProfileManagementLeanbackFragment.class, (Provider) leanbackProfileManagementSubcomponentFactoryProvider)
        .put(PasswordPromptFragment.class, (Provider) leanbackProfilePasswordSubcomponentFactoryProvider)
        .put(TabRowsLeanbackFragment.class, (Provider) leanbackRowsFragmentSubcomponentFactoryProvider)
        .put(LineupsActivity.class, (Provider) lineupsActivitySubcomponentFactoryProvider)
        .put(LoadingProfileLeanbackFragment.class, (Provider) loadingProfileLeanbackFragmentSubcomponentFactoryProvider)
        .put(LoadingProfileMobileFragment.class, (Provider) loadingProfileMobileFragmentSubcomponentFactoryProvider)
        .put(TrackChooserDialogFragment.class, (Provider) mobileCastSubcomponentFactoryProvider)
        .put(MyListFragment.class, (Provider) mobileMyListSubcomponentFactoryProvider)
        .put(MyListsFragment.class, (Provider) myListsFragmentInjectorFactoryProvider)
        .put(AdvancedPreferencesFragment.class, (Provider) mobilePreferencesFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) mobilePreferencesScreenSubcomponentFactoryProvider)
        .put(ProfileCreateEditFragment.class, (Provider) mobileProfileCreateSubcomponentFactoryProvider)
        .put(com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment.class, (Provider) mobileProfileDeleteSubcomponentFactoryProvider)
        .put(ProfileManagementMobileFragment.class, (Provider) mobileProfileManagementSubcomponentFactoryProvider)
        .put(com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment.class, (Provider) mobileProfilePasswordSubcomponentFactoryProvider)
        .put(UserlistFragment.class, (Provider) mobileUserListsSubcomponentFactoryProvider)
        .put(MoreToWatchFragment.class, (Provider) moreToWatchSubcomponentFactoryProvider)
        .put(MyEventsActivity.class, (Provider) myEventsActivitySubcomponentFactoryProvider)
        .put(NetworkActivity.class, (Provider) networkActivitySubcomponentFactoryProvider)
        .put(NetworkLeanbackActivity.class, (Provider) networkLeanbackActivitySubcomponentFactoryProvider)
        .put(NewBoxsetLeanbackActivity.class, (Provider) newBoxsetLeanbackActivitySubcomponentFactoryProvider)
        .put(PipSinglePlayerActivity.class, (Provider) pipSinglePlayerActivitySubcomponentFactoryProvider)
        .put(PlayerPinEntryActivity.class, (Provider) playerPinEntryActivitySubcomponentFactoryProvider)
        .put(PinUnlockFragment.class, (Provider) parentalWidgetInjectorFactoryProvider)
        .put(PreflightActivity.class, (Provider) preflightActivitySubcomponentFactoryProvider)
        .put(PrelaunchRedirectActivity.class, (Provider) prelaunchRedirectActivitySubcomponentFactoryProvider)
        .put(ProfileManagementLeanbackActivity.class, (Provider) profileManagementLeanbackActivitySubcomponentFactoryProvider)
        .put(ProfileManagementMobileActivity.class, (Provider) profileManagementMobileActivitySubcomponentFactoryProvider)
        .put(ProfileSettingsPasswordActivity.class, (Provider) profileSettingsPasswordActivitySubcomponentFactoryProvider)
        .put(SinglePlayerActivity.class, (Provider) singlePlayerActivitySubcomponentFactoryProvider)
        .put(SportsActivity.class, (Provider) sportsActivitySubcomponentFactoryProvider)
        .put(SportsTabFragment.class, (Provider) sportsTabFragmentSubcomponentFactoryProvider)
        .put(TombstoneLeanbackActivity.class, (Provider) tombstoneLeanbackActivitySubcomponentFactoryProvider)
        .put(TravellingActivity.class, (Provider) travellingActivitySubcomponentFactoryProvider)
        .put(TvRecommendationsReceiver.class, (Provider) tvRecommendationsReceiverSubcomponentFactoryProvider)
        .put(UIFragmentsActivity.class, (Provider) uIFragmentsActivitySubcomponentFactoryProvider)
        .put(UpgradeSubscriptionActivity.class, (Provider) upgradeSubscriptionActivitySubcomponentFactoryProvider)
        .put(UserlistActivity.class, (Provider) userlistActivitySubcomponentFactoryProvider)
        .put(VerticalSportsTabActivity.class, (Provider) verticalSportsTabActivitySubcomponentFactoryProvider)
        .put(VideoCastActivity.class, (Provider) videoCastActivitySubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(QueuedForWifiBottomSheet.class, (Provider) downloadBottomSheetInjectorFactoryProvider)
        .put(DownloadsFragment.class, (Provider) downloadsFragmentInjectorFactoryProvider)
        .put(DownloadsActivity.class, (Provider) downloadsInjectorFactoryProvider)
        .put(EmailSignInActivity.class, (Provider) emailSignInInjectorFactoryProvider)
        .put(FixtureDetailActivity.class, (Provider) fixtureDetailInjectorFactoryProvider)
        .put(FixtureDetailLeanbackActivity.class, (Provider) fixtureDetailLeanbackInjectorFactoryProvider)
        .put(ForgotPasswordFragment.class, (Provider) forgotPasswordInjectorFactoryProvider)
        .put(com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment.class, (Provider) forgotPasswordLeanbackInjectorFactoryProvider)
        .put(GridTabFragment.class, (Provider) gridTabFragmentInjectorFactoryProvider)
        .put(GridTabActivity.class, (Provider) gridTabInjectorFactoryProvider)
        .put(HelpAndFeedbackActivity.class, (Provider) helpAndFeedbackInjectorFactoryProvider)
        .put(ShareActivity.class, (Provider) shareInjectorFactoryProvider)
        .put(GridTabLeanbackFragment.class, (Provider) leanbackGridFragmentInjectorFactoryProvider)
        .put(NewSportLeanbackFragment.class, (Provider) leanbackSportsTabInjectorFactoryProvider)
        .put(MyListLeanbackFragment.class, (Provider) myListLeanbackInjectorFactoryProvider)
        .put(NewSectionFragment.class, (Provider) newSectionInjectorFactoryProvider)
        .put(ParentalControlPromptLeanbackFragment.class, (Provider) parentalLeanbackFragmentInjectorFactoryProvider)
        .put(ParentalControlLeanbackFragment.class, (Provider) parentalLeanbackInjectorFactoryProvider)
        .put(ParentalControlPromptMobileFragment.class, (Provider) parentalMobileFragmentInjectorFactoryProvider)
        .put(ParentalControlFragment.class, (Provider) parentalMobileInjectorFactoryProvider)
        .put(PersonalizeKidsLeanbackFragment.class, (Provider) personalizeKidsLeanbackInjectorFactoryProvider)
        .put(PersonalizeKidsMobileFragment.class, (Provider) personalizeKidsMobileInjectorFactoryProvider)
        .put(SearchActivity.class, (Provider) searchInjectorFactoryProvider)
        .put(SearchLeanbackFragment.class, (Provider) searchLeanbackFragmentInjectorFactoryProvider)
        .put(SearchLeanbackActivity.class, (Provider) searchLeanbackInjectorFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsInjectorFactoryProvider)
        .put(SettingsLeanbackFragment.class, (Provider) settingsLeanbackInjectorFactoryProvider)
        .put(ShareBroadcastReceiver.class, (Provider) shareBroadcastInjectorFactoryProvider)
        .put(SignInLeanbackActivity.class, (Provider) signInLeanbackInjectorFactoryProvider)
        .put(SignOutLeanbackActivity.class, (Provider) signOutLeanbackInjectorFactoryProvider)
        .put(SignUpLeanbackActivity.class, (Provider) signUpLeanbackInjectorFactoryProvider)
        .put(FilterBottomSheet.class, (Provider) sportsFilterInjectorFactoryProvider)
        .put(SportFiltersLeanbackFragment.class, (Provider) (Provider<AndroidInjector.Factory<SportFiltersLeanbackFragment>>) () -> fragment -> this::injectSportFiltersLeanbackFragment)
        .put(StartupActivity.class, (Provider) startupInjectorFactoryProvider)
        .put(WelcomeLeanbackActivity.class, (Provider) welcomeLeanbackInjectorFactoryProvider)
        .build();
  }

  DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  GovernorValue governorValue(GovernorValue instance) {
    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, abTestAnalyticsTrackerProvider);
    return instance;
  }

  private ShowmaxApp injectShowmaxApp(ShowmaxApp instance) {
    ShowmaxAppMembersInjector.injectLogAppenders(instance, listOfAppenderBaseILoggingEventProvider.get());
    ShowmaxAppMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    ShowmaxAppMembersInjector.injectDownloadsToolkit(instance, downloadsToolkitProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private RetrofitServiceModule retrofitServiceModule;

    private UtilsModule utilsModule;

    private DownloadsModule downloadsModule;

    private LoggingModule loggingModule;

    private SinglePlayerModule singlePlayerModule;

    private Builder() {
    }

    public Builder module(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder retrofitServiceModule(RetrofitServiceModule retrofitServiceModule) {
      this.retrofitServiceModule = Preconditions.checkNotNull(retrofitServiceModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder downloadsModule(DownloadsModule downloadsModule) {
      this.downloadsModule = Preconditions.checkNotNull(downloadsModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder singlePlayerModule(SinglePlayerModule singlePlayerModule) {
      this.singlePlayerModule = Preconditions.checkNotNull(singlePlayerModule);
      return this;
    }

    public DaggerAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (retrofitServiceModule == null) {
        this.retrofitServiceModule = new RetrofitServiceModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (downloadsModule == null) {
        this.downloadsModule = new DownloadsModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (singlePlayerModule == null) {
        this.singlePlayerModule = new SinglePlayerModule();
      }
      return new DaggerAppComponent(appModule, networkModule, retrofitServiceModule, utilsModule, downloadsModule, loggingModule, singlePlayerModule);
    }
  }

  private static final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AboutActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AboutActivitySubcomponent create(AboutActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private AboutActivitySubcomponentImpl(DaggerAppComponent appComponent, AboutActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AboutActivity arg0) {
      injectAboutActivity(arg0);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      return instance;
    }
  }

  private static final class AboutLeanbackFragmentSubcomponentFactory implements AboutLeanbackFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AboutLeanbackFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AboutLeanbackFragmentSubcomponent create(AboutPreferenceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutLeanbackFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AboutLeanbackFragmentSubcomponentImpl implements AboutLeanbackFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AboutLeanbackFragmentSubcomponentImpl(DaggerAppComponent appComponent, AboutPreferenceFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AboutPreferenceFragment arg0) {
      injectAboutPreferenceFragment(arg0);
    }

    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
      AboutLeanbackMembersInjector.injectWebView(instance, appComponent.webViewIntentFactoryProvider.get());
      AboutLeanbackMembersInjector.injectDrmAvailability(instance, appComponent.drmAvailabilityProvider.get());
      AboutLeanbackMembersInjector.injectRouter(instance, appComponent.advancedSettingsHelperProvider.get());
      AboutLeanbackMembersInjector.injectSettings(instance, appComponent.settingsAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  private static final class AboutMobileFragmentSubcomponentFactory implements AboutMobileFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AboutMobileFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AboutMobileFragmentSubcomponent create(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutMobileFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AboutMobileFragmentSubcomponentImpl implements AboutMobileFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AboutMobileFragmentSubcomponentImpl(DaggerAppComponent appComponent, AboutFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AboutFragment arg0) {
      injectAboutFragment(arg0);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutMobileMembersInjector.injectWebView(instance, appComponent.webViewIntentFactoryProvider.get());
      AboutMobileMembersInjector.injectRouter(instance, appComponent.advancedSettingsHelperProvider.get());
      AboutMobileMembersInjector.injectDrmAvailability(instance, appComponent.drmAvailabilityProvider.get());
      AboutMobileMembersInjector.injectDialogBuilder(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      return instance;
    }
  }

  private static final class AssetDetailActivitySubcomponentFactory implements AssetDetailActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AssetDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AssetDetailActivitySubcomponent create(AssetDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AssetDetailActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AssetDetailActivitySubcomponentImpl implements AssetDetailActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private AssetDetailActivitySubcomponentImpl(DaggerAppComponent appComponent, AssetDetailActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AssetDetailActivity arg0) {
      injectAssetDetailActivity(arg0);
    }

    private AssetDetailActivity injectAssetDetailActivity(AssetDetailActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      instance.controllerFactory = appComponent.controllerFactoryProvider.get();
      AssetDetailActivityMembersInjector.injectPlaybackStarter(instance, appComponent.playbackStarterProvider.get());
      AssetDetailActivityMembersInjector.injectCastHelper(instance, appComponent.castHelperProvider.get());
      instance.eduBubbleHelper = appComponent.eduBubbleControllerProvider.get();
      instance.metadataHelper = appComponent.assetTextFormatterProvider.get();
      AssetDetailActivityMembersInjector.injectNavigationAnalytics(instance, appComponent.navigationAnalyticsProvider.get());
      AssetDetailActivityMembersInjector.injectControllerFactory(instance, appComponent.controllerFactoryProvider.get());
      AssetDetailActivityMembersInjector.injectEduBubbleHelper(instance, appComponent.eduBubbleControllerProvider.get());
      AssetDetailActivityMembersInjector.injectMetadataHelper(instance, appComponent.assetTextFormatterProvider.get());
      return instance;
    }
  }

  private static final class AssetDetailLeanbackActivitySubcomponentFactory implements AssetDetailLeanbackActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AssetDetailLeanbackActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AssetDetailLeanbackActivitySubcomponent create(AssetDetailLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AssetDetailLeanbackActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AssetDetailLeanbackActivitySubcomponentImpl implements AssetDetailLeanbackActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private AssetDetailLeanbackActivitySubcomponentImpl(DaggerAppComponent appComponent, AssetDetailLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AssetDetailLeanbackActivity arg0) {
      injectAssetDetailLeanbackActivity(arg0);
    }

    private AssetDetailLeanbackActivity injectAssetDetailLeanbackActivity(AssetDetailLeanbackActivity instance) {
      ReporterMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      ReporterMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      ReporterMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      FinishableViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      AssetDetailLeanbackActivity_MembersInjector.injectErrorCodeMapper(instance, appComponent.errorMapperProvider.get());
      return instance;
    }
  }

  private static final class BoxsetActivitySubcomponentFactory implements BoxsetActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private BoxsetActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BoxsetActivitySubcomponent create(BoxsetActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BoxsetActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BoxsetActivitySubcomponentImpl implements BoxsetActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private BoxsetActivitySubcomponentImpl(DaggerAppComponent appComponent, BoxsetActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(BoxsetActivity arg0) {
      injectBoxsetActivity(arg0);
    }

    private BoxsetActivity injectBoxsetActivity(BoxsetActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      BoxsetActivityMembersInjector.injectCastHelper(instance, appComponent.castHelperProvider.get());
      instance.boxsetControllerFactory = appComponent.boxsetControllerFactoryProvider.get();
      BoxsetActivityMembersInjector.injectUtil(instance, appComponent.assetClickRouterProvider.get());
      instance.homeAnalyticsFactory = appComponent.screenAnalyticsFactory2Provider.get();
      BoxsetActivityMembersInjector.injectNavigator(instance, appComponent.navigationAnalyticsProvider.get());
      BoxsetActivityMembersInjector.injectController(instance, appComponent.boxsetControllerFactoryProvider.get());
      return instance;
    }
  }

  private static final class CastMiniControllerFragmentSubcomponentFactory implements CastMiniControllerFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private CastMiniControllerFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CastMiniControllerFragmentSubcomponent create(CastMiniControllerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CastMiniControllerFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CastMiniControllerFragmentSubcomponentImpl implements CastMiniControllerFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private CastMiniControllerFragmentSubcomponentImpl(DaggerAppComponent appComponent, CastMiniControllerFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CastMiniControllerFragment arg0) {
      injectCastMiniControllerFragment(arg0);
    }

    private CastMiniControllerFragment injectCastMiniControllerFragment(CastMiniControllerFragment instance) {
      CastMiniControllerFragment_MembersInjector.injectCastDetector(instance, appComponent.castDetectorProvider.get());
      return instance;
    }
  }

  private static final class ContentCardsActivitySubcomponentFactory implements ContentCardsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ContentCardsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContentCardsActivitySubcomponent create(ContentCardsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContentCardsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ContentCardsActivitySubcomponentImpl implements ContentCardsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ContentCardsActivitySubcomponentImpl(DaggerAppComponent appComponent, ContentCardsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ContentCardsActivity arg0) {
      injectContentCardsActivity(arg0);
    }

    private ContentCardsActivity injectContentCardsActivity(ContentCardsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      return instance;
    }
  }

  private static final class DeepLinkActivitySubcomponentFactory implements DeepLinkActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private DeepLinkActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeepLinkActivitySubcomponent create(DeepLinkActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeepLinkActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class DeepLinkActivitySubcomponentImpl implements DeepLinkActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private DeepLinkActivitySubcomponentImpl(DaggerAppComponent appComponent, DeepLinkActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DeepLinkActivity arg0) {
      injectDeepLinkActivity(arg0);
    }

    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      DeepLinkActivityInjector.injectActivity(instance, appComponent.deepLinkViewModelProvider.get());
      return instance;
    }
  }

  private static final class EpisodeDownloadOptionsSheetSubcomponentFactory implements EpisodeDownloadOptionsSheetSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private EpisodeDownloadOptionsSheetSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeDownloadOptionsSheetSubcomponent create(WaitingForNetworkBottomSheet arg0) {
      Preconditions.checkNotNull(arg0);
      return new EpisodeDownloadOptionsSheetSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class EpisodeDownloadOptionsSheetSubcomponentImpl implements EpisodeDownloadOptionsSheetSubcomponent {
    private final DaggerAppComponent appComponent;

    private EpisodeDownloadOptionsSheetSubcomponentImpl(DaggerAppComponent appComponent, WaitingForNetworkBottomSheet arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WaitingForNetworkBottomSheet arg0) {
      injectWaitingForNetworkBottomSheet(arg0);
    }

    private WaitingForNetworkBottomSheet injectWaitingForNetworkBottomSheet(WaitingForNetworkBottomSheet instance) {
      instance.sheetAnalyticsFactory = appComponent.dialogAnalyticsFactoryProvider.get();
      BottomSheetSecondaryMembersInjector.injectViewModelFactory(instance, appComponent.dialogAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private static final class EpisodeDownloadSheetSubcomponentFactory implements EpisodeDownloadSheetSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private EpisodeDownloadSheetSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EpisodeDownloadSheetSubcomponent create(DownloadBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EpisodeDownloadSheetSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class EpisodeDownloadSheetSubcomponentImpl implements EpisodeDownloadSheetSubcomponent {
    private final DaggerAppComponent appComponent;

    private EpisodeDownloadSheetSubcomponentImpl(DaggerAppComponent appComponent, DownloadBottomSheetFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DownloadBottomSheetFragment arg0) {
      injectDownloadBottomSheetFragment(arg0);
    }

    private DownloadBottomSheetFragment injectDownloadBottomSheetFragment(DownloadBottomSheetFragment instance) {
      DownloadBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      DownloadBottomSheetFragmentMembersInjector.injectDevicePrefs(instance, appComponent.devicePrefsProvider.get());
      DownloadBottomSheetFragmentMembersInjector.injectDefaultQualitySettings(instance, appComponent.downloadQualitySettingsProvider.get());
      DownloadBottomSheetFragmentMembersInjector.injectGovernor(instance, appComponent.abTestsProviderProvider.get());
      instance.analytics = appComponent.analyticsTracker2Provider.get();
      DownloadBottomSheetFragmentMembersInjector.injectAnalytics(instance, appComponent.analyticsTracker2Provider.get());
      return instance;
    }
  }

  private static final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeActivitySubcomponent create(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentImpl(DaggerAppComponent appComponent, HomeActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseLeanbackActivityMembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObjectProvider.get());
      BaseLeanbackActivityMembersInjector.injectAnalytics(instance, appComponent.eventLoggerProvider.get());
      BaseLeanbackActivityMembersInjector.injectFactory(instance, appComponent.navEventFactoryProvider.get());
      BaseLeanbackActivityMembersInjector.injectTracker(instance, appComponent.analyticsTracker2Provider.get());
      HomeActivityMembersInjector.injectNavigationDrawer(instance, appComponent.navigationPresenterProvider.get());
      HomeActivityMembersInjector.injectApiService(instance, appComponent.repositoryApiProvider.get());
      HomeActivityMembersInjector.injectAnalytics(instance, appComponent.screenAnalyticsFactory2Provider.get());
      HomeActivityMembersInjector.injectAuthLibrary(instance, appComponent.signOutUseCaseProvider.get());
      HomeActivityMembersInjector.injectNavigatorHelper(instance, appComponent.navigationAnalyticsProvider.get());
      HomeActivityMembersInjector.injectSettings(instance, appComponent.leanbackSwitcherHelperProvider.get());
      HomeActivityMembersInjector.injectActionRunner(instance, appComponent.actionRunnerProvider.get());
      HomeActivityMembersInjector.injectSessionStore(instance, appComponent.userSessionStoreProvider.get());
      HomeActivityMembersInjector.injectLeanbackHelper(instance, appComponent.focusBlockerProvider.get());
      HomeActivityMembersInjector.injectStartupDialogFlow(instance, appComponent.startupDialogFlowProvider.get());
      HomeActivityMembersInjector.injectDeepLinks(instance, appComponent.internalDeepLinkHandlerProvider.get());
      HomeActivityMembersInjector.injectAbTestsProvider(instance, appComponent.abTestsProviderProvider.get());
      HomeActivityMembersInjector.injectConfig(instance, appComponent.whosWatchingServiceProvider.get());
      HomeActivityMembersInjector.injectDialogs(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      HomeActivityMembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      HomeActivityMembersInjector.injectTombstoneHelper(instance, appComponent.tombstoneHelperProvider.get());
      HomeActivityMembersInjector.injectSignIn(instance, appComponent.signInIntentRouterProvider.get());
      return instance;
    }
  }

  private static final class HomeTabFragmentSubcomponentFactory implements HomeTabFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private HomeTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeTabFragmentSubcomponent create(HomeTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeTabFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class HomeTabFragmentSubcomponentImpl implements HomeTabFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private HomeTabFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeTabFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HomeTabFragment arg0) {
      injectHomeTabFragment(arg0);
    }

    private HomeTabFragment injectHomeTabFragment(HomeTabFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      HomeTabFragmentMembersInjector.injectController(instance, appComponent.homeTabEpoxyControllerFactoryProvider.get());
      HomeTabFragmentMembersInjector.injectCastHelper(instance, appComponent.castHelperProvider.get());
      HomeTabFragmentMembersInjector.injectSchedulers(instance, appComponent.appSchedulersProvider.get());
      HomeTabFragmentMembersInjector.injectHomePromptSelector(instance, appComponent.homePromptSelectorProvider.get());
      HomeTabFragmentMembersInjector.injectModel(instance, UiModelFactory.provideInstance(appComponent.appModule, appComponent.tabDataProviderImplProvider.get()));
      HomeTabFragmentMembersInjector.injectDeepLinkHandler(instance, appComponent.internalDeepLinkHandlerProvider.get());
      HomeTabFragmentMembersInjector.injectAnalytics(instance, appComponent.screenAnalyticsFactory2Provider.get());
      HomeTabFragmentMembersInjector.injectUtil(instance, appComponent.assetImageSelectorProvider.get());
      HomeTabFragmentMembersInjector.injectAppRating(instance, appComponent.appRatingAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class KidsActivitySubcomponentFactory implements KidsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private KidsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public KidsActivitySubcomponent create(KidsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new KidsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class KidsActivitySubcomponentImpl implements KidsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private KidsActivitySubcomponentImpl(DaggerAppComponent appComponent, KidsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(KidsActivity arg0) {
      injectKidsActivity(arg0);
    }

    private KidsActivity injectKidsActivity(KidsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      KidsActivityMembersInjector.injectNetworkClient(instance, appComponent.apiUrlsProvider.get());
      KidsActivityMembersInjector.injectNavigator(instance, appComponent.navigationAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class LeanbackFiltersFragmentSubcomponentFactory implements LeanbackFiltersFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackFiltersFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackFiltersFragmentSubcomponent create(FiltersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackFiltersFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackFiltersFragmentSubcomponentImpl implements LeanbackFiltersFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackFiltersFragmentSubcomponentImpl(DaggerAppComponent appComponent, FiltersFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FiltersFragment arg0) {
      injectFiltersFragment(arg0);
    }

    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      return instance;
    }
  }

  private static final class LeanbackPreferencesFragmentSubcomponentFactory implements LeanbackPreferencesFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackPreferencesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackPreferencesFragmentSubcomponent create(AdvancedPreferencesLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackPreferencesFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackPreferencesFragmentSubcomponentImpl implements LeanbackPreferencesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackPreferencesFragmentSubcomponentImpl(DaggerAppComponent appComponent, AdvancedPreferencesLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AdvancedPreferencesLeanbackFragment arg0) {
      injectAdvancedPreferencesLeanbackFragment(arg0);
    }

    private AdvancedPreferencesLeanbackFragment injectAdvancedPreferencesLeanbackFragment(AdvancedPreferencesLeanbackFragment instance) {
      AdvancedPreferencesFragmentMembersInjector.injectAdvancedSettings(instance, appComponent.advancedSettingsProvider.get());
      return instance;
    }
  }

  private static final class LeanbackPreferencesScreenSubcomponentFactory implements LeanbackPreferencesScreenSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackPreferencesScreenSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackPreferencesScreenSubcomponent create(SettingsLeanbackPreferencesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackPreferencesScreenSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackPreferencesScreenSubcomponentImpl implements LeanbackPreferencesScreenSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackPreferencesScreenSubcomponentImpl(DaggerAppComponent appComponent, SettingsLeanbackPreferencesFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SettingsLeanbackPreferencesFragment arg0) {
      injectSettingsLeanbackPreferencesFragment(arg0);
    }

    private SettingsLeanbackPreferencesFragment injectSettingsLeanbackPreferencesFragment(SettingsLeanbackPreferencesFragment instance) {
      SettingsLeanbackPreferencesMembersInjector.injectAdvancedSettings(instance, appComponent.advancedSettingsProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectAnalytics(instance, appComponent.eventLoggerProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectAnalyticsEventFactory(instance, appComponent.appEventFactoryProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectConsentManagerProvider(instance, appComponent.consentManagerProviderProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectLeanbackDetector(instance, appComponent.genericLeanbackDetectorProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectLeanbackSwitcherHelper(instance, appComponent.leanbackSwitcherHelperProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectNavigationHelper(instance, appComponent.navigationPresenterProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectRouter(instance, appComponent.navigationRouterProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectSettingsChangeHandler(instance, appComponent.preferenceChangeListenerProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectChangeHandler(instance, appComponent.settingsPresenterProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectSettingsAnalytics(instance, appComponent.settingsAnalyticsTrackerProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectSettingsHelper(instance, appComponent.settingsHelperProvider.get());
      SettingsLeanbackPreferencesMembersInjector.injectUserSessionStore(instance, appComponent.userSessionStoreProvider.get());
      return instance;
    }
  }

  private static final class LeanbackProfileCreateSubcomponentFactory implements LeanbackProfileCreateSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackProfileCreateSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackProfileCreateSubcomponent create(CreateEditProfileLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackProfileCreateSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackProfileCreateSubcomponentImpl implements LeanbackProfileCreateSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackProfileCreateSubcomponentImpl(DaggerAppComponent appComponent, CreateEditProfileLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CreateEditProfileLeanbackFragment arg0) {
      injectCreateEditProfileLeanbackFragment(arg0);
    }

    private CreateEditProfileLeanbackFragment injectCreateEditProfileLeanbackFragment(CreateEditProfileLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      CreateProfileFragmentMembersInjector.setUserSessionStore(instance, appComponent.userSessionStoreProvider.get());
      CreateProfileFragmentMembersInjector.setErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      CreateProfileFragmentMembersInjector.setErrorReporter(instance, appComponent.errorMapperProvider.get());
      CreateProfileFragmentMembersInjector.setWebViewNavigator(instance, appComponent.webViewIntentFactoryProvider.get());
      return instance;
    }
  }

  private static final class LeanbackProfileDeleteSubcomponentFactory implements LeanbackProfileDeleteSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackProfileDeleteSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackProfileDeleteSubcomponent create(DeleteProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackProfileDeleteSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackProfileDeleteSubcomponentImpl implements LeanbackProfileDeleteSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackProfileDeleteSubcomponentImpl(DaggerAppComponent appComponent, DeleteProfileFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DeleteProfileFragment arg0) {
      injectDeleteProfileFragment(arg0);
    }

    private DeleteProfileFragment injectDeleteProfileFragment(DeleteProfileFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      DeleteProfileLeanbackMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      return instance;
    }
  }

  private static final class LeanbackProfileManagementSubcomponentFactory implements LeanbackProfileManagementSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackProfileManagementSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackProfileManagementSubcomponent create(ProfileManagementLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackProfileManagementSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackProfileManagementSubcomponentImpl implements LeanbackProfileManagementSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackProfileManagementSubcomponentImpl(DaggerAppComponent appComponent, ProfileManagementLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileManagementLeanbackFragment arg0) {
      injectProfileManagementLeanbackFragment(arg0);
    }

    private ProfileManagementLeanbackFragment injectProfileManagementLeanbackFragment(ProfileManagementLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ProfileManagementLeanbackFragmentMembersInjector.injectNavigator(instance, appComponent.navigationAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class LeanbackProfilePasswordSubcomponentFactory implements LeanbackProfilePasswordSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackProfilePasswordSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackProfilePasswordSubcomponent create(PasswordPromptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackProfilePasswordSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackProfilePasswordSubcomponentImpl implements LeanbackProfilePasswordSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackProfilePasswordSubcomponentImpl(DaggerAppComponent appComponent, PasswordPromptFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PasswordPromptFragment arg0) {
      injectPasswordPromptFragment(arg0);
    }

    private PasswordPromptFragment injectPasswordPromptFragment(PasswordPromptFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private static final class LeanbackRowsFragmentSubcomponentFactory implements LeanbackRowsFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackRowsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackRowsFragmentSubcomponent create(TabRowsLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackRowsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackRowsFragmentSubcomponentImpl implements LeanbackRowsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LeanbackRowsFragmentSubcomponentImpl(DaggerAppComponent appComponent, TabRowsLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TabRowsLeanbackFragment arg0) {
      injectTabRowsLeanbackFragment(arg0);
    }

    private TabRowsLeanbackFragment injectTabRowsLeanbackFragment(TabRowsLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      TabRowsMembersInjector.injectErrorHandler(instance, appComponent.errorMapperProvider.get());
      TabRowsMembersInjector.injectConnectionInfo(instance, appComponent.connectionTypeInfoProvider.get());
      TabRowsMembersInjector.injectPosterDataLoaderFactory(instance, appComponent.posterDataSourceFactoryProvider.get());
      TabRowsMembersInjector.injectMyHomeFeature(instance, appComponent.myHomeSuitabilityProvider.get());
      TabRowsMembersInjector.injectMyHomeMapper(instance, appComponent.myHomeRowsProvider.get());
      TabRowsMembersInjector.injectBillboardHelper(instance, appComponent.playButtonResolverProvider.get());
      TabRowsMembersInjector.injectBlacklistUserList(instance, appComponent.blacklistUserListControllerProvider.get());
      TabRowsMembersInjector.injectUserLists(instance, appComponent.watchlistManagerProvider.get());
      return instance;
    }
  }

  private static final class LineupsActivitySubcomponentFactory implements LineupsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LineupsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LineupsActivitySubcomponent create(LineupsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LineupsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LineupsActivitySubcomponentImpl implements LineupsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private LineupsActivitySubcomponentImpl(DaggerAppComponent appComponent, LineupsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LineupsActivity arg0) {
      injectLineupsActivity(arg0);
    }

    private LineupsActivity injectLineupsActivity(LineupsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      LineupsActivityMembersInjector.injectFeedbackStore(instance, appComponent.feedbackStoreProvider.get());
      return instance;
    }
  }

  private static final class LoadingProfileLeanbackFragmentSubcomponentFactory implements LoadingProfileLeanbackFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LoadingProfileLeanbackFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoadingProfileLeanbackFragmentSubcomponent create(LoadingProfileLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoadingProfileLeanbackFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LoadingProfileLeanbackFragmentSubcomponentImpl implements LoadingProfileLeanbackFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LoadingProfileLeanbackFragmentSubcomponentImpl(DaggerAppComponent appComponent, LoadingProfileLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LoadingProfileLeanbackFragment arg0) {
      injectLoadingProfileLeanbackFragment(arg0);
    }

    private LoadingProfileLeanbackFragment injectLoadingProfileLeanbackFragment(LoadingProfileLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      LoadingProfileLeanbackMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      return instance;
    }
  }

  private static final class LoadingProfileMobileFragmentSubcomponentFactory implements LoadingProfileMobileFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LoadingProfileMobileFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoadingProfileMobileFragmentSubcomponent create(LoadingProfileMobileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoadingProfileMobileFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LoadingProfileMobileFragmentSubcomponentImpl implements LoadingProfileMobileFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LoadingProfileMobileFragmentSubcomponentImpl(DaggerAppComponent appComponent, LoadingProfileMobileFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LoadingProfileMobileFragment arg0) {
      injectLoadingProfileMobileFragment(arg0);
    }

    private LoadingProfileMobileFragment injectLoadingProfileMobileFragment(LoadingProfileMobileFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      LoadingProfileMobileMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      return instance;
    }
  }

  private static final class MobileMyListSubcomponentFactory implements MobileMyListSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileMyListSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileMyListSubcomponent create(MyListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileMyListSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileMyListSubcomponentImpl implements MobileMyListSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileMyListSubcomponentImpl(DaggerAppComponent appComponent, MyListFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MyListFragment arg0) {
      TrackerMembersInjector.injectEventLogger(arg0, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(arg0, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(arg0, appComponent.navEventFactoryProvider.get());
    }
  }

  private static final class MobileCastSubcomponentFactory implements MobileCastSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileCastSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileCastSubcomponent create(TrackChooserDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileCastSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileCastSubcomponentImpl implements MobileCastSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileCastSubcomponentImpl(DaggerAppComponent appComponent, TrackChooserDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TrackChooserDialogFragment arg0) {
      injectTrackChooserDialogFragment(arg0);
    }

    private TrackChooserDialogFragment injectTrackChooserDialogFragment(TrackChooserDialogFragment instance) {
      TrackChooserDialogFragment_MembersInjector.injectDialogBuilder(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      return instance;
    }
  }

  private static final class MobilePreferencesFragmentSubcomponentFactory implements MobilePreferencesFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobilePreferencesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobilePreferencesFragmentSubcomponent create(AdvancedPreferencesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobilePreferencesFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobilePreferencesFragmentSubcomponentImpl implements MobilePreferencesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobilePreferencesFragmentSubcomponentImpl(DaggerAppComponent appComponent, AdvancedPreferencesFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AdvancedPreferencesFragment arg0) {
      injectAdvancedPreferencesFragment(arg0);
    }

    private AdvancedPreferencesFragment injectAdvancedPreferencesFragment(AdvancedPreferencesFragment instance) {
      AdvancedSettingsFragmentInjector.injectAdvancedSettings(instance, appComponent.advancedSettingsProvider.get());
      return instance;
    }
  }

  private static final class MobilePreferencesScreenSubcomponentFactory implements MobilePreferencesScreenSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobilePreferencesScreenSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobilePreferencesScreenSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobilePreferencesScreenSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobilePreferencesScreenSubcomponentImpl implements MobilePreferencesScreenSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobilePreferencesScreenSubcomponentImpl(DaggerAppComponent appComponent, SettingsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragmentInjector.injectAbTestGovernor(instance, appComponent.abTestsProviderProvider.get());
      SettingsFragmentInjector.injectAdvancedSettings(instance, appComponent.advancedSettingsProvider.get());
      SettingsFragmentInjector.injectAnalyticsTracker(instance, appComponent.eventLoggerProvider.get());
      SettingsFragmentInjector.injectEventFactory(instance, appComponent.appEventFactoryProvider.get());
      SettingsFragmentInjector.injectDownloadsToolkit(instance, appComponent.downloadsToolkitProvider.get());
      SettingsFragmentInjector.injectLeanbackSwitcherHelper(instance, appComponent.leanbackSwitcherHelperProvider.get());
      SettingsFragmentInjector.injectSettingsChangeListener(instance, appComponent.preferenceChangeListenerProvider.get());
      SettingsFragmentInjector.injectPresenter(instance, appComponent.settingsPresenterProvider.get());
      SettingsFragmentInjector.injectSettingsHelper(instance, appComponent.settingsHelperProvider.get());
      SettingsFragmentInjector.injectUserSessionStore(instance, appComponent.userSessionStoreProvider.get());
      SettingsFragmentInjector.injectLoginNavigator(instance, appComponent.webViewIntentFactoryProvider.get());
      return instance;
    }
  }

  private static final class MobileProfileCreateSubcomponentFactory implements MobileProfileCreateSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileProfileCreateSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileProfileCreateSubcomponent create(ProfileCreateEditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileProfileCreateSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileProfileCreateSubcomponentImpl implements MobileProfileCreateSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileProfileCreateSubcomponentImpl(DaggerAppComponent appComponent, ProfileCreateEditFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileCreateEditFragment arg0) {
      injectProfileCreateEditFragment(arg0);
    }

    private ProfileCreateEditFragment injectProfileCreateEditFragment(ProfileCreateEditFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      CreateProfileMobileMembersInjector.injectUserSessionStore(instance, appComponent.userSessionStoreProvider.get());
      CreateProfileMobileMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      CreateProfileMobileMembersInjector.injectErrorReporter(instance, appComponent.errorMapperProvider.get());
      CreateProfileMobileMembersInjector.injectWebView(instance, appComponent.webViewIntentFactoryProvider.get());
      return instance;
    }
  }

  private static final class MobileProfileDeleteSubcomponentFactory implements MobileProfileDeleteSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileProfileDeleteSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileProfileDeleteSubcomponent create(com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileProfileDeleteSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileProfileDeleteSubcomponentImpl implements MobileProfileDeleteSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileProfileDeleteSubcomponentImpl(DaggerAppComponent appComponent, com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment arg0) {
      injectDeleteProfileFragment(arg0);
    }

    private com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment injectDeleteProfileFragment(com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      DeleteProfileMobileMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      return instance;
    }
  }

  private static final class MobileProfileManagementSubcomponentFactory implements MobileProfileManagementSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileProfileManagementSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileProfileManagementSubcomponent create(ProfileManagementMobileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileProfileManagementSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileProfileManagementSubcomponentImpl implements MobileProfileManagementSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileProfileManagementSubcomponentImpl(DaggerAppComponent appComponent, ProfileManagementMobileFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileManagementMobileFragment arg0) {
      injectProfileManagementMobileFragment(arg0);
    }

    private ProfileManagementMobileFragment injectProfileManagementMobileFragment(ProfileManagementMobileFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ProfileManagementMobileFragmentMembersInjector.injectDialogHandler(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      instance.uiConfigService = appComponent.uiConfigServiceProvider.get();
      return instance;
    }
  }

  private static final class MobileProfilePasswordSubcomponentFactory implements MobileProfilePasswordSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileProfilePasswordSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileProfilePasswordSubcomponent create(com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileProfilePasswordSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileProfilePasswordSubcomponentImpl implements MobileProfilePasswordSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileProfilePasswordSubcomponentImpl(DaggerAppComponent appComponent, com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment arg0) {
      injectPasswordPromptFragment(arg0);
    }

    private com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment injectPasswordPromptFragment(com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private static final class MobileUserListsSubcomponentFactory implements MobileUserListsSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MobileUserListsSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileUserListsSubcomponent create(UserlistFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileUserListsSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MobileUserListsSubcomponentImpl implements MobileUserListsSubcomponent {
    private final DaggerAppComponent appComponent;

    private MobileUserListsSubcomponentImpl(DaggerAppComponent appComponent, UserlistFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(UserlistFragment arg0) {
      injectUserlistFragment(arg0);
    }

    private UserlistFragment injectUserlistFragment(UserlistFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      UserlistFragmentMembersInjector.injectCallbacks(instance, appComponent.userlistEpoxyControllerFactoryProvider.get());
      UserlistFragmentMembersInjector.injectViewUtils(instance, appComponent.assetClickRouterProvider.get());
      UserlistFragmentMembersInjector.injectAnalytics(instance, appComponent.screenAnalyticsFactory2Provider.get());
      return instance;
    }
  }

  private static final class MoreToWatchSubcomponentFactory implements MoreToWatchSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MoreToWatchSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MoreToWatchSubcomponent create(MoreToWatchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MoreToWatchSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MoreToWatchSubcomponentImpl implements MoreToWatchSubcomponent {
    private final DaggerAppComponent appComponent;

    private MoreToWatchSubcomponentImpl(DaggerAppComponent appComponent, MoreToWatchFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MoreToWatchFragment arg0) {
      injectMoreToWatchFragment(arg0);
    }

    private MoreToWatchFragment injectMoreToWatchFragment(MoreToWatchFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      MoreToWatchFragment_MembersInjector.injectRowViewModelFactory(instance, appComponent.rowModelFactoryProvider.get());
      MoreToWatchFragment_MembersInjector.injectCastHelper(instance, appComponent.castHelperProvider.get());
      MoreToWatchFragment_MembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      MoreToWatchFragment_MembersInjector.injectSchedulers(instance, appComponent.appSchedulersProvider.get());
      return instance;
    }
  }

  private static final class MyEventsActivitySubcomponentFactory implements MyEventsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private MyEventsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyEventsActivitySubcomponent create(MyEventsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyEventsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MyEventsActivitySubcomponentImpl implements MyEventsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private MyEventsActivitySubcomponentImpl(DaggerAppComponent appComponent, MyEventsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MyEventsActivity arg0) {
      injectMyEventsActivity(arg0);
    }

    private MyEventsActivity injectMyEventsActivity(MyEventsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      MyEventsActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      MyEventsActivity_MembersInjector.injectController(instance, appComponent.myEventsEpoxyControllerFactoryProvider.get());
      return instance;
    }
  }

  private static final class NetworkActivitySubcomponentFactory implements NetworkActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private NetworkActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkActivitySubcomponent create(NetworkActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NetworkActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class NetworkActivitySubcomponentImpl implements NetworkActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private NetworkActivitySubcomponentImpl(DaggerAppComponent appComponent, NetworkActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NetworkActivity arg0) {
      injectNetworkActivity(arg0);
    }

    private NetworkActivity injectNetworkActivity(NetworkActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      instance.castHelper = appComponent.castHelperProvider.get();
      instance.screenAnalyticsFactory = appComponent.screenAnalyticsFactory2Provider.get();
      instance.navigationAnalytics = appComponent.navigationAnalyticsProvider.get();
      instance.callbacks = new NetworkController.NetworkCallbacks(appComponent.assetClickRouterProvider.get());
      instance.assetClickRouter = appComponent.assetClickRouterProvider.get();
      return instance;
    }
  }

  private static final class NetworkLeanbackActivitySubcomponentFactory implements NetworkLeanbackActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private NetworkLeanbackActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkLeanbackActivitySubcomponent create(NetworkLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NetworkLeanbackActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class NetworkLeanbackActivitySubcomponentImpl implements NetworkLeanbackActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private NetworkLeanbackActivitySubcomponentImpl(DaggerAppComponent appComponent, NetworkLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NetworkLeanbackActivity arg0) {
      injectNetworkLeanbackActivity(arg0);
    }

    private NetworkLeanbackActivity injectNetworkLeanbackActivity(NetworkLeanbackActivity instance) {
      ReporterMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      ReporterMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      ReporterMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      FinishableViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      NetworkLeanbackMembersInjector.injectActivityHelper(instance, appComponent.assetClickRouterProvider.get());
      return instance;
    }
  }

  private static final class NewBoxsetLeanbackActivitySubcomponentFactory implements NewBoxsetLeanbackActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private NewBoxsetLeanbackActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewBoxsetLeanbackActivitySubcomponent create(NewBoxsetLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewBoxsetLeanbackActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class NewBoxsetLeanbackActivitySubcomponentImpl implements NewBoxsetLeanbackActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private NewBoxsetLeanbackActivitySubcomponentImpl(DaggerAppComponent appComponent, NewBoxsetLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewBoxsetLeanbackActivity arg0) {
      injectNewBoxsetLeanbackActivity(arg0);
    }

    private NewBoxsetLeanbackActivity injectNewBoxsetLeanbackActivity(NewBoxsetLeanbackActivity instance) {
      ReporterMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      ReporterMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      ReporterMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      FinishableViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      NewBoxsetLeanbackActivityMembersInjector.injectAnalytics(instance, appComponent.screenAnalyticsFactory2Provider.get());
      NewBoxsetLeanbackActivityMembersInjector.injectUtil(instance, appComponent.assetClickRouterProvider.get());
      return instance;
    }
  }

  private static final class PipSinglePlayerActivitySubcomponentFactory implements PipSinglePlayerActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private PipSinglePlayerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PipSinglePlayerActivitySubcomponent create(PipSinglePlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PipSinglePlayerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PipSinglePlayerActivitySubcomponentImpl implements PipSinglePlayerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private PipSinglePlayerActivitySubcomponentImpl(DaggerAppComponent appComponent, PipSinglePlayerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PipSinglePlayerActivity arg0) {
      injectPipSinglePlayerActivity(arg0);
    }

    private PipSinglePlayerActivity injectPipSinglePlayerActivity(PipSinglePlayerActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SinglePlayerActivityInjector.injectPlayerConfig(instance, appComponent.playbackServiceProvider.get());
      SinglePlayerActivityInjector.injectSchedulers(instance, appComponent.appSchedulersProvider.get());
      SinglePlayerActivityInjector.injectSessionStore(instance, appComponent.userSessionStoreProvider.get());
      instance.baseDialogBuilderFactory = appComponent.dialogBuilderBuilderFactoryProvider.get();
      SinglePlayerActivityInjector.injectPlayerUtils(instance, appComponent.pipSupportProvider.get());
      SinglePlayerActivityInjector.injectGovernor(instance, appComponent.abTestsProviderProvider.get());
      SinglePlayerActivityInjector.injectPlaybackHelper(instance, appComponent.playerErrorResolverProvider.get());
      SinglePlayerActivityInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      SinglePlayerActivityInjector.injectEpisodesController(instance, appComponent.episodesControllerProvider.get());
      SinglePlayerActivityInjector.injectRecommendationsController(instance, appComponent.recommendationsControllerProvider.get());
      SinglePlayerActivityInjector.injectSinglePlayerTag(instance, appComponent.singlePlayerTagProvider.get());
      SinglePlayerActivityInjector.injectPictureInPictureMode(instance, appComponent.pictureInPictureModeProvider.get());
      SinglePlayerActivityInjector.injectDialogFactory(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      return instance;
    }
  }

  private static final class PlayerPinEntryActivitySubcomponentFactory implements PlayerPinEntryActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private PlayerPinEntryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlayerPinEntryActivitySubcomponent create(PlayerPinEntryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlayerPinEntryActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ParentalWidgetInjectorFactory implements ParentalWidgetInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ParentalWidgetInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParentalWidgetInjector create(PinUnlockFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> new PinEntryScreenMembersInjector(appComponent.userSessionStoreProvider, appComponent.userLeanbackDetectorProvider).injectMembers(instance);
    }
  }

  private static final class PlayerPinEntryActivitySubcomponentImpl implements PlayerPinEntryActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private PlayerPinEntryActivitySubcomponentImpl(DaggerAppComponent appComponent, PlayerPinEntryActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PlayerPinEntryActivity arg0) {
      injectPlayerPinEntryActivity(arg0);
    }

    private PlayerPinEntryActivity injectPlayerPinEntryActivity(PlayerPinEntryActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      PlayerPinEntryActivityMembersInjector.injectPlayerHelper(instance, appComponent.singlePlayerIntentFactoryProvider.get());
      return instance;
    }
  }

  private static final class PreflightActivitySubcomponentFactory implements PreflightActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private PreflightActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreflightActivitySubcomponent create(PreflightActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreflightActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PreflightActivitySubcomponentImpl implements PreflightActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private PreflightActivitySubcomponentImpl(DaggerAppComponent appComponent, PreflightActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PreflightActivity arg0) {
      injectPreflightActivity(arg0);
    }

    private PreflightActivity injectPreflightActivity(PreflightActivity instance) {
      PreflightActivityMembersInjector.setLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      PreflightActivityMembersInjector.setWebViewNavigator(instance, appComponent.webViewIntentFactoryProvider.get());
      PreflightActivityMembersInjector.setDialogBuilder(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      PreflightActivityMembersInjector.setAnalytics(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }
  }

  private static final class PrelaunchRedirectActivitySubcomponentFactory implements PrelaunchRedirectActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private PrelaunchRedirectActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PrelaunchRedirectActivitySubcomponent create(PrelaunchRedirectActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PrelaunchRedirectActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PrelaunchRedirectActivitySubcomponentImpl implements PrelaunchRedirectActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private PrelaunchRedirectActivitySubcomponentImpl(DaggerAppComponent appComponent, PrelaunchRedirectActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PrelaunchRedirectActivity arg0) {
      injectPrelaunchRedirectActivity(arg0);
    }

    private PrelaunchRedirectActivity injectPrelaunchRedirectActivity(PrelaunchRedirectActivity instance) {
      PrelaunchRedirectActivityMembersInjector.setEntryRouter(instance, appComponent.leanbackEntryRouterProvider.get());
      PrelaunchRedirectActivityMembersInjector.setSignInPresenter(instance, appComponent.signInIntentRouterProvider.get());
      return instance;
    }
  }

  private static final class ProfileManagementLeanbackActivitySubcomponentFactory implements ProfileManagementLeanbackActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ProfileManagementLeanbackActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileManagementLeanbackActivitySubcomponent create(ProfileManagementLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileManagementLeanbackActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ProfileManagementLeanbackActivitySubcomponentImpl implements ProfileManagementLeanbackActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ProfileManagementLeanbackActivitySubcomponentImpl(DaggerAppComponent appComponent, ProfileManagementLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileManagementLeanbackActivity arg0) {
      injectProfileManagementLeanbackActivity(arg0);
    }

    private ProfileManagementLeanbackActivity injectProfileManagementLeanbackActivity(ProfileManagementLeanbackActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ProfileManagementLeanbackActivityMembersInjector.injectConfig(instance, appComponent.whosWatchingServiceProvider.get());
      return instance;
    }
  }

  private static final class ProfileManagementMobileActivitySubcomponentFactory implements ProfileManagementMobileActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ProfileManagementMobileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileManagementMobileActivitySubcomponent create(ProfileManagementMobileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileManagementMobileActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ProfileManagementMobileActivitySubcomponentImpl implements ProfileManagementMobileActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ProfileManagementMobileActivitySubcomponentImpl(DaggerAppComponent appComponent, ProfileManagementMobileActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileManagementMobileActivity arg0) {
      injectProfileManagementMobileActivity(arg0);
    }

    private ProfileManagementMobileActivity injectProfileManagementMobileActivity(ProfileManagementMobileActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ProfileManagementMobileActivityMembersInjector.injectConfig(instance, appComponent.whosWatchingServiceProvider.get());
      return instance;
    }
  }

  private static final class ProfileSettingsPasswordActivitySubcomponentFactory implements ProfileSettingsPasswordActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ProfileSettingsPasswordActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileSettingsPasswordActivitySubcomponent create(ProfileSettingsPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileSettingsPasswordActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ProfileSettingsPasswordActivitySubcomponentImpl implements ProfileSettingsPasswordActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ProfileSettingsPasswordActivitySubcomponentImpl(DaggerAppComponent appComponent, ProfileSettingsPasswordActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileSettingsPasswordActivity arg0) {
      injectProfileSettingsPasswordActivity(arg0);
    }

    private ProfileSettingsPasswordActivity injectProfileSettingsPasswordActivity(ProfileSettingsPasswordActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ProfileSettingsPasswordActivityMembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      return instance;
    }
  }

  private static final class SinglePlayerActivitySubcomponentFactory implements SinglePlayerActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SinglePlayerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SinglePlayerActivitySubcomponent create(SinglePlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SinglePlayerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SinglePlayerActivitySubcomponentImpl implements SinglePlayerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private SinglePlayerActivitySubcomponentImpl(DaggerAppComponent appComponent, SinglePlayerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SinglePlayerActivity arg0) {
      injectSinglePlayerActivity(arg0);
    }

    private SinglePlayerActivity injectSinglePlayerActivity(SinglePlayerActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SinglePlayerActivityInjector.injectPlayerConfig(instance, appComponent.playbackServiceProvider.get());
      SinglePlayerActivityInjector.injectSchedulers(instance, appComponent.appSchedulersProvider.get());
      SinglePlayerActivityInjector.injectSessionStore(instance, appComponent.userSessionStoreProvider.get());
      instance.baseDialogBuilderFactory = appComponent.dialogBuilderBuilderFactoryProvider.get();
      SinglePlayerActivityInjector.injectPlayerUtils(instance, appComponent.pipSupportProvider.get());
      SinglePlayerActivityInjector.injectGovernor(instance, appComponent.abTestsProviderProvider.get());
      SinglePlayerActivityInjector.injectPlaybackHelper(instance, appComponent.playerErrorResolverProvider.get());
      SinglePlayerActivityInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      SinglePlayerActivityInjector.injectEpisodesController(instance, appComponent.episodesControllerProvider.get());
      SinglePlayerActivityInjector.injectRecommendationsController(instance, appComponent.recommendationsControllerProvider.get());
      SinglePlayerActivityInjector.injectSinglePlayerTag(instance, appComponent.singlePlayerTagProvider.get());
      SinglePlayerActivityInjector.injectPictureInPictureMode(instance, appComponent.pictureInPictureModeProvider.get());
      SinglePlayerActivityInjector.injectDialogFactory(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      return instance;
    }
  }

  private static final class SportsActivitySubcomponentFactory implements SportsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SportsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SportsActivitySubcomponent create(SportsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SportsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SportsActivitySubcomponentImpl implements SportsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private SportsActivitySubcomponentImpl(DaggerAppComponent appComponent, SportsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SportsActivity arg0) {
      injectSportsActivity(arg0);
    }

    private SportsActivity injectSportsActivity(SportsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      SportsActivity_MembersInjector.injectNavigation(instance, appComponent.navigationAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class SportsTabFragmentSubcomponentFactory implements SportsTabFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SportsTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SportsTabFragmentSubcomponent create(SportsTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SportsTabFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SportsTabFragmentSubcomponentImpl implements SportsTabFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SportsTabFragmentSubcomponentImpl(DaggerAppComponent appComponent, SportsTabFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SportsTabFragment arg0) {
      injectSportsTabFragment(arg0);
    }

    private SportsTabFragment injectSportsTabFragment(SportsTabFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      SportsTabFragment_MembersInjector.injectController(instance, appComponent.sportsTabEpoxyControllerFactoryProvider.get());
      SportsTabFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SportsTabFragment_MembersInjector.injectDeeplinkNavigator(instance, appComponent.internalDeepLinkHandlerProvider.get());
      SportsTabFragment_MembersInjector.injectGovernor(instance, appComponent.abTestsProviderProvider.get());
      return instance;
    }
  }

  private static final class TombstoneLeanbackActivitySubcomponentFactory implements TombstoneLeanbackActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TombstoneLeanbackActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TombstoneLeanbackActivitySubcomponent create(TombstoneLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TombstoneLeanbackActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TombstoneLeanbackActivitySubcomponentImpl implements TombstoneLeanbackActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TombstoneLeanbackActivitySubcomponentImpl(DaggerAppComponent appComponent, TombstoneLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TombstoneLeanbackActivity arg0) {
      injectTombstoneLeanbackActivity(arg0);
    }

    private TombstoneLeanbackActivity injectTombstoneLeanbackActivity(TombstoneLeanbackActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      TombstoneLeanbackActivity_MembersInjector.injectConnectionTypeInfo(instance, appComponent.connectionTypeInfoProvider.get());
      TombstoneLeanbackActivity_MembersInjector.injectDeeplinkNavigator(instance, appComponent.internalDeepLinkHandlerProvider.get());
      TombstoneLeanbackActivity_MembersInjector.injectAnalyticsGovernor(instance, appComponent.abTestsProviderProvider.get());
      return instance;
    }
  }

  private static final class TravellingActivitySubcomponentFactory implements TravellingActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TravellingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TravellingActivitySubcomponent create(TravellingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TravellingActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TravellingActivitySubcomponentImpl implements TravellingActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TravellingActivitySubcomponentImpl(DaggerAppComponent appComponent, TravellingActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TravellingActivity arg0) {
      injectTravellingActivity(arg0);
    }

    private TravellingActivity injectTravellingActivity(TravellingActivity instance) {
      TravellingActivityMembersInjector.injectAuthManager(instance, appComponent.signOutUseCaseProvider.get());
      return instance;
    }
  }

  private static final class TvRecommendationsReceiverSubcomponentFactory implements TvRecommendationsReceiverSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TvRecommendationsReceiverSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TvRecommendationsReceiverSubcomponent create(TvRecommendationsReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new TvRecommendationsReceiverSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TvRecommendationsReceiverSubcomponentImpl implements TvRecommendationsReceiverSubcomponent {
    private final DaggerAppComponent appComponent;

    private TvRecommendationsReceiverSubcomponentImpl(DaggerAppComponent appComponent, TvRecommendationsReceiver arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TvRecommendationsReceiver arg0) {
      injectTvRecommendationsReceiver(arg0);
    }

    private TvRecommendationsReceiver injectTvRecommendationsReceiver(TvRecommendationsReceiver instance) {
      instance.tvRecommendationsScheduler = appComponent.tvRecommendationsSchedulerProvider.get();
      return instance;
    }
  }

  private static final class UIFragmentsActivitySubcomponentFactory implements UIFragmentsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private UIFragmentsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UIFragmentsActivitySubcomponent create(UIFragmentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UIFragmentsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class UIFragmentsActivitySubcomponentImpl implements UIFragmentsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private UIFragmentsActivitySubcomponentImpl(DaggerAppComponent appComponent, UIFragmentsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(UIFragmentsActivity arg0) {
      injectUIFragmentsActivity(arg0);
    }

    private UIFragmentsActivity injectUIFragmentsActivity(UIFragmentsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      UIFragmentsActivityMembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      UIFragmentsActivityMembersInjector.injectDeepLinkHandler(instance, appComponent.deepLinkViewModelProvider.get());
      UIFragmentsActivityMembersInjector.injectSessionStore(instance, appComponent.userSessionStoreProvider.get());
      UIFragmentsActivityMembersInjector.injectSchedulers(instance, appComponent.appSchedulersProvider.get());
      UIFragmentsActivityMembersInjector.injectAnalyticsFactory(instance, appComponent.genericEventFactoryProvider.get());
      UIFragmentsActivityMembersInjector.injectUiConfigService(instance, appComponent.uiConfigServiceProvider.get());
      UIFragmentsActivityMembersInjector.injectBrazeService(instance, appComponent.brazeServiceProvider.get());
      UIFragmentsActivityMembersInjector.injectUpdateChecker(instance, appComponent.appUpdateServiceProvider.get());
      UIFragmentsActivityMembersInjector.injectGovernor(instance, appComponent.governorServiceProvider.get());
      UIFragmentsActivityMembersInjector.injectStartupDialogFlow(instance, appComponent.startupDialogFlowProvider.get());
      UIFragmentsActivityMembersInjector.injectNavigationAnalytics(instance, appComponent.navigationAnalyticsProvider.get());
      UIFragmentsActivityMembersInjector.injectNewSection(instance, appComponent.newSectionControllerProvider.get());
      return instance;
    }
  }

  private static final class UpgradeSubscriptionActivitySubcomponentFactory implements UpgradeSubscriptionActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private UpgradeSubscriptionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpgradeSubscriptionActivitySubcomponent create(UpgradeSubscriptionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UpgradeSubscriptionActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class UpgradeSubscriptionActivitySubcomponentImpl implements UpgradeSubscriptionActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private UpgradeSubscriptionActivitySubcomponentImpl(DaggerAppComponent appComponent, UpgradeSubscriptionActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(UpgradeSubscriptionActivity arg0) {
      injectUpgradeSubscriptionActivity(arg0);
    }

    private UpgradeSubscriptionActivity injectUpgradeSubscriptionActivity(UpgradeSubscriptionActivity instance) {
      ReporterMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      ReporterMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      ReporterMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      FinishableViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      UpgradeSubscriptionActivityMembersInjector.injectUser(instance, appComponent.userSyncManagerProvider.get());
      UpgradeSubscriptionActivityMembersInjector.injectConnectionTypeInfo(instance, appComponent.connectionTypeInfoProvider.get());
      return instance;
    }
  }

  private static final class UserlistActivitySubcomponentFactory implements UserlistActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private UserlistActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserlistActivitySubcomponent create(UserlistActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserlistActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class UserlistActivitySubcomponentImpl implements UserlistActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private UserlistActivitySubcomponentImpl(DaggerAppComponent appComponent, UserlistActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(UserlistActivity arg0) {
      injectUserlistActivity(arg0);
    }

    private UserlistActivity injectUserlistActivity(UserlistActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      UserlistActivityMembersInjector.injectSessionStore(instance, appComponent.userSessionStoreProvider.get());
      UserlistActivityMembersInjector.injectWebViewNavigator(instance, appComponent.webViewIntentFactoryProvider.get());
      UserlistActivityMembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      return instance;
    }
  }

  private static final class VerticalSportsTabActivitySubcomponentFactory implements VerticalSportsTabActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VerticalSportsTabActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VerticalSportsTabActivitySubcomponent create(VerticalSportsTabActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VerticalSportsTabActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VerticalSportsTabActivitySubcomponentImpl implements VerticalSportsTabActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private VerticalSportsTabActivitySubcomponentImpl(DaggerAppComponent appComponent, VerticalSportsTabActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(VerticalSportsTabActivity arg0) {
      injectVerticalSportsTabActivity(arg0);
    }

    private VerticalSportsTabActivity injectVerticalSportsTabActivity(VerticalSportsTabActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      VerticalSportsTabActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      VerticalSportsTabActivityMembersInjector.injectRowsControllerFactory(instance, appComponent.rowsControllerFactoryProvider.get());
      VerticalSportsTabActivityMembersInjector.injectRowItemsControllerFactory(instance, appComponent.rowItemsControllerFactoryProvider.get());
      VerticalSportsTabActivityMembersInjector.injectAnchorsControllerFactory(instance, appComponent.anchorsControllerFactoryProvider.get());
      return instance;
    }
  }

  private static final class VideoCastActivitySubcomponentFactory implements VideoCastActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VideoCastActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VideoCastActivitySubcomponent create(VideoCastActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoCastActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VideoCastActivitySubcomponentImpl implements VideoCastActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private VideoCastActivitySubcomponentImpl(DaggerAppComponent appComponent, VideoCastActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(VideoCastActivity arg0) {
      injectVideoCastActivity(arg0);
    }

    private VideoCastActivity injectVideoCastActivity(VideoCastActivity instance) {
      VideoCastActivity_MembersInjector.injectCastHelper(instance, appComponent.castHelperProvider.get());
      VideoCastActivity_MembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      VideoCastActivity_MembersInjector.injectCastContext(instance, appComponent.sessionManagerProvider.get());
      VideoCastActivity_MembersInjector.injectCastController(instance, appComponent.castPresenterProvider.get());
      return instance;
    }
  }

  private static final class WebViewActivitySubcomponentFactory implements WebViewActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private WebViewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WebViewActivitySubcomponent create(WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private WebViewActivitySubcomponentImpl(DaggerAppComponent appComponent, WebViewActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      WebViewActivityInjector.injectWebViewHelper(instance, appComponent.webViewPresenterProvider.get());
      WebViewActivityInjector.injectUserComponent(instance, appComponent.userSyncManagerProvider.get());
      return instance;
    }
  }

  private static final class DownloadBottomSheetInjectorFactory implements DownloadBottomSheetInjector.Builder {
    private final DaggerAppComponent appComponent;

    private DownloadBottomSheetInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DownloadBottomSheetInjector create(QueuedForWifiBottomSheet arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadBottomSheetInjectorImpl(appComponent, arg0);
    }
  }

  private static final class DownloadBottomSheetInjectorImpl implements DownloadBottomSheetInjector {
    private final DaggerAppComponent appComponent;

    private DownloadBottomSheetInjectorImpl(DaggerAppComponent appComponent, QueuedForWifiBottomSheet arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(QueuedForWifiBottomSheet arg0) {
      injectQueuedForWifiBottomSheet(arg0);
    }

    private QueuedForWifiBottomSheet injectQueuedForWifiBottomSheet(QueuedForWifiBottomSheet instance) {
      instance.sheetAnalyticsFactory = appComponent.dialogAnalyticsFactoryProvider.get();
      BottomSheetMembersInjector.injectViewModelFactory(instance, appComponent.dialogAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private static final class DownloadsFragmentInjectorFactory implements DownloadsFragmentInjector.Builder {
    private final DaggerAppComponent appComponent;

    private DownloadsFragmentInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DownloadsFragmentInjector create(DownloadsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadsFragmentInjectorImpl(appComponent, arg0);
    }
  }

  private static final class DownloadsFragmentInjectorImpl implements DownloadsFragmentInjector {
    private final DaggerAppComponent appComponent;

    private DownloadsFragmentInjectorImpl(DaggerAppComponent appComponent, DownloadsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DownloadsFragment arg0) {
      injectDownloadsFragment(arg0);
    }

    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      instance.controllerFactory = appComponent.downloadsEpoxyControllerFactoryProvider.get();
      DownloadsFragmentMembersInjector.injectDialog(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      DownloadsFragmentMembersInjector.injectWebView(instance, appComponent.webViewIntentFactoryProvider.get());
      DownloadsFragmentMembersInjector.injectToolkit(instance, appComponent.downloadsToolkitProvider.get());
      DownloadsFragmentMembersInjector.injectGovernor(instance, appComponent.abTestsProviderProvider.get());
      DownloadsFragmentMembersInjector.injectListener(instance, appComponent.downloadsEpoxyControllerFactoryProvider.get());
      return instance;
    }
  }

  private static final class DownloadsInjectorFactory implements DownloadsInjector.Builder {
    private final DaggerAppComponent appComponent;

    private DownloadsInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DownloadsInjector create(DownloadsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadsInjectorImpl(appComponent, arg0);
    }
  }

  private static final class DownloadsInjectorImpl implements DownloadsInjector {
    private final DaggerAppComponent appComponent;

    private DownloadsInjectorImpl(DaggerAppComponent appComponent, DownloadsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DownloadsActivity arg0) {
      injectDownloadsActivity(arg0);
    }

    private DownloadsActivity injectDownloadsActivity(DownloadsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      DownloadsActivityMembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      return instance;
    }
  }

  private static final class EmailSignInInjectorFactory implements EmailSignInInjector.Builder {
    private final DaggerAppComponent appComponent;

    private EmailSignInInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EmailSignInInjector create(EmailSignInActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailSignInInjectorImpl(appComponent, arg0);
    }
  }

  private static final class EmailSignInInjectorImpl implements EmailSignInInjector {
    private final DaggerAppComponent appComponent;

    private EmailSignInInjectorImpl(DaggerAppComponent appComponent, EmailSignInActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EmailSignInActivity arg0) {
      injectEmailSignInActivity(arg0);
    }

    private EmailSignInActivity injectEmailSignInActivity(EmailSignInActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      EmailSignInActivityMembersInjector.injectConnectionTypeInfo(instance, appComponent.connectionTypeInfoProvider.get());
      return instance;
    }
  }

  private static final class FixtureDetailInjectorFactory implements FixtureDetailInjector.Builder {
    private final DaggerAppComponent appComponent;

    private FixtureDetailInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FixtureDetailInjector create(FixtureDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FixtureDetailInjectorImpl(appComponent, arg0);
    }
  }

  private static final class FixtureDetailInjectorImpl implements FixtureDetailInjector {
    private final DaggerAppComponent appComponent;

    private FixtureDetailInjectorImpl(DaggerAppComponent appComponent, FixtureDetailActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FixtureDetailActivity arg0) {
      injectFixtureDetailActivity(arg0);
    }

    private FixtureDetailActivity injectFixtureDetailActivity(FixtureDetailActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      FixtureDetailActivityMembersInjector.injectController(instance, appComponent.fixtureDetailControllerFactoryProvider.get());
      FixtureDetailActivityMembersInjector.injectAnalytics(instance, appComponent.navEventFactoryProvider.get());
      return instance;
    }
  }

  private static final class FixtureDetailLeanbackInjectorFactory implements FixtureDetailLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private FixtureDetailLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FixtureDetailLeanbackInjector create(FixtureDetailLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FixtureDetailLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class FixtureDetailLeanbackInjectorImpl implements FixtureDetailLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private FixtureDetailLeanbackInjectorImpl(DaggerAppComponent appComponent, FixtureDetailLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FixtureDetailLeanbackActivity arg0) {
      injectFixtureDetailLeanbackActivity(arg0);
    }

    private FixtureDetailLeanbackActivity injectFixtureDetailLeanbackActivity(FixtureDetailLeanbackActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      FixtureDetailLeanbackActivityMembersInjector.injectEventFormatter(instance, appComponent.eventLabelFormatterProvider.get());
      return instance;
    }
  }

  private static final class ForgotPasswordInjectorFactory implements ForgotPasswordInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ForgotPasswordInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForgotPasswordInjector create(ForgotPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ForgotPasswordInjectorImpl implements ForgotPasswordInjector {
    private final DaggerAppComponent appComponent;

    private ForgotPasswordInjectorImpl(DaggerAppComponent appComponent, ForgotPasswordFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ForgotPasswordFragment arg0) {
      injectForgotPasswordFragment(arg0);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ForgotPasswordMobileMembersInjector.injectDialogHandler(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      ForgotPasswordMobileMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      ForgotPasswordMobileMembersInjector.injectErrorReporter(instance, appComponent.errorMapperProvider.get());
      return instance;
    }
  }

  private static final class ForgotPasswordLeanbackInjectorFactory implements ForgotPasswordLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ForgotPasswordLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForgotPasswordLeanbackInjector create(com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ForgotPasswordLeanbackInjectorImpl implements ForgotPasswordLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private ForgotPasswordLeanbackInjectorImpl(DaggerAppComponent appComponent, com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment arg0) {
      injectForgotPasswordFragment(arg0);
    }

    private com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment injectForgotPasswordFragment(com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ForgotPasswordLeanbackMembersInjector.injectDialogHandler(instance, appComponent.dialogBuilderBuilderFactoryProvider.get());
      ForgotPasswordLeanbackMembersInjector.injectErrorUiHandler(instance, appComponent.errorUiHandlerProvider.get());
      ForgotPasswordLeanbackMembersInjector.injectErrorReporter(instance, appComponent.errorMapperProvider.get());
      return instance;
    }
  }

  private static final class GridTabFragmentInjectorFactory implements GridTabFragmentInjector.Builder {
    private final DaggerAppComponent appComponent;

    private GridTabFragmentInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GridTabFragmentInjector create(GridTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GridTabFragmentInjectorImpl(appComponent, arg0);
    }
  }

  private static final class GridTabFragmentInjectorImpl implements GridTabFragmentInjector {
    private final DaggerAppComponent appComponent;

    private GridTabFragmentInjectorImpl(DaggerAppComponent appComponent, GridTabFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GridTabFragment arg0) {
      injectGridTabFragment(arg0);
    }

    private GridTabFragment injectGridTabFragment(GridTabFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      GridTabFragmentMembersInjector.injectFacetsController(instance, appComponent.facetsEpoxyControllerProvider.get());
      GridTabFragmentMembersInjector.injectAnalyticsFactory(instance, appComponent.analyticsFactoryProvider.get());
      GridTabFragmentMembersInjector.injectAssetClickRouter(instance, appComponent.assetClickRouterProvider.get());
      GridTabFragmentMembersInjector.injectCastHelper(instance, appComponent.castHelperProvider.get());
      instance.itemsControllerFactory = appComponent.gridTabEpoxyControllerFactoryProvider.get();
      GridTabFragmentMembersInjector.injectEpoxyCallback(instance, appComponent.gridTabEpoxyControllerFactoryProvider.get());
      return instance;
    }
  }

  private static final class GridTabInjectorFactory implements GridTabInjector.Builder {
    private final DaggerAppComponent appComponent;

    private GridTabInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GridTabInjector create(GridTabActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GridTabInjectorImpl(appComponent, arg0);
    }
  }

  private static final class GridTabInjectorImpl implements GridTabInjector {
    private final DaggerAppComponent appComponent;

    private GridTabInjectorImpl(DaggerAppComponent appComponent, GridTabActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GridTabActivity arg0) {
      injectGridTabActivity(arg0);
    }

    private GridTabActivity injectGridTabActivity(GridTabActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      GridTabActivityMembersInjector.injectNavigationAnalytics(instance, appComponent.navigationAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class ShareInjectorImpl implements ShareInjector {
    private final DaggerAppComponent appComponent;

    private ShareInjectorImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ShareActivity instance) {
      ReporterMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      ReporterMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      ReporterMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ShareActivityInjector.injectShareEventLogger(instance, appComponent.shareAnalyticsProvider.get());
    }
  }

  private static final class HelpAndFeedbackInjectorFactory implements HelpAndFeedbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private HelpAndFeedbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HelpAndFeedbackInjector create(HelpAndFeedbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpAndFeedbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class HelpAndFeedbackInjectorImpl implements HelpAndFeedbackInjector {
    private final DaggerAppComponent appComponent;

    private HelpAndFeedbackInjectorImpl(DaggerAppComponent appComponent, HelpAndFeedbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HelpAndFeedbackActivity arg0) {
      injectHelpAndFeedbackActivity(arg0);
    }

    private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      HelpAndFeedbackActivityMembersInjector.injectConnectionInfo(instance, appComponent.connectionTypeInfoProvider.get());
      HelpAndFeedbackActivityMembersInjector.injectExternalBrowser(instance, appComponent.externalBrowserLauncherProvider.get());
      HelpAndFeedbackActivityMembersInjector.injectFeedbackHelper(instance, appComponent.feedbackEmailBuilderProvider.get());
      HelpAndFeedbackActivityMembersInjector.injectSessionStore(instance, appComponent.userSessionStoreProvider.get());
      HelpAndFeedbackActivityMembersInjector.injectServiceUrls(instance, appComponent.serviceUrlsProvider.get());
      HelpAndFeedbackActivityMembersInjector.injectWebViewHelper(instance, appComponent.webViewIntentFactoryProvider.get());
      return instance;
    }
  }

  private static final class LeanbackGridFragmentInjectorFactory implements LeanbackGridFragmentInjector.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackGridFragmentInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackGridFragmentInjector create(GridTabLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackGridFragmentInjectorImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackGridFragmentInjectorImpl implements LeanbackGridFragmentInjector {
    private final DaggerAppComponent appComponent;

    private LeanbackGridFragmentInjectorImpl(DaggerAppComponent appComponent, GridTabLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GridTabLeanbackFragment arg0) {
      injectGridTabLeanbackFragment(arg0);
    }

    private GridTabLeanbackFragment injectGridTabLeanbackFragment(GridTabLeanbackFragment instance) {
      BaseGridFragmentMembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ProgressGridFragmentMembersInjector.injectPlaybackController(instance, appComponent.playbackStarterProvider.get());
      LeanbackGridFragmentMembersInjector.injectAnalyticsFactory(instance, appComponent.analyticsFactoryProvider.get());
      LeanbackGridFragmentMembersInjector.injectErrorCodeMapper(instance, appComponent.errorMapperProvider.get());
      LeanbackGridFragmentMembersInjector.injectAnalyticsGovernor(instance, appComponent.abTestsProviderProvider.get());
      return instance;
    }
  }

  private static final class LeanbackSportsTabInjectorFactory implements LeanbackSportsTabInjector.Builder {
    private final DaggerAppComponent appComponent;

    private LeanbackSportsTabInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeanbackSportsTabInjector create(NewSportLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LeanbackSportsTabInjectorImpl(appComponent, arg0);
    }
  }

  private static final class LeanbackSportsTabInjectorImpl implements LeanbackSportsTabInjector {
    private final DaggerAppComponent appComponent;

    private LeanbackSportsTabInjectorImpl(DaggerAppComponent appComponent, NewSportLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewSportLeanbackFragment arg0) {
      injectNewSportLeanbackFragment(arg0);
    }

    private NewSportLeanbackFragment injectNewSportLeanbackFragment(NewSportLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      LeanbackSportsTab_MembersInjector.injectController(instance, new NewSportsTabEpoxyController.Factory(appComponent.displayDimensionsProvider.get()));
      LeanbackSportsTab_MembersInjector.injectErrorHandler(instance, appComponent.errorMapperProvider.get());
      LeanbackSportsTab_MembersInjector.injectTracker(instance, appComponent.screenAnalyticsFactory2Provider.get());
      LeanbackSportsTab_MembersInjector.injectDeeplinkNavigator(instance, appComponent.internalDeepLinkHandlerProvider.get());
      LeanbackSportsTab_MembersInjector.injectCallback(instance, appComponent.leanbackBillboardActionsListenerFactoryProvider.get());
      return instance;
    }
  }

  private static final class MyListLeanbackInjectorFactory implements MyListLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private MyListLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyListLeanbackInjector create(MyListLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyListLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class MyListLeanbackInjectorImpl implements MyListLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private MyListLeanbackInjectorImpl(DaggerAppComponent appComponent, MyListLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MyListLeanbackFragment arg0) {
      injectMyListLeanbackFragment(arg0);
    }

    private MyListLeanbackFragment injectMyListLeanbackFragment(MyListLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      MyListLeanbackFragment_MembersInjector.injectHelper(instance, appComponent.assetClickRouterProvider.get());
      return instance;
    }
  }

  private static final class NewSectionInjectorFactory implements NewSectionInjector.Builder {
    private final DaggerAppComponent appComponent;

    private NewSectionInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewSectionInjector create(NewSectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewSectionInjectorImpl(appComponent, arg0);
    }
  }

  private static final class NewSectionInjectorImpl implements NewSectionInjector {
    private final DaggerAppComponent appComponent;

    private NewSectionInjectorImpl(DaggerAppComponent appComponent, NewSectionFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewSectionFragment arg0) {
      injectNewSectionFragment(arg0);
    }

    private NewSectionFragment injectNewSectionFragment(NewSectionFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private static final class ParentalLeanbackFragmentInjectorFactory implements ParentalLeanbackFragmentInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ParentalLeanbackFragmentInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParentalLeanbackFragmentInjector create(ParentalControlPromptLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParentalLeanbackFragmentInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ParentalLeanbackFragmentInjectorImpl implements ParentalLeanbackFragmentInjector {
    private final DaggerAppComponent appComponent;

    private ParentalLeanbackFragmentInjectorImpl(DaggerAppComponent appComponent, ParentalControlPromptLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ParentalControlPromptLeanbackFragment arg0) {
      injectParentalControlPromptLeanbackFragment(arg0);
    }

    private ParentalControlPromptLeanbackFragment injectParentalControlPromptLeanbackFragment(ParentalControlPromptLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private static final class ParentalLeanbackInjectorFactory implements ParentalLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ParentalLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParentalLeanbackInjector create(ParentalControlLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParentalLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ParentalLeanbackInjectorImpl implements ParentalLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private ParentalLeanbackInjectorImpl(DaggerAppComponent appComponent, ParentalControlLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ParentalControlLeanbackFragment arg0) {
      injectParentalControlLeanbackFragment(arg0);
    }

    private ParentalControlLeanbackFragment injectParentalControlLeanbackFragment(ParentalControlLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ParentalLeanbackMembersInjector.injectErrorHandler(instance, appComponent.errorUiHandlerProvider.get());
      return instance;
    }
  }

  private static final class ParentalMobileFragmentInjectorFactory implements ParentalMobileFragmentInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ParentalMobileFragmentInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParentalMobileFragmentInjector create(ParentalControlPromptMobileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParentalMobileFragmentInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ParentalMobileFragmentInjectorImpl implements ParentalMobileFragmentInjector {
    private final DaggerAppComponent appComponent;

    private ParentalMobileFragmentInjectorImpl(DaggerAppComponent appComponent, ParentalControlPromptMobileFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ParentalControlPromptMobileFragment arg0) {
      injectParentalControlPromptMobileFragment(arg0);
    }

    private ParentalControlPromptMobileFragment injectParentalControlPromptMobileFragment(ParentalControlPromptMobileFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private static final class ParentalMobileInjectorFactory implements ParentalMobileInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ParentalMobileInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParentalMobileInjector create(ParentalControlFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParentalMobileInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ParentalMobileInjectorImpl implements ParentalMobileInjector {
    private final DaggerAppComponent appComponent;

    private ParentalMobileInjectorImpl(DaggerAppComponent appComponent, ParentalControlFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ParentalControlFragment arg0) {
      injectParentalControlFragment(arg0);
    }

    private ParentalControlFragment injectParentalControlFragment(ParentalControlFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      ParentalMobileMembersInjector.injectErrorHandler(instance, appComponent.errorUiHandlerProvider.get());
      return instance;
    }
  }

  private static final class PersonalizeKidsLeanbackInjectorFactory implements PersonalizeKidsLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private PersonalizeKidsLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PersonalizeKidsLeanbackInjector create(PersonalizeKidsLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalizeKidsLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class PersonalizeKidsLeanbackInjectorImpl implements PersonalizeKidsLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private PersonalizeKidsLeanbackInjectorImpl(DaggerAppComponent appComponent, PersonalizeKidsLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PersonalizeKidsLeanbackFragment arg0) {
      injectPersonalizeKidsLeanbackFragment(arg0);
    }

    private PersonalizeKidsLeanbackFragment injectPersonalizeKidsLeanbackFragment(PersonalizeKidsLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      return instance;
    }
  }

  private static final class PersonalizeKidsMobileInjectorFactory implements PersonalizeKidsMobileInjector.Builder {
    private final DaggerAppComponent appComponent;

    private PersonalizeKidsMobileInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PersonalizeKidsMobileInjector create(PersonalizeKidsMobileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalizeKidsMobileInjectorImpl(appComponent, arg0);
    }
  }

  private static final class PersonalizeKidsMobileInjectorImpl implements PersonalizeKidsMobileInjector {
    private final DaggerAppComponent appComponent;

    private PersonalizeKidsMobileInjectorImpl(DaggerAppComponent appComponent, PersonalizeKidsMobileFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PersonalizeKidsMobileFragment arg0) {
      injectPersonalizeKidsMobileFragment(arg0);
    }

    private PersonalizeKidsMobileFragment injectPersonalizeKidsMobileFragment(PersonalizeKidsMobileFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      return instance;
    }
  }

  private static final class SearchInjectorFactory implements SearchInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SearchInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchInjector create(SearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SearchInjectorImpl implements SearchInjector {
    private final DaggerAppComponent appComponent;

    private SearchInjectorImpl(DaggerAppComponent appComponent, SearchActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      SearchActivityMembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SearchActivityMembersInjector.injectItemsController(instance, appComponent.itemsEpoxyControllerFactoryProvider.get());
      SearchActivityMembersInjector.injectFeedbackHelper(instance, appComponent.feedbackManagerProvider.get());
      SearchActivityMembersInjector.injectLeanbackDetector(instance, appComponent.userLeanbackDetectorProvider.get());
      SearchActivityMembersInjector.injectSchedulers(instance, appComponent.appSchedulersProvider.get());
      return instance;
    }
  }

  private static final class SearchLeanbackFragmentInjectorFactory implements SearchLeanbackFragmentInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SearchLeanbackFragmentInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchLeanbackFragmentInjector create(SearchLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchLeanbackFragmentInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SearchLeanbackFragmentInjectorImpl implements SearchLeanbackFragmentInjector {
    private final DaggerAppComponent appComponent;

    private SearchLeanbackFragmentInjectorImpl(DaggerAppComponent appComponent, SearchLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchLeanbackFragment arg0) {
      injectSearchLeanbackFragment(arg0);
    }

    private SearchLeanbackFragment injectSearchLeanbackFragment(SearchLeanbackFragment instance) {
      TrackerMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      TrackerMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      TrackerMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SearchLeanbackMembersInjector.injectAppUtil(instance, appComponent.assetClickRouterProvider.get());
      return instance;
    }
  }

  private static final class SearchLeanbackInjectorFactory implements SearchLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SearchLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchLeanbackInjector create(SearchLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SearchLeanbackInjectorImpl implements SearchLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private SearchLeanbackInjectorImpl(DaggerAppComponent appComponent, SearchLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchLeanbackActivity arg0) {
      injectSearchLeanbackActivity(arg0);
    }

    private SearchLeanbackActivity injectSearchLeanbackActivity(SearchLeanbackActivity instance) {
      BaseLeanbackActivityMembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObjectProvider.get());
      BaseLeanbackActivityMembersInjector.injectAnalytics(instance, appComponent.eventLoggerProvider.get());
      BaseLeanbackActivityMembersInjector.injectFactory(instance, appComponent.navEventFactoryProvider.get());
      BaseLeanbackActivityMembersInjector.injectTracker(instance, appComponent.analyticsTracker2Provider.get());
      SearchLeanbackActivityMembersInjector.injectAnalyticsGovernor(instance, appComponent.abTestsProviderProvider.get());
      return instance;
    }
  }

  private static final class SettingsInjectorFactory implements SettingsInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SettingsInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsInjector create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SettingsInjectorImpl implements SettingsInjector {
    private final DaggerAppComponent appComponent;

    private SettingsInjectorImpl(DaggerAppComponent appComponent, SettingsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      SettingsActivityInjector.injectSettingsAnalytics(instance, appComponent.settingsAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  private static final class SettingsLeanbackInjectorFactory implements SettingsLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SettingsLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsLeanbackInjector create(SettingsLeanbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SettingsLeanbackInjectorImpl implements SettingsLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private SettingsLeanbackInjectorImpl(DaggerAppComponent appComponent, SettingsLeanbackFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SettingsLeanbackFragment arg0) {
      injectSettingsLeanbackFragment(arg0);
    }

    private SettingsLeanbackFragment injectSettingsLeanbackFragment(SettingsLeanbackFragment instance) {
      SettingsLeanbackFragmentMembersInjector.injectAnalytics(instance, appComponent.settingsAnalyticsTrackerProvider.get());
      return instance;
    }
  }

  private static final class ShareBroadcastInjectorFactory implements ShareBroadcastInjector.Builder {
    private final DaggerAppComponent appComponent;

    private ShareBroadcastInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShareBroadcastInjector create(ShareBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareBroadcastInjectorImpl(appComponent, arg0);
    }
  }

  private static final class ShareBroadcastInjectorImpl implements ShareBroadcastInjector {
    private final DaggerAppComponent appComponent;

    private ShareBroadcastInjectorImpl(DaggerAppComponent appComponent, ShareBroadcastReceiver arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ShareBroadcastReceiver arg0) {
      injectShareBroadcastReceiver(arg0);
    }

    private ShareBroadcastReceiver injectShareBroadcastReceiver(ShareBroadcastReceiver instance) {
      ShareBroadcastReceiver_MembersInjector.injectTracker(instance, appComponent.shareAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class SignInLeanbackInjectorFactory implements SignInLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SignInLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SignInLeanbackInjector create(SignInLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SignInLeanbackInjectorImpl implements SignInLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private SignInLeanbackInjectorImpl(DaggerAppComponent appComponent, SignInLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SignInLeanbackActivity arg0) {
      injectSignInLeanbackActivity(arg0);
    }

    private SignInLeanbackActivity injectSignInLeanbackActivity(SignInLeanbackActivity instance) {
      ReporterMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      ReporterMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      ReporterMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      FinishableViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SignInLeanbackActivityMembersInjector.injectAnalyticsGovernor(instance, appComponent.abTestsProviderProvider.get());
      return instance;
    }
  }

  private static final class SignOutLeanbackInjectorFactory implements SignOutLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SignOutLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SignOutLeanbackInjector create(SignOutLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignOutLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SignOutLeanbackInjectorImpl implements SignOutLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private SignOutLeanbackInjectorImpl(DaggerAppComponent appComponent, SignOutLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SignOutLeanbackActivity arg0) {
      injectSignOutLeanbackActivity(arg0);
    }

    private SignOutLeanbackActivity injectSignOutLeanbackActivity(SignOutLeanbackActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      SignOutLeanbackActivity_MembersInjector.injectConnectionTypeInfo(instance, appComponent.connectionTypeInfoProvider.get());
      SignOutLeanbackActivity_MembersInjector.injectHelper(instance, appComponent.signOutViewModelProvider.get());
      return instance;
    }
  }

  private static final class SignUpLeanbackInjectorFactory implements SignUpLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SignUpLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SignUpLeanbackInjector create(SignUpLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SignUpLeanbackInjectorImpl implements SignUpLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private SignUpLeanbackInjectorImpl(DaggerAppComponent appComponent, SignUpLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SignUpLeanbackActivity arg0) {
      injectSignUpLeanbackActivity(arg0);
    }

    private SignUpLeanbackActivity injectSignUpLeanbackActivity(SignUpLeanbackActivity instance) {
      BaseLeanbackActivityMembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObjectProvider.get());
      BaseLeanbackActivityMembersInjector.injectAnalytics(instance, appComponent.eventLoggerProvider.get());
      BaseLeanbackActivityMembersInjector.injectFactory(instance, appComponent.navEventFactoryProvider.get());
      BaseLeanbackActivityMembersInjector.injectTracker(instance, appComponent.analyticsTracker2Provider.get());
      return instance;
    }
  }

  private static final class SportsFilterInjectorFactory implements SportsFilterInjector.Builder {
    private final DaggerAppComponent appComponent;

    private SportsFilterInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SportsFilterInjector create(FilterBottomSheet arg0) {
      Preconditions.checkNotNull(arg0);
      return new SportsFilterInjectorImpl(appComponent, arg0);
    }
  }

  private static final class SportsFilterInjectorImpl implements SportsFilterInjector {
    private final DaggerAppComponent appComponent;

    private SportsFilterInjectorImpl(DaggerAppComponent appComponent, FilterBottomSheet arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FilterBottomSheet arg0) {
      injectFilterBottomSheet(arg0);
    }

    private FilterBottomSheet injectFilterBottomSheet(FilterBottomSheet instance) {
      SportsFilterFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      SportsFilterFragment_MembersInjector.injectEventTracker(instance, appComponent.sportsHomeAnalyticsFactoryProvider.get());
      return instance;
    }
  }

  private static final class StartupInjectorFactory implements StartupInjector.Builder {
    private final DaggerAppComponent appComponent;

    private StartupInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StartupInjector create(StartupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StartupInjectorImpl(appComponent, arg0);
    }
  }

  private static final class StartupInjectorImpl implements StartupInjector {
    private final DaggerAppComponent appComponent;

    private StartupInjectorImpl(DaggerAppComponent appComponent, StartupActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StartupActivity arg0) {
      injectStartupActivity(arg0);
    }

    private StartupActivity injectStartupActivity(StartupActivity instance) {
      StartupActivityMembersInjector.injectEntryRouter(instance, appComponent.leanbackEntryRouterProvider.get());
      return instance;
    }
  }

  private static final class WelcomeLeanbackInjectorFactory implements WelcomeLeanbackInjector.Builder {
    private final DaggerAppComponent appComponent;

    private WelcomeLeanbackInjectorFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WelcomeLeanbackInjector create(WelcomeLeanbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeLeanbackInjectorImpl(appComponent, arg0);
    }
  }

  private static final class WelcomeLeanbackInjectorImpl implements WelcomeLeanbackInjector {
    private final DaggerAppComponent appComponent;

    private WelcomeLeanbackInjectorImpl(DaggerAppComponent appComponent, WelcomeLeanbackActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WelcomeLeanbackActivity arg0) {
      injectWelcomeLeanbackActivity(arg0);
    }

    private WelcomeLeanbackActivity injectWelcomeLeanbackActivity(WelcomeLeanbackActivity instance) {
      AnalyticsMembersInjector.injectEventLogger(instance, appComponent.eventLoggerProvider.get());
      AnalyticsMembersInjector.injectGenericAnalyticsHelper(instance, appComponent.analyticsTracker2Provider.get());
      AnalyticsMembersInjector.injectNavEventFactory(instance, appComponent.navEventFactoryProvider.get());
      AnalyticsMembersInjector.injectDeviceConfiguration(instance, appComponent.deviceConfigurationProvider.get());
      ViewModelActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelProviderFactoryProvider.get());
      WelcomeLeanbackActivityInjector.injectConnectionTypeInfo(instance, appComponent.connectionTypeInfoProvider.get());
      WelcomeLeanbackActivityInjector.injectConsentManagerProvider(instance, appComponent.consentManagerProviderProvider.get());
      WelcomeLeanbackActivityInjector.injectUserSessionStore(instance, appComponent.userSessionStoreProvider.get());
      WelcomeLeanbackActivityInjector.injectStartupDialogFlow(instance, appComponent.startupDialogFlowProvider.get());
      WelcomeLeanbackActivityInjector.injectSignInFlow(instance, appComponent.signInIntentRouterProvider.get());
      return instance;
    }
  }

  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    private final int id;

    SwitchingProvider(DaggerAppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // app.feature.webview.lib.WebViewIntentFactory
        return (T) new WebViewIntentFactory(appComponent.serviceUrlsProvider.get(), appComponent.utmGclidTrackerProvider.get(), appComponent.deepLinkParserProvider.get());

        case 1: // app.feature.webview.ui.ServiceUrls
        return (T) new ServiceUrls(appComponent.infoProviderProvider.get(), appComponent.apiUrlsProvider.get(), appComponent.secretsStorageProvider.get());

        case 2: // lib.info.InfoProvider
        return (T) InfoProviderFactory.provideInfoProvider(appComponent.appModule, appComponent.defaultInfoProviderProvider.get());

        case 3: // lib.info.DefaultInfoProvider
        return (T) new DefaultInfoProvider(appComponent.contextProvider.get(), appComponent.genericLeanbackDetectorProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.environmentInfoProvider.get(), appComponent.deviceInfoProvider.get());

        case 4: // android.content.Context
        return (T) ContextFactory.provideInstance(appComponent.appModule);

        case 5: // lib.utils.leanbackdetection.GenericLeanbackDetector
        return (T) GenericLeanbackDetectorFactory.provideGenericLeanbackDetector(appComponent.appModule, appComponent.leanbackDetectorFactoryProvider.get());

        case 6: // lib.utils.leanbackdetection.LeanbackDetectorFactory
        return (T) LeanbackDetectorFactoryFactory.provideLeanbackDetectorFactory(appComponent.appModule);

        case 7: // lib.utils.leanbackdetection.UserLeanbackDetector
        return (T) LeanbackDetectorProviderFactory.provideInstance(appComponent.appModule, appComponent.leanbackDetectorFactoryProvider.get());

        case 8: // lib.info.EnvironmentInfo
        return (T) EnvironmentInfoFactory.provideInstance(appComponent.appModule);

        case 9: // lib.info.DeviceInfo
        return (T) DeviceInfoFactory.provideInstance(appComponent.appModule, appComponent.deviceInfoImplProvider.get());

        case 10: // lib.info.DeviceInfoImpl
        return (T) new DeviceInfoImpl(appComponent.deviceCodeProvider.get());

        case 11: // lib.info.DeviceCode
        return (T) new DeviceCode(appComponent.contextProvider.get());

        case 12: // lib.repository.network.client.ApiUrls
        return (T) new ApiUrls(appComponent.infoProviderProvider.get());

        case 13: // lib.utils.SecretsStorage
        return (T) new SecretsStorage(appComponent.infoProviderProvider.get());

        case 14: // app.feature.webview.lib.UtmGclidTracker
        return (T) new UtmGclidTracker(appComponent.contextProvider.get());

        case 15: // app.data.DeepLinkParser
        return (T) new DeepLinkParser();

        case 16: // lib.utils.DrmAvailability
        return (T) new DrmAvailability(appComponent.drmAssertionsProvider.get(), appComponent.drmFallbackHelperProvider.get());

        case 17: // lib.utils.DrmAssertions
        return (T) new DrmAssertions();

        case 18: // lib.utils.DrmFallbackHelper
        return (T) new DrmFallbackHelper();

        case 19: // app.feature.about.ui.AdvancedSettingsHelper
        return (T) new AdvancedSettingsHelper(appComponent.advancedSettingsProvider.get(), appComponent.secretsStorageProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.dialogBuilderBuilderFactoryProvider.get());

        case 20: // lib.info.AdvancedSettings
        return (T) AdvancedSettingsFactory.provideAdvancedSettings(appComponent.appModule, appComponent.contextProvider.get());

        case 21: // lib.dialog.DialogBuilder.BuilderFactory
        return (T) new DialogBuilder.BuilderFactory(appComponent.analyticsTracker2Provider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 22: // lib.analytics.AnalyticsTracker2
        return (T) new AnalyticsTracker2(appComponent.eventLoggerProvider.get(), appComponent.firebaseAnalyticsProvider.get(), appComponent.genericEventFactoryProvider.get());

        case 23: // lib.analytics.EventLogger
        return (T) new EventLogger(appComponent.eventQueueProvider.get(), appComponent.eventNetworkProvider.get(), appComponent.triggersProviderProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.batteryInfoProvider.get(), appComponent.cpuInfoProvider.get(), appComponent.memoryInfoProvider.get());

        case 24: // lib.analytics.EventQueue
        return (T) AnalyticsTrackerFactory.provideAnalyticsTracker(appComponent.appModule, appComponent.roomEventsQueueProvider.get());

        case 25: // lib.analytics.RoomEventsQueue
        return (T) new RoomEventsQueue(appComponent.eventStoreProvider.get());

        case 26: // lib.analytics.EventStore
        return (T) new EventStore(appComponent.showmaxDatabaseProvider.get());

        case 27: // lib.database.ShowmaxDatabase
        return (T) DatabaseFactory.provideDatabase(appComponent.appModule);

        case 28: // lib.analytics.EventNetwork
        return (T) AnalyticsFactory.provideAnalytics(appComponent.networkModule, appComponent.eventUploaderProvider.get());

        case 29: // app.data.remote.tmp.EventUploader
        return (T) new EventUploader(appComponent.repositoryApiProvider.get());

        case 30: // lib.repository.network.api.RepositoryApi
        return (T) new RepositoryApi(appComponent.deviceCodeProvider.get(), appComponent.geoPreFlightApiProvider.get(), appComponent.billingApiProvider.get(), appComponent.catalogueApiProvider.get(), appComponent.downloadApiProvider.get(), appComponent.drmLicenseApiProvider.get(), appComponent.authApiProvider.get(), appComponent.playbackApiProvider.get(), appComponent.userListApiProvider.get(), appComponent.userProfileApiProvider.get(), appComponent.governorApiProvider.get(), appComponent.catalogueApi2Provider.get(), appComponent.signInApiProvider.get(), appComponent.sendApiProvider.get());

        case 31: // lib.repository.network.remote.GeoPreFlightApi
        return (T) RemoteServiceFactory.provideInstance(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 32: // retrofit2.Retrofit
        return (T) OkHttpRetrofitFactory.provideRetrofitVariantA(appComponent.networkModule, appComponent.retrofitBuilderProvider.get(), appComponent.apiUrlsProvider.get());

        case 33: // retrofit2.Retrofit.Builder
        return (T) RetrofitBuilderFactory.provideRetrofitBuilder(appComponent.networkModule, appComponent.okHttpClientProvider.get(), appComponent.moshiProvider.get());

        case 34: // okhttp3.OkHttpClient
        return (T) OkHttpClientFactory.provideOkHttpClient(appComponent.networkModule, appComponent.cacheProvider.get(), appComponent.contextProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.infoProviderProvider.get(), appComponent.deviceConfigurationProvider.get(), appComponent.moshiProvider.get(), appComponent.advancedSettingsProvider.get(), appComponent.apiUrlsProvider.get(), appComponent.okHttpEventListenerFactoryProvider.get());

        case 35: // okhttp3.Cache
        return (T) OkHttpCacheFactory.provideOkHttpCache(appComponent.networkModule, appComponent.contextProvider.get());

        case 36: // lib.info.UserSessionStore
        return (T) UserSessionStoreFactory.provideInstance(appComponent.appModule, appComponent.sessionStoreProvider.get());

        case 37: // lib.info.SessionStore
        return (T) new SessionStore(appComponent.userSessionStore2Provider.get(), appComponent.appSchedulersProvider.get());

        case 38: // lib.database.usersession.room.usersession.UserSessionStore2
        return (T) new UserSessionStore2(appComponent.showmaxDatabaseProvider.get());

        case 39: // lib.rx.scheduler.AppSchedulers
        return (T) AppSchedulersFactory.provideInstance(appComponent.appModule);

        case 40: // lib.utils.DeviceConfiguration
        return (T) new DeviceConfiguration(appComponent.contextProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 41: // com.squareup.moshi.Moshi
        return (T) MoshiFactory.provideMoshi(appComponent.networkModule);

        case 42: // lib.analytics.OkHttpEventListener.Factory
        return (T) new OkHttpEventListener.Factory(appComponent.abTestsProviderProvider.get(), appComponent.okHttpEventListenerProvider);

        case 43: // lib.analytics.governor.AbTestsProvider
        return (T) new AbTestsProvider(appComponent.abTestMapProvider.get());

        case 44: // lib.analytics.governor.AbTestMap
        return (T) GovernorComponentFactory.create(new FeatureRegistry(),
              (DownloadLoggingTest) appComponent.governorValue(new DownloadLoggingTest(appComponent.leanbackDetectorFactoryProvider.get())),
              (PipAndroidTest) appComponent.governorValue(new PipAndroidTest()),
              (ReleasePlayerTest) appComponent.governorValue(new ReleasePlayerTest(appComponent.deviceInfoProvider.get())),
              (SurveyTest) appComponent.governorValue(new SurveyTest()),
              (BackupStreamTest) appComponent.governorValue(new BackupStreamTest()),
              (StringVariantTest) appComponent.governorValue(new StringVariantTest()),
              (PerfMonitoringFeatureFlag) appComponent.governorValue(new PerfMonitoringFeatureFlag()),
              (Test109920) appComponent.governorValue(new Test109920()),
              (OkHttpStatsFeatureFlag) appComponent.governorValue(new OkHttpStatsFeatureFlag()),
              (Test103961) appComponent.governorValue(new Test103961()),
              (Test109611) appComponent.governorValue(new Test109611()),
              (Test112842) appComponent.governorValue(new Test112842()),
              (NewSectionAbTest) appComponent.governorValue(new NewSectionAbTest()),
              (Test117927) appComponent.governorValue(new Test117927()),
              (Test117366) appComponent.governorValue(new Test117366()),
              (Test115830) appComponent.governorValue(new Test115830()),
              (Test119001) appComponent.governorValue(new Test119001()),
              (Test119704) appComponent.governorValue(new Test119704()));

        case 45: // java.util.Map<java.lang.String,lib.analytics.governor.GovernorValue>
        return (T) MapBuilder.<String, GovernorValue>newMapBuilder(20)
              .put("t80841_download_logging", appComponent.governorValue(new DownloadLoggingTest(appComponent.leanbackDetectorFactoryProvider.get())))
              .put("t80634_pip_android", appComponent.governorValue(new PipAndroidTest()))
              .put("t81462_release_player", appComponent.governorValue(new ReleasePlayerTest(appComponent.deviceInfoProvider.get())))
              .put("t84571_survey", appComponent.governorValue(new SurveyTest()))
              .put("t87492_backup_stream", appComponent.governorValue(new BackupStreamTest()))
              .put("t93725", appComponent.governorValue(new StringVariantTest()))
              .put("t63332_perf_monitoring", appComponent.governorValue(new PerfMonitoringFeatureFlag()))
              .put("t111738", appComponent.governorValue(new OkHttpStatsFeatureFlag()))
              .put("t114319", appComponent.governorValue(new NewSectionAbTest()))
              .put("t102593", appComponent.governorValue(new Test102593()))
              .put("t103961", appComponent.governorValue(new Test103961()))
              .put("t109611", appComponent.governorValue(new Test109611()))
              .put("t109920", appComponent.governorValue(new Test109920()))
              .put("t112842", appComponent.governorValue(new Test112842()))
              .put("t115830", appComponent.governorValue(new Test115830()))
              .put("t117366", appComponent.governorValue(new Test117366()))
              .put("t117927", appComponent.governorValue(new Test117927()))
              .put("t119001", appComponent.governorValue(new Test119001()))
              .put("t119704", appComponent.governorValue(new Test119704()))
              .put("t85398", appComponent.governorValue(new Test85398()))
              .build();

        case 46: // lib.analytics.OkHttpEventListener
        return (T) new OkHttpEventListener(appComponent.analyticsTrackerProvider.get());

        case 47: // lib.analytics.AnalyticsTracker
        return (T) new AnalyticsTracker(appComponent.eventLoggerProvider.get(), appComponent.logEventFactoryProvider.get());

        case 48: // lib.analytics.factory.LogEventFactory
        return (T) new LogEventFactory(appComponent.genericEventFactoryProvider.get());

        case 49: // lib.analytics.factory.GenericEventFactory
        return (T) new GenericEventFactory(appComponent.deviceConfigurationProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.appSessionProvider.get(), appComponent.environmentInfoProvider.get(), appComponent.pictureInPictureModeProvider.get(), appComponent.adIdsProviderProvider.get());

        case 50: // lib.info.ConnectionTypeInfo
        return (T) new ConnectionTypeInfo(appComponent.contextProvider.get());

        case 51: // lib.info.AppSession
        return (T) new AppSession(appComponent.deviceCodeProvider.get());

        case 52: // lib.utils.PictureInPictureMode
        return (T) new PictureInPictureMode();

        case 53: // lib.info.AdIdsProvider
        return (T) AdIdsProviderFactory.provideInstance(appComponent.appModule, appComponent.sharedPrefsAdIdsProviderProvider.get());

        case 54: // app.config.SharedPrefsAdIdsProvider
        return (T) new SharedPrefsAdIdsProvider(appComponent.contextProvider.get());

        case 55: // lib.repository.network.remote.BillingApi
        return (T) appComponent.retrofitServiceModule.downloadService(appComponent.retrofitProvider.get());

        case 56: // lib.repository.network.remote.CatalogueApi
        return (T) RemoteServiceCFactory.provideRemoteServiceC(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 57: // lib.repository.network.remote.DownloadApi
        return (T) RemoteServiceDFactory.provideRemoteServiceD(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 58: // lib.repository.network.remote.DrmLicenseApi
        return (T) RemoteServiceEFactory.provideRemoteServiceE(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 59: // lib.repository.network.remote.AuthApi
        return (T) RemoteServiceGFactory.provideRemoteServiceG(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 60: // lib.repository.network.remote.PlaybackApi
        return (T) RemoteServiceHFactory.provideRemoteServiceH(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 61: // lib.repository.network.remote.UserListApi
        return (T) RetrofitServiceModule_PromoServiceFactory.provideRemoteService(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 62: // lib.repository.network.remote.UserProfileApi
        return (T) RemoteApiFactory.provideRemoteApi(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 63: // lib.repository.network.remote.GovernorApi
        return (T) DownloadServiceFactory.provideInstance(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 64: // lib.repository.network.remote.CatalogueApi2
        return (T) RemoteServiceIFactory.provideRemoteServiceI(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 65: // lib.repository.network.remote.SignInApi
        return (T) RemoteServiceJFactory.provideRemoteServiceJ(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 66: // lib.repository.network.remote.SendApi
        return (T) RemoteServiceFFactory.provideRemoteServiceF(appComponent.retrofitServiceModule, appComponent.retrofitProvider.get());

        case 67: // lib.analytics.TriggersProvider
        return (T) AnalyticsProviderFactory.provideInstance(appComponent.appModule, appComponent.queueTriggersProvider.get());

        case 68: // lib.analytics.QueueTriggers
        return (T) new QueueTriggers();

        case 69: // lib.info.BatteryInfo
        return (T) new BatteryInfo(appComponent.contextProvider.get());

        case 70: // lib.info.CpuInfo
        return (T) new CpuInfo();

        case 71: // lib.info.MemoryInfo
        return (T) new MemoryInfo(appComponent.contextProvider.get());

        case 72: // com.google.firebase.analytics.FirebaseAnalytics
        return (T) FirebaseAnalyticsFactory.provideFirebaseAnalytics(appComponent.appModule, appComponent.contextProvider.get());

        case 73: // app.feature.settings.SettingsAnalyticsTracker
        return (T) new SettingsAnalyticsTracker(appComponent.navigationAnalyticsProvider.get(), appComponent.analyticsTracker2Provider.get());

        case 74: // app.feature.navigation.lib.NavigationAnalytics
        return (T) new NavigationAnalytics(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get());

        case 75: // lib.analytics.factory.NavEventFactory
        return (T) new NavEventFactory(appComponent.genericEventFactoryProvider.get(), appComponent.logEventFactoryProvider.get(), appComponent.userSessionStoreProvider.get());

        case 76: // androidx.lifecycle.ViewModelProvider.Factory
        return (T) new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(50)
              .put(UpgradeSubscriptionViewModel.class, (Provider) appComponent.upgradeSubscriptionViewModelProvider)
              .put(PlayerViewModel.class, (Provider) appComponent.playerViewModelProvider)
              .put(SignInCodeViewModel.class, (Provider) appComponent.signInCodeViewModelProvider)
              .put(EmailSignInViewModel.class, (Provider) appComponent.emailSignInViewModelProvider)
              .put(BoxsetPresenter.class, (Provider) appComponent.boxsetPresenterProvider)
              .put(AssetDetailLeanbackViewModel.class, (Provider) appComponent.assetDetailLeanbackViewModelProvider)
              .put(AssetDetailViewModel.class, (Provider) appComponent.assetDetailViewModelProvider)
              .put(DownloadBottomSheetViewModel.class, (Provider) appComponent.downloadBottomSheetViewModelProvider)
              .put(DownloadsViewModel.class, (Provider) appComponent.downloadsViewModelProvider)
              .put(MoreToWatchViewModel.class, (Provider) appComponent.moreToWatchViewModelProvider)
              .put(MyEventsViewModelImpl.class, (Provider) appComponent.myEventsViewModelImplProvider)
              .put(MyListLeanbackViewModel.class, (Provider) appComponent.myListLeanbackViewModelProvider)
              .put(MyListsViewModel.class, (Provider) appComponent.myListsViewModelProvider)
              .put(NewSectionViewModel.class, (Provider) appComponent.newSectionViewModelProvider)
              .put(CreateEditProfileLeanbackViewModel.class, (Provider) appComponent.createEditProfileLeanbackViewModelProvider)
              .put(CreateEditProfileViewModel.class, (Provider) appComponent.createEditProfileViewModelProvider)
              .put(DeleteProfileViewModel.class, (Provider) appComponent.deleteProfileViewModelProvider)
              .put(com.raltemex.app.feature.profile.delete.mobile.DeleteProfileViewModel.class, (Provider) appComponent.deleteProfileViewModel2Provider)
              .put(ForgotPasswordViewModel.class, (Provider) appComponent.forgotPasswordViewModelProvider)
              .put(com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordViewModel.class, (Provider) appComponent.forgotPasswordViewModel2Provider)
              .put(LoadingProfileViewModel.class, (Provider) appComponent.loadingProfileViewModelProvider)
              .put(com.raltemex.app.feature.profile.loading.mobile.LoadingProfileViewModel.class, (Provider) appComponent.loadingProfileViewModel2Provider)
              .put(ProfileManagementLeanbackViewModel.class, (Provider) appComponent.profileManagementLeanbackViewModelProvider)
              .put(ProfileManagementMobileViewModel.class, (Provider) appComponent.profileManagementMobileViewModelProvider)
              .put(ParentalControlPromptViewModel.class, (Provider) appComponent.parentalControlPromptViewModelProvider)
              .put(ParentalControlViewModel.class, (Provider) appComponent.parentalControlViewModelProvider)
              .put(com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptViewModel.class, (Provider) appComponent.parentalControlPromptViewModel2Provider)
              .put(com.raltemex.app.feature.profile.parental.mobile.ParentalControlViewModel.class, (Provider) appComponent.parentalControlViewModel2Provider)
              .put(PasswordPromptViewModel.class, (Provider) appComponent.passwordPromptViewModelProvider)
              .put(ProfilePasswordViewModel.class, (Provider) appComponent.profilePasswordViewModelProvider)
              .put(SearchViewModelImpl.class, (Provider) appComponent.searchViewModelImplProvider)
              .put(SearchLeanbackViewModel.class, (Provider) appComponent.searchLeanbackViewModelProvider)
              .put(SignOutViewModel.class, (Provider) appComponent.signOutViewModelProvider)
              .put(FilterBottomSheetViewModel.class, (Provider) appComponent.filterBottomSheetViewModelProvider)
              .put(FixtureDetailLeanbackViewModel.class, (Provider) appComponent.fixtureDetailLeanbackViewModelProvider)
              .put(FixtureDetailMobileViewModel.class, (Provider) appComponent.fixtureDetailMobileViewModelProvider)
              .put(HorizontalTabViewModel.class, (Provider) appComponent.horizontalTabViewModelProvider)
              .put(NewSportLeanbackViewModel.class, (Provider) appComponent.newSportLeanbackViewModelProvider)
              .put(VerticalTabViewModel.class, (Provider) appComponent.verticalTabViewModelProvider)
              .put(TombstoneViewModel.class, (Provider) appComponent.tombstoneViewModelProvider)
              .put(TabRowsLeanbackViewModel.class, (Provider) appComponent.tabRowsLeanbackViewModelProvider)
              .put(GridTabViewModel.class, (Provider) appComponent.gridTabViewModelProvider)
              .put(UserlistPresenter.class, (Provider) appComponent.userlistPresenterProvider)
              .put(WelcomeViewModel.class, (Provider) appComponent.welcomeViewModelProvider)
              .put(ShareViewModel.class, (Provider) appComponent.shareViewModelProvider)
              .put(NetworkPresenter.class, (Provider) appComponent.networkPresenterProvider)
              .build());

        case 78: // app.feature.playback.PlaybackStarter
        return (T) new PlaybackStarter(appComponent.startPlaybackUseCaseProvider.get());

        case 79: // app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase
        return (T) new StartPlaybackUseCase(appComponent.castConnectionObserverProvider.get(), appComponent.recentlyWatchedModelProvider.get(), appComponent.playerIntentFactoryProvider.get(), appComponent.castLauncherProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.downloadMetadataFactoryProvider.get(), appComponent.pinProtectionProvider.get(), appComponent.playbackGateProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.rxAlertDialogFactoryProvider.get(), appComponent.userSessionStoreProvider.get());

        case 80: // app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver
        return (T) new CastConnectionObserver(appComponent.sessionManagerProvider.get());

        case 81: // com.google.android.gms.cast.framework.SessionManager
        return (T) CastContextFactory.provideInstance(appComponent.appModule, appComponent.contextProvider.get(), appComponent.castDetectorProvider.get(), appComponent.stubCastSessionManagerProvider);

        case 82: // app.feature.cast.lib.CastDetector
        return (T) new CastDetector(appComponent.contextProvider.get());

        case 83: // app.feature.cast.lib.StubCastSessionManager
        return (T) new StubCastSessionManager();

        case 84: // app.feature.userLists.lib.RecentlyWatchedModel
        return (T) new RecentlyWatchedModel(appComponent.userListRepositoryProvider.get(), appComponent.userlistSynchronizerProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get());

        case 85: // app.feature.userLists.lib.UserListRepository
        return (T) new UserListRepository(appComponent.userlistEntryMapperProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.showmaxDatabaseProvider.get(), appComponent.appSchedulersProvider.get());

        case 86: // app.feature.userLists.lib.pojo.internal.mapper.UserlistEntryMapper
        return (T) new UserlistEntryMapper();

        case 87: // app.feature.userLists.lib.UserlistSynchronizer
        return (T) new UserlistSynchronizer(appComponent.userListRepositoryProvider.get(), appComponent.recentlyWatchedSyncStoreProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 88: // app.feature.userLists.lib.RecentlyWatchedSyncStore
        return (T) new RecentlyWatchedSyncStore(appComponent.contextProvider.get(), appComponent.userSessionStoreProvider.get());

        case 89: // app.feature.player.lib.PlayerIntentFactory
        return (T) new PlayerIntentFactory(appComponent.assetTextFormatterProvider.get(), appComponent.analyticsReporterProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.singlePlayerIntentFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 90: // app.util.AssetTextFormatter
        return (T) new AssetTextFormatter(appComponent.contextProvider.get(), appComponent.timeFormatProvider.get());

        case 91: // lib.utils.TimeFormat
        return (T) new TimeFormat(appComponent.contextProvider.get());

        case 92: // lib.singleplayer.AnalyticsReporter
        return (T) new AnalyticsReporter(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.connectionTypeInfoProvider.get());

        case 93: // lib.singleplayer.util.SinglePlayerIntentFactory
        return (T) new SinglePlayerIntentFactory(appComponent.pipSupportProvider.get());

        case 94: // lib.singleplayer.util.PipSupport
        return (T) new PipSupport(appComponent.contextProvider.get(), appComponent.abTestsProviderProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 95: // app.feature.cast.lib.CastLauncher
        return (T) new CastLauncher(appComponent.sessionManagerProvider.get(), appComponent.castMediaQueueBuilderProvider.get(), appComponent.analyticsReporterProvider.get(), appComponent.userSessionStoreProvider.get());

        case 96: // app.feature.cast.lib.CastMediaQueueBuilder
        return (T) new CastMediaQueueBuilder(appComponent.castMetadataMapperProvider.get(), appComponent.castPayloadBuilderProvider.get(), appComponent.mediaTrackFactoryProvider.get());

        case 97: // app.feature.cast.lib.CastMetadataMapper
        { CastMetadataMapper mapper = new CastMetadataMapper(); CastMetadataMapperMembersInjector.injectProvider(mapper, appComponent.assetTextFormatterProvider.get()); return (T) mapper; }

        case 98: // app.feature.cast.lib.CastPayloadBuilder
        return (T) new CastPayloadBuilder(appComponent.userSessionStoreProvider.get(), appComponent.deviceCodeProvider.get());

        case 99: // app.feature.cast.lib.MediaTrackFactory
        return (T) new MediaTrackFactory();

        case 100: // app.feature.player.lib.metadata.factory.DownloadMetadataFactory
        return (T) new DownloadMetadataFactory(appComponent.downloadsToolkitProvider.get(), appComponent.uiDownloadMapperProvider.get());

        case 101: // lib.download.DownloadsToolkit
        return (T) DownloadsToolkitFactory.provideInstance(appComponent.downloadsModule, appComponent.contextProvider.get(), appComponent.okHttpClientProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.showmaxDownloadNetworkProvider.get(), appComponent.infoProviderProvider.get(), appComponent.errorMapperProvider.get(), appComponent.adIdsProviderProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 102: // app.data.remote.tmp.ShowmaxDownloadNetwork
        return (T) new ShowmaxDownloadNetwork(appComponent.repositoryApiProvider.get(), appComponent.codecCapabilityProviderProvider.get());

        case 103: // app.data.CodecCapabilityProvider
        return (T) new CodecCapabilityProvider(appComponent.settingsHelperProvider.get(), appComponent.drmFallbackHelperProvider.get());

        case 104: // lib.info.SettingsHelper
        return (T) new SettingsHelper(appComponent.contextProvider.get());

        case 105: // lib.error.ErrorMapper
        return (T) ErrorHandlerFactory.provideErrorHandler(appComponent.appModule, appComponent.contextProvider.get(), appComponent.abTestsProviderProvider.get());

        case 106: // app.feature.downloads.UiDownload.UiDownloadMapper
        return (T) new UiDownload.UiDownloadMapper(appComponent.downloadInfoFormatterProvider.get(), appComponent.downloadStateMapperProvider.get());

        case 107: // app.feature.downloads.v2.DownloadInfoFormatter
        return (T) new DownloadInfoFormatter(appComponent.contextProvider.get(), appComponent.timeFormatProvider.get());

        case 108: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular.DownloadStateMapper
        return (T) new DownloadStateMapper(appComponent.contextProvider.get(), appComponent.downloadInfoFormatterProvider.get());

        case 109: // app.feature.auth.PinProtection
        return (T) new PinProtection(appComponent.userSessionStoreProvider.get());

        case 110: // app.feature.auth.PlaybackGate
        return (T) new PlaybackGate(appComponent.upgradeIntentFactoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.rxAuthenticatorProvider.get(), appComponent.userSyncManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.rxAlertDialogFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 111: // app.feature.auth.UpgradeIntentFactory
        return (T) new UpgradeIntentFactory(appComponent.webViewIntentFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.userSessionStoreProvider.get());

        case 112: // app.feature.auth.RxAuthenticator
        return (T) new RxAuthenticator(appComponent.webViewIntentFactoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.signInIntentRouterProvider.get());

        case 113: // app.feature.auth.ui.leanback.signin.SignInIntentRouter
        return (T) new SignInIntentRouter(appComponent.abTestsProviderProvider.get());

        case 114: // app.feature.user.lib.UserSyncManager
        return (T) new UserSyncManager(appComponent.syncUserDataServiceProvider.get());

        case 115: // app.feature.user.lib.SyncUserDataService
        return (T) new SyncUserDataServiceFactory(appComponent.userSessionStoreProvider, appComponent.authRepositoryProvider, appComponent.appSchedulersProvider).get();

        case 116: // app.feature.detail.ui.mobile.dialog.RxAlertDialog.Factory
        return (T) new RxAlertDialog.Factory(appComponent.dialogBuilderBuilderFactoryProvider.get());

        case 117: // app.feature.cast.lib.CastHelper
        return (T) new CastHelper(appComponent.castDetectorProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.pictureInPictureModeProvider.get());

        case 120: // app.feature.detail.ui.mobile.AssetDetailEpoxyController.ControllerFactory
        return (T) new AssetDetailEpoxyController.ControllerFactory(appComponent.assetDetailAnalyticsBuilderProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.episodesStabilityProvider.get(), appComponent.deviceConfigurationProvider.get());

        case 121: // app.feature.detail.AssetDetailAnalytics.Builder
        return (T) new AssetDetailAnalytics.Builder(appComponent.navEventFactoryProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.analyticsTracker2Provider.get());

        case 122: // app.feature.detail.ui.mobile.episodes.EpisodesStability
        return (T) new EpisodesStability();

        case 123: // app.feature.share.EduBubbleController
        return (T) new EduBubbleController(appComponent.shareAnalyticsProvider.get(), appComponent.eduBubbleShownStorageProvider.get(), appComponent.eduBubbleConfigProvider.get());

        case 124: // lib.share.ShareAnalytics
        return (T) new ShareAnalytics(appComponent.eventLoggerProvider.get(), appComponent.genericEventFactoryProvider.get(), appComponent.analyticsTracker2Provider.get());

        case 125: // app.feature.share.EduBubbleShownStorage
        return (T) new EduBubbleShownStorage(appComponent.contextProvider.get());

        case 126: // app.config.EduBubbleConfig
        return (T) new EduBubbleConfig(appComponent.contextProvider.get(), appComponent.settingsHelperProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.featureFlagCheckerProvider.get());

        case 127: // lib.analytics.governor.FeatureFlagChecker
        return (T) new FeatureFlagChecker(appComponent.featureFlagMapProvider.get());

        case 128: // lib.analytics.governor.FeatureFlagMap
        return (T) AnalyticsGovernorFactory.newInstance(new FeatureRegistry(), (Test102593) appComponent.governorValue(new Test102593()),
              (Test85398) appComponent.governorValue(new Test85398()), (Test88197) appComponent.governorValue(new Test88197(appComponent.deviceInfoProvider.get())));

        case 129: // app.feature.boxset.ui.mobile.BoxsetController.BoxsetControllerFactory
        return (T) new BoxsetController.BoxsetControllerFactory(appComponent.assetCellFactoryProvider.get());

        case 130: // app.feature.ui.widget.AssetCellFactory
        return (T) new AssetCellFactory(appComponent.eventLabelFormatterProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 131: // app.feature.ui.widget.cell.EventLabelFormatter
        return (T) new EventLabelFormatter(appComponent.contextProvider.get(), appComponent.timeFormatProvider.get());

        case 132: // app.util.AssetClickRouter
        return (T) new AssetClickRouter(appComponent.playbackStarterProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.deepLinkViewModelProvider.get());

        case 133: // app.feature.deeplink.DeepLinkViewModel
        return (T) new DeepLinkViewModel(appComponent.deepLinkRouteProviderProvider.get(), appComponent.errorUiHandlerProvider.get(), appComponent.appSchedulersProvider.get());

        case 134: // app.feature.deeplink.DeepLinkRouteProvider
        return (T) new DeepLinkRouteProvider(appComponent.userLeanbackDetectorProvider.get(), appComponent.assetLaunchPageFactoryProvider.get(), appComponent.mobileDeepLinkIntentsProvider.get(), appComponent.leanbackDeepLinkIntentsProvider.get(), appComponent.deepLinkTrackerProvider.get(), appComponent.userSessionStoreProvider.get());

        case 135: // app.feature.deeplink.AssetLaunchPage.AssetLaunchPageFactory
        return (T) new AssetLaunchPage.AssetLaunchPageFactory(appComponent.playbackGateProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 136: // app.feature.deeplink.DeepLinkIntents.MobileDeepLinkIntents
        return (T) new DeepLinkIntents.MobileDeepLinkIntents(appComponent.webViewIntentFactoryProvider.get(), appComponent.playerDeepLinkIntentFactoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.uiConfigServiceProvider.get(), appComponent.upgradeIntentFactoryProvider.get());

        case 137: // app.feature.deeplink.PlayerDeepLinkIntentFactory
        return (T) new PlayerDeepLinkIntentFactory(appComponent.playerIntentFactoryProvider.get());

        case 138: // app.data.UiConfigService
        return (T) new UiConfigService(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.moshiProvider.get(), appComponent.contextProvider.get(), appComponent.sportEventsUserlistManagerProvider.get());

        case 139: // app.feature.userLists.SportEventsUserlistManager
        return (T) new SportEventsUserlistManager(appComponent.userListRepositoryProvider.get(), appComponent.userlistSynchronizerProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.whosWatchingServiceProvider.get());

        case 140: // app.config.WhosWatchingService
        return (T) new WhosWatchingService(appComponent.contextProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get());

        case 141: // app.feature.deeplink.DeepLinkIntents.LeanbackDeepLinkIntents
        return (T) new DeepLinkIntents.LeanbackDeepLinkIntents(appComponent.userSessionStoreProvider.get(), appComponent.abTestsProviderProvider.get());

        case 142: // app.feature.deeplink.DeepLinkTracker
        return (T) new DeepLinkTracker(appComponent.appEventFactoryProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.utmGclidTrackerProvider.get());

        case 143: // app.feature.log.factory.AppEventFactory
        return (T) new AppEventFactory(appComponent.genericEventFactoryProvider.get(), appComponent.settingsHelperProvider.get(), appComponent.cpuInfoProvider.get(), appComponent.deviceConfigurationProvider.get(), appComponent.displayHelperProvider.get(), appComponent.contextProvider.get());

        case 144: // lib.utils.DisplayHelper
        return (T) new DisplayHelper(appComponent.contextProvider.get());

        case 145: // app.feature.feedback.ErrorUiHandler
        return (T) new ErrorUiHandler(appComponent.feedbackEmailBuilderProvider.get(), appComponent.feedbackAnalyticsFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.errorMapperProvider.get(), appComponent.webViewIntentFactoryProvider.get(), appComponent.rxAlertDialogFactoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.serviceUrlsProvider.get());

        case 146: // lib.feedback.FeedbackEmailBuilder
        return (T) new FeedbackEmailBuilder(appComponent.localizedMessagesProvider.get(), appComponent.emailIntentFactoryProvider.get(), appComponent.nodeFactoryProvider.get(), appComponent.feedbackManagerProvider.get());

        case 147: // lib.feedback.LocalizedMessages
        return (T) FeedbackEnvironmentInfo_Factory.newInstance(appComponent.contextProvider.get(), appComponent.infoProviderProvider.get());

        case 148: // lib.utils.mail.EmailIntentFactory
        return (T) new EmailIntentFactory();

        case 149: // lib.feedback.FeedbackNode.NodeFactory
        return (T) new FeedbackNode.NodeFactory(appComponent.localizedMessagesProvider.get(), appComponent.drmAvailabilityProvider.get(), appComponent.infoProviderProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.rootieProvider.get(), appComponent.contextProvider.get(), appComponent.deviceConfigurationProvider.get());

        case 150: // lib.utils.root.Rootie
        return (T) RootieFactory.provideInstance(appComponent.utilsModule, appComponent.contextProvider.get());

        case 151: // lib.feedback.FeedbackManager
        return (T) FeedbackFactory.provideFeedback(appComponent.appModule, appComponent.supportEmailProviderProvider.get());

        case 152: // app.feature.feedback.SupportEmailProvider
        return (T) new SupportEmailProvider(appComponent.uiConfigServiceProvider.get());

        case 153: // app.feature.feedback.analytics.FeedbackAnalytics.Factory
        return (T) new FeedbackAnalytics.Factory(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.errorMapperProvider.get());

        case 154: // app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory
        return (T) new ScreenAnalytics.ScreenAnalyticsFactory(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.userSessionStoreProvider.get());

        case 156: // app.feature.analytics.DialogAnalytics.DialogAnalyticsFactory
        return (T) new DialogAnalytics.DialogAnalyticsFactory(appComponent.analyticsTracker2Provider.get());

        case 158: // lib.info.DevicePrefs
        return (T) new DevicePrefs(appComponent.contextProvider.get());

        case 159: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings
        return (T) new DownloadQualitySettings(appComponent.contextProvider.get(), appComponent.settingsHelperProvider.get());

        case 160: // dagger.android.DispatchingAndroidInjector<java.lang.Object>
        return (T) appComponent.dispatchingAndroidInjectorOfObject();

        case 161: // app.feature.navigation.lib.NavigationPresenter
        return (T) new NavigationPresenter(appComponent.userSessionStoreProvider.get(), appComponent.navigationAnalyticsProvider.get(), appComponent.navigationRouterProvider.get(), appComponent.brazeServiceProvider.get(), appComponent.consentManagerProviderProvider.get());

        case 162: // app.feature.navigation.lib.NavigationRouter
        return (T) new NavigationRouter(appComponent.userLeanbackDetectorProvider.get(), appComponent.webViewIntentFactoryProvider.get());

        case 163: // app.feature.braze.BrazeService
        return (T) new BrazeService(appComponent.applicationProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.drmInfoHelperProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.genericEventFactoryProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.consentManagerProviderProvider.get());

        case 164: // android.app.Application
        return (T) ApplicationFactory.provideInstance(appComponent.appModule);

        case 165: // app.config.DrmInfoHelper
        return (T) new DrmInfoHelper(appComponent.drmFactoryProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.analyticsTrackerProvider.get());

        case 166: // lib.singleplayer.drm.DrmFactory
        return (T) new DrmFactory(appComponent.repositoryApiProvider.get());

        case 167: // lib.info.ConsentManagerProvider
        return (T) ConsentManagerProviderFactory.provideInstance(appComponent.appModule, appComponent.consentManagerProviderImplProvider.get());

        case 168: // app.config.ConsentManagerProviderImpl
        return (T) new ConsentManagerProviderImpl(appComponent.contextProvider.get(), appComponent.languageManagerProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.genericLeanbackDetectorProvider.get());

        case 169: // lib.utils.language.LanguageManager
        return (T) LanguageManagerFactory.provideInstance(appComponent.utilsModule, appComponent.localeUtilsProvider.get());

        case 170: // lib.utils.language.LocaleUtils
        return (T) LocaleUtilsFactory.provideInstance(appComponent.utilsModule);

        case 171: // app.feature.auth.lib.SignOutUseCase
        return (T) new SignOutUseCase(appComponent.authRepositoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.signInAnalyticsProvider.get());

        case 172: // app.data.AuthRepository
        return (T) new AuthRepositoryFactory(appComponent.userSessionStoreProvider, appComponent.repositoryApiProvider, appComponent.secretsStorageProvider, appComponent.showmaxDatabaseProvider, appComponent.userLeanbackDetectorProvider, appComponent.contextProvider).get();

        case 173: // app.feature.auth.SignInAnalytics
        return (T) new SignInAnalytics(appComponent.eventLoggerProvider.get(), appComponent.userEventFactoryProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.navEventFactoryProvider.get());

        case 174: // app.feature.log.factory.UserEventFactory
        return (T) new UserEventFactory(appComponent.genericEventFactoryProvider.get());

        case 175: // app.feature.settings.LeanbackSwitcherHelper
        return (T) new LeanbackSwitcherHelper(appComponent.settingsHelperProvider.get(), appComponent.genericLeanbackDetectorProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.contextProvider.get());

        case 176: // app.feature.auth.ActionRunner
        return (T) AuthFactory.provideAuth(appComponent.appModule, appComponent.directActionRunnerProvider.get());

        case 177: // app.feature.auth.DirectActionRunner
        return (T) new DirectActionRunner();

        case 178: // app.util.leanback.FocusBlocker
        return (T) new FocusBlocker();

        case 179: // app.feature.auth.StartupDialogFlow
        return (T) new StartupDialogFlow(appComponent.consentManagerProviderProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.credentialsSharingProvider.get());

        case 180: // app.feature.auth.CredentialsSharing
        return (T) new CredentialsSharing(appComponent.userSessionStoreProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.userSyncManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.signInAnalyticsProvider.get());

        case 181: // app.feature.deeplink.InternalDeepLinkHandler
        return (T) new InternalDeepLinkHandler(appComponent.upgradeIntentFactoryProvider.get(), appComponent.webViewIntentFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.deepLinkViewModelProvider.get());

        case 182: // app.feature.uiFragments.leanback.TombstoneHelper
        return (T) new TombstoneHelper(appComponent.userSessionStoreProvider.get(), appComponent.abTestsProviderProvider.get());

        case 183: // app.feature.uiFragments.mobile.home.view.HomeTabEpoxyController.Factory
        return (T) new HomeTabEpoxyController.Factory(appComponent.assetCellFactoryProvider.get(), appComponent.assetClickRouterProvider.get(), appComponent.deepLinkViewModelProvider.get(), appComponent.assetImageSelectorProvider.get(), appComponent.abTestsProviderProvider.get());

        case 184: // app.util.AssetImageSelector
        return (T) new AssetImageSelector(appComponent.deviceConfigurationProvider.get());

        case 185: // app.feature.uiFragments.mobile.home.HomePromptSelector
        return (T) new HomePromptSelector(appComponent.shouldShowRatingProvider.get(), appComponent.surveyConditionModelProvider.get());

        case 186: // app.feature.apprating.ShouldShowRating
        return (T) new ShouldShowRating(appComponent.playbackWatchedCounterProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.userRatedModelProvider.get());

        case 187: // app.feature.apprating.PlaybackWatchedCounter
        return (T) new PlaybackWatchedCounter(appComponent.contextProvider.get());

        case 188: // app.feature.apprating.UserRatedModel
        return (T) new UserRatedModel(appComponent.contextProvider.get());

        case 190: // app.feature.survey.SurveyConditionModel
        return (T) new SurveyConditionModel(appComponent.contextProvider.get(), appComponent.abTestsProviderProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.playbackWatchedCounterProvider.get(), appComponent.uiConfigServiceProvider.get());

        case 191: // app.feature.uiFragments.model.TabDataProvider
        return (T) UiFragmentModelFactory.provideUiFragmentModel(appComponent.appModule, appComponent.tabDataProviderImplProvider.get());

        case 192: // app.feature.uiFragments.model.TabDataProviderImpl
        return (T) new TabDataProviderImpl(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.contextProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.feedbackAnalyticsFactoryProvider.get());

        case 193: // app.feature.ui.widget.cell.AssetRepository
        return (T) new AssetRepository(appComponent.appSchedulersProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.assetCacheProvider.get());

        case 194: // app.feature.ui.widget.cell.AssetCache
        return (T) new AssetCache();

        case 195: // app.feature.apprating.AppRatingAnalytics
        return (T) new AppRatingAnalytics(appComponent.analyticsTracker2Provider.get());

        case 196: // app.feature.settings.PreferenceChangeListener
        return (T) new PreferenceChangeListener(appComponent.appEventFactoryProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.settingsHelperProvider.get());

        case 197: // app.feature.settings.ui.mobile.preferences.SettingsPresenter
        return (T) new SettingsPresenter(appComponent.webViewIntentFactoryProvider.get(), appComponent.userSessionStoreProvider.get());

        case 198: // app.feature.ui.leanback.theme.components.poster.PosterDataSource.Factory
        return (T) new PosterDataSource.Factory(appComponent.assetRepositoryProvider.get(), appComponent.continueWatchingLoaderProvider.get(), appComponent.assetTextFormatterProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.eventLabelFormatterProvider.get());

        case 199: // app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
        return (T) new ContinueWatchingLoader(appComponent.recentlyWatchedModelProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.repositoryApiProvider.get());

        case 200: // app.feature.uiFragments.leanback.myHome.MyHomeSuitability
        return (T) new MyHomeSuitability(appComponent.abTestsProviderProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.contextProvider.get());

        case 201: // app.feature.uiFragments.leanback.myHome.MyHomeRows
        return (T) new MyHomeRows();

        case 202: // app.feature.ui.leanback.widget.PlayButtonResolver
        return (T) new PlayButtonResolver(appComponent.userSessionStoreProvider.get());

        case 203: // app.feature.uiFragments.leanback.myHome.BlacklistUserListController
        return (T) new BlacklistUserListController(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 204: // app.feature.userLists.WatchlistManager
        return (T) new WatchlistManager(appComponent.userListRepositoryProvider.get(), appComponent.userlistSynchronizerProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.whosWatchingServiceProvider.get());

        case 205: // app.feature.lineup.FeedbackStore
        return (T) new FeedbackStore(appComponent.contextProvider.get());

        case 208: // app.feature.userLists.ui.mobile.UserlistEpoxyController.Factory
        return (T) new UserlistEpoxyController.Factory(appComponent.assetCellFactoryProvider.get());

        case 210: // app.feature.ui.widget.row.RowModelFactory
        return (T) new RowModelFactory(appComponent.contextProvider.get(), appComponent.assetCellFactoryProvider.get());

        case 211: // app.feature.myEvents.view.MyEventsEpoxyController.Factory
        return (T) new MyEventsEpoxyController.Factory(appComponent.assetCellFactoryProvider.get(), appComponent.messageModelsProvider.get(), appComponent.assetClickRouterProvider.get());

        case 212: // app.feature.ui.widget.error.MessageModels
        return (T) new MessageModels(appComponent.contextProvider.get());

        case 213: // lib.singleplayer.PlaybackService
        return (T) SinglePlayerFactory.provideInstance(appComponent.singlePlayerModule, appComponent.singlePlayerPresenterProvider.get());

        case 214: // app.feature.singlePlayer.SinglePlayerPresenter
        return (T) new SinglePlayerPresenter(appComponent.playbackRepositoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.userProfileRepositoryProvider.get(), appComponent.playbackWatchedCounterProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.appEventFactoryProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.upgradeIntentFactoryProvider.get(), appComponent.downloadMetadataFactoryProvider.get(), appComponent.downloadsToolkitProvider.get(), appComponent.drmFallbackHelperProvider.get(), appComponent.eduBubbleControllerProvider.get(), appComponent.eduBubbleConfigProvider.get(), appComponent.whosWatchingServiceProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 215: // app.feature.singlePlayer.PlaybackRepository
        return (T) new PlaybackRepository(appComponent.repositoryApiProvider.get(), appComponent.settingsHelperProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSessionProvider.get(), appComponent.advertisingIdProviderProvider.get(), appComponent.infoProviderProvider.get(), appComponent.bandwidthCapManagerProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.abTestsProviderProvider.get(), appComponent.displayHelperProvider.get(), appComponent.featureFlagCheckerProvider.get());

        case 216: // lib.info.AdvertisingIdProvider
        return (T) AdvertisingIdProviderFactory.provideInstance(appComponent.appModule, appComponent.advertisingIdManagerProvider.get());

        case 217: // app.config.AdvertisingIdManager
        return (T) new AdvertisingIdManager(appComponent.contextProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.adIdsProviderProvider.get());

        case 218: // lib.singleplayer.BandwidthCapManager
        return (T) new BandwidthCapManager(appComponent.settingsHelperProvider.get(), appComponent.playbackServiceProvider, appComponent.connectionTypeInfoProvider.get());

        case 219: // app.data.UserProfileRepository
        return (T) new UserProfileRepository(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.userSyncManagerProvider.get());

        case 220: // app.feature.profile.password.MasterAccessTokenRepository
        return (T) new MasterAccessTokenRepository(appComponent.repositoryApiProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get());

        case 221: // lib.singleplayer.PlayerErrorResolver
        return (T) PlayerProviderFactory.provideInstance(appComponent.singlePlayerModule, appComponent.playbackErrorMapperProvider.get());

        case 222: // app.feature.feedback.PlaybackErrorMapper
        return (T) new PlaybackErrorMapper(appComponent.errorUiHandlerProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.webViewIntentFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.upgradeIntentFactoryProvider.get(), appComponent.rxAlertDialogFactoryProvider.get());

        case 223: // lib.singleplayer.plugin.episodes.EpisodesController
        return (T) EpisodesControllerFactory.provideEpisodesController(appComponent.singlePlayerModule, appComponent.episodesControllerImplProvider.get());

        case 224: // app.feature.singlePlayer.EpisodesControllerImpl
        return (T) new EpisodesControllerImpl(appComponent.userLeanbackDetectorProvider.get());

        case 225: // lib.singleplayer.ui.recommendation.RecommendationsController
        return (T) RecommendationsControllerFactory.provideInstance(appComponent.singlePlayerModule, appComponent.recommendationsControllerImplProvider.get());

        case 226: // app.feature.singlePlayer.RecommendationsControllerImpl
        return (T) new RecommendationsControllerImpl(appComponent.assetCellFactoryProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.appSchedulersProvider.get());

        case 227: // lib.singleplayer.SinglePlayerTag
        return (T) SinglePlayerSessionFactory.provideInstance(appComponent.singlePlayerModule, appComponent.webViewLinkLauncherProvider.get());

        case 228: // app.feature.singlePlayer.WebViewLinkLauncher
        return (T) new WebViewLinkLauncher(appComponent.contextProvider.get(), appComponent.webViewIntentFactoryProvider.get());

        case 230: // app.feature.uiFragments.leanback.LeanbackEntryRouter
        return (T) new LeanbackEntryRouter(appComponent.userSessionStoreProvider.get(), appComponent.whosWatchingServiceProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.tombstoneHelperProvider.get());

        case 231: // app.feature.sports.horizontal.view.SportsTabEpoxyController.SportsTabEpoxyControllerFactory
        return (T) new SportsTabEpoxyController.SportsTabEpoxyControllerFactory(appComponent.assetCellFactoryProvider.get(), appComponent.messageModelsProvider.get(), appComponent.assetClickRouterProvider.get(), appComponent.assetImageSelectorProvider.get());

        case 232: // app.feature.tvrecommendations.TvRecommendationsScheduler
        return (T) new TvRecommendationsScheduler(appComponent.workManagerProvider.get());

        case 233: // androidx.work.WorkManager
        return (T) WorkManagerFactory.provideInstance(appComponent.appModule, appComponent.contextProvider.get());

        case 234: // app.feature.appupdate.AppUpdateService
        return (T) new AppUpdateService(appComponent.updateDeclineStoreProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.rxAppEventsProvider.get(), appComponent.userSessionStoreProvider.get());

        case 235: // app.feature.appupdate.UpdateDeclineStore
        return (T) new UpdateDeclineStore(appComponent.contextProvider.get());

        case 236: // lib.rx.app.RxAppEvents
        return (T) new RxAppEvents(appComponent.applicationProvider.get(), appComponent.pictureInPictureModeProvider.get(), appComponent.connectionTypeInfoProvider.get());

        case 237: // lib.analytics.governor.GovernorService
        return (T) new GovernorService(appComponent.repositoryApiProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.abTestMapProvider.get(), appComponent.featureFlagMapProvider.get(), appComponent.abTestAnalyticsTrackerProvider.get());

        case 238: // lib.analytics.governor.AbTestAnalyticsTracker
        return (T) new AbTestAnalyticsTracker(appComponent.eventLoggerProvider.get(), appComponent.genericEventFactoryProvider.get(), appComponent.abTestMapProvider.get(), appComponent.featureFlagMapProvider.get());

        case 239: // app.feature.newSection.NewSectionController
        return (T) new NewSectionController(appComponent.abTestsProviderProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.contextProvider.get());

        case 240: // app.feature.sports.vertical.view.RowsController.RowsControllerFactory
        return (T) new RowsController.RowsControllerFactory();

        case 241: // app.feature.sports.vertical.view.RowItemsController.RowItemsControllerFactory
        return (T) new RowItemsController.RowItemsControllerFactory(appComponent.assetCellFactoryProvider.get(), appComponent.messageModelsProvider.get(), appComponent.assetClickRouterProvider.get());

        case 242: // app.feature.sports.vertical.view.AnchorsController.AnchorsControllerFactory
        return (T) new AnchorsController.AnchorsControllerFactory();

        case 243: // app.feature.cast.lib.CastPresenter
        return (T) new CastPresenter(appComponent.assetRepository2Provider.get(), appComponent.appSchedulersProvider.get(), appComponent.activeTracksSelectorProvider.get(), appComponent.sessionManagerProvider.get());

        case 244: // app.data.AssetRepository
        return (T) new com.raltemex.app.data.AssetRepositoryFactory(appComponent.repositoryApiProvider, appComponent.userSessionStoreProvider, appComponent.appSchedulersProvider, appComponent.languageManagerProvider).get();

        case 245: // app.feature.cast.lib.ActiveTracksSelector
        return (T) new ActiveTracksSelector(appComponent.trackListBuilderProvider.get());

        case 246: // app.feature.cast.lib.TrackListBuilder
        return (T) new TrackListBuilder(appComponent.trackInfoBuilderProvider.get());

        case 247: // app.feature.cast.lib.TrackInfoBuilder
        return (T) new TrackInfoBuilder(appComponent.contextProvider.get());

        case 248: // app.feature.webview.ui.WebViewPresenter
        return (T) new WebViewPresenter(appComponent.webViewConfiguratorFactoryProvider.get(), appComponent.userSyncManagerProvider.get(), appComponent.serviceUrlsProvider.get(), appComponent.preflightProvider.get(), appComponent.signOutUseCaseProvider.get(), appComponent.newTabExternalBrowserHandlerProvider.get(), appComponent.cookieHandlerProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.signInAnalyticsProvider.get(), appComponent.dialogBuilderBuilderFactoryProvider.get(), appComponent.downloadsToolkitProvider.get());

        case 249: // lib.webview.WebViewConfigurator.Factory
        return (T) new WebViewConfigurator.Factory(appComponent.cookieHandlerProvider.get(), appComponent.appSessionProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.webViewClientProvider.get(), appComponent.consentManagerProviderProvider.get(), appComponent.infoProviderProvider.get(), appComponent.cookieFactoryProvider.get());

        case 250: // lib.webview.CookieHandler
        return (T) WebViewProviderFactory.provideInstance(appComponent.appModule, appComponent.infoProviderProvider.get());

        case 251: // android.webkit.WebViewClient
        return (T) WebViewClientFactory.provideInstance(appComponent.appModule);

        case 252: // lib.webview.CookieHandler.CookieFactory
        return (T) new CookieHandler.CookieFactory(appComponent.environmentInfoProvider.get());

        case 253: // app.feature.preflight.lib.Preflight
        return (T) new Preflight(appComponent.preflightBlockerProvider.get(), appComponent.preflightDataManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.preflightIntentFactoryProvider.get());

        case 254: // app.feature.preflight.lib.PreflightBlocker
        return (T) new PreflightBlocker();

        case 255: // app.feature.preflight.lib.PreflightDataManager
        return (T) new PreflightDataManager(appComponent.repositoryApiProvider.get(), appComponent.requestFactoryProvider.get());

        case 256: // app.feature.preflight.lib.PreflightDataManager.RequestFactory
        return (T) new PreflightDataManager.RequestFactory(appComponent.contextProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.userAgentProviderProvider.get(), appComponent.languageManagerProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.drmAvailabilityProvider.get());

        case 257: // lib.repository.network.client.UserAgentProvider
        return (T) new UserAgentProvider(appComponent.infoProviderProvider.get(), appComponent.contextProvider.get(), appComponent.deviceConfigurationProvider.get());

        case 258: // app.feature.preflight.ui.mobile.PreflightIntentFactory
        return (T) new PreflightIntentFactory(appComponent.contextProvider.get());

        case 259: // app.feature.webview.lib.NewTabExternalBrowserHandler
        return (T) new NewTabExternalBrowserHandler(appComponent.externalBrowserLauncherProvider.get());

        case 260: // app.feature.subscriptionnotification.ExternalBrowserLauncher
        return (T) new ExternalBrowserLauncher(appComponent.errorUiHandlerProvider.get());

        case 262: // app.feature.downloads.DownloadsEpoxyController.DownloadsEpoxyControllerFactory
        return (T) new DownloadsEpoxyController.DownloadsEpoxyControllerFactory(appComponent.userSessionStoreProvider.get());

        case 263: // app.feature.sports.fixture.mobile.FixtureDetailController.Factory
        return (T) new FixtureDetailController.Factory();

        case 264: // app.feature.uiFragments.mobile.tabs.grid.FacetsEpoxyController
        return (T) new FacetsEpoxyController();

        case 265: // app.feature.uiFragments.BrowseAnalytics.AnalyticsFactory
        return (T) new BrowseAnalytics.AnalyticsFactory(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.analyticsTracker2Provider.get());

        case 266: // app.feature.uiFragments.mobile.tabs.grid.GridTabEpoxyController.GridTabEpoxyControllerFactory
        return (T) new GridTabEpoxyController.GridTabEpoxyControllerFactory(appComponent.assetCellFactoryProvider.get());

        case 268: // app.feature.search.mobile.view.ItemsEpoxyController.Factory
        return (T) new ItemsEpoxyController.Factory(appComponent.assetCellFactoryProvider.get());

        case 269: // app.feature.signOut.leanback.SignOutViewModel
        return (T) new SignOutViewModel(appComponent.signOutUseCaseProvider.get(), appComponent.navigationAnalyticsProvider.get(), appComponent.apiUrlsProvider.get());

        case 270: // app.feature.analytics.SportsHomeAnalytics.Factory
        return (T) new SportsHomeAnalytics.Factory(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.analyticsTracker2Provider.get());

        case 271: // app.feature.survey.SurveyBoxAnalytics
        return (T) new SurveyBoxAnalytics(appComponent.analyticsTracker2Provider.get());

        case 272: // app.feature.detail.ui.mobile.recommended.RecommendedAssetsController.Factory
        return (T) new RecommendedAssetsController.Factory(appComponent.assetCellFactoryProvider.get(), appComponent.contextProvider.get());

        case 273: // app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository
        return (T) new RecommendedAssetsRepository(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSessionStoreProvider.get());

        case 274: // app.feature.detail.ui.mobile.AssetTextFormatter
        return (T) new com.raltemex.app.feature.detail.ui.mobile.AssetTextFormatter(appComponent.contextProvider.get(), appComponent.assetTextFormatterProvider.get());

        case 275: // app.util.StringUtils
        return (T) new StringUtils(appComponent.contextProvider.get(), appComponent.languageManagerProvider.get(), appComponent.timeFormatProvider.get());

        case 276: // app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter
        return (T) new EpisodeInfoFormatter(appComponent.contextProvider.get(), appComponent.timeFormatProvider.get());

        case 277: // app.feature.apprating.AppRateIntentHelper
        return (T) new AppRateIntentHelper(appComponent.userRatedModelProvider.get(), appComponent.appRatingAnalyticsProvider.get());

        case 278: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButtonViewModel.Factory
        return (T) new DownloadButtonViewModel.Factory(appComponent.startDownloadUseCaseProvider.get(), appComponent.handleDownloadErrorUseCaseProvider.get(), appComponent.deleteDownloadUseCaseProvider.get(), appComponent.observeDownloadStateUseCaseProvider.get(), appComponent.downloadPlaybackUseCaseProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSessionStoreProvider.get());

        case 279: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.StartDownloadUseCase
        return (T) new StartDownloadUseCase(appComponent.downloadVariantLoaderProvider.get(), appComponent.modularVariantDownloaderProvider.get(), appComponent.assetDetailAnalyticsBuilderProvider.get(), appComponent.drmAssertionsProvider.get(), appComponent.pinProtectionProvider.get(), appComponent.playbackGateProvider.get(), appComponent.errorUiHandlerProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.downloadDialogsProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.downloadQualitySettingsProvider.get(), appComponent.downloadsToolkitProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.settingsHelperProvider.get());

        case 280: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadVariantLoader
        return (T) new DownloadVariantLoader(appComponent.repositoryApiProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.codecCapabilityProviderProvider.get());

        case 281: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.downloadvariant.modular.ModularVariantDownloader
        return (T) new ModularVariantDownloader(appComponent.downloadsToolkitProvider.get(), appComponent.downloadTaskFactoryProvider.get(), appComponent.downloadStateMapperProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.downloadQualitySettingsProvider.get(), appComponent.eventLoggerProvider.get());

        case 282: // app.feature.downloads.lib.DownloadTaskFactory
        return (T) new DownloadTaskFactory(appComponent.downloadsToolkitProvider.get());

        case 283: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadDialogs
        return (T) new DownloadDialogs(appComponent.userSessionStoreProvider.get(), appComponent.rxAlertDialogFactoryProvider.get(), appComponent.rxSelectionDialogFactoryProvider.get());

        case 284: // app.feature.detail.ui.mobile.dialog.RxSelectionDialog.Factory
        return (T) new RxSelectionDialog.Factory(appComponent.dialogBuilderBuilderFactoryProvider.get());

        case 285: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.HandleDownloadErrorUseCase
        return (T) new HandleDownloadErrorUseCase(appComponent.downloadRemoverProvider.get(), appComponent.downloadsToolkitProvider.get(), appComponent.downloadDialogsProvider.get(), appComponent.webViewIntentFactoryProvider.get());

        case 286: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadRemover
        return (T) new DownloadRemover(appComponent.downloadsToolkitProvider.get());

        case 287: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.DeleteDownloadUseCase
        return (T) new DeleteDownloadUseCase(appComponent.downloadRemoverProvider.get(), appComponent.downloadDialogsProvider.get(), appComponent.downloadsToolkitProvider.get(), appComponent.connectionTypeInfoProvider.get());

        case 288: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.ObserveDownloadStateUseCase
        return (T) new ObserveDownloadStateUseCase(appComponent.downloadStateObserverProvider.get());

        case 289: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.DownloadStateObserver
        return (T) new DownloadStateObserver(appComponent.downloadsToolkitProvider.get(), appComponent.downloadStateMapperProvider.get());

        case 290: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.DownloadPlaybackUseCase
        return (T) new DownloadPlaybackUseCase(appComponent.downloadDialogsProvider.get(), appComponent.playbackStarterProvider.get());

        case 291: // app.util.ShareSnackbar
        return (T) new ShareSnackbar();

        case 292: // app.feature.userLists.blacklist.BlacklistModel
        return (T) new BlacklistModel(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 293: // app.feature.uiFragments.leanback.rows.TabRowsLeanbackEpoxyController.ControllerFactory
        return (T) new TabRowsLeanbackEpoxyController.ControllerFactory(appComponent.displayDimensionsProvider.get());

        case 294: // app.util.DisplayDimensions
        return (T) new DisplayDimensions(appComponent.contextProvider.get());

        case 297: // app.feature.newSection.NewSectionAVariantEpoxyController.ItemsControllerFactory
        return (T) new NewSectionAVariantEpoxyController.ItemsControllerFactory(appComponent.assetCellFactoryProvider.get());

        case 298: // app.feature.newSection.AssetFetcherImpl.AssetFetcherFactory
        return (T) new AssetFetcherImpl.AssetFetcherFactory(appComponent.assetRepositoryProvider.get(), appComponent.continueWatchingLoaderProvider.get(), appComponent.assetTextFormatterProvider.get(), appComponent.contextProvider.get(), appComponent.appSchedulersProvider.get());

        case 300: // app.feature.tvrecommendations.TvRecommendationsPublisher
        return (T) new TvRecommendationsPublisher(appComponent.contextProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.okHttpClientProvider.get(), appComponent.deviceConfigurationProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.errorMapperProvider.get());

        case 301: // app.config.AppPluginManager
        return (T) AppConfigFactory.provideAppConfig(appComponent.appModule, appComponent.pluginsFactoryProvider.get());

        case 302: // app.config.AppPluginManager.PluginsFactory
        return (T) new AppPluginManager.PluginsFactory(appComponent.callbacksPluginHolderProvider.get(), appComponent.drmInfoPluginProvider.get(), appComponent.appLifecycleAnalyticsPluginProvider.get(), appComponent.crashlyticsPluginProvider.get(), appComponent.brazePluginProvider.get(), appComponent.logOnStartPluginProvider.get(), appComponent.playerCookieSecurityPluginProvider.get(), appComponent.rxJavaErrorHandlerPluginProvider.get(), appComponent.appInitializerProvider.get(), appComponent.tvRecommendationsPluginProvider.get(), appComponent.castSessionLoggerProvider.get(), appComponent.syncPluginProvider.get(), appComponent.analyticsPluginProvider.get(), appComponent.governorPluginProvider.get(), appComponent.connectionTypeListenerPluginProvider.get(), appComponent.hdmiDetectionPluginProvider.get(), appComponent.masterUserIdMigrationPluginProvider.get());

        case 303: // app.config.AppTransitionCallbacksPlugin.CallbacksPluginHolder
        return (T) new AppTransitionCallbacksPlugin.CallbacksPluginHolder(appComponent.appTransitionCallbacksPluginProvider.get());

        case 304: // app.config.AppTransitionCallbacksPlugin
        return (T) new AppTransitionCallbacksPlugin(appComponent.listOfStartableProvider.get(), appComponent.rxAppEventsProvider.get());

        case 305: // java.util.List<app.config.Startable>
        return (T) Arrays.<Startable>asList(appComponent.updateAppBoyOnSessionChangeProvider.get(), appComponent.preflightIntentHandlerProvider.get(), appComponent.invalidateCachesOnAppLifecycleProvider.get(), appComponent.firebaseSessionUpdaterProvider.get());

        case 306: // app.config.DrmInfoPlugin
        return (T) new DrmInfoPlugin(appComponent.eventLoggerProvider.get(), appComponent.logEventFactoryProvider.get(), appComponent.drmAssertionsProvider.get(), appComponent.contextProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.drmInfoHelperProvider.get());

        case 307: // app.config.AppLifecycleAnalyticsPlugin
        return (T) new AppLifecycleAnalyticsPlugin(appComponent.eventLoggerProvider.get(), appComponent.appEventFactoryProvider.get(), appComponent.rxAppEventsProvider.get(), appComponent.devicePrefsProvider.get(), appComponent.installReferrerServiceProvider.get(), appComponent.advertisingIdProviderProvider.get(), appComponent.eduBubbleConfigProvider.get(), appComponent.appSchedulersProvider.get());

        case 308: // app.config.InstallReferrerService
        return (T) new InstallReferrerService(appComponent.contextProvider.get(), appComponent.appEventFactoryProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.utmGclidTrackerProvider.get());

        case 309: // app.config.CrashlyticsPlugin
        return (T) new CrashlyticsPlugin(appComponent.environmentInfoProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.appSessionProvider.get(), appComponent.consentManagerProviderProvider.get(), appComponent.abTestsProviderProvider.get(), appComponent.governorServiceProvider.get());

        case 310: // app.config.BrazePlugin
        return (T) new BrazePlugin(appComponent.brazeServiceProvider.get());

        case 311: // app.config.LogOnStartPlugin
        return (T) new LogOnStartPlugin();

        case 312: // app.config.PlayerCookieSecurityPlugin
        return (T) new PlayerCookieSecurityPlugin();

        case 313: // app.config.RxJavaErrorHandlerPlugin
        return (T) new RxJavaErrorHandlerPlugin();

        case 314: // app.config.AppInitializer
        return (T) new AppInitializer();

        case 315: // app.config.TvRecommendationsPlugin
        return (T) new TvRecommendationsPlugin(appComponent.appSchedulersProvider.get(), appComponent.genericLeanbackDetectorProvider.get(), appComponent.tvRecommendationsSchedulerProvider.get(), appComponent.rxAppEventsProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.repositoryApiProvider.get());

        case 316: // app.config.CastSessionLogger
        return (T) new CastSessionLogger(appComponent.sessionManagerProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.castEventFactoryProvider.get());

        case 317: // app.feature.log.factory.CastEventFactory
        return (T) new CastEventFactory(appComponent.logEventFactoryProvider.get());

        case 318: // app.config.SyncPlugin
        return (T) new SyncPlugin(appComponent.userSyncManagerProvider.get(), appComponent.preflightProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.rxAppEventsProvider.get(), appComponent.recentlyWatchedModelProvider.get(), appComponent.watchlistManagerProvider.get(), appComponent.blacklistUserListControllerProvider.get(), appComponent.downloadsToolkitProvider.get(), appComponent.uiConfigServiceProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.castServiceProvider.get());

        case 319: // app.feature.cast.lib.CastService
        return (T) new CastService(appComponent.sessionManagerProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.castConnectionObserverProvider.get(), appComponent.appSchedulersProvider.get());

        case 320: // app.config.AnalyticsPlugin
        return (T) new AnalyticsPlugin(appComponent.eventLoggerProvider.get(), appComponent.appEventFactoryProvider.get());

        case 321: // app.config.GovernorPlugin
        return (T) new GovernorPlugin(appComponent.appSessionProvider.get(), appComponent.governorServiceProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get());

        case 322: // app.config.ConnectionTypeListenerPlugin
        return (T) new ConnectionTypeListenerPlugin(appComponent.connectionTypeInfoProvider.get());

        case 323: // app.config.HdmiDetectionPlugin
        return (T) new HdmiDetectionPlugin(appComponent.analyticsTrackerProvider.get(), appComponent.drmFallbackHelperProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 324: // app.config.MasterUserIdMigrationPlugin
        return (T) new MasterUserIdMigrationPlugin(appComponent.downloadsToolkitProvider.get());

        case 325: // com.bumptech.glide.load.model.ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl,java.io.InputStream>
        return (T) appComponent.appModule.provideGlideImageLoader(appComponent.okHttpClientProvider.get());

        case 326: // java.util.List<ch.qos.logback.core.AppenderBase<ch.qos.logback.classic.spi.ILoggingEvent>>
        return (T) LoggerAppendersFactory.provideInstance(appComponent.loggingModule, appComponent.crashlyticsLogAppenderProvider.get(), appComponent.analyticsLogAppenderProvider.get());

        case 327: // app.feature.log.logger.CrashlyticsLogAppender
        return (T) LoggingModule_CreateCrashlyticsAppenderFactory.provideInstance(appComponent.loggingModule);

        case 328: // app.feature.log.logger.AnalyticsLogAppender
        return (T) new AnalyticsLogAppender(appComponent.eventLoggerProvider.get(), appComponent.logEventFactoryProvider.get(), appComponent.analyticsLogFormatterProvider.get(), appComponent.abTestsProviderProvider.get());

        case 329: // app.feature.log.logger.AnalyticsLogFormatter
        return (T) new AnalyticsLogFormatter();

        case 330: // app.feature.auth.ui.leanback.UpgradeSubscriptionViewModel
        return (T) new UpgradeSubscriptionViewModel(appComponent.userSessionStoreProvider.get());

        case 331: // app.feature.auth.ui.leanback.signin.SignInCodeViewModel
        return (T) new SignInCodeViewModel(appComponent.repositoryApiProvider.get(), appComponent.secretsStorageProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSyncManagerProvider.get(), appComponent.signInAnalyticsProvider.get(), appComponent.apiUrlsProvider.get(), appComponent.governorServiceProvider.get());

        case 332: // app.feature.auth.ui.leanback.signin.v2.viewModels.EmailSignInViewModel
        return (T) new EmailSignInViewModel(appComponent.apiUrlsProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSyncManagerProvider.get(), appComponent.signInAnalyticsProvider.get());

        case 333: // app.feature.boxset.ui.mobile.BoxsetPresenter
        return (T) new BoxsetPresenter(appComponent.contextProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.repositoryApiProvider.get());

        case 334: // app.feature.detail.ui.leanback.AssetDetailLeanbackViewModel
        return (T) new AssetDetailLeanbackViewModel(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.assetLoaderProvider.get(), appComponent.recommendedAssetsRepositoryProvider.get(), appComponent.playbackStarterProvider.get(), appComponent.assetDetailAnalyticsBuilderProvider.get(), appComponent.feedbackAnalyticsFactoryProvider.get(), appComponent.deepLinkViewModelProvider.get());

        case 335: // app.feature.detail.ui.mobile.AssetLoader
        return (T) new AssetLoader(appComponent.repositoryApiProvider.get());

        case 336: // app.feature.detail.ui.mobile.AssetDetailViewModel
        return (T) new AssetDetailViewModel(appComponent.appSchedulersProvider.get(), appComponent.continueWatchingLoaderProvider.get(), appComponent.playbackStarterProvider.get(), appComponent.assetDetailAnalyticsBuilderProvider.get(), appComponent.feedbackAnalyticsFactoryProvider.get(), appComponent.lazyEpisodesModelFactoryProvider.get(), appComponent.assetLoaderProvider.get(), appComponent.userSessionStoreProvider.get());

        case 337: // app.feature.detail.ui.mobile.episodes.LazyLoadEpisodesModel.LazyEpisodesModelFactory
        return (T) new LazyLoadEpisodesModel.LazyEpisodesModelFactory(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 338: // app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetViewModel
        return (T) new DownloadBottomSheetViewModel(appComponent.downloadInfoFormatterProvider.get());

        case 339: // app.feature.downloads.DownloadsViewModel
        return (T) new DownloadsViewModel(appComponent.downloadsToolkitProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.downloadMetadataFactoryProvider.get(), appComponent.playbackStarterProvider.get(), appComponent.factoryProvider.get(), appComponent.feedbackAnalyticsFactoryProvider.get(), appComponent.downloadGroupsProvider.get(), appComponent.dialogBuilderBuilderFactoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.downloadsManagerProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.apiUrlsProvider.get());

        case 341: // app.feature.downloads.v3.DownloadGroups
        return (T) new DownloadGroups(appComponent.downloadsToolkitProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.uiDownloadMapperProvider.get());

        case 343: // app.feature.moretowatch.MoreToWatchViewModel
        return (T) new MoreToWatchViewModel(appComponent.repositoryApiProvider.get(), appComponent.uiConfigServiceProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.assetClickRouterProvider.get(), appComponent.brazeServiceProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.showmaxDatabaseProvider.get(), appComponent.navigationPresenterProvider.get(), appComponent.navigationAnalyticsProvider.get(), appComponent.moreToWatchAnalyticsProvider.get());

        case 344: // app.feature.moretowatch.MoreToWatchAnalytics
        return (T) new MoreToWatchAnalytics(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.playerIntentFactoryProvider.get());

        case 345: // app.feature.myEvents.viewmodel.MyEventsViewModelImpl
        return (T) new MyEventsViewModelImpl(appComponent.sportEventsUserlistManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get());

        case 346: // app.feature.myList.ui.leanback.MyListLeanbackViewModel
        return (T) new MyListLeanbackViewModel(appComponent.userlistPagingSourceFactoryProvider.get(), appComponent.watchlistManagerProvider.get(), appComponent.recentlyWatchedModelProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.uiConfigServiceProvider.get());

        case 347: // app.feature.userLists.UserlistPagingSource.UserlistPagingSourceFactory
        return (T) new UserlistPagingSource.UserlistPagingSourceFactory(appComponent.repositoryApiProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 348: // app.feature.myList.ui.mobile.MyListsViewModel
        return (T) new MyListsViewModel(appComponent.assetClickRouterProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.navigationPresenterProvider.get(), appComponent.screenAnalyticsFactory2Provider.get());

        case 349: // app.feature.newSection.NewSectionViewModel
        return (T) new NewSectionViewModel(appComponent.repositoryApiProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.genericEventFactoryProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.assetClickRouterProvider.get());

        case 350: // app.feature.profile.create.leanback.CreateEditProfileLeanbackViewModel
        return (T) new CreateEditProfileLeanbackViewModel(appComponent.userProfileRepositoryProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.profileNameValidatorProvider.get());

        case 351: // app.feature.profile.create.ProfileNameValidator
        return (T) new ProfileNameValidator();

        case 352: // app.feature.profile.create.mobile.CreateEditProfileViewModel
        return (T) new CreateEditProfileViewModel(appComponent.userProfileRepositoryProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.profileNameValidatorProvider.get());

        case 353: // app.feature.profile.delete.leanback.DeleteProfileViewModel
        return (T) new DeleteProfileViewModel(appComponent.userProfileRepositoryProvider.get(), appComponent.appSchedulersProvider.get());

        case 354: // app.feature.profile.delete.mobile.DeleteProfileViewModel
        return (T) new com.raltemex.app.feature.profile.delete.mobile.DeleteProfileViewModel(appComponent.userProfileRepositoryProvider.get(), appComponent.appSchedulersProvider.get());

        case 355: // app.feature.profile.forgotpassword.leanback.ForgotPasswordViewModel
        return (T) new ForgotPasswordViewModel(appComponent.appUtilityProvider.get(), appComponent.userProfileRepositoryProvider.get(), appComponent.appSchedulersProvider.get());

        case 356: // app.util.AppUtility
        return (T) AppUtilityFactory.create().get();

        case 357: // app.feature.profile.forgotpassword.mobile.ForgotPasswordViewModel
        return (T) new com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordViewModel(appComponent.appUtilityProvider.get(), appComponent.userProfileRepositoryProvider.get(), appComponent.appSchedulersProvider.get());

        case 358: // app.feature.profile.loading.leanback.LoadingProfileViewModel
        return (T) com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFactory.create(appComponent.authRepositoryProvider, appComponent.appSchedulersProvider, appComponent.userSyncManagerProvider, appComponent.userSessionStoreProvider, appComponent.repositoryApiProvider, appComponent.appSessionProvider).get();

        case 359: // app.feature.profile.loading.mobile.LoadingProfileViewModel
        return (T) com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFactory.create(appComponent.authRepositoryProvider, appComponent.appSchedulersProvider, appComponent.userSyncManagerProvider, appComponent.userSessionStoreProvider, appComponent.repositoryApiProvider, appComponent.appSessionProvider).get();

        case 360: // app.feature.profile.management.leanback.ProfileManagementLeanbackViewModel
        return (T) new ProfileManagementLeanbackViewModel(appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.showmaxDatabaseProvider.get(), appComponent.appSchedulersProvider.get());

        case 361: // app.feature.profile.management.mobile.ProfileManagementMobileViewModel
        return (T) new ProfileManagementMobileViewModel(appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.navigationPresenterProvider.get(), appComponent.signOutUseCaseProvider.get(), appComponent.navigationAnalyticsProvider.get(), appComponent.showmaxDatabaseProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.navigationAnalyticsProvider.get());

        case 362: // app.feature.profile.parental.leanback.ParentalControlPromptViewModel
        return (T) new ParentalControlPromptViewModel(appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get());

        case 363: // app.feature.profile.parental.leanback.ParentalControlViewModel
        return (T) new ParentalControlViewModel(appComponent.userProfileRepositoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.appSchedulersProvider.get());

        case 364: // app.feature.profile.parental.mobile.ParentalControlPromptViewModel
        return (T) new com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptViewModel(appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get());

        case 365: // app.feature.profile.parental.mobile.ParentalControlViewModel
        return (T) new com.raltemex.app.feature.profile.parental.mobile.ParentalControlViewModel(appComponent.userProfileRepositoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.appSchedulersProvider.get());

        case 366: // app.feature.profile.password.leanback.PasswordPromptViewModel
        return (T) new PasswordPromptViewModel(appComponent.authRepositoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.errorMapperProvider.get());

        case 367: // app.feature.profile.password.mobile.ProfilePasswordViewModel
        return (T) new ProfilePasswordViewModel(appComponent.authRepositoryProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.masterAccessTokenRepositoryProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.errorMapperProvider.get());

        case 368: // app.feature.search.mobile.viewmodel.SearchViewModelImpl
        return (T) new SearchViewModelImpl(appComponent.searchDataProviderProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.assetClickRouterProvider.get(), appComponent.searchAnalyticsProvider.get(), appComponent.recentSearchRepositoryProvider.get());

        case 369: // app.feature.search.mobile.model.SearchDataProvider
        return (T) new SearchDataProvider(appComponent.contextProvider.get(), appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 370: // app.feature.search.ui.SearchAnalytics
        return (T) new SearchAnalytics(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get(), appComponent.firebaseAnalyticsProvider.get(), appComponent.analyticsTracker2Provider.get());

        case 373: // app.feature.search.mobile.viewmodel.RecentSearchRepository
        return (T) new RecentSearchRepository(appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get());

        case 374: // app.feature.search.ui.leanback.SearchLeanbackViewModel
        return (T) new SearchLeanbackViewModel(appComponent.contextProvider.get(), appComponent.searchPagingSourceFactoryProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.searchAnalyticsProvider.get(), appComponent.uiConfigServiceProvider.get());

        case 375: // app.feature.search.ui.leanback.SearchPagingSource.SearchPagingSourceFactory
        return (T) new SearchPagingSource.SearchPagingSourceFactory(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 376: // app.feature.sports.filter.viewmodel.FilterBottomSheetViewModel
        return (T) new FilterBottomSheetViewModel(appComponent.tabDataProviderProvider.get(), appComponent.filterViewStateMapperProvider.get(), appComponent.appSchedulersProvider.get());

        case 377: // app.feature.sports.filter.viewmodel.FilterViewStateMapper
        return (T) new FilterViewStateMapper();

        case 378: // app.feature.sports.fixture.leanback.FixtureDetailLeanbackViewModel
        return (T) new FixtureDetailLeanbackViewModel(appComponent.sportEventsUserlistManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get());

        case 379: // app.feature.sports.fixture.mobile.FixtureDetailMobileViewModel
        return (T) new FixtureDetailMobileViewModel(appComponent.sportEventsUserlistManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.eventLabelFormatterProvider.get(), appComponent.deviceConfigurationProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get());

        case 380: // app.feature.sports.horizontal.viewmodel.HorizontalTabViewModel
        return (T) new HorizontalTabViewModel(appComponent.tabDataProviderProvider.get(), appComponent.filterViewStateMapperProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.assetRepositoryProvider.get(), appComponent.apiUrlsProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get());

        case 381: // app.feature.sports.leanback.NewSportLeanbackViewModel
        return (T) new NewSportLeanbackViewModel(appComponent.tabDataProviderProvider.get(), appComponent.filterViewStateMapperProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.assetClickRouterProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get(), appComponent.apiUrlsProvider.get());

        case 382: // app.feature.sports.vertical.viewmodel.VerticalTabViewModel
        return (T) new VerticalTabViewModel(appComponent.tabDataProviderProvider.get(), appComponent.filterViewStateMapperProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get());

        case 383: // app.feature.tombstone.leanback.TombstoneViewModel
        return (T) new TombstoneViewModel(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get());

        case 384: // app.feature.uiFragments.leanback.grid.BaseGridFragmentMembersInjector
        return (T) new BaseGridFragmentMembersInjector(appComponent.viewModelProviderFactoryProvider);

        case 385: // app.feature.uiFragments.leanback.grid.ProgressGridFragmentMembersInjector
        return (T) new ProgressGridFragmentMembersInjector(appComponent.playbackStarterProvider);

        case 386: // app.feature.uiFragments.leanback.rows.TabRowsLeanbackViewModel
        return (T) new TabRowsLeanbackViewModel(appComponent.filterViewStateMapperProvider.get(), appComponent.assetClickRouterProvider.get(), appComponent.tabDataProviderProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.screenAnalyticsFactory2Provider.get());

        case 387: // app.feature.uiFragments.mobile.tabs.grid.GridTabViewModel
        return (T) new GridTabViewModel(appComponent.gridTabDataSourceFactoryProvider.get(), appComponent.userLeanbackDetectorProvider.get());

        case 388: // app.feature.uiFragments.mobile.tabs.grid.GridTabPagingSource.GridTabDataSourceFactory
        return (T) new GridTabPagingSource.GridTabDataSourceFactory(appComponent.contextProvider.get(), appComponent.repositoryApiProvider.get());

        case 389: // app.feature.userLists.ui.mobile.UserlistPresenter
        return (T) new UserlistPresenter(appComponent.userlistPagingSourceFactoryProvider.get(), appComponent.watchlistManagerProvider.get(), appComponent.recentlyWatchedModelProvider.get());

        case 391: // app.feature.welcome.leanback.WelcomeViewModel
        return (T) new WelcomeViewModel(appComponent.navigationAnalyticsProvider.get(), appComponent.consentManagerProviderProvider.get(), appComponent.apiUrlsProvider.get());

        case 392: // lib.share.dialog.ShareViewModel
        return (T) new ShareViewModel(appComponent.appSchedulersProvider.get(), appComponent.shareAnalyticsProvider.get());

        case 393: // lib.viewmodel.FinishableViewModelActivity_MembersInjector
        return (T) new FinishableViewModelActivity_MembersInjector(appComponent.viewModelProviderFactoryProvider);

        case 394: // lib.viewmodel.ViewModelActivity_MembersInjector
        return (T) new ViewModelActivity_MembersInjector(appComponent.viewModelProviderFactoryProvider);

        case 395: // lib.viewmodel.ViewModelFragment_MembersInjector
        return (T) new ViewModelFragment_MembersInjector(appComponent.viewModelProviderFactoryProvider);

        case 396: // app.config.UpdateAppBoyOnSessionChange
        return (T) new UpdateAppBoyOnSessionChange(appComponent.userSessionStoreProvider.get(), appComponent.brazeServiceProvider.get());

        case 397: // app.config.PreflightIntentHandler
        return (T) new PreflightIntentHandler(appComponent.preflightProvider.get(), appComponent.contextProvider.get());

        case 398: // app.config.InvalidateCachesOnAppLifecycle
        return (T) new InvalidateCachesOnAppLifecycle(appComponent.userSessionStoreProvider.get(), appComponent.httpCacheEvictorProvider.get(), appComponent.cookieHandlerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.pictureInPictureModeProvider.get(), appComponent.signInAnalyticsProvider.get());

        case 399: // app.config.FirebaseSessionUpdater
        return (T) new FirebaseSessionUpdater(appComponent.userSessionStoreProvider.get(), appComponent.deviceCodeProvider.get(), appComponent.firebaseAnalyticsProvider.get(), appComponent.consentManagerProviderProvider.get());

        case 400: // lib.repository.network.client.HttpCacheEvictor
        return (T) new HttpCacheEvictor(appComponent.cacheProvider.get());

        case 401: // app.feature.network.ui.mobile.NetworkPresenter
        return (T) new NetworkPresenter(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.contextProvider.get());

        case 402: // app.feature.ui.leanback.widget.LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory
        return (T) new LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory(appComponent.playbackStarterProvider.get(), appComponent.sportEventsUserlistManagerProvider.get(), appComponent.sportsHomeAnalyticsFactoryProvider.get());

        case 340: // app.feature.downloads.DownloadAnalytics.Factory
        return (T) new DownloadAnalytics.Factory(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get());

        case 342: // app.feature.downloads.DownloadsManager
        return (T) new DownloadsManager(appComponent.contextProvider.get());

        case 403: { // lib.singleplayer.PlayerViewModel
          AssetManagerImpl assetManager = new AssetManagerImpl(appComponent.repositoryApiProvider.get(), new PlaybackEntityFactory(appComponent.userLeanbackDetectorProvider.get()), new PlaybackMetadataPresenter(appComponent.recentlyWatchedModelProvider.get(), appComponent.userSessionStoreProvider.get()), appComponent.userSessionStoreProvider.get(), appComponent.recommendedAssetsRepositoryProvider.get(), appComponent.downloadMetadataFactoryProvider.get(), appComponent.downloadsToolkitProvider.get(), appComponent.appSchedulersProvider.get());
          SinglePlayerModule module = appComponent.singlePlayerModule;
          PluginMap plugins = module.providePluginMap(
              new com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsPlugin(appComponent.eventLoggerProvider.get(), new com.raltemex.lib.singleplayer.plugin.analytics.PlaybackEvents(appComponent.genericEventFactoryProvider.get(), appComponent.localeUtilsProvider.get(), appComponent.displayHelperProvider.get()), appComponent.appSchedulersProvider.get(), appComponent.errorMapperProvider.get(), appComponent.advancedSettingsProvider.get(), appComponent.displayHelperProvider.get(), appComponent.connectionTypeInfoProvider.get()),
              new SubtitlesPlugin(appComponent.playbackServiceProvider.get()),
              new ControllerViewPlugin(appComponent.contextProvider.get(), new SkipIntroAnalytics.Factory(appComponent.eventLoggerProvider.get(), appComponent.genericEventFactoryProvider.get()), appComponent.abTestsProviderProvider.get(), appComponent.appSchedulersProvider.get()),
              new PlayNextPlugin(assetManager, appComponent.appSchedulersProvider.get(), new ContinuousPlayTracker.ContinuousPlayTrackerFactory(appComponent.eventLoggerProvider.get(), appComponent.genericEventFactoryProvider.get(), appComponent.navEventFactoryProvider.get()), new RecommendationsTracker.RecommendationsTrackerFactory(appComponent.eventLoggerProvider.get(), appComponent.navEventFactoryProvider.get()), appComponent.settingsHelperProvider.get(), appComponent.userSessionStoreProvider.get(), appComponent.playbackServiceProvider.get()),
              new PlaybackErrorPlugin(appComponent.drmFallbackHelperProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.abTestsProviderProvider.get(), appComponent.errorMapperProvider.get(), appComponent.deviceInfoProvider.get(), appComponent.pictureInPictureModeProvider.get()),
              new NetworkPlugin(appComponent.settingsHelperProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.appSchedulersProvider.get()),
              module.createFastEpgPlugin(assetManager, appComponent.appSchedulersProvider.get(), appComponent.rxAppEventsProvider.get()),
              new ExpirationPlugin(assetManager),
              new UserChangePlugin(appComponent.userSessionStoreProvider.get(), appComponent.appSchedulersProvider.get()),
              new EpisodesPlugin(appComponent.repositoryApiProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.analyticsTracker2Provider.get(), appComponent.navEventFactoryProvider.get(), appComponent.eventLoggerProvider.get(), appComponent.userLeanbackDetectorProvider.get()),
              new SeekingThumbnailsPlugin(appComponent.repositoryApiProvider.get(), appComponent.bandwidthCapManagerProvider.get(), appComponent.appSchedulersProvider.get(), appComponent.contextProvider.get()));
          return (T) new PlayerViewModel(assetManager, appComponent.playbackServiceProvider.get(), appComponent.appSchedulersProvider.get(), module.provideDrmFactory(appComponent.drmFactoryProvider.get()), appComponent.userSessionStoreProvider.get(), plugins, appComponent.rootieProvider.get(), new ExoPlayerFactory(appComponent.contextProvider.get(), appComponent.playbackServiceProvider.get(), appComponent.analyticsReporterProvider.get(), appComponent.infoProviderProvider.get()), appComponent.bandwidthCapManagerProvider.get(), appComponent.settingsHelperProvider.get(), appComponent.drmFallbackHelperProvider.get(), appComponent.pictureInPictureModeProvider.get(), appComponent.connectionTypeInfoProvider.get(), appComponent.rxAppEventsProvider.get(), appComponent.abTestsProviderProvider.get(), appComponent.userLeanbackDetectorProvider.get(), appComponent.featureFlagCheckerProvider.get(), appComponent.okHttpEventListenerFactoryProvider.get());
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
