/*
 * Declares one Retrofit endpoint that fetches download data for a video. The caller picks the
 * encoding and may add partner and capability filters.
 */
package com.raltemex.lib.repository.network.remote;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.download.DownloadNetwork;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DownloadApi {

    /**
     * use_plp=true is fixed in the path, and a null partner or capabilities list is left out of
     * the query.
     */
    @GET("playback/download/{video_id}?use_plp=true")
    Single<DownloadNetwork> getDownload(
            @Path("video_id") String videoId,
            @Nullable @Query("partner") String partner,
            @Query("encoding") String encoding,
            @Nullable @Query("capabilities[]") List<String> capabilities
    );

}
