package com.raltemex.lib.rx.scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class NewHandlerScheduler extends Scheduler {

  // Live workers per factory and name, guarded by itself.
  private static final Map<Object, Integer> WORKER_COUNTS = new HashMap<>();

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
    // Workers built with the same name share one thread, since the factory reuses it by name.
    final android.os.HandlerThread thread;
    synchronized (WORKER_COUNTS) {
      thread = threadFactory.create(name, priority);
      WORKER_COUNTS.merge(countKey(threadFactory, name), 1, Integer::sum);
    }
    // Tasks scheduled on this worker run on that thread's looper.
    final var exitThread = AndroidSchedulers.from(thread.getLooper());
    var delegate = exitThread.createWorker();
    return new WorkerImpl(delegate, name, threadFactory);
  }

  private static Object countKey(HandlerThreadFactory factory, String tag) {
    return new AbstractMap.SimpleImmutableEntry<>(factory, tag);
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
      synchronized (WORKER_COUNTS) {
        if (delegate.isDisposed()) {
          return;
        }
        final Object key = countKey(threadFactory, tag);
        final Integer count = WORKER_COUNTS.get(key);
        if (count == null || count <= 1) {
          WORKER_COUNTS.remove(key);
          threadFactory.destroy(tag);
        } else {
          WORKER_COUNTS.put(key, count - 1);
        }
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
