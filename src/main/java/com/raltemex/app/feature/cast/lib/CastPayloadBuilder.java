package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.pojo.usersession.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A builder class to create consistent payload to send to the receiver.
 */
public class CastPayloadBuilder {

    public final UserSessionStore userSessionStore;
    public final DeviceCode deviceCode;

    public CastPayloadBuilder(UserSessionStore userSessionStore, DeviceCode deviceCode) {
        this.userSessionStore = userSessionStore;
        this.deviceCode = deviceCode;
    }

    /**
     * Constructs a JSON object with important details required by the cast receiver device.
     *
     * @param assetId an id of the asset that the current media item belongs to.
     * @param activeTrackIds IDs of currently active tracks on this mobile device.
     */
    public JSONObject buildPayload(@NonNull String assetId, long[] activeTrackIds) {

        // Read on every call, so the payload carries whichever session is current when it is
        // built.
        UserSession currentSession = userSessionStore.getCurrent();

        JSONObject payloadObject = new JSONObject();
        try {
            payloadObject.put("user_id", currentSession.getUserId());
            payloadObject.put("access_token", currentSession.getAccessToken());
            payloadObject.put("device_code", deviceCode.get());
            payloadObject.put("asset_id", assetId);
            // Key names go out exactly as written. This one is camelCase while the rest use
            // underscores, so renaming any key changes the message.
            payloadObject.put("activeTrackIds", toJsonArray(activeTrackIds));
        } catch (JSONException e) {
            // A failed put is only logged. The object is still returned, holding the keys written
            // before the failure.
            e.printStackTrace();
        }

        return payloadObject;
    }

    public final JSONArray toJsonArray(long[] array) {
        JSONArray jsonArray = new JSONArray();
        // IDs keep their order. An empty array gives an empty JSON array.
        for (long i : array) {
            jsonArray.put(i);
        }
        return jsonArray;
    }
}
