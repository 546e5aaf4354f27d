/*
 * Provides WorkManager by passing a Context from the graph to AppModule.provideWorkManager. get()
 * resolves the Context on every call and goes through the static provideInstance, which fails with
 * NullPointerException if the module returns null.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkManagerFactory implements Factory<WorkManager> {

    public final AppModule module;

    /**
     * Held unresolved; the Context is obtained only inside get().
     */
    public final Provider<Context> contextProvider;

    public WorkManagerFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public WorkManager get() {
        return provideInstance(this.module, this.contextProvider.get());
    }

    public static WorkManagerFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new WorkManagerFactory(appModule, contextProvider);
    }

    public static WorkManager provideInstance(AppModule appModule, Context context) {
        // There is no caching here; any reuse of a WorkManager is up to the module.
        return Preconditions.checkNotNullFromProvides(appModule.provideWorkManager(context));
    }
}
