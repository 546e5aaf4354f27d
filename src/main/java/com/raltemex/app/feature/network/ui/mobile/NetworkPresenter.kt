/*
 * View model that fetches one network and publishes it as DataResult states to its attached
 * NetworkView. The slug is read from the arguments in onCreate, and every view attach triggers
 * loadNetwork. loadNetwork first renders Empty, then the repository result mapped to NetworkData,
 * or a Failure with a localised message. Subscriptions are collected and cleared in onCleared.
 */
package com.raltemex.app.feature.network.ui.mobile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.app.util.DataResult
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Loads a network (by the slug of the launch extras) and its series for the phone and TV network
 * screens.
 */
@SuppressLint("StaticFieldLeak")
class NetworkPresenter(
    private val repository: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val context: Context,
) : ViewBoundViewModel<NetworkView>() {

    /**
     * Set in onCreate; loadNetwork reads it, so loading before onCreate would fail on the
     * uninitialised property.
     */
    lateinit var slug: String

    private val disposables = CompositeDisposable()

    override fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(arguments, savedInstanceState)
        // A missing slug throws at once rather than loading with no network.
        slug = arguments?.getString(EXTRA_NETWORK_SLUG)
            ?: throw IllegalArgumentException("network slug is null")
    }

    override fun onViewAttached(view: NetworkView) {
        super.onViewAttached(view)
        // Each attach, including after a configuration change, starts a fresh load.
        loadNetwork()
    }

    override fun onCleared() {
        // Clearing cancels a pending request, so no result is delivered after the view model is
        // gone.
        disposables.clear()
        super.onCleared()
    }

    fun loadNetwork() {
        // The Empty state goes out before the request, so the view shows progress while it waits.
        view?.renderState(DataResult.Empty)
        // A null series list becomes empty, so NetworkData.assets is never null.
        repository.getNetwork(slug, emptyList())
            .map { network -> NetworkData(network.name, network.tvSeries.orEmpty()) }
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = { throwable ->
                    logger.errorWithThrowable("Error getting network $slug", throwable)
                    view?.renderState(DataResult.Failure(throwable, context.getString(R.string.message_assets_no_result)))
                },
                onSuccess = { data -> view?.renderState(DataResult.Success(data)) }
            )
            .addTo(disposables)
    }

    /**
     * EXTRA_NETWORK_SLUG is public because NetworkActivity.newIntent writes the slug under it.
     */
    companion object {
        const val EXTRA_NETWORK_SLUG = "com.raltemex.app.ARGS_NETWORK_SLUG"
        private val logger = AppLogger("NetworkPresenter")
    }
}

/** The name the TV network screen uses for the same view model. */
typealias NetworkViewModel = NetworkPresenter
