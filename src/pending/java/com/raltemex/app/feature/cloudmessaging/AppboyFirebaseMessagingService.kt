package com.raltemex.app.feature.cloudmessaging

import com.appboy.Appboy
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.raltemex.lib.log.Logger

/** Firebase Message Service for Braze */
class AppboyFirebaseMessagingService : FirebaseMessagingService() {
  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)
    // Forward any received message to Braze SDK
    com.appboy.AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, message)
  }

  override fun onNewToken(token: String) {
    // Token registration errors are logged and swallowed, so a Braze failure cannot crash the
    // messaging service.
    try {
      // Braze needs to have the token updated when refreshed
      Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(token)
    } catch (e: Exception) {
      logger.logError("exception while updating Firebase token to Braze", e)
    }
  }

  companion object {
    private val logger = Logger(AppboyFirebaseMessagingService::class.java)
  }
}
