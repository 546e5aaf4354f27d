/*
 * Shows JavaScript confirm() prompts as a native dialog with OK and Cancel buttons. OK confirms
 * the JsResult, while Cancel and dismissal cancel it, and returning true tells the WebView the app
 * shows the prompt itself.
 */
package com.raltemex.app.feature.webview.lib

import android.webkit.JsResult
import androidx.activity.ComponentActivity
import com.raltemex.app.R
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.webview.WebViewConfigurator

internal class JsDialogHandler(private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory) :
    WebViewConfigurator.JsConfirmListener {

    override fun onJsConfirm2(activity: ComponentActivity, message: String?, result: JsResult?): Boolean {
        baseDialogBuilderFactory.create(activity, message)
            .setMessage(message)
            .setPositiveTextRes(R.string.btn_ok)
            .setPositiveListener { _, _ -> result?.confirm() }
            .setNegativeTextRes(R.string.btn_cancel)
            .setNegativeListener { _, _ -> result?.cancel() }
            .setDismissListener { result?.cancel() }
            .build()
            .show()
        return true
    }
}
