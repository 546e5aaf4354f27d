/*
 * Supplies two section-header composables and a localisation icon. Both headers use h3 typography
 * recoloured with the theme text colour. Their start padding is built from
 * ImmersiveListLayout.Gap, so changing that gap moves both headers.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonIcon
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

object LbMyHomeScreenSingletons {

    /**
     * Both section titles are indented 4.dp past ImmersiveListLayout.Gap and use the same vertical
     * spacing. Change them together to keep the headers aligned.
     */
    val watchlistTitleContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.my_home_title_watchlist),
            modifier = Modifier.padding(
                start = ImmersiveListLayout.Gap + 4.dp, top = 40.dp, bottom = 24.dp
            ),
            style = LeanbackDesign.typography.h3.copy(
                color = LeanbackDesign.colors.text
            )
        )
    }

    /**
     * It has a LazyItemScope receiver, so it can only be called inside a lazy list item block,
     * such as an item in a LazyColumn.
     */
    val recommendedTitleContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.my_home_title_recommended_for_you),
            modifier = Modifier.padding(
                start = ImmersiveListLayout.Gap + 4.dp, top = 40.dp, bottom = 24.dp
            ),
            style = LeanbackDesign.typography.h3.copy(
                color = LeanbackDesign.colors.text
            )
        )
    }

    /**
     * Takes no arguments and draws only a ButtonIcon with the localisation drawable, like the icon
     * slots in ImmersiveListSingletons.
     */
    val localisationIconContent: @Composable () -> Unit = {
        ButtonIcon(
            iconRes = R.drawable.ic_localisation
        )
    }

}
