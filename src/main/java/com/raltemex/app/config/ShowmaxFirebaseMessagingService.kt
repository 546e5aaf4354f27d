/*
 * Relays Firebase Cloud Messaging traffic to Braze: each incoming message goes to Braze's handler,
 * and each new token is registered with Braze.
 */
package com.raltemex.app.config

import androidx.compose.runtime.internal.StabilityInferred
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@StabilityInferred(parameters = 0)
class ShowmaxFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // pass message to Braze
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is set on the process-wide Braze instance obtained from the application
        // context.
        val brazeInstance = Braze.getInstance(applicationContext)
        brazeInstance.registeredPushToken = token
    }
}
