package com.raltemex.app.data

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import com.raltemex.app.R
import com.raltemex.app.data.client.DefaultQueryInterceptor
import com.raltemex.app.data.client.TvUserAgentProvider
import com.raltemex.app.data.client.WebUserAgentProvider
import com.raltemex.app.injection.module.RxJavaErrorHandlingAdapterFactory
import com.raltemex.lib.info.PlatformInfoImpl
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.repository.network.client.HeaderInterceptor
import com.raltemex.lib.repository.network.client.MoshiFactory
import com.raltemex.lib.repository.network.client.ServiceErrorInterceptor
import com.raltemex.lib.repository.network.remote.CatalogueApi
import com.raltemex.lib.test.identity
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * This [ContentProvider] implementation is for Google search purposes.
 */
@Suppress("MaxLineLength") // Because of query
class SearchProvider : ContentProvider() {

    /**
     * Matches only the authority from the searchAuthority string plus the suggestion query path,
     * mapping it to URI_MATCH_SEARCH_SUGGEST and every other URI to NO_MATCH.
     */
    val uriMatcher: UriMatcher by lazy {
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(context?.getString(R.string.searchAuthority), SearchManager.SUGGEST_URI_PATH_QUERY, URI_MATCH_SEARCH_SUGGEST)
        }
    }

    val searchService: CatalogueApi by lazy {
        val apiVersion = "v154.6"

        // The platform path segment comes from the leanback detectors when a context exists, and
        // otherwise defaults to androidtv.
        val platformExt = context?.let {
            val factory = LeanbackDetectorFactory.create(it)
            PlatformInfoImpl(
                factory.genericDetector(),
                factory.userDetector()
            ).platform
        } ?: "androidtv"

        // The final empty segment gives the URL a trailing slash, which Retrofit requires of a
        // base URL so endpoint paths resolve under the platform segment.
        val baseUrl = HttpUrl.Builder().scheme("https")
            .host("api.streamservice.example")
            .addPathSegment(apiVersion)
            .addPathSegment(platformExt)
            .addPathSegment("")
            .build()
        val logger: AppLogger = AppLogger("SP-OkHttpClient")
        // With level NONE, this interceptor passes requests through without writing anything to
        // logger.
        val loggingInter: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            logger.info(it)
        }).setLevel(HttpLoggingInterceptor.Level.NONE)
        val moshi = MoshiFactory.createBuilder().build()
        // Application interceptors run in the order added: the header interceptor with both
        // user-agent providers first, then the default query, service-error and logging
        // interceptors.
        val client = (
            OkHttpClient.Builder()
                .addInterceptor(
                    HeaderInterceptor(
                        linkedSetOf(
                            TvUserAgentProvider(context),
                            WebUserAgentProvider(context)
                        )
                    )
                )
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(DefaultQueryInterceptor())
                .addInterceptor(ServiceErrorInterceptor(moshi))
                .addInterceptor(loggingInter)
        ).identity().build()

        // The same Moshi instance converts bodies here and parses errors in
        // ServiceErrorInterceptor, and the RxJava adapter makes searchAssets return a reactive
        // value that query blocks on.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJavaErrorHandlingAdapterFactory.create())
            .build()
            .create(CatalogueApi::class.java)
    }

    /**
     * Returns true without any setup, since the network and matcher objects are created on the
     * first query.
     */
    override fun onCreate() = true

    override fun query(uri: Uri,
                       projection: Array<String>?,
                       selection: String?,
                       selectionArgs: Array<String>?,
                       sortOrder: String?): Cursor? {
        // The column order here must match the value order passed to addRow below.
        val columns = arrayOf(
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
                SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
                SearchManager.SUGGEST_COLUMN_DURATION,
                SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
        )
        val cursor = MatrixCursor(columns)
        val matched = uriMatcher.match(uri)
        // Any other URI, or a null or empty selectionArgs, returns the empty cursor holding only
        // column names.
        if (matched == URI_MATCH_SEARCH_SUGGEST &&
                selectionArgs != null &&
                selectionArgs.isNotEmpty()) {

            val type: List<String> = listOf("id", "title", "type", "description", "year", "images", "videos")
            // Only the first selection argument is used as the search keyword.
            val keyword = selectionArgs[0]

            // blockingGet runs the request on the calling thread and rethrows a failure after
            // doOnError has logged it; the catch turns any failure into an empty result.
            val response = try {
                searchService.searchAssets(keyword, null, null, 15, 0, type)
                        .doOnError { logger.errorWithThrowable("failed to search", it) }
                        .doOnSuccess { logger.warn("Search request - keyword: $keyword") }
                        .blockingGet()
            } catch (e: Exception) {
                return cursor
            }

            val items = response.items

            items?.apply {
                forEach {
                    // Channels use only their event video, while other types prefer main and fall
                    // back to event, leaving null when neither exists.
                    val video = when (it.type) {
                        AssetType.CHANNEL -> it.findVideoByUsage("event")
                        else -> it.findVideoByUsage("main") ?: it.findVideoByUsage("event")
                    }

                    // Duration arrives in seconds and is stored in milliseconds, so 90 becomes
                    // 90000; a missing video or duration gives 0.
                    val duration = video?.duration?.toLong()?.run { TimeUnit.SECONDS.toMillis(this) } ?: 0L

                    // The path is the type slug followed by the asset id. Here size is the size of
                    // the whole items list, not the row index, so with 12 results every row
                    // carries count=12.
                    val assetIntentUri: String = Uri.parse("streamapp://${it.type?.slug}/${it.id}")
                            .buildUpon()
                            .appendQueryParameter("external_content_click", "414ad0a4-149c-474e-b2b7-500dcc5553e2")
                            .appendQueryParameter("screen", "GoogleSearch")
                            .appendQueryParameter("keyword", keyword)
                            .appendQueryParameter("count", size.toString())
                            .build()
                            .toString()

                    // Values follow the columns array: the description fills the second text line,
                    // and the landscape background image link becomes the card image, or null when
                    // there is none.
                    cursor.addRow(
                            arrayOf(
                                    it.id,
                                    it.title,
                                    it.description,
                                    it.year,
                                    duration,
                                    it.findImage("background", "landscape")?.link,
                                    assetIntentUri
                            )
                    )
                }
            }
        }

        return cursor
    }

    /**
     * getType and insert return null, and delete and update report zero rows changed.
     */
    override fun getType(uri: Uri) = null

    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun delete(uri: Uri,
                        selection: String?,
                        selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri,
                        values: ContentValues?,
                        selection: String?,
                        selectionArgs: Array<String>?) = 0

    companion object {
        /**
         * Code returned by uriMatcher for the suggestion path; it must differ from NO_MATCH.
         */
        private const val URI_MATCH_SEARCH_SUGGEST = 1

        /**
         * Shared logger that query uses to record both failed and successful search requests.
         */
        val logger: AppLogger = AppLogger("SearchProvider")
    }
}
