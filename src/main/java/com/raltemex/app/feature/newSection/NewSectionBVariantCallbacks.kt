/*
 * View contract callback receiving a NewSectionBVariantState when an asset is selected.
 */
package com.raltemex.app.feature.newSection

import com.raltemex.lib.viewmodel.ViewContract

interface NewSectionBVariantCallbacks : ViewContract {
    fun onAssetSelected(poster: NewSectionBVariantState)
}
