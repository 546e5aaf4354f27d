/*
 * One row of a leanback side menu: an icon or a custom icon view, a label and a name, inflated
 * into this ConstraintLayout. initAttributes sets padding and focusability, applies the XML title,
 * icon and name, and installs the D-pad right key handler that moves focus out of the menu to the
 * nearest view on the right. Focus changes switch the label style and dim a visible custom icon
 * view, and setExpanded fades the label in or out. The selected state survives recreation through
 * a Bundle.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import com.raltemex.app.R
import com.raltemex.app.databinding.LbSideMenuItemBinding

class LbSideMenuItemView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor inflates the layout and reads attributes; the two-argument constructor
     * delegates to it with style 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(getContext())
        binding = LbSideMenuItemBinding.inflate(inflater, this)
        initAttributes(attrs)
    }

    private val binding: LbSideMenuItemBinding
    /**
     * Set from the XML name attribute, or to an empty string if that attribute is absent, or by
     * setName. Being lateinit, it throws if read before either has run.
     */
    lateinit var itemName: String

    /**
     * Acts only on the key-down of D-pad right and consumes it even when no target is found, so
     * the default focus search never runs for that key. Every other key returns false and gets
     * default handling.
     */
    private fun handleDpadRight(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
            val rect = Rect()
            getHitRect(rect)

            // Specify smallest rect in specific edge to have focus searched on its edge only
            rect.set(rect.left, rect.top, rect.left + 1, rect.bottom)
            val finder = FocusFinder.getInstance()
            // The search starts from the grandparent, so this row must sit two levels below a
            // ViewGroup that also holds the content to the right; otherwise the casts throw. A hit
            // rect spanning 0 to 200 horizontally is narrowed to 0 to 1 before the search.
            val content = (parent as ViewGroup).parent as ViewGroup
            val nextView: View = finder.findNextFocusFromRect(content, rect, FOCUS_RIGHT) ?: return true
            nextView.requestFocus()
            return true
        }
        return false
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            binding.txtLabel.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Normal_Bold)
        } else {
            binding.txtLabel.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Normal_Primary)
        }

        // The color is set after setTextAppearance because the appearance can replace the text
        // color with its own.
        binding.txtLabel.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_lb_side_menu_item_view_title_color))

        // Alpha only changes while a custom icon view is shown; the unfocused alpha is read from a
        // float dimen resource.
        if (binding.customIconViewContainer.visibility == View.VISIBLE) {
            binding.customIconViewContainer.alpha =
                if (gainFocus) 1.0f else ResourcesCompat.getFloat(context.resources, R.dimen.lb_home_side_menu_profile_avatar_unfocused_alpha)
        }
    }

    /**
     * Fades the label over 150 ms, to alpha 1 when expanded and 0 when collapsed. The label keeps
     * its layout space either way.
     */
    fun setExpanded(expanded: Boolean) {
        binding.txtLabel
            .animate()
            .alpha(if (expanded) 1.0f else 0.0f)
            .setDuration(150)
    }

    fun setLabel(@StringRes labelRes: Int) {
        binding.txtLabel.setText(labelRes)
    }

    fun setLabel(label: String) {
        binding.txtLabel.text = label
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    /**
     * Replaces any previous custom view. The regular icon is made invisible, but keeps its space,
     * while a custom view is present, and is shown again when null is passed.
     */
    fun setCustomIconView(view: View?) {
        binding.customIconViewContainer.removeAllViews()
        view?.let { binding.customIconViewContainer.addView(it) }
        binding.icon.isInvisible = view != null
    }

    fun setName(name: String) {
        itemName = name
    }

    private fun initAttributes(set: AttributeSet?) {
        val leftPadding = resources.getDimensionPixelSize(R.dimen.lb_home_side_menu_left_padding)
        val rightPadding = resources.getDimensionPixelSize(R.dimen.space_8dp)
        val padding = resources.getDimensionPixelSize(R.dimen.space_2dp)
        setPadding(leftPadding, padding, rightPadding, padding)

        isFocusable = true
        isFocusableInTouchMode = true
        isSelected = false

        // Without XML attributes, only padding and the focus flags are applied; itemName stays
        // unset and the D-pad key listener is not installed.
        set ?: return

        val attrs = context.obtainStyledAttributes(set, R.styleable.LbSideMenuItemView)
        val title = attrs.getString(R.styleable.LbSideMenuItemView_title)
        val icon = attrs.getResourceId(R.styleable.LbSideMenuItemView_icon, 0)

        val name = attrs.getString(R.styleable.LbSideMenuItemView_name)
        itemName = name ?: ""

        attrs.recycle()

        binding.txtLabel.text = title
        binding.icon.setImageResource(icon)

        setOnKeyListener(this::handleDpadRight)
    }

    /**
     * Wraps the superclass state together with isSelected in a Bundle, which
     * onRestoreInstanceState must unwrap the same way.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            KEY_IS_SELECTED to isSelected,
            KEY_SUPER_STATE to super.onSaveInstanceState(),
        )
    }

    /**
     * A Bundle is read as the state written by onSaveInstanceState; any other Parcelable goes
     * straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.let { stateBundle ->
            isSelected = stateBundle.getBoolean(KEY_IS_SELECTED)
            super.onRestoreInstanceState(stateBundle.getParcelable(KEY_SUPER_STATE))
            return
        }
        super.onRestoreInstanceState(state)
    }

    companion object {
        private const val KEY_IS_SELECTED = "isSelected"
        private const val KEY_SUPER_STATE = "superState"
    }
}
