/*
 * Draws the downloads screen shown when nothing is downloaded. It is either a single empty-state
 * block or a three-page swipeable tutorial. DownloadEmptyScreen puts a darkened background image
 * over the top half of the available height and then picks a layout by EmptyStateType; any other
 * value draws only the background. Tutorial pages 0 and 1 each show a text block and a "next"
 * button, and the last page reuses the three-button block used by the empty state. Every page
 * change is reported as an (old, new) pair through onTutorialPageChange. TopTextPart gives every
 * layout the same title and description styling.
 */
package com.raltemex.app.feature.downloads

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltemex.app.R
import com.raltemex.app.feature.ui.mobile.Buttons
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest
import kotlinx.coroutines.launch

/**
 * Emits a step's text and a 320 dp "next" button into the caller's Column. Step 0 and step 1 each
 * pick their own strings, and any other step shows only the spacer and the button.
 */
@Composable
fun ContentWithOneButtonPart(
    step: Int,
    bottomPadding: Int,
    onNextClick: () -> Unit
) {
    when (step) {
        0 -> TopTextPart(
            titleRes = R.string.downloads_tutorial_step1_title,
            descriptionRes = R.string.downloads_tutorial_step1_description
        )
        1 -> TopTextPart(
            titleRes = R.string.downloads_tutorial_step2_title,
            descriptionRes = R.string.downloads_tutorial_step2_description
        )
    }

    // The gap shrinks by exactly as much as the pager indicator's bottom padding (8 +
    // bottomPadding) grows. Their sum stays at 80 dp. For example, bottomPadding 16 gives a 56 dp
    // gap here and 24 dp under the indicator.
    Spacer(modifier = Modifier.height((72 - bottomPadding).dp))
    Buttons.PrimaryButton(
        text = stringResource(R.string.downloads_tutorial_next),
        modifier = Modifier.width(320.dp),
        onClick = onNextClick
    )
}

/**
 * Shows a headline chosen by emptyState, then an always-present "find something" button, then the
 * optional settings and other-downloads buttons. Any EmptyStateType other than EMPTY or TUTORIAL
 * shows the buttons with no headline.
 */
@Composable
fun ContentWithThreeButtonPart(
    emptyState: EmptyStateType,
    onFindContent: () -> Unit,
    onSettings: () -> Unit,
    onOtherDownloads: () -> Unit,
    showSettings: Boolean,
    showOtherDownloads: Boolean
) {
    when (emptyState) {
        EmptyStateType.EMPTY -> TopTextPart(
            titleRes = R.string.downloads_empty_title,
            descriptionRes = R.string.downloads_empty_subtitle
        )
        EmptyStateType.TUTORIAL -> TopTextPart(
            titleRes = R.string.downloads_tutorial_step3_title,
            descriptionRes = R.string.downloads_tutorial_step3_description
        )
        else -> {  }
    }

    Buttons.PrimaryButton(
        text = stringResource(R.string.downloads_empty_find_something),
        modifier = Modifier.width(320.dp),
        onClick = onFindContent
    )

    // The 16 dp spacer sits inside the condition, so a hidden button leaves no empty gap behind.
    if (showSettings) {
        Spacer(Modifier.height(16.dp))
        Buttons.SecondaryButton(
            text = stringResource(R.string.downloads_empty_settings),
            modifier = Modifier.width(320.dp),
            onClick = onSettings
        )
    }

    if (showOtherDownloads) {
        Spacer(Modifier.height(16.dp))
        Buttons.SecondaryButton(
            text = stringResource(R.string.downloads_empty_other_downloads),
            modifier = Modifier.width(320.dp),
            onClick = onOtherDownloads
        )
    }
}

/**
 * Loads the image at url with ImageRequest.Builder, using resize(Dimension.WIDTH) and
 * crop(Dimension.HEIGHT). It then lays a vertical gradient over it. The gradient runs from the
 * product black colour at 20% alpha at the top to fully opaque at the bottom, so the image fades
 * out toward the text below it.
 */
@Composable
fun DownloadEmptyBackgroundPart(
    url: String,
    modifier: Modifier,
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        val request = ImageRequest.Builder()
            .link(url)
            .resize(Dimension.WIDTH)
            .crop(Dimension.HEIGHT)
            .build()
        // The image is declared before the gradient Box, so the gradient draws on top of it.
        SizedGlideImage(imageRequest = request, null)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            colorResource(R.color.atom_color_b_w_product_black).copy(alpha = 0.2f),
                            colorResource(R.color.atom_color_b_w_product_black)
                        ),
                    )
                )
        )
    }
}

/**
 * Picks the layout from emptyState. EMPTY shows the three-button block, and TUTORIAL shows the
 * pager. Each callback and show-flag is passed through unchanged to whichever layout is shown.
 */
