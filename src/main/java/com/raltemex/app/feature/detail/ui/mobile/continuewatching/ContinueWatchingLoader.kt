package com.raltemex.app.feature.detail.ui.mobile.continuewatching

import android.util.LruCache
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Loads "continue watching" for an asset.
 *
 * ### TV shows
 *
 * For a TV show the episode to continue with is resolved from the backend (falling back to the
 * first episode of the first season), its full details are loaded and then its progress in
 * recently watched. Other assets are used as they are.
 *
 * Results for TV shows are kept in a non-persistent memory cache, so when [loadContinueWatching]
 * is called again for the same asset, the cached value is emitted first, followed by the fresh one.
 *
 * @param recentlyWatched access to recently watched functionality
 * @param userSessionStore holder of the user currently logged in (even not logged in is covered);
 *                         user ID is used in cache key
 * @param schedulers schedulers needed for reactive programming
 * @param showmaxApi API to the backend
 */
class ContinueWatchingLoader(
  private val recentlyWatched: RecentlyWatchedModel,
  private val userSessionStore: UserSessionStore,
  private val schedulers: AppSchedulers,
  private val showmaxApi: RepositoryApi
) {

  /**
   * Shared by all assets and profiles and holds at most 5 entries, evicting the least recently
   * used. Entries are written on the ui3 scheduler.
   */
  val cache = LruCache<String, ContinueWatching>(
    CACHE_SIZE // size of the cache - number of items
  )

  /**
   * Loads the entry in recently watched.
   *
   * @param asset asset for which does the continue watching stand
   * @return the result
   */
  private fun loadRecentlyWatched(asset: AssetNetwork): Flowable<ContinueWatching> =
    recentlyWatched.fetchEntry(asset.id)
      .map(ProgressMapper)
      .map { progress -> ContinueWatching(asset, (progress * 100).toInt()) }
      .toFlowable()

  /**
   * Loads the continue watching. The difference between this method and just obtaining recently
   * watched entry is that this method has a memory cache. For more info see description of this
   * class.
   *
   * @param asset asset of which does the continue watching stand
   * @return the result
   */
  fun loadContinueWatching(asset: AssetNetwork): Flowable<ContinueWatching> = when (asset.type) {
    // Movies and episodes never touch the cache.
    AssetType.MOVIE, AssetType.EPISODE -> loadRecentlyWatched(asset)
    AssetType.TV_SERIES -> {
      // get the user ID
      val userId = userSessionStore.current.userId

      // Plain concatenation: asset "a1" with profile "p9" gives key "a1p9".
      val cacheKey = asset.id + userId // keyed by user as well as by asset
      val clearCache = showmaxApi.getSeriesV2(asset.id, userId)
        .subscribeOn(schedulers.sharedBg())
        .onErrorResumeNext {
          showmaxApi.getAssetWithFilters(asset.id, listOf("id", "seasons", "episodes"))
            .flatMap { season ->
              season.seasons?.firstOrNull()?.episodes?.firstOrNull()
                ?.let { Single.just(it) }
                ?: Single.error(
                  IllegalStateException(
                    "There is no episode in tv series: " +
                      asset.id
                  )
                )
            }
        }
        .flatMap { showmaxApi.getAssetWithFilters(it.id) }
        .toFlowable()
        .flatMap(::loadRecentlyWatched)
        .observeOn(schedulers.ui3())
        .doOnNext { cached -> cache.put(cacheKey, cached) }

      // Read when the Flowable is built, not when it is subscribed. A late subscriber gets the
      // value that was cached at build time.
      val fromCache = cache.get(cacheKey)

      // The cached value comes first, then the fresh one. distinctUntilChanged drops the fresh
      // value when it equals the cached one.
      Flowable.concat(
        if (fromCache == null) Flowable.empty() else Flowable.just(fromCache),
        clearCache
      ).distinctUntilChanged()
    }
    else -> Flowable.just(ContinueWatching(asset, null))
  }

  // value is [0...1]
  private object ProgressMapper : (UserListEntry) -> Float {
    /**
     * The caller multiplies by 100 and truncates, so 0.456 becomes 45.
     */
    override fun invoke(entry: UserListEntry): Float = entry.progressPercent
  }

  companion object {
    private const val CACHE_SIZE = 5
  }
}
