package app.network.retrofit

import bd0.j0_2
import cd0.a_2
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.json.JsonUtils

object RetrofitClientFactory {
      @JvmStatic
      fun createRetrofit(baseUrl: String, endPoint: String, validate: Boolean): j0_2.b_2 {
        return j0_2.b_2().apply {
          // Example: baseUrl "base" and endPoint "v2/" give "base/v2/".
          a("$baseUrl/"+endPoint)
          c.add(
            if (validate) {
              ValidatingConverterFactory(a_2.d(JsonUtils.getGson()))
            } else {
              a_2.d(JsonUtils.getGson())
            }
          )
          d.add(ExceptionWrapperCallAdapterFactory())
          // SynchronousQueue holds no tasks: at 30 busy threads a new task is rejected, and
          // threads above 5 end after 15 s idle.
          e = ThreadPoolExecutor(5, 30, 15, TimeUnit.SECONDS, SynchronousQueue())
        }
      }
  }
