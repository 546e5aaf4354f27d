/*
 * Reads the title, series title, network name, season number and episode number from an asset and
 * passes them through one reused CastMetadataBuilder to build Cast MediaMetadata.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaMetadata;
import com.raltemex.app.util.AssetTextFormatter;
import com.raltemex.lib.pojo.asset.AssetType;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.NetworkNetwork;

/**
 * Maps {@link AssetNetwork} to a {@link MediaMetadata} object depending on the asset type.
 */
public class CastMetadataMapper {

    /**
     * Shared across calls. Every setter below runs on each mapping, so values from an earlier
     * asset are overwritten; this mapper sets no image URLs.
     */
    public final CastMetadataBuilder metadataBuilder = new CastMetadataBuilder();
    /**
     * Must be assigned before an episode is mapped, because its formatted episode title replaces
     * the plain title.
     */
    public AssetTextFormatter thumbnailResolver;

    @NonNull
    public MediaMetadata toMediaMetadata(@NonNull AssetNetwork best) {
        final String title =
                best.getType() == AssetType.EPISODE ?
                        thumbnailResolver.formatEpisodeTitle(best) :
                        best.getTitle();
        final String tvSeriesTitle =
                best.getTvSeries() == null ?
                        null :
                        best.getTvSeries().getTitle();
        final NetworkNetwork network = best.getNetwork();
        final String studio = network != null ? network.getName() : null;
        final AssetNetwork season = best.getSeason();
        // A missing season gives 0, which the builder leaves out. For example, season 2 with
        // number 5 writes both numbers, while a movie with no season writes neither.
        final int seasonNumber = season == null ?
                0 :
                season.getNumber();
        final int number = best.getNumber();

        return metadataBuilder
                .setAssetType(best.getType())
                .setTitle(title)
                .setSeriesTitle(tvSeriesTitle)
                .setStudio(studio)
                .setSeasonNumber(seasonNumber)
                .setEpisodeNumber(number)
                .build();
    }
}
