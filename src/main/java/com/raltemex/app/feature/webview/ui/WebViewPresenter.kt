/*
 * Connects a WebView to app behaviour and reports the results to an attached view. initEnvironment
 * must run before the view attaches. onViewAttached then registers URL, file chooser, window, JS
 * confirm and page load listeners on the configurator it created, and subscribes to that
 * configurator's console stream. The URL handlers sign in and out, capture tokens, close the page
 * and track downloads, and their asynchronous work shares one CompositeDisposable. On detach the
 * subscriptions are cleared, the listeners are removed and preflight is unblocked; if a download
 * was started, downloads are also synced.
 */
package com.raltemex.app.feature.webview.ui

import android.annotation.SuppressLint
import android.webkit.ConsoleMessage
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.raltemex.app.feature.auth.SignInAnalytics
import com.raltemex.app.feature.auth.lib.SignOutUseCase
import com.raltemex.app.feature.base.mvp.BasePresenter
import com.raltemex.app.feature.base.mvp.MvpView
import com.raltemex.app.feature.preflight.lib.Preflight
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.app.feature.webview.lib.CloseWebviewUrlHandler
import com.raltemex.app.feature.webview.lib.DownloadTracker
import com.raltemex.app.feature.webview.lib.FileChooserHandler
import com.raltemex.app.feature.webview.lib.ImagePicker
import com.raltemex.app.feature.webview.lib.JsDialogHandler
import com.raltemex.app.feature.webview.lib.MailtoUrlHandler
import com.raltemex.app.feature.webview.lib.NewTabExternalBrowserHandler
import com.raltemex.app.feature.webview.lib.SignInUrlHandler
import com.raltemex.app.feature.webview.lib.SignOutUrlHandler
import com.raltemex.app.feature.webview.lib.TokenCaptureUrlHandler
import com.raltemex.app.feature.webview.lib.WideViewportUrlHandler
import com.raltemex.app.util.stacktrace.LoggingErrorConsumer
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppExecutors
import com.raltemex.lib.utils.mail.EmailIntentFactory
import com.raltemex.lib.webview.ConsoleObservable
import com.raltemex.lib.webview.CookieHandler
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewConsoleException
import com.raltemex.lib.webview.WebViewEvent
import com.raltemex.lib.webview.toJson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class WebViewPresenter(
    private val environmentFactory: WebViewConfigurator.Factory,
    private val syncUser: UserSyncManager,
    private val webUrls: ServiceUrls,
    private val preflight: Preflight,
    private val signOut: SignOutUseCase,
    private val openNewTabsInExternalBrowserHandler: NewTabExternalBrowserHandler,
    private val cookieHandler: CookieHandler,
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val authenticationAnalytics: SignInAnalytics,
    private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory,
    private val downloadsToolkit: DownloadsToolkit,
) : BasePresenter<WebViewPresenter.WebViewView>(WebViewPresenter.WebViewView::class.java) {

    /**
     * Assigned only in initEnvironment, and reading it before that throws because it is lateinit.
     */
    lateinit var environment: WebViewConfigurator
    lateinit var rxWebView: ConsoleObservable
    lateinit var rxFileChooser: ImagePicker
    lateinit var webViewActivity: FragmentActivity

    /**
     * If initEnvironment never ran, nothing was registered and there is nothing to tear down; the
     * guard also avoids reading an uninitialized lateinit.
     */
    override fun onViewDetached() {
        if (!::environment.isInitialized) return
        // Releases the block set when the file chooser opened, in case the picker was still open
        // at detach.
        preflight.unblock()
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // attach can add to it again.
        disposables.clear()
        environment.clearListeners()
        // jsBridge is registered as a URL listener; its flag decides whether the shared downloads
        // API is asked to sync.
        if (jsBridge.downloadStarted) {
            downloadsToolkit.genericApi().syncAll()
        }
    }

    /**
     * Both calls read environment and rxWebView, so initEnvironment must have run before the view
     * attaches.
     */
    override fun onViewAttached(view: WebViewView) {
        registerHandlers(view)
        subscribeConsoleErrors()
    }

    fun initEnvironment(webView: WebView, webViewActivity: WebViewActivity) {
        environment = environmentFactory.create(webView, webViewActivity)
        rxWebView = environment.createConsoleObservable()
        rxFileChooser = ImagePicker(webViewActivity)
        this.webViewActivity = webViewActivity
    }

    private fun subscribeConsoleErrors() {
        // Only ERROR-level messages are logged. If the stream itself fails, LoggingErrorConsumer
        // logs it and no later console messages are observed.
        rxWebView.observeConsole()
            .filter { (it.message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) }
            .subscribe(
                { logConsoleException(it) },
                LoggingErrorConsumer(logger, "Web view console event stream crashed")
            )
            .addTo(disposables)
    }

    private fun logConsoleException(event: WebViewEvent.OnConsoleMessage) {
        logger.errorWithThrowable(
            "WebView console exception: ${event.message.toJson()}",
            WebViewConsoleException(event.message)
        )
    }

    @SuppressLint("CheckResult")
    private fun registerHandlers(view: WebViewView) {
        environment.addUrlListener(
            SignInUrlHandler(webUrls)
        )

        // The view is closed whether sign-out succeeds or fails. The handler always returns false.
        environment.addUrlListener(SignOutUrlHandler {
            signOut.signOut(false).subscribe({
                this@WebViewPresenter.view.onPageClose()
            }, {
                this@WebViewPresenter.view.onPageClose()
            }).addTo(disposables)
            false
        })

        // The handler receives the cookie handler, a key name and the current session access
        // token. The lambda returns tokenFoundInUrl, and the view hears of a success or failure
        // only when the token came from the URL.
        environment.addUrlListener(TokenCaptureUrlHandler(
            { oAuthToken, userId, tokenFoundInUrl ->
                if (userId == null) {
                    // With no user id the user is never synced; only an error is logged.
                    logger.error("failed to sign in - missing user id")
                    if (tokenFoundInUrl) {
                        view.onLoginFailure()
                    }
                } else {
                    syncUser.syncUser(oAuthToken, userId)
                        .subscribe({
                            if (tokenFoundInUrl) {
                                authenticationAnalytics.trackSignInUserEvent()
                                // The cookie flush is handed to the executor rather than run
                                // inline, and the view is told of success without waiting for it.
                                AppExecutors.sync().execute {
                                    cookieHandler.flush()
                                }
                                view.onLoginSuccess()
                            }
                        }, {
                            logger.errorWithThrowable("failed to sign in", it)
                            if (tokenFoundInUrl) {
                                view.onLoginFailure()
                            }
                        })
                        .addTo(disposables)
                }
                tokenFoundInUrl
            },
            cookieHandler,
            "showmax_oauth",
            userSessionStore.current.accessToken
        ))

        // Unlike the handler above, this one stores the master token every time it is called, even
        // when the token was not found in the URL.
        environment.addUrlListener(TokenCaptureUrlHandler(
            { oAuthToken, _, tokenFoundInUrl ->
                masterAccessTokenRepository.masterAccessToken = oAuthToken
                if (tokenFoundInUrl) {
                    view.onLoginSuccess()
                }
                tokenFoundInUrl
            },
            cookieHandler,
            "showmax_oauth_master",
            masterAccessTokenRepository.masterAccessToken
        ))

        environment.addUrlListener(
            CloseWebviewUrlHandler { purchased ->
                if (purchased) {
                    // For a purchase, the current user is synced first, so the view closes with
                    // closed = true only after the sync succeeds; a failed sync closes it with the
                    // default false.
                    syncUser.syncCurrentUser().subscribe({
                        this@WebViewPresenter.view.onPageClose(purchased)
                    }, {
                        logger.errorWithThrowable("failed to purchase", it)
                        this@WebViewPresenter.view.onPageClose()
                    })
                } else {
                    // Without a purchase, the sync is started and the page closes at once without
                    // waiting for it.
                    syncUser.startSync()
                    this@WebViewPresenter.view.onPageClose()
                }
                // Returns true on both branches.
                true
            }
        )

        environment.addUrlListener(
            WideViewportUrlHandler(allowedUrls)
        )

        environment.addUrlListener(
            MailtoUrlHandler(
                emailIntentFactory = EmailIntentFactory(),
                baseDialogBuilderFactory = baseDialogBuilderFactory
            )
        )

        // Preflight stays blocked while the picker is open and is unblocked in onViewDetached. The
        // WebView callback is answered either with the chosen files or with a cancel.
        environment.addFileChooserListener(FileChooserHandler { filePathCallback ->
            preflight.block()
            rxFileChooser.pickImages().subscribe(
                {
                    filePathCallback.chooseFiles(it)
                },
                {
                    filePathCallback.cancel()
                }
            ).addTo(disposables)
        })

        // New windows go to the injected handler instead of opening inside this WebView.
        environment.addWindowListener(openNewTabsInExternalBrowserHandler)

        environment.setJsConfirmListener(JsDialogHandler(baseDialogBuilderFactory))

        // Page load events are passed straight to the view without filtering.
        environment.addEventListener(object : WebViewConfigurator.WebViewEventListener {
            override fun onEvent(event: WebViewEvent.PageLoadEvent) {
                this@WebViewPresenter.view.onWebViewEvent(event)
            }
        })

        // Added after every other URL listener so it can record whether a download started.
        environment.addUrlListener(jsBridge)
    }

    /**
     * Callbacks that the presenter invokes on the attached view.
     */
    interface WebViewView : MvpView {

        fun onLoginSuccess()

        fun onLoginFailure()

        fun onWebViewEvent(event: WebViewEvent.PageLoadEvent)

        /**
         * Defaults to false; only a successful purchase sync passes true.
         */
        fun onPageClose(closed: Boolean = false)
    }

    private companion object {
        /**
         * The only URLs given to WideViewportUrlHandler.
         */
        private val allowedUrls = arrayOf(
            "https://migs.mastercard.com.au"
        )

        private val logger = AppLogger("WebViewPresenter")
    }

    /**
     * Holds the subscriptions from every handler and the console stream, and is cleared in
     * onViewDetached.
     */
    private val disposables = CompositeDisposable()

    // Remembers whether a download was started so downloads get synced on detach
    private val jsBridge = DownloadTracker()
}
