/*
 * Handles mailto: links by building an email intent from the parsed address and starting it if an
 * app can take it, otherwise showing a dialog. Every mailto: URL is reported as handled, and
 * subclasses may replace the dialog.
 */
package com.raltemex.app.feature.webview.lib

import android.content.Context
import android.net.MailTo
import com.raltemex.app.R
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.utils.mail.EmailIntentFactory
import com.raltemex.lib.utils.mail.toEmail
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

/**
 * A configurator which intercepts all mailto links and opens a convenient E-mail app to send those.
 */
open class MailtoUrlHandler(
    private val emailIntentFactory: EmailIntentFactory,
    private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory,
) : WebViewConfigurator.UrlListener {

    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        val view = event.view
        val url = event.url
        if (url.startsWith("mailto:")) {
            val context = view.context
            val packageManager = context.packageManager
            val mailTo = MailTo.parse(url)
            val emailIntent = emailIntentFactory.create(mailTo.toEmail())
            // resolveActivity gives null when no installed app can handle the intent; calling
            // startActivity anyway would throw ActivityNotFoundException.
            if (emailIntent.resolveActivity(packageManager) != null) {
                context.startActivity(emailIntent)
                view.reload()
            } else {
                showMailClientMissingDialog(context)
            }
            // Returning true in both branches keeps the WebView from trying to load the mailto:
            // URL itself.
            return true
        }
        return false
    }

    protected open fun showMailClientMissingDialog(context: Context) {
        baseDialogBuilderFactory.create(context, "MailClientMissingDialog")
            .setMessageRes(R.string.base_web_view_mailto_activity_missing)
            .setPositiveTextRes(R.string.btn_ok)
            .build()
            .show()
    }
}
