/*
 * Dagger factory that turns a Context provider into a MessageModels: each get() call asks the
 * provider for a Context and builds a new MessageModels from it.
 */
package com.raltemex.app.feature.ui.widget.error;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorHelperFactory implements Factory<MessageModels> {

    public final Provider<Context> contextProvider;

    public ErrorHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MessageModels get() {
        return newInstance(contextProvider.get());
    }

    public static ErrorHelperFactory create(Provider<Context> contextProvider) {
        return new ErrorHelperFactory(contextProvider);
    }

    /**
     * Being static, it builds a MessageModels from a Context already in hand, with no provider
     * involved.
     */
    public static MessageModels newInstance(Context context) {
        return new MessageModels(context);
    }
}
