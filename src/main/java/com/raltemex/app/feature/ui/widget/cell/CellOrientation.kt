package com.raltemex.app.feature.ui.widget.cell

/**
 * Aspect ratio of images in different orientations.
 */
enum class CellOrientation(val ratio: String, val aspectRatio: Float) {
    /**
     * aspectRatio is width over height: 17 / 25 = 0.68.
     */
    PORTRAIT("17:25", 0.68F),
    SQUARE("1:1", 1F),
    LANDSCAPE("16:9", 16F / 9F)
}
