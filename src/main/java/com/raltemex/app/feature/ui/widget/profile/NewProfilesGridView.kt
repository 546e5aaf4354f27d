/*
 * Lays out a horizontal row of six fixed avatar slots plus an add button. bindProfiles fills the
 * slots in list order, hides unused ones and shows the add button only when fewer than six
 * profiles are given. Clicks on every slot go through the single listener set by
 * setOnAvatarClickListener. setAction pushes the same ProfileAction to all six avatars, including
 * hidden ones.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.databinding.ProfilesGridBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NewProfilesGridView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    @Inject
    lateinit var deviceConfiguration: DeviceConfiguration

    @Inject
    lateinit var abTestsProvider: AbTestsProvider

    private val binding = ProfilesGridBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Injection runs first in init, before the lateinit fields could be read.
        ViewInjector.factory.fromView(this).injectNewProfilesGrid(this)
        orientation = HORIZONTAL

        val layoutTransition = LayoutTransition()
        // CHANGING is off by default in LayoutTransition; enabling it animates size changes when
        // slots appear or disappear.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setLayoutTransition(layoutTransition)
    }

    /**
     * Initialized after binding, which comes earlier in the class, and its six entries match the
     * limit checked in bindProfiles.
     */
    private val avatarSets = listOf(
        ViewSet(binding.avatar1Wrapper, binding.avatar1, binding.avatar1Title),
        ViewSet(binding.avatar2Wrapper, binding.avatar2, binding.avatar2Title),
        ViewSet(binding.avatar3Wrapper, binding.avatar3, binding.avatar3Title),
        ViewSet(binding.avatar4Wrapper, binding.avatar4, binding.avatar4Title),
        ViewSet(binding.avatar5Wrapper, binding.avatar5, binding.avatar5Title),
        ViewSet(binding.avatar6Wrapper, binding.avatar6, binding.avatar6Title)
    )

    /**
     * Read when a click happens, so a listener set after bindProfiles still receives clicks; with
     * none set, clicks do nothing.
     */
    private var onAvatarClickListener: OnAvatarClickListener? = null

    /**
     * Example: 4 profiles bind slots 0 to 3, hide slots 4 and 5 and show the add button. With 7
     * profiles only the first six appear and the add button is hidden.
     */
    fun bindProfiles(data: List<UserProfile>, showKidsLabel: Boolean = false) {
        avatarSets.forEachIndexed { index, set ->
            val showAvatar = index < data.size
            set.wrapper.setVisible(showAvatar)
            if (showAvatar) {
                val profile = data[index]
                set.avatar.bindProfile(profile)
                set.title.text = profile.firstNameOrDefault
                // Replaced on each bind, so the handler always reports the profile currently in
                // that slot.
                set.wrapper.setOnSingleClickListener {
                    onAvatarClickListener?.onAvatarClick(profile, set.avatar)
                }
            }
        }
        binding.avatarAdd.setVisible(data.size < 6)
    }

    fun setAction(action: ProfileAction) {
        avatarSets.forEach { it.avatar.setAvatarAction(action) }
    }

    fun setOnAddProfileClickListener(listener: OnSingleClickListener) {
        binding.avatarAdd.setOnClickListener(listener)
    }

    fun setOnAvatarClickListener(listener: OnAvatarClickListener) {
        onAvatarClickListener = listener
    }

    interface OnAvatarClickListener {
        fun onAvatarClick(profile: UserProfile, avatar: AvatarView)
    }

    private data class ViewSet(val wrapper: View, val avatar: AvatarView, val title: TextView)

    companion object {
        private val logger = AppLogger("ProfilesGridView")
    }
}
