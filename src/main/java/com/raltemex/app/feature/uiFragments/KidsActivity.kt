/*
 * Hosts a single grid tab for the kids section, under a toolbar with an up arrow and a search
 * action. On first creation it builds a catalogue search URL limited to the kids section and
 * places a GridTabFragment for it in fragmentRoot. After recreation, the fragment manager restores
 * the existing fragment instead. The search action opens SearchActivity with the default search
 * type.
 */
package com.raltemex.app.feature.uiFragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityKidsBinding
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabFragment
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.repository.network.client.ApiUrls
import dagger.android.AndroidInjection
import javax.inject.Inject

class KidsActivity : BaseActivity() {
    @Inject
    lateinit var apiUrls: ApiUrls

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    private lateinit var binding: ActivityKidsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so apiUrls and navigationAnalytics are set before
        // anything below uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityKidsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.tab_kids)

        // This step is skipped on recreation so that a second fragment is not placed over the
        // restored one.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Appends the path segments catalogue and search to the base API URL and adds
            // section=kids, so a base ending in / becomes base/catalogue/search?section=kids.
            val url = apiUrls.apiUrl.newBuilder().addPathSegment("catalogue").addPathSegment("search").addQueryParameter("section", "kids").build().toString()
            val showParams = TabExtras(
                    "kids",
                    "grid",
                    url,
                    filters = listOf("category"),
            )
            fragmentTransaction.replace(R.id.fragmentRoot, GridTabFragment.newInstance(showParams, null, null))
            fragmentTransaction.commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_base_actions, menu)
        // The base class's result is returned, so it still decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the search item as handled; every other item, including up
        // navigation, is passed to the base class.
        return when (item.itemId) {
            R.id.action_search -> {
                navigationAnalytics.trackSettings()
                startActivity(SearchActivity.createSearchTypeIntent(this, SearchType.DEFAULT))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
