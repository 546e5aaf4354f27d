/*
 * Hosts the TV home screen, where a side menu decides which content fragment fills the shared
 * fragment container. A navigation presenter, attached in onCreate and detached in onDestroy,
 * calls back through an anonymous NavigationView to open grid tabs or start sign-in. Menu clicks
 * record an analytics event and then call one of the show methods. Those methods swap fragments by
 * tag, pop any error fragment and fade the billboard background. Three activity-result launchers,
 * all registered in onCreate, send sign-in, profile and sign-out results back to the home tab, and
 * errors put a tagged ErrorFragment on the back stack that resetToContent or popErrorFragment
 * later remove.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.raltemex.app.R
import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.databinding.LeanbackHomeBinding
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory
import com.raltemex.app.feature.auth.ActionRunner
import com.raltemex.app.feature.auth.StartupDialogFlow
import com.raltemex.app.feature.auth.lib.SignOutUseCase
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler
import com.raltemex.app.feature.error.leanback.ErrorFragment
import com.raltemex.app.feature.myList.ui.leanback.MyListLeanbackFragment
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.navigation.lib.NavigationPresenter
import com.raltemex.app.feature.navigation.lib.NavigationView
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackFragment
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper
import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.leanback.NewSportLeanbackFragment
import com.raltemex.app.feature.sports.leanback.SportFiltersLeanbackFragment.FilterSelectionCallback as FilterSelectionListener
import com.raltemex.app.feature.ui.leanback.widget.BillboardBackgroundView
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView.MenuItem2.HOME
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView.MenuItem2.MY_LISTS
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView.MenuItem2.SPORT
import com.raltemex.app.feature.uiFragments.leanback.grid.GridTabLeanbackFragment
import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsLeanbackFragment
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.app.util.leanback.FocusBlocker
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.utils.ActivityUtils
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Implements SideMenuVisibilityListener and the sport filter callback, so the side menu and the
 * sport filter screen report back to this activity.
 */
@Suppress("TooManyFunctions")
class HomeActivity : BaseLeanbackActivity(), SideMenuVisibilityListener, FilterSelectionListener {

    @Inject
    internal lateinit var navigationPresenter: NavigationPresenter

    @Inject
    internal lateinit var networkApi: RepositoryApi

    @Inject
    internal lateinit var homeAnalyticsFactory: ScreenAnalyticsFactory

    /**
     * Built in onCreate rather than injected, so setBillboardBackground and setBillboardAlpha work
     * only after onCreate has run.
     */
    private lateinit var lbBillboardBackgroundView: BillboardBackgroundView

    @Inject
    internal lateinit var authSessionHelper: SignOutUseCase

    @Inject
    internal lateinit var navigationAnalytics: NavigationAnalytics

    @Inject
    internal lateinit var leanbackSwitcherHelper: LeanbackSwitcherHelper

    @Inject
    internal lateinit var actionRunner: ActionRunner

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    @Inject
    internal lateinit var blockFocusHelper: FocusBlocker

    @Inject
    internal lateinit var startupDialogFlow: StartupDialogFlow

    @Inject
    internal lateinit var internalDeepLinkHandler: InternalDeepLinkHandler

    @Inject
    internal lateinit var abTestsProvider: AbTestsProvider

    @Inject
    internal lateinit var whosWatchingService: WhosWatchingService

    @Inject
    internal lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory

    @Inject
    internal lateinit var userLeanbackDetector: UserLeanbackDetector

    @Inject
    internal lateinit var tombstoneHelper: TombstoneHelper

    @Inject
    internal lateinit var signInFeature: SignInIntentRouter


    private lateinit var binding: LeanbackHomeBinding

    /**
     * The same label goes to the analytics factory and to several navigation analytics calls.
     */
    override val name: String
        get() = "Home"

    override fun trackScreen() {
        // no-op
    }

