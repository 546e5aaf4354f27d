/*
 * Holds an optional logo link and whether it is a branding logo.
 */
package com.raltemex.lib.pojo.catalogue

data class EventLogoData(

    val link: String?,

    val isBrandingLogo: Boolean
)
