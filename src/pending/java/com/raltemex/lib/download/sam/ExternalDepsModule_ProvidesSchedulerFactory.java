/*
 * Supplies the JobScheduler by delegating to the module's providesScheduler for every request.
 * get() checks the result for null, whereas the static proxy does not.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.job.JobScheduler;

public final class ExternalDepsModule_ProvidesSchedulerFactory implements Factory<JobScheduler> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesSchedulerFactory(ExternalDepsModule module) {
        // Only enforced with assertions enabled, so in normal runs a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public JobScheduler get() {
        // Throws a NullPointerException with this message if providesScheduler returns null.
        return Preconditions.checkNotNull(this.module.providesScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<JobScheduler> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesSchedulerFactory(module);
    }

    /**
     * Calls the module directly, skipping Preconditions.checkNotNull.
     */
    public static JobScheduler proxyProvidesScheduler(ExternalDepsModule module) {
        return module.providesScheduler();
    }
}
