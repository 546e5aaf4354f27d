package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.LocalPosterState
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/**
 * The My Home TV screen: the immersive list, the watchlist row, up to three rows of
 * recommendations and the explore button, in one lazy column.
 *
 * Row clicks of the immersive list remove the asset ([onClearAll]), its watch buttons go to
 * [onAssetImageClicked] and poster and recommendation clicks to [onAssetClicked]. Moving left past
 * the first item asks for the side menu, side scrolls of the immersive list report
 * [onAddAssetToRow], and the explore button calls [onRetry]. [eventFlow] tells the screen to take
 * focus again (IdleState) or to go back to its first item (EmptyState).
 */
@Composable
internal fun LbMyHomeScreen(
    myHomeState: MyHomeScreenData,
    onAssetImageClicked: (AssetNetwork, Boolean, AnalyticsAssetData) -> Unit,
    onAssetClicked: (AssetNetwork, AnalyticsAssetData) -> Unit,
    onClearAll: (AssetNetwork, AnalyticsAssetData) -> Unit,
    onRetry: () -> Unit,
    requestSideMenuFocus: () -> Unit,
    onAddAssetToRow: () -> Unit,
    eventFlow: Flow<MyHomeState>,
) {
    val posterStateCache = LocalPosterState.current ?: remember { PosterStateCache() }
    val itemFocusRequester = remember { FocusRequester() }
    val recommendedFocusRequester = remember { FocusRequester() }
    val firstRowFocus = remember { FocusRequester() }
    val secondRowFocus = remember { FocusRequester() }
    val thirdRowFocus = remember { FocusRequester() }
    val exploreFocusRequester = remember { FocusRequester() }
    val focusRequesterRef = remember { Ref.ObjectRef<FocusRequester?>() }
    val firstRowHeight = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()

    // Down from the immersive list goes to the watchlist row, or to the first recommendation row
    // when there is no watchlist.
    val belowListFocuser = if (myHomeState.myWatchlistItems.isNullOrEmpty()) firstRowFocus else recommendedFocusRequester
    val listController = remember(myHomeState) {
        ImmersiveListController(
            itemCount = myHomeState.immersiveListItems?.size ?: 0,
            belowListFocuser = belowListFocuser,
            onStartReached = requestSideMenuFocus,
            onSideScrollAction = onAddAssetToRow,
            availableButtons = { index -> availableButtons(myHomeState, posterStateCache, index) },
        )
    }

    val currentListController = rememberUpdatedState(listController)
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            when (event) {
                MyHomeState.IdleState -> requestFocusSafely(focusRequesterRef.element ?: itemFocusRequester)
                MyHomeState.EmptyState -> {
                    currentListController.value.focusedIndex = 0
                    currentListController.value.focus = ImmersiveListController.FocusTarget.LIST
                    listState.animateScrollToItem(0)
                    focusRequesterRef.element = itemFocusRequester
                    requestFocusSafely(itemFocusRequester)
                }
            }
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val content = MyHomeLazyColumn(
            screenData = myHomeState,
            maxWidthScope = this,
            listController = listController,
            itemFocusRequester = itemFocusRequester,
            posterStateCache = posterStateCache,
            onItemClick = onClearAll,
            focusRequesterRef = focusRequesterRef,
            onItemAction = onAssetImageClicked,
            onRecommendedClick = onAssetClicked,
            recommendedFocusRequester = recommendedFocusRequester,
            onStartReached = requestSideMenuFocus,
            state = firstRowHeight,
            firstRowFocus = firstRowFocus,
            secondRowFocus = secondRowFocus,
            thirdRowFocus = thirdRowFocus,
            exploreFocusRequester = exploreFocusRequester,
            onExploreClick = onRetry,
        )
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            content.populateLazyColumn(this)
        }
    }
}

/**
 * The buttons RowItemStateProvider draws for the immersive item at [index]: watch when the target
 * asset has a main video, trailer as RowItemStateProvider decides, and remove except on editor's
 * picks.
 */
private fun availableButtons(
    screenData: MyHomeScreenData,
    posterStateCache: PosterStateCache,
    index: Int,
): AvailableImmersiveListButtons {
    val poster = posterStateCache.resolvePoster(screenData.immersiveListItems?.getOrNull(index)?.rowItem?.assetId)
    val originalAsset = poster?.originalAsset
    val asset = (poster as? PosterItem.ContinueWatching)?.continueWatching?.continueWatchingAsset ?: originalAsset
    val hasContent = asset?.hasMainVideo() == true
    val hasTrailer = asset?.hasTrailerVideo() == true || originalAsset?.hasTrailerVideo() == true
    val isEditorsPick = screenData.variant == MyHomeScreenData.MyHomeVariant.EditorsPick
    return AvailableImmersiveListButtons(
        hasWatchButton = hasContent,
        hasTrailerButton = hasTrailer && (isEditorsPick || !hasContent),
        hasRemoveButton = !isEditorsPick,
    )
}

/**
 * A requester that is not attached yet throws IllegalStateException; focus then stays where it is.
 */
private fun requestFocusSafely(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (e: IllegalStateException) {
        // not laid out yet
    }
}
