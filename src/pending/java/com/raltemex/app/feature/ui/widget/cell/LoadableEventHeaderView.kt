package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.OverlayLabelView
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.Logger
import com.raltemex.lib.pojo.EventInfo
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * [BaseEventHeaderView] for loading data for given asset id.  <p>
 * It uses injected [UserSessionStore], [AssetLoader], [MyEventsLoader], [AppSchedulers]
 * to load asset and to check if it is currently in the user's fixtures list.
 * <p>
 * The header itself is shown in following states: <p>
 *   1. [.reset], [.setData] is called with `null` argument [Data]. In
 *   this state the header displays "loading" state <br>
 *   2. [.setData] is called. In this state data are loaded, the header
 *   loading state is disabled and the data are transmitted to views for
 *   correct state. <p>
 *
 *   Data in state 2. can be reloaded by calling again [.setData]
 *   or it can be returned to state 1. by calling [.reset].
 * <p>
 *
 *   There are two convenient callbacks that can be applied to this view:<p>
 *   1. [.setOnMyEventsButtonAssetClick] which is notified after the asset
 *   is added to or removed from the user's events list <br>
 *   2. [.setOnAssetClickAction] which propagates user actions
 *   with asset loaded in this event header
 */
class LoadableEventHeaderView : BaseEventHeaderView {

    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var assetLoader: AssetLoader
    @Inject lateinit var myEventsLoader: MyEventsLoader
    @Inject lateinit var userSessionStore: UserSessionStore
    @Inject lateinit var eventFormatter: EventFormatter
    @Inject lateinit var deviceConfiguration: DeviceConfiguration

    /**
     * Written only by onNext and read by the click handlers, so they act on the most recently
     * rendered asset and flag.
     */
    private var asset: AssetNetwork? = null
    private var inUserlist = false
    private val disposables = CompositeDisposable()

    /**
     * Every constructor injects because setData reads the lateinit fields, which would throw if
     * uninjected.
     */
    constructor(context: Context): super(context) {
        ViewInjector.from(this).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        ViewInjector.from(this).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        ViewInjector.from(this).inject(this)
    }

    fun setData(data: Data?) {
        // Clearing the previous subscription first stops a late result for an earlier asset id
        // from overwriting this one. A null argument leaves the header loading.
        reset()
        if (data == null) {
            return
        }

        val onUserList = myEventsLoader.observeIsInList(data.assetId);
        // combineLatest emits only after both the asset load and the list check have produced a
        // value. After that, every new list-membership value re-renders the header with the latest
        // asset. An error from either source ends the subscription, and the header stays in the
        // loading state. Results are observed on the UI scheduler because onNext touches views.
        Flowable.combineLatest(
            assetLoader.load(data.assetId, AssetLoader.LoadPolicy.Standard),
            onUserList, AssetFlagPairer).observeOn(schedulers.ui2()).subscribeBy(
            onError = { error -> logger.e("Cannot load asset: " + data.assetId, error) },
            onNext = { assetOnList ->

                asset = assetOnList.first
                inUserlist = assetOnList.second

                val asset = assetOnList.first
                val inUserlist = assetOnList.second

                val landscape = deviceConfiguration.orientation == Orientation.LANDSCAPE
                val tablet = deviceConfiguration.isTablet()
                val portrait = landscape || tablet
                val backgroundProfile = if (portrait) "carousel-sports" else "carousel-mobile-sports"
                val backgroundType = if (portrait) "landscape" else "portrait"

                val logoType = "square"
                val logoProfile = "provider-mobile-logo"

                val background = asset.findImage(backgroundProfile, backgroundType)
                val logo = asset.images?.find { it.profile == logoProfile && it.type == logoType }

                val event = EventInfo.from(asset, data.rowItem)

                val eventType = event?.type

                val labelText = if (event?.type == EventAssetType.HIGHLIGHT)
                        context.getString(R.string.highlight) else null
                val subtitle = eventFormatter.formatSubtitle(event, asset)

                val watchText = context.getString(
                        if (event?.type == EventAssetType.LIVE) R.string.watch_live else
                            R.string.btn_play_now)
                val label = OverlayLabelView.Label(labelText, eventFormatter.formatLabel(event, asset), inUserlist)
                val progress = eventFormatter.progressOf(event)
                val possibleMyEvent = !userSessionStore.getCurrent().isAnonymous && eventType == EventAssetType.FIXTURE
                val enableActionButton = eventType == EventAssetType.LIVE ||
                        eventType == EventAssetType.HIGHLIGHT

                setLoading(false)
                setTitle(asset.title ?: "")
                setSubtitle(subtitle)
                setOverlayLabel(label)
                setProgress(progress)
                setIsInUserlist(inUserlist)
                setBackground(BackgroundImage(background?.url, background?.dominantColor))
                setLogoUrl(logo?.url)

                setLiveIndicatorEnabled(event?.type == EventAssetType.LIVE)
                setOverlayLabelEnabled(event?.type != EventAssetType.LIVE)
                setMyEventsButtonEnabled(possibleMyEvent)
                setProgressEnabled(event?.type == EventAssetType.LIVE)
                setLogoEnabled(true)
                setWatchButtonText(watchText)
                setWatchButtonEnabled(enableActionButton)
            })
            .addTo(disposables)
    }

    /**
     * Method for loader of asset to reset this view. After calling
     * this method the view will behave as there is no data set .
     */
    fun reset() {
        // clear() rather than dispose(), so the same CompositeDisposable can still accept the next
        // setData subscription.
        disposables.clear()
        setLoading(true)
    }

    fun setOnMyEventsButtonAssetClick(myEventsCallback: ((AssetNetwork, isInUserList: Boolean) -> Unit)?) {
        setOnMyEventsButtonClick {
            // Does nothing until an asset has been loaded at least once.
            asset?.let {
                // inUserlist is the last value emitted by observeIsInList. It is not changed here,
                // only when the combined stream emits again.
                if (inUserlist) {
                    myEventsLoader.remove(it.id)
                } else {
                    myEventsLoader.add(it.id)
                }

                // The callback receives the membership flag as it was read before add or remove
                // was requested.
                myEventsCallback?.invoke(it, inUserlist)
            }
        }
    }

    fun setOnAssetClickAction(action: ((AssetNetwork) -> (Unit))?) {
        // A null action, or no loaded asset, makes the click a no-op.
        setOnWatchButtonClick { asset?.let { action?.invoke(it) } }
    }

    /**
     * [AssetNetwork] identifier with [RowItem] for getting
     * information about event
     */
    data class Data constructor(val assetId: String, val rowItem: RowItem?)

    // object used to pair the asset with its presence in the user list
    private object AssetFlagPairer
        : BiFunction<AssetNetwork, Boolean, Pair<AssetNetwork, Boolean>> {
        // Adapts the two combineLatest sources into one pair for onNext.
        override fun apply(asset: AssetNetwork, inList: Boolean): Pair<AssetNetwork, Boolean> {
            return Pair(asset, inList)
        }
    }

    companion object {
        private val logger = Logger(LoadableEventHeaderView::class.java)
    }
}
