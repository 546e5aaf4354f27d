/*
 * Invisible trampoline that shows the splash screen and hands each incoming intent to
 * DeepLinkViewModel. It finishes itself when the view model emits a result. Both launch intents
 * and later intents from onNewIntent go the same route. The subscription and the view model are
 * released in onDestroy.
 */
package com.raltemex.app.feature.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

internal class DeepLinkActivity : AppCompatActivity() {

    @Inject
    internal lateinit var deepLinkViewModel: DeepLinkViewModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Subscribe before openIntent so that a result emitted during handling is not missed.
        // Every emission finishes the activity.
        deepLinkViewModel.results().subscribe { finish() }.addTo(disposables)
        deepLinkViewModel.openIntent(this, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        deepLinkViewModel.dispose()
        disposables.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deepLinkViewModel.openIntent(this, intent)
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        // Clears the exit animation so that the hand-off to the target screen shows no transition
        // from this activity.
        overridePendingTransition(0, 0)
    }
}
