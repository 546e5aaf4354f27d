/*
 * Builds the DownloadsToolkit by passing nine graph dependencies to DownloadsToolkit.create.
 * UserSessionStore, InfoProvider, ErrorMapper and UserLeanbackDetector arrive as the singletons
 * bound in AppModule, and the Context is the application.
 */
package com.raltemex.app.injection.module

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.app.data.remote.tmp.ShowmaxDownloadNetwork
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@StabilityInferred(parameters = 0)
open class DownloadsModule {
    @Provides
    @Singleton
    open fun createDownloadsToolkit(context: Context,
                               okHttpClient: OkHttpClient,
                               analytics: EventLogger,
                               userSessionStore: UserSessionStore,
                               downloadNetworkImpl: ShowmaxDownloadNetwork,
                               infoProvider: InfoProvider,
                               errorCodeMapper: ErrorMapper,
                               adIdsProvider: AdIdsProvider,
                               userLeanbackDetector: UserLeanbackDetector
    ): DownloadsToolkit {

        return DownloadsToolkit.create(
                context,
                okHttpClient,
                analytics,
                userSessionStore,
                downloadNetworkImpl,
                infoProvider,
                errorCodeMapper,
                adIdsProvider,
                userLeanbackDetector
        )
    }
}
