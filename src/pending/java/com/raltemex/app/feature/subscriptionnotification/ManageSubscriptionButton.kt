/*
 * Shows a button that opens the payments page of the user's profile in an in-app web view when
 * tapped. Each constructor injects the web view intent builder, sets the label and attaches the
 * click listener. The listener reads the lateinit builder only when tapped, after injection. It
 * can therefore be created during property initialisation, before injection runs.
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

class ManageSubscriptionButton : BaseWidgetButton {

    @Inject
    internal lateinit var webViewIntentBuilder: WebViewIntentBuilder

    /**
     * The URL is built on the secure base URL as
     * <base>/profile/payments?utm_source=In_App&utm_medium=Anon_Toast. HttpUrl's builder encodes
     * each added segment and parameter.
     */
    private val configureSubActionClickListener: View.OnClickListener = View.OnClickListener {
        val intentBuilder = webViewIntentBuilder
        val launcher = intentBuilder.launcher
        val builderContext = intentBuilder.context
        // Payments page of the user's profile
        val url = launcher.urlConfig.apiUrls.secureBaseHttpUrl().newBuilder()
                .addPathSegment("profile")
                .addPathSegment("payments")
                .addQueryParameter("utm_source", "In_App")
                .addQueryParameter("utm_medium", "Anon_Toast")
                .build()
                .toString()
        // The intent is built with the builder's context but started from this view's context. It
        // gets the same string resource that the constructors set as the button label.
        context.startActivity(WebViewLauncher.createIntent(builderContext, url, R.string.subscription_notification_action_free))
    }

    /**
     * All three constructors repeat the same three steps, so any change to setup must be made in
     * each of them.
     */
    constructor(context: Context) : super(context) {
        ViewInjector.from(this)
                .inject(this)

        setText(R.string.subscription_notification_action_free)
        setOnClickListener(configureSubActionClickListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewInjector.from(this)
                .inject(this)

        setText(R.string.subscription_notification_action_free)
        setOnClickListener(configureSubActionClickListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewInjector.from(this)
                .inject(this)

        setText(R.string.subscription_notification_action_free)
        setOnClickListener(configureSubActionClickListener)
    }
}
