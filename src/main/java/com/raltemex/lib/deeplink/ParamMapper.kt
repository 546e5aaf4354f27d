package com.raltemex.lib.deeplink

import android.os.Bundle

/**
 * Puts the parameters matched from a deep link into the [Bundle] that pages read them from.
 */
class ParamMapper private constructor() {

    /**
     * Every value is stored as a string under its parameter name.
     */
    fun toBundle(params: Map<String, String>): Bundle {
        val bundle = Bundle()
        for ((name, value) in params) {
            bundle.putString(name, value)
        }
        return bundle
    }

    companion object {
        @JvmField
        val INSTNACE = ParamMapper()
    }
}
