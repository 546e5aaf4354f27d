/*
 * Holds a stream uri, its encoding, a license request string and a key id, with chained setters
 * that return the same instance. Fields are package-private so the parcel wrapper in this package
 * reads and writes them directly.
 */
package com.raltemex.app.feature.player.lib.metadata;

import org.parceler.Parcel;

/**
 * DRM-related information and the video uri for playback.
 */
@Parcel
public class MediaInfo {

    String uri, licenseRequest, encoding;

    /**
     * keyId is left out of equals, hashCode and toString, so two instances that differ only here
     * compare equal.
     */
    byte[] keyId;

    public String getUri() {
        return uri;
    }

    public MediaInfo setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public String getLicenseRequest() {
        return licenseRequest;
    }

    public MediaInfo setLicenseRequest(String licenseRequest) {
        this.licenseRequest = licenseRequest;
        return this;
    }

    public String getEncoding() {
        return encoding;
    }

    public MediaInfo setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }

    public byte[] getKeyId() {
        return keyId;
    }

    public MediaInfo setKeyId(byte[] keyId) {
        this.keyId = keyId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaInfo mediaInfo = (MediaInfo) o;

        if (uri != null ? !uri.equals(mediaInfo.uri) : mediaInfo.uri != null) return false;
        if (licenseRequest != null ? !licenseRequest.equals(mediaInfo.licenseRequest) : mediaInfo.licenseRequest != null)
            return false;
        return encoding != null ? encoding.equals(mediaInfo.encoding) : mediaInfo.encoding == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with null counting as 0, so equal
        // objects keep equal hashes.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (licenseRequest != null ? licenseRequest.hashCode() : 0);
        result = 31 * result + (encoding != null ? encoding.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaInfo{" +
                "uri='" + uri + '\'' +
                ", licenseRequest='" + licenseRequest + '\'' +
                ", encoding='" + encoding + '\'' +
                '}';
    }

}
