/*
 * Shows one row item as a rounded card with a cover image, and forwards clicks to a listener. The
 * corner radius is chosen once, at construction, from whether the device is detected as leanback.
 * The image follows setRowItem, and clicks pass the current item's asset id and link to the
 * listener.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.NetworkRowItemBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

class SimpleRowItemView(context: Context) : ConstraintLayout(context) {

    private var rowItem: RowItem? = null

    private var clickListener: ((assetId: String?, link: String?) -> Unit)? = null

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    val binding: NetworkRowItemBinding = NetworkRowItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Must run before userLeanbackDetector is read on the next line; reading a lateinit field
        // before injection throws.
        ViewInjector.ComponentHolder.get(this).injectSimpleRowItem(this)

        if (userLeanbackDetector.isLeanback()) {
            binding.container.radius = resources.getDimension(R.dimen.home_asset_cardview_radius)
        } else {
            binding.container.radius = resources.getDimension(R.dimen.mobile_cardview_radius)
        }

        // rowItem and clickListener are read at click time, so setRowItem and setClickListener may
        // be called in any order; a click sends nothing while either is null.
        this.setOnSingleClickListener {
            rowItem?.let {
                clickListener?.invoke(it.assetId, it.link)
            }
        }
    }

    fun setClickListener(clickListener: ((assetId: String?, link: String?) -> Unit)?) {
        this.clickListener = clickListener
    }

    /**
     * A null item clears the cover; a non-null item starts a load from its image link, cropped
     * along height and resized along width.
     */
    fun setRowItem(rowItem: RowItem?) {
        this.rowItem = rowItem
        if (rowItem != null) {
            val request = ImageRequest.Builder()
                    .link(rowItem.image)
                    .crop(Dimension.HEIGHT)
                    .resize(Dimension.WIDTH)
                    .build()
            ImageLoadTask.load(binding.imgCover, binding.imgCover, request)
        } else {
            binding.imgCover.clear()
        }
    }
}
