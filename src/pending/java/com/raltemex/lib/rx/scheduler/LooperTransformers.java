package com.raltemex.lib.rx.scheduler;

import android.support.annotation.NonNull;

import com.b.a.a.a.b_2;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Defines Transformers for use with Observable.compose(). Transformers perform the work of
 * composing together Observable into a new composite Observable. Without a Transformer the
 * Observable.compose() operator is just a compiler hint to assist with type inference.
 */
public class LooperTransformers {

  /**
   * Use this Transformer to execute the entire Observable on a background thread and return the
   * result back to the subscriber on the same background thread. This shared-background-thread is
   * shared between other Looper.io() which means all the execution (onNext(), onError(), etc)
   * is performed on single thread (all sequentially). Shared-background-threads is not terminated
   * at any time and it is re-used to any other such subscriber which will arrive later.
   *
   * @param <T> The source will emit items of this type.
   * @return a Transformer to Observable.compose() with.
   */
  @NonNull
  public static <T> Observable.Transformer<T, T> allInBackground() {
    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> observable) {
        // Fetched on each call(), but always the shared scheduler, so every composed Observable
        // uses the same one. That one instance is passed to all three operators.
        final Scheduler scheduler = LooperSchedulers.sharedIOLooperScheduler();

        return observable
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler);
      }
    };
  }

  /**
   * Use this Transformer to execute the entire Observable on a background thread and return the
   * result back to the subscriber on the same background thread.
   *
   * Each execution of the call() instantiates its own thread.
   *
   * @param <T> The source will emit items of this type.
   * @param nameOfBackgroundThread Name of the created thread. It is not guaranteed that the name
   *                               will be EXACT, newly created Thread might follow
   *                               {@link android.os.HandlerThread#HandlerThread(String)}
   * @return a Transformer to Observable.compose() with.
   */
  @NonNull
  public static <T> Observable.Transformer<T, T> allInBackground(@NonNull final String nameOfBackgroundThread) {
    // Holds only the thread name. A fresh scheduler is made per call(), so one transformer
    // composed onto two Observables gives them separate schedulers. Unlike the UI variant, the
    // name is not checked here.
    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> observable) {
        // This is called for each execution, Scheduler shouldn't be saved here.
        final Scheduler scheduler = LooperSchedulers.newIOLooperScheduler(nameOfBackgroundThread);

        return observable
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler);
      }
    };
  }

  /**
   * Use this Transformer to execute the entire Observable on background thread and return the
   * result back to UI Thread.
   * Observable is executed on shared-background-thread (same as in {@link #allInBackground()}), but
   * result is returned to subscriber on main Looper.ui() thread. Shared background thread is not
   * terminated.
   *
   * @param <T> The source will emit items of this type.
   * @return a Transformer to Observable.compose() with.
   */
  @NonNull
  public static <T> Observable.Transformer<T, T> observeOnUIProcessInBackground() {
    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> observable) {
        // This is the same shared scheduler as allInBackground(). Only the last operator differs,
        // receiving AndroidSchedulers.mainThread() instead.
        final Scheduler scheduler = LooperSchedulers.sharedIOLooperScheduler();

        return observable
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread());
      }
    };
  }

  /**
   * Use this Transformer to execute the entire Observable on background thread and return the
   * result back to UI Thread.
   *
   * This is the same behaviour as {@link #observeOnUIProcessInBackground()} with the exception
   * that a new background thread is created for each execution.
   *
   * @param <T> The source will emit items of this type.
   * @param nameOfBackgroundThread Name of the created thread. It is not guaranteed that the name
   *                               will be EXACT, newly created Thread might follow
   *                               {@link android.os.HandlerThread#HandlerThread(String)}
   * @return a Transformer to Observable.compose() with.
   */
  @NonNull
  public static <T> Observable.Transformer<T, T> observeOnUIProcessInBackground(
      @NonNull final String nameOfBackgroundThread) {

    // Runs once, when the transformer is created, rather than on each call().
    b_2.a(nameOfBackgroundThread, "nameOfBackgroundThread == null");

    return new Observable.Transformer<T, T>() {
      @Override
      public Observable<T> call(Observable<T> observable) {
        // This is called for each execution, Scheduler shouldn't be saved here.
        final Scheduler scheduler = LooperSchedulers.newIOLooperScheduler(nameOfBackgroundThread);

        // Each call() makes a new scheduler for the first two operators, while the last still gets
        // AndroidSchedulers.mainThread().
        return observable
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread());
      }
    };
  }
}
