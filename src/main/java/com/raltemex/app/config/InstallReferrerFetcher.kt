/*
 * Fetches install referrer details once through the Play Install Referrer client and reports the
 * outcome only through listener callbacks. A successful setup leads to reading the referrer
 * details and wrapping them into an InstallReferrerResponse. A RemoteException during that read
 * goes to onError, and any non-OK setup code goes to onConnectFailed. After either branch the
 * connection is ended. A service disconnect is reported through its own callback.
 */
package com.raltemex.app.config

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.raltemex.app.config.InstallReferrerService.InstallReferrerListener
import com.raltemex.app.config.InstallReferrerService.InstallReferrerResponse

class InstallReferrerFetcher {

    companion object {

        fun fetchInstallReferrer(context: Context, referrerListener: InstallReferrerListener) {
            // A fresh client is built for each call, so concurrent calls use separate connections.
            val referrerClient = InstallReferrerClient.newBuilder(context).build()

            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                // This call can throw RemoteException, which is caught below.
                                val response: ReferrerDetails = referrerClient.installReferrer

                                referrerListener.onResponse(
                                    InstallReferrerResponse(
                                        response.installReferrer,
                                        response.referrerClickTimestampSeconds,
                                        response.installBeginTimestampSeconds,
                                        response.googlePlayInstantParam
                                    )
                                )

                            } catch (e: RemoteException) {
                                referrerListener.onError(e)
                            }
                        }

                        else -> {
                            // The listener receives the raw setup response code unchanged.
                            referrerListener.onConnectFailed(responseCode)
                        }
                    }

                    // Runs after both branches, so the client is released once the single result
                    // has been delivered.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // Forwarded as is, with no reconnect attempt.
                    referrerListener.onServiceDisconnected()
                }
            })
        }
    }

}
