/*
 * Opens a MediaDrm session for the scheme identified by WIDEVINE_UUID and wraps the MediaDrm and
 * its session id together in a ModularDrmSession.
 */
package com.raltemex.lib.download.drm;

import android.media.MediaDrm;
import android.media.MediaDrmException;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import java.util.UUID;

/**
 * Factory for opening Widevine MediaDrm sessions.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class ModularDrmSessionManager {

  private static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

  @NonNull
  ModularDrmSession openSession() throws MediaDrmException {
    MediaDrm mediaDrm = new MediaDrm(WIDEVINE_UUID);
    byte[] sessionId;
    // If opening the session throws, the new MediaDrm is released before rethrowing so it does not
    // outlive the failed call.
    try {
      sessionId = mediaDrm.openSession();
    } catch (MediaDrmException | RuntimeException e) {
      mediaDrm.release();
      throw e;
    }
    return new ModularDrmSession(mediaDrm, sessionId);
  }

}
