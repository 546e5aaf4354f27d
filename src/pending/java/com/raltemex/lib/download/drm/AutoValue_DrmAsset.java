/*
 * Immutable DRM asset made of a URI, a license request string and an integer license type. It is
 * created only through the nested Builder. build() requires all three properties, so the fields
 * read by equals, hashCode and toString are never null.
 */
package com.raltemex.lib.download.drm;

import android.support.annotation.NonNull;

final class AutoValue_DrmAsset extends DrmAsset {

    private final String uri;
    private final String licenseRequest;
    private final int licenseType;

    /**
     * Private and unchecked; Builder.build() is the only caller and has already rejected missing
     * values.
     */
    private AutoValue_DrmAsset(
            String uri,
            String licenseRequest,
            int licenseType) {
        this.uri = uri;
        this.licenseRequest = licenseRequest;
        this.licenseType = licenseType;
    }

    @NonNull
    @Override
    public String uri() {
        return uri;
    }

    @NonNull
    @Override
    public String licenseRequest() {
        return licenseRequest;
    }

    @Override
    public int licenseType() {
        return licenseType;
    }

    @Override
    public String toString() {
        return "DrmAsset{uri=" + uri + ", licenseRequest=" + licenseRequest + ", licenseType=" + licenseType + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DrmAsset) {
            DrmAsset that = (DrmAsset) o;
            return (this.uri.equals(that.uri()))
                && (this.licenseRequest.equals(that.licenseRequest()))
                && (this.licenseType == that.licenseType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= uri.hashCode();
        h *= 1000003;
        h ^= licenseRequest.hashCode();
        h *= 1000003;
        // The int license type is mixed in directly as its own hash.
        h ^= licenseType;
        return h;
    }

    static final class Builder extends DrmAsset.Builder {
        private String uri;
        private String licenseRequest;
        /**
         * Boxed Integer so that null marks an unset type; with a plain int, a license type of 0
         * could not be told apart from "not set".
         */
        private Integer licenseType;
        Builder() {
        }
        /**
         * Copies the three values of an existing asset so a modified copy can be built.
         */
        Builder(DrmAsset source) {
            this.uri = source.uri();
            this.licenseRequest = source.licenseRequest();
            this.licenseType = source.licenseType();
        }
        @Override
        public DrmAsset.Builder uri(String uri) {
            this.uri = uri;
            return this;
        }
        @Override
        public DrmAsset.Builder licenseRequest(String licenseRequest) {
            this.licenseRequest = licenseRequest;
            return this;
        }
        @Override
        public DrmAsset.Builder licenseType(int licenseType) {
            this.licenseType = licenseType;
            return this;
        }
        @Override
        public DrmAsset build() {
            // Builds a space-prefixed list of unset names; e.g. setting only uri throws "Missing
            // required properties: licenseRequest licenseType". A license type of 0 counts as set.
            String missing = "";
            if (uri == null) {
                missing += " uri";
            }
            if (licenseRequest == null) {
                missing += " licenseRequest";
            }
            if (licenseType == null) {
                missing += " licenseType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // licenseType unboxes without risk here because the null check above already threw.
            return new AutoValue_DrmAsset(
                this.uri,
                this.licenseRequest,
                this.licenseType);
        }
    }

}
