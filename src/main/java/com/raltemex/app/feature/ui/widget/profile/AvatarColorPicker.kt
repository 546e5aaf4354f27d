/*
 * Shows a row of six tappable avatars, one pre-made kid option and five colors, and tracks which
 * one is selected. Taps, the mainLetter setter and the public selection calls all pass through
 * updateSelection. It records the choice, enlarges that avatar and shrinks the rest, and resets
 * the other avatars. It then draws either mainLetter or the pre-made kid look, and reports the new
 * color to the registered listener. Once the selection moves off the pre-made kid,
 * premadeKidSelected is set and that option is hidden from the row.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.raltemex.app.R
import com.raltemex.app.databinding.AvatarColorPickerBinding
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener

class AvatarColorPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var colorChangeListener: OnColorChangeListener? = null

    enum class AvatarState {
        NEUTRAL,
        PRE_SET_KID,
        AVATAR1,
        AVATAR2,
        AVATAR3,
        AVATAR4,
        AVATAR5,
    }

    var mainLetter: String = ""
        set(letter) {
            field = letter
            // Passing true bypasses the early return for an unchanged selection, so the same
            // avatar is re-applied and the new letter is drawn.
            updateSelection(selectedAvatar, true)
        }

    private val binding = AvatarColorPickerBinding.inflate(LayoutInflater.from(context), this)
    private val avatarViews: List<AvatarView>
    /**
     * Becomes true when the selection leaves the pre-made kid or selectRandomAvatar runs; nothing
     * here sets it back to false.
     */
    private var premadeKidSelected = false
    private var selectedAvatar: AvatarView

    init {
        binding.avatarPremadeKid.setAvatarColor(R.color.avatar_white)
        binding.avatar1.setAvatarColor(R.color.avatar_blue)
        binding.avatar2.setAvatarColor(R.color.avatar_turquoise)
        binding.avatar3.setAvatarColor(R.color.avatar_lime)
        binding.avatar4.setAvatarColor(R.color.avatar_pink)
        binding.avatar5.setAvatarColor(R.color.avatar_yellow)

        avatarViews = listOf(
            binding.avatarPremadeKid,
            binding.avatar1,
            binding.avatar2,
            binding.avatar3,
            binding.avatar4,
            binding.avatar5,
        )

        // Each avatar gets its own CHANGING transition, so its contents animate when setOneViewBig
        // or shrinkAllAvatars changes its size.
        avatarViews.forEach {
            val layoutTransition = LayoutTransition()
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            it.layoutTransition = layoutTransition
        }

        selectedAvatar = binding.avatarPremadeKid

        // Set the view default height and gravity
        minimumHeight = resources.getDimensionPixelSize(R.dimen.avatar_view_size_default)
        // The minimum height equals the large avatar size, so the row keeps the same height
        // whichever avatar is enlarged.
        gravity = Gravity.CENTER

        // Start in neutral state.
        setState(AvatarState.NEUTRAL)
        // skipSame is true here because selectedAvatar is already the pre-made kid and would
        // otherwise return early; no listener is registered yet, so nothing is notified.
        updateSelection(selectedAvatar, true)

        binding.avatarPremadeKid.setOnSingleClickListener {
            updateSelection(binding.avatarPremadeKid)
        }
        binding.avatar1.setOnSingleClickListener { updateSelection(binding.avatar1) }
        binding.avatar2.setOnSingleClickListener { updateSelection(binding.avatar2) }
        binding.avatar3.setOnSingleClickListener { updateSelection(binding.avatar3) }
        binding.avatar4.setOnSingleClickListener { updateSelection(binding.avatar4) }
        binding.avatar5.setOnSingleClickListener { updateSelection(binding.avatar5) }
    }

    /**
     * This sets a specific 'avatar' (that is it sets the view size to be large)
     * [view] The avatar view which should be bigger than the other options.
     */
    private fun setOneViewBig(view: AvatarView) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.avatar_view_size_default)
        params.height = resources.getDimensionPixelSize(R.dimen.avatar_view_size_default)
        view.layoutParams = params
    }

    /**
     * Set the state of the picker; this will change how the avatar options look.
     */
    private fun setState(state: AvatarState) {
        when (state) {
            AvatarState.NEUTRAL -> shrinkAllAvatars()
            AvatarState.PRE_SET_KID -> showBigAvatar(binding.avatarPremadeKid)
            AvatarState.AVATAR1 -> showBigAvatar(binding.avatar1)
            AvatarState.AVATAR2 -> showBigAvatar(binding.avatar2)
            AvatarState.AVATAR3 -> showBigAvatar(binding.avatar3)
            AvatarState.AVATAR4 -> showBigAvatar(binding.avatar4)
            AvatarState.AVATAR5 -> showBigAvatar(binding.avatar5)
        }
    }

    private fun setStateByPremadeKids(state: AvatarState) {
        // All of the non-kid avatar states share this: the pre-made kid avatar
        // is hidden once it has been left, then the state and letter are applied.
        if (premadeKidSelected) {
            binding.avatarPremadeKid.setGone()
        }
        setState(state)
        applyLetterTo(selectedAvatar)
    }

    /**
     * Hides the pre-made kid avatar and, if it was selected, selects a random other avatar.
     */
    fun selectRandomAvatar() {
        premadeKidSelected = true
        binding.avatarPremadeKid.setGone()
        // The pick comes only from the five color avatars, so it always differs from
        // selectedAvatar and updateSelection applies it.
        if (selectedAvatar == binding.avatarPremadeKid) {
            val colorOptions = avatarViews.filter { it != binding.avatarPremadeKid }
            updateSelection(colorOptions.random(), skipSame = false)
        } else {
            updateSelection(avatarView = selectedAvatar, skipSame = false)
        }
    }

    fun deselectOthers(selected: View) {
        // Avatars are matched by id, and every avatar whose id differs from the given view is
        // reset.
        avatarViews.filterNot { it.id == selected.id }
            .forEach { it.reset() }
    }

    fun applyLetterTo(active: View) {
        deselectOthers(active)
        (active as AvatarView).setLetter(mainLetter)
    }

    fun onAvatarClicked(view: View) {
        updateSelection(view as AvatarView, false)
    }

    fun showBigAvatar(view: AvatarView) {
        // Shrinking everything first keeps only one avatar at the large size, even when the
        // previous big one was a different view.
        shrinkAllAvatars()
        setOneViewBig(view)
    }

    fun shrinkAllAvatars() {
        avatarViews.forEach { avatar ->
            val params = avatar.layoutParams as LinearLayout.LayoutParams
            params.width = resources.getDimensionPixelSize(R.dimen.avatar_view_size_smaller)
            params.height = resources.getDimensionPixelSize(R.dimen.avatar_view_size_smaller)
            avatar.layoutParams = params
        }
    }

    /**
     * Selects [avatarView]; when [skipSame] is true the selection is re-applied
     * even if that avatar is already selected.
     */
    fun updateSelection(avatarView: AvatarView = selectedAvatar, skipSame: Boolean = false) {
        // This check runs before the early return. For example, with the pre-made kid selected,
        // tapping avatar2 sets the flag, and setStateByPremadeKids then hides the kid.
        if (avatarView != binding.avatarPremadeKid && selectedAvatar == binding.avatarPremadeKid) {
            premadeKidSelected = true
        }

        if (avatarView == selectedAvatar && !skipSame) {
            return
        }
        selectedAvatar = avatarView
        // An AvatarView that is not one of the six still becomes selectedAvatar and is reported to
        // the listener, but no size or letter changes are made.
        when (avatarView) {
            binding.avatarPremadeKid -> {
                setState(AvatarState.PRE_SET_KID)
                deselectOthers(binding.avatarPremadeKid)
                binding.avatarPremadeKid.setPremadeKid()
            }
            binding.avatar1 -> {
                setStateByPremadeKids(AvatarState.AVATAR1)
            }
            binding.avatar2 -> {
                setStateByPremadeKids(AvatarState.AVATAR2)
            }
            binding.avatar3 -> {
                setStateByPremadeKids(AvatarState.AVATAR3)
            }
            binding.avatar4 -> {
                setStateByPremadeKids(AvatarState.AVATAR4)
            }
            binding.avatar5 -> {
                setStateByPremadeKids(AvatarState.AVATAR5)
            }
            else -> {}
        }

        // The pre-made kid is always reported as Color.WHITE rather than its own color value.
        colorChangeListener?.onColorChanged(if (avatarView == binding.avatarPremadeKid) Color.WHITE else avatarView.color)
    }

    interface OnColorChangeListener {
        fun onColorChanged(@ColorInt newColor: Int)
    }

    /**
     * For the pre-made kid this returns the view's own color, not the Color.WHITE that the
     * listener receives.
     */
    @ColorInt
    fun getSelectedAvatarColor() = selectedAvatar.color

    fun getSelectedAvatarView() = selectedAvatar

    fun setOnColorChangeListener(newListener: OnColorChangeListener) {
        colorChangeListener = newListener
    }

    fun setSelectedStateByColor(@ColorInt color: Int) {
        // The search follows avatarViews order, so if two avatars share a color the earlier one
        // wins. With no match, selectedAvatar is passed with skipSame false, which returns early
        // and notifies nobody.
        val newSelectedAvatar = avatarViews.firstOrNull { it.color == color }
        updateSelection(newSelectedAvatar ?: selectedAvatar)
    }

    companion object
}
