package com.raltemex.lib.download.client

/**
 * Additional information about asset
 */
data class AssetMetadata(

        /**
         * Asset title
         */
        val title: String,

        /**
         * Asset subtitle
         */
        val subtitle: String = "",

        /**
         * Asset duration in milliseconds
         */
        val durationInMillis: Long = 0,

        /**
         * The description of the media
         */
        val description: String = "",

        /**
         * URL address of the asset cover image(s).
         */
        val coverUrl: String,

        /**
         * Asset type
         */
        val type: Type,

        /**
         * Episode season, `0` if is not episode or season.
         */
        val season: Int = 0,

        /**
         * Episode number, `0` if is not episode or series.
         */
        val episode: Int = 0,

        /**
         * Series that this asset belongs to, `null` if is not episode or series.
         */
        val seriesId: String? = null,

        /**
         * Content language code
         */
        val lang: String?,

        /**
         * Age rating, `null` if it isn't known or not applicable.
         */
        val ageRangeMin: Int? = null

) {
    /** Type/classification of the asset. */
    enum class Type {

        /** Movie asset */
        MOVIE,

        /** Episode asset */
        EPISODE
    }
}
