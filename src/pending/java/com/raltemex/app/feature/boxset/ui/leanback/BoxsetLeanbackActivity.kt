/*
 * Shows a box set's contents on a leanback grid screen. launch stores the box set id as an intent
 * extra, and onCreate reads it back. On first creation, onCreate adds a BoxsetLeanbackFragment
 * that receives the id in its arguments. The fragment callback shows or hides the progress view,
 * and search requests open the search screen.
 */
package com.raltemex.app.feature.boxset.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity
import core.main.app.databinding.GridTabBinding
import core.main.app.feature.base.leanback.BaseActivity
import core.main.app.feature.boxset.ui.leanback.BoxsetLeanbackFragment
import core.main.app.feature.grid.ui.leanback.GridLeanbackFragment
import core.main.lib.inject.DependencyInjector
import core.main.lib.logging.Logger

internal class BoxsetLeanbackActivity : BaseActivity(), GridLeanbackFragment.Callback {

    /**
     * This is set in onCreate, and calling setProgressVisible before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GridTabBinding

    override fun getScreenName(): String = "Collection"

    override fun setProgressVisible(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before any base-class
        // creation code runs.
        DependencyInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = GridTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val boxsetId = intent.getStringExtra(EXTRA_BOXSET_ID)
        // Without an id the screen closes at once; the layout is already inflated, but no fragment
        // is added.
        if (boxsetId == null) {
            log.e("Boxset id missing")
            finish()
            return
        }

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it with its arguments and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.grid_leanback_fragment, BoxsetLeanbackFragment().apply {
                    arguments = Bundle().apply {
                        // The id is passed on under a different key from the activity's own extra.
                        putString("com.raltemex.app.EXTRA_ASSET_ID", boxsetId)
                    }
                }, BoxsetLeanbackFragment.TAG)
                commit()
            }
        }
    }

    override fun onSearchRequested(): Boolean {
        SearchLeanbackActivity.launch(this)
        // Returning true marks the search request as handled.
        return true
    }

    companion object {

        private const val EXTRA_BOXSET_ID = "com.raltemex.app.feature.boxset.ui.leanback.BoxsetLeanbackActivity.boxset.id"

        private val log = Logger("BoxsetLeanbackActivity")

        @JvmStatic
        fun launch(context: Context, assetId: String) {
            val intent = Intent(context, BoxsetLeanbackActivity::class.java).apply {
                // The id is stored under EXTRA_BOXSET_ID, the same key that onCreate reads.
                putExtra(EXTRA_BOXSET_ID, assetId)
            }
            context.startActivity(intent)
        }
    }
}
