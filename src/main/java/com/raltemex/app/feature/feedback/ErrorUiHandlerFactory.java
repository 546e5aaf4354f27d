/*
 * Assembles an ErrorUiHandler from eight collaborators covering feedback email, feedback
 * analytics, leanback detection, error mapping, web view intents, alert dialogs, the user session
 * and service URLs. The constructor and create only store providers. get() resolves all eight in
 * one pass, left to right, and newInstance passes them positionally into the ErrorUiHandler
 * constructor. Because the arguments are positional, keep three orders aligned when a dependency
 * is added or removed: the providers in the constructor, the values in get() and the parameters in
 * newInstance.
 */
package com.raltemex.app.feature.feedback;

import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog;
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.app.feature.webview.ui.ServiceUrls;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.feedback.FeedbackEmailBuilder;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorUiHandlerFactory implements Factory<ErrorUiHandler> {
    public final Provider<FeedbackEmailBuilder> feedbackProvider;
    /**
     * This provider's type matches what FeedbackAnalyticsTrackerFactory produces, so that factory
     * can fill this slot.
     */
    public final Provider<FeedbackAnalytics.Factory> analyticsProvider;
    public final Provider<UserLeanbackDetector> leanbackDetectorProvider;
    public final Provider<ErrorMapper> errorProvider;
    public final Provider<WebViewIntentFactory> webViewHelperProvider;
    public final Provider<RxAlertDialog.Factory> alertDialogProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    /**
     * Field names do not follow the types: errorProvider yields the ErrorMapper, and
     * webViewPresenterProvider yields the ServiceUrls, which newInstance receives as
     * webViewPresenter.
     */
    public final Provider<ServiceUrls> webViewPresenterProvider;

    public ErrorUiHandlerFactory(Provider<FeedbackEmailBuilder> feedbackProvider, Provider<FeedbackAnalytics.Factory> analyticsProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<ErrorMapper> errorProvider, Provider<WebViewIntentFactory> webViewHelperProvider, Provider<RxAlertDialog.Factory> alertDialogProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<ServiceUrls> webViewPresenterProvider) {
        this.feedbackProvider = feedbackProvider;
        this.analyticsProvider = analyticsProvider;
        this.leanbackDetectorProvider = leanbackDetectorProvider;
        this.errorProvider = errorProvider;
        this.webViewHelperProvider = webViewHelperProvider;
        this.alertDialogProvider = alertDialogProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.webViewPresenterProvider = webViewPresenterProvider;
    }

    public static ErrorUiHandlerFactory create(Provider<FeedbackEmailBuilder> feedbackProvider, Provider<FeedbackAnalytics.Factory> analyticsProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<ErrorMapper> errorProvider, Provider<WebViewIntentFactory> webViewHelperProvider, Provider<RxAlertDialog.Factory> alertDialogProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<ServiceUrls> webViewPresenterProvider) {
        return new ErrorUiHandlerFactory(feedbackProvider, analyticsProvider, leanbackDetectorProvider, errorProvider, webViewHelperProvider, alertDialogProvider, sessionStoreProvider, webViewPresenterProvider);
    }

    public static ErrorUiHandler newInstance(FeedbackEmailBuilder feedback, FeedbackAnalytics.Factory analytics, UserLeanbackDetector leanbackDetector, ErrorMapper mapper, WebViewIntentFactory webViewHelper, RxAlertDialog.Factory alertDialogFactory, UserSessionStore sessionStore, ServiceUrls webViewPresenter) {
        return new ErrorUiHandler(feedback, analytics, leanbackDetector, mapper, webViewHelper, alertDialogFactory, sessionStore, webViewPresenter);
    }

    @Override
    public ErrorUiHandler get() {
        // Each call asks every provider once and builds a separate ErrorUiHandler, so two calls
        // share a dependency only if its provider returns the same object.
        return newInstance(feedbackProvider.get(), analyticsProvider.get(), leanbackDetectorProvider.get(), errorProvider.get(), webViewHelperProvider.get(), alertDialogProvider.get(), sessionStoreProvider.get(), webViewPresenterProvider.get());
    }
}
