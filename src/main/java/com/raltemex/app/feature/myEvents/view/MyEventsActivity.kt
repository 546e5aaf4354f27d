/*
 * Shows the user's events in a recycler view. After injection, onCreate obtains the view model,
 * ties it to the activity lifecycle and builds the Epoxy controller with a click callback that
 * logs analytics. While the activity is started, every state the view model emits is handed to the
 * controller together with the activity, which rebuilds the list. The subscription is made in
 * onStart and cleared in onStop, so updates only arrive while the screen is visible.
 */
package com.raltemex.app.feature.myEvents.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityMyEventsBinding
import com.raltemex.app.feature.myEvents.viewmodel.MyEventsViewModelImpl
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.pojo.catalogue.EventAssetType
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class MyEventsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sportEventsEpoxyControllerFactory: MyEventsEpoxyController.Factory

    private val disposables = CompositeDisposable()

    private lateinit var sportEventsEpoxyController: MyEventsEpoxyController
    private lateinit var viewModel: MyEventsViewModelImpl
    private lateinit var binding: ActivityMyEventsBinding

    override val name: String
        get() = "MyEvents"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because viewModelFactory and the controller factory are read later
        // in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMyEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.my_events)
        }
        // ViewModelProvider scopes the instance to this activity, so the same view model is
        // returned after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyEventsViewModelImpl::class.java)
        // Registered as an observer so the view model receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        // The controller calls this lambda with the clicked asset id and its group's type after
        // routing the click.
        sportEventsEpoxyController = sportEventsEpoxyControllerFactory.create(viewModel) { (cellId, assetType) ->
            // Reports the navigation from this screen to the clicked asset's destination
            analytics.log(
                navEventFactory.contentClick(
                    screen = "MyEvents",
                    action = when (assetType) {
                        // For example, a cell in the LIVE group logs "direct_play", FIXTURE logs
                        // "fixture_detail", and FINISHED, HIGHLIGHT or a null type log
                        // "asset_detail".
                        EventAssetType.LIVE -> "direct_play"
                        EventAssetType.FIXTURE -> "fixture_detail"
                        else -> "asset_detail"
                    },
                    assetId = cellId,
                    params = mapOf("slug" to "my_events")
                )
            )
        }
        binding.recyclerView.setItemSpacingDp(16)
        binding.recyclerView.setController(sportEventsEpoxyController)
    }

    override fun onStart() {
        super.onStart()
        // Each emitted state triggers setData, which makes the controller rebuild its models.
        viewModel.state.subscribe { state ->
            sportEventsEpoxyController.setData(this, state)
        }.addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the composite usable, so onStart can add a new
        // subscription.
        disposables.clear()
    }

    companion object {
        /**
         * Callers use this intent to open the screen.
         */
        fun createIntent(context: Context) = Intent(context, MyEventsActivity::class.java)
    }
}
