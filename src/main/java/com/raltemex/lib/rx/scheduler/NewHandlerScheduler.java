/*
 * RxJava scheduler whose workers run on one HandlerThread per name, shared through
 * HandlerThreadFactory. Each createWorker adds a user to that thread and wraps its looper in a
 * WorkerImpl. Disposing the WorkerImpl removes that user, and the factory quits the thread once
 * the last worker of that name is disposed.
 */
package com.raltemex.lib.rx.scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class NewHandlerScheduler extends Scheduler {

  private final String name;
  private final int priority;
  private final HandlerThreadFactory threadFactory;

  public NewHandlerScheduler(String name, int priority, HandlerThreadFactory threadFactory) {
    this.name = name;
    this.priority = priority;
    this.threadFactory = threadFactory;
  }

  @Override
  public Worker createWorker() {
    // Starts the thread on first use of this name, otherwise reuses the running one.
    final var thread = threadFactory.create(name, priority);
    // Tasks scheduled through this scheduler's worker run on the thread via its looper.
    final var exitThread = AndroidSchedulers.from(thread.getLooper());
    var delegate = exitThread.createWorker();
    return new WorkerImpl(delegate, name, threadFactory);
  }

  public static class WorkerImpl extends Worker {
    public final Worker delegate;
    public final String tag;
    public final HandlerThreadFactory threadFactory;

    public WorkerImpl(Worker delegate, String tag, HandlerThreadFactory threadFactory) {
      this.delegate = delegate;
      this.tag = tag;
      this.threadFactory = threadFactory;
    }

    @Override
    public void dispose() {
      // Quits the thread registered under tag once no other worker of the same name still uses it.
      // A later createWorker starts a new one.
      synchronized (this) {
        // Returning early on a repeated dispose stops one worker from releasing its thread's user
        // count twice.
        if (delegate.isDisposed()) {
          return;
        }
        threadFactory.destroy(tag);
        delegate.dispose();
      }
    }

    @Override
    public boolean isDisposed() {
      return delegate.isDisposed();
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      return delegate.schedule(run, delay, unit);
    }
  }
}
