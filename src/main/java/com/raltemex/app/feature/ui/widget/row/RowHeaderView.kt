package com.raltemex.app.feature.ui.widget.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeRowHeaderViewBinding
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

class RowHeaderView
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    internal val binding = MergeRowHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    private var seeAllClickAction: (() -> Unit)? = null

    init {
        // The listener is registered once and reads the field when clicked. setOnSeeAllClickAction
        // can therefore swap or clear the action without registering again.
        binding.btnSeeAll.setOnSingleClickListener {
            seeAllClickAction?.invoke()
        }
    }

    /**
     * Set loading state to the view.
     * When loading is true, no text will be displayed and we will show empty view with loading background.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            // The text is cleared so that only the loading background shows.
            binding.txtTitle.text = null
            binding.txtTitle.setBackgroundResource(R.drawable.bg_loading_text_large)
        } else {
            // This removes only the placeholder background and does not restore the title.
            // setTitle has to be called again after loading ends.
            binding.txtTitle.background = null
        }
    }

    /**
     * Set whether row have button to let user see all items in the row.
     *
     * @param seeAll true to display the button, false to hide it
     */
    fun setSeeAll(seeAll: Boolean) {
        if (seeAll) {
            binding.btnSeeAll.setVisible()
        } else {
            // Gone rather than invisible, so the button gives up its space in the layout.
            binding.btnSeeAll.setGone()
        }
    }

    /**
     * Set title of the row header.
     */
    fun setTitle(title: String?) {
        binding.txtTitle.text = title
    }

    /**
     * Tells what should happen when user clicks on "see all" button.
     *
     * @param seeAllClickAction Action to perform when "see all" button clicks
     */
    fun setOnSeeAllClickAction(seeAllClickAction: (() -> Unit)?) {
        this.seeAllClickAction = seeAllClickAction
    }

    @VisibleForTesting
    fun getTxtTitle() = binding.txtTitle.text.toString()
}
