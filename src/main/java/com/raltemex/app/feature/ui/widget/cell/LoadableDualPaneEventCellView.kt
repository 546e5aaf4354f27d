package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.EventOverlayView.EventState
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.app.util.ShareSnackbar
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A cell for events, which allows to specify only asset id and optional row item in setData method.
 * Cell loads the asset on its own, it also periodically refreshes the state of event assets.
 **/
class LoadableDualPaneEventCellView(context: Context) : EventCell(context) {

    /**
     * Init blocks and property initializers run in declaration order, so the lateinit fields below
     * are set here, before anything else in the class can use them.
     */
    init {
        ViewInjector.factory.fromView(this).injectCardCell(this)
    }

    private val disposables = CompositeDisposable()
    private var refreshSubscription: Disposable? = null

    @Inject lateinit var deviceConfiguration: DeviceConfiguration
    @Inject lateinit var eventFormatter: EventLabelFormatter
    @Inject lateinit var assetLoader: AssetRepository
    @Inject lateinit var sportEventsUserlist: SportEventsUserlistManager
    @Inject lateinit var userSessionStore: UserSessionStore
    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var snackbarHelper: ShareSnackbar

    /** Loaded asset */
    private var currentAsset: AssetNetwork? = null

    /** Indicated if asset is in my events */
    private var inUserList: Boolean = false

    /** The type of event */
    private var eventType: EventAssetType? = null

    override fun reset() {
        super.reset()
        refreshSubscription?.dispose()
        // clear() rather than dispose() keeps the container usable, so a reused cell can load
        // again. Dropping these subscriptions stops results for a previous asset from reaching
        // this cell.
        disposables.clear()
        // The cell stays in the loading state until setData delivers its first combined emission.
        setLoading(true)
        refreshSubscription = null
        currentAsset = null
        eventType = null
        inUserList = false
    }

    private fun scheduleAutoRefresh(asset: AssetNetwork, rowItem: RowItem?, inUserList: Boolean) {
        // Each combined emission reschedules, so the old timer must be disposed first or timers
        // would stack up.
        refreshSubscription?.dispose()
        // The interval first fires one full period after subscribing, which is why setData binds
        // once directly before scheduling. Each tick reuses the values captured here. A changed
        // user-list flag arrives through a new emission that reschedules.
        refreshSubscription = Observable.interval(
                resources.getInteger(R.integer.sports_auto_refresh).toLong(), TimeUnit.SECONDS)
                .observeOn(schedulers.ui3())
                .subscribeBy(
                        // Errors of the refresh are ignored
                        onError = {},
                        onNext = { bindAsset(asset, rowItem, inUserList) }
                )
    }

    private fun bindAsset(asset: AssetNetwork, rowItem: RowItem?, inMyEvents: Boolean) {
        val eventSchedule = EventSchedule.fromAsset(asset, rowItem)
        // If there is no schedule, eventType is null and labels are null.
        eventType = eventSchedule?.eventAssetType

        val labels = eventSchedule?.let { eventFormatter.createLabels(it, asset) }
        setState(
            state = EventState(
                inMyEventsState = EventAssetState.resolve(inMyEvents, eventType),
                isLive = (eventType == EventAssetType.LIVE)
            ),
            myEventsButtonVisible = !userSessionStore.getCurrent().hasNoAccessToken() && asset.type === AssetType.EVENT,
            notificationsEnabled = (eventType == EventAssetType.FIXTURE)
        )

        setLabels(labels)
    }

    /** Sets data and loads asset from given [EventData] asset ids. */
    fun setData(data: EventData?) {
        // A null data leaves the cell as it is, still loading after reset.
        if (data == null) {
            return
        }
        // Any earlier pending load is disposed before the new one starts.
        disposables.clear()
        val assetFlowable = assetLoader.loadAsset(data.assetId, AssetRepository.AssetFieldSet.Event, data.noOverlay).toFlowable()
        val myEventsFlowable = sportEventsUserlist.isAssetInUserlist(data.assetId)

        // The combined stream emits only after both sources have emitted once. After that, a
        // change in either one rebinds the cell and restarts the refresh.
        Flowable.combineLatest(assetFlowable, myEventsFlowable, BiFunction { asset: AssetNetwork, inUserlist: Boolean -> asset to inUserlist })
                .observeOn(schedulers.ui3())
                .subscribeBy(
                        onError = { LOG.errorWithThrowable("Cannot load dual panel asset: ${data.assetId}", it) },
                        onNext = {
                            val (asset, inUserlist) = it
                            currentAsset = asset
                            inUserList = inUserlist
                            val isEvent = asset.type === AssetType.EVENT
                            val image = asset.findImage("poster", "landscape")
                            setBackground(
                                    Background(
                                            backgroundUrl = image?.link,
                                            dominantColor = image?.backgroundColor,
                                            orientation = image?.orientation
                                    )
                            )

                            if (isEvent) {
                                val titles = asset.eventTitle
                                setTitles(titles?.primary, titles?.secondary)
                                bindAsset(asset, data.rowItem, inUserlist)
                                scheduleAutoRefresh(asset, data.rowItem, inUserlist)
                            } else {
                                setTitles(asset.title, null)
                                // Non-event assets get the NOT state with live and scheduled
                                // buttons off. They are never auto-refreshed.
                                setState(EventState(EventAssetState.NOT, false), false, false)
                            }
                            setLoading(false)
                        }
                ).addTo(disposables)
    }

    /** Sets action to call on click action, the loaded asset is passed as [AssetNetwork]. */
    fun setOnAssetClickAction(onAssetClick: ((AssetNetwork) -> Unit)?) {
        // Clicks before the asset has loaded do nothing.
        setOnClickAction { currentAsset?.let { onAssetClick?.invoke(it) } }
    }

    /**
     * Sets action to call on my events button click, asset is added to or removed from my events automatically.
     * The [inMyEventsSelected] is passed with value of current state of asset, so true if is in my events false otherwise.
     * */
    fun setOnMyEventsButtonAssetClick(onMyEventsButtonClick: ((asset: AssetNetwork, inMyEventsSelected: Boolean) -> Unit)?) {
        setOnMyEventsButtonClick {
            currentAsset?.let {
                // The check uses the flag as last emitted. It is not changed here, so the callback
                // gets the state from before the toggle.
                if (inUserList) {
                    sportEventsUserlist.removeAsset(it.id)
                } else {
                    // eventType may be null when the asset had no schedule.
                    sportEventsUserlist.addAsset(it.id, eventType)
                    snackbarHelper.showShareSnackbarFromContext(context)
                }
                onMyEventsButtonClick?.invoke(it, inUserList)
            }
        }
    }

    /**
     * Contains asset data, which is used to load asset.
     *
     * @property assetId id of an asset used to load asset
     * @property rowItem data of the row item of the asset
     * @property noOverlay passed to the asset loader when loading the asset.
     */
    data class EventData(
        val assetId: String,
        val rowItem: RowItem?,
        val noOverlay: List<String>?
    )

    companion object {
        private val LOG = AppLogger("LoadableDualPaneEventCellView")
    }
}
