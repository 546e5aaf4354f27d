package com.raltemex.app.injection.component

import android.view.View

/**
 * Finds the [ViewInjector] for a custom view through the view's context, as
 * [ViewInjector.ViewInjectorFactory] does.
 */
object ComponentHolder {

    operator fun get(view: View): ViewInjector = ViewInjector.ViewInjectorFactory.fromView(view)

    fun componentFor(view: View): ViewInjector = ViewInjector.ViewInjectorFactory.fromView(view)
}
