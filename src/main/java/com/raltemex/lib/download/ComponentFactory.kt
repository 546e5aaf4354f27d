/*
 * Creates the Dagger DownloadsComponent once and then hands out that cached instance. Module
 * arguments are taken from DownloadsToolkit at the moment of the first call.
 */
package com.raltemex.lib.download

import android.content.Context
import com.raltemex.lib.log.AppLogger

internal interface ComponentFactory {

    /**
     * Create new component. New component can be references to same singleton object as previous one.
     */
    fun create(context: Context): DownloadsComponent

    companion object {
        /**
         * This is a var, so another ComponentFactory can be swapped in. The default implementation
         * caches the component it builds.
         */
        var impl: ComponentFactory = object : ComponentFactory {

            private var component: DownloadsComponent? = null

            // Synchronized so that concurrent first calls build only one component. After that,
            // the context argument is ignored, and the context from the first call stays in the
            // component.
            @Synchronized
            override fun create(context: Context): DownloadsComponent {
                val cmp = component
                if (cmp != null) {
                    // Component already created
                    return cmp
                }

                // Create component
                component = DaggerDownloadsComponent
                    .builder()
                    .clientModule(
                        ClientModule(
                            context = context,
                            logger = AppLogger(DownloadsToolkit.DOWNLOADS_TAG),
                            analytics = DownloadsToolkit.analytics,
                            userSessionStore = DownloadsToolkit.userSessionStore,
                            infoProvider = DownloadsToolkit.infoProvider,
                            errorCodeMapper = DownloadsToolkit.errorCodeMapper,
                            adIdsProvider = DownloadsToolkit.adIdsProvider,
                            userLeanbackDetector = DownloadsToolkit.userLeanbackDetector
                        )
                    )
                    .networkModule(
                        NetworkModule(
                            okHttpClient = DownloadsToolkit.okHttpClient,
                            downloadNetwork = DownloadsToolkit.downloadNetwork
                        )
                    )
                    .acquisitionModule(AcquisitionModule())
                    .build()
                // The component was assigned just above while the lock was held, so it is non-null
                // here.
                return component!!
            }
        }
    }
}
