/*
 * Phone screen that shows a network's series grid, driven by NetworkPresenter. onCreate builds the
 * views in code: an Epoxy grid whose controller turns NetworkData into a header and posters, with
 * a centred progress bar on top. The presenter pushes DataResult states into renderState, which
 * toggles the progress bar, sets the title and hands data to the controller. The slug reaches the
 * presenter only through the extra set by newIntent.
 */
package com.raltemex.app.feature.network.ui.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.app.R
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.DataResult
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Phone screen of one network: its name and a grid of its series.
 */
class NetworkActivity : ViewModelActivity<NetworkPresenter>(), NetworkView {

    companion object {
        /**
         * The slug goes under the presenter's own key; the presenter throws in onCreate if it is
         * missing.
         */
        fun newIntent(context: Context, networkSlug: String): Intent =
            Intent(context, NetworkActivity::class.java)
                .putExtra(NetworkPresenter.EXTRA_NETWORK_SLUG, networkSlug)
    }

    @Inject
    lateinit var castHelper: CastHelper

    @Inject
    lateinit var screenAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    @Inject
    lateinit var callbacks: NetworkController.NetworkCallbacks

    @Inject
    lateinit var assetClickRouter: AssetClickRouter

    override val name = "NetworkDetail"
    /**
     * Tells the base class which view model type to provide.
     */
    override fun getViewModelClass() = NetworkPresenter::class.java

    private lateinit var controller: NetworkController
    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the fields are ready while the base class sets up.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // One column count, read from resources, is used by both the controller and the layout
        // manager, so span sizes are computed for the same grid.
        val columns = resources.getInteger(R.integer.grid_columns_assets_square)
        controller = NetworkController(this, callbacks).apply { spanCount = columns }
        recyclerView = EpoxyRecyclerView(this).apply {
            // The controller supplies the span lookup, so each model decides how many of the
            // columns it takes.
            layoutManager = GridLayoutManager(context, columns).apply { spanSizeLookup = controller.spanSizeLookup }
            setController(controller)
        }
        progressBar = ProgressBar(this)
        // FrameLayout's default layout params make the grid fill the screen; the progress bar is
        // wrap-sized and centred over it.
        setContentView(FrameLayout(this).apply {
            addView(recyclerView)
            addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The cast helper adds its entry to the menu before the base class finishes creating it.
        castHelper.setupCastMenu(this, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is logged as a back navigation and closes the screen, rather than
        // using the default up behaviour.
        if (item.itemId == android.R.id.home) {
            navigationAnalytics.trackBack()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun renderState(state: DataResult<NetworkData>) {
        when (state) {
            // Empty only shows the spinner; any list already shown stays in place until the next
            // Success.
            DataResult.Empty -> progressBar.visibility = View.VISIBLE
            is DataResult.Success -> {
                progressBar.visibility = View.GONE
                // The activity title becomes the network name; a null name gives an empty title.
                title = state.data.title
                // setData makes the controller rebuild its models from this data.
                controller.setData(state.data)
            }
            is DataResult.Failure -> {
                progressBar.visibility = View.GONE
                // On failure the grid keeps what it had, and a toast is shown only when the result
                // carries a message.
                state.message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
            }
        }
    }
}
