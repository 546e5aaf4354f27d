/*
 * Turns a thrown error into an ErrorData carrying an "AND…" code (or a server-supplied code), a
 * localized message and sometimes a title, with all texts read from string resources through the
 * stored context. getFor is the entry point: it checks the throwable's own type in order, first
 * match wins, and sends playback failures to mapPlaybackCause and download-start failures to
 * mapStartDownloadError. mapPlaybackCause runs mapDecoderError on the first and second level of
 * causes, and mapDecoderError returns null to mean "no match at this level". classifyNetworkError
 * sorts transport failures into GENERAL, SSL, PROTOCOL or null; getFor, mapDecoderError and
 * mapStartDownloadError use it as a fallback, and canHandle relies on it alone. The only state is
 * the context and the A/B tests provider, and the provider is read on each call.
 */
package com.raltemex.app.feature.error.lib

import android.content.Context
import android.media.MediaCodec.CodecException
import android.media.MediaCodec.CryptoException
import android.media.MediaDrm.MediaDrmStateException
import android.media.UnsupportedSchemeException
import androidx.annotation.StringRes
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.decoder.DecoderException
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.text.SubtitleDecoderException
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
import com.raltemex.app.R
import com.raltemex.app.data.model.error.LastEpisodeException
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error.NoVideosError
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error.StartDownloadError
import com.raltemex.app.feature.downloads.v2.WidevineModularNotSupportedException
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserNotInstalledException
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.download.InsufficientSpaceException
import com.raltemex.lib.download.downloader.ContentDirError.CanNotCreateDownloadDir
import com.raltemex.lib.download.downloader.ContentDirError.SharedStorageNotAvailable
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.repository.network.error.NoInternetException
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.repository.network.error.UnauthorizedException
import com.raltemex.lib.singleplayer.ProvisionRequestException
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException
import com.raltemex.lib.singleplayer.exceptions.DownloadNotFoundException
import com.raltemex.lib.singleplayer.exceptions.FailoverUrlNotFoundException
import com.raltemex.lib.singleplayer.exceptions.KeyRequestException
import com.raltemex.lib.singleplayer.exceptions.ManyDrmErrorsException
import com.raltemex.lib.singleplayer.exceptions.MediaPlaybackException
import com.raltemex.lib.singleplayer.exoPlayer.DownloadHasExpiredException
import com.raltemex.lib.singleplayer.exoPlayer.DownloadIsBrokenException
import com.raltemex.lib.singleplayer.toHttpDataSourceException
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.StreamResetException
import org.xmlpull.v1.XmlPullParserException

/**
 * Maps a general [Throwable] to a user-friendly [ErrorData] instance,
 * as described in R.string resources.
 *
 * @param context [Context] instance for accessing string resources
 * @param abTestsProvider instance for managing the current set of tests
 */
@Suppress("TooManyFunctions")
class ThrowableErrorMapper(private val context: Context, private val abTestsProvider: AbTestsProvider) : ErrorMapper {

    /**
     * Categories of network-related Throwables recognized by the error mapper.
     */
    enum class NetworkErrorKind {
        /**
         * Any IOException not taken by the SSL or protocol branches, plus the other listed
         * transport types; because the IOException branch catches every IOException subclass, a
         * FileNotFoundException also ends up here.
         */
        GENERAL,
        /**
         * SSLException and its subclasses; this branch is checked before the IOException branch,
         * so TLS failures are not counted as GENERAL.
         */
        SSL,
        /**
         * Only java.net.ProtocolException; its branch also comes before the IOException branch it
         * would otherwise fall into.
         */
        PROTOCOL
    }

