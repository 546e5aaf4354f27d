/*
 * Immutable license request pairing AssetData with a protection header string; construction fails
 * with NullPointerException if either is null. Equality and hashing combine AssetData's own equals
 * and hashCode with the header string.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.NonNull;

final class AutoValue_ModularLicenseRequest extends ModularLicenseRequest {

    private final AssetData assetData;
    private final String protectionHeader;

    AutoValue_ModularLicenseRequest(
            AssetData assetData,
            String protectionHeader) {
        // assetData is checked before protectionHeader, so with both null the message is "Null
        // assetData" and no object is created.
        if (assetData == null) {
            throw new NullPointerException("Null assetData");
        }
        this.assetData = assetData;
        if (protectionHeader == null) {
            throw new NullPointerException("Null protectionHeader");
        }
        this.protectionHeader = protectionHeader;
    }

    @NonNull
    @Override
    public AssetData assetData() {
        return assetData;
    }

    @NonNull
    @Override
    public String protectionHeader() {
        return protectionHeader;
    }

    @Override
    public String toString() {
        return "ModularLicenseRequest{assetData=" + assetData + ", protectionHeader=" + protectionHeader + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ModularLicenseRequest, reading its values through accessors rather than
        // fields.
        if (o instanceof ModularLicenseRequest) {
            ModularLicenseRequest that = (ModularLicenseRequest) o;
            return (this.assetData.equals(that.assetData()))
                && (this.protectionHeader.equals(that.protectionHeader()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= assetData.hashCode();
        h *= 1000003;
        h ^= protectionHeader.hashCode();
        return h;
    }

}
