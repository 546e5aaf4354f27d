/*
 * Shows a horizontal, TV-style row of items in a Compose pager, and keeps the focused item
 * scrolled to the start slot. Items around it are scaled, shifted and darkened according to how
 * far they are from that slot. A single clickable Box takes key events through
 * ImmersiveListController and sends clicks to the callbacks based on the controller's focus
 * target. The controller's focusedIndex drives the pager scroll, the crossfaded description, the
 * focused content and the focus flags of the button row below.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import android.view.KeyEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.components.button.Button
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonIcon
import com.raltemex.lib.ui.compose.leanback.poster.CornerRadiusLarge
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow

/**
 * Renders the list area and the action-button row from the state held in state. The Box's
 * clickable block decides which callback fires, using state.focus and state.focusedIndex. The
 * buttons get no click handler here, so every activation goes through that clickable block.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImmersiveList(titleResId: Int,
                  state: ImmersiveListController,
                  modifier: Modifier = Modifier,
                  onWatchAction: (index: Int, isTrailer: Boolean) -> Unit,
                  onDetailAction: (index: Int) -> Unit,
                  onRemoveAction: ((index: Int) -> Unit)?,
                  itemContent: @Composable (Int) -> Unit,
                  itemFocusedContent: @Composable ColumnScope.(index: Int) -> Unit,
                  buttonContentProvider: @Composable (index: Int) -> ImmersiveListButtonContent?,
                  itemDescriptionContent: @Composable (index: Int) -> Unit) {
    // This interaction source is shared with clickable, so listFocusState is true only while the
    // list Box itself holds focus; every focus flag below requires it.
    val focusInteraction = remember { MutableInteractionSource() }
    val listFocusState = focusInteraction.collectIsFocusedAsState()
    val layout = ImmersiveListLayout

    Column(modifier = modifier) {
        // The Box is the item height plus 72dp tall, while the focused content starts at the item
        // height plus 4dp. That leaves 68dp for the focused content within the Box's height.
        Box(modifier = Modifier
            .height(layout.ItemSize.height + 72.dp)
            .onPreviewKeyEvent(state::onKeyEvent)
            .clickable(
                interactionSource = focusInteraction,
                indication = null
            ) {
                // The action depends on the controller's focus target; any target not listed does
                // nothing.
                when (state.focus) {
                    ImmersiveListController.FocusTarget.LIST -> {
                        // With the list itself focused, watch takes priority over trailer. For
                        // example, an item that offers both starts normal playback with isTrailer
                        // = false, and an item that offers neither does nothing.
                        val itemInfo = state.availableButtons(state.focusedIndex)
                        when {
                            itemInfo.hasWatchButton -> onWatchAction(state.focusedIndex, false)
                            itemInfo.hasTrailerButton -> onWatchAction(state.focusedIndex, true)
                            else -> Unit
                        }
                    }
                    ImmersiveListController.FocusTarget.BUTTON_WATCH ->
                        onWatchAction(state.focusedIndex, false)
                    ImmersiveListController.FocusTarget.BUTTON_TRAILER ->
                        onWatchAction(state.focusedIndex, true)
                    ImmersiveListController.FocusTarget.BUTTON_DETAIL ->
                        onDetailAction(state.focusedIndex)
                    ImmersiveListController.FocusTarget.BUTTON_REMOVE ->
                        onRemoveAction?.invoke(state.focusedIndex)
                    else -> Unit // no-op
                }
            }
        ) {
            // The six blank pages give the pager room to scroll past the end, so
            // animateScrollToPage can put even the last real item in the start slot.
            val pagerState = rememberPagerState(pageCount = { state.itemCount + 6 }) // extra empty pages after the last item

            // Keyed on focusedIndex, so each focus change cancels any running scroll and starts a
            // new 310ms tween that lands exactly on the page (offset fraction 0).
            LaunchedEffect(state.focusedIndex) {
                pagerState.animateScrollToPage(state.focusedIndex, 0f, tween(310))
            }

            // Pages have a fixed width, so the page at the pager's current position sits at the
            // start padding; the transforms in renderItem work out every other page's look from
            // its distance to that position.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(start = layout.Gap),
                pageSize = PageSize.Fixed(layout.ItemSize.width),
                pageContent = {
                    if (it < state.itemCount) {
                        renderItem(it, pagerState, itemContent)
                    }
                    else {
                        Box {} // empty placeholder
                    }
                }
            )

            // Offscreen compositing draws this layer into its own buffer before it is blended with
            // the pager beneath.
            Box(modifier = Modifier
                .padding(start = 300.dp, end = 32.dp)
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .zIndex(200f) // above the pager, below the focused content
            ) {
                AnimatedContent(
                    targetState = state.focusedIndex,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "Description"
                ) {
                    itemDescriptionContent(it)
                }
            }

            val focusedIndex = state.focusedIndex
            // The start padding is 4dp less than the gap and the width is 8dp more than an item,
            // so the border overhangs the item by 4dp on each side. The border comes before the
            // top padding, so it frames the item area and the focused content below it. The
            // gradient stays fully opaque down to 70% of the height and then fades to 11% alpha at
            // the bottom.
            val focusedContentModifier = Modifier
                .padding(start = layout.Gap - 4.dp)
                .width(layout.ItemSize.width + 8.dp)
                .then(
                    if (listFocusState.value && state.focus == ImmersiveListController.FocusTarget.LIST) {
                        // The border is drawn only when the list Box has focus and the
                        // controller's target is LIST; a focused action button removes it.
                        Modifier.border(
                            width = 2.dp,
                            brush = Brush.verticalGradient(
                                0.7f to LeanbackDesign.colors.focusBorder,
                                1f to LeanbackDesign.colors.focusBorder.copy(alpha = 0.11f)
                            ),
                            shape = RoundedCornerShape(CornerRadiusLarge)
                        )
                    } else {
                        Modifier
                    }
                )
                .zIndex(300f)
                .padding(top = layout.ItemSize.height + 4.dp) // placed below the rendered items

            // Crossfades the focused content whenever focusedIndex changes.
            AnimatedContent(
                targetState = focusedIndex,
                modifier = focusedContentModifier,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Focused content"
            ) {
                Column {
                    itemFocusedContent(it)
                }
            }

            Text(
                text = stringResource(id = titleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 580.dp, end = 32.dp)
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
                style = LeanbackDesign.typography.h3.copy(color = LeanbackDesign.colors.foreground),
            )
        }

        // The buttons only show focus, through their loading flag: a button's flag is true when
        // the list Box has focus and state.focus names that button.
        Row (
            modifier = Modifier.padding(start = layout.Gap),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
        ) {
            // buttonContentProvider is called again on every recomposition for the current
            // focusedIndex, so the set of buttons changes as focus moves.
            val buttonContent = buttonContentProvider(state.focusedIndex)
            if (buttonContent != null && buttonContent.showPlayButton) {
                // The watch button appears only when the provider returns content, showPlayButton
                // is true, and both the icon and the label are non-null.
                if (buttonContent.watchButtonIcon != null && buttonContent.watchButtonLabel != null) {
                    Button(
                        text = buttonContent.watchButtonLabel,
                        icon = { ButtonIcon(buttonContent.watchButtonIcon) },
                        loading = listFocusState.value && (state.focus == ImmersiveListController.FocusTarget.BUTTON_WATCH),
                    )
                }
            }
            // The details button is always shown, whatever the provider returns.
            Button(
                text = stringResource(id = R.string.my_home_more_details),
                loading = listFocusState.value && (state.focus == ImmersiveListController.FocusTarget.BUTTON_DETAIL),
                icon = { Icon(Icons.Filled.Info, null) }
            )
            if (buttonContent != null && buttonContent.showTrailerButton) {
                Button(
                    text = stringResource(id = R.string.btn_watch_trailer),
                    loading = listFocusState.value && (state.focus == ImmersiveListController.FocusTarget.BUTTON_TRAILER),
                    icon = { Icon(Icons.Filled.PlayArrow, null) }
                )
            }
            // The remove button exists only when a remove callback is supplied; this matches the
            // null-safe call in the click handler.
            if (onRemoveAction != null) {
                Button(
                    text = stringResource(id = R.string.btn_remove),
                    loading = listFocusState.value && (state.focus == ImmersiveListController.FocusTarget.BUTTON_REMOVE),
                    icon = { Icon(Icons.Filled.Close, null) }
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun renderItem(index: Int, pagerState: PagerState, itemContent: @Composable (Int) -> Unit) {
    val layout = ImmersiveListLayout
    // zIndex 1000 minus the index draws earlier items above later ones where their scaled frames
    // overlap; for example, item 0 gets 1000 and item 3 gets 997.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(
                width = layout.ItemSize.width,
                height = layout.ItemSize.height
            )
            .pageTransformModifier(index, pagerState)
            .padding(top = 4.dp)
            .zIndex(1000f - index)
    ) {
        itemContent(index)
        // A black overlay over the item content whose alpha comes from the page distance, so an
        // item is dimmed by the OffsetFactors value for its distance.
        Box(modifier = Modifier
            .fillMaxSize()
            .fadeByPageOffset(index, pagerState)
            .background(Color.Black)
        )
    }
}


/**
 * Scales and shifts a page inside a graphics layer. The layer block reads the pager state when
 * drawing, so the effect updates on every scroll frame.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.pageTransformModifier(index: Int, pagerState: PagerState): Modifier {
    return graphicsLayer {
        if (index < 0 || index > pagerState.pageCount) {
            return@graphicsLayer // page outside the pager range
        }
        // getOffsetDistanceInPages measures from the pager's current position to the page, so
        // after negating, a positive value means the page lies before the current one. For
        // example, 1.5 means one and a half pages to the left.
        val pageOffset = -pagerState.getOffsetDistanceInPages(index)
        val absOffset = abs(pageOffset)
        val indexOffset = absOffset.coerceIn(0f, 4f)
        val layout = ImmersiveListLayout
        val scale = interpolate(layout.ScaleFactors, indexOffset)
        // Pages already scrolled past move linearly from 0 to StartOffset as their distance grows
        // to 4. The current page and the pages after it take their offset from the Offsets table.
        // At a distance of 2.5, for example, the value is the average of Offsets[2] and
        // Offsets[3].
        val offset = if (pageOffset > 0) lerp(0f, layout.StartOffset, indexOffset) else interpolate(layout.Offsets, indexOffset)

        // scale from the left edge, not the center
        transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = .5f)

        // The offset is in dp units, so multiplying by density turns it into pixels; the minus
        // sign shifts the page to the left.
        translationX = -offset * density
        scaleX = scale
        scaleY = scale
        alpha = (1 - (absOffset-4)).pow(3) // cubic fade out for pages further than 4 away, on both sides
    }
}

/**
 * Sets the alpha of the modified layer from the page's distance to the pager's current position,
 * capped at 4 pages. Applied to the black overlay, this dims each item by its distance.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.fadeByPageOffset(index: Int, pagerState: PagerState): Modifier {
    return graphicsLayer {
        if (index < 0 || index > pagerState.pageCount) {
            return@graphicsLayer // page outside the pager range
        }
        val pageOffset = -pagerState.getOffsetDistanceInPages(index)
        // Capping the distance at 4 keeps the table lookup in interpolate inside its bounds.
        val absOffset = abs(pageOffset).coerceIn(0f, 4f)
        val layout = ImmersiveListLayout

        alpha = interpolate(layout.OffsetFactors, absOffset) // faded out by offset
    }
}


private fun KeyEvent.isActionDown() = this.action == KeyEvent.ACTION_DOWN
private fun KeyEvent.isActionUp() = this.action == KeyEvent.ACTION_UP

/**
 * Linear interpolation between adjacent entries of the table. For an index of 1.25, lower is 1 and
 * fraction is 0.25, so the result is 0.75 × sequence[1] + 0.25 × sequence[2].
 */
private fun interpolate(sequence: FloatArray, index: Float): Float {
    val lower = floor(index).toInt()
    val fraction = index - lower
    // The table needs at least lower + 2 entries, and the index must not be negative. At an index
    // of exactly 4.0, sequence[5] is still read even though its weight is 0, so tables used with a
    // cap of 4 need six entries.
    return (sequence[lower]) * (1 - fraction) + (sequence[lower + 1]) * fraction
}
