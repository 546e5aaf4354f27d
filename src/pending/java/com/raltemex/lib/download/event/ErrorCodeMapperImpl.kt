/*
 * Maps a throwable to a string error code by testing its runtime type in order, first match
 * winning. Service errors pass their own code through, DRM support failures get a code from
 * drmErrorCode, the listed socket, host, certificate, stream and end-of-file types share AND1301,
 * and anything else gets AND1000.
 */
package com.raltemex.lib.download.event

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.os.Build
import android.system.ErrnoException
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.raltemex.lib.error.ErrorCodeMapper
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.repository.network.error.NoInternetException
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.repository.network.error.ServiceErrorInfo
import java.io.EOFException
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

internal class ErrorCodeMapperImpl : ErrorCodeMapper {

    /**
     * The first branch names CodecException and ErrnoException, which exist from API 21, so the
     * lint check is silenced and the SDK check guards them.
     */
    @SuppressLint("NewApi")
    override fun getFor(throwable: Throwable): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
            // Only the top-level type is tested, not its cause; a SocketTimeoutException gives
            // AND1301, while an IllegalStateException wrapping one gives AND1000.
            when (throwable) {
                is ServiceErrorException -> when (val info = throwable.info) {
                    is ServiceErrorInfo -> info.code
                    else -> "service-error"
                }
                is UnsupportedDrmException -> drmErrorCode(throwable)
                is HttpDataSource.HttpDataSourceException -> "AND1101"
                is NoInternetException -> "AND1004"
                is KeysExpiredException -> "AND1202"
                is FileNotFoundException -> "AND1315"
                is LicenseAcquisitionException -> "AND1107"
                is MediaCodec.CodecException -> "AND1316"
                is EOFException,
                is SocketException,
                is ConnectException,
                is UnknownHostException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is CertificateException,
                is StreamResetException,
                is ConnectionShutdownException,
                is ErrnoException -> "AND1301"
                else -> "AND1000"
            }
        }
        else -> when (throwable) {
            is ServiceErrorException -> when (val info = throwable.info) {
                is ServiceErrorInfo -> info.code
                else -> "service-error"
            }
            is UnsupportedDrmException -> drmErrorCode(throwable)
            is HttpDataSource.HttpDataSourceException -> "AND1101"
            is NoInternetException -> "AND1004"
            is KeysExpiredException -> "AND1202"
            is FileNotFoundException -> "AND1315"
            is LicenseAcquisitionException -> "AND1107"
            is EOFException,
            is SocketException,
            is ConnectException,
            is UnknownHostException,
            is NoRouteToHostException,
            is SocketTimeoutException,
            is CertificateException,
            is StreamResetException,
            is ConnectionShutdownException -> "AND1301"
            else -> "AND1000"
        }
    }

    /**
     * The SDK check runs first, so below 18 every DRM support failure is AND1203 regardless of
     * reason; otherwise an unsupported scheme gives AND1204 and any other reason AND1206.
     */
    private fun drmErrorCode(e: UnsupportedDrmException): String = when {
        Util.SDK_INT < 18 -> "AND1203"
        e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME -> "AND1204"
        else -> "AND1206"
    }
}
