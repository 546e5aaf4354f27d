/*
 * Holds composable lambdas as properties of an object, so each lambda is created once and every
 * caller gets the same instance. Three of them are icon slots. The poster and synopsis slots take
 * a list index but draw fixed sample data. The poster slot builds a ContinueWatching poster item
 * whose provider is a Flowable that never emits. It draws that item's progress bar and then its
 * text section in portrait-immersive style. The synopsis slot draws one long fixed paragraph in
 * the theme's body style, cut to three lines with an ellipsis.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.raltemex.app.R
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonIcon
import com.raltemex.lib.ui.compose.leanback.poster.OptionalProgressBar
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import com.raltemex.lib.ui.compose.leanback.poster.TextSection
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

object ImmersiveListSingletons {

    /**
     * Each icon slot takes no arguments and draws only a ButtonIcon for one drawable resource, so
     * it fits any no-argument composable slot.
     */
    val infoIconContent: @Composable () -> Unit = {
        ButtonIcon(iconRes = R.drawable.ic_ds_info)
    }

    val trailerIconContent: @Composable () -> Unit = {
        ButtonIcon(iconRes = R.drawable.ic_ds_trailer)
    }

    /**
     * Changing the drawable here changes the close icon for every caller at once, because they all
     * share this one lambda.
     */
    val closeIconContent: @Composable () -> Unit = {
        ButtonIcon(iconRes = R.drawable.ic_ds_close)
    }

    // Hardcoded sample poster, ignores the index
    val posterContent: @Composable ColumnScope.(Int) -> Unit = { index: Int ->
        val internalInstance = PosterItem.ContinueWatching(
            "",
            imageLink = null,
            imageProgressColor = null,
            primaryLabel = "Hello there",
            secondaryLabel = "Buenos dias",
            originalAsset = null,
            continueWatching = ContinueWatching(AssetNetwork(id = ""), 33),
            loadContinueWatchingProvider = io.reactivex.rxjava3.core.Flowable.never()
        )

        OptionalProgressBar(item = internalInstance)

        TextSection(
            item = internalInstance,
            style = PosterOrientation.PORTRAIT_IMMERSIVE
        )
    }

    // Hardcoded sample synopsis, ignores the index
    val synopsisContent: @Composable (Int) -> Unit = { listIdx: Int ->

        val textStyle = LeanbackDesign.typography.body
            .copy(
                color = LeanbackDesign.colors.text
            )
        Text(
            text = "Mbuba is calling Zandile with a forceful scream, and Nkosana is yielding to it much to his lady’s refusal. Will she eventually accept the call? Mbuba is calling Zandile with a forceful scream, and Nkosana is yielding to it much to his lady’s refusal. Will she eventually accept the call? Mbuba is calling Zandile with a forceful scream, and Nkosana is yielding to it much to his lady’s refusal. Will she eventually accept the call?",
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = textStyle
        )
    }
}
