/*
 * A screen that hosts either the home tab or a grid tab in one fragment container. The choice
 * comes from the tab extras, category and section carried in the launching Intent. createIntent
 * writes those three extras and onCreate reads them back under the same key strings, so the keys
 * on both sides must match. As a NavigationCallback, it gets progress and visibility reports and
 * uses them to set the toolbar fade and the container's scrolling behavior. The search menu action
 * records analytics and then opens search.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityGridTabBinding
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragment
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.pojo.catalogue.SearchType
import dagger.android.AndroidInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GridTabActivity : BaseActivity(), NavigationCallback {

    internal lateinit var binding: ActivityGridTabBinding

    @Inject
    internal lateinit var navigationAnalytics: NavigationAnalytics

    /**
     * Inverts the value: progress 0 gives fade 100, and progress 100 gives fade 0.
     */
    override fun onProgressChanged(progress: Int) {
        binding.appBarLayout.toolbar.setFadeProgress(100 - progress.toLong())
    }

    override fun onVisibilityChanged(visible: Boolean) {
        val fragmentContainer = binding.fragmentContainer
        val layoutParams = binding.fragmentContainer.layoutParams as CoordinatorLayout.LayoutParams

        // When visible, the container has no behavior. Otherwise it gets the app bar scrolling
        // behavior, which lays it out below the AppBarLayout, and the toolbar fade is reset to 0.
        if (visible) {
            layoutParams.behavior = null
        } else {
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
            binding.appBarLayout.toolbar.setFadeProgress(0)
        }

        // Assigning layoutParams again requests a new layout, so the changed behavior takes
        // effect.
        fragmentContainer.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // fragments restored during that call attach.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityGridTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The !! throws if the activity was started without ARG_TAB_EXTRAS. createIntent always
        // adds it.
        val tabExtras: TabExtras = intent.getParcelableExtra("ARG_TAB_EXTRAS")!!
        val category = intent.getStringExtra("category")
        val section = intent.getStringExtra("section")

        // This is the home tab only when category and section are both null or empty and the type
        // is home. For example, type home with a section set opens a grid tab.
        val isHomeTab = (category.isNullOrEmpty() && section.isNullOrEmpty() && tabExtras.type == "home")

        setTitle(if (isHomeTab) "" else tabExtras.title)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.fragmentContainer, if (isHomeTab) {
                            HomeTabFragment.newInstance(tabExtras)
                        } else {
                            GridTabFragment.newInstance(tabExtras, category, section)
                        }
                    )
                }
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_base_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_search) {
            navigationAnalytics.trackSettings()
            startActivity(SearchActivity.createSearchTypeIntent(this, SearchType.DEFAULT))
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {

        fun createIntent(activity: Activity, tabExtras: TabExtras, category: String?, section: String?): Intent {
            return Intent(activity, GridTabActivity::class.java).apply {
                putExtra("ARG_TAB_EXTRAS", tabExtras)
                putExtra("category", category)
                putExtra("section", section)
            }
        }

        /**
         * category and section default to null. onCreate reads null the same as empty when
         * choosing the home tab.
         */
        fun start(activity: Activity, tabExtras: TabExtras, category: String? = null, section: String? = null) {
            activity.startActivity(createIntent(activity, tabExtras, category, section))
        }
    }
}
