/*
 * Card view that shows one carousel banner: construction inflates the layout, binds the image view
 * and sets its corner radius and crop focus, after which setRowItem loads a row item's image link
 * into that same view.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.carousel

import android.content.Context
import android.graphics.PointF

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.drawee.e.q
import com.raltemex.app.R
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.TargetDraweeView

class CarouselItemView(context: Context) : CardView(context) {

    @BindView(R.id.imgBanner)
    lateinit var imgBanner: TargetDraweeView

    init {
        inflate(context, R.layout.view_carousel_item, this)
        // Binding must follow inflation, or the lateinit imgBanner is still unset and the
        // hierarchy access below throws.
        ButterKnife.bind(this)

        radius = 16.dpToPx(context)

        val hierarchy = imgBanner.hierarchy
        hierarchy.setActualImageScaleType(q.b.h_3)
        // The focus point is given in fractions of the image: slightly left of the horizontal
        // centre, at the top edge.
        hierarchy.setActualImageFocusPoint(PointF(0.465f, 0.0f))
    }

    fun setRowItem(item: RowItem) {
        ImageLoadTask.builder(context)
            .load(ImageRequest.Builder()
                .link(item.i)
                .resize(2)
                .build())
            .into(imgBanner)
            .execute()
    }
}
