/*
 * Builds an EduBubbleShownStorage from a Context provider: get() asks for a Context on every call
 * and passes it to newInstance, so each call returns a new storage object.
 */
package com.raltemex.app.feature.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareHelperFactory implements Factory<EduBubbleShownStorage> {
    /**
     * Not read until get(), so no Context is needed when the factory is built.
     */
    public final Provider<Context> contextProvider;

    public ShareHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ShareHelperFactory create(Provider<Context> contextProvider) {
        return new ShareHelperFactory(contextProvider);
    }

    public static EduBubbleShownStorage newInstance(Context contextProvider) {
        return new EduBubbleShownStorage(contextProvider);
    }

    @Override
    public EduBubbleShownStorage get() {
        return newInstance(contextProvider.get());
    }
}
