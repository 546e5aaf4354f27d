/*
 * Leanback activity that shows one grid tab, described by TabExtras in its intent, inside a
 * GridTabFragment. It also toggles a progress bar for the grid controller and opens leanback
 * search on request. Back presses go first to a filters fragment, if one is showing.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid

import android.os.Bundle
import android.view.View

import androidx.fragment.app.commit

import com.raltemex.app.R
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity
import com.raltemex.app.feature.uiFragments.mobile.TabExtras

import core.common.app.databinding.GridTabBinding
import core.common.app.feature.base.activity.BaseActivity
import core.common.app.feature.filters.leanback.ui.LeanbackFiltersFragment
import core.common.app.feature.tabs.leanback.grid.GridTabController
import core.common.app.feature.tabs.leanback.grid.GridTabFragment
import core.common.lib.log.Logger
import core.common.lib.util.DependencyInjector

class GridTabLeanbackActivity : BaseActivity(), GridTabController.Callback {

    private lateinit var binding: GridTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base class
        // restores any fragments.
        DependencyInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = GridTabBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val tabExtras = intent.getParcelableExtra<TabExtras>(INTENT_TAB_EXTRAS)
        // Without tab extras there is nothing to show, so the activity logs and closes itself.
        if (tabExtras == null) {
            log.d("tab extra missing")
            finish()
            return
        }

        // Adding only on first creation avoids a duplicate fragment after recreation, when the
        // fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.grid_leanback_fragment, GridTabFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("ARG_TAB", tabExtras)
                        putBoolean("ARGS_ENABLE_SORT_FACET", true)
                    }
                }, "tab_fragment")
            }
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("LeanbackFiltersFragment") as LeanbackFiltersFragment?)?.apply {
            selectFacetValue(selectedValue)
        } ?: super.onBackPressed()
    }

    override fun setProgressVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        binding.progress.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Opens the leanback search screen.
     */
    override fun onSearchRequested(): Boolean {
        SearchLeanbackActivity.start(this)
        return true
    }

    companion object {
        /**
         * Key that callers must use for the TabExtras read in onCreate.
         */
        const val INTENT_TAB_EXTRAS = "com.raltemex.app.feature.uiFragments.leanback.grid.GridTabLeanbackActivity.tabExtras"

        val log = Logger("GridTabLeanbackActivity")
    }
}
