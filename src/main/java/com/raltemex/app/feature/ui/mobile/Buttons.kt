/*
 * Provides pill-shaped Compose buttons that share one 52dp height, a 26dp corner radius and 24dp
 * side padding held in the Buttons object. PrimaryButton and SecondaryButton wrap the Material
 * Button and differ in colours, an optional leading icon and the order in which the caller's
 * modifier is chained. IconTextButton is a clickable Row pairing a circular icon with a label.
 * Colours come from resources and from MobileDesign.
 */
package com.raltemex.app.feature.ui.mobile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.app.feature.ui.mobile.theme.MobileDesign

object Buttons {

    val ButtonHeight = Modifier.height(52.dp)
    /**
     * A 26dp radius is half the 52dp height, so the ends form full semicircles.
     */
    private val ButtonShape = RoundedCornerShape(26.dp)
    private val ButtonPadding = PaddingValues(horizontal = 24.dp)

    @Composable
    fun IconTextButton(@DrawableRes icon: Int, text: String, onClick: () -> Unit) {
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 52dp circle less 10dp padding per side leaves 32dp for the icon.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = text,
                modifier = Modifier
                    .size(52.dp)
                    .background(MobileDesign.colors.surface, CircleShape)
                    .padding(10.dp),
                tint = MobileDesign.colors.onSurface,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = text, style = MobileDesign.typography.label)
        }
    }

    @Composable
    fun PrimaryButton(
        text: String,
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int? = null,
        onClick: () -> Unit
    ) {
        // With an icon, horizontal padding becomes 10dp before it and 16dp after the text instead
        // of 24dp on both sides.
        Button(
            onClick = onClick,
            modifier = modifier then ButtonHeight,
            shape = ButtonShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.atom_color_b_w_grey_extra_light)
            ),
            contentPadding = if (icon == null) ButtonPadding else PaddingValues(
                start = 10.dp,
                end = 16.dp
            )
        ) {
            // Inside apply, this is the non-null drawable id. The icon and its spacer are added
            // only when icon is given.
            icon?.apply {
                // The 32dp circle less 4dp padding per side leaves 24dp for the icon.
                Icon(
                    painter = painterResource(id = this),
                    contentDescription = text,
                    modifier = Modifier
                        .size(32.dp)
                        .background(MobileDesign.colors.surfaceVariant, CircleShape)
                        .padding(4.dp),
                    tint = MobileDesign.colors.onPrimary,
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MobileDesign.typography.button.copy(
                    color = colorResource(
                        R.color.atom_color_b_w_product_black
                    )
                )
            )
        }
    }

    @Composable
    fun SecondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            modifier = ButtonHeight then modifier,
            shape = ButtonShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.atom_color_b_w_grey_dark)
            ),
            contentPadding = ButtonPadding
        ) {
            Text(
                text = text,
                style = MobileDesign.typography.button.copy(
                    color = colorResource(
                        R.color.atom_color_b_w_grey_extra_light
                    )
                )
            )
        }
    }
}
