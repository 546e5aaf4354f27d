/*
 * Shows a dialog-style screen with the asset's title and description and a loading row, then
 * replaces that row with one row per share target once ShareViewModel calls showShareOptions. The
 * view model comes from a ViewModelProvider with a custom factory, so it outlives recreation; the
 * activity attaches itself in onPostCreate and detaches in onDestroy. Picking an app starts a
 * share intent aimed at that package, the last row opens a system chooser, and either way the
 * activity then finishes.
 */
package com.raltemex.lib.share.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raltemex.app.R
import com.raltemex.lib.base.BaseDialogActivity
import com.raltemex.lib.pojo.catalogue.ShareAssetData
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.share.ShareAnalytics
import com.raltemex.lib.share.ShareIntents
import com.raltemex.lib.share.databinding.LayoutShareCardBinding
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Lists the apps that can take an asset's link, then hands the link to the chosen one.
 */
class ShareActivity : BaseDialogActivity(), ShareDialogView {

    @Inject lateinit var shareEventLogger: ShareAnalytics

    private lateinit var binding: LayoutShareCardBinding
    private lateinit var viewModel: ShareViewModel
    private lateinit var params: ShareDialogParams

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so shareEventLogger is set before anything in the
        // base class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = LayoutShareCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the intent lacks the params extra; createIntent always adds one.
        params = intent.getParcelableExtra(EXTRA_PARAMS)!!
        binding.titleLabel.text = params.shareAssetData?.title
        binding.subtitleLabel.text = params.shareAssetData?.description
        // A single loading row stays until the options arrive.
        binding.recyclerView.withModels { ShareLoadingModel().id("loading").addTo(this) }

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ShareViewModelFactory.newInstance(AppSchedulers(), shareEventLogger) as T
        }
        viewModel = ViewModelProvider(this, factory)[ShareViewModel::class.java]
        if (viewModel.attached) viewModel.onCreate(intent.extras, savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Attaching only after onCreate has finished means view callbacks cannot reach the
        // activity before binding and params are set.
        viewModel.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the view model, which survives the activity across recreation, drop its
        // reference to the destroyed instance.
        viewModel.attachView(null)
    }

    override fun showShareOptions(options: List<ShareOption>, properties: ShareProperties) {
        // With no URL there is nothing to share, so the screen closes without listing any option.
        val url = properties.url ?: return finish()
        val subject = params.shareAssetData?.title
        binding.recyclerView.withModels {
            // Each target row is keyed by its index in options.
            options.forEachIndexed { index, option ->
                ShareItemModel()
                    .id(index.toLong())
                    .setIcon(option.icon)
                    .setName(option.label)
                    .setOnClickAction {
                        // The asset title doubles as the share subject.
                        startActivity(ShareIntents.createPackageShareIntent(option.packageName, url, subject))
                        finish()
                    }
                    .addTo(this)
            }
            ShareItemModel()
                .id("more")
                .setName(getString(R.string.share_more))
                .setOnClickAction {
                    startActivity(
                        ShareIntents.createShareChooser(
                            this@ShareActivity, url, subject, subject, properties.id, properties.context,
                            params.location, viewModel.assetId,
                        )
                    )
                    finish()
                }
                .addTo(this)
        }
    }

    override fun onShareClosed() {
        finish()
    }

    override fun showErrorCode(errorCode: Int) {
        // The code is not shown; any error just closes the screen.
        finish()
    }

    companion object {
        /**
         * createIntent puts both extras in the intent, and onCreate hands the whole extras bundle
         * to the view model.
         */
        private const val EXTRA_ASSET_ID = "EXTRA_ASSET_ID"
        private const val EXTRA_PARAMS = "EXTRA_PARAMS"

        /**
         * The asset id travels as its own extra while the rest is bundled into one parcelable
         * ShareDialogParams.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            location: String,
            assetId: String?,
            url: String?,
            watchingProgress: Long?,
            fromPlayer: Boolean,
            shareAssetData: ShareAssetData?,
        ): Intent = Intent(context, ShareActivity::class.java)
            .putExtra(EXTRA_ASSET_ID, assetId)
            .putExtra(EXTRA_PARAMS, ShareDialogParams(location, url, watchingProgress, fromPlayer, shareAssetData))

        /** The name the detail screen calls. */
        @JvmStatic
        fun intent(
            context: Context,
            location: String,
            assetId: String?,
            url: String?,
            watchingProgress: Long?,
            fromPlayer: Boolean,
            shareAssetData: ShareAssetData?,
        ): Intent = createIntent(context, location, assetId, url, watchingProgress, fromPlayer, shareAssetData)
    }
}
