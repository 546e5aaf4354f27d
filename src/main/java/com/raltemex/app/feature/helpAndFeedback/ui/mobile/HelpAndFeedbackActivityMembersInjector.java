/*
 * Fills six fields of a HelpAndFeedbackActivity from stored providers. The constructor is private,
 * so create is the only way to obtain an instance, and it returns the result typed as
 * MembersInjector. injectMembers calls one static inject method per field, and each fetches its
 * value from the matching provider at that moment. The static methods can also be called on their
 * own to set a single field. None of the six writes depends on another, and the activity only
 * receives values once injectMembers runs.
 */
package com.raltemex.app.feature.helpAndFeedback.ui.mobile;

import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.app.feature.webview.ui.ServiceUrls;
import com.raltemex.lib.feedback.FeedbackEmailBuilder;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackActivityMembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
    @Override
    public void injectMembers(HelpAndFeedbackActivity instance) {
        // Every provider is read once per call, and a second injectMembers overwrites all six
        // fields with whatever the providers return at that time.
        injectConnectionInfo(instance, connectionTypeInfoProvider.get());
        injectExternalBrowser(instance, externalBrowserProvider.get());
        injectFeedbackHelper(instance, feedbackHelperProvider.get());
        injectSessionStore(instance, sessionStoreProvider.get());
        injectServiceUrls(instance, serviceUrlsProvider.get());
        injectWebViewHelper(instance, webViewHelperProvider.get());
    }

    public static MembersInjector<HelpAndFeedbackActivity> create(
            Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
            Provider<ExternalBrowserLauncher> externalBrowserProvider,
            Provider<FeedbackEmailBuilder> feedbackHelperProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<ServiceUrls> serviceUrlsProvider,
            Provider<WebViewIntentFactory> webViewHelperProvider) {
        // Arguments are stored in the order they are declared, one provider per injected field.
        return new HelpAndFeedbackActivityMembersInjector(connectionTypeInfoProvider, externalBrowserProvider, feedbackHelperProvider, sessionStoreProvider, serviceUrlsProvider, webViewHelperProvider);
    }

    public static void injectConnectionInfo(HelpAndFeedbackActivity instance,
            ConnectionTypeInfo connectionInfo) {
        // This is a plain field assignment, so connectionTypeInfo must be visible from this
        // package, and a null argument is stored as is, with no check.
        instance.connectionTypeInfo = connectionInfo;
    }

    /**
     * The ExternalBrowserLauncher goes into externalBrowser. Field and type names differ, so
     * match by type when rewiring.
     */
    public static void injectExternalBrowser(HelpAndFeedbackActivity instance,
            ExternalBrowserLauncher externalBrowser) {
        instance.externalBrowser = externalBrowser;
    }

    public static void injectFeedbackHelper(HelpAndFeedbackActivity instance,
            FeedbackEmailBuilder feedbackHelper) {
        // As with the other inject methods, the value is assigned directly, with no null check.
        instance.feedbackHelper = feedbackHelper;
    }

    public static void injectSessionStore(HelpAndFeedbackActivity instance,
            UserSessionStore sessionStore) {
        instance.sessionStore = sessionStore;
    }

    /**
     * serviceUrls receives ServiceUrls, while webViewHelper receives WebViewIntentFactory.
     */
    public static void injectServiceUrls(HelpAndFeedbackActivity instance,
            ServiceUrls serviceUrls) {
        instance.serviceUrls = serviceUrls;
    }

    public static void injectWebViewHelper(HelpAndFeedbackActivity instance,
            WebViewIntentFactory webViewHelper) {
        // This is the last field set by injectMembers, after serviceUrls, and since the writes are
        // independent their order has no effect on the result.
        instance.webViewHelper = webViewHelper;
    }

    private HelpAndFeedbackActivityMembersInjector(
            Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
            Provider<ExternalBrowserLauncher> externalBrowserProvider,
            Provider<FeedbackEmailBuilder> feedbackHelperProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<ServiceUrls> serviceUrlsProvider,
            Provider<WebViewIntentFactory> webViewHelperProvider) {
        this.connectionTypeInfoProvider = connectionTypeInfoProvider;
        this.externalBrowserProvider = externalBrowserProvider;
        this.feedbackHelperProvider = feedbackHelperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.serviceUrlsProvider = serviceUrlsProvider;
        this.webViewHelperProvider = webViewHelperProvider;
    }

    /**
     * There is one provider per field, and each is final and never replaced after construction.
     */
    private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;
    private final Provider<ExternalBrowserLauncher> externalBrowserProvider;
    private final Provider<FeedbackEmailBuilder> feedbackHelperProvider;
    private final Provider<UserSessionStore> sessionStoreProvider;
    private final Provider<ServiceUrls> serviceUrlsProvider;
    private final Provider<WebViewIntentFactory> webViewHelperProvider;
}
