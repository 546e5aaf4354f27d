/*
 * Shows up to six user profiles as a centred flex grid of fixed avatar slots, followed by an add
 * button. Construction injects dependencies, builds the slot list from the inflated binding, and
 * on leanback restyles the slot titles. setData fills slots in list order, hides unused ones,
 * wires each visible slot's click to the avatar listener and focuses the current user's slot. The
 * add button stays visible only while fewer than six profiles exist.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.raltemex.app.R
import com.raltemex.app.databinding.ProfilesGridBinding
import com.raltemex.app.feature.profile.management.leanback.ProfilesResult
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import javax.inject.Inject

/**
 * The six slots are fixed in the inflated layout; the view never adds or removes slots, it only
 * toggles their visibility.
 */
class ProfilesGridView(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the grid's children come from the layout; it is
     * initialised before the init block, which reads it.
     */
    private val binding: ProfilesGridBinding = ProfilesGridBinding.inflate(LayoutInflater.from(getContext()), this)

    /**
     * Read when a slot is clicked rather than when data is bound, so a listener set after setData
     * still receives clicks; while null, clicks do nothing.
     */
    private var avatarClickListener: OnAvatarClickListener? = null

    fun setOnAddProfileClickListener(listener: OnSingleClickListener) {
        binding.avatarAdd.setOnClickListener(listener)
    }

    interface OnAvatarClickListener {
        fun onAvatarClick(profile: UserProfile, wrapper: AvatarView)
    }

    fun setOnAvatarClickListener(listener: OnAvatarClickListener) {
        avatarClickListener = listener
    }

    /**
     * Applies to all six slots, hidden ones included.
     */
    fun setAction(action: ProfileAction) {
        viewSets.forEach {
            it.avatar.setAvatarAction(action)
        }
    }

    @Inject
    lateinit var abTestsProvider: AbTestsProvider

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    fun setData(result: ProfilesResult) {
        val profiles = result.items
        viewSets.forEachIndexed { index, viewSet ->
            val setVisible = index < profiles.size
            viewSet.wrapper.setVisible(setVisible)
            if (setVisible) {
                val profile = profiles[index]

                viewSet.avatar.bindProfile(profile)

                viewSet.title.text = profile.firstNameOrDefault

                // Replaces the listener from any earlier setData, so each slot reports only the
                // profile it shows now.
                viewSet.wrapper.setOnSingleClickListener {
                    avatarClickListener?.onAvatarClick(
                        profile,
                        viewSet.avatar
                    )
                }

                // Gives focus to the slot whose profile userId matches currentUserId.
                if (result.currentUserId == profile.userId) {
                    viewSet.wrapper.requestFocus()
                }
            }
        }

        // Six matches the slot count: with 5 profiles the button shows, with 6 no slot is free and
        // it hides.
        binding.avatarAdd.setVisible(profiles.size < 6)
    }

    /**
     * Groups the three views of one slot: the clickable wrapper, the avatar and its name label.
     */
    data class ViewSet(val wrapper: View, val avatar: AvatarView, val title: TextView)

    /**
     * Assigned once in init in slot order 1 to 6, and setData maps list indexes onto this order.
     */
    private val viewSets: List<ViewSet>

    companion object {
        private val LOG = AppLogger("ProfilesGridView")
    }

    init {
        // Injection must come first because userLeanbackDetector is lateinit and is read later in
        // this block; reading it before injection would throw.
        ViewInjector.factory.fromView(this)
            .injectProfilesGrid(this)

        setJustifyContent(JustifyContent.CENTER)

        val layoutTransition = LayoutTransition()
        // CHANGING animates neighbouring slots when setData hides or shows slots.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setLayoutTransition(layoutTransition)

        viewSets = listOf(
            ViewSet(binding.avatar1Wrapper, binding.avatar1, binding.avatar1Title),
            ViewSet(binding.avatar2Wrapper, binding.avatar2, binding.avatar2Title),
            ViewSet(binding.avatar3Wrapper, binding.avatar3, binding.avatar3Title),
            ViewSet(binding.avatar4Wrapper, binding.avatar4, binding.avatar4Title),
            ViewSet(binding.avatar5Wrapper, binding.avatar5, binding.avatar5Title),
            ViewSet(binding.avatar6Wrapper, binding.avatar6, binding.avatar6Title)
        )

        // On leanback every title takes the leanback text appearance; otherwise the layout's own
        // style stays.
        if (userLeanbackDetector.isLeanback()) {
            viewSets.forEach {
                it.title.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Normal_Primary)
            }
        }
    }
}