    /**
     * Try to get a unique error code and suitable message to show user.
     *
     * @param throwable to map
     * @param currentPlayback instance of [CurrentPlayback] with additional data
     * @return [ErrorData] to accompany the [Throwable]
     */
    override fun getFor(throwable: Throwable, currentPlayback: Any?): ErrorData = when (throwable) {
        is ServiceErrorException -> ErrorData(
            throwable.serviceError.errorCode,
            throwable.serviceError.message
        )

        is MediaPlaybackException -> ErrorData(
            "AND1106",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )
        is PlaybackException -> mapPlaybackCause(throwable, currentPlayback)

        is FailoverUrlNotFoundException -> ErrorData(
            "AND1116",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is UnsupportedSchemeException -> ErrorData(
            "AND1204",
            getString(R.string.error_restart_device_message),
            getString(R.string.error_general_title)
        )

        is DeviceRootedException -> ErrorData(
            "AND1002",
            getString(R.string.AND1002_error_message)
        )

        is InvalidResponseCodeException -> ErrorData(
            "AND1115",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is HttpDataSourceException -> ErrorData(
            "AND1101",
            getString(R.string.error_no_internet_message),
            getString(R.string.error_no_internet_title)
        )

        is UnexpectedLoaderException -> ErrorData(
            "AND1102",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is ExternalBrowserNotInstalledException -> ErrorData(
            "AND1003",
            getString(R.string.AND1003_error_message)
        )

        is StartDownloadError -> mapStartDownloadError(throwable)

        // Is thrown when trying to play media with expired keys.
        is KeysExpiredException -> ErrorData(
            "AND1202",
            getString(R.string.error_no_content_available_title)
        )

        is AudioSink.WriteException -> ErrorData(
            "AND1111",
            getString(R.string.AND1111_error_message)
        )

        is AudioSink.InitializationException -> ErrorData(
            "AND1111",
            getString(R.string.AND1111_error_message)
        )

        is LicenseAcquisitionException -> ErrorData(
            "AND1107",
            getString(R.string.AND1107_error_message)
        )

        is LastEpisodeException -> ErrorData(
            "AND1108",
            getString(R.string.AND1108_error_message)
        )

        is CryptoException -> ErrorData(
            "AND1109",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is CodecException -> ErrorData(
            "AND1316",
            getString(R.string.AND1316_error_message)
        )

        is ManyDrmErrorsException -> ErrorData(
            "AND1217",
            getString(R.string.AND1217_error_message)
        )

        is SubtitleDecoderException -> ErrorData(
            "AND1112",
            getString(R.string.AND1112_error_message)
        )

        is ParserException -> ErrorData(
            "AND1113",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is DownloadNotFoundException -> ErrorData(
            "AND1321",
            getString(R.string.AND1321_error_message)
        )

        is UnauthorizedException -> ErrorData(
            "AND1006",
            getString(R.string.AND1006_error_message)
        )

        else -> when (classifyNetworkError(throwable)) {
            // Reached only after every type check above has failed, so HttpDataSourceException and
            // ParserException never get here even though they are IOExceptions. Example: an
            // UnknownHostException is classified as GENERAL and gets AND1004. A throwable that
            // classifies as null, such as a plain RuntimeException, takes the final else branch
            // and gets AND1000.
            NetworkErrorKind.GENERAL,
            NetworkErrorKind.PROTOCOL -> {
                // The flag is read on every call, so a change in the provider affects the very
                // next mapping. The message and the title are both chosen from the same flag
                // value, so they always come from the same variant.
                val isMjEnabled = abTestsProvider.isFlag119704
                // The code stays AND1004 whichever text variant is shown, so reports can be
                // grouped without looking at the flag.
                ErrorData(
                    "AND1004",
                    getString(if (isMjEnabled) R.string.mj_error_no_internet_message else R.string.error_no_internet_message),
                    getString(if (isMjEnabled) R.string.mj_error_no_internet_title else R.string.error_no_internet_title)
                )
            }
            // SSL failures always show the standard no-internet texts, whatever the flag says;
            // only the code AND1005 separates them from GENERAL.
            NetworkErrorKind.SSL -> ErrorData(
                "AND1005",
                getString(R.string.error_no_internet_message),
                getString(R.string.error_no_internet_title)
            )

            else -> ErrorData(
                "AND1000",
                getString(R.string.error_again_and_support_message),
                getString(R.string.error_general_title)
            )
        }
    }

    /**
     * Returns true only for throwables that classifyNetworkError puts into a kind. For example, a
     * SocketTimeoutException gives true and a ServiceErrorException gives false, even though
     * getFor can map many more types than this method accepts.
     */
    override fun canHandle(throwable: Throwable) = classifyNetworkError(throwable) != null

    /** Helper function to divide network issues into different categories. */
    fun classifyNetworkError(throwable: Throwable?): NetworkErrorKind? = when (throwable) {
        // Showmax backend errors
        is ServiceErrorException -> null

        is SSLHandshakeException,
        is SSLPeerUnverifiedException,
        is SSLException
        -> NetworkErrorKind.SSL

        is ProtocolException -> NetworkErrorKind.PROTOCOL

        is NoInternetException,
        is UnknownHostException,
        is SocketTimeoutException,
        is NoRouteToHostException,
        is StreamResetException,
        is SocketException,
        is IOException,
        is EOFException,
        is ConnectException -> NetworkErrorKind.GENERAL

        else -> null
    }

    /**
     * Maps one cause taken from a playback failure, never the outer exception itself, and returns
     * null when nothing matches so that mapPlaybackCause can try one level deeper. Branch order
     * matters here. MediaDrmStateException and CodecException extend IllegalStateException, so
     * they must stay above the IllegalStateException branch. InvalidResponseCodeException must
     * likewise stay above HttpDataSourceException.
     */
    @Suppress("ComplexMethod")
    fun mapDecoderError(throwable: Throwable, currentPlayback: Any?): ErrorData? = when (throwable) {
        is DecoderException -> ErrorData(
            "AND1219",
            getString(R.string.error_restart_device_message),
            getString(R.string.error_general_title)
        )

        is DecoderInitializationException -> {
            // The four checks are tried in order and the first true one wins. For example, an
            // exception that has codecInfo set and also requires a secure decoder yields AND1216,
            // not AND1211.
            if (throwable.codecInfo != null) {
                // Used when a codecInfo is present, so the failure is tied to a decoder that had
                // been picked.
                ErrorData(
                    "AND1216",
                    getString(R.string.error_restart_device_message),
                    getString(R.string.error_general_title)
                )
            } else if (throwable.cause is MediaCodecUtil.DecoderQueryException) {
                // Used when no codecInfo is present and the cause is a DecoderQueryException from
                // MediaCodecUtil.
                ErrorData(
                    "AND1208",
                    getString(R.string.error_restart_device_message),
                    getString(R.string.error_general_title)
                )
            } else if (throwable.secureDecoderRequired) {
                // Used when no codecInfo is present, the cause is not a query failure, and the
                // stream needs a secure decoder.
                ErrorData(
                    "AND1211",
                    getString(R.string.error_restart_device_message),
                    getString(R.string.error_general_title)
                )
            } else {
                // Every remaining initialization failure lands here. All four branches show the
                // same restart-device texts, so only the code tells them apart.
                ErrorData(
                    "AND1214",
                    getString(R.string.error_restart_device_message),
                    getString(R.string.error_general_title)
                )
            }
        }

        is MediaDrmStateException -> ErrorData(
            "AND1206",
            getString(R.string.error_restart_device_message),
            getString(R.string.error_general_title)
        )

        is CodecException -> ErrorData(
            "AND1218",
            getString(R.string.error_restart_device_message),
            getString(R.string.error_general_title)
        )

        is CryptoException -> {
            // This is true only for a CurrentPlayback whose playback type is OFFLINE. A null or
            // any other object counts as streaming, so a streaming CryptoException always gets
            // AND1206.
            val isDownload = currentPlayback is CurrentPlayback &&
                currentPlayback.playback.type == PlaybackMode.OFFLINE

            // Offline playback failing for insufficient output protection gets its own message and
            // code.
            if (isDownload && throwable.errorCode == CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION) {
                // The message carries no separate title; the two-argument ErrorData is used, as
                // for the other AND-specific messages.
                ErrorData("AND1213", getString(R.string.AND1213_error_message))
            } else if (isDownload && throwable.errorCode == CryptoException.ERROR_NO_KEY) {
                // A missing key during offline playback gets AND1324, the same code that expired
                // keys get for downloads in the DrmSessionException branch below.
                ErrorData("AND1324", getString(R.string.AND1324_error_message))
            } else {
                // All other crypto error codes, and every streaming crypto error, share AND1206
                // with MediaDrmStateException.
                ErrorData(
                    "AND1206",
                    getString(R.string.error_restart_device_message),
                    getString(R.string.error_general_title)
                )
            }
        }

        is InvalidResponseCodeException -> ErrorData(
            "AND1115",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is HttpDataSourceException ->
            throwable.cause?.let {
                // The wrapped cause is classified, not the HttpDataSourceException itself. For
                // example, a cause of type SocketTimeoutException is GENERAL and gets AND1117. A
                // null cause, or a cause that classifies as null, makes the let return null, and
                // the elvis then supplies AND1101, the same code getFor uses for a top-level
                // HttpDataSourceException.
                when (classifyNetworkError(it)) {
                    NetworkErrorKind.GENERAL -> ErrorData(
                        "AND1117",
                        getString(R.string.error_no_internet_message),
                        getString(R.string.error_no_internet_title)
                    )
                    // SSL causes get AND1118 but keep the no-internet texts, like the other two
                    // kinds.
                    NetworkErrorKind.SSL -> ErrorData(
                        "AND1118",
                        getString(R.string.error_no_internet_message),
                        getString(R.string.error_no_internet_title)
                    )
                    // Protocol causes get AND1119.
                    NetworkErrorKind.PROTOCOL -> ErrorData(
                        "AND1119",
                        getString(R.string.error_no_internet_message),
                        getString(R.string.error_no_internet_title)
                    )
                    else -> null
                }
            } ?: ErrorData(
                "AND1101",
                getString(R.string.error_no_internet_message),
                getString(R.string.error_no_internet_title)
            )

        is BehindLiveWindowException -> ErrorData(
            "AND1103",
            getString(R.string.AND1103_error_message)
        )

        is ArrayIndexOutOfBoundsException,
        is NullPointerException ->
            ErrorData(
                "AND1104",
                getString(R.string.error_again_and_support_message),
                getString(R.string.error_general_title)
            )

        is IllegalStateException -> ErrorData(
            "AND1105",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is UnexpectedLoaderException ->
            ErrorData(
                "AND1102",
                getString(R.string.error_again_and_support_message),
                getString(R.string.error_general_title)
            )

        is IllegalArgumentException -> ErrorData(
            "AND1215",
            getString(R.string.error_restart_device_message),
            getString(R.string.error_general_title)
        )

        is FileDataSourceException -> {
            // file source is used only for downloads
            if (throwable.cause is FileNotFoundException) {
                // A missing file under a file data source gets AND1315, the same code as
                // DownloadIsBrokenException. Any other file error returns null, so
                // mapPlaybackCause tries the deeper cause or falls back to AND1104.
                ErrorData(
                    "AND1315",
                    getString(R.string.AND1315_error_message)
                )
            } else null
        }

        is DownloadIsBrokenException -> ErrorData(
            "AND1315",
            getString(R.string.AND1315_error_message)
        )

        is AudioSink.WriteException -> ErrorData(
            "AND1111",
            getString(R.string.AND1111_error_message)
        )

        is AudioSink.InitializationException -> ErrorData(
            "AND1111",
            getString(R.string.AND1111_error_message)
        )

        is KeysExpiredException -> ErrorData(
            "AND1202",
            getString(R.string.error_no_content_available_title)
        )

        is UnsupportedSchemeException -> ErrorData(
            "AND1204",
            getString(R.string.error_restart_device_message),
            getString(R.string.error_general_title)
        )

        is SubtitleDecoderException -> ErrorData(
            "AND1112",
            getString(R.string.AND1112_error_message)
        )

        is XmlPullParserException -> ErrorData(
            "AND1120",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is ExoTimeoutException -> ErrorData(
            "AND1124",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )

        is DownloadHasExpiredException -> ErrorData(
            "AND1323",
            getString(R.string.AND1323_error_message)
        )

        is ParserException -> {
            // The result of toHttpDataSourceException may be null. Its cause is classified the
            // same way as in the HttpDataSourceException branch, but with the parser-specific
            // codes AND1121 to AND1123.
            val errorCode = throwable.toHttpDataSourceException()

            // If there is no converted exception, no cause, or the cause classifies as null, the
            // result is AND1113, the same code getFor gives a top-level ParserException.
            errorCode?.cause?.let {
                // Example: a converted exception whose cause is an SSLHandshakeException
                // classifies as SSL and gets AND1122.
                when (classifyNetworkError(it)) {
                    NetworkErrorKind.GENERAL -> ErrorData(
                        "AND1121",
                        getString(R.string.error_no_internet_message),
                        getString(R.string.error_no_internet_title)
                    )
                    NetworkErrorKind.SSL -> ErrorData(
                        "AND1122",
                        getString(R.string.error_no_internet_message),
                        getString(R.string.error_no_internet_title)
                    )
                    NetworkErrorKind.PROTOCOL -> ErrorData(
                        "AND1123",
                        getString(R.string.error_no_internet_message),
                        getString(R.string.error_no_internet_title)
                    )
                    else -> null
                }
            } ?: ErrorData(
                "AND1113",
                getString(R.string.error_again_and_support_message),
                getString(R.string.error_general_title)
            )
        }

        is DrmSessionException ->
            if (throwable.cause == null) {
                // A DRM session failure with no cause gets the generic DRM code AND1209, the same
                // code as an unrecognised cause in the else branch below.
                ErrorData(
                    "AND1209",
                    getString(R.string.error_restart_device_message),
                    getString(R.string.error_general_title)
                )
            } else {
                // The cause is read once and bound, so every branch below tests and reads the same
                // value.
                when (val cause = throwable.cause) {
                    is KeysExpiredException -> {
                        // This uses the same offline test as the CryptoException branch: OFFLINE
                        // playback of a CurrentPlayback gives true, and anything else, including
                        // null, gives false.
                        val isDownload = currentPlayback is CurrentPlayback &&
                            currentPlayback.playback.type == PlaybackMode.OFFLINE
                        // For downloads, expired keys share AND1324 with the offline ERROR_NO_KEY
                        // case.
                        if (isDownload) {
                            ErrorData("AND1324", getString(R.string.AND1324_error_message))
                        } else {
                            // When streaming, expired keys give AND1202 with the same text getFor
                            // uses for a top-level KeysExpiredException.
                            ErrorData(
                                "AND1202",
                                getString(R.string.error_no_content_available_title)
                            )
                        }
                    }
                    is ProvisionRequestException -> {
                        // The provisioning exception's own cause decides the result. A network
                        // failure gives AND1205 with the no-internet texts. Anything else gives
                        // AND1207, and so does a missing cause, because classifyNetworkError
                        // returns null for null.
                        when (classifyNetworkError(cause.cause)) {
                            // Null means the cause is not a recognised network failure.
                            null -> ErrorData(
                                "AND1207",
                                getString(R.string.error_restart_device_message),
                                getString(R.string.error_general_title)
                            )
                            else -> ErrorData(
                                "AND1205",
                                getString(R.string.error_no_internet_message),
                                getString(R.string.error_no_internet_title)
                            )
                        }
                    }
                    is KeyRequestException -> {

                        // A backend error behind a key request passes the server's code and
                        // message straight through, as getFor does for a top-level
                        // ServiceErrorException. Network causes give AND1205, and everything else,
                        // including a missing cause, gives AND1209.
                        when (val keyException = cause.cause) {
                            is ServiceErrorException -> ErrorData(
                                keyException.serviceError.errorCode,
                                keyException.serviceError.message
                            )
                            else ->
                                when (classifyNetworkError(keyException)) {
                                    // ServiceErrorException never reaches this point, because the
                                    // branch above handles it; classifyNetworkError would return
                                    // null for it anyway.
                                    null -> ErrorData(
                                        "AND1209",
                                        getString(R.string.error_restart_device_message),
                                        getString(R.string.error_general_title)
                                    )
                                    else -> ErrorData(
                                        "AND1205",
                                        getString(R.string.error_no_internet_message),
                                        getString(R.string.error_no_internet_title)
                                    )
                                }
                        }
                    }

                    else ->
                        ErrorData(
                            "AND1209",
                            getString(R.string.error_restart_device_message),
                            getString(R.string.error_general_title)
                        )
                }
            }

        else -> null
    }

    /**
     * Media playback errors can be nested in several layers.
     * The widest but still specific error information is in exoplayer layer's cause.
     */
    fun mapPlaybackCause(throwable: Throwable, currentPlayback: Any?): ErrorData {
        // The outer exception's own type is never inspected; only its cause and that cause's cause
        // are tried, and anything deeper is ignored.
        val cause = throwable.cause

        // Without a cause there is nothing to map, so the fallback below is used.
        if (cause != null) {
            // Example: a RuntimeException wrapping a CryptoException. The first call returns null
            // because RuntimeException has no branch, and the second call then maps the
            // CryptoException. If the outer cause itself matches, the deeper one is never
            // examined.
            val error = mapDecoderError(cause, currentPlayback)
                ?: cause.cause?.let { mapDecoderError(it, currentPlayback) }

            // Null here means neither level matched, or a branch such as FileDataSourceException
            // or ParserException declined to map.
            if (error != null) {
                return error
            }
        }

        // The fallback shares AND1104 with the ArrayIndexOutOfBounds and NullPointerException
        // branch, so the code alone does not show which path produced it.
        return ErrorData(
            "AND1104",
            getString(R.string.error_again_and_support_message),
            getString(R.string.error_general_title)
        )
    }

    /**
     * Only the cause of the StartDownloadError is examined. Specific storage and device causes are
     * checked first, then network classification. WidevineModularNotSupportedException reuses
     * AND1204, the same code getFor gives UnsupportedSchemeException.
     */
    fun mapStartDownloadError(throwable: StartDownloadError): ErrorData {
        // The cause is read as a property each time it is used: here for the type checks and again
        // in the fallback below.
        return when (throwable.cause) {
            is NoVideosError -> ErrorData(
                "AND1318",
                getString(R.string.AND1318_error_message)
            )
            is CanNotCreateDownloadDir -> ErrorData(
                "AND1317",
                getString(R.string.AND1317_error_message)
            )
            is InsufficientSpaceException -> ErrorData(
                "AND1308",
                getString(R.string.download_storage_full)
            )
            is SharedStorageNotAvailable -> ErrorData(
                "AND1307",
                getString(R.string.download_media_storage_missing)
            )
            is WidevineModularNotSupportedException -> ErrorData(
                "AND1204",
                getString(R.string.error_restart_device_message),
                getString(R.string.error_general_title)
            )
            else -> {
                // A network cause of any kind gives AND1325. Anything else, including a missing
                // cause, gives AND1319, because classifyNetworkError returns null for null.
                when (val errorReason = classifyNetworkError(throwable.cause)) {
                    // Null covers both an unclassified cause and no cause at all.
                    null -> ErrorData(
                        "AND1319",
                        getString(R.string.AND1319_error_message)
                    )
                    else -> ErrorData(
                        "AND1325",
                        getString(R.string.AND1325_error_message)
                    )
                }
            }
        }
    }

    /**
     * Every message and title goes through this call, so texts are resolved with the configuration
     * of the stored context at the moment of mapping, not when the mapper was created.
     */
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
