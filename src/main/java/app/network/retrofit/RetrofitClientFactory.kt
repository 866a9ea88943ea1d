/*
 * Returns an unbuilt Retrofit builder that joins base URL and end point, with shared Gson,
 * optional validation and exception-wrapping calls.
 */
package app.network.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.json.JsonUtils

object RetrofitClientFactory {
      @JvmStatic
      fun createRetrofit(baseUrl: String, endPoint: String, validate: Boolean): retrofit2.Retrofit.Builder {
        return retrofit2.Retrofit.Builder().apply {
          baseUrl("$baseUrl/"+endPoint)
          addConverterFactory(
            if (validate) {
              ValidatingConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(JsonUtils.getGson()))
            } else {
              retrofit2.converter.gson.GsonConverterFactory.create(JsonUtils.getGson())
            }
          )
          addCallAdapterFactory(ExceptionWrapperCallAdapterFactory())
          // 5 core and 30 maximum threads, with extras idling out after 15 seconds; the
          // SynchronousQueue holds no waiting tasks.
          callbackExecutor(ThreadPoolExecutor(5, 30, 15, TimeUnit.SECONDS, SynchronousQueue()))
        }
      }
  }
