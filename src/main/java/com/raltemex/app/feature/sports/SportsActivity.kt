/*
 * Hosts the sports section. The launching intent carries optional time frame, category and
 * competition strings, and onCreate passes them into a SportsTabFragment placed in the
 * sportsFragment container. The NavigationCallback methods drive the toolbar fade, and they switch
 * the container between scrolling with the app bar and sitting free of it. The toolbar's search
 * action opens sports-scoped search, and binding must be inflated before any callback touches it.
 */
package com.raltemex.app.feature.sports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.SportsBinding
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.sports.horizontal.view.SportsTabFragment
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.pojo.catalogue.SearchType
import dagger.android.AndroidInjection
import javax.inject.Inject

class SportsActivity : BaseActivity(), NavigationCallback {

    companion object {
        /**
         * Null arguments are still written into the bundle as null entries, so getString returns
         * null for them in onCreate.
         */
        fun createIntent(
            context: Context,
            timeFrame: String? = null,
            category: String? = null,
            competition: String? = null
        ): Intent {
            val intent = Intent(context, SportsActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "time_frame" to timeFrame,
                    "category" to category,
                    "competition" to competition,
                )
            )
            return intent
        }

        /**
         * Opens the screen with all three filter values null.
         */
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    /**
     * Assigned in onCreate; any callback that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SportsBinding

    override fun onProgressChanged(progress: Int) {
        // Progress is inverted: a progress of 0 gives a fade of 100, 30 gives 70, and 100 gives 0.
        binding.appBar.toolbar.setFadeProgress(100L - progress)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // When visible, the behavior is removed so the fragment is not offset by the app bar. When
        // hidden, ScrollingViewBehavior places the fragment below the app bar and scrolls it with
        // the bar, and the fade is reset to 0.
        val layoutParams = binding.sportsFragment.layoutParams as CoordinatorLayout.LayoutParams
        if (visible) {
            layoutParams.behavior = null
        } else {
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
            binding.appBar.toolbar.setFadeProgress(0)
        }
        // Assigning layoutParams back requests a new layout, which is needed for the changed
        // behavior to take effect.
        binding.sportsFragment.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so navigationAnalytics is set before the base
        // class or restored fragments run.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = SportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.tab_sports)

        // The fragment is created only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it would discard its state.
        if (savedInstanceState == null) {
            val extras = intent.extras
            val timeFrame = extras?.getString("time_frame")
            val category = extras?.getString("category")
            val competition = extras?.getString("competition")
            val fragment = SportsTabFragment.newInstance(
                timeFrame = timeFrame,
                category = category,
                competition = competition
            )
            supportFragmentManager.beginTransaction().replace(R.id.sportsFragment, fragment).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_base_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                // The search tap is logged through trackSettings before sports-scoped search
                // opens, and returning true marks the item as handled.
                navigationAnalytics.trackSettings()
                val intent = SearchActivity.createSearchTypeIntent(this, SearchType.SPORTS)
                startActivity(intent)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
