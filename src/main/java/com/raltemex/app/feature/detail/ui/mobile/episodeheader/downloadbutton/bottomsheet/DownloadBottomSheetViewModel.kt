/*
 * Turns raw network variants into display rows. In the same pass, it tracks which row is closest
 * to high quality, low quality and the preselected quality by EncodingPackage ordinal distance.
 * createVariants must run before variants or preselectedQuality are read, since both lateinit
 * properties are set only there. updateClosestMatch mutates the three ClosestVariantData objects
 * in place.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter
import com.raltemex.lib.pojo.download.EncodingPackage
import com.raltemex.lib.pojo.download.VariantNetwork
import kotlin.math.abs

internal class DownloadBottomSheetViewModel(private val metadataFormatter: DownloadInfoFormatter) : ViewModel() {

    lateinit var variants: List<DownloadVariant>
    lateinit var preselectedQuality: DownloadBottomSheetFragment.ClosestVariantData
    val highQuality: DownloadBottomSheetFragment.ClosestVariantData = DownloadBottomSheetFragment.ClosestVariantData(EncodingPackage.HIGH.ordinal)
    val lowQuality: DownloadBottomSheetFragment.ClosestVariantData = DownloadBottomSheetFragment.ClosestVariantData(EncodingPackage.LOW.ordinal)

    var selectedVariant: DownloadVariant? = null

    fun createVariants(
        rawVariants: ArrayList<VariantNetwork>,
        selectedQualityIndex: Int,
        availableSpace: Long
    ): List<DownloadVariant> {
        preselectedQuality = DownloadBottomSheetFragment.ClosestVariantData(selectedQualityIndex)
        val variants = mutableListOf<DownloadVariant>()
        for (variant in rawVariants) {
            // The comparison is strict, so a variant exactly as large as the available space
            // counts as insufficient.
            val sufficientSpace = availableSpace > variant.size
            val position = rawVariants.indexOf(variant)
            val variantData =
                DownloadVariant(
                    variant,
                    metadataFormatter.formatSize(variant.size),
                    sufficientSpace
                )
            variants.add(variantData)

            // High quality uses the non-strict match, so among equal distances the last variant
            // wins. Low and preselected quality keep the first; for example, ties at positions 1
            // and 3 give high 3 and low 1.
            updateClosestMatch(position, variantData, highQuality, false)
            updateClosestMatch(position, variantData, lowQuality)
            updateClosestMatch(position, variantData, preselectedQuality)
        }
        this.variants = variants
        return this.variants
    }

    fun updateClosestMatch(
        position: Int,
        variant: DownloadVariant,
        closest: DownloadBottomSheetFragment.ClosestVariantData,
        strictMode: Boolean = true
    ) {
        // Distance is absolute, so ordinal 2 against desired 0 gives 2, the same as ordinal 0
        // against desired 2.
        val diff = abs(variant.variantNetwork.encodingPackage.ordinal - closest.desiredOrdinal)
        if (strictMode) {
            // Strict mode replaces the match only on a strictly smaller distance, keeping the
            // earliest tie.
            if (diff < closest.closestDif) {
                closest.closestDif = diff
                closest.closestVariant = variant
                closest.index = position
            }
        } else {
            if (diff <= closest.closestDif) {
                closest.closestDif = diff
                closest.closestVariant = variant
                closest.index = position
            }
        }
    }
}
