/*
 * Extensions that add an RxJava 1 Subscription or RxJava 2 Disposable to its composite container,
 * so it can be released together with the others in a call chain.
 */
package com.raltemex.lib.rx.scheduler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Subscription.addTo(compositeSubscription: CompositeSubscription) {
    compositeSubscription.add(this)
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
