/*
 * Builds a help screen: a top bar with only a back button, over a centered, scrollable column that
 * holds a logo, a heading and three help cards in the order find, chat, email.
 * HelpAndFeedbackScreen lays these out and hands each click lambda, unchanged, to one HelpItem,
 * which draws an icon, title, description and a secondary button. HelpDivider sits between cards.
 * The only state is the remembered scroll position; every action goes back to the caller through
 * the lambdas.
 */
package com.raltemex.app.feature.helpAndFeedback.ui.mobile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.app.feature.ui.mobile.theme.MobileDesign
import com.raltemex.app.feature.ui.mobile.theme.components.mobileButtonSecondary

/**
 * Every callback defaults to a no-op, so a caller that omits one gets a button that does nothing
 * when tapped.
 */
@Composable
fun HelpAndFeedbackScreen(
    onBackClick: () -> Unit = {},
    onFindClick: () -> Unit = {},
    onEmailClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
) {
    // The top bar and the scaffold share one background color, and the bar's elevation is zero, so
    // no visible edge separates them.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        MobileDesign.icons.back()
                    }
                },
                backgroundColor = MobileDesign.colors.background,
                contentColor = MobileDesign.colors.onSurface,
                elevation = 0.dp,
            )
        },
        backgroundColor = MobileDesign.colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .statusBarsPadding()
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The width is fixed at 332dp and centered by the outer column. The scroll state is
            // remembered, so the scroll offset survives recomposition.
            Column(
                modifier = Modifier
                    .width(332.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is decorative, so its null description keeps screen readers from
                // announcing it. The padding is applied inside the 150dp width, which leaves 150 -
                // 32 = 118dp for the image; FillWidth then sets its height from its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.ic_showmax_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(150.dp)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    contentScale = ContentScale.FillWidth,
                )

                Text(
                    text = stringResource(R.string.help_center),
                    textAlign = TextAlign.Center,
                    style = MobileDesign.typography.h6,
                )

                // Each card forwards its lambda straight to its button, so a card adds no handling
                // of its own.
                HelpItem(
                    iconRes = R.drawable.ic_ds_search,
                    titleRes = R.string.help_find_title,
                    descriptionRes = R.string.help_find_description,
                    buttonRes = R.string.help_find_button,
                    onClick = onFindClick,
                )

                // Dividers go only between cards, so three cards get two dividers.
                HelpDivider()

                HelpItem(
                    iconRes = R.drawable.ic_ds_chat,
                    titleRes = R.string.help_chat_title,
                    descriptionRes = R.string.help_chat_description,
                    buttonRes = R.string.help_chat_button,
                    onClick = onChatClick,
                )

                HelpDivider()

                HelpItem(
                    iconRes = R.drawable.ic_ds_email,
                    titleRes = R.string.help_email_title,
                    descriptionRes = R.string.help_email_description,
                    buttonRes = R.string.help_email_button,
                    onClick = onEmailClick,
                )
            }
        }
    }
}

@Composable
private fun HelpDivider() {
    // The 16dp inset on each side makes the line span 332 - 32 = 300dp inside the fixed-width
    // column.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MobileDesign.colors.divider,
        thickness = 1.dp,
        startIndent = 0.dp,
    )
}


@Composable
private fun HelpItem(
    iconRes: Int,
    titleRes: Int,
    descriptionRes: Int,
    buttonRes: Int,
    onClick: () -> Unit,
) {
    // Inside the vertically scrolling parent the height is unbounded, so fillMaxSize in practice
    // only fills the 332dp width. The 48dp top padding spaces each card from the divider or
    // heading above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 48.dp, start = 16.dp, bottom = 24.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is drawn 40dp wide, and FillWidth scales its height to match.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .padding(top = 8.dp),
            contentScale = ContentScale.FillWidth,
        )

        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(top = 24.dp),
            textAlign = TextAlign.Center,
            style = MobileDesign.typography.subtitle1,
        )

        Text(
            text = stringResource(id = descriptionRes),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = MobileDesign.typography.body2,
        )

        // The button takes a string resource id rather than text, matching how the title and
        // description are resolved above.
        mobileButtonSecondary(
            stringRes = buttonRes,
            onClick = onClick,
            modifier = Modifier.padding(top = 24.dp),
        )
    }
}
