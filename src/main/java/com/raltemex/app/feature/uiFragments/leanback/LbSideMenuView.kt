/*
 * Builds the TV side menu and keeps it in sync with the user session and the UI configuration.
 * When the view is attached, it combines the session and profile stream with the tab and menu
 * lists from the config, then updates the profile avatar, item visibility, click handlers and
 * focus links. Global focus changes expand or shrink the menu through setExpandedState, which
 * slides the fragment container, fades the divider lines and updates every item. Each state change
 * also goes into a processor that is debounced before it reaches analytics. refreshMenuItems
 * rebuilds menuItems, which every selection and focus lookup reads, so it has to run in init
 * before anything else uses the list.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.raltemex.app.R
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.databinding.LbSideMenuBinding
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeSuitability
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.setOnSingleClickListener
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Side menu that presents top-level items according to the tabs and menu definition from the UI
 * configuration.
 *
 * The side menu expands whenever one of its items gets the focus and shrinks based on the
 * [focus mechanism][onGlobalFocusChanged]. Whenever the focus is outside of the side menu, it
 * shrinks.
 */
class LbSideMenuView(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs), ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * One value for each setExpandedState call; the analytics chain compares all four fields, so a
     * repeat of an identical state is dropped.
     */
    private data class MenuAnalyticsData(
        val expanded: Boolean,
        val screenName: String,
        val isBackButton: Boolean,
        val userAction: Boolean
    )

    /**
     * Sections that callers outside the view can select through selectMenuSection.
     */
    enum class MenuItem2 {
        HOME,
        SPORT,
        MY_LISTS
    }

    /**
     * Always holds My Home and Explore, even when they are hidden, so selecting any item also
     * clears their selected flag. Home is listed only when My Home is not suitable.
     */
    private lateinit var menuItems: List<LbSideMenuItemView>

    /**
     * Inflating with this view as the parent puts the layout's children directly into this
     * ConstraintLayout.
     */
    val binding: LbSideMenuBinding = LbSideMenuBinding.inflate(LayoutInflater.from(getContext()), this)

    /** Notified when a tab of the menu is selected. */
    var clicksListener: SideMenuClicksListener? = null

    /** This string is shown on long click on user's profile. */
    private var longPressMessage: String? = null

    /**
     * Read-only view of expanded.
     */
    val isExpanded: Boolean
        get() = expanded

    /**
     * Set last in setExpandedState; onGlobalFocusChanged checks it so it does not expand or
     * collapse twice.
     */
    var expanded: Boolean = false

    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var userStore: UserSessionStore
    @Inject lateinit var showmaxDatabase: ShowmaxDatabase
    @Inject lateinit var uiConfigService: UiConfigService
    @Inject lateinit var navEventFactory: NavEventFactory
    @Inject lateinit var analytics: EventLogger
    @Inject lateinit var myHomeFeature: MyHomeSuitability

    private val disposables = CompositeDisposable()
    /**
     * This is a hot processor: anything emitted before onAttachedToWindow subscribes is lost.
     */
    private val expandedProcessor = PublishProcessor.create<MenuAnalyticsData>()

    init {
        // Must run before refreshMenuItems, because that reads myHomeFeature.
        ViewInjector.factory.forView(this).injectSideMenu(this)
        // The layout gets the first chance at focus, so the requestFocus override can pass it on
        // to the selected item.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS

        binding.menuItemSearch.setOnSingleClickListener(SearchClickListener(this))
        binding.menuItemMyHome.setOnSingleClickListener(MyHomeClickListener(this))
        binding.menuItemExplore.setOnSingleClickListener(ExploreMenuClickListener(this))
        binding.menuItemHome.setOnSingleClickListener(HomeMenuClickListener(this))
        binding.menuItemSport.setOnSingleClickListener(SportMenuClickListener(this))
        binding.menuItemMyLists.setOnSingleClickListener(MyListsMenuClickListener(this))
        binding.menuItemProfile.setOnSingleClickListener(CollapsingActionClickListener(this))
        // Returns false when there is no message, so the long press is left unconsumed.
        binding.menuItemProfile.setOnLongClickListener {
            val title = longPressMessage
            if (title != null && title.isNotEmpty()) {
                Toast.makeText(context, title, Toast.LENGTH_LONG).show()
                true
            } else false
        }
        binding.menuItemSettings.setOnSingleClickListener(SecondaryCollapsingActionClickListener(this))
        binding.menuItemSignOut.setOnSingleClickListener(CollapseClickListener(this))

        refreshMenuItems()
    }

    /**
     * Looked up from the parent on every access. When it is null, the slide animation is skipped.
     */
    private val fragmentContainer: ViewGroup?
        get() = (parent as? ViewGroup)?.findViewById(R.id.fragmentContainer)

    /**
     * Expands the side menu and explicitly requests focus.
     */
    fun focusMenu() {
        setExpandedState(true)
        requestFocus()
    }

    /**
     * Collapses the menu in both cases. Returns true when the item was already selected, and then
     * moves focus to the content. Returns false after a new selection, which callers take as the
     * cue to notify. Example: the first click on Movies returns false and fires onTabSelected; a
     * second click returns true and only moves focus.
     */
    fun selectMenuItem(menuItem: LbSideMenuItemView): Boolean {
        val isAlreadySelected = menuItems.find { it.isSelected } == menuItem
        setExpandedState(false)
        if (isAlreadySelected) {
            fragmentContainer?.requestFocus()
        } else {
            for (item in menuItems) {
                item.isSelected = menuItem == item
            }
            return false
        }
        return true
    }

    /**
     * Select some top-level menu explicitly.
     */
    fun selectMenuSection(menuItem: MenuItem2) {
        val view = when (menuItem) {
            MenuItem2.SPORT -> binding.menuItemSport
            // HOME means My Home while that feature is suitable, and plain Home otherwise.
            MenuItem2.HOME -> if (myHomeFeature.isSuitable()) {
                binding.menuItemMyHome
            } else {
                binding.menuItemHome
            }
            MenuItem2.MY_LISTS -> binding.menuItemMyLists
        }

        selectMenuItem(view)
        // selectMenuItem has just collapsed the menu; this expands it again with userAction false,
        // so the analytics filter drops the event.
        setExpandedState(true, tellAnalytics = true, userAction = false)
    }

    /**
     * Explicit handling of showing explore section.
     */
    fun selectExplore() {
        selectMenuItem(binding.menuItemExplore)
    }

    /**
     * Update all views according to expanded/shrunk state. This also reports the state together
     * with the name of the selected item for analytics.
     */
    fun setExpandedState(isExpanded: Boolean, tellAnalytics: Boolean = true, userAction: Boolean = true) {
        // An empty name when nothing is selected.
        val selectedItem = menuItems.find { it.isSelected }?.itemName ?: ""
        expandedProcessor.onNext(MenuAnalyticsData(isExpanded, selectedItem, tellAnalytics, userAction))

        // Slides the content by the expanded dimension, or back to zero when collapsing.
        fragmentContainer?.animate()
            ?.translationX(
                if (isExpanded) resources.getDimensionPixelSize(R.dimen.lb_home_side_menu_expanded_translation).toFloat() else 0f
            )
            ?.setInterpolator(FastOutSlowInInterpolator())

        val lineAlpha = if (isExpanded) 1f else 0f
        binding.lineTopSection.animate().alpha(lineAlpha)
        binding.lineBottomSection.animate().alpha(lineAlpha)

        for (item in menuItems) {
            item.setExpanded(isExpanded)
        }

        expanded = isExpanded
    }

    /**
     * Shows the item only when a tab with this slug exists. The click handler holds that Tab and
     * is replaced each time the config emits. Without a matching tab the item is set to GONE.
     */
    private fun bindMenuItem(
        tabs: List<Tab>,
        itemTab: String,
        menuItem: LbSideMenuItemView,
        @DrawableRes drawable: Int,
        @StringRes label: Int,
        @StringRes name: Int
    ) {
        val tab = tabs.find { it.slug == itemTab }

        if (tab != null) {
            menuItem.visibility = View.VISIBLE
            menuItem.setLabel(label)
            menuItem.setName(resources.getString(name))
            menuItem.setIcon(drawable)
            menuItem.setOnSingleClickListener {
                if (!selectMenuItem(menuItem)) {
                    clicksListener?.onTabSelected(tab)
                }
            }
        } else {
            menuItem.visibility = GONE
        }
    }

    /**
     * Switches between Home and My Home/Explore based on suitability and rebuilds menuItems. It
     * also carries the selection across: if Home is selected and suitability becomes true, My Home
     * is selected; if My Home or Explore is selected and suitability becomes false, Home is
     * selected.
     */
    fun refreshMenuItems() {
        val isMyHomeSuitable = myHomeFeature.isSuitable()
        binding.menuItemHome.visibility = if (!isMyHomeSuitable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.menuItemExplore.visibility = if (isMyHomeSuitable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.menuItemMyHome.visibility = if (isMyHomeSuitable) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The spread inserts My Home and Explore, or Home, right after Search.
        menuItems = listOf<LbSideMenuItemView>(
            binding.menuItemProfile,
            binding.menuItemSearch,
            *if (isMyHomeSuitable) {
                arrayOf(binding.menuItemMyHome, binding.menuItemExplore)
            } else {
                arrayOf(binding.menuItemHome)
            },
            binding.menuItemMyHome,
            binding.menuItemExplore,
            binding.menuItemFirst,
            binding.menuItemSecond,
            binding.menuItemSport,
            binding.menuItemMyLists,
            binding.menuItemSettings,
            binding.menuItemSignOut
        )

        if (binding.menuItemHome.isSelected && isMyHomeSuitable) {
            selectMenuItem(binding.menuItemMyHome)
        }

        if ((binding.menuItemMyHome.isSelected || binding.menuItemExplore.isSelected) && !isMyHomeSuitable) {
            selectMenuItem(binding.menuItemHome)
        }
    }

    /**
     * Both subscriptions go into disposables, which onDetachedFromWindow clears.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewTreeObserver.addOnGlobalFocusChangeListener(this)

        // onNext runs on the UI scheduler once both streams have emitted, and again whenever
        // either emits. It sets the avatar, labels and visibility, then relinks focus: it resets
        // the content items' down links, points the last visible one down to Settings, and points
        // Settings up to that item (NO_ID if none is visible). refreshMenuItems runs last. On
        // error the profile label falls back to a fixed text, My Lists is hidden and the
        // subscription ends.
        Flowables.combineLatest(
            userStore.onChangeStartWithCurrent()
                .distinctUntilChanged()
                .switchMap {
                    // The profile is looked up only when there is both a user ID and an access
                    // token. switchMap drops the previous database query whenever the session
                    // changes.
                    if (it.userId != null && !it.hasNoAccessToken()) {
                        // The first stored row supplies the current profile; with no rows the
                        // profile is null.
                        showmaxDatabase.userProfileDao()
                            .findWithSubProfiles(it.userId!!)
                            .distinctUntilChanged()
                            .map { storedProfiles -> UserData(storedProfiles.firstOrNull()?.currentUserProfile, it) }
                    } else {
                        // A signed-out session, or one without a token, gets a null profile, which
                        // shows the sign-in icon and label.
                        Flowable.just(UserData(null, it))
                    }
                },
            uiConfigService.distinctUiConfig.map<Pair<List<Tab>, List<Tab>>> { result ->
                (result.uiConfig?.tabs ?: listOf()) to (result.uiConfig?.menu ?: listOf())
            }
        )
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Cannot load current data", it)
                    binding.menuItemProfile.setLabel("Profile")
                    binding.menuItemMyLists.visibility = GONE
                },
                onNext = { (userData, tabsPair) ->
                    val (tabs, menu) = tabsPair

                    val profileView = UserAvatarView(context)
                    if (userData.userProfile == null) {
                        // The profile item and the top divider appear only when the config menu
                        // has a "profiles" entry.
                        profileView.showSignInIcon()
                    } else {
                        profileView.setupFromUserProfile(userData.userProfile)
                    }
                    binding.menuItemProfile.setCustomIconView(profileView)

                    longPressMessage = userData.session.email

                    binding.menuItemProfile.setLabel(userData.userProfile?.firstNameOrDefault ?: context.getString(R.string.sign_in))
                    val profilesFound = menu.any { it.slug == "profiles" }
                    binding.menuItemProfile.visibility = if (profilesFound) View.VISIBLE else GONE
                    binding.lineTopSection.visibility = if (profilesFound) View.VISIBLE else GONE

                    bindMenuItem(tabs, "tv_series", binding.menuItemFirst, R.drawable.ic_ds_series, R.string.lb_side_menu_tv_series, R.string.event_screen_series)
                    bindMenuItem(tabs, "movies", binding.menuItemSecond, R.drawable.ic_ds_movies, R.string.lb_side_menu_movies, R.string.event_screen_movies)
                    binding.menuItemSport.visibility = if (!userData.session.isKid && tabs.any { it.slug == "sports" }) View.VISIBLE else GONE
                    binding.menuItemMyLists.visibility = if (!userData.session.hasNoAccessToken() && tabs.any { it.slug == "my_lists" }) View.VISIBLE else GONE
                    binding.menuItemSettings.visibility = if (userData.session.isKid) GONE else View.VISIBLE
                    binding.menuItemSignOut.visibility = if (!userData.session.isKid && !userData.session.hasNoAccessToken()) {
                        // Sign Out is shown only for a non-kid session that has an access token.
                        // Settings is hidden only for kid sessions.
                        View.VISIBLE
                    } else {
                        GONE
                    }
                    binding.menuItemSearch.visibility = if (tabs.any { it.slug == "search" }) View.VISIBLE else GONE

                    val forTvGuide = listOf(binding.menuItemHome, binding.menuItemFirst, binding.menuItemSecond, binding.menuItemSport, binding.menuItemMyLists)
                    forTvGuide.forEach { it.nextFocusDownId = NO_ID }
                    val last = forTvGuide.lastOrNull { it.visibility == View.VISIBLE }
                    last?.nextFocusDownId = binding.menuItemSettings.id
                    binding.menuItemSettings.nextFocusUpId = last?.id ?: NO_ID

                    refreshMenuItems()
                }
            )
            .addTo(disposables)

        // Only a state that lasts 500 ms gets through. Example: focus briefly passes through the
        // menu and it expands, then collapses within 200 ms; only the collapse survives the
        // debounce, and the filter drops it, so nothing is logged. debounce emits on RxJava's
        // computation scheduler by default, so log runs there.
        expandedProcessor
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.expanded && it.userAction }
            .subscribeBy(
                onNext = {
                    analytics.log(navEventFactory.mainMenuShown(it.screenName, it.isBackButton))
                },
                onError = {
                    // errors are ignored
                }
            )
            .addTo(disposables)
    }

    /**
     * clear rather than dispose leaves the container usable, so attaching the view again can add
     * new subscriptions.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Focus landing on any menu item expands the menu, with tellAnalytics false. Focus leaving a
     * menu item for something outside the menu collapses it. Moving between items, or between
     * views outside the menu, changes nothing.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus is LbSideMenuItemView) {
            if (!expanded) {
                setExpandedState(true, tellAnalytics = false, userAction = true)
            }
        } else {
            if (oldFocus is LbSideMenuItemView && expanded) {
                setExpandedState(false)
            }
        }
    }

    // passes the focus to the selected menu item
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Returns false when nothing is selected, so the layout itself never keeps focus.
        val selectedItem = menuItems.find { it.isSelected }
        return selectedItem != null && selectedItem.requestFocus()
    }

    /**
     * While nothing inside has focus, only this view is reported, so focus search lands on the
     * menu and requestFocus then moves it to the selected item.
     */
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        if (focusedChild == null) {
            views.add(this) // add itself to the focusables if not already focused
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    companion object {
        /**
         * Pairs the current profile, which may be null, with the session it came from for the
         * combined stream.
         */
        private data class UserData(
            val userProfile: UserProfile?,
            val session: UserSession
        )

        private val LOG = AppLogger("LbSideMenuView")
    }
}
