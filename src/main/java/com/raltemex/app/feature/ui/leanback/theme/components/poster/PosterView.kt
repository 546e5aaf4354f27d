/*
 * A focusable FrameLayout that hosts a Compose landscape Poster and fills it either directly from
 * the row item or from an asset fetch. setData stores a PosterData; network rows become a poster
 * item immediately, and other rows are fetched in onAttached, which the attach helper calls back.
 * Fetch results and focus changes are written into two Compose mutable states, so the hosted
 * ComposeView recomposes on its own. Subscriptions are cleared on onDetached and whenever the data
 * changes. Injection in init must run before the loader factory or the theme info is read.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.epoxy.EpoxyAttachHelper
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.ui.compose.leanback.poster.Poster
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.utils.setOnSingleClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class PosterView(context: Context) : FrameLayout(context), EpoxyAttachHelper.Listener {

    /**
     * Holds the running fetch, so that a stale result cannot overwrite posterData after a detach
     * or a data change.
     */
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var connectionTypeInfo: ConnectionTypeInfo

    @Inject
    internal lateinit var posterDataLoaderFactory: PosterDataSource.Factory

    private var onClickAction: ((AssetNetwork) -> Unit)? = null
    private var onFocusChange: ((Boolean) -> Unit)? = null

    /**
     * This is the last value passed to setData, and onAttached reads it, so a fetch starts only
     * once data is present.
     */
    private var data: PosterData? = null

    /**
     * Lets setData refetch at once when the data changes while the helper already reports the view
     * as attached.
     */
    private var attached = false

    /**
     * This state is read inside setContent, so writing it through posterData recomposes Poster.
     */
    private val posterState = mutableStateOf<PosterItem?>(null)

    private var posterData: PosterItem?
        get() = posterState.value
        set(value) {
            posterState.value = value
        }

    private val viewFocusedState = mutableStateOf(false)

    private var viewFocused: Boolean
        get() = viewFocusedState.value
        set(value) {
            viewFocusedState.value = value
        }

    private val visibilityTracker: EpoxyAttachHelper = EpoxyAttachHelper(this)

    private val posterDataLoader: PosterDataSource

    init {
        // This must come first, because the lateinit fields read on the next line and in
        // setContent would otherwise throw UninitializedPropertyAccessException.
        ViewInjector.factory.fromView(this).injectPosterView(this)
        posterDataLoader = posterDataLoaderFactory.create()

        clipChildren = false
        isFocusable = true
        // The Compose child never takes focus; this view owns it, and onFocusChanged drives the
        // highlight.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        addView(
            ComposeView(context).also { composeView ->
                composeView.setContent {
                    ShowmaxLeanbackTheme(
                        info = connectionTypeInfo,
                    ) {
                        Poster(
                            item = posterData,
                            isItemHighlighted = viewFocused,
                            style = PosterOrientation.LANDSCAPE,
                        )
                    }
                }
            },
        )
        // A click passes on the current item's original asset, and does nothing while posterData
        // or the action is null.
        setOnSingleClickListener {
            posterData?.originalAsset?.let { onClickAction?.invoke(it) }
        }
    }

    // epoxy callback
    override fun onAttached() {
        attached = true
        // attached is set before these early returns, so a later setData with a usable id still
        // starts the fetch.
        val currentData = data ?: return
        // Asset ID to fetch
        val assetId = currentData.rowItem.assetId ?: return

        // Events request the Event field set, and every other asset type uses EpisodeVideo.
        val fieldSet =
            if (currentData.rowItem.assetType == AssetType.EVENT) {
                AssetRepository.AssetFieldSet.Event
            } else {
                AssetRepository.AssetFieldSet.EpisodeVideo
            }
        posterDataLoader
            .fetchData2(
                id = assetId,
                assetFieldSet = fieldSet,
                data = currentData,
                style = PosterOrientation.LANDSCAPE,
            )
            .subscribeBy(
                onError = {
                    logger.errorWithThrowable("Cannot load asset for data $currentData", it)
                },
                onNext = {
                    posterData = it
                },
            )
            .addTo(disposables)
    }

    /**
     * Because data becomes null, a later setData with any non-null value counts as changed and
     * fetches again.
     */
    fun clear() {
        data = null
        posterData = null
    }

    // epoxy callback
    override fun onDetached() {
        attached = false
        // Disposes in-flight fetches so their results never reach posterState.
        disposables.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Window events are only forwarded, and the helper decides when onAttached and onDetached
        // fire.
        visibilityTracker.attachIfVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityTracker.detach()
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // The external listener runs first, then the highlight state takes the same gainFocus
        // value.
        onFocusChange?.invoke(gainFocus)
        viewFocused = gainFocus
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilityTracker.onWindowVisibilityChanged(visibility)
    }

    fun setOnClickAction(onClickAction: ((AssetNetwork) -> Unit)?) {
        this.onClickAction = onClickAction
    }

    fun setOnFocusChange(onFocusChange: ((Boolean) -> Unit)?) {
        this.onFocusChange = onFocusChange
    }

    /**
     * Data-class equality over all three fields is what setData uses to detect a change.
     */
    data class PosterData(
        val rowItem: RowItem,
        val mode: PosterMode,
        val noOverlay: List<String>?,
    )

    /**
     * Stores the data. The fetch runs on the epoxy attach callback, or here when already attached.
     */
    fun setData(data: PosterData?) {
        /**
         * For example, passing an equal PosterData while attached keeps the running fetch and
         * starts none, while a different one disposes the old fetch first.
         */
        val changed = data != this.data
        this.data = data
        if (changed) disposables.clear()

        data?.let {
            // Network posters are built locally from the row item
            if (it.rowItem.assetType == AssetType.NETWORK) {
                // Built synchronously without a fetch; a null title falls back to an empty label.
                posterData =
                    PosterItem.Network(
                        id = "",
                        imageLink = it.rowItem.image,
                        primaryLabel = it.rowItem.title ?: "",
                        originalAsset =
                            AssetNetwork(
                                id = "",
                                type = AssetType.NETWORK,
                                link = it.rowItem.link,
                            ),
                    )
            }
        }
        /**
         * When not yet attached, the helper's next onAttached call uses the stored data instead.
         */
        if (changed && attached) onAttached()
    }

    enum class PosterMode {
        Normal,
        ContinueWatching,
        ContinueWatchingAssetDetail,
        GenreRowsCategory,
    }

    companion object {
        /**
         * Shared by every instance and used by the fetch error handler.
         */
        private val logger = AppLogger("PosterView")
    }
}
