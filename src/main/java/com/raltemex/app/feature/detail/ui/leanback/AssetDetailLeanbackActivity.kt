/*
 * Leanback detail activity that shows one asset and its rows through an Epoxy controller. The view
 * model drives it through the DetailLeanbackView callbacks, and most of them switch visibility
 * between the progress view, the recycler and the error container before updating the controller
 * and asking it to rebuild. onCreate injects dependencies, inflates the layout, attaches the
 * controller's adapter and routes the controller's click callbacks to the view model. The
 * companion builds the launch intent carrying the asset id and reads that id back from a bundle.
 */
package com.raltemex.app.feature.detail.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltemex.app.databinding.ActivityLeanbackAssetDetailBinding
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow
import com.raltemex.app.feature.error.leanback.ErrorFragment
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.FinishableViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AssetDetailLeanbackActivity : FinishableViewModelActivity<AssetDetailLeanbackViewModel>(), DetailLeanbackView {

    /**
     * Set by AndroidInjection.inject in onCreate; reading it before then throws because it is
     * lateinit.
     */
    @Inject lateinit var errorCodeMapper: ErrorMapper

    override val name = "AssetDetail"

    private val epoxyController = AssetDetailLeanbackEpoxyController()
    private lateinit var binding: ActivityLeanbackAssetDetailBinding

    override fun getViewModelClass(): Class<AssetDetailLeanbackViewModel> = AssetDetailLeanbackViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base class
        // and any later callback use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityLeanbackAssetDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvDetail.adapter = epoxyController.adapter
        epoxyController.onPlayClick = { viewModel.playAsset(this, it) }
        epoxyController.onPlayAsset = { asset, type, position ->
            viewModel.onSeasonCellClicked(this, asset, type, position)
        }
        epoxyController.onPlayTrailerClick = { viewModel.resumePlayback(this) }
        epoxyController.onWatchlistClick = { viewModel.trackPlaybackToggle(it) }
        epoxyController.onScrollToTop = { binding.rvDetail.smoothScrollToPosition(0) }
    }

    override fun showAsset(asset: AssetNetwork) {
        // Updates that arrive while the activity is finishing are ignored, so its views are not
        // touched as it closes.
        if (isFinishing) {
            return
        }

        binding.progress.setGone()
        binding.rvDetail.setVisible()
        binding.errorFragmentContainer.setGone()
        // Setting controller fields does not redraw anything; only requestModelBuild turns them
        // into new models.
        epoxyController.asset = asset
        epoxyController.requestModelBuild()
    }

    override fun showAssetsRows(assetRows: List<AssetsRow>) {
        // The new list replaces the previous rows entirely rather than being merged with them.
        epoxyController.assetsRows = assetRows
        epoxyController.requestModelBuild()
    }

    override fun showError(throwable: Throwable) {
        if (isFinishing) {
            return
        }

        binding.progress.setGone()
        binding.rvDetail.setGone()
        // Reuses the fragment already in the container when one exists. Only the first error
        // creates and commits a new ErrorFragment; later errors just update its text.
        var errorFragment: ErrorFragment? = binding.errorFragmentContainer.getFragment()
        // Mapped before the branch because both the create path and the update path need the same
        // title, message and code.
        val errorViewData = errorCodeMapper.getFor(throwable)
        if (errorFragment == null) {
            errorFragment = ErrorFragment.newInstance(errorViewData.title, errorViewData.message, errorViewData.code)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.errorFragmentContainer.id, errorFragment)
            transaction.commit()
        } else {
            errorFragment.showError(errorViewData.title, errorViewData.message, errorViewData.code)
        }
        binding.errorFragmentContainer.setVisible()

        // The asset is cleared without a rebuild, since the recycler is already hidden; the next
        // showAsset both sets a new asset and rebuilds.
        epoxyController.asset = null
    }

    override fun setLoading(loading: Boolean) {
        // Starting a load drops the current rows so stale rows from an earlier result are not
        // shown alongside the loading indicator.
        epoxyController.additionalLoading = loading
        if (loading) {
            epoxyController.assetsRows = null
        }
        epoxyController.requestModelBuild()
    }

    override fun showEmpty() {
        if (isFinishing) {
            return
        }

        // The empty state shows the progress view rather than an empty message, and it hides both
        // the list and the error container.
        binding.progress.setVisible()
        binding.rvDetail.setGone()
        binding.errorFragmentContainer.setGone()

        epoxyController.asset = null
    }

    fun reload() {
        viewModel.loadAssetDetail()
    }

    companion object {
        private val LOG = AppLogger("AssetDetailLeanbackActivity")

        /**
         * The single extra key shared by createIntent and getAssetId, so the writer and the reader
         * cannot drift apart.
         */
        private const val ARG_ASSET_ID = "com.raltemex.app.ARG_ASSET_ID"

        fun start(context: Context, assetId: String) {
            context.startActivity(createIntent(context, assetId))
        }

        fun createIntent(context: Context, assetId: String): Intent {
            return Intent(context, AssetDetailLeanbackActivity::class.java).apply {
                putExtra(ARG_ASSET_ID, assetId)
            }
        }

        /**
         * Returns null and logs an error when either the bundle or the extra is missing, so
         * callers must handle a null id.
         */
        fun getAssetId(bundle: Bundle?): String? {
            val assetId = bundle?.getString(ARG_ASSET_ID)
            if (assetId == null) {
                LOG.error("AssetId shouldn't be null")
                return null
            }
            return assetId
        }
    }
}
