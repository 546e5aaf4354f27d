/*
 * Loads a sports event asset by id and combines it with a stream of whether that asset is in the
 * user's sports list. It renders titles, a poster background and the event overlay from the
 * result. Each combined emission updates the view and restarts a timer that re-applies overlay,
 * labels and progress from that same asset every configured number of seconds, so time-based
 * labels advance without reloading. setData clears earlier load subscriptions. reset also stops
 * the timer, clears the asset and puts the cell back into its loading state.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.EventOverlayView
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoadableEventCellView(context: Context, attrs: AttributeSet?) : ContentCellView(context, attrs) {

    companion object {
        private val LOGGER = AppLogger("LoadableEventCellView")
    }

    data class Data(
        val assetId: String,
        val rowItem: RowItem?,
        val assetImageType: String?,
        val assetImageOrientation: String?,
        val noOverlay: List<String>?
    )

    init {
        ViewInjector.factory.fromView(this).injectEventCell(this)

        clearEventOverlay()
    }

    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var assetLoader: AssetRepository
    @Inject lateinit var eventFormatter: EventLabelFormatter
    @Inject lateinit var sportEventsUserlist: SportEventsUserlistManager

    private val disposables = CompositeDisposable()
    /**
     * This is kept apart from disposables so startAutoRefresh can replace just the timer; clearing
     * disposables in setData does not touch it.
     */
    private var refreshDisposable: Disposable? = null
    private var currentAsset: AssetNetwork? = null

    fun setData(data: Data?) {
        if (data == null) return
        // Any earlier pending load is disposed before the new one starts.
        disposables.clear()
        val assetStream = assetLoader
            .loadAsset(data.assetId, AssetRepository.AssetFieldSet.Event, data.noOverlay)
            .toFlowable()
        val inUserlist = sportEventsUserlist.isAssetInUserlist(data.assetId)

        // combineLatest emits once both sources have emitted, and again on every userlist change.
        // Toggling the list therefore re-renders with the already loaded asset. The single-value
        // load is turned into a Flowable so it can take part.
        Flowable.combineLatest(assetStream, inUserlist, { asset, inList -> asset to inList })
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = { LOGGER.errorWithThrowable("Cannot load event asset: ${data.assetId}", it) },
                onNext = { (asset, inUserlist) ->
                    currentAsset = asset
                    setTitlePrimary(asset.eventTitle?.primary.orEmpty())
                    setTitleSecondary(asset.eventTitle?.secondary.orEmpty())

                    val imageOrientation = data.assetImageOrientation ?: "landscape"
                    val assetImage = asset.findImage("poster", imageOrientation)
                    setBackground(Background(
                        backgroundUrl = assetImage?.link,
                        dominantColor = assetImage?.backgroundColor,
                        orientation = assetImage?.orientation
                    ))

                    applyEvent(asset, data.rowItem, inUserlist)
                    setLoading(false)
                    startAutoRefresh(asset, data.rowItem, inUserlist)
                }
            )
            .addTo(disposables)
    }

    override fun setHasFixedHeight(hasFixedHeight: Boolean) {
        super.setHasFixedHeight(hasFixedHeight)
    }

    fun setOnAssetClickAction(action: ((AssetNetwork) -> Unit)?) {
        setOnClickAction {
            currentAsset?.let { action?.invoke(it) }
        }
    }

    override fun reset() {
        super.reset()
        disposables.clear()
        refreshDisposable?.dispose()
        setLoading(true)
        currentAsset = null
        refreshDisposable = null
    }

    private fun startAutoRefresh(asset: AssetNetwork, rowItem: RowItem?, inUserlist: Boolean) {
        // Disposing first keeps at most one timer per cell, even though combineLatest can emit
        // many times.
        refreshDisposable?.dispose()
        refreshDisposable = Observable
            .interval(resources.getInteger(R.integer.sports_auto_refresh).toLong(), TimeUnit.SECONDS)
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onNext = { applyEvent(asset, rowItem, inUserlist) },
                onError = {}
            )
    }

    private fun applyEvent(eventAsset: AssetNetwork, item: RowItem?, inUserlist: Boolean) {
        val event = EventSchedule.fromAsset(eventAsset, item)
        val labels = event?.let { eventFormatter.createLabels(it, eventAsset) }
        val schedule = event?.eventAssetType
        // When EventSchedule.fromAsset returns null, labels and schedule are null too, and the
        // state is resolved from userlist membership alone.
        val state = EventAssetState.resolve(inUserlist, schedule)
        val progress = eventFormatter.getProgress(event)

        setEventOverlayState(EventOverlayView.EventState(state, schedule == EventAssetType.LIVE))
        setOverlayLabels(labels)
        setProgress(progress)
        // Progress is enabled only for LIVE events, matching the live flag given to the overlay
        // state above.
        setProgressEnabled(schedule == EventAssetType.LIVE)
    }
}
