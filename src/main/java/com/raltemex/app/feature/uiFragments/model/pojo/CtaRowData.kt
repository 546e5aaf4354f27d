/*
 * Carries optional display data for a call-to-action row: link, button, subtitle and text with
 * their colours, images and slug.
 */
package com.raltemex.app.feature.uiFragments.model.pojo

import com.raltemex.lib.pojo.catalogue.ImageNetwork

data class CtaRowData(
    val link: String?,
    val buttonText: String?,
    val buttonColor: String?,
    val subtitle: String?,
    val subtitleColor: String?,
    val text: String?,
    val textColor: String?,
    val images: List<ImageNetwork>?,
    val slug: String?,
) {
    companion object
}
