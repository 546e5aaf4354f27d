/*
 * Each inject overload hands the view to its own ViewInjector method, and the companion's create
 * builds a new ViewComponent around the injector that fromView finds.
 */
package com.raltemex.app.injection.component

import android.view.View
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellView
import com.raltemex.app.feature.detail.ui.mobile.detailactions.DetailActionsView

/**
 * Injects detail views through the [ViewInjector] found from the view's context.
 */
class ViewComponent(private val injector: ViewInjector) {

    fun inject(topCellView: TopCellView) = injector.injectLeanbackCell(topCellView)

    fun inject(detailActionsView: DetailActionsView) = injector.injectDetailActions(detailActionsView)

    companion object {

        fun create(view: View) = ViewComponent(ViewInjector.ViewInjectorFactory.fromView(view))

        // Gives the same result as create.
        fun from(view: View) = create(view)
    }
}
