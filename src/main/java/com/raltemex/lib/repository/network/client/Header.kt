/*
 * Holds one HTTP header; create decomposes the value to NFD and drops non-ASCII characters, so
 * "Café" becomes "Cafe".
 */
package com.raltemex.lib.repository.network.client

import java.text.Normalizer

data class Header(val name: String, val value: String) {

    companion object Factory {

        fun create(name: String, rawValue: String): Header {
            val value = Normalizer.normalize(rawValue, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
            return Header(name, value)
        }
    }
}
