package com.raltemex.lib.rx.scheduler;

import android.support.annotation.NonNull;

import rx.a.b.a_2;
import rx.i_2;

class AppSchedulersImpl extends AppSchedulers {

	/**
	 * Holder is initialized only on first access to INSTANCE, so the singleton is created lazily
	 * and only once.
	 */
	static class Holder {

		static final AppSchedulers INSTANCE = new AppSchedulersImpl();
	}

	@NonNull
	@Override
	public i_2 ui() {
		return a_2.a();
	}

	@NonNull
	@Override
	public i_2 background() {
		return rx.g.a_2.d();
	}

	@NonNull
	@Override
	public i_2 current() {
		return rx.g.a_2.a();
	}

	@NonNull
	@Override
	public i_2 loopedIO() {
		return LooperSchedulers.sharedIOLooperScheduler();
	}

	@NonNull
	@Override
	public i_2 computation() {
		return rx.g.a_2.c();
	}
}
