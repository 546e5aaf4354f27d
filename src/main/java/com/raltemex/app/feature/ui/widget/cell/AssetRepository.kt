/*
 * Loads catalogue assets from the API with a chosen field set and optional exclusions, and answers
 * repeat requests from the shared in-memory AssetCache. Each request is keyed by asset id, field
 * set and exclusions. Only successful responses are stored, so a failed request is retried on the
 * next call. The network request subscribes on the shared background scheduler. A cache hit is
 * emitted as an already-built value.
 */
package com.raltemex.app.feature.ui.widget.cell

import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

class AssetRepository(
    private val schedulers: AppSchedulers,
    private val showmaxApi: RepositoryApi,
    private val assetCache: AssetCache
) {
    fun clear() {
        assetCache.clear()
    }

    /**
     * Exclusions enter the key through the list's content hash, so equal lists reuse one entry. A
     * null list adds 0, so id 42 with Episode and no exclusions gives "42-Episode-0".
     */
    private fun buildCacheKey(assetId: String, useCase: AssetFieldSet, exclusions: List<String>?): String =
        "$assetId-$useCase-${exclusions?.hashCode() ?: 0}"

    fun loadAsset(assetId: String, useCase: AssetFieldSet, exclusions: List<String>? = null): Single<AssetNetwork> =
        // Placeholder ids never emit.
        if (assetId == "fake_id") {
            Single.never()
        } else {
            val cacheKey = buildCacheKey(assetId, useCase, exclusions)
            // The cache is read when loadAsset is called, not when the Single is subscribed. A
            // Single built before its entry was stored therefore still goes to the network.
            assetCache.getAsset(cacheKey)
                ?.let { Single.just(it) }
                ?: showmaxApi.getAssetWithFilters(assetId, useCase.fields, exclusions = exclusions)
                    .doOnSuccess { assetCache.putAsset(cacheKey, it) }
                    .subscribeOn(schedulers.sharedBg())
        }

    /**
     * Each constant names the API fields to request. Most sets extend another by concatenation, so
     * EpisodeVideoDescription holds the Asset fields, then the Episode additions, then the
     * EpisodeVideo additions, then description.
     */
    enum class AssetFieldSet(val fields: List<String>) {
        Asset(
            listOf(
                "id",
                "title",
                "type",
                "images",
                "start_at",
                "end_at",
                "valid_subscription_statuses",
                "age_range_min",
                "categories",
                "section"
            )
        ),
        /**
         * Enum constants initialize in declaration order. A base set must stay declared above any
         * set built from its fields.
         */
        ContentBillboard(
            Asset.fields +
                listOf(
                    "videos",
                    "tv_series",
                    "season",
                    "website_url",
                    "event_title",
                    "description",
                    "coming_soon",
                    "year",
                    "rating",
                    "count_seasons",
                    "audio_languages",
                    "subtitles_languages"
                )
        ),
        Event(
            Asset.fields +
                listOf("videos", "categories", "website_url", "event_title", "description", "event_lineup")
        ),
        Episode(
            Asset.fields +
                listOf("tv_series", "season", "number")
        ),
        EpisodeVideo(
            Episode.fields +
                listOf("videos", "coming_soon", "year", "count_seasons")
        ),
        EpisodeVideoDescription(
            EpisodeVideo.fields +
                listOf("description")
        ),
        Boxset(
            Asset.fields +
                listOf("assets", "description")
        ),
        /**
         * Passes an empty field list with the request.
         */
        ContinueWatching(emptyList())
    }
}