    /**
     * All three are assigned in onCreate after the task-root check, and the two launchers must be
     * set before launchSignInFlow, openInternalDeepLink or the profile switch click uses them.
     */
    private lateinit var homeAnalyticsTracker: ScreenAnalytics
    private lateinit var launcherForSignInResult: ActivityResultLauncher<Intent>
    private lateinit var launcherForProfileChangeResult: ActivityResultLauncher<Intent>

    /**
     * Besides the side menu, showError (false) and resetToContent, showTabRows and showSports (all
     * true) call this directly, so the progress bar follows whichever call came last.
     */
    override fun onExpandedChanged(expanded: Boolean) {
        binding.progressBar.isVisible = expanded
    }

    override fun onFilterSelected(selectedFilter: FilterViewState) {
        // Uses the same literal tag that showSports registers. If no fragment has that tag, or it
        // is of another type, the as? cast gives null and hideFilters is skipped.
        val fragment = supportFragmentManager.findFragmentByTag("NewSportLeanbackFragment")
        (fragment as? NewSportLeanbackFragment)?.hideFilters(selectedFilter)
    }

    override fun onBackPressed() {
        when {
            // While an error fragment is shown, or no back callback is enabled, back never pops
            // anything here. With the menu collapsed it focuses the menu, and a second press with
            // the menu expanded finishes the activity. Every other case goes to the default
            // dispatch.
            supportFragmentManager.findFragmentByTag(ERROR_TAG) != null ||
                    !onBackPressedDispatcher.hasEnabledCallbacks() -> {
                if (binding.sideMenuView.isExpanded) {
                    finish()
                } else {
                    collapseSideMenu()
                }
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are ready before the base
        // class's onCreate code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        leanbackSwitcherHelper.checkLeanbackSwitch(this)

        binding = LeanbackHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lbBillboardBackgroundView = BillboardBackgroundView(this)
        // The billboard is a child of the fragment container, so fragments placed in that
        // container share it with the background view.
        binding.fragmentContainer.addView(lbBillboardBackgroundView)

        homeAnalyticsTracker = homeAnalyticsFactory.create(name)

        // A second instance that is not the task root finishes at once and skips launcher
        // registration, menu wiring and the startup dialogs.
        if (ActivityUtils.isNotTaskRoot(this)) {
            finish()
            return
        }
        launcherForSignInResult = registerForActivityResult(StartActivityForResult()) { result ->
            when (result.resultCode) {
                // On a successful sign-in the profile picker opens first when whosWatchingService
                // asks for it, choosing the TV or mobile screen by userLeanbackDetector. In both
                // cases the home tab is then selected behind it.
                RESULT_OK -> {
                    if (whosWatchingService.shouldShowProfiles()) {
                        if (userLeanbackDetector.isLeanback()) {
                            startActivity(ProfileManagementLeanbackActivity.createIntent(this))
                        } else {
                            startActivity(ProfileManagementMobileActivity.createIntent(this))
                        }
                    }

                    selectHomeMenuItem()
                }

                // result code asking to start the sign-in flow again
                1089 -> launchSignInFlow()
            }
        }

        // A profile change that ends with RESULT_OK returns to the home tab, and any other result
        // leaves the current screen as it is.
        launcherForProfileChangeResult = registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                selectHomeMenuItem()
            }
        }

        val signOutLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                selectHomeMenuItem()
            }
        }

        navigationPresenter.attachView(
            object : NavigationView {
                override fun showProfileManagement() {
                    launchSignInFlow()
                }

                override fun showTab(tab: TabExtras) {
                    // A tab of type "grid" is used as it is, and any other type falls back to its
                    // nested grid. If that is null, the tab is logged and the current fragment
                    // stays, and the slug in the tag gives each grid tab its own tag.
                    val gridTab = if (tab.type == "grid") tab else tab.grid
                    if (gridTab == null) {
                        LOG.error("Illegal tab data: $tab")
                        return
                    }
                    replaceFragment(GridTabLeanbackFragment.newInstance(gridTab), "GridTabLeanbackFragment#${gridTab.slug}")
                }

                override fun showRecentlyWatched() {
                    launchSignInFlow()
                }

                override fun showMyLists() {
                    launchSignInFlow()
                }
            }
        )
        binding.sideMenuView.clicksListener = object : SideMenuClicksListener {
            override fun onSearchClick() {
                navigationAnalytics.trackSettings()
                showSearchFragment()
            }

            override fun onHomeClick() {
                navigationAnalytics.trackHome()
                showTabRows()
            }

            override fun onCollapsingActionClick() {
                // Moving focus to the content before launching keeps focus off the menu when this
                // screen returns.
                binding.fragmentContainer.requestFocus()

                // Kid profiles go to the sign-in flow through the action runner instead of opening
                // profile management.
                if (userSessionStore.current.isKid) {
                    navigationAnalytics.trackScreenName(name)
                    launchSignInFlow()
                } else {
                    navigationAnalytics.trackProfileSwitchClick()
                    val intent = if (userLeanbackDetector.isLeanback()) {
                        ProfileManagementLeanbackActivity.createIntent(this@HomeActivity)
                    } else {
                        ProfileManagementMobileActivity.createIntent(this@HomeActivity)
                    }
                    launcherForProfileChangeResult.launch(intent)
                }
            }

            override fun onSettingsClick() {
                navigationAnalytics.trackMyHome()
                showTabRows()
            }

            override fun onMyListsClick() {
                navigationAnalytics.trackMyLists()
                showMyListsFragment()
            }

            override fun onTabSelected(tab: Tab) {
                navigationPresenter.openTab(tab)
            }

            override fun onSecondaryCollapsingActionClick() {
                binding.fragmentContainer.requestFocus()
                navigationPresenter.openSettings(this@HomeActivity, name)
            }

            override fun onProfileClick() {
                binding.fragmentContainer.requestFocus()
                navigationAnalytics.trackScreen(name)
                signOutLauncher.launch(SignOutLeanbackActivity.createIntent(this@HomeActivity))
            }

            override fun onExploreClick() {
                navigationAnalytics.trackHome()
                showTabRows(true)
            }

            override fun onSportClick() {
                navigationAnalytics.trackSports()
                showSports()
            }
        }
        // Runs only on a fresh start. On recreation the fragment manager restores the earlier
        // fragment, and the intent's start item is ignored.
        if (savedInstanceState == null) {
            binding.dummyFocus.requestFocus()
            var menuItem = getStartMenuItem(intent)
            // Kid profiles cannot start on My Lists: a MY_LISTS start item becomes HOME, which
            // shows tab rows and highlights the home section.
            if (userSessionStore.current.isKid && menuItem == MY_LISTS) {
                menuItem = HOME
            }
            // Any other menu item shows no fragment, but its section is still selected in the menu
            // below.
            when (menuItem) {
                HOME -> showTabRows()
                SPORT -> {
                    showSports(
                        intent.getStringExtra(EXTRA_TIME_FRAME),
                        intent.getStringExtra(EXTRA_CATEGORY),
                        intent.getStringExtra(EXTRA_COMPETITION)
                    )
                }

                MY_LISTS -> showMyListsFragment()
                else -> {
                    // no-op
                }
            }
            binding.sideMenuView.selectMenuSection(menuItem)
        }
        // Both dialogs are checked on every creation, recreation included, and each decides on its
        // own whether to show.
        startupDialogFlow.start(this)
        showTvLayoutSwitchDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter from calling the anonymous view of a destroyed
        // activity.
        navigationPresenter.detachView()
    }

    @Suppress("SwallowedException")
    override fun onPause() {
        try {
            super.onPause()
        } catch (e: IllegalArgumentException) {
            LOG.errorWithThrowable("Failed search", e)
        }
    }

    override fun onResume() {
        super.onResume()

        // If the tombstone helper reports that it handled this screen, the activity closes itself.
        if (tombstoneHelper.showTombstoneIfNeeded(this)) {
            finish()
        }
    }

    override fun onSearchRequested(): Boolean {
        // Returning true tells the system that the search request was handled here.
        showSearchFragment()
        return true
    }

    fun launchSignInFlow() {
        // The launch runs only inside the action runner's block, and its result comes back to the
        // sign-in callback registered in onCreate.
        actionRunner.performAction(context = this) {
            val signIn = signInFeature.createIntent(this)
            launcherForSignInResult.launch(signIn)
        }
    }

    fun resetSideMenu() {
        binding.sideMenuView.refreshMenuItems()
    }

    fun setFocusBlocked(blocked: Boolean) {
        // Blocking focus also fades the logo out, and unblocking fades it back in.
        blockFocusHelper.setFocusBlocked(blocked, binding.rootView)

        setContentAlpha(!blocked)
    }

    internal fun popErrorFragment() {
        // Pops the error entry and every entry above it by name, and does nothing if no such entry
        // exists.
        supportFragmentManager.popBackStack(ERROR_TAG, POP_BACK_STACK_INCLUSIVE)
    }

    internal fun collapseSideMenu() {
        binding.sideMenuView.focusMenu()
    }

    fun openInternalDeepLink(url: String?) {
        // Passing the sign-in launcher means any sign-in a deep link starts reports back to the
        // same result callback.
        internalDeepLinkHandler.launch(this, launcherForSignInResult, url)
    }

    fun showTvLayoutSwitchDialog() {
        // The dialog appears only when the helper has a pending switch message to consume.
        // Dismissing it tells the helper the message was handled.
        if (leanbackSwitcherHelper.consumeLeanbackMessage(this)) {
            baseDialogBuilderFactory.create(this, TV_LAYOUT_DIALOG_TAG)
                .setTitleRes(R.string.tv_switch_dialog_title)
                .setMessageRes(R.string.tv_switch_dialog_message)
                .setPositiveTextRes(R.string.btn_ok)
                .setDismissListener {
                    leanbackSwitcherHelper.dismissMessage(this)
                }
                .build()
                .show()
        }
    }

    fun setBillboardBackground(network: ImageNetwork?) {
        // A null network gives a null link, which is passed straight on to loadImage.
        lbBillboardBackgroundView.loadImage(network?.link)
    }

    fun resetToContent() {
        // Pops the error first, then restores the logo, moves focus to the content and shows the
        // progress bar, undoing each step of showError.
        popErrorFragment()
        setContentAlpha(true)
        binding.fragmentContainer.requestFocus()

        onExpandedChanged(true)
    }

    fun selectHomeMenuItem() {
        binding.sideMenuView.selectMenuSection(HOME)
        showTabRows()
    }

    fun focusSideMenu() {
        binding.sideMenuView.selectExplore()
    }

    fun setContentAlpha(visible: Boolean) {
        binding.imageLogo.animate().alpha(if (visible) 1f else 0f)
    }

    fun setBillboardAlpha(visible: Boolean) {
        lbBillboardBackgroundView.animate().alpha(if (visible) 1f else 0f)
    }

    fun showError(errorData: ErrorData) {
        // Skips all work once the activity is finishing, so no fragment transaction starts on a
        // closing activity.
        if (isFinishing) return
        setBillboardAlpha(false)
        setContentAlpha(false)
        onExpandedChanged(false)

        val fragment = supportFragmentManager.findFragmentByTag(ERROR_TAG)

        // An error fragment that is already shown is updated in place instead of being stacked
        // again. A new one goes on the back stack under ERROR_TAG so that popErrorFragment can
        // find it.
        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragmentContainer,
                ErrorFragment.newInstance(errorData.title, errorData.message, errorData.code),
                ERROR_TAG
            )
            transaction.addToBackStack(ERROR_TAG)
            transaction.commit()
        } else {
            (fragment as ErrorFragment).showError(errorData.title, errorData.message, errorData.code)
        }
    }

    fun replaceFragment(fragment: Fragment, tag: String) {
        setBillboardAlpha(false)
        val transaction = supportFragmentManager.beginTransaction()
        // The error pop is queued before this transaction commits, so it runs first. The
        // replacement itself is not added to the back stack.
        popErrorFragment()
        transaction.replace(R.id.fragmentContainer, fragment, tag)
        transaction.commit()
    }

    fun showTabRows(expanded: Boolean = false) {
        setBillboardAlpha(false)
        // Reuses the tab rows fragment found by tag and only reselects it. For example,
        // showTabRows(true) from the explore click on an existing fragment calls reselect(true)
        // and does not rebuild it.
        val fragment = supportFragmentManager.findFragmentByTag(TAB_ROWS_TAG) as? TabRowsLeanbackFragment

        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            popErrorFragment()
            // With expanded set, a new fragment opens with explore shown, and otherwise the plain
            // instance is used.
            val newInstance = if (expanded) {
                TabRowsLeanbackFragment.newInstanceShowExplore()
            } else {
                TabRowsLeanbackFragment.newInstance()
            }
            transaction.replace(R.id.fragmentContainer, newInstance, TAB_ROWS_TAG)
            onExpandedChanged(true)
            // Unlike replaceFragment, this commit allows state loss, so it still works after the
            // activity's state has been saved.
            transaction.commitAllowingStateLoss()
        } else {
            popErrorFragment()
            fragment.reselect(expanded)
        }
    }

    fun showMyListsFragment() {
        replaceFragment(MyListLeanbackFragment(), "NewMyListsContainerFragment")
    }

    fun showSearchFragment() {
        // Search covers sports when the sport fragment is currently registered under its tag, and
        // any other content gives the default search. The sport fragment is then replaced by
        // search.
        val searchType = if (supportFragmentManager.findFragmentByTag(
                "NewSportLeanbackFragment"
            ) != null
        ) {
            SearchType.SPORTS
        } else {
            SearchType.DEFAULT
        }
        replaceFragment(SearchLeanbackFragment.newInstance(searchType), "SearchLeanbackFragment")
    }

    fun showSports(timeFrame: String? = null, category: String? = null, competition: String? = null) {
        onExpandedChanged(true)
        // Any of the three values may be null, and showSports() with no arguments stores all three
        // as null.
        val args = bundleOf(
            EXTRA_TIME_FRAME to timeFrame,
            EXTRA_CATEGORY to category,
            EXTRA_COMPETITION to competition
        )
        val newSportLeanbackFragment = NewSportLeanbackFragment()
        newSportLeanbackFragment.arguments = args
        replaceFragment(newSportLeanbackFragment, "NewSportLeanbackFragment")
    }

    companion object {
        private val LOG = AppLogger("Home")
        private const val ERROR_TAG = "ErrorFragment"
        /**
         * This tag is how showTabRows finds and reuses the home rows instead of creating new ones.
         */
        private const val TAB_ROWS_TAG = "TabRowsLeanbackFragment#home"
        private const val TV_LAYOUT_DIALOG_TAG = "TvLayoutSwitchedDialog"

        /**
         * Holds a serializable MenuItem2, which getStartMenuItem reads back.
         */
        private const val EXTRA_MENU_ITEM = "arg-start-fragment"
        private const val EXTRA_TIME_FRAME = "time_frame"
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_COMPETITION = "competition"

        /**
         * With no menu item given, the intent opens on HOME.
         */
        fun createIntent(
            context: Context,
            startMenuItem: LbSideMenuView.MenuItem2 = HOME
        ): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_MENU_ITEM, startMenuItem)
            return intent
        }

        fun createSportIntent(context: Context, timeFrame: String?, category: String?, competition: String?): Intent {
            // The sport extras are read only on a fresh start in onCreate, together with the SPORT
            // menu item.
            val intent = createIntent(context, SPORT)
            intent.putExtra(EXTRA_TIME_FRAME, timeFrame)
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_COMPETITION, competition)
            return intent
        }

        fun getStartMenuItem(intent: Intent): LbSideMenuView.MenuItem2 {
            // A missing extra, or one that is not a MenuItem2, falls back to HOME.
            return intent.getSerializableExtra(EXTRA_MENU_ITEM) as? LbSideMenuView.MenuItem2 ?: HOME
        }
    }
}
