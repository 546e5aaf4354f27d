/*
 * Passes each file-chooser request to onChooseFiles wrapped in FileChooserResult and returns true,
 * so the WebView waits until cancel or chooseFiles answers its callback.
 */
package com.raltemex.app.feature.webview.lib

import android.net.Uri
import android.webkit.ValueCallback
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

internal class FileChooserHandler(private val onChooseFiles: (result: FileChooserResult) -> Unit) :
    WebViewConfigurator.FileChooserListener {

    override fun onShowFileChooser2(event: WebViewEvent.OnShowFileChooser): Boolean {
        onChooseFiles(FileChooserResult(event.filePathCallback))
        return true
    }

    class FileChooserResult(private val callback: ValueCallback<Array<Uri>>) {
        fun cancel() {
            callback.onReceiveValue(null)
        }

        fun chooseFiles(files: Array<Uri>) {
            // An empty selection is sent as null, the same answer cancel gives.
            callback.onReceiveValue(files.takeIf { it.isNotEmpty() })
        }
    }
}
