/*
 * Snapshot of one outgoing HTTP request for tracing: start time and method are captured at
 * construction, the URL is split into path and query, and outcome fields are set later by the
 * interceptor.
 */
package app.network.tracing

import android.net.Uri
import io.sentry.SentryNanotimeDate
import java.io.IOException
import okhttp3.Request

class NetworkSpanBuilder(request: Request) {

    val startDate: SentryNanotimeDate = SentryNanotimeDate()
    val method: String = request.method

    val query: String?
    val urlPath: String

    // The query is kept apart from the URL without query
    init {
        val urlOrigin = request.url.toString()
        val uri: Uri = Uri.parse(urlOrigin)
        query = uri.query
        urlPath = uri.buildUpon().clearQuery().toString()
    }

    var responseCode: Int = 0
    var failure: IOException? = null
}
