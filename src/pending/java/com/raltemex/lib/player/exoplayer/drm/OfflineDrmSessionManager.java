/*
 * Manages a MediaDrm session that plays content with offline keys already stored under a key set
 * id, and can also open bare sessions to fetch and store such keys, with no network exchange. Both
 * open methods share one reference count: only the first call does any work, and only the last
 * matching close releases the session and the MediaCrypto. MediaDrm events are forwarded as
 * messages to a handler on the playback looper, which checks the shared state before acting.
 * Failures go through onError, which records them, posts them to the optional listener and moves
 * to STATE_ERROR unless keys are already loaded.
 */
package com.raltemex.lib.player.exoplayer.drm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.KeysExpiredException;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer.util.Util;

import java.util.HashMap;
import java.util.UUID;

/**
 * DRM session manager for offline playback.
 * It does not handle network response - works just with already stored offline keys.
 */
@TargetApi(18)
public class OfflineDrmSessionManager implements DrmSessionManager {

    /**
     * Scheme id given to MediaDrm by newWidevineInstance; it is also used to pull scheme-specific
     * PSSH data before API 21.
     */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    /**
     * Receives each MediaDrm event code as msg.what and handles it on the playback looper.
     */
    @SuppressLint("HandlerLeak")
    class MediaDrmHandler extends Handler {

