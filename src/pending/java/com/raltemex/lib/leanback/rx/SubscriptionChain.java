package com.raltemex.lib.leanback.rx;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action1;
import rx.observers.SafeSubscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Fluent way for subscribing observables to a chain of subscriptions for easier unsubscribing.
 * @see #create()
 */
public final class SubscriptionChain implements Subscription {

  /** Composite subscription which holds all subscriptions of the chain. */
  private final CompositeSubscription compositeSubscription;

  /**
   * @return instantiated SubscriptionChain
   */
  @NonNull
  public static SubscriptionChain create() {
    // Each chain owns its own composite, so unsubscribing one chain leaves other chains untouched.
    return new SubscriptionChain(new CompositeSubscription());
  }

  /** Shouldn't be called externally. */
  private SubscriptionChain(CompositeSubscription compositeSubscription) {
    this.compositeSubscription = compositeSubscription;
  }

  /**
   * Use this for simple onNext and ignored onComplete which will throw {@link
   * OnErrorNotImplementedException}, when onError occurs.
   *
   * @param observable that will be observed.
   * @param onNext method that will be called on observable emits new item of type T.
   * @throws IllegalArgumentException when onNext parameter is null.
   */
  @NonNull
  public <T> SubscriptionChain subscribeSafely(@NonNull Observable<T> observable,
      @NonNull final Action1<T> onNext) {
    // This is checked by hand because @NonNull is not enforced at runtime. A null onNext fails
    // here with IllegalArgumentException instead of later when an item arrives.
    if (onNext == null) {
      throw new IllegalArgumentException("onNext can not be null");
    }
    return subscribeSafely(observable, new Subscriber<T>() {
      @Override
      public void onCompleted() {
        // ignore
      }

      @Override
      public void onError(Throwable e) {
        // Errors are rethrown rather than swallowed, so a failing stream is not silently ignored.
        throw new OnErrorNotImplementedException(e);
      }

      @Override
      public void onNext(T o) {
        onNext.call(o);
      }
    });
  }
  /**
   * Use this for simple onNext and onError.
   *
   * onComplete is ignored.
   *
   * @param observable that will be observed.
   * @param onNext method that will be called on observable emits new item of type T.
   * @throws IllegalArgumentException when onNext parameter is null.
   */
  @NonNull
  public <T> SubscriptionChain subscribeSafely(@NonNull Observable<T> observable,
      @NonNull final Action1<T> onNext, @NonNull final Action1<Throwable> onError) {
    if (onNext == null) {
      throw new IllegalArgumentException("onNext can not be null");
    }
    return subscribeSafely(observable, new Subscriber<T>() {
      @Override
      public void onCompleted() {
        // ignore
      }

      @Override
      public void onError(Throwable e) {
        onError.call(e);
      }

      @Override
      public void onNext(T t) {
        onNext.call(t);
      }
    });
  }

  /**
 * This saves the provided observable subscription under chain for future unsubscribing.
 *
 * @param stream that will be observed.
 * @param subscriber provided for the observable.
 */
@NonNull
public <T> SubscriptionChain subscribeSafely(@NonNull Observable<T> stream, @NonNull Subscriber<T> subscriber) {
    // A null stream or subscriber is reported as NullPointerException, unlike the
    // IllegalArgumentException the onNext overloads throw.
    if (stream == null) {
      throw new NullPointerException("stream == null");
    }
    if (subscriber == null) {
      throw new NullPointerException("subscriber == null");
    }

    Subscription subscription = Observable.a(new SafeSubscriber<>(subscriber), stream);

    // Registering the subscription here is what lets unsubscribe() on the chain end it later.
    compositeSubscription.add(subscription);

    // Returns this so several subscribeSafely calls can be chained.
    return this;
  }

  @Override
  public void unsubscribe() {
    // Ends every subscription added so far in one call.
    compositeSubscription.unsubscribe();
  }

  @Override
  public boolean isUnsubscribed() {
    return compositeSubscription.isUnsubscribed();
  }
}
