/*
 * Draws a circular profile avatar: a colored oval background with either an uppercase initial or a
 * kid icon, plus an edit or check action icon and a kid badge. setLetter, setPremadeKid, reset and
 * setAvatarAction all end in updateState, where the stored state and avatarAction together decide
 * which child views show. applyColorState rebuilds the layered background and records the color
 * that setSelected later uses for its ring. bindProfile maps a UserProfile onto these calls. On
 * attach the view installs an inset circular outline and elevation, and onMeasure always forces it
 * square.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeAvatarViewBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import javax.inject.Inject
import kotlin.math.min

/**
 * Custom [ConstraintLayout] modelling avatar view for user profile. Shows avatar (colored circular background) and letter or kid icon.
 */
@StabilityInferred(parameters = 0)
class AvatarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Created in a property initializer that precedes init, so the init block and setupEditPreview
     * can already use the child views.
     */
    private val binding = MergeAvatarViewBinding.inflate(LayoutInflater.from(context), this)

    companion object

    /**
     * Set only by the injection in init outside edit mode, so it must not be read in a layout
     * preview.
     */
    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    /**
     * Last color given to applyColorState; it stays WHITE until that runs, and setSelected reads
     * it to tint the selection ring.
     */
    @ColorInt var color = Color.WHITE
        private set
    /**
     * Kept so that setAvatarAction can re-run updateState with the same content and only change
     * the overlay.
     */
    private var state = ProfileType.EMPTY
    private var avatarAction: ProfileAction = ProfileAction.NONE
    private var letter: String = ""
    /**
     * Set true by PREMADE_KID and false by LETTER; EMPTY leaves it unchanged, so it reflects the
     * last non-empty content.
     */
    private var isPremade: Boolean = false

    init {
        if (!isInEditMode) {
            // Injection has to run before the next line reads userLeanbackDetector.
            ViewInjector.factory.fromView(this).injectAvatar(this)
            // Leanback uses fixed text appearances; otherwise the letter is sized uniformly to fit
            // its bounds.
            if (userLeanbackDetector.isLeanback()) {
                binding.labelMainLetter.setTextAppearance(R.style.DS_Leanback_TextAppearance_Title2_Primary)
                binding.labelKidBadge.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Small_Secondary)
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        binding.labelMainLetter,
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
            }
        }
        // Runs in both modes, because it also turns off child clipping so children may draw
        // outside their bounds.
        setupEditPreview()
    }

    fun setKidBadgeVisible(visible: Boolean) {
        binding.labelKidBadge.setVisible(visible)
    }

    /**
     * Only the first character is kept, uppercased: "anna" gives "A". Empty or whitespace-only
     * text switches to EMPTY, and the previous letter is kept.
     */
    fun setLetter(text: String) {
        if (text.isNotBlank()) {
            this.letter = text.first().uppercaseChar().toString()
            this.updateState(ProfileType.LETTER)
        } else {
            this.updateState(ProfileType.EMPTY)
        }
    }

    fun setPremadeKid() {
        this.updateState(ProfileType.PREMADE_KID)
    }

    /**
     * First sets the content for the state, then lets the action hide or fade that content, then
     * sets the action icon drawable.
     */
    fun updateState(newState: ProfileType) {
        state = newState
        when (newState) {
            ProfileType.PREMADE_KID -> {
                // Alpha is reset to 1 because an earlier EDIT pass may have set it to 0.
                binding.defaultKidsIcon.setAlpha(1f)
                binding.defaultKidsIcon.setVisible()
                binding.labelMainLetter.setGone()
                binding.actionIcon.setGone()
                // The kid icon always gets the avatar_white background, replacing any profile
                // color.
                setAvatarColor(R.color.avatar_white)
                isPremade = true
            }
            ProfileType.LETTER -> {
                binding.defaultKidsIcon.setGone()
                binding.actionIcon.setGone()
                binding.labelMainLetter.setAlpha(1f)
                binding.labelMainLetter.setVisible()
                binding.labelMainLetter.text = letter
                isPremade = false
            }
            // Only hides content; color and isPremade stay as they were.
            ProfileType.EMPTY -> {
                binding.labelMainLetter.setGone()
                binding.defaultKidsIcon.setGone()
                binding.actionIcon.setGone()
            }
        }
        when (avatarAction) {
            ProfileAction.EDIT -> {
                // Under EDIT the content is made transparent rather than gone (kid icon for
                // premade, letter otherwise), so it keeps its layout space while the edit icon
                // shows. Example: LETTER with "A" plus EDIT leaves the letter laid out at alpha 0
                // and shows ic_ds_edit.
                if (isPremade) {
                    binding.defaultKidsIcon.setAlpha(0f)
                    binding.labelMainLetter.setGone()
                } else if (letter.isNotEmpty() && !isPremade) {
                    binding.defaultKidsIcon.setGone()
                    binding.labelMainLetter.setAlpha(0f)
                }
            }
            ProfileAction.CHECK -> {
                binding.labelMainLetter.setGone()
                binding.defaultKidsIcon.setGone()
            }
            else -> {}
        }
        // Resource 0 removes the background, so with NONE the action icon shows nothing.
        binding.actionIcon.setBackgroundResource(
            when (avatarAction) {
                ProfileAction.EDIT -> R.drawable.ic_ds_edit
                ProfileAction.CHECK -> R.drawable.ic_ds_check
                else -> 0
            }
        )
        // The action icon is made visible in every state; with NONE it has no drawable to show.
        binding.actionIcon.setVisible()
    }

    fun getAvatarAction() = avatarAction

    /**
     * Pops the avatar in from zero size to its full size.
     */
    fun startAnimation() {
        // Scale is reset to 0 first, so each call replays the full pop-in even when the view is
        // already shown.
        scaleX = 0f
        scaleY = 0f
        animate().scaleX(1f).scaleY(1f)
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val res = context.resources
        // Inset is twice the double-outline-width dimension; with 2 px it is 4 px, giving an oval
        // from (4, 4) to (width - 4, height - 4) for the shadow.
        val OUTLINE_INSET = res.getDimensionPixelSize(R.dimen.avatar_view_outline_width_double) * 2
        outlineProvider = CircleOutlineProvider(OUTLINE_INSET, this)
        val elevation = res.getDimension(R.dimen.avatar_view_elevation)
        this.elevation = elevation
        binding.labelKidBadge.elevation = elevation
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The provider is cleared on detach and rebuilt on the next attach.
        outlineProvider = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Squares the view to its smaller side: measured 120 x 100 becomes 100 x 100.
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    fun bindProfile(user: UserProfile, ignoreKidsSection: Boolean = true) {
        // A kids-icon profile ignores user.color and the name. Otherwise the color is applied
        // before the letter, and a null name becomes "", which leads to EMPTY.
        if (user.isKidsIcon) {
            this.setPremadeKid()
        } else {
            this.applyColorState(ColorUtils.convert(user.color))
            this.setLetter(user.firstNameOrDefault.orEmpty())
        }
        // The badge shows only when ignoreKidsSection is true and isKid is exactly true; a null
        // isKid counts as false.
        val kidIconVisible = ignoreKidsSection && user.isKid == true
        this.setKidBadgeVisible(kidIconVisible)
    }

    fun setAvatarColor(@ColorRes colorRes: Int) {
        this.applyColorState(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Builds a new oval drawable on each call. Selected gives a transparent fill with a solid ring
     * in the avatar color. Unselected gives a dashed ring whose dash and gap share one dimension.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.selectedOutline.setVisible(selected)
        val strokeShape = binding.selectedOutline
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
        }
        val res = context.resources
        if (selected) {
            drawable.setColor(0)
            val strokeSelected = res.getDimensionPixelSize(R.dimen.avatar_view_outline_width)
            // A ring matching a white avatar would not stand out, so dark gray is used when color
            // equals Color.WHITE.
            val strokeColor = if (color == Color.WHITE) Color.DKGRAY else color
            drawable.setStroke(strokeSelected, strokeColor)
        } else if (!selected) {
            val dashWidthAndGap = res.getDimension(R.dimen.avatar_add_dash_width_and_gap)
            drawable.setStroke(
                    res.getDimensionPixelSize(R.dimen.avatar_add_line_width),
                    ContextCompat.getColor(context, R.color.avatar_outline),
                    dashWidthAndGap,
                    dashWidthAndGap
            )
        }
        strokeShape.setImageDrawable(drawable)
    }

    fun reset() {
        // The action is cleared before updateState, so no overlay is applied to the emptied
        // avatar.
        avatarAction = ProfileAction.NONE
        this.updateState(ProfileType.EMPTY)
    }

    fun setAvatarAction(avatarAction: ProfileAction) {
        this.avatarAction = avatarAction
        this.updateState(state)
    }

    fun setupEditPreview() {
        clipChildren = false
        if (isInEditMode) {
            // Sample color and letter only for the layout editor, where injection is skipped.
            applyColorState(ColorUtils.convert("#E83D8E"))
            setLetter("M")
        }
    }

    /**
     * The background has two layers. The fill layer picks, in the order added, pressed (color
     * through manipulateColor with 0.8), focused (plain color), then any other state (0.7), and
     * alpha is applied to all three. The second layer shows a white stroke ring only when pressed
     * or focused.
     */
    fun applyColorState(@ColorInt color: Int, alpha: Float = 1f) {
        val outlineShape = ShapeDrawable(OvalShape())
        with(outlineShape.paint) {
            setColor(Color.WHITE)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimensionPixelSize(R.dimen.avatar_outline_stroke_width).toFloat()
        }

        binding.avatarBackground.background = LayerDrawable(
                arrayOf(
                        StateListDrawable().apply {
                            addState(
                                    intArrayOf(android.R.attr.state_pressed),
                                    ShapeDrawable(OvalShape()).apply {
                                        paint.color = ColorUtils.setAlphaToColor(
                                                ColorUtils.manipulateColor(
                                                        color,
                                                        0.8f
                                                ), alpha
                                        )
                                    }
                            )
                            addState(
                                    intArrayOf(android.R.attr.state_focused),
                                    ShapeDrawable(OvalShape()).apply {
                                        paint.color = ColorUtils.setAlphaToColor(
                                                color, alpha
                                        )
                                    }
                            )
                            addState(
                                    intArrayOf(),
                                    ShapeDrawable(OvalShape()).apply {
                                        paint.color = ColorUtils.setAlphaToColor(
                                                ColorUtils.manipulateColor(
                                                        color,
                                                        0.7f
                                                ), alpha
                                        )
                                    }
                            )
                        },
                        StateListDrawable().apply {
                            addState(intArrayOf(android.R.attr.state_pressed), outlineShape)
                            addState(intArrayOf(android.R.attr.state_focused), outlineShape)
                        }
                )
        )
        // Stored after the drawable is built, so setSelected uses this color from then on.
        this.color = color
    }

    class CircleOutlineProvider(
        private val space: Int,
        private val view: AvatarView
    ) : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline?) {
            // Uses the sizes of the AvatarView passed to the constructor, not the v argument, and
            // inset by space on every side.
            outline?.setOval(space, space, view.width - space, view.height - space)
        }
    }
}
