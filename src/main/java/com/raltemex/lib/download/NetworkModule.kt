/*
 * Holds a ready OkHttpClient and DownloadNetwork and builds what the download code needs for
 * server calls. providesApiServiceFactory takes the base URL from ApiUrls built over infoProvider
 * and parses bodies with the given Moshi. It sends each call through AuthCallFactory over the
 * shared client and adapts results with BlockingResponseCallAdapterFactory; those two share
 * userSessionStore.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.net.ApiServiceFactory
import com.raltemex.lib.download.net.AuthCallFactory
import com.raltemex.lib.download.net.BlockingResponseCallAdapterFactory
import com.raltemex.lib.download.net.ServiceFactory
import com.raltemex.lib.download.sam.DownloadNetwork
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.repository.network.client.MoshiFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal open class NetworkModule(private val okHttpClient: OkHttpClient, private val downloadNetwork: DownloadNetwork) {

    fun provideOkHttpClient(): OkHttpClient = okHttpClient

    fun provideDownloadNetwork(): DownloadNetwork = downloadNetwork

    /**
     * Builds a new Moshi instance on every call, so callers that need one shared instance must
     * keep the result.
     */
    fun provideMoshi(): Moshi = MoshiFactory.createBuilder().build()

    fun providesApiServiceFactory(
        infoProvider: InfoProvider,
        userSessionStore: UserSessionStore,
        moshi: Moshi
    ): ApiServiceFactory {
        val apiUrls = ApiUrls(infoProvider)
        // In Retrofit, client() and callFactory() set the same call factory, so the later
        // AuthCallFactory is the one used. okHttpClient still carries the requests as its
        // delegate.
        return ServiceFactory(
            Retrofit.Builder()
                .baseUrl(apiUrls.apiUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient)
                .callFactory(
                    AuthCallFactory(
                        delegate = okHttpClient,
                        languageInfo = infoProvider.languageInfo,
                        userSessionStore = userSessionStore
                    )
                )
                .addCallAdapterFactory(
                    BlockingResponseCallAdapterFactory(
                        userSessionStore = userSessionStore
                    )
                )
                .build()
        )
    }
}
