package com.raltemex.lib.info

import android.os.Build

object SupportedAbis {

    /**
     * Generates string for 'supported_abis' enum.
     *
     * @return Enum with abis
     */
    fun createAbisEnum(): Array<String> {
        // Lists ABIs with the most preferred first, as the platform reports them.
        return Build.SUPPORTED_ABIS
    }
}
