/*
 * Hosts the leanback search screen. start launches it with a plain intent. onCreate injects
 * dependencies and, on first creation only, adds a default-type SearchLeanbackFragment as the
 * content view. onPause logs rather than rethrows an IllegalArgumentException raised by the base
 * class.
 */
package com.raltemex.app.feature.search.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.R
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.SearchType
import dagger.android.AndroidInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SearchLeanbackActivity : BaseLeanbackActivity() {

    @Inject
    lateinit var governor: AbTestsProvider

    companion object {
        val logger = AppLogger("SearchLeanbackActivity")

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SearchLeanbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that governor is already set when the base
        // class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment. Adding another one
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    android.R.id.content,
                    SearchLeanbackFragment.newInstance(SearchType.DEFAULT)
                )
                .commit()
        }
    }

    override fun onPause() {
        // An IllegalArgumentException from the base pause is caught and logged under "Failed
        // search" instead of crashing the activity.
        try {
            super.onPause()
        } catch (ie: IllegalArgumentException) {
            logger.errorWithThrowable("Failed search", ie)
        }
    }

    override val name: String = "Search"
}
