/*
 * Picks the Media3 data source factory for a video. http URIs use React Native's shared
 * OkHttpClient with its cookies and the source's headers; all others get the default factory.
 */
package app.video.player

import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.network.CookieJarContainer
import com.facebook.react.modules.network.ForwardingCookieHandler
import com.facebook.react.modules.network.OkHttpClientProvider
import com.jalderix.nitro.video.HybridVideoPlayerSource
import okhttp3.JavaNetCookieJar

object DataSourceFactories {

  @JvmStatic
  fun createDataSourceFactory(
    context: ReactApplicationContext,
    source: HybridVideoPlayerSource
  ): DefaultDataSource.Factory {
    // Check http exclusively
    return if (source.uri.startsWith("http")) {
      // The prefix test also accepts https URIs.
      val okHttpClient = OkHttpClientProvider.getOkHttpClient()
      // Player requests send and store cookies through React Native's cookie handler.
      val cookieHandler = ForwardingCookieHandler(context)
      (okHttpClient.cookieJar as CookieJarContainer).setCookieJar(JavaNetCookieJar(cookieHandler))

      val factory = OkHttpDataSource.Factory(okHttpClient)
      val headers = source.config.headers
      if (headers != null) {
        factory.setDefaultRequestProperties(headers)
      }
      // containsKey is exact, so a header spelled user-agent still lets the default agent be set.
      if (headers == null || !headers.containsKey("User-Agent")) {
        // If no user agent was explicitly set by the user, use the player's default user agent.
        // Otherwise, the data source would overwrite the user's custom user agent.
        val userAgent = Util.getUserAgent(context, context.packageName)
        factory.setUserAgent(userAgent)
      }

      // Network URIs go to the OkHttp factory; local schemes such as file or content use
      // DefaultDataSource's own readers.
      DefaultDataSource.Factory(context, factory)
    } else {
      DefaultDataSource.Factory(context)
    }
  }
}
