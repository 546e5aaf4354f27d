/*
 * Decides whether the rating prompt should be shown by combining the live view count, the
 * user-rated flag and the user session into one Boolean stream.
 */
package com.raltemex.app.feature.apprating

import com.raltemex.lib.info.UserSessionStore
import io.reactivex.rxjava3.core.Flowable

class ShouldShowRating(
    private val playbackWatchedCounter: PlaybackWatchedCounter,
    private val userSessionStore: UserSessionStore,
    private val userRatedModel: UserRatedModel
) {
    fun observeShouldShowRating(): Flowable<Boolean> {
        val watchedMovieCounterProcessor = playbackWatchedCounter.getViewsProcessor()
        // Needs at least two views: a count of 1 maps to false and 2 maps to true.
        val moviesWatchedPrecondition = watchedMovieCounterProcessor.map { it > 1 }

        val userRatedProcessor = userRatedModel.getUserRatedProcessor()

        // The session stream is mapped twice, once per session condition, and each mapping is a
        // separate source for combineLatest.
        val userSessionProcessor = userSessionStore.onChangeStartWithCurrent()
        val fullSubscriptionPrecondition = userSessionProcessor.map { it.isPaidSubscription() }
        val disabledInKidsModePrecondition = userSessionProcessor.map { !it.isKidOrAdultRated() }

        // Emits nothing until every source has emitted once, then re-evaluates on any change. For
        // example, 3 views, not rated, a paid subscription and a non-kid profile give true, while
        // the same state with userRated true gives false.
        return Flowable.combineLatest(
            moviesWatchedPrecondition,
            userRatedProcessor,
            fullSubscriptionPrecondition,
            disabledInKidsModePrecondition
        ) { moviesWatched: Boolean, userRated: Boolean, fullSubscription: Boolean, disabledInKidsMode: Boolean ->
            moviesWatched && !userRated && fullSubscription && disabledInKidsMode
        }
    }
}
