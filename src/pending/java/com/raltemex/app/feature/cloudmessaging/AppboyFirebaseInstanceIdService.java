/*
 * Keeps Appboy push registration in step with the Firebase messaging token. onCreate initializes
 * the app object when the service is created. onTokenRefresh fetches a token for the configured
 * sender id with the "FCM" scope and passes it to Appboy. Any exception along that path is caught
 * and logged together with the Play services availability code.
 */
package com.raltemex.app.feature.cloudmessaging;

import com.appboy.Appboy;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.raltemex.app.R;
import com.raltemex.app.ShowmaxApp;
import com.raltemex.lib.log.Logger;

public class AppboyFirebaseInstanceIdService extends FirebaseInstanceIdService {
  private static final Logger logger = new Logger(AppboyFirebaseInstanceIdService.class);
  public static final String className = AppboyFirebaseInstanceIdService.class.getSimpleName();

  @Override
  public void onCreate() {
    super.onCreate();
    ShowmaxApp.get().initialize();
  }

  @Override
  public final void onTokenRefresh() {
    // This is read before the try so the failure log can include it. It does not decide whether
    // registration is attempted.
    int availabilityResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());

    try {
      String appboySenderId = getString(R.string.firebase_sender_id);
      FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
      String registrationId = instanceID.getToken(appboySenderId, "FCM");
      Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(registrationId);
    } catch (Exception e) {
      String msg = "Google play services availability result code: ".concat(String.valueOf(availabilityResult));
      logger.e(msg, e);
    }
  }
}
