/*
 * Shows an asset with its own layout, view_continue_watching, and leaves the rest to
 * AssetExpandedItemView: the asset goes straight to the parent, and the play callback is stored in
 * the parent's playButtonClick property.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.AssetExpandedItemView
import com.raltemex.lib.repository.network.entity.a.Asset

class ContinueWatchingView : AssetExpandedItemView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun setAsset(asset: Asset?) {
        super.setAsset(asset)
    }

    /**
     * Writes the parent's playButtonClick property directly instead of calling the parent's setter
     * method.
     */
    override fun setPlayButtonClick(l: ((contentId: String) -> Unit)?) {
        super.playButtonClick = l
    }

    override fun getLayout(): Int = R.layout.view_continue_watching
}
