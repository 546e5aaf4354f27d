/*
 * Wraps one handler thread, made by the supplied factory under a fixed tag, in an Android looper
 * scheduler and hands every worker request to that scheduler. The thread is created only once, in
 * the constructor, and start does nothing. Shutdown asks the factory to destroy the thread by the
 * same tag.
 */
package com.raltemex.lib.rx.scheduler;

import android.os.Process;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Scheduler whose workers all run on one shared handler thread.
 * Initialize only one instance.
 */
public class SharedHandlerScheduler extends Scheduler {

    private static final String TAG = "SharedHandlerScheduler";
    private final HandlerThreadFactory threadFactory;
    private final Scheduler delegate;


    public SharedHandlerScheduler(HandlerThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // Its looper backs every worker this scheduler returns.
        this.delegate = AndroidSchedulers.from(threadFactory.create(TAG, Process.THREAD_PRIORITY_DEFAULT).getLooper());
    }

    @Override
    public Scheduler.Worker createWorker() {
        return delegate.createWorker();
    }

    @Override
    public void shutdown() {
        threadFactory.destroy(TAG);
    }

    @Override
    public void start() {
    }
}
