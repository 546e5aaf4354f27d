/*
 * Holds the play button's state for one asset as a lifecycle-scoped view model, which a nested
 * factory builds from an asset it must be given first. The state subject replays its latest value
 * to each new subscriber, and clearing the model drops any held subscription.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.raltemex.lib.repository.network.entity.catalogue.Asset
import rx.Subscription
import rx.subjects.BehaviorSubject

internal class PlayButtonModel(
        private val asset: Asset,
        private val startPlaybackUseCase: StartPlaybackUseCase,
        private val observeStateUseCase: ObserveStateUseCase) : ViewModel() {

    internal val state: BehaviorSubject<ObserveStateUseCase.State> = BehaviorSubject.create()
    private var subscription: Subscription? = null

    override fun onCleared() {
        subscription?.unsubscribe()
        subscription = null
    }

    //region Factory
    /**
     * Factory for [PlayButtonModel].
     */
    internal class PlayButtonModelFactory constructor(
            private val observeStateUseCase: ObserveStateUseCase,
            private val startPlaybackUseCase: StartPlaybackUseCase) : ViewModelProvider.Factory {

        /**
         * Has to be set before the provider calls create, or reading it there throws
         * UninitializedPropertyAccessException.
         */
        lateinit var asset: Asset

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a PlayButtonModel whatever class is requested, so the unchecked cast holds
            // only when the provider asks for this model.
            return PlayButtonModel(asset, startPlaybackUseCase, observeStateUseCase) as T
        }
    }
    //endregion
}
