/*
 * Supplies the application-wide Dagger bindings, all rooted in the one ShowmaxApp passed to the
 * constructor. Most methods bind an interface to an implementation class that Dagger builds
 * itself; the others wrap a library getInstance or factory call. @Singleton bindings are created
 * once per component, and unscoped ones run again on every request. The open methods can be
 * overridden by a subclass instance handed to the component builder.
 */
package com.raltemex.app.injection.module

import android.app.Application
import android.content.Context
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.WorkManager
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.config.AdvertisingIdManager
import com.raltemex.app.config.AppPluginManager
import com.raltemex.app.config.ConsentManagerProviderImpl
import com.raltemex.app.config.SharedPrefsAdIdsProvider
import com.raltemex.app.feature.auth.ActionRunner
import com.raltemex.app.feature.auth.DirectActionRunner
import com.raltemex.app.feature.cast.lib.CastDetector
import com.raltemex.app.feature.cast.lib.StubCastSessionManager
import com.raltemex.app.feature.error.lib.ThrowableErrorMapper
import com.raltemex.app.feature.feedback.SupportEmailProvider
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.app.feature.uiFragments.model.TabDataProviderImpl
import com.raltemex.lib.analytics.EventQueue
import com.raltemex.lib.analytics.QueueTriggers
import com.raltemex.lib.analytics.RoomEventsQueue
import com.raltemex.lib.analytics.TriggersProvider
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.feedback.FeedbackManager
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.AdvancedSettings
import com.raltemex.lib.info.AdvertisingIdProvider
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.DefaultInfoProvider
import com.raltemex.lib.info.DeviceInfo
import com.raltemex.lib.info.DeviceInfoImpl
import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.EnvironmentInfoImpl
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.SessionStore
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.plugin.analytics.PlaybackEvents
import com.raltemex.lib.utils.DisplayHelper
import com.raltemex.lib.utils.language.LocaleUtils
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.webview.CookieHandler
import dagger.Module
import dagger.Provides
import java.io.InputStream
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Module which provides all required dependencies for [ShowmaxApp]
 */
@Module
@StabilityInferred(parameters = 0)
open class AppModule(private val application: ShowmaxApp) {

    @Provides
    fun getApplication(): Application = application

    @Provides
    fun getApplicationContext(): Context = application

    @Provides
    @Named("app_context") fun getContext(): Context = application

    /**
     * Not scoped. Each injection calls getDatabase again, so sharing one database relies on
     * getDatabase itself.
     */
    @Provides
    fun provideDatabase(): ShowmaxDatabase = ShowmaxDatabase.getDatabase(application)

    /**
     * Binds the EventQueue interface to RoomEventsQueue, which Dagger constructs; the one-line
     * interface bindings below follow the same pattern.
     */
    @Provides
    fun provideAnalyticsQueue(queueRoom: RoomEventsQueue): EventQueue = queueRoom

    @Provides
    open fun provideTriggersProvider(triggersProviderImpl: QueueTriggers): TriggersProvider = triggersProviderImpl

    @Provides
    fun provideAdIdsProvider(adIdsProvider: SharedPrefsAdIdsProvider): AdIdsProvider = adIdsProvider

    @Provides
    fun provideAdvancedSettings(context: Context): AdvancedSettings = AdvancedSettings.getInstance(context)

    /**
     * Being a singleton, isCastEnabled is checked once, on the first request, and the chosen
     * SessionManager is kept for the component's lifetime. The Provider defers the stub, so
     * StubCastSessionManager is built only when cast is disabled.
     */
    @Provides
    @Singleton
    fun provideCastContext(context: Context, castDetector: CastDetector, dummySessionProvider: Provider<StubCastSessionManager>): SessionManager {
        return if (castDetector.isCastEnabled())
            CastContext.getSharedInstance(context).sessionManager
        else {
            dummySessionProvider.get()
        }
    }

    /**
     * Despite the name, this returns a CookieHandler. Its InfoProvider resolves through
     * provideInfoProvider to the singleton DefaultInfoProvider, and being unscoped,
     * CookieHandler.create runs on every request.
     */
    @Provides
    fun provideWebViewFactory(defaultInfoProvider: InfoProvider): CookieHandler {
        return CookieHandler.create(defaultInfoProvider)
    }

