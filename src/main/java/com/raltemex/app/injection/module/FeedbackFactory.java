/*
 * Supplies FeedbackManager by resolving a SupportEmailProvider on each get() and passing it to
 * AppModule.provideFeedbackManager. The static provideFeedback makes the same call for callers
 * that already hold the resolved dependency, and it rejects a null result with
 * NullPointerException.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.feedback.SupportEmailProvider;
import com.raltemex.lib.feedback.FeedbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackFactory implements Factory<FeedbackManager> {
    public final AppModule module;
    /**
     * Resolved again on every get(); this class keeps no instance of its own.
     */
    public final Provider<SupportEmailProvider> feedbackProvider;

    public FeedbackFactory(AppModule module, Provider<SupportEmailProvider> feedbackProvider) {
        this.module = module;
        this.feedbackProvider = feedbackProvider;
    }

    public static FeedbackFactory create(AppModule module, Provider<SupportEmailProvider> feedbackProvider) {
        return new FeedbackFactory(module, feedbackProvider);
    }

    public static FeedbackManager provideFeedback(AppModule module, SupportEmailProvider supportEmailProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideFeedbackManager(supportEmailProvider));
    }

    @Override
    public FeedbackManager get() {
        return provideFeedback(module, feedbackProvider.get());
    }
}
