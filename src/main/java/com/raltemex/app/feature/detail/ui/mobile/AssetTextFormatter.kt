/*
 * Turns an AssetNetwork into display strings for the detail screen. Most helpers hand off to the
 * imported util formatter, and the season count is built from plural resources. The functions
 * share no state and can be called in any order, and many return null when the source list or
 * value is missing.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import com.raltemex.app.R
import com.raltemex.app.util.AssetTextFormatter as TextFormatter
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class AssetTextFormatter(
    private val context: Context,
    private val stringUtils: TextFormatter
) {

    fun formatLanguages(asset: AssetNetwork): String? {
        // Null names are dropped, and joinToString uses ", " as the separator. For example,
        // [English, null, French] gives "English, French", and an empty list gives an empty
        // string.
        val languages = asset.audioLanguages?.map { it.name }?.filterNotNull()
        return languages?.joinToString()
    }

    /**
     * Blank names are filtered out before take(5), so the result holds the first five usable names
     * in their original order.
     */
    fun getCastNames(asset: AssetNetwork?): List<String>? {
        val cast = asset?.cast
            ?.filter { !it.name.isNullOrBlank() }
            ?.map { it.name!! }
            ?.take(5)
        return cast
    }

    fun formatCategories(asset: AssetNetwork): String? {
        return stringUtils.joinCategoryNames(asset.categories)
    }

    fun formatCredits(asset: AssetNetwork?): String? {
        val directors = getDirectors(asset)
        val cast = getCastNames(asset)
        // Directors come first, followed by up to five cast names. If crew is null, the result is
        // null even when cast exists.
        return directors?.plus(cast.orEmpty())?.joinToString()
    }

    fun getDirectors(asset: AssetNetwork?): List<String>? {
        val directors = asset?.crew?.filter {
            // The role must match "director" exactly, including case.
            it.role == "director"
        }?.filter {
            !it.name.isNullOrBlank()
        }?.map {
            it.name!!
        }
        return directors
    }

    fun formatDuration(asset: AssetNetwork): String? {
        // Only movies get a duration, taken from the first video whose usage is "main". A missing
        // main video or a duration of zero or less gives null.
        return if (asset.type == AssetType.MOVIE) {
            val mainVideo = asset.videos?.find { video -> video.usage == "main" }
            mainVideo?.takeIf {
                it.duration > 0
            }?.let {
                stringUtils.formatDuration(it.duration.toLong())
            }
        } else {
            null
        }
    }

    /**
     * Only the first two categories are joined.
     */
    fun formatTopCategories(asset: AssetNetwork): String? = stringUtils.joinCategoryNames(asset.categories?.take(2))

    fun formatRating(asset: AssetNetwork): String? = stringUtils.getRatingText(asset.rating)

    fun getLightRatingImage(asset: AssetNetwork): String? = asset.rating?.getImageOfType("image_light")

    fun formatSeasonCount(asset: AssetNetwork): String? {
        // A count of zero or less gives null. A count of 3 is passed to getQuantityString as both
        // the quantity and the format argument.
        val season = asset.tvSeriesSeasonsCount.takeIf { it > 0 }
        return season?.let {
            context.resources.getQuantityString(R.plurals.metadata_seasons, season, season)
        }
    }

    /**
     * This reads subtitlesLanguages and joins their non-null names in the same way as
     * formatLanguages.
     */
    fun formatAudioLanguages(asset: AssetNetwork): String? {
        val languages = asset.subtitlesLanguages?.map { it.name }?.filterNotNull()
        return languages?.joinToString()
    }

    /**
     * The year field is passed to formatPositiveCount.
     */
    fun formatSeasonNumber(asset: AssetNetwork): String? {
        return stringUtils.formatPositiveCount(asset.year)
    }

    companion object
}
