package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.observables.ConnectableObservable
import rx.schedulers.Schedulers

/**
 * Monitor instance which does not care about anything else but registered download's id.
 * Filtering is applied on the broadcast receiver stream and after that it delivers the download status.
 */
internal open class LenientFileMonitor(
    context: Context,
    private val downloader: Downloader
) : FileMonitor() {

    private val receiverObserver: Observable<String>
    private val subscription: Subscription

    init {
        receiverObserver = Observable.create<String>(
            { emitter ->
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(receivedContext: Context, intent: Intent) {
                        // A broadcast without the extra yields "0". Ids are compared as strings
                        // against the file id.
                        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L).toString()
                        emitter.onNext(downloadId)
                    }
                }

                // The receiver listens only for the download-complete action, so observe sees
                // completion broadcasts and no intermediate progress.
                context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

                // The receiver is unregistered when the connection's subscription is unsubscribed.
                emitter.setCancellation { context.unregisterReceiver(receiver) }
            }, Emitter.BackpressureMode.BUFFER
        ).publish()

        // Connecting here registers one receiver per monitor, shared by every observe call.
        // Broadcasts sent before an observe subscribes are not replayed to it.
        subscription = (receiverObserver as ConnectableObservable<String>).connect()
    }

    /**
     * Emits the info of the file once the download-complete broadcast for it arrives.
     */
    override fun observe(fileId: String): Observable<DownloadFileInfo> =
        receiverObserver
            .filter { downloadId -> downloadId == fileId }
            .first()
            .subscribeOn(Schedulers.io())
            .map {
                // first() above lets this run at most once per subscription, for the first
                // matching broadcast only.
                downloader.getFileInfo(it)
            }
}
