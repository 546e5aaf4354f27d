/*
 * Immutable pair of an asset id and a variant id, both required non-null; equality and hash code
 * use both strings.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.NonNull;

final class AutoValue_AssetData extends AssetData {

    private final String assetId;
    private final String variantId;

    AutoValue_AssetData(
            String assetId,
            String variantId) {
        // Checks run in field order, so when both arguments are null the exception names assetId;
        // an object with a null field is never created.
        if (assetId == null) {
            throw new NullPointerException("Null assetId");
        }
        this.assetId = assetId;
        if (variantId == null) {
            throw new NullPointerException("Null variantId");
        }
        this.variantId = variantId;
    }

    @NonNull
    @Override
    public String assetId() {
        return assetId;
    }

    @NonNull
    @Override
    public String variantId() {
        return variantId;
    }

    @Override
    public String toString() {
        return "AssetData{assetId=" + assetId + ", variantId=" + variantId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AssetData whose accessors return equal ids counts as equal, not only instances of
        // this class.
        if (o instanceof AssetData) {
            AssetData that = (AssetData) o;
            return (this.assetId.equals(that.assetId()))
                && (this.variantId.equals(that.variantId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= assetId.hashCode();
        h *= 1000003;
        h ^= variantId.hashCode();
        return h;
    }

}
