/*
 * Immutable license request pairing AssetData with a file URI string, both rejected at
 * construction when null. Two requests are equal when their AssetData values are equal by
 * AssetData's own equals and their URIs match.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.NonNull;

final class AutoValue_ClassicLicenseRequest extends ClassicLicenseRequest {

    private final AssetData assetData;
    private final String fileUri;

    AutoValue_ClassicLicenseRequest(
            AssetData assetData,
            String fileUri) {
        // assetData is checked first, so when both are null the NullPointerException message is
        // "Null assetData".
        if (assetData == null) {
            throw new NullPointerException("Null assetData");
        }
        this.assetData = assetData;
        if (fileUri == null) {
            throw new NullPointerException("Null fileUri");
        }
        this.fileUri = fileUri;
    }

    @NonNull
    @Override
    public AssetData assetData() {
        return assetData;
    }

    @NonNull
    @Override
    public String fileUri() {
        return fileUri;
    }

    @Override
    public String toString() {
        return "ClassicLicenseRequest{assetData=" + assetData + ", fileUri=" + fileUri + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClassicLicenseRequest) {
            ClassicLicenseRequest that = (ClassicLicenseRequest) o;
            return (this.assetData.equals(that.assetData()))
                && (this.fileUri.equals(that.fileUri()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Mixes in AssetData's own hash, so equal requests hash equally as long as AssetData keeps
        // its equals and hashCode consistent.
        h ^= assetData.hashCode();
        h *= 1000003;
        h ^= fileUri.hashCode();
        return h;
    }

}
