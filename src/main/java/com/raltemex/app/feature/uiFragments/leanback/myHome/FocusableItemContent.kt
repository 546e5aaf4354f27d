package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import kotlin.jvm.internal.Ref

/**
 * Renders a single focusable ImmersiveList item with all its callbacks configured.
 *
 * This class encapsulates the complex setup of an ImmersiveList item including
 * watch action, poster click, row click listeners, and screen data.
 */
class FocusableItemContent(
    private val screenData: MyHomeScreenData,
    private val controller: ImmersiveListController,
    private val focusRequester: FocusRequester,
    private val posterCache: PosterStateCache,
    private val onItemClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
    private val onWatchClick: (AssetNetwork, Boolean, AnalyticsAssetData) -> Unit,
    private val onPosterClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
) {
    /**
     * Builds one ImmersiveList for screenData. Every listener and renderer shares the same
     * screenData and posterCache.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // EditorsPick rows get no row click listener, so ImmersiveList receives null for
        // rowClickListener there. Every other variant routes row clicks to onItemClick.
        val rowClickListener = if (screenData.variant != MyHomeScreenData.MyHomeVariant.EditorsPick) {
            RowItemClickListener(screenData, posterCache, onItemClick)
        } else {
            null
        }

        // The list is padded 4 dp at the top and registered with focusRequester.
        // ExploreFocusSetter receives the shared ref and this requester to use on focus
        // changes.
        val headerRenderer = RowHeaderRenderer(screenData)
        val itemRenderer = ImmersiveRowItemRenderer(screenData, posterCache)
        val buttonStateProvider = RowItemStateProvider(screenData, posterCache)
        val titleRenderer = RowTitleRenderer(screenData, posterCache)
        ImmersiveList(
            titleResId = screenData.titleResId,
            state = controller,
            modifier = focusChangedModifier(
                Modifier
                    .padding(top = 4.dp)
                    .focusRequester(focusRequester),
                ExploreFocusSetter(focusRequesterRef, focusRequester)
            ),
            onWatchAction = WatchActionHandler(screenData, posterCache, onWatchClick),
            onDetailAction = PosterClickListener(screenData, posterCache, onPosterClick),
            onRemoveAction = rowClickListener,
            itemContent = { headerRenderer(it) },
            itemFocusedContent = { with(itemRenderer) { renderImmersiveItem(it) } },
            buttonContentProvider = { buttonStateProvider.resolveRowState(it) },
            itemDescriptionContent = { titleRenderer(it) },
        )
    }
}
