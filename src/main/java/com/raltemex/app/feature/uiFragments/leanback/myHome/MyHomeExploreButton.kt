/*
 * Renders the explore-more button as one lazy list item. The modifier chain pads the button from
 * the list's start gap, adds fixed top and bottom spacing, and attaches the button's own focus
 * requester. That chain is passed to focusChangedModifier along with an ExploreFocusSetter, which
 * writes the same requester into the shared reference. The click callback is forwarded unchanged,
 * the label comes from a string resource, and the icon is a shared singleton.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.components.button.Button
import kotlin.jvm.internal.Ref

internal class MyHomeExploreButton(
    private val focusRequester: FocusRequester,
    private val onExploreClick: () -> Unit,
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
) {

    @Composable
    fun LazyItemScope.renderExploreButton() {
        Button(
            modifier = focusChangedModifier(
                Modifier
                    .padding(
                        start = ImmersiveListLayout.Gap,
                        top = 40.dp,
                        bottom = 64.dp
                    )
                    .focusRequester(focusRequester),
                ExploreFocusSetter(focusRequesterRef, focusRequester)
            ),
            text = stringResource(R.string.new_my_home_explore_more),
            onClick = onExploreClick,
            enabled = true,
            icon = LbMyHomeScreenSingletons.localisationIconContent,
        )
    }
}
