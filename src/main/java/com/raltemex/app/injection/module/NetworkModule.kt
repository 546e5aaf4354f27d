/*
 * Assembles the app's HTTP stack. createHttpCache and createMoshi supply inputs to
 * createOkHttpClient, and that client plus the same Moshi feed createRetrofitBuilder. Its builder
 * then goes to the three create*Retrofit methods, which differ only in base URL. The client adds
 * fixed headers, session handling, error mapping, a cookie jar, a disk cache and event listening
 * to every request.
 */
package com.raltemex.app.injection.module

import android.content.Context
import com.raltemex.app.data.remote.tmp.EventUploader
import com.raltemex.lib.analytics.EventNetwork
import com.raltemex.lib.analytics.OkHttpEventListener
import com.raltemex.lib.info.AdvancedSettings
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.repository.network.client.DeviceIdHeaderProvider
import com.raltemex.lib.repository.network.client.HeaderInterceptor
import com.raltemex.lib.repository.network.client.MoshiFactory
import com.raltemex.lib.repository.network.client.ReplayTagHeader
import com.raltemex.lib.repository.network.client.ServiceErrorInterceptor
import com.raltemex.lib.repository.network.client.SessionExpiryAuthenticator
import com.raltemex.lib.repository.network.client.SessionHeaderInterceptor
import com.raltemex.lib.repository.network.client.ShowmaxUserAgentHeader
import com.raltemex.lib.repository.network.client.WebViewCookieJar
import com.raltemex.lib.repository.network.client.WebViewUserAgentHeader
import com.raltemex.lib.test.identity
import com.squareup.moshi.Moshi
import com.raltemex.lib.utils.DeviceConfiguration
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * The builder already carries the client, the converter and the call adapter, so only the base
     * URL is set here; the other two methods follow the same pattern with secureUrl and logUrl.
     */
    fun createGenericRetrofit(builder: Retrofit.Builder, apiUrls: ApiUrls): Retrofit =
            builder
                    .baseUrl(apiUrls.apiUrl)
                    .build()

    fun createSecureRetrofit(builder: Retrofit.Builder, apiUrls: ApiUrls): Retrofit =
            builder
                    .baseUrl(apiUrls.secureUrl)
                    .build()

    fun createLogRetrofit(builder: Retrofit.Builder, apiUrls: ApiUrls): Retrofit =
            builder
                    .baseUrl(apiUrls.logUrl)
                    .build()

    /**
     * The same Moshi instance is meant for both ServiceErrorInterceptor in createOkHttpClient and
     * the Retrofit converter in createRetrofitBuilder.
     */
    fun createMoshi() : Moshi = MoshiFactory.createBuilder().build()

    fun createOkHttpClient(
            okHttpCache: Cache,
            context: Context,
            userSessionStore: UserSessionStore,
            infoProvider: InfoProvider,
            deviceConfiguration: DeviceConfiguration,
            moshi: Moshi,
            advancedSettings: AdvancedSettings,
            apiUrls: ApiUrls,
            eventFactory: OkHttpEventListener.Factory
    ): OkHttpClient {
        val userAgentHeader = WebViewUserAgentHeader(
                infoProvider,
                context,
                deviceConfiguration)
        val showmaxUserAgentHeader = ShowmaxUserAgentHeader(
                infoProvider,
                context,
                deviceConfiguration)
        val deviceIdHeaderProvider = DeviceIdHeaderProvider(
                infoProvider)
        val replayTagProvider = ReplayTagHeader(advancedSettings)
        // All four header providers are combined into one interceptor, so adding a per-request
        // header means adding another provider to this set.
        val authTokenInterceptor = HeaderInterceptor(setOf(userAgentHeader, showmaxUserAgentHeader, deviceIdHeaderProvider, replayTagProvider))

        val logger = AppLogger("OkHttpClient")
        // At Level.NONE the logging interceptor logs nothing and simply forwards the call; raising
        // the level would send each line through HttpLogAdapter to AppLogger.
        val logInterceptor: Interceptor = HttpLoggingInterceptor(HttpLogAdapter(logger))
                .setLevel(HttpLoggingInterceptor.Level.NONE)

        // The builder passes through the test helper before the authenticator is set
        val client = OkHttpClient.Builder()
                .connectTimeout(TimeUnit.SECONDS.toMillis(15), TimeUnit.MILLISECONDS)
                .readTimeout(TimeUnit.SECONDS.toMillis(20), TimeUnit.MILLISECONDS)
                .writeTimeout(TimeUnit.SECONDS.toMillis(20), TimeUnit.MILLISECONDS)
                .cache(okHttpCache)
                .eventListenerFactory(eventFactory)
                .cookieJar(WebViewCookieJar(context, apiUrls))
                .addInterceptor(authTokenInterceptor)
                .addInterceptor(SessionHeaderInterceptor(userSessionStore, infoProvider))
                .addInterceptor(ServiceErrorInterceptor(moshi))
                .addInterceptor(logInterceptor)
                .identity()
                .authenticator(SessionExpiryAuthenticator(userSessionStore))
                .build()

        return client
    }

    /**
     * Forwards each line from HttpLoggingInterceptor to AppLogger at info level.
     */
    private class HttpLogAdapter(private val logger: AppLogger) : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            logger.info(message)
        }
    }

    fun createHttpCache(context: Context): Cache {
        val cacheDirectory = File(context.cacheDir, "HttpResponseCache")
        // 25 × 1024 × 1024 = 26,214,400 bytes; OkHttp evicts older entries once the directory
        // grows past this size.
        val cacheSize = 25L * 1024L * 1024L// 25 MB
        return Cache(cacheDirectory, cacheSize)
    }

    /**
     * No base URL is set here, so the result must go through one of the create*Retrofit methods
     * before build() is called.
     */
    fun createRetrofitBuilder(okHttpClient: OkHttpClient, moshi: Moshi) = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaErrorHandlingAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))

    /**
     * Exposes the EventUploader instance unchanged as the EventNetwork implementation.
     */
    fun provideAnalytics(networkImpl: EventUploader): EventNetwork = networkImpl

    companion object
}
