/*
 * Lets Retrofit service methods declared as BlockingResponse<T> run synchronously on the calling
 * thread. The factory picks the body type, and the adapter executes the call and maps the outcome
 * to Success, Api, Http or Connectivity. A session lacking an access token or user id yields a 401
 * authError without any request being sent.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.repository.network.error.ServiceErrorJsonAdapter
import com.raltemex.lib.repository.network.error.UnauthorizedException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class BlockingResponseCallAdapterFactory(private val userSessionStore: UserSessionStore) : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    // Returning null lets Retrofit try other adapter factories for other return types.
    if (getRawType(returnType) != BlockingResponse::class.java) return null

    // The single type argument is the body type, and BlockingResponse<Response<Foo>> is unwrapped
    // to Foo.
    var type = getParameterUpperBound(0, returnType as ParameterizedType)

    if (getRawType(type) == Response::class.java) {
      if (type is ParameterizedType) {
        type = getParameterUpperBound(0, type)
      } else {
        // A raw Response has no body type to convert to, so adapter creation fails right away.
        throw IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>")
      }
    }

    return BlockingCallAdapter<Any>(userSessionStore, type)
  }

  class BlockingCallAdapter<R>(private val userSessionStore: UserSessionStore, private val returnType: Type) : CallAdapter<R, BlockingResponse<R>> {
    /**
     * A separate Moshi instance with ServiceErrorJsonAdapter, built once per adapter, parses error
     * bodies.
     */
    private val adapter: JsonAdapter<ServerErrorData> = Moshi.Builder().add(ServiceErrorJsonAdapter()).build().adapter(ServerErrorData::class.java)

    override fun responseType(): Type = returnType

    override fun adapt(call: Call<R>): BlockingResponse<R> {
      val session = userSessionStore.current
      // The check runs before execute, so no network call is made for an unusable session.
      if (session.hasNoAccessToken() || session.userId == null) {
        return BlockingResponse.authError()
      }

      var requestId: String? = null // init here to not having to duplicate & all available catches

      return try {
        val response = call.execute()
        // Exceptions thrown by execute itself leave requestId null in the Connectivity results.
        requestId = response.headers()["showmax-request-id"]

        if (response.isSuccessful) {
          BlockingResponse.Success(response.body()!!, requestId)
        } else {
          // This is the fallback when the error body is absent, unparsable or has no error code.
          val httpError = BlockingResponse.Error.Http<R>(response.code(), showmaxRequestId = requestId)
          try {
            response.errorBody()?.let { body ->
              val error = adapter.fromJson(body.source())
              // A body that parses but lacks an error code still yields the plain Http error with
              // the status code.
              val code = error?.errorCode
              // we are interested on error code presence only
              if (error != null && code != null) BlockingResponse.Error.Api(code, error.responseMessage(), requestId) else httpError
            } ?: httpError
          } catch (ignore: JsonEncodingException) {
            // not a show max json (e.g.: html)
            httpError
          }
        }
      } catch (e: ServiceErrorException) {
        // api error raised as exception, re-wrapped back to a proper response
        val error = e.serviceError
        // Service errors raised as exceptions keep their own request id, not the response header
        // value.
        BlockingResponse.Error.Api<R>(error.errorCode, error.message, error.showmaxRequestId)
      } catch (e: UnauthorizedException) {
        // user authentication errors
        BlockingResponse.Error.Connectivity(e, requestId)
      } catch (e: IOException) {
        // error while processing http message - not if http error occurred
        BlockingResponse.Error.Connectivity(e, requestId)
      }
    }
  }
}
