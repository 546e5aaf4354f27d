/*
 * Builds an EventLabelFormatter from a Context and a TimeFormat, each read from its provider when
 * get is called. create wraps the two providers in a factory, and newInstance builds a formatter
 * directly from plain values.
 */
package com.raltemex.app.feature.ui.widget.cell;

import android.content.Context;

import com.raltemex.lib.utils.TimeFormat;

import dagger.internal.Factory;

public final class EventLabelsProviderFactory implements Factory<EventLabelFormatter> {
	public final javax.inject.Provider<Context> contextProvider;

	public final javax.inject.Provider<TimeFormat> timeFormatProvider;

	public EventLabelsProviderFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TimeFormat> timeFormatProvider) {
		this.contextProvider = contextProvider;
		this.timeFormatProvider = timeFormatProvider;
	}

	@Override
	public EventLabelFormatter get() {
		// Each call reads both providers and constructs a new formatter, so this factory keeps no
		// instance of its own.
		return newInstance(contextProvider.get(), timeFormatProvider.get());
	}

	public static EventLabelsProviderFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TimeFormat> timeFormatProvider) {
		return new EventLabelsProviderFactory(contextProvider, timeFormatProvider);
	}

	public static EventLabelFormatter newInstance(Context context, TimeFormat timeFormat) {
		return new EventLabelFormatter(context, timeFormat);
	}
}
