/*
 * Creates manifest fetchers for one manifest URL and exposes the URI data source they load
 * through. The data source is created lazily and then cached, so the fetcher and the UTC timing
 * resolution in AsyncRendererBuilder go through the same instance.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import android.content.Context;

import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import okhttp3.OkHttpClient;

public class ManifestFetcherFactory {
    private final Context context;
    private final OkHttpClient okHttpClient;
    private final String userAgent;
    private final String url;

    private UriDataSource uriDataSource;


    ManifestFetcherFactory(Context context, OkHttpClient okHttpClient, String userAgent, String url) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.userAgent = userAgent;
        this.url = url;
    }

    public ManifestFetcher<MediaPresentationDescription> create() {
        MediaPresentationDescriptionParser parser = new MediaPresentationDescriptionParser();
        UriDataSource uriDataSource = getUriDataSource();

        // Each call returns a new fetcher with a new parser but reuses the cached data source.
        return new ManifestFetcher<>(url, uriDataSource, parser);
    }


    public UriDataSource getUriDataSource() {
        if (uriDataSource == null) {
            uriDataSource = createUriDataSource();
        }
        return uriDataSource;
    }


    private UriDataSource createUriDataSource() {
        // HTTP requests go through the given OkHttp client with the user agent. The null listener
        // means these manifest loads report transfers to no bandwidth meter.
        return new DefaultUriDataSource(context,
                null, new OkHttpDataSource(okHttpClient, userAgent, null));
    }
}
