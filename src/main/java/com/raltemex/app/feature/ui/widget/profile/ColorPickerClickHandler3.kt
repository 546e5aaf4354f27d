/*
 * Wraps an AvatarColorPicker as a (View) -> Unit function, so invoking it with a view forwards
 * that view to the picker's onAvatarClicked.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.view.View

class ColorPickerClickHandler3(picker: AvatarColorPicker) : (View) -> Unit {
    private val picker = picker

    override operator fun invoke(view: View): Unit = picker.onAvatarClicked(view)
}
