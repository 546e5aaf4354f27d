package com.raltemex.lib.test

import okhttp3.OkHttpClient

/**
 * Extension to OkHttpClient.BUilder to clean up the call chain and to keep it's code style
 */
internal fun OkHttpClient.Builder.identity() = this
