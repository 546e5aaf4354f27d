/*
 * Supplies the ParametrizedAction that ActionModule.providesModularResumeDownloadContent builds
 * from a DownloadContentAction. get() resolves the content action and the static helper hands it
 * to the stored module. The helper throws a NullPointerException when the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadContentAction;
import com.raltemex.lib.download.sam.ParametrizedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesModularResumeDownloadContentFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    /**
     * Only dependency; the module decides how it becomes the ParametrizedAction returned here.
     */
    private final Provider<DownloadContentAction> contentActionProvider;

    public ActionModule_ProvidesModularResumeDownloadContentFactory(ActionModule module, Provider<DownloadContentAction> contentActionProvider) {
        this.module = module;
        this.contentActionProvider = contentActionProvider;
    }

    public static ActionModule_ProvidesModularResumeDownloadContentFactory create(ActionModule module, Provider<DownloadContentAction> contentActionProvider) {
        return new ActionModule_ProvidesModularResumeDownloadContentFactory(module, contentActionProvider);
    }

    public static ParametrizedAction providesModularResumeDownloadContent(ActionModule instance, DownloadContentAction contentAction) {
        return Preconditions.checkNotNullFromProvides(instance.providesModularResumeDownloadContent(contentAction));
    }

    @Override
    public ParametrizedAction get() {
        // Nothing is cached: each call resolves the content action and asks the module again.
        return providesModularResumeDownloadContent(module, contentActionProvider.get());
    }
}