@Composable
fun DownloadEmptyScreen(
    emptyState: EmptyStateType = EmptyStateType.EMPTY,
    backgroundImageUrl: String,
    bottomPadding: Int,
    onFindContent: () -> Unit,
    onSettings: () -> Unit,
    onOtherDownloads: () -> Unit,
    onTutorialPageChange: (Int, Int) -> Unit,
    showSettings: Boolean,
    showOtherDownloads: Boolean
) {
    // BoxWithConstraints exposes maxHeight, so the background takes exactly half the available
    // height. The content that follows is stacked in the same Box, so it overlaps the image rather
    // than sitting below it.
    BoxWithConstraints{
        DownloadEmptyBackgroundPart(
            url = backgroundImageUrl,
            modifier = Modifier
                .height(maxHeight / 2)
                .align(Alignment.TopCenter)
        )
        when (emptyState) {
            EmptyStateType.EMPTY -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this Column all the height except the trailing 16 dp spacer.
                // Arrangement.Bottom then pins the text and buttons to its bottom edge, raised by
                // bottomPadding dp.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 24.dp,
                            end = 24.dp,
                            bottom = (0 + bottomPadding).dp
                        )
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ContentWithThreeButtonPart(
                        emptyState,
                        onFindContent,
                        onSettings,
                        onOtherDownloads,
                        showSettings,
                        showOtherDownloads
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
            EmptyStateType.TUTORIAL -> HorizontalPagerTutorialPart(
                onFindContent,
                onSettings,
                onOtherDownloads,
                onTutorialPageChange,
                showSettings,
                showOtherDownloads,
                bottomPadding
            )
            else -> {}
        }
    }
}

@Composable
fun HorizontalPagerTutorialPart(
    onFindContent: () -> Unit,
    onSettings: () -> Unit,
    onOtherDownloads: () -> Unit,
    onTutorialPageChange: (Int, Int) -> Unit,
    showSettings: Boolean,
    showOtherDownloads: Boolean,
    bottomPadding: Int
) {
    // The page count 3 must stay in step with the indicator's pageCount and with the page < 2
    // check below. Otherwise the last page would not get the three-button block, or the dots would
    // not match the pages.
    val pagerState = rememberPagerState { 3 }
    val scope = rememberCoroutineScope()
    // Last page reported to onTutorialPageChange
    var pageIndex by remember { mutableIntStateOf(0) }

    // Keyed on pagerState, so one collector runs for the pager's lifetime. snapshotFlow emits the
    // current page at start and then on each change. So the first report is (0, 0). A swipe from 0
    // to 1 then reports (0, 1) and stores 1 in pageIndex.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val oldPage = pageIndex
            val newPage = page
            onTutorialPageChange(oldPage, newPage)
            // Stored after the callback, so the next emission reports this page as its old page.
            pageIndex = newPage
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) { page ->
            Column(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = 8.dp
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pages 0 and 1 get the "next" button. Page 2, the last, gets the find, settings
                // and other-downloads buttons.
                if (page < 2) {
                    ContentWithOneButtonPart(page, bottomPadding) {
                        scope.launch {
                            // The target is read from currentPage at click time, not from the
                            // lambda's page. Only pages 0 and 1 show this button, so the target is
                            // at most 2 while the pager is settled on the clicked page.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                } else {
                    ContentWithThreeButtonPart(
                        EmptyStateType.TUTORIAL,
                        onFindContent,
                        onSettings,
                        onOtherDownloads,
                        showSettings,
                        showOtherDownloads
                    )
                }
            }
        }

        // Sits below the weighted pager, so it always stays visible under the swiping content. Its
        // bottom padding grows with bottomPadding.
        PagerIndicator(
            pageCount = 3,
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = (8 + bottomPadding).dp),
            activeColor = colorResource(R.color.atom_color_b_w_grey_extra_light),
            inactiveColor = colorResource(R.color.atom_color_b_w_grey)
        )
    }
}

/**
 * Emits a title and a description, each followed by a 16 dp spacer. It stacks only because callers
 * place it inside a Column.
 */
@Composable
fun TopTextPart(@StringRes titleRes: Int, @StringRes descriptionRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        style = TextStyle(
            color = colorResource(R.color.atom_color_b_w_grey_extra_light),
            fontSize = dimensionResource(R.dimen.atom_font_size_title_2).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 30.sp
        )
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(descriptionRes),
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        style = TextStyle(
            color = colorResource(R.color.atom_color_b_w_grey_extra_light),
            fontSize = dimensionResource(R.dimen.atom_font_size_text_normal).value.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 24.sp
        )
    )
    Spacer(modifier = Modifier.height(16.dp))
}
