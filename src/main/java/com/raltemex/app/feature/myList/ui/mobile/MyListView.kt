/*
 * Shows a placeholder row of ten empty cards sized from the cover dimensions for the chosen
 * orientation, plus a group whose visibility depends on the list type. Dependencies are injected
 * on construction. Callers set aspectRatio and then call applyCoverSize, because card sizes are
 * computed only there.
 */
package com.raltemex.app.feature.myList.ui.mobile

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.EmptyRowViewBinding
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import kotlin.math.roundToInt

class MyListView(context: Context) : ConstraintLayout(context) {

    val binding = EmptyRowViewBinding.inflate(LayoutInflater.from(context), this)
    var aspectRatio: CellOrientation? = null
    /**
     * The order of the cards has no effect, since applyCoverSize gives every card the same size.
     */
    val cards = arrayOf(
        binding.emptyCard1, binding.emptyCard3, binding.emptyCard4, binding.emptyCard5, binding.emptyCard6,
        binding.emptyCard7, binding.emptyCard8, binding.emptyCard9, binding.emptyCard10, binding.emptyCard2)

    init {
        ViewInjector.factory.componentFor(this)
            .injectMyList(this)
    }

    /**
     * PORTRAIT selects the portrait cover height, and any other or null orientation selects the
     * default one. Each card's params are cast to FrameLayout.LayoutParams, so every card must sit
     * inside a FrameLayout or the cast throws.
     */
    fun applyCoverSize() {
        val coverSize = resources.getDimensionPixelSize(if (aspectRatio == CellOrientation.PORTRAIT)
            R.dimen.image_cover_height_portrait else R.dimen.image_cover_height)
        // Width is height times aspectRatio, or equal to height when aspectRatio is null. For
        // example, 100px with a factor of 1.5 gives 150px.
        val coverWidth = coverSize * (aspectRatio?.aspectRatio ?: 1f)

        cards.forEach {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = coverSize
            layoutParams.width = coverWidth.roundToInt()
            // Reassigning the params makes the card request a new layout with the new size.
            it.layoutParams = layoutParams
        }
    }

    fun setEmptyText(userlistEmptyEnabled: UserList) {
        // Only WATCHLIST with showDivider set shows the group; every other case hides it.
        when (userlistEmptyEnabled) {
            UserList.WATCHLIST -> if (userlistEmptyEnabled.showDivider) {
                binding.emptyGroup.setVisible()
            } else {
                binding.emptyGroup.setGone()
            }
            else -> binding.emptyGroup.setGone()
        }
    }
}
