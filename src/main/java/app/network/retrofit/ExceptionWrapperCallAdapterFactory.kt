/*
 * Turns every transport failure and non-2xx response of an enqueued call into an onFailure with a
 * descriptive exception. get() wraps the adapter Retrofit would pick next. That adapter adapts a
 * CallWithExceptionHandling, whose enqueue() puts ErrorHandlingCallback between the inner call and
 * the caller's callback. Only enqueue() and clone() are overridden, so execute() returns
 * unsuccessful responses unchanged.
 */
package app.network.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import com.garlatec.android.util.exception.IllegalRequestException
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.util.exception.RestError
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okio.Buffer
import retrofit2.HttpException

/**
 * 여기서 Proxy 작업을 통해서 비지니스에서 처리하기 위한 RestError 객체까지 만들어 준다.
 */
class ExceptionWrapperCallAdapterFactory : retrofit2.CallAdapter.Factory() {

  override fun get(
    returnType: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *>? {
    // Only a return type whose erased class is Call and which has exactly one type argument is
    // wrapped; otherwise null.
    return if (getRawType(returnType) != Call::class.java) {
      null
    } else {
      if (returnType is ParameterizedType && returnType.actualTypeArguments.size == 1) {
        // nextCallAdapter skips this factory and returns the next one that accepts the type, so
        // get() is not re-entered; it throws IllegalArgumentException if none does.
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(
          this,
          returnType,
          annotations
        ) as CallAdapter<Any, Call<*>>
        CallAdapterWrapper(delegate)
      } else {
        null
      }
    }
  }

  class CallAdapterWrapper(val delegate: CallAdapter<Any, Call<*>>) :
    CallAdapter<Any, Call<*>> {

    override fun responseType(): Type {
      return delegate.responseType()
    }

    override fun adapt(call: Call<Any>): Call<*> {
      // Wrapping first means whatever the delegate returns enqueues through the error handling.
      val callDelegate = CallWithExceptionHandling(call)
      return delegate.adapt(callDelegate)
    }
  }

  /** ErrorHandling을 위한 CallWithExceptionHandling */
  class CallWithExceptionHandling(val delegate: Call<Any>) : Call<Any> by delegate {

    class ErrorHandlingCallback(
      private val callback: Callback<Any>,
      call: CallWithExceptionHandling
    ) : Callback<Any> {
      override fun onFailure(call: Call<Any>, t: Throwable) {
        // Any Throwable, an IOException for example, reaches the caller wrapped with the request's
        // text, never bare.
        val errorHandlerException = IllegalRequestException("통신요청실패 ${call.request()}", t)
        callback.onFailure(call, errorHandlerException)
      }

      override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val rawResponse = response.raw()
        when {
          // Responses that are not successful never reach onResponse; they become
          // ResponseKnownException.
          rawResponse.isSuccessful -> callback.onResponse(call, response)
          else -> {
            // The error body can be read once, so its string serves both the parse and the
            // exception.
            val body = response.errorBody()?.string()
            // If fromJsonString throws IllegalArgumentException, the model is null but the raw
            // text stays; no body gives null for both.
            val (errorModel, errorString) = try {
              body?.let {
                app.json.JsonUtils.fromJsonString(
                  it,
                  object : TypeToken<RestError>() {}.type
                ) as RestError?
              } to body
            } catch (e: IllegalArgumentException) {
              null to body
            }

            // A missing body or any failure while writing it gives null, which the string below
            // prints as RequestBodynull.
            val requestBody = kotlin.runCatching {
              rawResponse.request.body?.let {
                Buffer().apply { it.writeTo(this) }.readUtf8()
              }
            }.getOrNull()

            // Lines: the headers, the response, the request, then "RequestBody" directly followed by
            // its text.
            val errorBody = "\n" + rawResponse.headers + "\n" +
              rawResponse + "\n" +
              rawResponse.request + "\n" +
              "RequestBody" + requestBody

            // E.g. a 404 with a JSON body carries 404, the parsed RestError, the raw text, the
            // dump, and an HttpException holding the Response.
            val restError = ResponseKnownException(
              rawResponse.code,
              errorModel,
              errorString,
              errorBody,
              HttpException(response)
            )
            callback.onFailure(call, restError)
          }
        }
      }
    }

    override fun enqueue(callback: Callback<Any>) {
      val errorHandlingCallback = ErrorHandlingCallback(callback, this)
      return delegate.enqueue(errorHandlingCallback)
    }

    override fun clone(): CallWithExceptionHandling {
      return CallWithExceptionHandling(delegate.clone())
    }
  }
}
