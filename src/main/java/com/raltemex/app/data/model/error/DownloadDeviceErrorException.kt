package com.raltemex.app.data.model.error

/**
 * Download device error exception.
 */
class DownloadDeviceErrorException : Exception()
