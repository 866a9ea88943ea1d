package app.network.tracing

import io.sentry.ISpan

internal object HttpSpanHelper {
    /**
     * For example "/users/42/posts" becomes "/users/{sno}/posts". Both slashes must be present.
     */
    private val idSegmentPattern: Regex = "\\/\\d+(?=\\/)".toRegex()

    fun sanitizeSpanUrl(span: ISpan) {
        // Store the original URL, then replace numeric path segments with a placeholder
        span.setData("http.url", span.description ?: "")
        span.setDescription(
            span.description.orEmpty().replace(idSegmentPattern) { "/{sno}" },
        )
    }

    /**
     * Returns false when the path contains one of the ignored paths.
     */
    fun shouldTrace(path: String): Boolean = ignoredPaths.all { it !in path }

    /**
     * Matched as substrings anywhere in the encoded path.
     */
    private val ignoredPaths = listOf("/log/events/", "/ad/events/")
}
