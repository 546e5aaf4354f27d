/*
 * Wraps a Play Billing BillingClient as a lifecycle observer and exposes its connection state and
 * purchase results as Rx streams. ConnectionListener pushes connection states into a
 * BehaviorSubject, and observeConnection reduces them to the first finished setup. Purchase
 * updates, failed flow launches and error states all go into the shared purchases subject as
 * Result values. PurchaseQuerySource wraps a purchase-history query in a Single.
 * ConnectionStateMapper and LaunchFlowAction take a connection state and either run the billing
 * call or turn it into a Result.Error. After destroy ends a ready client, a fresh one is built so
 * a later ON_CREATE can connect again.
 */
package com.raltemex.app.feature.billing

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.raltemex.lib.log.Logger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

@Suppress("unused")
class LifecycleBillingClient private constructor(
        private val computeScheduler: Scheduler,
        private val purchaseMapper: PurchaseMapper,
        private val billingClientProvider: (PurchasesUpdatedListener) -> BillingClient
) : LifecycleObserver {
    private val logger = Logger(LifecycleBillingClient::class.java)
    /**
     * A serialized PublishSubject, so concurrent onNext calls from billing callbacks are ordered,
     * and subscribers only see results emitted after they subscribe.
     */
    val purchases: Subject<Result<List<OwnedPurchase>>> = PublishSubject.create<Result<List<OwnedPurchase>>>().toSerialized()
    /**
     * Holds the reconnect timers started in onBillingServiceDisconnected, and destroy clears them.
     */
    val disposables = CompositeDisposable()

    /**
     * Uses the computation scheduler and builds a real client wired to the listener the primary
     * constructor supplies.
     */
    constructor(context: Context) : this(Schedulers.computation(), PurchaseMapper(), { updateListener ->
        BillingClient.newBuilder(context)
                .setListener(updateListener)
                .build()
    })

    /**
     * Each created client gets its own new PurchaseListener, and all of them feed the same
     * purchases subject.
     */
    private var billingClient: BillingClient = createBillingClient()
    /**
     * observeConnection reads this field when it is called, so it subscribes to whichever listener
     * is current at that moment.
     */
    private var connectionListener = ConnectionListener()

    private fun createBillingClient(): BillingClient = billingClientProvider(PurchaseListener())

    /**
     * Passes only Connected or Error, then completes after the first of them. Since events is a
     * BehaviorSubject, a late subscriber gets the latest state at once. For example, the sequence
     * Disconnected, Error(code) emits Error and completes.
     */
    fun observeConnection(): Observable<BillingClientState> {
        return connectionListener.events
                .doOnNext { logger.d("Received connection event $it") }
                .filter(BillingClientState::isConnected)
                .takeUntil(BillingClientState::isConnected)
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Skips startConnection when the client is already connected. Otherwise a new listener is
        // created, so its events subject starts with no old state.
        if (!billingClient.isReady) {
            logger.d("BillingClient: Start connection...")
            connectionListener = ConnectionListener()
            billingClient.startConnection(connectionListener)
        }
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Disposing the pending timers stops them from calling startConnection after teardown.
        disposables.clear()

        // A client that is not ready is kept as it is. A ready one is ended and replaced by a
        // fresh client built with a new PurchaseListener.
        if (billingClient.isReady) {
            logger.d("BillingClient: can only be used once -- closing and resetting")
            billingClient.endConnection()
            billingClient = createBillingClient()
        }
    }

    /**
     * [BillingClient.startConnection]'s callback handler.
     */
    inner class ConnectionListener : BillingClientStateListener {
        val events: Subject<BillingClientState> = BehaviorSubject.create<BillingClientState>().toSerialized()

        /**
         * Callback when service gets disconnected, purchase actions become unavailable. Make a
         * reconnect call attempt.
         */
        override fun onBillingServiceDisconnected() {
            logger.i("BillingClient: onBillingServiceDisconnected")
            events.onNext(BillingClientState.Disconnected)

            // Retries after 2 seconds on computeScheduler and passes this same listener again, so
            // states keep flowing into the same subject. billingClient is read when the timer
            // fires.
            Single.timer(2, TimeUnit.SECONDS, computeScheduler)
                    .subscribeBy(
                            onError = { throwable -> logger.e("Failed to reconnect Billing Client", throwable) },
                            onSuccess = { billingClient.startConnection(this) }
                    )
                    .addTo(disposables)
        }

        /**
         * Callback when setup of client is ready
         *
         * @param responseCode Responds to whether the setup process was successfully completed
         */
        override fun onBillingSetupFinished(responseCode: Int) {
            logger.i("BillingClient: onBillingSetupFinished: ${responseCodeToString(responseCode)}")

            // Any non-OK code becomes an Error state. isConnected counts Error as finished, so
            // observeConnection completes with it.
            if (responseCode == BillingClient.BillingResponse.OK) {
                events.onNext(BillingClientState.Connected)
            } else {
                events.onNext(BillingClientState.Error(BillingResponse.fromCode(responseCode)))
            }
        }
    }

    inner class PurchaseListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
            logger.d("BillingClient: onPurchasesUpdated: ${responseCodeToString(responseCode)} ${purchases?.size}")

            if (responseCode == BillingClient.BillingResponse.OK) {
                // A null list is treated as empty, so OK with null purchases emits Ok(emptyList).
                val myownedpurchases = purchaseMapper.map(purchases ?: emptyList())
                this@LifecycleBillingClient.purchases.onNext(Result.Ok(myownedpurchases))
            } else {
                this@LifecycleBillingClient.purchases.onNext(Result.Error(BillingResponse.fromCode(responseCode)))
            }
        }
    }

    /**
     * Each subscription runs a new history query of queryType on the client's current
     * billingClient. Failures are delivered through onSuccess as Result.Error, never through
     * onError.
     */
    class PurchaseQuerySource<T>(
            private val client: LifecycleBillingClient,
            private val queryType: String
    ) : SingleOnSubscribe<Result<List<OwnedPurchase>>> {
        override fun subscribe(emitter: SingleEmitter<Result<List<OwnedPurchase>>>) {
            val listener = PurchaseHistoryResponseListener { responseCode, purchases ->
                if (responseCode == BillingClient.BillingResponse.OK) {
                    val myownedpurchases = client.purchaseMapper.map(purchases ?: emptyList())
                    emitter.onSuccess(Result.Ok(myownedpurchases))
                } else {
                    emitter.onSuccess(Result.Error(BillingResponse.fromCode(responseCode)))
                }
            }

            client.billingClient.queryPurchaseHistoryAsync(queryType, listener)
        }
    }

    /**
     * Billing failures travel as values rather than Rx errors, so a stream keeps running after a
     * bad response code.
     */
    sealed class Result<out R> {
        data class Ok<out R>(val value: R) : Result<R>()
        data class Error<out R>(val code: BillingResponse) : Result<R>()
    }

    sealed class BillingClientState {
        object Disconnected : BillingClientState()
        object Connected : BillingClientState()
        class Error(val code: BillingResponse) : BillingClientState()

        /**
         * True for Error as well, which makes this mean that setup has finished rather than that
         * it succeeded.
         */
        fun isConnected(): Boolean = this is Connected || this is Error
    }

    class ConnectionStateMapper<T, R>(
            private val single: Single<Result<R>>
    ) : Function<BillingClientState, SingleSource<Result<R>>> {
        /**
         * Connected returns the given Single unchanged, so its work starts only once connected.
         * Error short-circuits to Result.Error. Disconnected raises an error because
         * observeConnection's filter is expected to have removed it.
         */
        override fun apply(t: BillingClientState): SingleSource<Result<R>> = when (t) {
            is BillingClientState.Connected -> single
            is BillingClientState.Error -> Single.just(Result.Error(t.code))
            is BillingClientState.Disconnected -> Single.error(IllegalStateException("Have you forgot to filter ServiceDisconnected?"))
        }
    }

    class LaunchFlowAction(
            private val client: LifecycleBillingClient,
            private val flowParams: BillingFlowParams,
            private val activity: Activity
    ) : (BillingClientState) -> Unit {
        /**
         * Disconnected is ignored. Error states are forwarded to purchases.
         */
        override fun invoke(state: BillingClientState) {
            if (state is BillingClientState.Connected) {
                client.logger.i("BillingClient: Launching billing flow wth sku: ${flowParams.sku}, oldSku: ${flowParams.oldSku}")

                val responseCode: Int = client.billingClient.launchBillingFlow(activity, flowParams)
                client.logger.d("BillingClient: Launch Billing Flow Response Code: ${responseCodeToString(responseCode)} Client ready: ${client.billingClient.isReady}")

                // Only launch failures are pushed here. Successful purchases arrive later through
                // PurchaseListener.
                if (responseCode != BillingClient.BillingResponse.OK) {
                    client.purchases.onNext(Result.Error(BillingResponse.fromCode(responseCode)))
                }
            } else if (state is BillingClientState.Error) {
                client.purchases.onNext(Result.Error(state.code))
            }
        }
    }

    class LaunchErrorHandler(
            private val client: LifecycleBillingClient
    ) : (Throwable) -> Unit {
        /**
         * Only logs the error. Nothing is emitted to purchases.
         */
        override fun invoke(throwable: Throwable) {
            client.logger.e("Fatal error while launching Billing flow", throwable)
        }
    }

    companion object {
        /**
         * Code 0 is rendered directly as "OK". Every other code is rendered through
         * BillingResponse.fromCode's toString.
         */
        fun responseCodeToString(code: Int): String = if (code == 0) "OK" else BillingResponse.fromCode(code).toString()
    }
}
