/*
 * Starts activities for result from a retained fragment and routes each result back to its caller.
 * startForResult registers a PublishSubject under a fresh request code in a map shared by all
 * instances. onActivityResult finds that subject, removes it and emits the result, which the
 * returned Single takes as its only item. doFinally then removes the entry again.
 */
package com.raltemex.lib.rxactivityresult

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The fragment is used as a background fragment inside of an activity that you need the result.
 */
class RxHolderFragment : Fragment() {
    companion object {
        /**
         * The counter is shared across instances, so successive calls get codes 1, 2, 3 and so on.
         */
        private val requestCodeSeed = AtomicInteger()
        /**
         * An entry is cleared by whichever runs first: onActivityResult, or doFinally on dispose
         * or success.
         */
        private val pendingResults = SparseArray<PublishSubject<Pair<Int, ActivityResult>>>()
        private val logger = AppLogger("RxHolderFragment")
    }

    fun startForResult(intent: Intent): Single<ActivityResult> {
        val requestCode = requestCodeSeed.incrementAndGet()
        val resultSubject = PublishSubject.create<Pair<Int, ActivityResult>>()
        pendingResults.put(requestCode, resultSubject)
        startActivityForResult(intent, requestCode)
        // The subject is hot, so a result that arrives before the Single is subscribed is dropped,
        // and onActivityResult only logs the missing observer.
        return resultSubject.filter { it.first == requestCode }
            .map { it.second }
            .firstOrError()
            .doFinally {
                pendingResults.delete(requestCode)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = activity ?: run {
            logger.warn("the activity is null")
            return
        }

        val resultSubject = pendingResults[requestCode] ?: run {
            logger.errorWithThrowable("resultSubject is null", IllegalStateException("resultSubject is null"))
            return
        }
        // The entry is removed before emitting, so a second result with the same code finds
        // nothing and is logged as an error.
        pendingResults.delete(requestCode)
        if (!resultSubject.hasObservers()) {
            logger.warnWithThrowable("the resultSubject hasn't observers", IllegalStateException("the resultSubject hasn't observers"))
        }
        else if (resultSubject.hasComplete() || resultSubject.hasThrowable()) {
            logger.warnWithThrowable("the resultSubject was terminated", IllegalStateException("the resultSubject was terminated"))
        }
        else {
            resultSubject.onNext(Pair(requestCode, ActivityResult(resultCode, data, activity)))
        }
    }

}
