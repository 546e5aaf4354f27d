/*
 * Stores catalogue metadata and images for downloaded assets under the app's files directory, with
 * one folder per id. save writes the AssetNetwork as JSON with local image paths filled in. It
 * then downloads the poster and, for episodes with a series id, fetches the series images through
 * the catalogue API and downloads one of them. get reads the JSON back, trying the download's
 * folder first and then the asset's folder, and returns a placeholder record when parsing fails.
 * remove deletes both folders.
 */
package com.raltemex.lib.download.store

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.raltemex.app.R
import com.raltemex.lib.download.net.ApiServiceFactory
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.uri.ImageUri
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.InterruptedIOException
import kotlin.io.deleteRecursively

class AssetNetworkRepository(
    private val context: Context,
    private val moshi: Moshi,
    private val okHttpClient: OkHttpClient,
    private val deviceConfiguration: DeviceConfiguration,
    private val apiServiceFactory: ApiServiceFactory
) {

    companion object {
        private val LOG = AppLogger("AssetNetworkRepository")
        private const val DIR_NAME = "assets"
        private const val FILE_IMG_NAME = "image.png"
        private const val FILE_IMG_TV_SERIES_NAME = "image-season.png"
        private const val FILE_ASSET_NETWORK_NAME = "asset_network.json"
        private const val IMG_PREFIX = "file://"

        /**
         * The BROKEN_DWN constants fill the placeholder record that fallbackAssetNetwork builds
         * when the stored JSON cannot be parsed.
         */
        private const val BROKEN_DWN_LANG = "eng"
        private const val BROKEN_DWN_TITLE = "Download"
        private const val BROKEN_DWN_VIDEO_ID = "broken_dwn_unknown_id"

        /**
         * Attempt count used both for each image download and for the series-images API call.
         */
        private const val MAX_RETRY = 3
    }


    /**
     * Returns null only when neither the downloadId file nor the assetId file exists; a file that
     * exists but fails to parse yields the fallback record instead of null.
     */
    fun get(downloadId: String, assetId: String): AssetNetwork? {
        var file = getFile(downloadId, FILE_ASSET_NETWORK_NAME)
        if (!file.exists()) {
            file = getFile(assetId, FILE_ASSET_NETWORK_NAME)
            if (!file.exists()) return null
        }
        try {
            return file.source().buffer().use { moshi.adapter(AssetNetwork::class.java).fromJson(it) }
        }
        catch (e: Throwable) {
            // An interrupted read is not logged as a malformed file, but it still returns the
            // fallback record.
            if (e is InterruptedIOException) {
                // ignore it, this is not malformed file error
            }
            else {
                LOG.errorWithThrowable("failed to deserialize asset network $assetId", e)
            }
            return fallbackAssetNetwork(downloadId, assetId)
        }
    }

    fun remove(downloadId: String, assetId: String) {
        removeInternal(downloadId)
        removeInternal(assetId)
    }

    /**
     * Image paths are recorded in the JSON before any image is downloaded, and the JSON stays in
     * place even when every image attempt fails.
     */
    fun save(downloadId: String, assetNetwork: AssetNetwork) {
        val imgPath = getLocalImgPath(downloadId, FILE_IMG_NAME)
        // The series path is set only for episodes whose tvSeries has a non-null id; that same
        // condition is what makes the later tvSeries!!.id!! hold.
        val imgTvSeriesPath = if (assetNetwork.tvSeries?.id != null && assetNetwork.type == AssetType.EPISODE) {
            getLocalImgPath(downloadId, FILE_IMG_TV_SERIES_NAME)
        }
        else {
            null
        }

        // create = true makes the folder before the sink opens. The stored copy carries IMG_PREFIX
        // plus the absolute path of image.png in the download's folder.
        getFile(downloadId, FILE_ASSET_NETWORK_NAME, true).sink().buffer().use { sink ->
            moshi.adapter(AssetNetwork::class.java).toJson(sink, assetNetwork.copy(
                downloadImagePath = IMG_PREFIX + imgPath,
                downloadImageTvSeriesPath = imgTvSeriesPath?.let { IMG_PREFIX + imgTvSeriesPath }
            ))
        }

        // The poster is requested at the full display width and height, resized by width and
        // cropped by height; no link means no poster download.
        assetNetwork.findImage("poster", "landscape")?.link?.let { imgUrl ->
            val imgRequestUrl = ImageUri.Builder()
                .link(imgUrl)
                .width(deviceConfiguration.getDisplayWidth(context))
                .height(deviceConfiguration.getDisplayHeight(context))
                .resize(Dimension.WIDTH)
                .crop(Dimension.HEIGHT)
                .build()
                .buildUri()
                .toString()

            processImage(downloadId, imgRequestUrl, imgPath)
        }

        // The returns inside this inline let leave save itself, which is harmless because this is
        // its last step.
        imgTvSeriesPath?.let {
            var tvSeriesAsset: BlockingResponse<AssetNetwork>? = null
            // Stops at the first Success; after three non-successes it logs at debug level and
            // skips the series image.
            for (i in 1..MAX_RETRY) {
                tvSeriesAsset = apiServiceFactory.catalogueApi().getTvSeriesImages(assetNetwork.tvSeries!!.id!!)
                if (tvSeriesAsset is BlockingResponse.Success) break
            }
            if (tvSeriesAsset !is BlockingResponse.Success) {
                LOG.debug("failed to fetch ${assetNetwork.tvSeries!!.id!!} tv series asset $tvSeriesAsset")
                return
            }

            // If no link is found, save returns without a series image. This image is sized from
            // the download item dimension resources rather than from the display.
            val imgTvSeriesUrl = tvSeriesAsset.data!!.findImageOrFallback("poster", "landscape", false)?.link ?: return
            val imgLandscapeTvSeriesRequestUrl = ImageUri.Builder()
                .link(imgTvSeriesUrl)
                .width(context.resources.getDimensionPixelSize(R.dimen.download_item_image_width))
                .height(context.resources.getDimensionPixelSize(R.dimen.download_item_image_height))
                .resize(Dimension.WIDTH)
                .crop(Dimension.HEIGHT)
                .build()
                .buildUri()
                .toString()

            processImage(downloadId, imgLandscapeTvSeriesRequestUrl, it)
        }
    }

    // internals

    private fun removeInternal(id: String) {
        // Deletion failures are swallowed, so remove still tries the second folder after the first
        // one fails.
        try {
            val dir = getDir(id)
            if (dir.exists()) {
                dir.deleteRecursively()
            }
        }
        catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Calls saveImage up to MAX_RETRY times; earlier failures are retried silently and only the
     * last one is logged.
     */
    private fun processImage(downloadId: String, url: String, path: String) {
        for (i in 1..MAX_RETRY) {
            try {
                saveImage(url, path)
                break
            }
            catch (e: Throwable) {
                if (i >= MAX_RETRY) LOG.errorWithThrowable("failed to persist img $downloadId", e)
            }
        }
    }

    /**
     * A non-successful response or a missing body throws, which processImage counts as a failed
     * attempt. Any existing file at path is overwritten with the streamed body.
     */
    private fun saveImage(url: String, path: String) {
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(Request.Builder().url(url).build()))
        response.use {
            val body = response.body
            if (!response.isSuccessful || body == null) {
                throw IllegalStateException("response is invalid $response")
            }
            File(path).sink().buffer().use { sink -> sink.writeAll(body.source()) }
        }
    }

    private fun getLocalImgPath(id: String, fileName: String) = getFile(id, fileName).absolutePath

    /**
     * With create = false nothing is created, so get can test exists() on the result; getDir
     * already calls mkdirs when create is true.
     */
    private fun getFile(id: String, filename: String, create: Boolean = false): File {
        val dir = getDir(id, create)
        if (!dir.exists() && create) dir.mkdir()
        return File(dir, filename)
    }

    /**
     * Folders live at filesDir/assets/<id>, and download ids and asset ids share this one
     * namespace.
     */
    private fun getDir(id: String, create: Boolean = false): File {
        val d = File(File(context.filesDir, DIR_NAME), id)
        if (!d.exists() && create) d.mkdirs()
        return d
    }


    /**
     * Builds a MOVIE titled with BROKEN_DWN_TITLE, with BROKEN_DWN_LANG as both audio and video
     * language and one "main" video of duration -1. Its image path still points at the download's
     * image.png.
     */
    private fun fallbackAssetNetwork(downloadId: String, assetId: String): AssetNetwork {
        val language = LanguageNetwork(iso6393 = BROKEN_DWN_LANG, name = BROKEN_DWN_LANG)
        return AssetNetwork(
            id = assetId,
            title = BROKEN_DWN_TITLE,
            type = AssetType.MOVIE,
            audioLanguages = language.let { listOf(it) },
            videos = listOf(VideoNetwork(
                id = BROKEN_DWN_VIDEO_ID,
                duration = -1f, language = language,
                usage = "main"
            )),
            downloadImagePath = IMG_PREFIX + getLocalImgPath(downloadId, FILE_IMG_NAME)
        )
    }
}
