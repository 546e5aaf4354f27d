/*
 * Function object mapping a language network to its name for display.
 */
package com.raltemex.lib.singleplayer.ui

import com.raltemex.lib.pojo.catalogue.LanguageNetwork

object LanguageNetworkNameMapper : (LanguageNetwork) -> String {
  override fun invoke(network: LanguageNetwork) = network.name
}
