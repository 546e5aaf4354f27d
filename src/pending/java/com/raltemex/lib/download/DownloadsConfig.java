package com.raltemex.lib.download;

import android.content.Context;
import android.support.annotation.NonNull;

import com.raltemex.lib.info.DefaultInfoProvider;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.LoggerBuilder;
import com.raltemex.lib.repository.network.client.l;

import okhttp3.OkHttpClient;

/**
 * Master Class of the library that aggregates all the properties required by the downloads. Use the {@link
 * com.raltemex.lib.download.DownloadsConfig.Builder} to construct a new configuration.
 *
 * <p>All builder methods fail-fast with {@link NullPointerException}
 */
public class DownloadsConfig {

  /**
   * All fields are final and set once from the builder, so a config never changes after build().
   */
  private final Context context;
  private final String baseUrl;
  private final InfoProvider infoProvider;
  private final Logger logger;
  private final OkHttpClient okHttpClient;

  /**
   * @see Builder
   * @param builder Will be taken from the static inner class Builder.
   */
  private DownloadsConfig(@NonNull Builder builder) {
    // By now build() has filled every field, and build() is the only caller of this constructor.
    context = builder.context;
    okHttpClient = builder.okHttpClient;
    baseUrl = builder.baseUrl;
    infoProvider = builder.infoProvider;
    logger = builder.logger;
  }

  /**
   * Gets the context.
   *
   * @return the context
   */
  @NonNull
  public Context getContext() {
    return context;
  }

  /**
   * Gets the Base url.
   *
   * @return the base url <b>Cannot be null</b>.
   */
  @NonNull
  public String getBaseUrl() {
    return baseUrl;
  }

  /**
   * Gets the InfoProvider
   *
   * @return the infoProvider <b>Cannot be null</b>.
   */
  @NonNull
  public InfoProvider getInfoProvider() {
    return infoProvider;
  }

  /**
   * Gets the Logger
   *
   * @return the Logger <b>Cannot be null</b>.
   */
  @NonNull
  public Logger getLogger() {
    return logger;
  }

  /** Gets the {@link OkHttpClient} <b>Cannot be null</b>. */
  @NonNull
  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  /**
   * Besides context, baseUrl is the only required value. Logger, infoProvider and okHttpClient get
   * defaults in build() when they are not set.
   */
  public static class Builder {
    private final Context context;
    private OkHttpClient okHttpClient;
    private String baseUrl;
    private InfoProvider infoProvider;
    private Logger logger;

    /**
     * Constructor.
     *
     * @param context the context.
     */
    public Builder(@NonNull Context context) {
      // Context is needed up front because build() uses it for the default InfoProvider and
      // OkHttpClient.
      Utils.checkNotNull(context, "context == null");

      this.context = context;
    }

    /**
     * Sets the {@code baseUrl}.
     *
     * @param baseUrl the base url
     * @return the builder instance
     */
    public Builder baseUrl(@NonNull String baseUrl) {
      Utils.checkNotNull(baseUrl, "baseUrl == null");

      this.baseUrl = baseUrl;
      return this;
    }

    /**
     * Sets the {@link InfoProvider}.
     *
     * @param infoProvider the {@link InfoProvider}
     * @return the builder instance
     */
    public Builder infoProvider(@NonNull InfoProvider infoProvider) {
      Utils.checkNotNull(infoProvider, "infoProvider == null");

      this.infoProvider = infoProvider;
      return this;
    }

    /**
     * Sets the {@link Logger}.
     *
     * @param logger the {@link Logger}
     * @return the builder instance
     */
    public Builder logger(@NonNull Logger logger) {
      Utils.checkNotNull(logger, "logger == null");

      this.logger = logger;
      return this;
    }

    /**
     * Sets the {@link OkHttpClient}.
     *
     * @param okHttpClient the {@link OkHttpClient}
     * @return the builder instance
     */
    public Builder okHttpClient(@NonNull OkHttpClient okHttpClient) {
      Utils.checkNotNull(okHttpClient, "okHttpClient == null");

      this.okHttpClient = okHttpClient;
      return this;
    }

    /**
     * Creates {@link DownloadsConfig} based on the values from this builder.
     *
     * @return the {@link DownloadsConfig}
     */
    public DownloadsConfig build() {
      // baseUrl is required, so a builder without it throws NullPointerException here.
      Utils.checkNotNull(baseUrl, "baseUrl == null");
      // The default logger must exist before the OkHttpClient default is built, because that
      // default is constructed with it.
      if (logger == null) {
        this.logger = new LoggerBuilder("SHOWMAX_DOWNLOADER").enableCrashlytics(true).build();
      }
      if (infoProvider == null) {
        this.infoProvider = new DefaultInfoProvider(context);
      }
      if (okHttpClient == null) {
        this.okHttpClient = new l(context, logger).a();
      }
      // Defaults were written back into the builder. Another build() on the same builder therefore
      // shares the same logger, info provider and client instances.
      return new DownloadsConfig(this);
    }
  }
}
