/*
 * Reads the active network through ConnectivityManager and maps it two ways: a coarse Connectivity
 * (offline, Wi-Fi, cellular or unknown) and a finer ConnectionType that splits mobile links by
 * radio subtype. The constructor takes a snapshot of both, seeding lastType and the replaying
 * connectivity processor so that subscribers get the starting state at once. startListener
 * registers a default-network callback, and every callback event goes through onConnectionChanged.
 * That method pushes the new Connectivity and, only when the ConnectionType differs from lastType,
 * that type's logging name. getConnectionInfo, isMetered, isRoaming and isBackgroundDataDisabled
 * query the system on each call and never read lastType.
 */
package com.raltemex.lib.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * Type and state of the device's active network connection, and streams of its changes once
 * {@link #startListener()} has run.
 */
public class ConnectionTypeInfo {

    /**
     * May be null if getSystemService returns nothing; every use goes through a null check, so a
     * null manager reads as offline, unmetered and not roaming, and startListener does nothing.
     */
    private final ConnectivityManager connectivityManager;

    /**
     * Coarse connectivity, starting with the state at creation.
     */
    private final FlowableProcessor<Connectivity> connectionSubject;

    /**
     * The logging name of each new connection type.
     */
    private final FlowableProcessor<String> connectionProcessor = PublishProcessor.<String>create().toSerialized();

    /**
     * Starts as the type seen at construction, so the first onConnectionChanged publishes a name
     * only if the type has changed since then.
     */
    private ConnectionType lastType;

    /**
     * Read and written only inside the synchronized startListener, so two concurrent calls cannot
     * register two callbacks.
     */
    private boolean listening = false;

    public ConnectionTypeInfo(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        lastType = getConnectionInfo().getConnectionType();
        // The behavior processor replays its latest value, so a subscriber that arrives before
        // startListener still gets the state at construction; toSerialized lets the network
        // callback and other callers call onNext without overlapping.
        connectionSubject = BehaviorProcessor.createDefault(toConnectivity(activeNetworkInfo())).toSerialized();
    }

    /**
     * Follows the default network from now on; calling it again does nothing.
     */
    public synchronized void startListener() {
        // Returning before listening is set means a null manager leaves listening false.
        if (listening || connectivityManager == null) {
            return;
        }
        listening = true;
        // All three events, including capability changes on the same network, re-read the active
        // network in full rather than using the Network passed in.
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                onConnectionChanged();
            }

            @Override
            public void onLost(@NonNull Network network) {
                onConnectionChanged();
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
                onConnectionChanged();
            }
        });
        // Publishes once right after registering, so a change between construction and
        // registration is still reported.
        onConnectionChanged();
    }

    /**
     * Publishes the current state: connectivity when it changes, the network name when the type changes.
     */
    synchronized void onConnectionChanged() {
        android.net.NetworkInfo networkInfo = activeNetworkInfo();
        ConnectionType type = toConnectionType(networkInfo);
        // Connectivity is pushed on every call; repeated values are dropped only by the
        // distinctUntilChanged in getConnectionSubject.
        connectionSubject.onNext(toConnectivity(networkInfo));
        // Example: a move from LTE to HSPA keeps Connectivity at CELLULAR but changes the type, so
        // only the name stream emits.
        if (type != lastType) {
            lastType = type;
            connectionProcessor.onNext(type.getLoggingName());
        }
    }

    @NonNull
    public ConnectionInfo getConnectionInfo() {
        // Both bandwidths come back as -1 when the type is offline, when there is no active
        // Network, or when that Network has no capabilities.
        ConnectionType type = toConnectionType(activeNetworkInfo());
        NetworkCapabilities capabilities = null;
        if (type != ConnectionType.OFFLINE) {
            Network network = connectivityManager.getActiveNetwork();
            capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        }
        if (capabilities == null) {
            return new ConnectionInfo(type, -1, -1);
        }
        // Link bandwidth estimates from the system, in kbps, upstream first.
        return new ConnectionInfo(type, capabilities.getLinkUpstreamBandwidthKbps(),
                capabilities.getLinkDownstreamBandwidthKbps());
    }

    public boolean isMetered() {
        return connectivityManager != null && connectivityManager.isActiveNetworkMetered();
    }

    public boolean isRoaming() {
        android.net.NetworkInfo networkInfo = activeNetworkInfo();
        return networkInfo != null && networkInfo.isRoaming();
    }

    /**
     * True when the user has restricted background data for this app (Data Saver).
     */
    public boolean isBackgroundDataDisabled() {
        // Only the ENABLED status counts; a whitelisted or disabled status returns false.
        return connectivityManager != null && connectivityManager.getRestrictBackgroundStatus()
                == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    public Flowable<Connectivity> getConnectionSubject() {
        // Filtering on each returned Flowable rather than in the processor gives every subscriber
        // its own dedup state while onConnectionChanged keeps pushing every reading.
        return connectionSubject.distinctUntilChanged();
    }

    public Flowable<String> getConnectionProcessor() {
        // hide keeps subscribers from casting back to the processor and calling onNext; with no
        // replay, a subscriber sees only type changes made after it subscribes.
        return connectionProcessor.hide();
    }

    @Nullable
    private android.net.NetworkInfo activeNetworkInfo() {
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Null or not-yet-connected networks both count as offline, here and in toConnectionType.
     */
    private static Connectivity toConnectivity(@Nullable android.net.NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnected()) {
            return Connectivity.OFFLINE;
        }
        // Only Wi-Fi and mobile get their own Connectivity; Ethernet, Bluetooth and others fall to
        // UNKNOWN even though toConnectionType names them.
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return Connectivity.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return Connectivity.CELLULAR;
            default:
                return Connectivity.UNKNOWN;
        }
    }

    private static ConnectionType toConnectionType(@Nullable android.net.NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnected()) {
            return ConnectionType.OFFLINE;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return ConnectionType.WIFI;
            case ConnectivityManager.TYPE_WIMAX:
                return ConnectionType.WIMAX;
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectionType.ETHERNET;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return ConnectionType.BLUETOOTH;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile networks are split further by radio subtype.
                return toMobileType(networkInfo.getSubtype());
            default:
                return ConnectionType.UNKNOWN;
        }
    }

    /**
     * Subtypes not listed, including NETWORK_TYPE_UNKNOWN, map to MOBILE_UNKNOWN rather than
     * UNKNOWN, so the result still marks the link as mobile.
     */
    private static ConnectionType toMobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return ConnectionType.GPRS;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return ConnectionType.EDGE;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return ConnectionType.CDMA;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return ConnectionType.CDMA_1xRTT;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ConnectionType.IDEN;
            case TelephonyManager.NETWORK_TYPE_GSM:
                return ConnectionType.GSM;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return ConnectionType.UMTS;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return ConnectionType.EVDO_0;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return ConnectionType.EVDO_A;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return ConnectionType.EVDO_B;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return ConnectionType.HSDPA;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return ConnectionType.HSUPA;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return ConnectionType.HSPA;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return ConnectionType.EHRPD;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return ConnectionType.HSPAP;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return ConnectionType.TD_SCDMA;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return ConnectionType.LTE;
            case TelephonyManager.NETWORK_TYPE_NR:
                return ConnectionType.NR;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return ConnectionType.IWLAN;
            default:
                return ConnectionType.MOBILE_UNKNOWN;
        }
    }
}
