package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import com.raltemex.lib.pojo.download.VariantNetwork

/**
 * Model refreshes the variant url and its pssh data.
 *
 * @param updateActions Database update actions.
 */
class RefreshVariantModel(
    private val updateActions: LocalDownloadUpdateActions
) {
    /**
     * Change the variant information in the local database.
     */
    fun accept(download: LocalDownload, variantNetwork: VariantNetwork): LocalDownload {
        // A null url or pssh throws here, before anything is written. The copy keeps every other
        // variant field.
        val newVariant = download.localVariant.copy(
            url = variantNetwork.url!!,
            pssh = variantNetwork.pssh!!
        )
        return updateActions.updateVariantData(
            variant = newVariant
        )
    }
}
