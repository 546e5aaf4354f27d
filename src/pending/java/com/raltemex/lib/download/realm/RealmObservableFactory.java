/*
 * Wraps Observable creation in a Realm session opened from the stored configuration: a Func0 opens
 * the Realm, the caller's function turns it into the observable to emit, and an Action1 closes it,
 * all three handed to Observable.a together.
 */
package com.raltemex.lib.download.realm;

import android.support.annotation.NonNull;

import com.raltemex.lib.log.Logger;
import com.raltemex.lib.rx.scheduler.LooperSchedulers;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;

public class RealmObservableFactory {
  @NonNull private final String tag;
  @NonNull private final Logger logger;
  @NonNull private final RealmConfiguration configuration;

  /**
   * C'tor.
   *
   * @param tag Logging tag.
   * @param logger Logger.
   * @param configuration Realm configuration.
   */
  public RealmObservableFactory(@NonNull String tag, @NonNull Logger logger,
      @NonNull RealmConfiguration configuration) {
    this.tag = tag;
    this.logger = logger;
    this.configuration = configuration;
  }

  /**
   * Opens a Realm for the lifetime of the returned observable and closes it afterwards,
   * on the shared IO looper.
   */
  public <T> Observable<T> create(@NonNull final Func1<Realm, Observable<T>> observableFunction) {
    return Observable.a(new Func0<Realm>() {
      @Override public Realm call() {
        return Realm.getInstance(configuration);
      }
    }, observableFunction, new Action1<Realm>() {
      @Override public void call(Realm realm) {
        // A close that throws IllegalStateException is rethrown as a RuntimeException whose
        // message names the current thread, keeping the original as cause.
        try {
          realm.close();
        } catch (IllegalStateException e) {
          throw new RuntimeException(
              "Error happened on " + threadDump() + " " + e.getMessage(), e);
        }
      }
    })
        .b(LooperSchedulers.sharedIOLooperScheduler())
        .c(LooperSchedulers.sharedIOLooperScheduler())
        .o();
  }

  /**
   * Thread.toString gives name, priority and group; the identity hash code is added to tell apart
   * threads with the same name.
   */
  private String threadDump() {
    Thread currentThread = Thread.currentThread();
    return currentThread + " hashCode: " + currentThread.hashCode();
  }
}
