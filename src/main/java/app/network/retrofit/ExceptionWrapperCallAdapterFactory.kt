package app.network.retrofit

import bd0.d_2
import bd0.e_2
import bd0.f_2
import bd0.i0_2
import bd0.j0_2
import bd0.n0_2
import com.meltatec.util.exception.IllegalRequestException
import com.meltatec.util.exception.ResponseKnownException
import com.meltatec.util.exception.RestError
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import pc0.g_2
import retrofit2.HttpException

/**
 * 여기서 Proxy 작업을 통해서 비지니스에서 처리하기 위한 RestError 객체까지 만들어 준다.
 */
class ExceptionWrapperCallAdapterFactory : e_2.a_2() {

  override fun a(
    returnType: Type,
    annotations: Array<Annotation>,
    retrofit: j0_2
  ): e_2<*, d_2<*>>? {
    // Only a return type whose erased class is d_2 and which has exactly one type argument is
    // wrapped; otherwise null.
    return if (n0_2.e(returnType) != d_2::class.java) {
      null
    } else {
      if (returnType is ParameterizedType && returnType.actualTypeArguments.size == 1) {
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.b(
          this,
          returnType,
          annotations
        ) as e_2<Any, d_2<*>>
        // The delegate still adapts the call; the wrapper only swaps in the error-handling call
        // first.
        CallAdapterWrapper(delegate)
      } else {
        null
      }
    }
  }

  class CallAdapterWrapper(val delegate: e_2<Any, d_2<*>>) :
    e_2<Any, d_2<*>> {

    override fun b(): Type {
      return delegate.b()
    }

    override fun a(call: d_2<Any>): d_2<*> {
      val callDelegate = CallWithExceptionHandling(call)
      return delegate.a(callDelegate)
    }
  }

  /** ErrorHandling을 위한 CallWithExceptionHandling */
  class CallWithExceptionHandling(val delegate: d_2<Any>) : d_2<Any> by delegate {

    class ErrorHandlingCallback(
      private val callback: f_2<Any>,
      call: CallWithExceptionHandling
    ) : f_2<Any> {
      override fun a(call: d_2<Any>, t: Throwable) {
        // Transport failures reach the callback as IllegalRequestException carrying the request
        // text and the original cause.
        val errorHandlerException = IllegalRequestException("통신요청실패 ${call.request()}", t)
        callback.a(call, errorHandlerException)
      }

      override fun b(call: d_2<Any>, response: i0_2<Any>) {
        val rawResponse = response.a
        when {
          // Responses for which i() is false never reach callback.b; they become
          // ResponseKnownException.
          rawResponse.i() -> callback.b(call, response)
          else -> {
            // The body is read once here; both the parsed model and the raw string come from it.
            val body = response.c?.string()
            val (errorModel, errorString) = try {
              body?.let {
                app.json.JsonUtils.fromJsonString(
                  it,
                  object : TypeToken<RestError>() {}.type
                ) as RestError?
              } to body
            } catch (e: IllegalArgumentException) {
              // Unparseable JSON keeps the raw body text with a null model; a null body gives null
              // for both.
              null to body
            }

            // Any failure writing the request body yields null, which is appended as
            // "RequestBodynull".
            val requestBody = kotlin.runCatching {
              rawResponse.b.d?.let {
                g_2().apply { it.writeTo(this) }.readUtf8()
              }
            }.getOrNull()

            // Lines: g, the response, b, then "RequestBody" directly followed by its text.
            val errorBody = "\n" + rawResponse.g + "\n" +
              rawResponse + "\n" +
              rawResponse.b + "\n" +
              "RequestBody" + requestBody

            val restError = ResponseKnownException(
              rawResponse.e,
              errorModel,
              errorString,
              errorBody,
              HttpException(response)
            )
            callback.a(call, restError)
          }
        }
      }
    }

    override fun R(callback: f_2<Any>) {
      val errorHandlingCallback = ErrorHandlingCallback(callback, this)
      return delegate.R(errorHandlingCallback)
    }

    /**
     * Clones wrap the cloned delegate, so they keep the error handling.
     */
    override fun clone(): CallWithExceptionHandling {
      return CallWithExceptionHandling(delegate.clone())
    }
  }
}
