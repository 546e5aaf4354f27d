/*
 * Shows a fixed, HTML-formatted freemium label that opens an upgrade screen when tapped, and shows
 * or hides itself from a freemium stream. The init block pulls its dependencies from the app's
 * view component, sets the text and installs the click handler. Attaching to a window subscribes
 * to freemiumService.freemium() on the UI scheduler, and each value sets visibility; detaching
 * disposes that subscription. Attach must therefore come before detach.
 */
package com.raltemex.app.feature.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.text.HtmlCompat

import com.google.android.material.textview.MaterialTextView
import com.raltemex.app.R
import com.raltemex.lib.info.FreemiumService
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

import core.common.app.di.ComponentProvider
import core.common.app.di.component.DaggerAppComponent
import core.common.app.di.module.AppModuleSchedulersFactory
import core.common.app.feature.upgrade.UpgradeIntentFactory
import core.common.lib.dialog.BaseDialogBuilder
import core.common.lib.log.Logger

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class FreemiumIndicatorView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {

    internal lateinit var freemiumService: FreemiumService
    lateinit var upgradeIntentFactory: UpgradeIntentFactory
    lateinit var schedulers: AppSchedulers
    internal lateinit var baseDialogBuilderFactory: BaseDialogBuilder.Factory

    /**
     * Set only in onAttachedToWindow; if a detach came without an earlier attach, reading it would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var disposable: Disposable

    companion object {
        val log = Logger("FreemiumIndicatorView")
    }

    init {
        // Dependencies are taken from the view component
        val component = ComponentProvider.from(context).appComponent().viewComponent() as DaggerAppComponent.ViewComponentImpl
        freemiumService = component.appComponent.freemiumServiceProvider.get()
        upgradeIntentFactory = component.appComponent.upgradeIntentFactory()
        schedulers = AppModuleSchedulersFactory.provideSchedulers(component.appComponent.appModule)
        baseDialogBuilderFactory = component.appComponent.baseDialogBuilderFactory()

        // Legacy HTML mode turns the string resource's markup into styled spans once, at
        // construction.
        text = HtmlCompat.fromHtml(context.resources.getString(R.string.freemium_indicator_full), HtmlCompat.FROM_HTML_MODE_LEGACY)
        setOnSingleClickListener {
            // The callback passed to the factory starts whatever further intent the factory hands
            // back, on the same context.
            context.startActivity(upgradeIntentFactory.createUpgradeIntent(context) { channel ->
                context.startActivity(channel)
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A value of true shows the view and false hides it; an error is only logged, so the
        // stream ends and the last visibility stays.
        disposable = freemiumService.freemium()
                .observeOn(schedulers.ui3())
                .subscribeBy({ log.e("UserChange failed", it) }) {
                    setVisible(it)
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposable.dispose()
    }
}
