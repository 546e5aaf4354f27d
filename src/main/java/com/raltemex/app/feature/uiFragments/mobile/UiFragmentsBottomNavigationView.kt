/*
 * Builds a row of bottom-navigation tabs from the UI configuration and tracks which one is
 * selected. Each config emission received while attached goes through renderTabs, which rebuilds
 * the tab views and fills tabData, a map from view id to extras and binding. selectTab is the
 * single point that changes the selection: it updates the views' selected state and pushes the
 * tab's extras to onClickProcessor, which observers read through getOnClickProcessor. Injected
 * fields are populated in init, so every other member may use them.
 */
package com.raltemex.app.feature.uiFragments.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.IdRes
import androidx.core.view.children
import com.raltemex.app.R
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.databinding.ItemBottomNavigationBinding
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.newSection.NewSectionController
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Bottom navigation whose tabs are built from the UI configuration.
 */
class UiFragmentsBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var appSchedulers: AppSchedulers

    @Inject
    lateinit var deviceConfiguration: DeviceConfiguration

    @Inject
    lateinit var uiConfigService: UiConfigService

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    @Inject
    lateinit var newSectionController: NewSectionController

    /**
     * Config last handled by renderTabs; it lets identical emissions be skipped and tells whether
     * a new config belongs to the same user.
     */
    private var lastUiConfig: UiConfigService.Result? = null
    /**
     * View id of the selected tab; it is 0 until the first selectTab call.
     */
    private var selectedTabId = 0
    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposed each time the tabs are rebuilt.
     */
    private val tabsDisposable = CompositeDisposable()

    /**
     * A LinkedHashMap that keeps the order tabs were added, so its first entry is the first tab
     * built from the config, not the new-section tab.
     */
    private val tabData = mutableMapOf<Int, BottomNavigationItem>()

    /**
     * A BehaviorProcessor replays the latest selected tab's extras to each new subscriber.
     */
    private val onClickProcessor = BehaviorProcessor.create<TabExtras>()

    /**
     * Emits the extras of every tab that gets selected.
     */
    fun getOnClickProcessor(): Flowable<TabExtras> = onClickProcessor.hide().onBackpressureLatest()

    val selectedTabScreenName: String?
        get() = tabData[selectedTabId]?.tabExtras?.screenName

    val selectedTabSlug: String?
        get() = tabData[selectedTabId]?.tabExtras?.slug

    init {
        // Injection happens during construction, so the lateinit fields are set before attach,
        // rendering or clicks use them.
        ViewInjector.factory.forView(this).injectBottomNavigation(this)
    }

    private fun addTabView(tabId: Int, tabTitle: String?, tabImage: Int): ItemBottomNavigationBinding {
        val itemBinding = inflateTabItem(tabId, tabTitle, tabImage)
        addView(itemBinding.root)
        return itemBinding
    }

    /**
     * On Tablets we add spacer before and after Tabs to always have tabs centered
     */
    private fun addTabletSpacer() {
        // Spacers have weight 1, like each tab. For example, 4 tabs plus 2 spacers give each view
        // 1/6 of the width, which keeps the tabs centred.
        if (deviceConfiguration.isLargeTablet) {
            val space = Space(context)
            space.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            addView(space)
        }
    }

    private fun setBadgeVisible(visible: Boolean, itemBinding: ItemBottomNavigationBinding) {
        itemBinding.badge.setVisible(visible)
    }

    private fun inflateTabItem(tabId: Int, tabTitle: String?, tabImage: Int): ItemBottomNavigationBinding {
        // The view is inflated without a parent, so it has no layout params until they are set
        // below.
        with(ItemBottomNavigationBinding.inflate(LayoutInflater.from(context), null, false)) {
            root.id = tabId
            imageView.setImageResource(tabImage)
            imageView.contentDescription = tabTitle
            textView.text = tabTitle
            // The listener looks up tabData when the click happens, so it uses the entry built by
            // the latest render.
            root.setOnClickListener {
                navigationAnalytics.trackSlug(slug = tabData[tabId]?.tabExtras?.slug.toString())
                selectTab(tabId)
            }
            imageView.contentDescription = tabTitle
            // Zero width with weight 1 makes all tabs share the row equally.
            root.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            return this
        }
    }

    private fun addNewSectionTab(): ItemBottomNavigationBinding? {
        // The tab is added only while fewer than 5 configured tabs are present, and only when the
        // controller allows it.
        return if (newSectionController.isEligibleForAdults() && tabData.size < 5) {
            val tabTitle = resources.getString(R.string.tab_new)
            val itemBinding = inflateTabItem(R.id.actionNew, tabTitle, R.drawable.ic_ds_starfull)

            // Puts the tab right after Home. For children [spacer, home, movies], homeTabIndex is
            // 1 and the tab goes in at 2. With no Home, -1 + 1 = 0 is raised to 1, so it lands
            // after the first child.
            val homeTabIndex = children.indexOfFirst { it.id == R.id.actionHome }
            addView(itemBinding.root, (homeTabIndex + 1).coerceAtLeast(1))
            itemBinding
        } else {
            null
        }
    }

    private fun renderTabs(uiConfig: UiConfigService.Result, selectedSlug: String?) {
        val config = uiConfig.uiConfig
        val homeTabResId = if (uiConfig.isKid) R.drawable.ic_ds_kids else R.drawable.ic_ds_home
        val tabs = config?.tabs

        // An equal config leaves the views and the selection untouched.
        if (lastUiConfig == uiConfig) {
            return
        }
        // A config without tabs is recorded, but the existing tabs stay on screen.
        if (tabs == null) {
            lastUiConfig = uiConfig
            return
        }
        // The view children and tabData are cleared together so they stay in step while the row is
        // rebuilt.
        removeAllViews()
        tabData.clear()

        tabsDisposable.clear()
        // clear disposable
        addTabletSpacer()

        for (tab in tabs) {
            val tabExtras: TabExtras
            val tabId: Int

            // Only these slugs get a tab. Each slug has a fixed view id, which selectTabBySlug and
            // selection restore depend on.
            when (tab.slug) {
                "home" -> {
                    tabExtras = TabExtras(
                        slug = tab.slug,
                        type = tab.type,
                        link = tab.link,
                        params = tab.params,
                        includesBillboard = tab.includesBillboard
                    )
                    tabId = R.id.actionHome
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, homeTabResId)
                    )
                }

                "downloads" -> {
                    tabExtras = TabExtras(
                        slug = tab.slug,
                        type = tab.type,
                        screenName = "Downloads"
                    )
                    tabId = R.id.actionDownloads
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, R.drawable.ic_ds_download)
                    )
                }

                "movies" -> {
                    tabExtras = TabExtras.fromTab(tab)
                    tabId = R.id.actionMovies
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, R.drawable.ic_ds_movies)
                    )
                }

                "sports" -> {
                    tabExtras = TabExtras(
                        slug = tab.slug,
                        type = tab.type,
                        screenName = "SportsHome"
                    )
                    tabId = R.id.actionSports
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, R.drawable.ic_ds_sport)
                    )
                }

                "tv_series" -> {
                    tabExtras = TabExtras.fromTab(tab)
                    tabId = R.id.actionSeries
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, R.drawable.ic_ds_series)
                    )
                }

                "my_lists" -> {
                    tabExtras = TabExtras(
                        slug = tab.slug,
                        type = tab.type,
                        screenName = "MyLists"
                    )
                    tabId = R.id.actionMyLists
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, R.drawable.ic_ds_menuside)
                    )
                }

                "more" -> {
                    tabExtras = TabExtras(
                        slug = tab.slug,
                        type = tab.type,
                        screenName = "MoreToWatch"
                    )
                    tabId = R.id.actionMoreToWatch
                    tabData[tabId] = BottomNavigationItem(
                        tabExtras,
                        addTabView(tabId, tab.title, R.drawable.ic_ds_menuhamburger)
                    )
                }

                else -> {
                    // tabs with other slugs are not shown
                }
            }
        }

        // The new-section entry is added to tabData after all configured tabs, so it is never the
        // default first tab even though it sits next to Home on screen.
        addNewSectionTab()?.run {
            val tabTitle = resources.getString(R.string.tab_new)
            val tabExtras = TabExtras(
                slug = "new_section",
                type = null,
                screenName = tabTitle
            )
            tabData[R.id.actionNew] = BottomNavigationItem(tabExtras, this)
            updateNewSectionBadge()
        }

        addTabletSpacer()

        // This reads lastUiConfig before it is overwritten at the end, so the comparison is with
        // the previous config. A missing previous config counts as the same user.
        val currentUiConfig = lastUiConfig
        val isSameUser = (currentUiConfig == null ||
            currentUiConfig.userId == uiConfig.userId &&
            currentUiConfig.isKid == uiConfig.isKid)

        // The selection is restored only for the same user and kid mode. For example, switching to
        // a kid profile falls back to the first tab even if the slug still exists.
        val getBackToSelectedTabAfterConfigChange = isSameUser && selectedSlug != null
        val lastSelectedTabId: Int? = if (getBackToSelectedTabAfterConfigChange) {
            tabData
                .filter { (_, item) -> item.tabExtras.slug == selectedSlug }
                .keys.firstOrNull()
        } else {
            null
        }

        if (lastSelectedTabId != null && tabData[lastSelectedTabId] != null) {
            selectTab(lastSelectedTabId)
        } else if (tabData.isNotEmpty()) {
            // Falls back to the first configured tab in insertion order. When no tab was built,
            // nothing is selected.
            selectTab(tabData.entries.iterator().next().key)
        }
        lastUiConfig = uiConfig
    }

    /**
     * Renders the tabs of the current UI configuration, keeping the tab with [selectedSlug] selected if possible.
     */
    fun refreshTabs(selectedSlug: String?) {
        // Renders the config returned by getCurrentUiConfig directly. It is still skipped when
        // that config equals the last one rendered.
        renderTabs(uiConfigService.getCurrentUiConfig(), selectedSlug)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The current selected slug is read for each emission, so a config change keeps the user
        // on the same tab where possible. Errors are logged and end this subscription.
        uiConfigService.distinctUiConfig
            .observeOn(appSchedulers.ui3())
            .doOnNext { renderTabs(it, selectedTabSlug) }
            .subscribe({ }, { logger.errorWithThrowable("Show tabs failed", it) })
            .addTo(compositeDisposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() rather than dispose() leaves the container usable, so a later attach can
        // subscribe again.
        compositeDisposable.clear()
    }

    /**
     * Returns true only when it actually switched to the first tab. An empty map returns false.
     */
    fun selectFirstTabIfChanged(): Boolean {
        if (tabData.isEmpty()) {
            return false
        }
        val firstTabId = tabData.entries.iterator().next().key
        return if (firstTabId != selectedTabId) {
            selectTab(firstTabId)
            true
        } else {
            false
        }
    }

    fun updateNewSectionBadge() {
        // Does nothing when the new-section tab was not added.
        tabData[R.id.actionNew]?.let { item ->
            setBadgeVisible(newSectionController.hasAttentionDot(), item.binding)
        }
    }

    fun selectTab(@IdRes tabId: Int) {
        // The previous tab is deselected first, so at most one tab shows as selected.
        tabData[selectedTabId]?.run {
            binding.root.isSelected = false
            binding.textView.isSelected = false
        }

        tabData[tabId]?.run {
            binding.root.isSelected = true
            binding.textView.isSelected = true
            // Emits even when the tab was already selected, so re-tapping a tab notifies observers
            // again.
            onClickProcessor.onNext(tabExtras)
        }

        // This is set even when tabId has no entry, and then selectedTabScreenName and
        // selectedTabSlug return null.
        selectedTabId = tabId
    }

    fun selectTabBySlug(slug: String) {
        // The new-section tab has no slug mapping here, and unknown slugs are ignored. A known
        // slug whose tab is absent still clears the current selection through selectTab.
        val tabId = when (slug) {
            "movies" -> R.id.actionMovies
            "sports" -> R.id.actionSports
            "my_lists" -> R.id.actionMyLists
            "home" -> R.id.actionHome
            "more" -> R.id.actionMoreToWatch
            "downloads" -> R.id.actionDownloads
            "tv_series" -> R.id.actionSeries
            else -> null
        }
        if (tabId != null) {
            selectTab(tabId)
        }
    }

    /**
     * Pairs a tab's navigation extras with its inflated view, so selection can update the view and
     * emit the extras together.
     */
    internal data class BottomNavigationItem(
        val tabExtras: TabExtras,
        val binding: ItemBottomNavigationBinding
    )

    companion object {
        private val logger = AppLogger(
            UiFragmentsBottomNavigationView::class.java.simpleName
        )
    }
}
