package com.raltemex.lib.deeplink

/**
 * Represents parsed deep link passed from [RxFirebaseDynamicLinks]
 */
data class DeepLink(val uri: String, val params: DeepLinkParams)
