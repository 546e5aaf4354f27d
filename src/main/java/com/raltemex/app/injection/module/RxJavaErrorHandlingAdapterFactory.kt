/*
 * Wraps Retrofit's RxJava 3 call adapter so that errors from the streams it produces carry a stack
 * trace captured when the service method is called. The factory asks the stock factory for an
 * adapter and, if there is one, hands it to RetryCallAdapter. RetryCallAdapter adapts the call and
 * then decorates the resulting stream according to its concrete type. For Observable and Single,
 * and only when the method carries a Tagged annotation, failed requests are resubscribed with a
 * growing delay and logged through the shared companion logger. Flowable, Completable and Maybe
 * get the stack trace only.
 */
package com.raltemex.app.injection.module

import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.client.Tagged
import com.raltemex.lib.repository.network.error.ServiceError
import com.raltemex.lib.repository.network.error.ServiceErrorException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Special rx call adapter factory which appends a stack trace to exceptions.
 */
@StabilityInferred(parameters = 0)
class RxJavaErrorHandlingAdapterFactory : CallAdapter.Factory() {

    /**
     * Delegate that does the actual Call-to-stream conversion; this factory only decorates its
     * output.
     */
    private val rxAdapterFactory = RxJava3CallAdapterFactory.create()

    override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A null from the delegate means it cannot handle this return type, so null is passed on
        // and Retrofit moves on to its next factory.
        return rxAdapterFactory.get(returnType, annotations, retrofit)?.let {
            // Retry is turned on per service method, only when any of its annotations is Tagged.
            val retryEnabled = annotations.any { it is Tagged }
            @Suppress("UNCHECKED_CAST")
            RetryCallAdapter(it as CallAdapter<Any?, *>, retryEnabled)
        }
    }

    /**
     * Decorates the streams of one wrapped adapter; retry applies only to Observable and Single,
     * and only when retryEnabled is true.
     */
    inner class RetryCallAdapter<R>(
            private val wrapped: CallAdapter<R, *>,
            private val retryEnabled: Boolean
    ) : CallAdapter<R, Any> {

        override fun adapt(call: Call<R>): Any {
            return wrapped.adapt(call).run {
                // Captured during adapt, on the thread invoking the service method, so the trace
                // points at the caller rather than at the scheduler thread where the error later
                // surfaces.
                val parent = Thread.currentThread().stackTrace

                if (this is Observable<*>) {
                    val newStream = this.onErrorResumeNext {
                        Observable.error(it.appendStackTrace(parent))
                    }
                    // Without retry the decorated stream is returned at once, skipping the counter
                    // and the URL lookup.
                    if (!retryEnabled) { return newStream }
                    // Counts retries for the success log; it is created once per adapt call, so
                    // every subscription of this stream shares it.
                    val errorCounter = AtomicInteger()
                    val url = call.request().url
                    // Retries up to 3 times with a growing delay, unless the service error is not retryable
                    newStream
                            .retryWhen { failed ->
                                failed.zipWith(Observable.range(1, Integer.MAX_VALUE)) { error: Throwable, retryCount: Int -> error to retryCount }
                                        .flatMap {
                                            // Zipping with the range numbers each error from 1, so
                                            // it.second is the attempt that just failed. For
                                            // example, failures 1, 2 and 3 wait 500, 1000 and 1500
                                            // ms before resubscribing; a fourth failure ends the
                                            // stream with that error, after four attempts in all.
                                            val serviceErrorException = it.first as? ServiceErrorException
                                            when {
                                                // Non-retryable service errors end the stream at
                                                // once, without counting or logging.
                                                serviceErrorException != null && serviceErrorException.serviceError.isNonRetryableError() ->
                                                    Observable.error(it.first)
                                                it.second <= 3 -> {
                                                    errorCounter.incrementAndGet()
                                                    // Linear back-off: the delay is the attempt number
                                                    // times 500 ms.
                                                    val time = it.second * 500L
                                                    log.errorWithThrowable("request failed, sleep: ${time}ms, $url", it.first)
                                                    // The timer's emission tells retryWhen to
                                                    // resubscribe, which repeats the HTTP call.
                                                    Observable.timer(time, TimeUnit.MILLISECONDS)
                                                }
                                                else -> {
                                                    log.error("request was unsuccessful, $url")
                                                    Observable.error(it.first)
                                                }
                                            }
                                        }
                            }
                            .doOnNext {
                                // Runs for each item reaching the subscriber; a nonzero counter
                                // means the success came after retries.
                                val numberOfErrors = errorCounter.get()
                                if (numberOfErrors > 0) {
                                    log.warn("request was successful after $numberOfErrors repetition, $url")
                                }
                            }
                }
                else if (this is Flowable<*>) {
                    // Flowable gets the stack trace but no retry, even when retry is enabled.
                    this.onErrorResumeNext {
                        Flowable.error(it.appendStackTrace(parent))
                    }
                }
                else if (this is Single<*>) {
                    val newStream = this.onErrorResumeNext {
                        Single.error(it.appendStackTrace(parent))
                    }
                    if (!retryEnabled) { return newStream }
                    val errorCounter = AtomicInteger()
                    val url = call.request().url
                    // Retries up to 3 times with a growing delay, unless the service error is not retryable
                    newStream
                            .retryWhen { failed ->
                                failed.zipWith(Flowable.range(1, Integer.MAX_VALUE)) { error: Throwable, retryCount: Int ->
                                    error to retryCount
                                }
                                        .flatMap {
                                            // Single.retryWhen works on a Flowable of errors, so
                                            // the same policy as the Observable branch is built
                                            // from Flowable.range and Flowable.timer.
                                            val serviceErrorException = it.first as? ServiceErrorException
                                            when {
                                                serviceErrorException != null && serviceErrorException.serviceError.isNonRetryableError() ->
                                                    Flowable.error(it.first)
                                                it.second <= 3 -> {
                                                    errorCounter.incrementAndGet()
                                                    val time = it.second * 500L
                                                    log.errorWithThrowable("request failed, sleep: ${time}ms, $url", it.first)
                                                    Flowable.timer(time, TimeUnit.MILLISECONDS)
                                                }
                                                else -> {
                                                    log.error("request was unsuccessful, $url")
                                                    Flowable.error(it.first)
                                                }
                                            }
                                        }
                            }
                            .doOnSuccess {
                                // Runs once on the successful value and logs only if at least one
                                // retry happened.
                                val numberOfErrors = errorCounter.get()
                                if (numberOfErrors > 0) {
                                    log.warn("request was successful after $numberOfErrors repetition, $url")
                                }
                            }
                }
                else if (this is Completable) {
                    // Completable and Maybe get the stack trace only, never retry.
                    this.onErrorResumeNext { Completable.error(it.appendStackTrace(parent)) }
                }
                else if (this is Maybe<*>) {
                    this.onErrorResumeNext { Maybe.error(it.appendStackTrace(parent)) }
                }
                else {
                    // Any other type the delegate returns passes through unchanged.
                    this
                }
            }
        }

        /**
         * Delegated so that Retrofit converts the body into the type the wrapped adapter expects.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        /**
         * An error with HTTP code 404 or 401, or whose errorCode contains either substring, is
         * treated as final and is not retried.
         */
        private fun ServiceError.isNonRetryableError() =
                httpCode == 404 || httpCode == 401 || errorCode.contains("LNK") || errorCode.contains("PLA")
    }

    companion object {
        /**
         * One logger shared by every factory instance and adapter.
         */
        val log = AppLogger("RxJavaErrorHandlingAdapterFactory")

        fun create(): RxJavaErrorHandlingAdapterFactory = RxJavaErrorHandlingAdapterFactory()
    }
}
