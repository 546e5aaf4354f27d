/*
 * Supplies the app's RxJava schedulers: ui is the Android main thread, computation is RxJava's
 * computation scheduler, and loopedIO is a shared looper scheduler. One instance lives in the
 * nested Holder.
 */
package com.raltemex.lib.rx.scheduler;

import android.support.annotation.NonNull;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

class AppSchedulersImpl extends AppSchedulers {

	/**
	 * Holder idiom: the JVM initializes INSTANCE only on first access to Holder, and class
	 * initialization makes that thread-safe.
	 */
	static class Holder {

		static final AppSchedulers INSTANCE = new AppSchedulersImpl();
	}

	@NonNull
	@Override
	public Scheduler ui() {
		return AndroidSchedulers.mainThread();
	}

	@NonNull
	@Override
	public Scheduler background() {
		return rx.schedulers.Schedulers.d();
	}

	@NonNull
	@Override
	public Scheduler current() {
		return rx.schedulers.Schedulers.a();
	}

	@NonNull
	@Override
	public Scheduler loopedIO() {
		return LooperSchedulers.sharedIOLooperScheduler();
	}

	@NonNull
	@Override
	public Scheduler computation() {
		return rx.schedulers.Schedulers.computation();
	}
}
