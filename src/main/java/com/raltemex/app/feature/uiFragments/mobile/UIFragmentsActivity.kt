/*
 * Hosts the mobile tabbed home screen, where bottom navigation clicks flow through an Rx stream
 * into openTab, which builds a fragment for the tab slug and swaps it into fragmentRoot only when
 * the shown tab differs. A second stream watches the user session to show or hide the subscription
 * banner and pads the fragment container to fit. onCreate must inject before anything else, and it
 * stops early, skipping all view setup, when the activity is not the task root or TV mode is on.
 * The selected tab survives recreation through saved state, and deep-link category and section
 * extras are read once and then removed from the intent.
 */
package com.raltemex.app.feature.uiFragments.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.material.appbar.AppBarLayout
import com.raltemex.app.R
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.databinding.UiFragmentsActivityBinding
import com.raltemex.app.feature.appupdate.AppUpdateService
import com.raltemex.app.feature.auth.StartupDialogFlow
import com.raltemex.app.feature.braze.BrazeService
import com.raltemex.app.feature.deeplink.DeepLinkViewModel
import com.raltemex.app.feature.downloads.DownloadsFragment
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.moretowatch.MoreToWatchFragment
import com.raltemex.app.feature.myList.ui.mobile.MyListFragment
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.newSection.NewSectionController
import com.raltemex.app.feature.newSection.NewSectionFragment
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.sports.horizontal.view.SportsTabFragment
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView
import com.raltemex.app.feature.uiFragments.leanback.StartupActivity
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragment
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabActivity
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabFragment
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.analytics.governor.GovernorService
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.base.BaseFragment
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.ActivityUtils
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class UIFragmentsActivity : BaseActivity(), NavigationCallback, SubscriptionNotificationView.Listener {

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    @Inject
    lateinit var deepLinkViewModel: DeepLinkViewModel

    @Inject
    lateinit var userSessionStore: UserSessionStore

    @Inject
    lateinit var appSchedulers: AppSchedulers

    @Inject
    lateinit var genericEventFactory: GenericEventFactory

    @Inject
    lateinit var uiConfigService: UiConfigService

    @Inject
    lateinit var brazeService: BrazeService

    @Inject
    lateinit var appUpdateService: AppUpdateService

    @Inject
    lateinit var analyticsGovernor: GovernorService

    @Inject
    lateinit var startupDialogFlow: StartupDialogFlow

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    @Inject
    lateinit var newSectionController: NewSectionController

    private lateinit var binding: UiFragmentsActivityBinding

    private val disposables = CompositeDisposable()

    /**
     * Reads through binding, so it is only usable after onCreate has inflated the layout.
     */
    val bottomNavigationView: UiFragmentsBottomNavigationView
        get() = binding.bottomNavigationView

    override val name: String
        get() = "Home"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field is set before any use below.
        AndroidInjection.inject(this)

        // The splash screen library expects this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // An instance that is not the task root closes right away and skips all remaining setup,
        // including the subscriptions.
        if (ActivityUtils.isNotTaskRoot(this)) {
            logger.debug("activity is not the root, finishing activity instead of launching")
            finish()
            return
        }

        // TV mode hands off to StartupActivity instead of building the mobile tabs.
        if (userLeanbackDetector.isLeanback()) {
            logger.debug("the user has enabled TV mode")
            startActivity(StartupActivity.createIntent(this))
            finish()
            return
        }
        binding = UiFragmentsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Each TabExtras the navigation view emits is routed to openTab; an error is logged and,
        // as with any Rx subscription, ends the stream, so later clicks are not processed.
        binding.bottomNavigationView.getOnClickProcessor()
            .doOnNext { openTab(it) }
            .subscribe({
                // no-op
            }, {
                logger.errorWithThrowable("Show tabs internal failed", it)
            })
            .addTo(disposables)

        // Emits the current session first, skips sessions equal to the previous one, and switches
        // to the ui3 scheduler because the handler touches views.
        userSessionStore.onChangeStartWithCurrent()
            .distinctUntilChanged()
            .observeOn(appSchedulers.ui3())
            .doOnNext { userSession ->
                var offset = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_height)

                // The banner appears only for users who have not migrated and who either have no
                // access token or are on a free subscription.
                if (!userSession.hasMigratedUser() &&
                    (userSession.hasNoAccessToken() || userSession.isFreeSubscription())
                ) {
                    binding.subscriptionNotificationView.setVisible()
                    binding.subscriptionNotificationView.setup(userSession.isFreeSubscription())
                    offset += resources.getDimensionPixelSize(R.dimen.subscription_notification_view_height)
                } else {
                    binding.subscriptionNotificationView.setGone()
                    binding.appBarLayout.setExpanded(true)
                }

                // Only the bottom padding changes, so content clears the navigation bar and banner
                // while the other paddings are kept.
                binding.fragmentRoot.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, offset)
                }
            }
            .subscribe({
                // no-op
            }, {
                logger.errorWithThrowable("Notification update failed", it)
            })
            .addTo(disposables)

        deepLinkViewModel.openIntent(this, intent)

        // A fresh launch takes the tab from the intent, while a recreated activity uses the slug
        // saved in onSaveInstanceState and ignores the intent; either value may be null.
        val selectedTab = if (savedInstanceState == null) {
            intent.getStringExtra("tab_slug")
        } else {
            savedInstanceState.getString("selected_tab_slug")
        }

        binding.bottomNavigationView.refreshTabs(selectedTab)
        startupDialogFlow.start(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_base_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite stops both the tab-click and session streams started in
        // onCreate.
        deepLinkViewModel.dispose()
        disposables.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only switches tabs; the activity keeps its original intent, so consumeDeepLinkParams
        // still reads the extras from the launch intent.
        intent.getStringExtra("tab_slug")
            ?.also { binding.bottomNavigationView.selectTabBySlug(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                navigationAnalytics.trackSettings()
                // openTab tags each fragment with its slug, so a "sports" tag means the sports tab
                // is showing.
                val search = when (supportFragmentManager.findFragmentById(R.id.fragmentRoot)?.tag) {
                    "sports" -> SearchType.SPORTS
                    else -> SearchType.DEFAULT
                }
                startActivity(SearchActivity.createSearchTypeIntent(this, search))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at first launch.
        appUpdateService.checkForUpdate(this)
        brazeService.updateBrazeEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selected_tab_slug", binding.bottomNavigationView.selectedTabSlug)
    }

    override fun onProgressChanged(progress: Int) {
        // Fade is the inverse of progress: progress 30 gives a fade of 70.
        binding.toolbar.setFadeProgress(100L - progress)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // When the callback reports visible, the behavior is removed and the toolbar gets a
        // semitransparent background; when hidden, ScrollingViewBehavior lays content out below
        // the AppBarLayout and the fade is forced to 100.
        binding.fragmentRoot.apply {
            (layoutParams as CoordinatorLayout.LayoutParams).let {
                if (visible) {
                    it.behavior = null
                } else {
                    it.behavior = AppBarLayout.ScrollingViewBehavior()
                    binding.toolbar.setFadeProgress(100L)
                }
                // Assigning layoutParams back makes the view take up the changed behavior.
                layoutParams = it
            }
        }

        binding.toolbar.setSemitransparentBackgroundEnabled(visible)
    }

    override fun onActionSelected(
        intentToLaunch: Intent,
        subscriptionNotificationType: SubscriptionNotificationView.SubscriptionAction
    ) {
        // Analytics takes the selected tab's screen name and a label for the banner action.
        val analyticsScreen = binding.bottomNavigationView.selectedTabScreenName
        val action = when (subscriptionNotificationType) {
            SubscriptionNotificationView.SubscriptionAction.SIGN_UP -> "TryItFree"
            SubscriptionNotificationView.SubscriptionAction.MANAGE_SUBSCRIPTIONS -> "ManageSubscription"
        }
        val event = genericEventFactory.createEvent(
            "Nav",
            "ScreenInteract",
            mapOf("screen" to analyticsScreen, "action" to action)
        )
        analytics.log(event)
        startActivity(intentToLaunch)
    }

    override fun onBackPressed() {
        // The screen name is read before switching tabs so the back event names the tab being
        // left.
        val currentScreenName = binding.bottomNavigationView.selectedTabScreenName
        val restoredHomeTab = binding.bottomNavigationView.selectFirstTabIfChanged()

        // Back first returns to the first tab if another is selected; only when already there does
        // it fall through to the default back handling.
        if (restoredHomeTab) {
            if (currentScreenName != null) {
                analytics.log(navEventFactory.backButton(currentScreenName, false))
            }
            binding.appBarLayout.setExpanded(true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the fragment before deciding whether to show it, so side effects such as consuming
     * deep-link extras, starting GridTabActivity or clearing the attention dot happen even when
     * the same tab stays on screen.
     */
    private fun openTab(extras: TabExtras) {
        if (isFinishing) return
        var fragment: BaseFragment? = null

        when (extras.slug) {
            "movies", "tv_series" -> {
                // Deep-link extras are consumed only for the movies and tv_series tabs; a
                // grid-type tab passes them into the fragment.
                val (deepLinkCategory, deepLinkSection) = consumeDeepLinkParams()
                fragment = if (extras.type == "grid") {
                    GridTabFragment.newInstance(extras, deepLinkCategory, deepLinkSection)
                } else {
                    // A non-grid tab with deep-link data launches GridTabActivity on top, and the
                    // HomeTabFragment is still placed underneath.
                    if (deepLinkCategory != null || deepLinkSection != null) {
                        // Falls back to the tab's own extras when it has no grid extras.
                        GridTabActivity.start(this, extras.grid ?: extras, deepLinkCategory, deepLinkSection)
                    }
                    HomeTabFragment.newInstance(extras)
                }
            }
            "sports" -> fragment = SportsTabFragment.newInstance()
            "my_lists" -> fragment = MyListFragment.newInstance()
            "home" -> fragment = HomeTabFragment.newInstance(extras)
            "more" -> fragment = MoreToWatchFragment.create()
            "new_section" -> {
                // With no resolved variant the fragment stays null, so nothing is replaced and the
                // error below is logged.
                val section = newSectionController.resolveVariant()
                if (section != null) {
                    newSectionController.clearAttentionDot()
                    binding.bottomNavigationView.updateNewSectionBadge()
                    fragment = NewSectionFragment.newInstance(section)
                }
            }
            "downloads" -> fragment = DownloadsFragment.newInstanceForSeason(true)
        }

        if (fragment != null) {

            // check if last fragment was same and has to be recreated
            // e.g. fragment for specific section should be replaced with new one
            val lastFragment = supportFragmentManager.findFragmentById(R.id.fragmentRoot)

            // Replaces when nothing is shown, when the shown tag differs (home shown, movies
            // clicked), or when a HomeTabFragment under the same tag reports a different tab;
            // clicking the same home tab again leaves it in place.
            val shouldOpen = lastFragment == null || lastFragment.tag != extras.slug || (
                lastFragment is HomeTabFragment &&
                    !lastFragment.isSameTab(extras)
                )

            if (shouldOpen) {
                // The slug becomes the fragment tag that the search action and later openTab calls
                // compare against.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentRoot, fragment, extras.slug)
                    .commitAllowingStateLoss()
            }
        } else {
            logger.error("fragment cannot be null")
        }
    }

    /**
     * Each extra is read and then removed, so a first call may return values and any later call on
     * the same intent returns a pair of nulls.
     */
    fun consumeDeepLinkParams(): Pair<String?, String?> {
        val category = intent.getStringExtra("deeplink_params_category")?.also {
            intent.removeExtra("deeplink_params_category")
        }

        val section = intent.getStringExtra("deeplink_params_section")?.also {
            intent.removeExtra("deeplink_params_section")
        }

        return category to section
    }

    companion object {

        private val logger = AppLogger("UIFragmentsActivity")

        /**
         * Opens the activity with the home tab preselected through the tab_slug extra.
         */
        fun homeIntent(context: Context) = createIntentWithParams(
            context,
            bundleOf("tab_slug" to "home")
        )

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, UIFragmentsActivity::class.java)

        private fun createIntentWithParams(context: Context, params: Bundle) =
            Intent(context, UIFragmentsActivity::class.java).putExtras(params)

    }
}
