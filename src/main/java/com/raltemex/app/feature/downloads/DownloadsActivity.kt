/*
 * Hosts a DownloadsFragment below a toolbar with up navigation, and finishes at once on leanback
 * devices without building any UI. Callers build intents through the companion: createIntent or
 * start for the general list, or createArgsIntent to scope the fragment to one asset. The fragment
 * is added only on first creation; after recreation the fragment manager restores the existing one
 * instead of stacking a second copy.
 */
package com.raltemex.app.feature.downloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityDownloadsBinding
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.AndroidInjection
import javax.inject.Inject

class DownloadsActivity : BaseActivity() {
  private lateinit var binding: ActivityDownloadsBinding

  @Inject
  lateinit var userLeanbackDetector: UserLeanbackDetector

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so userLeanbackDetector is set before it is read
    // below.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    if (userLeanbackDetector.isLeanback()) {
      // Returning here skips inflation, so binding is never initialized for this instance.
      finish()
      return
    }
    binding = ActivityDownloadsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.appBarLayout.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setTitle(R.string.tab_downloads)

    if (savedInstanceState == null) {
      val fragment =
          if (intent.extras?.containsKey(ARGS_ASSET_ID) == true) {
            val assetId = intent.getStringExtra(ARGS_ASSET_ID).orEmpty()
            val assetTvSeriesId = intent.getStringExtra(ARGS_ASSET_TV_SERIES_ID).orEmpty()
            val assetTitle = intent.getStringExtra(ARGS_ASSET_TITLE).orEmpty()
            DownloadsFragment.newInstanceForAsset(assetId, assetTvSeriesId, assetTitle)
          } else {
            DownloadsFragment.newInstanceForSeason()
          }

      supportFragmentManager.beginTransaction().add(R.id.fragmentRoot, fragment).commit()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    // Extras
    private const val ARGS_ASSET_ID = "ARGS_ASSET_ID"
    private const val ARGS_ASSET_TV_SERIES_ID = "ARGS_ASSET_TV_SERIES_ID"
    private const val ARGS_ASSET_TITLE = "ARGS_ASSET_TITLE"

    fun createIntent(context: Context): Intent {
      // REORDER_TO_FRONT brings an existing instance of this activity forward instead of starting
      // another; createArgsIntent does not set this flag.
      return Intent(context, DownloadsActivity::class.java)
          .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    fun createArgsIntent(
        context: Context,
        assetId: String,
        tvSeriesAssetId: String,
        title: String,
    ): Intent {
      return Intent(context, DownloadsActivity::class.java).apply {
        putExtra(ARGS_ASSET_ID, assetId)
        putExtra(ARGS_ASSET_TV_SERIES_ID, tvSeriesAssetId)
        putExtra(ARGS_ASSET_TITLE, title)
      }
    }

    fun start(context: Context) {
      context.startActivity(createIntent(context))
    }
  }
}
