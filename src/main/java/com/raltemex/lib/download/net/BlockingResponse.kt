package com.raltemex.lib.download.net

import java.io.IOException

/**
 * Hand-made equivalent to retrofit2.Response.
 */
sealed class BlockingResponse<out Data> {
  /**
   * Request was successful, [data] represents the result.
   */
  class Success<out Data>(val data: Data, val showmaxRequestId: String?) : BlockingResponse<Data>() {
    /**
     * Prints only the request id, never the data.
     */
    override fun toString(): String = "request: $showmaxRequestId"
  }

  /**
   * There was some issue.
   */
  sealed class Error<out Data> : BlockingResponse<Data>() {
    /**
     * Connectivity issue; also used for unauthorized session errors.
     */
    class Connectivity<out Data>(val cause: Throwable, val showmaxRequestId: String?) : Error<Data>() {
      override fun toString(): String = " $cause, request: $showmaxRequestId"
    }

    /**
     * Server returned some result, but also a description of the problem in its body.
     */
    data class Api<out Data>(
            val code: String,
            val message: String, val showmaxRequestId: String?) : Error<Data>() {
      override fun toString(): String = "code: $code, message: $message, request: $showmaxRequestId"
    }

    /**
     * The request went through, but server returned some error(s).
     */
    data class Http<out Data> @JvmOverloads constructor(val code: Int, val message: String = "Server responded with 400 < x > 500 codes", val showmaxRequestId: String?) : Error<Data>() {
      override fun toString(): String = "code: $code, message: $message, request: $showmaxRequestId"
    }
  }

  /**
   * Factory methods for creating required [BlockingResponse]
   */
  companion object Factory {
    /**
     * Built without a request, so no request id is available.
     */
    fun <Data> authError(): Error.Http<Data> = Error.Http(401, "App session was invalidated!", null)

    /**
     * Accepts only IOException, although Connectivity itself holds any Throwable.
     */
    fun <Data> connectivity(error: IOException, requestId: String?): Error<Data> = Error.Connectivity(error, requestId)

    fun <Data> success(data: Data, requestId: String?): Success<Data> = Success(data, requestId)

    /**
     * Forwards an error to a [BlockingResponse] of another result type.
     */
    fun <Data> adapt(error: Error<*>): BlockingResponse<Data> = error as BlockingResponse<Data>
  }
}
