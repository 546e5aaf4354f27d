/*
 * Renders one row item as a portrait immersive-list poster. fetchData turns the item and the
 * excluded ids into poster data, whose image link and progress colour feed an ImageRequest.
 * SizedGlideImage draws that request at ImmersiveListLayout.ItemSize inside a focusable box
 * clipped to small rounded corners.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.raltemex.app.feature.ui.leanback.theme.components.poster.fetchData
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import com.raltemex.lib.ui.compose.leanback.poster.CornerRadiusSmall
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

@Composable
fun LoadableImmersiveListImage(rowItem: RowItem, excludedIds: List<String>?) {
    // posterItem can be null; the request is still built, with null passed for both the link and
    // the progress colour.
    val posterItem = fetchData(
        rowItem,
        excludedIds,
        PosterOrientation.PORTRAIT_IMMERSIVE
    )

        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .focusable()
                .clip(RoundedCornerShape(CornerRadiusSmall))
        ) {
            val request = ImageRequest.Builder()
                .link(posterItem?.imageLink)
                .progressColor(posterItem?.imageProgressColor)
                .resize(Dimension.WIDTH)
                .crop(Dimension.HEIGHT)
                .build()
            // Crossfade is off and no content description is given, so the poster appears without
            // animation and carries no accessibility label of its own.
            SizedGlideImage(
                imageRequest = request,
                contentDescription = null,
                crossfade = false,
                size = ImmersiveListLayout.ItemSize
            )
        }
}
