/*
 * A vertical layout that holds a title and a horizontal list, whose adapter comes from a paging
 * controller. Poster clicks are passed on to callback together with their position. Visibility
 * follows the controller's empty reports. Normally the whole view hides when there are no models.
 * With showEmpty set, the view stays visible and only the list hides.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.paging.PagingData
import com.raltemex.app.R
import com.raltemex.app.databinding.AssetsRowCellViewBinding
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setVisible

class AssetsRowPagingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val controller = AssetsRowPagingController()

    private val binding = AssetsRowCellViewBinding.inflate(LayoutInflater.from(context), this)

    var callback: ((AssetNetwork, Int) -> Unit)? = null

    var showEmpty = false
        set(value) {
            field = value
            if (value) {
                setVisible(true)
                // The list is shown only when the controller's adapter has items.
                binding.rvAssets.setVisible(!controller.adapter.isEmpty)
            }
        }

    init {
        // Clipping is turned off on both children and padding, so posters may draw past this
        // view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        orientation = VERTICAL

        // With no item animator, changes to the list are applied without animation.
        binding.rvAssets.itemAnimator = null
        binding.rvAssets.setItemSpacing(resources.getDimensionPixelSize(R.dimen.space_4dp))
        binding.rvAssets.adapter = controller.adapter
        controller.onAssetSelectedAction = { assetNetwork: AssetNetwork, position: Int ->
            callback?.invoke(assetNetwork, position)
        }

        controller.onModelsEmpty = { isEmpty ->
            if (showEmpty) {
                setVisible(true)
                binding.rvAssets.setVisible(!isEmpty)
            } else {
                setVisible(!isEmpty)
                binding.rvAssets.setVisible(true)
            }
        }
    }

    suspend fun submitData(pagingData: PagingData<PosterView.PosterData>) {
        // An empty PagingData is submitted first, so the old items are cleared before the new
        // paging data is given to the controller.
        controller.submitData(PagingData.empty())
        controller.submitData(pagingData)
    }

    fun setTitle(title: String) {
        binding.txtRowTitle.text = title
    }
}
