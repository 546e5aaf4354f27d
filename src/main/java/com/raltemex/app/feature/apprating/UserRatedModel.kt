/*
 * Holds the persisted "user has rated" flag and mirrors it in a replaying Boolean stream for
 * ShouldShowRating.
 */
package com.raltemex.app.feature.apprating

import android.content.Context
import android.content.SharedPreferences
import com.raltemex.lib.utils.boolean
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor

class UserRatedModel(
    sharedPreferences: SharedPreferences
) {
    /**
     * Uses the application context, so the model does not keep a reference to an Activity.
     */
    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(
            SHARED_PREFS_NAME,
            Context.MODE_PRIVATE
        )
    )

    companion object {
        private const val SHARED_PREFS_NAME: String =
            "com.raltemex.app.feature.apprating.UserRatedModel"
    }

    /**
     * Delegated to the given preferences with a default of false.
     */
    var userRated by sharedPreferences.boolean(false)

    /**
     * Seeded once from the stored flag, so assigning userRated directly later does not notify
     * subscribers; only markUserRated both stores the flag and emits it.
     */
    private val userRatedProcessor: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(userRated).toSerialized()
    fun getUserRatedProcessor(): Flowable<Boolean> = userRatedProcessor

    fun markUserRated() {
        userRated = true
        userRatedProcessor.onNext(userRated)
    }
}