        public MediaDrmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Events that arrive while nothing holds the session open, or while it is not yet
            // opened, are dropped.
            if (openCount == 0 || (state != DrmSessionManager.STATE_OPENED && state != DrmSessionManager.STATE_OPENED_WITH_KEYS)) {
                return;
            }
            switch (msg.what) {
                case MediaDrm.EVENT_PROVISION_REQUIRED:
                    // The state drops to STATE_OPENED first because onError leaves
                    // STATE_OPENED_WITH_KEYS untouched. This way the manager ends in STATE_ERROR.
                    // Key expiry below works the same way.
                    state = DrmSessionManager.STATE_OPENED;
                    onError(new NotProvisionedException("wtf"));
                    break;
                // The state is left unchanged here. With keys already restored, only the listener
                // hears of this event; from STATE_OPENED, onError moves the manager to
                // STATE_ERROR.
                case MediaDrm.EVENT_KEY_REQUIRED:
                    // keys are expected to be restored from the stored offline license
                    onError(new Exception("key required - wrong license preloaded?"));
                    break;
                case MediaDrm.EVENT_KEY_EXPIRED:
                    state = DrmSessionManager.STATE_OPENED;
                    onError(new KeysExpiredException());
                    break;
            }
        }
    }

    /**
     * Forwards every event code to mediaDrmHandler; the session id, extra and data are discarded.
     */
    private class MediaDrmEventListener implements MediaDrm.OnEventListener {

        @Override
        public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
            mediaDrmHandler.sendEmptyMessage(event);
        }

    }

    final UUID uuid;
    final MediaDrmHandler mediaDrmHandler;
    private final Handler eventHandler;
    private final StreamingDrmSessionManager.EventListener eventListener;
    private final HashMap<String, String> optionalKeyRequestParameters;
    private final MediaDrm mediaDrm;

    /**
     * Holds one of the DrmSessionManager STATE_ constants and starts at STATE_CLOSED.
     */
    private int state;
    /**
     * Reference count shared by both open methods and close.
     */
    private int openCount;
    /**
     * Last error passed to onError. getError exposes it only in STATE_ERROR, and the last close
     * clears it.
     */
    private Exception lastException;

    private MediaCrypto mediaCrypto;
    private DrmInitData.SchemeInitData schemeInitData;
    private byte[] sessionId;
    /**
     * Offline key set that openInternal restores into each new session.
     */
    private final byte[] keySetId;

    public static OfflineDrmSessionManager newWidevineInstance(Looper playbackLooper, byte[] keySetId,
                                                               HashMap<String, String> optionalKeyRequestParameters,
                                                               Handler eventHandler,
                                                               StreamingDrmSessionManager.EventListener eventListener)
            throws UnsupportedDrmException {
        return new OfflineDrmSessionManager(WIDEVINE_UUID, playbackLooper, keySetId, optionalKeyRequestParameters, eventHandler, eventListener);
    }

    /**
     * @param uuid                       The UUID of the drm scheme.
     * @param playbackLooper             The looper associated with the media playback thread.
     * @param keySetId                   The key set id of the stored offline keys.
     * @param optionalKeyRequestParameters Optional key request parameters. May be null.
     * @param eventHandler               A handler to use when delivering events to {@code eventListener}. May
     *                                   be null if delivery of events is not required.
     * @param eventListener              A listener of events. May be null.
     * @throws UnsupportedDrmException If the specified DRM scheme is not supported.
     */
    public OfflineDrmSessionManager(UUID uuid, Looper playbackLooper, byte[] keySetId, HashMap<String,
            String> optionalKeyRequestParameters,
                                    Handler eventHandler,
                                    StreamingDrmSessionManager.EventListener eventListener)
            throws UnsupportedDrmException {
        this.uuid = uuid;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;

        // Creation failures are mapped to UnsupportedDrmException: an unsupported scheme to
        // REASON_UNSUPPORTED_SCHEME, anything else to REASON_INSTANTIATION_ERROR.
        try {
            mediaDrm = new MediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e);
        } catch (Exception e) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e);
        }
        mediaDrm.setOnEventListener(new MediaDrmEventListener());
        mediaDrmHandler = new MediaDrmHandler(playbackLooper);
        this.keySetId = keySetId;
        state = DrmSessionManager.STATE_CLOSED;
    }


    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final MediaCrypto getMediaCrypto() {
        // In STATE_OPENED after the no-argument open, this returns null, because that path creates
        // no MediaCrypto.
        if (state != DrmSessionManager.STATE_OPENED && state != DrmSessionManager.STATE_OPENED_WITH_KEYS) {
            throw new IllegalStateException();
        }
        return mediaCrypto;
    }

    @Override
    public boolean requiresSecureDecoderComponent(String mimeType) {
        if (state != DrmSessionManager.STATE_OPENED && state != DrmSessionManager.STATE_OPENED_WITH_KEYS) {
            throw new IllegalStateException();
        }
        return mediaCrypto.requiresSecureDecoderComponent(mimeType);
    }

    @Override
    public final Exception getError() {
        return state == DrmSessionManager.STATE_ERROR ? lastException : null;
    }

    /**
     * Returns {@link MediaDrm#getPropertyString}.
     */
    public final String getPropertyString(String key) {
        return mediaDrm.getPropertyString(key);
    }

    /**
     * Calls {@link MediaDrm#setPropertyString}.
     */
    public final void setPropertyString(String key, String value) {
        mediaDrm.setPropertyString(key, value);
    }

    /**
     * Returns {@link MediaDrm#getPropertyByteArray}.
     */
    public final byte[] getPropertyByteArray(String key) {
        return mediaDrm.getPropertyByteArray(key);
    }

    /**
     * Calls {@link MediaDrm#setPropertyByteArray}.
     */
    public final void setPropertyByteArray(String key, byte[] value) {
        mediaDrm.setPropertyByteArray(key, value);
    }

    @Override
    public final void open(DrmInitData drmInitData) {
        openCount++;
        // Later opens only raise the count, and each one still needs a matching close.
        if (openCount != 1) {
            return;
        }

        // This value is cached until the last close, so opening again after a full close extracts
        // it anew from the new drmInitData.
        if (schemeInitData == null) {
            schemeInitData = drmInitData.get(uuid);
            if (schemeInitData == null) {
                // The count stays raised after this error, so the caller must still close.
                onError(new IllegalStateException("Media does not support uuid: " + uuid));
                return;
            }
            // If the PSSH payload cannot be parsed, the whole atom data is kept.
            if (Util.SDK_INT < 21) {
                // Prior to L the Widevine CDM required data to be extracted from the PSSH atom.
                byte[] psshData = PsshAtomUtil.parseSchemeSpecificData(schemeInitData.data, WIDEVINE_UUID);
                if (psshData != null) {
                    schemeInitData = new DrmInitData.SchemeInitData(schemeInitData.mimeType, psshData);
                }
            }
        }
        state = DrmSessionManager.STATE_OPENING;
        openInternal();
    }

    /**
     * Opens a bare session with no MediaCrypto and no restored keys, for use by getKeyRequest and
     * storeKeyResponse; on success the state is STATE_OPENED.
     */
    public void open() {
        openCount++;
        if (openCount != 1) {
            return;
        }

        state = DrmSessionManager.STATE_OPENING;

        try {
            sessionId = mediaDrm.openSession();
            state = DrmSessionManager.STATE_OPENED;
        } catch (NotProvisionedException e) {
            onError(e);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void close() {
        openCount--;
        if (openCount != 0) {
            return;
        }

        state = DrmSessionManager.STATE_CLOSED;
        // Drops queued MediaDrm events so that none of them act on the session being torn down.
        mediaDrmHandler.removeCallbacksAndMessages(null);
        schemeInitData = null;
        if (mediaCrypto != null) {
            mediaCrypto.release();
        }
        mediaCrypto = null;
        lastException = null;
        if (sessionId != null) {
            mediaDrm.closeSession(sessionId);
            sessionId = null;
        }
    }

    /**
     * Returns current key request if available. If key request not available, returns null.
     *
     * @param psshData init data of the MediaDrm
     * @return key request in case it is available. Null otherwise
     */
    @SuppressLint("NewApi")
    @Nullable
    public MediaDrm.KeyRequest getKeyRequest(byte[] psshData) {
        // Every call raises the open count, so each call needs a matching close. If the session
        // could not be opened, sessionId is null and null is returned.
        open();
        if (sessionId == null) {
            return null;
        }
        MediaDrm.KeyRequest request = null;
        try {
            // Asks for an offline key type. Only NotProvisionedException is caught here, so other
            // runtime exceptions from MediaDrm reach the caller.
            request = mediaDrm.getKeyRequest(sessionId, psshData, "video/mp4", MediaDrm.KEY_TYPE_OFFLINE, null);
        } catch (NotProvisionedException e) {
            onError(e);
        }
        return request;
    }

    // stores the offline key response and returns its key set id
    public byte[] storeKeyResponse(byte[] keyResponse) {
        // Needs a session opened by open or getKeyRequest. The returned key set id is the kind of
        // value the constructor takes as keySetId, and null is returned on any failure.
        if (sessionId == null) {
            onError(new IllegalStateException("session not opened"));
            return null;
        }

        try {
            byte[] keySetId = mediaDrm.provideKeyResponse(sessionId, keyResponse);
            return keySetId;
        } catch (NotProvisionedException e) {
            onError(e);
        } catch (Exception e) {
            onError(e);
        }

        return null;
    }

    /**
     * State is set as each step succeeds. If restoreKeys throws, the state is already
     * STATE_OPENED, so onError ends it in STATE_ERROR; on success it reaches
     * STATE_OPENED_WITH_KEYS.
     */
    private void openInternal() {
        try {
            sessionId = mediaDrm.openSession();
            mediaCrypto = new MediaCrypto(uuid, sessionId);
            state = DrmSessionManager.STATE_OPENED;
            mediaDrm.restoreKeys(sessionId, keySetId);
            state = DrmSessionManager.STATE_OPENED_WITH_KEYS;
        } catch (NotProvisionedException e) {
            onError(e);
        } catch (Exception e) {
            onError(e);
        }
    }

    private void onError(final Exception e) {
        lastException = e;
        // The listener is called on eventHandler's thread, and only when both the handler and the
        // listener were given.
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onDrmSessionManagerError(e);
                }
            });
        }
        // With keys loaded, the state stays STATE_OPENED_WITH_KEYS, so getError keeps returning
        // null.
        if (state != DrmSessionManager.STATE_OPENED_WITH_KEYS) {
            state = DrmSessionManager.STATE_ERROR;
        }
    }

}
