/*
 * Lists three profile kinds: empty, premade kid and letter.
 */
package com.raltemex.app.feature.ui.widget.profile

enum class ProfileType {
    EMPTY,
    PREMADE_KID,
    LETTER
}
