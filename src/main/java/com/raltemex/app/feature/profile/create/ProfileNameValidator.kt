package com.raltemex.app.feature.profile.create

class ProfileNameValidator {

    /**
     * Validates profile name.
     *
     * @param input name to be checked.
     *
     * @return If the trimmed name has 1 to 35 characters and contains only letters and spaces.
     */
    fun isValidName(input: CharSequence?): Boolean {
        input ?: return false
        val name = input.trim()
        // Length is counted after trimming, so "  ab  " counts as 2. Surrounding whitespace never
        // fails the check.
        if (name.length !in 1..35) {
            return false
        }
        name.forEach { character ->
            when {
                // Inner spaces may repeat. Tabs and other whitespace inside the name fail.
                character == ' ' -> {
                }
                // Letters of any script pass; digits, hyphens and apostrophes fail.
                character.isLetter() -> {
                }
                else -> {
                    return false
                }
            }
        }
        return true
    }

    companion object
}
