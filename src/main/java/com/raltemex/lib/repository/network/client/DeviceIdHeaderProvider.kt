package com.raltemex.lib.repository.network.client

import com.raltemex.lib.info.InfoProvider

class DeviceIdHeaderProvider(
    private val infoProvider: InfoProvider,
) : () -> Header {

    /**
     * Built on each call, so the current device code is sent every time.
     */
    override fun invoke(): Header = Header.Factory.create("Showmax-Device-Id", infoProvider.deviceInfo.code)
}