    @Provides
    open fun providePluginAnalytics(genericEventFactory: GenericEventFactory, localeUtils: LocaleUtils, displayHelper: DisplayHelper): PlaybackEvents =
        PlaybackEvents(genericEventFactory, localeUtils, displayHelper)

    /**
     * Unscoped, so each request wraps the graph's OkHttpClient in a new OkHttpUrlLoader.Factory;
     * ShowmaxAppComponent.getModelLoader exposes this binding.
     */
    @Provides
    open fun provideGlideImageLoader(okHttpClient: OkHttpClient): ModelLoaderFactory<GlideUrl, InputStream> = OkHttpUrlLoader.Factory(okHttpClient)

    /**
     * application.getConfig() is read only once, when this singleton is first created. The
     * filtered AppPluginManager then goes to every caller, ShowmaxAppComponent.getConfig included.
     */
    @Provides
    @Singleton
    fun providePluginConfig(factory: AppPluginManager.PluginsFactory): AppPluginManager =
        factory.withFilter(application.getConfig())

    @Provides
    @Singleton
    fun provideDeviceInfo(deviceInfoImpl: DeviceInfoImpl): DeviceInfo = deviceInfoImpl

    /**
     * Wraps the injected SessionStore once, and every consumer, DownloadsModule's toolkit among
     * them, shares this wrapper.
     */
    @Provides
    @Singleton
    fun provideUserSessionStore(sessionStore: SessionStore): UserSessionStore = UserSessionStore(sessionStore)

    @Provides
    @Singleton
    fun provideInfoProvider(infoProvider: DefaultInfoProvider): InfoProvider = infoProvider

    @Provides
    @Singleton
    fun provideAdvertisingIdProvider(advertisingIdProviderImpl: AdvertisingIdManager): AdvertisingIdProvider = advertisingIdProviderImpl

    /**
     * Unscoped, so whether callers share one AppSchedulers depends on AppSchedulers.instance()
     * itself.
     */
    @Provides
    open fun provideSchedulers(): AppSchedulers = AppSchedulers.instance()

    /**
     * Both strings are fixed literals rather than values read from the running package, so
     * changing them means editing this line.
     */
    @Provides
    @Singleton
    fun provideEnvironmentInfo(): EnvironmentInfo = EnvironmentInfoImpl("com.raltemex.app", "94.2.34ddaca40f")

    @Provides
    fun provideFeedbackManager(feedbackManagerImpl: SupportEmailProvider): FeedbackManager = feedbackManagerImpl

    @Provides
    open fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    open fun provideWebViewClient(): WebViewClient = WebViewClient()

    /**
     * One LeanbackDetectorFactory built from the application backs both detector bindings below.
     * Each detector is also a singleton, so userDetector() and genericDetector() each run at most
     * once per component.
     */
    @Provides
    @Singleton
    fun provideLeanbackDetectorFactory(): LeanbackDetectorFactory {
        return LeanbackDetectorFactory.create(application)
    }

    @Provides
    @Singleton
    fun provideUserLeanbackDetector(leanbackDetectorFactory: LeanbackDetectorFactory): UserLeanbackDetector {
        return leanbackDetectorFactory.userDetector()
    }

    @Provides
    @Singleton
    fun provideGenericLeanbackDetector(leanbackDetectorFactory: LeanbackDetectorFactory): GenericLeanbackDetector {
        return leanbackDetectorFactory.genericDetector()
    }

    /**
     * The Context here is the unqualified binding, which is the application itself.
     */
    @Provides
    @Singleton
    fun provideErrorMapper(context: Context, abTestsProvider: AbTestsProvider): ErrorMapper {
        return ThrowableErrorMapper(context, abTestsProvider)
    }

    @Provides
    @Singleton
    open fun provideConsentManagerProvider(consentManagerProviderImpl: ConsentManagerProviderImpl): ConsentManagerProvider = consentManagerProviderImpl

    @Provides
    @Singleton
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    open fun provideSignInMethodProvider(signInMethodProvider: DirectActionRunner): ActionRunner = signInMethodProvider

    @Provides
    @Named("sports_tab_data_source")
    fun provideSportsTabDataSource(sportsTabDataProviderImpl: TabDataProviderImpl): TabDataProvider = sportsTabDataProviderImpl

    @Provides
    @Singleton
    fun provideSportsTabDataProvider(sportsTabDataProviderImpl: TabDataProviderImpl): TabDataProvider = sportsTabDataProviderImpl
}
