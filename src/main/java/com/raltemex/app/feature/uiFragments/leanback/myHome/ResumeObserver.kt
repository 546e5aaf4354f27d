package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem.LoadableContinueWatchingData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref

/**
 * Subscribes to continue watching updates whenever the lifecycle resumes.
 *
 * @param disposableHolder Holds the current subscription.
 * @param continueWatchingUpdate Flowable of [LoadableContinueWatchingData] changes.
 * @param onLoaded Callback to notify when a [LoadableContinueWatchingData] value is available.
 */
internal class ResumeObserver(
    private val disposableHolder: Ref.ObjectRef<Disposable>,
    private val continueWatchingUpdate: Flowable<LoadableContinueWatchingData>?,
    private val onLoaded: (LoadableContinueWatchingData) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Other events, such as ON_PAUSE, leave the current subscription running until the next
        // resume or until the effect is disposed.
        if (event == Lifecycle.Event.ON_RESUME) {
            // Disposing the previous subscription means repeated resumes never stack
            // subscriptions.
            disposableHolder.element?.dispose()
            // A null Flowable leaves the holder null. After an error the stream ends, and the next
            // resume subscribes again.
            disposableHolder.element = continueWatchingUpdate?.observeOn(AppSchedulers.instance().ui3())
                ?.subscribeBy(
                    onError = LogErrorHandler,
                    onNext = { onLoaded(it) }
                )
        }
    }
}
