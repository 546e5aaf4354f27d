/*
 * Builds an Android DownloadManager.Request from a library request and returns it in a
 * DownloadRequestHolder together with the destination path and the source url. The network policy
 * is read on every call, so a policy change applies to the next request that gets mapped. The
 * native request object comes from an overridable RequestFactory, which lets a subclass supply its
 * own instance.
 */
package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import android.app.DownloadManager.Request.VISIBILITY_HIDDEN
import android.app.DownloadManager.Request.VISIBILITY_VISIBLE
import android.net.Uri
import com.raltemex.lib.download.ToDataEntityMapper
import com.raltemex.lib.info.NetworkInfo

internal class NativeRequestMapper(
    private val policyProvider: NetworkInfo,
    private val requestFactory: RequestFactory
) : ToDataEntityMapper<Downloader.Request, DownloadRequestHolder> {

    /**
     * Uses the default RequestFactory, which simply constructs a DownloadManager.Request.
     */
    constructor(policyProvider: NetworkInfo) : this(policyProvider, RequestFactory())

    override fun toDataEntity(domainObject: Downloader.Request): DownloadRequestHolder {
        val sourceUri = Uri.parse(domainObject.url)
        // Uri.fromFile gives a file uri, and its path is stored in the holder as the source.
        val destinationUri = Uri.fromFile(domainObject.content)

        // Either the notification stays visible during the download, or it is hidden.
        val notificationVisibility = when (domainObject.isDisplayNotification) {
            true -> VISIBILITY_VISIBLE
            false -> VISIBILITY_HIDDEN
        }

        val policy = policyProvider.getPolicy()
        // Metered networks are allowed only for policy 0.
        val allowedOverMetered = policy == 0

        return DownloadRequestHolder(
            request = requestFactory.create(sourceUri).apply {
                setDestinationUri(destinationUri)
                setAllowedOverMetered(allowedOverMetered)
                setTitle(domainObject.title)
                setVisibleInDownloadsUi(domainObject.isVisibleOnUI)
                setNotificationVisibility(notificationVisibility)
                // Each extra header is added unchanged under its own key.
                domainObject.extraHeaders.forEach {
                    addRequestHeader(it.key, it.value)
                }
            },
            source = destinationUri.path,
            partialName = domainObject.url
        )
    }

    /** @suppress */
    internal open class RequestFactory {

        /**
         * Open so that a subclass can return a different request for the given uri.
         */
        open fun create(uri: Uri): DownloadManager.Request {
            return DownloadManager.Request(uri)
        }
    }
}
