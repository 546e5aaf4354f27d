/*
 * Round side-menu avatar that shows either a sign-in icon or the user's first initial on a circle
 * tinted with the profile color. Each show method sets the visibility of both the label and the
 * sign-in image, so calling either one fully switches between the two modes.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.raltemex.app.databinding.MergeLbSideMenuAvatarViewBinding
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.ColorUtils
import java.util.Locale

internal class UserAvatarView(context: Context) : FrameLayout(context) {
    val binding: MergeLbSideMenuAvatarViewBinding = MergeLbSideMenuAvatarViewBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // Wrap-content layout params let the view size itself to its inflated content when it is
        // added without params.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    fun showSignInIcon() {
        // Clearing the tint lets the circle show its background's own color.
        binding.viewInnerCircle.backgroundTintList = null
        binding.txtLabel.isGone = true
        binding.imageSignIn.isVisible = true
    }

    fun setupFromUserProfile(userProfile: UserProfile) {
        binding.viewInnerCircle.backgroundTintList = ColorStateList.valueOf(ColorUtils.convert(userProfile.color))
        // A first name of "anna" shows "A". Locale.ROOT makes the uppercase result independent of
        // the device locale. first() needs a non-empty name.
        val avatarFirstLetter = userProfile.firstNameOrDefault.orEmpty().first().toString().uppercase(Locale.ROOT)
        binding.txtLabel.text = avatarFirstLetter
        binding.txtLabel.isVisible = true
        binding.imageSignIn.isGone = true
    }
}
