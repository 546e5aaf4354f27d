/*
 * Holds a server-side download record and defines equality and hashing over it; the constructor
 * passes all eleven values to the superclass. equals and hashCode walk the same ten accessors,
 * remoteId through availableEvents, in the same order, so equal instances get equal hashes. id is
 * not among the values compared.
 */
package com.raltemex.lib.download.store;

import java.util.Date;
import java.util.List;

final class AutoValue_RemoteDownload extends $AutoValue_RemoteDownload {

  AutoValue_RemoteDownload(
      final String id,
      final String remoteId,
      final String userId,
      final String assetId,
      final String deviceId,
      final String state,
      final Integer progress,
      final Date createdAt,
      final Date updatedAt,
      final Date expiresAt,
      final List<String> availableEvents) {
    super(id, remoteId, userId, assetId, deviceId, state, progress, createdAt, updatedAt, expiresAt, availableEvents);
  }

  /**
   * Final, so subclasses can't change equality. remoteId, userId, assetId, state, createdAt and
   * updatedAt are dereferenced on this without null checks, so they must be non-null. deviceId,
   * progress, expiresAt and availableEvents compare null only to null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RemoteDownload) {
      RemoteDownload that = (RemoteDownload) o;
      return this.remoteId().equals(that.remoteId())
           && this.userId().equals(that.userId())
           && this.assetId().equals(that.assetId())
           && (this.deviceId() == null ? that.deviceId() == null : this.deviceId().equals(that.deviceId()))
           && this.state().equals(that.state())
           && (this.progress() == null ? that.progress() == null : this.progress().equals(that.progress()))
           && this.createdAt().equals(that.createdAt())
           && this.updatedAt().equals(that.updatedAt())
           && (this.expiresAt() == null ? that.expiresAt() == null : this.expiresAt().equals(that.expiresAt()))
           && (this.availableEvents() == null ? that.availableEvents() == null : this.availableEvents().equals(that.availableEvents()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next accessor's hash, with 0 for a null
    // optional value. The steps cover exactly the fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= remoteId().hashCode();
    h *= 1000003;
    h ^= userId().hashCode();
    h *= 1000003;
    h ^= assetId().hashCode();
    h *= 1000003;
    h ^= (deviceId() == null) ? 0 : deviceId().hashCode();
    h *= 1000003;
    h ^= state().hashCode();
    h *= 1000003;
    h ^= (progress() == null) ? 0 : progress().hashCode();
    h *= 1000003;
    h ^= createdAt().hashCode();
    h *= 1000003;
    h ^= updatedAt().hashCode();
    h *= 1000003;
    h ^= (expiresAt() == null) ? 0 : expiresAt().hashCode();
    h *= 1000003;
    h ^= (availableEvents() == null) ? 0 : availableEvents().hashCode();
    return h;
  }

}
