package com.raltemex.app.feature.ui.widget.cell

/**
 * Description of the background.
 *
 * @property backgroundUrl URL of the image as a background
 * @property dominantColor dominant color of the image as a background
 * @property orientation orientation of the image
 */
data class Background(
    val backgroundUrl: String?,
    val dominantColor: String?,
    val orientation: String?
)
