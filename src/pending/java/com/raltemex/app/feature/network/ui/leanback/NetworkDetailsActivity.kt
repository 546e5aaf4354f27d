/*
 * Leanback activity that shows a grid for one network, identified by a slug passed in the intent.
 * It reads the slug, hands it to a NetworkGridFragment as an argument and acts as the grid's
 * listener, which toggles a progress view. The search key opens the leanback search screen.
 */
package com.raltemex.app.feature.network.ui.leanback

import android.os.Bundle
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.databinding.GridTabBinding
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity
import com.raltemex.app.screens.base.activity.BaseActivity
import com.raltemex.app.screens.catalog.grid.leanback.GridFragment
import com.raltemex.app.screens.network.ui.leanback.NetworkGridFragment
import com.raltemex.common.injection.DependencyInjector
import com.raltemex.common.logging.Logger

class NetworkDetailsActivity : BaseActivity(), GridFragment.NetworkGridListener {

    private lateinit var binding: GridTabBinding

    override fun setProgressVisible(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DependencyInjector.injectActivity(this)
        super.onCreate(savedInstanceState)

        binding = GridTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a slug there is nothing to show, so the activity logs the problem and closes
        // before adding any fragment.
        val slug = intent.getStringExtra("com.raltemex.app.ARGS_NETWORK_SLUG")
        if (slug == null) {
            logger.log("network slug missing")
            finish()
            return
        }

        // The slug is passed on under a different key than the one it arrived under. The fragment
        // is added only on first creation, since the fragment manager restores it afterwards.
        if (savedInstanceState == null) {
            val networkGridFragment = NetworkGridFragment()
            networkGridFragment.arguments = Bundle().apply {
                putString("com.raltemex.app.EXTRA_SLUG", slug)
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.grid_leanback_fragment, networkGridFragment, NetworkGridFragment.TAG)
                .commit()
        }
    }

    override fun onSearchRequested(): Boolean {
        SearchLeanbackActivity.start(this)
        return true
    }

    private companion object {
        val logger = Logger("NetworkDetailsActivity")
    }
}
