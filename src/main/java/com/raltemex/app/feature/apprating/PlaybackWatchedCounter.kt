/*
 * Counts video views, stores the count in private shared preferences and publishes every new value
 * through a replaying processor. The stored count is read once at construction and emitted
 * straight away, so a subscriber receives the current value when it subscribes. ShouldShowRating
 * consumes this stream.
 */
package com.raltemex.app.feature.apprating

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor

/**
 * Keeps track of how many videos were viewed at the point of request.
 */
class PlaybackWatchedCounter(context: Context) {

    companion object {
        private const val SHARED_PREFS_NAME: String =
            "com.raltemex.app.feature.apprating.RatingConditionModel"
        private const val PREF_VIEWS_COUNT: String = "viewsCount"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * BehaviorProcessor replays its latest value to each new subscriber, and toSerialized lets
     * onNext be called from more than one thread.
     */
    private val viewsProcessor: FlowableProcessor<Int> = BehaviorProcessor.create<Int>().toSerialized()

    private var viewsCount: Int = sharedPreferences.getInt(PREF_VIEWS_COUNT, 0)

    init {
        // Seeds the processor with the stored count, for example 0 on first install, so
        // combineLatest downstream can emit without waiting for a view.
        viewsProcessor.onNext(viewsCount)
    }

    fun incrementViewsCount() {
        // The new value is emitted before it is written to preferences.
        viewsProcessor.onNext(++viewsCount)

        sharedPreferences.edit {
            putInt(PREF_VIEWS_COUNT, viewsCount)
        }
    }

    fun getViewsProcessor(): Flowable<Int> = viewsProcessor
}
