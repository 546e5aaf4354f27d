/*
 * Publishes the app's Android TV home-screen recommendations from catalogue data.
 * refreshRecommendations loads the UI rows and, for non-anonymous sessions, the watch-next list,
 * fetching each referenced asset synchronously and dropping items whose fetch fails. On Android O
 * and later, the rows become programs of one preview channel, and the watch-next list replaces the
 * app's earlier Watch Next entries. Before O, each row item is posted as a recommendation
 * notification instead. Every card carries a deep link from buildDeepLink and a poster sized from
 * the display, falling back to the leanback launcher icon, and all network work blocks the calling
 * thread.
 */
package com.raltemex.app.feature.tvrecommendations

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.AnyRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.TvContractCompat.WatchNextPrograms
import androidx.tvprovider.media.tv.WatchNextProgram
import com.raltemex.app.R
import com.raltemex.app.feature.tvrecommendations.entity.ChannelAsset
import com.raltemex.app.feature.tvrecommendations.entity.WatchNextAsset
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.WatchNextType
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.uri.ImageUri
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own: each refresh rebuilds the lists it publishes. Entries from
 * earlier runs are found again through the internal provider ids in the companion object.
 */
@SuppressLint("RestrictedApi")
class TvRecommendationsPublisher(
    private val context: Context,
    private val showmaxApi: RepositoryApi,
    private val okHttpClient: OkHttpClient,
    private val deviceConfiguration: DeviceConfiguration,
    private val userSessionStore: UserSessionStore,
    private val errorCodeMapper: ErrorMapper
) {

    /**
     * Blocks until the asset arrives and throws on failure. Both callers catch that and skip the
     * item.
     */
    private fun fetchAsset(id: String): AssetNetwork {
        return showmaxApi.getAssetWithFilters(id, AssetRepository.AssetFieldSet.EpisodeVideo.fields).blockingGet()
    }

    private fun publishPreviewChannel(channels: List<ChannelAsset>) {
        val previewChannels = try {
            // If this throws IllegalArgumentException, the list is treated as empty, so a new
            // channel is published rather than an existing one updated.
            PreviewChannelHelper(context).allChannels
        } catch (e: IllegalArgumentException) {
            emptyList()
        }
        // The app's channel is recognised only by PREVIEW_INTERNAL_ID, so repeated refreshes reuse
        // one channel instead of adding more.
        val existingChannel = previewChannels.firstOrNull { it.internalProviderId == PREVIEW_INTERNAL_ID }
        val channelBuilder =
            existingChannel
                .let {
                    when (it) {
                        null -> PreviewChannel.Builder()
                        else -> PreviewChannel.Builder(it)
                    }
                }
        val channelLogoUri = context.resources.resourceUri(R.mipmap.ic_launcher)

        val previewChannel = channelBuilder
            .setInternalProviderId(PREVIEW_INTERNAL_ID)
            .setLogo(channelLogoUri)
            .setAppLinkIntentUri(Uri.parse(EXTRA_RECOMMENDATION_URL))
            .setDisplayName(context.getString(R.string.app_name))
            .setDescription(context.getString(R.string.lb_default_channel_description))
            .build()

        val channelId: Long
        if (existingChannel != null) {
            val channelURI =
                TvContractCompat.buildPreviewProgramsUriForChannel(existingChannel.id)
            // Removes every program of the existing channel first, so the loop below starts from
            // an empty channel and earlier items are not duplicated.
            context.contentResolver.delete(channelURI,
                null,
                null)

            // Update an existing channel
            PreviewChannelHelper(context)
                .updatePreviewChannel(existingChannel.id, previewChannel)
            channelId = existingChannel.id
        } else {
            // If publishing fails, the method returns, so no programs are added and the browsable
            // request below is skipped.
            channelId = try {
                PreviewChannelHelper(context).publishChannel(previewChannel)
            } catch (t: Throwable) {
                log.errorWithThrowable("Unable to publish channel", t)
                return
            }
        }

        // Checks every channel read at the start, not just this one. The request is made only when
        // none of them is browsable, including the case where there were none.
        val isBrowsable = previewChannels.any { it.isBrowsable }
        if (!isBrowsable) {
            TvContractCompat.requestChannelBrowsable(context, channelId)
        }
        // The index becomes the column position in the deep link, so the first item reports column
        // 1.
        channels.forEachIndexed { index, channelAsset ->
            val imageUri = channelAsset.image.posterUri()

            val previewProgram = PreviewProgram.Builder()
                .setContentId(channelAsset.asset.id)
                .setTitle(channelAsset.asset.displayTitle)
                .setDescription(channelAsset.rowTitle)
                .setType(channelAsset.asset.type.programType())
                .setChannelId(channelId)
                .setIntentUri(buildDeepLink(channelAsset.asset.type?.slug, channelAsset.asset.id, true, channelAsset.rowSlug, index))
                .setPosterArtUri(imageUri)
                .build()

            // A failing program is logged and skipped, and the remaining items are still
            // published.
            try {
                PreviewChannelHelper(context)
                    .publishPreviewProgram(previewProgram)
            } catch (t: Throwable) {
                log.errorWithThrowable("Unable to add program: $previewProgram", t)
            }
        }
    }

    private fun publishWatchNext(watchNext: List<WatchNextAsset>) {
        // Old entries tagged with WATCH_NEXT_INTERNAL_ID are removed first, so the inserts below
        // replace rather than add to them.
        clearWatchNext()
        watchNext.forEach {
            val programBuilder = WatchNextProgram.Builder()
            val imageUri = it.image.posterUri()

            programBuilder
                .setType(it.originalType.programType())
                .setWatchNextType(it.watchNextType.int())
                .setTitle(it.asset.displayTitle)
                .setPosterArtUri(imageUri)
                .setIntentUri(buildDeepLink(it.asset.type?.slug, it.asset.id, false))
                .setInternalProviderId(WATCH_NEXT_INTERNAL_ID)
                .setLastEngagementTimeUtcMillis(it.lastEngagementTime)

            val episode = it.episodeNumber
            val season = it.seasonNumber
            // Episode and season are set only for episodes where both numbers are known; otherwise
            // they stay unset.
            if (it.originalType == AssetType.EPISODE && episode != null && season != null) {
                programBuilder
                    .setEpisodeNumber(episode)
                    .setSeasonNumber(season)
            }

            // Duration and position are only meaningful for continue-watching entries, so other
            // types leave them unset.
            if (it.watchNextType == WatchNextType.WATCH_NEXT_TYPE_CONTINUE) {
                // Duration arrives in seconds and is stored in milliseconds. For example, 1800
                // becomes 1,800,000.
                it.duration?.let { programBuilder.setDurationMillis(TimeUnit.SECONDS.toMillis(it.toLong()).toInt()) }
                it.position?.let { programBuilder.setLastPlaybackPositionMillis(it) }
            }

            val newUri = context.contentResolver.insert(WatchNextPrograms.CONTENT_URI, programBuilder.build().toContentValues())
            newUri.toString()
        }
    }

    private fun Resources.resourceUri(@AnyRes resourceId: Int) =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(resourceId))
            .appendPath(getResourceTypeName(resourceId))
            .appendPath(getResourceEntryName(resourceId))
            .build()

    private fun buildDeepLink(type: String?, assetId: String, isChannel: Boolean, slug: String? = null, position: Int? = null): Uri {
        // Produces <scheme>://<type>/<assetId> plus a marker parameter, the screen name and the
        // row type ("channel" or "watch next").
        val uriBuilder = Uri.parse("showmax://$type/$assetId").buildUpon()
                .appendQueryParameter(EXTERNAL_CLICK_PARAM_NAME, EXTERNAL_CLICK_PARAM_VALUE)
                .appendQueryParameter("screen", "GoogleHomePage")
                .appendQueryParameter("row_type", if (isChannel) "channel" else "watch next")
        if (slug != null) uriBuilder.appendQueryParameter("slug", slug)
        // Position is zero-based on input and one-based in the link: index 0 gives
        // column_position=1.
        if (position != null) uriBuilder.appendQueryParameter("column_position", (position + 1).toString())
        return uriBuilder.build()
    }

    /**
     * Decoded again on every call; used wherever a poster cannot be obtained.
     */
    private fun getDefaultBitmap(): Bitmap =
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_leanback_launcher)

    private fun clearWatchNext() {
        try {
            val watchNextCols = ArrayList<WatchNextProgram>()
            // Reads every Watch Next row into memory and closes the cursor before anything is
            // deleted.
            val cursor = context.contentResolver.query(
                    WatchNextPrograms.CONTENT_URI,
                    WatchNextProgram.PROJECTION,
                    null,
                    null,
                    null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val program = WatchNextProgram.fromCursor(cursor)
                    watchNextCols.add(program)
                } while (cursor.moveToNext())
            }
            cursor?.close()

            // Only rows carrying this app's watch-next id are deleted, one by one, by their
            // program URI.
            val deleteList = watchNextCols.filter { it.internalProviderId == WATCH_NEXT_INTERNAL_ID }
            deleteList.forEach { context.contentResolver.delete(TvContractCompat.buildWatchNextProgramUri(it.id), null, null) }

        } catch (t: Throwable) {
            // Any failure while reading or deleting is logged and swallowed, so publishing the new
            // list still goes ahead.
            log.errorWithThrowable("Delete watch next failed", t)
        }
    }

    private fun downloadPoster(link: String) =
            try {
                // Asks for a third of the display size. On a 1920×1080 display this gives 640×360,
                // resized by width and cropped by height.
                val posterUri = ImageUri.Builder()
                        .link(link)
                        .width(deviceConfiguration.getDisplayWidth(context) / 3)
                        .height(deviceConfiguration.getDisplayHeight(context) / 3)
                        .resize(Dimension.WIDTH)
                        .crop(Dimension.HEIGHT)
                        .build()
                        .buildUri()

                val request = Request.Builder()
                        .url(posterUri.toString())
                        .build()

                // Synchronous call on the current thread. use closes the response once the bitmap
                // is decoded.
                okHttpClient.newCall(request).execute().use { response ->
                    val responseInputStream = response.body?.byteStream()
                    if (responseInputStream != null) {
                        // Falls back to the default bitmap when the body is missing, cannot be
                        // decoded, or an IOException occurs. Other exceptions are not caught here.
                        BitmapFactory.decodeStream(responseInputStream)
                                ?: getDefaultBitmap()
                    } else {
                        getDefaultBitmap()
                    }
                }
            } catch (e: IOException) {
                getDefaultBitmap()
            }

    private fun String?.posterUri(): Uri =
        if (this != null) {
            // Uses half the display size, so 1920×1080 gives 960×540. Unlike downloadPoster, only
            // a URI is built here, and nothing is downloaded.
            ImageUri.Builder()
                .link(this)
                .width(deviceConfiguration.getDisplayWidth(context) / 2)
                .height(deviceConfiguration.getDisplayHeight(context) / 2)
                .resize(Dimension.WIDTH)
                .crop(Dimension.HEIGHT)
                .build()
                .buildUri()
        } else {
            // A null link gives the bundled leanback launcher icon instead.
            context.resources.resourceUri(R.mipmap.ic_leanback_launcher)
        }

    // Values of the TvContractCompat program TYPE_* constants
    private fun AssetType?.programType() =
        when (this) {
            // Any other type, including null, maps to 0.
            AssetType.TV_SERIES -> 1
            AssetType.SEASON -> 2
            AssetType.EPISODE -> 3
            AssetType.EVENT -> 5
            AssetType.CHANNEL -> 6
            else -> 0
        }

    private fun WatchNextType?.int() =
        when (this) {
            // Null or any other value maps to WATCH_NEXT_TYPE_NEW.
            WatchNextType.WATCH_NEXT_TYPE_CONTINUE -> WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE
            WatchNextType.WATCH_NEXT_TYPE_NEXT -> WatchNextPrograms.WATCH_NEXT_TYPE_NEXT
            WatchNextType.WATCH_NEXT_TYPE_WATCHLIST -> WatchNextPrograms.WATCH_NEXT_TYPE_WATCHLIST
            else -> WatchNextPrograms.WATCH_NEXT_TYPE_NEW
        }

    /**
     * Determines whether the given exception should be logged.
     * Errors that the error code mapper can handle are not logged.
     *
     * @param e the thrown exception we want to examine
     *
     * @return true if the error should be logged; false if it is already covered/handled.
     */
    private fun shouldLogError(e: Throwable) = errorCodeMapper.canHandle(e).not()

    /**
     * Used only below Android O. It downloads the poster synchronously before posting.
     */
    @SuppressLint("InlinedApi")
    private fun showLegacyNotification(index: Int, total: Int, channel: ChannelAsset) {
        // The pending intent opens the same deep link as the preview program for this row
        // position, and can fire only once.
        val intent = PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW).setData(
                buildDeepLink(
                        type = channel.asset.type?.slug,
                        assetId = channel.asset.id,
                        isChannel = true,
                        slug = channel.rowSlug,
                        position = index
                )
        ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)

        // Items without an image, or whose download fails, get the default bitmap.
        val wideImage = channel.image?.let { downloadPoster(it) } ?: getDefaultBitmap()

        val notification =
                NotificationCompat
                        .BigPictureStyle(NotificationCompat.Builder(context, RECOMMENDATION_CATEGORY)
                                .setContentTitle(channel.asset.displayTitle)
                                .setContentText(channel.rowTitle)
                                .setPriority(total - index)
                                .setLocalOnly(true)
                                .setOngoing(true)
                                .setColor(ContextCompat.getColor(context, R.color.ds_color_brand_1))
                                .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                                .setLargeIcon(wideImage)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentIntent(intent)
                        )
                        .build()!!

        // The notification id is the item index, so a later refresh replaces notifications in the
        // same slots.
        NotificationManagerCompat.from(context).notify(index, notification)
    }

    /**
     * Blocks the calling thread until both loads and all per-asset fetches complete, then
     * publishes in one pass.
     */
    fun refreshRecommendations() {
        UserOutdatedEndpointsWarningDialog.refreshNeeded(context)

        // The calls are asynchronous, so each is awaited: publishing reads what the callbacks have
        // added. If a row load fails, this list stays empty or partial, and only the failure is
        // logged.
        val channels = mutableListOf<ChannelAsset>()
        showmaxApi.getUi()
                .map { rows ->
                    rows.flatMap { row ->
                        row.items?.mapNotNull { rowItem ->
                            val asset = try {
                                // A missing assetId throws inside this try, so such an item is
                                // logged (if not handled by the error mapper) and dropped like a
                                // failed fetch.
                                fetchAsset(rowItem.assetId!!)
                            } catch (e: Throwable) {
                                if (shouldLogError(e)) {
                                    log.errorWithThrowable("Load channel item ${rowItem.assetId} failed", e)
                                }
                                return@mapNotNull null
                            }
                            // Episodes are shown as their series when one is attached. The poster
                            // is still taken from the episode's own landscape poster.
                            val episodeAsset = if (asset.type == AssetType.EPISODE) asset.tvSeries ?: asset else asset
                            return@mapNotNull ChannelAsset(episodeAsset, asset.findImage("poster", "landscape")?.link, row.title, row.slug)
                        } ?: emptyList()
                    }
                }
                .blockingSubscribe(
                        {
                            channels.addAll(it)
                        }, {
                    if (shouldLogError(it)) {
                        log.errorWithThrowable("Load channel row failed", it)
                    }
                })

        val watchNext = mutableListOf<WatchNextAsset>()
        // Holds isAnonymous, so watch next is loaded only when the session is not anonymous.
        val profileId = userSessionStore.current.isAnonymous
        if (profileId.not()) {
            showmaxApi.getWatchNext()
                .map { rows ->
                    rows.mapNotNull {
                        val asset = try {
                            fetchAsset(it.assetId)
                        } catch (e: Throwable) {
                            if (shouldLogError(e)) {
                                log.errorWithThrowable("Load watch next item ${it.assetId} failed", e)
                            }
                            return@mapNotNull null
                        }
                        val episodeNumber: Int?
                        val seasonNumber: Int?
                        val episodeAsset = if (asset.type == AssetType.EPISODE) {
                            // Episode and season numbers are captured before the episode is
                            // swapped for its series, because the series does not carry them.
                            episodeNumber = asset.number
                            seasonNumber = asset.season?.number
                            asset.tvSeries ?: asset
                        } else {
                            episodeNumber = null
                            seasonNumber = null
                            asset
                        }
                        // A missing engagement time becomes 0L.
                        return@mapNotNull WatchNextAsset(episodeAsset, asset.findImage("poster", "landscape")?.link,
                            asset.findVideoByUsage("main")?.duration, seasonNumber, episodeNumber, it.type,
                            it.position, it.lastEngagementTime ?: 0L, asset.type)
                    }
                }
                .blockingSubscribe(
                        {
                            watchNext.addAll(it)
                        }, {
                    if (shouldLogError(it)) {
                        log.errorWithThrowable("Load watch next row failed", it)
                    }
                })
        }

        // Below O, only the channel rows are shown, as notifications; the watch-next list is
        // loaded but not published.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            publishPreviewChannel(channels)
            publishWatchNext(watchNext)
        } else {
            channels.forEachIndexed { index, channelAsset ->
                showLegacyNotification(index, channels.size, channelAsset)
            }
        }
    }

    companion object {

        private val log = AppLogger("TvRecommendations")

        /**
         * Stored as the channel's internal provider id and matched on the next refresh to find the
         * same channel.
         */
        private const val PREVIEW_INTERNAL_ID = "default_channel_id"
        /**
         * Tags each inserted Watch Next program so clearWatchNext deletes only these.
         */
        private const val WATCH_NEXT_INTERNAL_ID = "watch_next_id"
        /**
         * App link opened when the channel itself is selected.
         */
        private const val EXTRA_RECOMMENDATION_URL = "showmax://open-app?recommendation=true"
        private const val EXTERNAL_CLICK_PARAM_NAME = "external_content_click"
        /**
         * Attached to every deep link as the external_content_click parameter.
         */
        private const val EXTERNAL_CLICK_PARAM_VALUE = "414ad0a4-149c-474e-b2b7-500dcc5553e2"
        /**
         * Passed as the channel id to the legacy notification builder.
         */
        private const val RECOMMENDATION_CATEGORY = "94e6af17-a9d2-45da-9e50-9815787042db"
    }
}
