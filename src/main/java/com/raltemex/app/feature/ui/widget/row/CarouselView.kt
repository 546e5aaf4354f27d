/*
 * An Epoxy carousel with fixed dp padding, no item animator and no snapping.
 */
package com.raltemex.app.feature.ui.widget.row

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

class CarouselView : Carousel {

    //region constructors
    init {
        itemAnimator = null
        // The arguments are left, top, right and bottom padding, then the spacing between items,
        // all in dp.
        setPadding(Carousel.Padding.dp(16, 8, 16, 8, 8))
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    //endregion

    /**
     * Disables snapping of the carousel items.
     */
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null
}
