/*
 * Describes an immutable request to run a download job: an optional run-immediately flag, an
 * optional run time, an optional network requirement and a required event. Instances are made only
 * through the nested Builder, whose autoBuild checks that the event is set, and equals and
 * hashCode treat a null optional field as a value of its own.
 */
package com.raltemex.lib.download.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raltemex.lib.bus.j;

import java.util.Date;

final class AutoValue_DownloadJobRequest extends DownloadJobRequest {

  private final Boolean executeImmediately;
  private final Date executeAt;
  private final j event;
  private final Integer requiresNetwork;

  /**
   * Private, so the nested Builder is the only shown caller; nothing is checked here because
   * autoBuild has already ensured the event is non-null.
   */
  private AutoValue_DownloadJobRequest(
      @Nullable Boolean executeImmediately,
      @Nullable Date executeAt,
      j event,
      @Nullable Integer requiresNetwork) {
    this.executeImmediately = executeImmediately;
    this.executeAt = executeAt;
    this.event = event;
    this.requiresNetwork = requiresNetwork;
  }

  @Override
  @Nullable
  public Boolean executeImmediately() {
    return executeImmediately;
  }

  @Override
  @Nullable
  public Date executeAt() {
    return executeAt;
  }

  @NonNull
  @Override
  public j event() {
    return event;
  }

  @Nullable
  @Override
  public Integer requiresNetwork() {
    return requiresNetwork;
  }

  @Override
  public String toString() {
    return "DownloadJobRequest{"
        + "executeImmediately=" + executeImmediately + ", "
        + "executeAt=" + executeAt + ", "
        + "event=" + event + ", "
        + "requiresNetwork=" + requiresNetwork
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadJobRequest) {
      DownloadJobRequest that = (DownloadJobRequest) o;
      // Each optional field matches when both sides are null or when equals holds; event is
      // compared directly since autoBuild never lets it be null.
      return ((this.executeImmediately == null) ? (that.executeImmediately() == null) : this.executeImmediately.equals(that.executeImmediately()))
           && ((this.executeAt == null) ? (that.executeAt() == null) : this.executeAt.equals(that.executeAt()))
           && (this.event.equals(that.event()))
           && ((this.requiresNetwork == null) ? (that.requiresNetwork() == null) : this.requiresNetwork.equals(that.requiresNetwork()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null optional field contributes 0, so a request with no optional values hashes from the
    // event alone.
    h ^= (executeImmediately == null) ? 0 : executeImmediately.hashCode();
    h *= 1000003;
    h ^= (executeAt == null) ? 0 : executeAt.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    h *= 1000003;
    h ^= (requiresNetwork == null) ? 0 : requiresNetwork.hashCode();
    return h;
  }

  /**
   * Mutable staging object for a DownloadJobRequest; every setter returns this so calls chain, and
   * nothing is validated until autoBuild.
   */
  static final class Builder extends DownloadJobRequest.Builder {
    private Boolean executeImmediately;
    private Date executeAt;
    private j event;
    private Integer requiresNetwork;
    Builder() {
    }
    /**
     * Starts from an existing request by taking each of its four values, so a modified copy can be
     * built.
     */
    Builder(DownloadJobRequest source) {
      this.executeImmediately = source.executeImmediately();
      this.executeAt = source.executeAt();
      this.event = source.event();
      this.requiresNetwork = source.requiresNetwork();
    }
    @Override
    public DownloadJobRequest.Builder executeImmediately(@Nullable Boolean executeImmediately) {
      this.executeImmediately = executeImmediately;
      return this;
    }
    /**
     * Reads back the staged value before building; only this property and executeAt have such
     * readers on the builder.
     */
    @Nullable
    @Override
    public Boolean executeImmediately() {
      return this.executeImmediately;
    }
    @Override
    public DownloadJobRequest.Builder executeAt(@Nullable Date executeAt) {
      this.executeAt = executeAt;
      return this;
    }
    @Nullable
    @Override
    public Date executeAt() {
      return this.executeAt;
    }
    @Override
    public DownloadJobRequest.Builder event(j event) {
      this.event = event;
      return this;
    }
    @Override
    public DownloadJobRequest.Builder requiresNetwork(@Nullable Integer requiresNetwork) {
      this.requiresNetwork = requiresNetwork;
      return this;
    }
    @Override
    public DownloadJobRequest autoBuild() {
      // Collects the names of unset required properties; only event is required, so a builder
      // without one fails with "Missing required properties: event".
      String missing = "";
      if (this.event == null) {
        missing += " event";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DownloadJobRequest(
          this.executeImmediately,
          this.executeAt,
          this.event,
          this.requiresNetwork);
    }
  }

}
