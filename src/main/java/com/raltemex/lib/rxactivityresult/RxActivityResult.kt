package com.raltemex.lib.rxactivityresult

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

/**
 * Main class of the library used startActivityForResult calls
 * and get result in the `Single<ActivityResult>`.
 */

class RxActivityResult private constructor(private val activity: FragmentActivity) {

    /**
     * Nothing happens until subscription, and every subscription starts a new activity.
     */
    fun launch(intent: Intent): Single<ActivityResult> {
        val attachToHolderAndStart = {
            val holderFragment = activity.supportFragmentManager.findFragmentByTag(HOLDER_FRAGMENT_TAG) as? RxHolderFragment ?: let {
                RxHolderFragment().apply {
                    // Attach the holder fragment synchronously
                    val fragmentManager = this@RxActivityResult.activity.supportFragmentManager
                    // commitAllowingStateLoss avoids throwing when the activity has already saved
                    // its state.
                    fragmentManager.beginTransaction().add(this, HOLDER_FRAGMENT_TAG).commitAllowingStateLoss()
                    // Executing the add immediately means the fragment is attached before
                    // startForResult calls startActivityForResult on it.
                    fragmentManager.executePendingTransactions()
                }
            }

            holderFragment.startForResult(intent)
        }

        // Attaching the holder fragment and starting the activity are executed strictly on the main thread
        return Single.defer(attachToHolderAndStart).subscribeOn(AppSchedulers.instance().ui3())
    }

    companion object {
        private const val HOLDER_FRAGMENT_TAG = "com.raltemex.lib.rxactivityresult.RxHolderFragment"

        /**
         * Creates `RxActivityResult` object
         * @param activity The activity with which the result will launched.
         */
        fun create(activity: Activity): RxActivityResult {
            // Only a FragmentActivity works, because the holder needs supportFragmentManager. A
            // plain Activity throws IllegalStateException here.
            return RxActivityResult(activity as? FragmentActivity
                ?: throw IllegalStateException("Given activity must be FragmentActivity"))
        }
    }
}
