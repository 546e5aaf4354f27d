/*
 * Builds the mobile colors and text styles from Android resources and provides them, with the
 * given connection info, to content through composition locals. Colors come from four grey
 * resources, and the other colour slots are taken from those greys. Each text style is a shared
 * base style with its own weight, size and line height. Sizes come from dimension resources, and
 * line heights are the size times a common multiplier.
 */
package com.raltemex.app.feature.ui.mobile.theme

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.raltemex.app.R
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.ui.compose.leanback.connectionInfoLocal
import com.raltemex.lib.ui.compose.leanback.ConnectionInfoState

/** Application theme for Showmax for Mobile screens. Provides mobile colors, typography and connection info. */
@Composable
fun ShowmaxMobileTheme(info: ConnectionTypeInfo?, content: @Composable () -> Unit) {
    // The constructor fills surface, surfaceVariant and the other defaulted slots from the four
    // greys as it builds the object; copy then sets background to grayBlack, onSurface to
    // grayExtraLight and divider to grayDark, while keeping those derived slots.
    val colors =
        MobileColors(
            grayExtraLight = colorResource(id = R.color.atom_color_b_w_grey_extra_light),
            grayLight = colorResource(id = R.color.atom_color_b_w_grey_light),
            grayDark = colorResource(id = R.color.atom_color_b_w_grey_dark),
            grayBlack = colorResource(id = R.color.atom_color_b_w_product_black),
        ).let { it.copy(background = it.grayBlack, onSurface = it.grayExtraLight, divider = it.grayDark) }

    // Every style inherits the grayExtraLight colour and zero letter spacing; each copy below
    // changes only the weight, size and line height.
    val baseTextStyle =
        TextStyle(
            color = colors.grayExtraLight,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        )

    // Each size keeps the dimension's number but is treated as sp, so a 20dp dimension becomes
    // 20.sp and follows the user's font scale.
    val title1Size = textUnitSize(id = R.dimen.atom_font_size_title_1)
    val title2Size = textUnitSize(id = R.dimen.atom_font_size_title_2)
    val title3Size = textUnitSize(id = R.dimen.atom_font_size_title_3)
    val textLargeSize = textUnitSize(id = R.dimen.atom_font_size_text_large)
    val textNormalSize = textUnitSize(id = R.dimen.atom_font_size_text_normal)
    val textSmallSize = textUnitSize(id = R.dimen.atom_font_size_text_small)
    // Line height is the font size scaled by the shared line multiplier
    val lineMultiplier = ResourcesCompat.getFloat(LocalContext.current.resources, R.dimen.atom_font_line_multiplier)

    // Each line height is its size times the multiplier, so 20.sp with a multiplier of 1.5 gives
    // 30.sp. The final copy makes h6, subtitle1 and body2 equal to title3, textLarge and
    // textNormal.
    val typography =
        MobileTypography(
            title1 =
            baseTextStyle.copy(
                fontWeight = FontWeight.Bold,
                fontSize = title1Size,
                lineHeight = title1Size * lineMultiplier,
            ),
            title2 =
            baseTextStyle.copy(
                fontWeight = FontWeight.Bold,
                fontSize = title2Size,
                lineHeight = title2Size * lineMultiplier,
            ),
            title3 =
            baseTextStyle.copy(
                fontWeight = FontWeight.Bold,
                fontSize = title3Size,
                lineHeight = title3Size * lineMultiplier,
            ),
            textNormal =
            baseTextStyle.copy(
                fontWeight = FontWeight.Normal,
                fontSize = textNormalSize,
                lineHeight = textNormalSize * lineMultiplier,
            ),
            textLarge =
            baseTextStyle.copy(
                fontWeight = FontWeight.Normal,
                fontSize = textLargeSize,
                lineHeight = textLargeSize * lineMultiplier,
            ),
            textSmall =
            baseTextStyle.copy(
                fontWeight = FontWeight.Normal,
                fontSize = textSmallSize,
                lineHeight = textSmallSize * lineMultiplier,
            ),
        ).let { it.copy(h6 = it.title3, subtitle1 = it.textLarge, body2 = it.textNormal) }

    // These are static composition locals, so a new value recomposes the whole content block. A
    // null info is still wrapped in a ConnectionInfoState.
    CompositionLocalProvider(
        LocalMobileTypography provides typography,
        LocalMobileColors provides colors,
        connectionInfoLocal provides
            ConnectionInfoState(
                connectionTypeInfo = info,
            ),
    ) {
        // Content reads these values through MobileDesign and connectionInfoLocal.
        content()
    }
}

/**
 * Must be called during composition, because dimensionResource is composable.
 */
@Composable
fun textUnitSize(@DimenRes id: Int): TextUnit = TextUnit(dimensionResource(id = id).value, TextUnitType.Sp)
