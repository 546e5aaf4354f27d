/*
 * Holds the four string resource IDs that fill the upgrade screen's text. Two factories build
 * variants that differ only in title and description and share both instruction parts.
 */
package com.raltemex.app.feature.auth.ui.leanback

import androidx.annotation.StringRes
import com.raltemex.app.R

data class UpgradeSubscriptionScreenData(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val instructionFirstPartRes: Int,
    @StringRes val instructionSecondPartRes: Int
) {
    companion object {
        /**
         * Shares its instruction resources with defaultScreenData, so editing those strings
         * changes both variants.
         */
        fun mobileScreenData(): UpgradeSubscriptionScreenData {
            return UpgradeSubscriptionScreenData(
                titleRes = R.string.upgrade_title_mobile,
                descriptionRes = R.string.upgrade_description_mobile,
                instructionFirstPartRes = R.string.upgrade_instruction_first,
                instructionSecondPartRes = R.string.upgrade_instruction_second,
            )
        }

        /**
         * Same as the mobile variant except for the non-mobile title and description.
         */
        fun defaultScreenData(): UpgradeSubscriptionScreenData {
            return UpgradeSubscriptionScreenData(
                titleRes = R.string.upgrade_title,
                descriptionRes = R.string.upgrade_description,
                instructionFirstPartRes = R.string.upgrade_instruction_first,
                instructionSecondPartRes = R.string.upgrade_instruction_second,
            )
        }
    }
}
