/*
 * Shows a leanback grid of assets for one network, driven by NetworkViewModel through renderState.
 * The DataResult from the ViewModel selects one of three states: a loading spinner, the filled
 * grid or an empty failure state. On success, the title is set and the asset list goes to
 * NetworkLeanbackEpoxyController, whose poster clicks go to AssetClickRouter. createIntent is the
 * entry point and carries the slug.
 */
package com.raltemex.app.feature.network.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.raltemex.app.R
import com.raltemex.app.databinding.LeanbackNetworkBinding
import com.raltemex.app.feature.network.ui.mobile.NetworkData
import com.raltemex.app.feature.network.ui.mobile.NetworkView
import com.raltemex.app.feature.network.ui.mobile.NetworkViewModel
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity
import com.raltemex.app.feature.ui.leanback.TitleVisibilityAnimator
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.DataResult
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.FinishableViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class NetworkLeanbackActivity : FinishableViewModelActivity<NetworkViewModel>(), NetworkView {

    private lateinit var binding: LeanbackNetworkBinding
    @Inject
    lateinit var onAssetClickRouter: AssetClickRouter
    /**
     * Built at construction, before injection. The click lambda reads onAssetClickRouter only when
     * a poster is clicked, and by then onCreate has injected it. The position in the pair is
     * ignored.
     */
    private val epoxyController: NetworkLeanbackEpoxyController = NetworkLeanbackEpoxyController(
        onAssetClickAction = { (_, asset) ->
            onAssetClickRouter.routeAssetClick(activity = this, asset = asset)
        }
    )

    override val name: String get() = "NetworkDetail"

    override fun getViewModelClass(): Class<NetworkViewModel> = NetworkViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // activity's setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = LeanbackNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.rvNetwork) {
            // Item animations are turned off, so replacing the data does not animate the grid.
            itemAnimator = null
            setNumColumns(NUM_COLUMNS)
            setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.space_16dp))
            adapter = epoxyController.adapter
        }
    }

    override fun onSearchRequested(): Boolean {
        SearchLeanbackActivity.start(this)
        return true
    }

    override fun renderState(state: DataResult<NetworkData>) {
        when (state) {
            DataResult.Empty -> {
                binding.progressBar.setVisible()
                binding.rvNetwork.setGone()
            }

            is DataResult.Success -> {
                binding.progressBar.setGone()
                binding.rvNetwork.setVisible()
                binding.title.text = state.data.title
                epoxyController.setData(state.data.assets)
                // Focus returns to the first item on every successful render.
                binding.rvNetwork.setSelectedPosition(0)
                // GRID_THRESHOLD is 8, so the title animator is attached only when there are more
                // than two full rows of four. For example, 8 assets get no animator and 9 assets
                // get one.
                if (state.data.assets.size > GRID_THRESHOLD) {
                    TitleVisibilityAnimator().attachTo(
                        lbVerticalGridView = binding.rvNetwork,
                        titleView = binding.title,
                        threshold = NUM_COLUMNS,
                    )
                }
            }

            is DataResult.Failure -> {
                binding.progressBar.setGone()
                binding.rvNetwork.setGone()
                // todo show error message
            }
        }
    }

    companion object {
        private const val NUM_COLUMNS = 4
        private const val GRID_THRESHOLD = 2 * NUM_COLUMNS

        fun createIntent(context: Context, networkSlug: String): Intent =
            Intent(context, NetworkLeanbackActivity::class.java).apply {
                // The same slug is written under two extra keys, so code that reads either key
                // gets it.
                putExtra("com.raltemex.app.ARGS_NETWORK_SLUG", networkSlug)
                putExtra("com.raltemex.app.EXTRA_SLUG", networkSlug)
            }
    }
}
