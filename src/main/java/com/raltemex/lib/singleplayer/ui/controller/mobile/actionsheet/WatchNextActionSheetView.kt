/*
 * Action sheet that offers recommended next assets, plus a watch-credits button in its dismiss
 * area. The asset list is drawn by an Epoxy RecommendationsController supplied through
 * setWatchNextController. That call must come before watchNextAssets is assigned, because the
 * property stores its data in the controller. Tapping an asset passes the listener call to hide as
 * its callback. setWatchCreditsOnly and setWatchCreditsBtnEnabled toggle the list panel and the
 * button independently.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ResourceIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

class WatchNextActionSheetView(context: Context, attrs: AttributeSet?) : ActionSheetView(context, attrs) {

    private val container2: ViewGroup
    private val watchNextList: EpoxyRecyclerView
    private val titleView : TextView
    private val watchCreditsButton: MaterialButton

    private var recommendationsController: RecommendationsController? = null

    private var onWatchNextSelectedAction: ((AssetNetwork) -> Unit)? = null
    internal var onWatchCreditsAction: (() -> Unit)? = null

    var watchNextAssets: List<AssetNetwork>
        set(value) {
            // Without a controller the assigned list is dropped, and the getter keeps returning an
            // empty list.
            recommendationsController?.let {
                // An equal list skips the model rebuild and keeps the scroll position. A changed
                // list rebuilds the models and jumps back to the first item.
                if (value != it.recommendations) {
                    it.recommendations = value
                    it.requestModelBuild()

                    watchNextList.scrollToPosition(0)
                }
            }
        }
        get() = recommendationsController?.recommendations ?: emptyList()

    init {
        inflateContent(LayoutIds.actionSheetWatchNext).also {panel ->
            container2 = panel.findViewById(ViewIds.container)
            watchNextList = panel.findViewById(ViewIds.rvWatchNext)
            watchNextList.setItemSpacingRes(ResourceIds.watchNextItemSpacing)
            titleView = panel.findViewById(ViewIds.txtTitle)
        }
        inflateDismissArea(LayoutIds.actionSheetWatchNextDismissArea).also {
            watchCreditsButton = it.findViewById(ViewIds.btnWatchCredits)
        }
        watchCreditsButton.setOnSingleClickListener { onWatchCreditsAction?.invoke() }
    }

    fun setOnWatchCreditsAction(action: () -> Unit) {
        onWatchCreditsAction = action
    }

    fun setOnWatchNextSelectedAction(action: (AssetNetwork) -> Unit) {
        onWatchNextSelectedAction = action
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setWatchCreditsBtnEnabled(enabled: Boolean) {
        watchCreditsButton.setVisible(enabled)
    }

    fun setWatchCreditsOnly(creditsOnly: Boolean) {
        // Passing true hides the container view found in the content panel. The dismiss area with
        // the credits button stays as it is.
        container2.setVisible(creditsOnly.not())
    }

    fun setWatchNextController(controller: RecommendationsController) {
        recommendationsController = controller.also {
            it.onClickAction = { asset ->
                hide {
                    onWatchNextSelectedAction?.invoke(asset)
                }
            }
        }
        watchNextList.setController(controller)
    }
}
