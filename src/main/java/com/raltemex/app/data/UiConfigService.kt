/*
 * Keeps the latest UI config in a stream that replays its last value to each new subscriber.
 * Construction loads the config cached for the current session's rating, falls back to a bundled
 * asset, and emits it straight away. sync() fetches the config for the session's rating, emits it,
 * starts a sports user-list sync when the config has sports, and then writes it to the cache file
 * on a background scheduler. If the request fails, the cached or default config is emitted again.
 */
package com.raltemex.app.data

import android.content.Context
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.uifragments.UiConfig
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import java.io.File
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * A service that fetches the [UiConfig] from the server.
 *
 * The responses are cached on disk per rating; a default response is read from the assets.
 */
class UiConfigService(
    showmaxApi: RepositoryApi,
    appSchedulers: AppSchedulers,
    userSessionStore: UserSessionStore,
    moshi: Moshi,
    context: Context,
    sportEventsUserlist: SportEventsUserlistManager,
) {

    private val api: RepositoryApi
    private val userSessionStore: UserSessionStore
    private val moshi: Moshi
    private val context: Context
    /**
     * Serialized, because onNext is called from the constructor's thread, the sync scheduler and
     * the error path.
     */
    private val uiConfig: FlowableProcessor<Result>
    private val schedulers: AppSchedulers
    private val sportEventsUserlist: SportEventsUserlistManager

    init {
        api = showmaxApi
        schedulers = appSchedulers
        this.userSessionStore = userSessionStore
        this.moshi = moshi
        this.context = context
        this.sportEventsUserlist = sportEventsUserlist

        uiConfig = BehaviorProcessor.create<Result>().toSerialized()

        // restoreUiConfig emits a Result even when no config could be read, so getCurrentUiConfig
        // does not block once construction has finished.
        restoreUiConfig(userSessionStore.current)
    }

    /**
     * Results are data-class equal when config, user id and kid flag all match, so an identical
     * re-emission after a sync or fallback is dropped here.
     */
    val distinctUiConfig: Flowable<Result>
        get() = uiConfig.distinctUntilChanged()

    /**
     * Returns the latest [Result].
     */
    fun getCurrentUiConfig(): Result = uiConfig.blockingFirst()

    /**
     * Gets a [Result.uiConfig] from the cache
     * or restores the response from the assets
     * if the cache file is not available.
     */
    private fun restoreUiConfig(session: UserSession) {
        // If both the cache and the asset fail, this stays null and a Result with a null uiConfig
        // is still emitted.
        var config: UiConfig? = null
        try {
            val file = cacheFile(session.adultRatingOrRatingLimit)
            if (file.exists()) {
                config = readUiConfig(file.source())
                log.debug("restoring the previous response from " + file.absolutePath)
            } else {
                log.debug("the " + file.absolutePath + " was not found")
            }
        } catch (e: Exception) {
            log.errorWithThrowable("failed to restore the response", e)
        }
        if (config == null) {
            try {
                val input = context.assets.open(File("ui_config", "response.json").path)
                config = readUiConfig(input.source())
                log.debug("restoring the default response")
            } catch (e: Exception) {
                log.errorWithThrowable("failed to restore the default response", e)
            }
        }
        // The user id and kid flag come from the session passed in, not from a fresh read of the
        // store.
        uiConfig.onNext(
            Result(
                uiConfig = config,
                userId = session.userId,
                isKid = session.isKidOrAdultRated()
            )
        )
    }

    fun sync(): Completable {
        // The session is read once, so a session change during the request still tags the Result
        // and names the cache file with the old rating.
        val session = userSessionStore.current
        val rating = session.adultRatingOrRatingLimit
        val apiResponse = api.getConfig(rating)
            .subscribeOn(schedulers.sync3())
            .doOnSuccess { config ->
                if (config.hasSports) {
                    sportEventsUserlist.syncInBackground()
                }
            }
            .doOnSuccess { config ->
                uiConfig.onNext(
                    Result(
                        uiConfig = config,
                        userId = session.userId,
                        isKid = session.isKidOrAdultRated()
                    )
                )
            }
            .observeOn(schedulers.bg3())
            .doOnSuccess { config ->
                try {
                    // The sink truncates any existing file. A write failure is only logged and
                    // does not fail the returned Completable.
                    val dest = cacheFile(rating).sink(false).buffer()
                    dest.use {
                        val adapter = moshi.adapter(UiConfig::class.java)
                        adapter.toJson(dest, config)
                    }
                } catch (e: Exception) {
                    log.errorWithThrowable("failed to save the response ", e)
                }
            }
            .doOnError { e ->
                log.errorWithThrowable("failed to fetch ui/config", e)
                // Fall back to the cached or the default response if the request fails.
                restoreUiConfig(session)
            }
            .ignoreElement()
        // Nothing runs until this is subscribed. Request errors still reach the subscriber after
        // the fallback has been emitted.
        return apiResponse
    }

    private fun cacheFile(rating: String?): File {
        val parentFile = File(context.cacheDir, "ui_config")
        // The result of mkdir is ignored; if it fails, later reads and writes throw and are caught
        // by their callers.
        if (!parentFile.isDirectory || !parentFile.exists()) {
            parentFile.mkdir()
        }
        // For example, rating "16" maps to cacheDir/ui_config/16, and a null rating maps to
        // cacheDir/ui_config/unknown_rating.
        return File(parentFile, if (rating == null) "unknown_rating" else rating)
    }

    private fun readUiConfig(source: Source): UiConfig? {
        val buffer = source.buffer()
        return buffer.use {
            val adapter = moshi.adapter(UiConfig::class.java)
            // Moshi returns null for a JSON null document. use closes the buffer, and with it the
            // source, even when parsing throws.
            adapter.fromJson(buffer)
        }
    }

    data class Result(
        val uiConfig: UiConfig?,
        val userId: String?,
        val isKid: Boolean,
    )

    companion object {

        private val log = AppLogger("UiConfigService")
    }
}
