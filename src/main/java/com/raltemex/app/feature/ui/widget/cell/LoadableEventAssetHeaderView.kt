/*
 * Shows a header cell for a single sports event asset: a background image, titles, a description,
 * a logo, a play button, a My Events toggle, an event overlay and a lineups button. setData resets
 * the view, binds the static content, then subscribes to the event's user-list membership. Each
 * membership emission rebinds the buttons and overlay, hides the loading state and restarts a
 * periodic rebind. Click handlers read the shared currentAsset, inMyEvents and eventAssetType
 * fields, so they do nothing until a bind has filled them, and reset clears them again.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.LoadableEventAssetHeaderBinding
import com.raltemex.app.feature.ui.widget.EventOverlayView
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
import com.raltemex.lib.resources.ButtonTintHelper
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.PositionedCropTransformation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Injected fields are filled in init, so they are usable in setData and every method after
 * construction.
 */
class LoadableEventAssetHeaderView
  constructor(context: Context) : ConstraintLayout(context) {

    companion object {

        private val logger = AppLogger("LoadableEventAssetHeaderView")
    }

    // Carries the asset plus an optional row; only eventAsset and rowItem are read by this view,
    // and the colour fields are ignored here.
    data class EventHeaderData(
            val eventAsset: AssetNetwork,
            val rowItem: RowItem? = null,
            val backgroundColor: Int? = null,
            val textColor: Int? = null,
            val buttonTextColor: Int? = null,
            val highlightColor: Int? = null
    )

    @Inject
    lateinit var schedulers: AppSchedulers

    @Inject
    lateinit var sportEventsUserlist: SportEventsUserlistManager

    @Inject
    lateinit var userSessionStore: UserSessionStore

    @Inject
    lateinit var eventFormatter: EventLabelFormatter

    @Inject
    lateinit var deviceConfiguration: DeviceConfiguration

    @Inject
    lateinit var snackbarHelper: ShareSnackbar


    // Inflating with this as the parent attaches the layout directly to the ConstraintLayout.
    private val binding = LoadableEventAssetHeaderBinding.inflate(LayoutInflater.from(context), this)
    // Holds the membership subscription from setData; cleared in reset so a previous asset's
    // emissions cannot rebind a recycled cell.
    private val disposables = CompositeDisposable()
    // Kept apart from disposables so startAutoRefresh can replace only the timer without dropping
    // the membership subscription.
    private var refreshSubscription: Disposable? = null

    // Null until setData binds an EVENT asset, and null again after reset; the click handlers
    // check it before acting.
    private var currentAsset: AssetNetwork? = null
    // Null until the first membership emission arrives, which blocks the My Events click until the
    // state is known.
    private var inMyEvents: Boolean? = null
    private var eventAssetType: EventAssetType? = null

    init {
        ViewInjector.factory.fromView(this).injectGridCell(this)
    }

    // SETTERS ---------------------------------------------------------------------------

    // Bind single asset if data is real asset
    fun setData(data: EventHeaderData?) {
        // Reset first turns on the loading state, so a null or non-EVENT input leaves the cell
        // showing only the loader.
        reset()
        if (data == null) return
        if (data.eventAsset.type != AssetType.EVENT) {
            logger.error("Unsupported asset type: ${data.eventAsset.type}")
            return
        }
        currentAsset = data.eventAsset
        // Landscape phones and tablets of either orientation get the landscape background image;
        // only portrait phones get the portrait carousel image.
        val isLandscape = deviceConfiguration.getOrientation() == Orientation.LANDSCAPE
        val isTablet = deviceConfiguration.isTablet
        val orientation = if (isLandscape || isTablet) "landscape" else "portrait"
        val imageUsage = if (isLandscape || isTablet) "background" else "carousel-mobile-sports"

        val backgroundImage = data.eventAsset.findImage(imageUsage, orientation)

        setBackground(Background(backgroundImage?.link, backgroundImage?.backgroundColor, backgroundImage?.orientation))

        setTitle(data.eventAsset.eventTitle?.primary, data.eventAsset.eventTitle?.secondary)
        setDescription(data.eventAsset.description)
        binding.logoView.setData(data.eventAsset.brandingLogo)
        // Each emission rebinds with the newest membership and restarts auto-refresh, so the timer
        // always rebinds with the current value.
        sportEventsUserlist
                .isAssetInUserlist(data.eventAsset.id)
                .observeOn(schedulers.ui3())
                .subscribeBy(onError = {
                    logger.errorWithThrowable("Cannot load event header asset: ${data.eventAsset.id}", it)
                }, onNext = {
                    inMyEvents = it
                    bindEvent(data.eventAsset, data.rowItem, it)
                    setLoading(false)
                    startAutoRefresh(data.eventAsset, data.rowItem, it)
                })
                .addTo(disposables)
    }

    private fun setBackground(background: Background) {
        // Clearing first stops a recycled cell from showing the previous image while the new one
        // loads, or when there is no link.
        binding.background.clear()
        background.backgroundUrl?.let {
            ImageLoadTask.load(this, binding.background, ImageRequest.Builder()
                    .link(it)
                    .progressColor(background.dominantColor)
                    .resize(Dimension.HEIGHT)
                    .transformation(PositionedCropTransformation(context, 0.5f, 0.0f))
                    .build())
        }
    }

    private fun setDescription(description: String?) {
        // Both null and empty strings hide the description.
        binding.txtDescription.visibility = when (description.isNullOrEmpty()) {
            true -> View.GONE
            else -> VISIBLE
        }
        binding.txtDescription.text = description
    }

    private fun bindEvent(asset: AssetNetwork, row: RowItem?, inMyEvents: Boolean) {
        // Schedule may be null; eventAssetType then stays null, which hides the My Events button
        // and, unless signed out, the play button.
        val schedule = EventSchedule.fromAsset(asset, row)
        eventAssetType = schedule?.eventAssetType
        val info = userSessionStore.current
        val isAvailable = asset.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus)
        val isLocked = !isAvailable
        val isAnonymous = info.hasNoAccessToken()
        val isFree = info.isFreeSubscription()

        // PLAY BUTTON -------------------------------------------------------------------------------

        val txtId = if (isAnonymous) {
            R.string.btn_sign_in_to_watch
        } else if (isFree) {
            R.string.btn_subscribe_to_watch
        } else if (isLocked) {
            R.string.btn_upgrade_to_watch
        } else if (eventAssetType == EventAssetType.LIVE) {
            R.string.watch_live
        } else {
            R.string.btn_play_now
        }
        val iconRes: Int = if (isLocked || isAnonymous) R.drawable.ic_ds_locked
        else R.drawable.ic_ds_play

        // Fixtures have a hidden play button for signed-in users, but signed-out users see it
        // whatever the type.
        val showPlay = eventAssetType == EventAssetType.LIVE
                || eventAssetType == EventAssetType.HIGHLIGHT
                || userSessionStore.current.hasNoAccessToken()

        binding.btnPlay.text = context.getString(txtId)
        ButtonTintHelper.applyIconAndPadding(binding.btnPlay, iconRes)
        binding.btnPlay.setVisible(showPlay)

        // MY EVENTS BUTTON / STATE BUTTON -------------------------------------------------------------------------------

        val eventAssetState = EventAssetState.resolve(inMyEvents, schedule?.eventAssetType)
        // The toggle is shown only to signed-in users and only for FIXTURE events.
        val visibleMe = !userSessionStore.current.hasNoAccessToken() && eventAssetType == EventAssetType.FIXTURE
        binding.btnMyEvents.setInMyEventsState(eventAssetState)
        binding.eventOverlay.setState(EventOverlayView.EventState(eventAssetState, eventAssetType == EventAssetType.LIVE))
        binding.btnMyEvents.setVisible(visibleMe)

        // EVENT OVERLAY ITEM ------------------------------------------------------------------------------

        val labels = schedule?.let {
            eventFormatter.createLabels(schedule, asset, true, false)
        }
        val progress = eventFormatter.getProgress(schedule)

        if (labels != null) {
            binding.eventOverlay.setLabels(labels)
            binding.eventOverlay.visibility = View.VISIBLE
        } else binding.eventOverlay.visibility = View.GONE
        binding.eventOverlay.setLiveProgress(progress)

        // LINEUPS -----------------------------------------------------------------------------------
        binding.btnLineups.visibility = if (asset.lineups.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // CALLBACKS ---------------------------------------------------------------------------

    fun setOnMyEventsButtonAssetClick(listener: ((AssetNetwork, Boolean) -> Unit)?) {
        binding.btnMyEvents.setOnSingleClickListener {
            // Taps before membership is known or after reset are ignored.
            if (inMyEvents == null || currentAsset == null) return@setOnSingleClickListener
            val capturedAsset = currentAsset
            // Toggles membership: removes when already listed, otherwise adds with the current
            // event type and shows the share snackbar.
            if (inMyEvents!!) sportEventsUserlist.removeAsset(currentAsset!!.id)
            else {
                val assetId = currentAsset!!.id
                sportEventsUserlist.addAsset(assetId, eventAssetType)
                snackbarHelper.showShareSnackbarFromContext(context)
            }
            listener?.let {
                // This handler does not update inMyEvents, so the listener gets whatever value the
                // field holds when it runs, not a value set by this tap.
                inMyEvents?.let { inMyEvents -> capturedAsset?.let { asset -> it(asset, inMyEvents) } }
            }
        }
    }

    fun setOnLineupsClickAction(listener: ((AssetNetwork) -> Unit)?) {
        binding.btnLineups.setOnSingleClickListener {
            currentAsset?.let { listener?.invoke(it) }
        }
    }

    fun setOnPlayClickAction(listener: ((AssetNetwork) -> Unit)?) {
        binding.btnPlay.setOnSingleClickListener {
            currentAsset?.let { listener?.invoke(it) }
        }
    }


    // HELPERS ---------------------------------------------------------------------------

    fun reset() {
        // Disposing both subscriptions before clearing state stops pending emissions or timer
        // ticks from rebinding with stale data.
        disposables.clear()
        refreshSubscription?.dispose()
        setLoading(true)
        currentAsset = null
        inMyEvents = null
        eventAssetType = null
        refreshSubscription = null
    }

    fun setTitle(title: String?, description: String?) {
        // Only an empty title collapses to one line: a title of "" shows the description as the
        // primary text. A null title takes the else branch, leaving the primary text empty and the
        // description in the secondary line.
        if (title?.isEmpty() == true) {
            binding.txtTitleSecondary.visibility = View.GONE
            binding.txtTitlePrimary.text = description
        } else {
            binding.txtTitleSecondary.visibility = VISIBLE
            binding.txtTitleSecondary.text = description
            binding.txtTitlePrimary.text = title
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Content and loader are always shown opposite to each other.
        binding.content.setVisible(!isLoading)
        binding.loading.setVisible(isLoading)
    }


    /**
     * Periodically rebinds the event so its state and labels stay current.
     */
    fun startAutoRefresh(
            asset: AssetNetwork,
            rowItem: RowItem?,
            inMyEvents: Boolean
    ) {
        // Disposing the old timer first keeps at most one refresh running per cell.
        refreshSubscription?.dispose()
        // The period is read from an integer resource and taken as seconds; interval emits its
        // first tick only after one full period.
        val refreshPeriod = resources.getInteger(R.integer.sports_auto_refresh).toLong()
        // The subscription rebinds with the membership value captured when the timer started, and
        // the empty onError swallows any failure, ending the timer without a rebind.
        refreshSubscription = Observable.interval(refreshPeriod, TimeUnit.SECONDS)
                .observeOn(schedulers.ui3())
                .subscribeBy(onNext = {
                    bindEvent(asset, rowItem, inMyEvents)
                }, onError = {
                })
    }
}
