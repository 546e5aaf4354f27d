/*
 * Shows a button that opens the sign-up page in an in-app web view when tapped. The URL carries
 * tracking parameters, a client id and the user's language. Each constructor injects the web view
 * intent builder and attaches the listener, but none sets the button's text.
 */
package com.raltemex.app.feature.subscriptionnotification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.feature.webview.navigation.WebViewLauncher
import com.raltemex.app.feature.webview.ui.WebViewIntentBuilder
import com.raltemex.app.feature.widget.BaseWidgetButton
import com.raltemex.app.injection.component.ViewInjector
import javax.inject.Inject

class TryShowmaxButton : BaseWidgetButton {

    @Inject
    internal lateinit var webViewIntentBuilder: WebViewIntentBuilder

    /**
     * The lateinit builder is read only at tap time, after a constructor has injected it.
     */
    private val signupClickListener: View.OnClickListener = View.OnClickListener {
        val intentBuilder = webViewIntentBuilder
        val launcher = intentBuilder.launcher
        val builderContext = intentBuilder.context
        // urlConfig supplies the base URL, the client id and the locale. For a language of en the
        // result is <base>/signup?utm_source=In_App&utm_medium=Free_Toast&client_id=<id>&lang=en,
        // with each value encoded by HttpUrl's builder.
        val urlConfig = launcher.urlConfig
        // Sign-up page with the client id and the user's language
        val url = urlConfig.apiUrls.secureBaseHttpUrl().newBuilder()
                .addPathSegment("signup")
                .addQueryParameter("utm_source", "In_App")
                .addQueryParameter("utm_medium", "Free_Toast")
                .addQueryParameter("client_id", urlConfig.clientConfig.getPlatformSecretClientId())
                .addQueryParameter("lang", urlConfig.locale.getLanguage())
                .build()
                .toString()
        // The web view is given the anonymous-notification title resource rather than any text
        // taken from this button.
        context.startActivity(WebViewLauncher.createIntent(builderContext, url, R.string.subscription_notification_title_anonymous))
    }

    /**
     * All three constructors repeat the same two steps, so any change to setup must be made in
     * each of them.
     */
    constructor(context: Context) : super(context) {
        ViewInjector.from(this)
                .inject(this)

        setOnClickListener(signupClickListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewInjector.from(this)
                .inject(this)

        setOnClickListener(signupClickListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewInjector.from(this)
                .inject(this)

        setOnClickListener(signupClickListener)
    }
}
