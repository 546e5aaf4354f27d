/*
 * Stand-in for ExoPlayer's extension-okhttp (com.google.android.exoplayer:extension-okhttp), which
 * the build's registry does not serve. Only the members the app calls: OkHttpDataSource.Factory
 * built from an OkHttp Call.Factory, with setUserAgent, setTransferListener and
 * setDefaultRequestProperties. The data
 * sources it makes are ExoPlayer's DefaultHttpDataSource, with the OkHttpClient's connect and read
 * timeouts.
 */
package com.google.android.exoplayer2.ext.okhttp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpDataSource {

  private OkHttpDataSource() {
  }

  /** Makes HTTP data sources with the settings of the given call factory. */
  public static final class Factory implements HttpDataSource.Factory {

    private final DefaultHttpDataSource.Factory delegate = new DefaultHttpDataSource.Factory();

    public Factory(Call.Factory callFactory) {
      if (callFactory instanceof OkHttpClient) {
        OkHttpClient client = (OkHttpClient) callFactory;
        delegate.setConnectTimeoutMs(client.connectTimeoutMillis());
        delegate.setReadTimeoutMs(client.readTimeoutMillis());
        delegate.setAllowCrossProtocolRedirects(client.followSslRedirects());
      }
    }

    public Factory setUserAgent(@Nullable String userAgent) {
      delegate.setUserAgent(userAgent);
      return this;
    }

    public Factory setTransferListener(@Nullable TransferListener transferListener) {
      delegate.setTransferListener(transferListener);
      return this;
    }

    @Override
    public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
      delegate.setDefaultRequestProperties(defaultRequestProperties);
      return this;
    }

    @Override
    public HttpDataSource createDataSource() {
      return delegate.createDataSource();
    }
  }
}
