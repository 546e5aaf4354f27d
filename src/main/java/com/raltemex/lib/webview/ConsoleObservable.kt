/*
 * Wraps console listener registration in an RxJava Observable. Each subscription registers its own
 * ConsoleDelegate, which forwards every console message to that subscriber. Disposal removes that
 * delegate from the configurator, so a listener does not outlive its subscriber.
 */
package com.raltemex.lib.webview

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class ConsoleObservable(private val env: WebViewConfigurator) {

    class ConsoleDelegate(private val emitter: ObservableEmitter<WebViewEvent.OnConsoleMessage>) : WebViewConfigurator.ConsoleListener {
        override fun onConsoleMessage2(event: WebViewEvent.OnConsoleMessage) {
            emitter.onNext(event)
        }
    }

    fun observeConsole(): Observable<WebViewEvent.OnConsoleMessage> {
        return Observable.create { emitter ->
            val consoleDelegate = ConsoleDelegate(emitter)
            env.addConsoleListener(consoleDelegate)
            emitter.setCancellable {
                env.removeConsoleListener(consoleDelegate)
            }
        }
    }
}
