package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem.ContinueWatching
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem.LoadableContinueWatchingData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * Returns the latest continue watching data and keeps it updated from the Flowable while the
 * screen is resumed.
 */
@Composable
fun updatableContinueWatchingData(continueWatching: ContinueWatching?, continueWatchingUpdate: Flowable<LoadableContinueWatchingData>?): LoadableContinueWatchingData {
    // Keyed by id, so a new item with the same id keeps the current state, and a different id
    // starts again from the passed-in data.
    val continueWatchingState = remember(continueWatching?.id) {
        mutableStateOf(
            LoadableContinueWatchingData(continueWatching?.continueWatching, continueWatching?.secondaryLabel)
        )
    }

    with(continueWatchingState) {
        ComposableLifecycle(continueWatchingUpdate) {
            value = it
        }
    }

    // Reading the state here makes the caller recompose on every update.
    return continueWatchingState.value
}

@Composable
fun ComposableLifecycle(
    continueWatchingUpdate: Flowable<LoadableContinueWatchingData>?,
    onLoaded: (LoadableContinueWatchingData) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnLoaded = rememberUpdatedState(onLoaded)
    // Only the holder captured when the effect starts is used, and the observer and the disposer
    // share it.
    val disposableHolder = Ref.ObjectRef<Disposable>()

    // 1. Inside the DisposableEffect block, we create a LifecycleEventObserver to process the ON_RESUME event,
    //    which will subscribe to the Flowable stream with updated continue watching data.
    //
    // 2. The DisposableEffect block runs when it enters the composition and whenever lifecycleOwner or
    //    continueWatchingUpdate changes, so a single observer is registered for the current lifecycle owner.
    //
    // 3. When the effect leaves the composition or a key changes, the current subscription is disposed
    //    and the observer is removed from the lifecycle.
    DisposableEffect(lifecycleOwner, continueWatchingUpdate) {
        // The ON_RESUME block
        val observer = ResumeObserver(disposableHolder, continueWatchingUpdate) { currentOnLoaded.value(it) }
        // If the lifecycle is already resumed, the observer receives ON_RESUME right away and
        // subscribes at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Disposes the subscription and removes the observer
        ObserverDisposable(disposableHolder, lifecycleOwner, observer)
    }
}
