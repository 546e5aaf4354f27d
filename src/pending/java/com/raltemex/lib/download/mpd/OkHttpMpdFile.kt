package com.raltemex.lib.download.mpd

import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork
import com.raltemex.lib.download.downloader.DownloadDir
import com.raltemex.lib.log.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Okio
import rx.Observable
import rx.Scheduler
import rx.functions.Func1
import rx.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stores MPD file in [DownloadDir].
 */
public class OkHttpMpdFile constructor(
    private val context: Context,
    private val logger: Logger,
    private val downloadDir: DownloadDir,
    private val remoteUrl: String,
    private val downloader: Downloader,
    private val scheduler: Scheduler
) : MpdFile() {

    public constructor(
        context: Context,
        logger: Logger,
        downloadDir: DownloadDir,
        remoteUrl: String,
        client: OkHttpClient
    ) : this(
        context,
        logger,
        downloadDir,
        remoteUrl,
        Downloader(client),
        Schedulers.io()
    )

    override val systemFile: File
        get() = downloadDir.readableFileForExt("mpd")

    /**
     * Emits this file at once when the readable MPD already exists; otherwise downloads it first,
     * and an interrupted download completes without emitting.
     */
    override fun load(): Observable<MpdFile> =
        Observable.defer {
            when {
                systemFile.exists() ->
                    logger.d("MpdFile exists return immediately $systemFile")
                else -> try {
                    // The parent directory may not exist yet; the result of mkdirs is ignored, so
                    // a failure surfaces when the file is opened.
                    val fileToLoad = downloadDir.writableFileForExt("mpd").recreateParentDirs()
                    logger.d("Loading into $fileToLoad")
                    downloader.downloadIntoFile(remoteUrl, fileToLoad)
                } catch (e: IOException) {
                    // FileNotFoundException passes through for one retry, and other IO failures
                    // become MpdNetworkException so the second retryWhen can wait for
                    // connectivity.
                    return@defer when (e) {
                        is FileNotFoundException -> Observable.error(e)
                        is InterruptedIOException -> Observable.empty()
                        else -> Observable.error(MpdNetworkException("Failed to load $systemFile", e))
                    }
                }
            }
            Observable.just(this as MpdFile)
        }.retryWhen(retryOnFileNotFound())
            .retryWhen { errors ->
                errors.flatMap {
                    if (it is MpdNetworkException) {
                        // Resubscribes on each emission whose state is CONNECTED; any other error
                        // ends the stream.
                        ReactiveNetwork.observeNetworkConnectivity(context)
                            .filter { it.state == NetworkInfo.State.CONNECTED }
                    } else {
                        Observable.error(it)
                    }
                }
            }
            .subscribeOn(scheduler)

    /**
     * Retries the load once, without a delay, when the MPD file is not found.
     */
    private fun retryOnFileNotFound(): Func1<Observable<out Throwable>, Observable<*>> {
        // Created once per load() call and shared across resubscriptions, so only the first
        // FileNotFoundException is retried and a later one is emitted as an error.
        val wasHandled = AtomicBoolean(false)
        return Func1 {
            it.flatMap {
                if (it is FileNotFoundException && !wasHandled.get()) {
                    wasHandled.set(true)
                    Observable.just(null)
                } else {
                    Observable.error(it)
                }
            }
        }
    }

    override fun source(): String = remoteUrl

    private fun File.recreateParentDirs(): File {
        parentFile.mkdirs()
        return this
    }

    /**
     * [OkHttpClient] wrapper that downloads content into a file.
     */
    public class Downloader(private val client: OkHttpClient) {

        /**
         * Downloads content from [source] and stores it in [to] file.
         */
        @Throws(IOException::class)
        public fun downloadIntoFile(source: String, to: File) {
            val request = Request.Builder().get().url(source).build()
            val response = client.newCall(request).execute()
            // A non-2xx code is a plain IOException, which load() treats as a network failure.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Failed network request with error code: ${response.code()}")
            }

            Okio.buffer(Okio.sink(to)).use {
                // A null body leaves the file created empty by the sink.
                response.body()?.let { body ->
                    it.writeAll(body.source())
                }
            }
        }
    }

    private class MpdNetworkException(message: String, e: Throwable) : RuntimeException(message, e)
}
