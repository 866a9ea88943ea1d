package app.deeplink2

import android.net.Uri
import app.linking.LinkData
import com.garlatec.android.util.DeeplinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Rewrites a deep link URI: the best-goods home link goes to the ranking screen when
 * ranking is available, and the overview screen link goes to the main overview.
 */
internal class OverviewUriLambda(
    private val manager: DeeplinkManager,
    private val link: LinkData
) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri {
        var modifiedUri: Uri = link.uri
        // runBlocking holds the calling thread until the lookup ends, at most about 500 ms.
        val target: String? = runBlocking(
            EmptyCoroutineContext,
            TimedFetchLambda(manager)
        )
        // A null target, from a timeout or a missing entry, keeps the link unchanged.
        if (target != null && link.toString()
                .startsWith("shopapp://home/best")
        ) {
            // replace URI path
            modifiedUri = link.uri.buildUpon()
                .authority("ranking")
                .path("goods")
                .build()
        }
        val overviewUri: Uri = Uri.parse("shopapp://screens/?screen_name=OVERVIEW")
        // Only host and screen_name are compared, and a match overrides any ranking rewrite.
        if (overviewUri.host == link.uri.host &&
            overviewUri.getQueryParameter("screen_name") == link.uri.getQueryParameter("screen_name")
        ) {
            return Uri.parse("shopapp://main/overview")
        }
        return modifiedUri
    }
}
