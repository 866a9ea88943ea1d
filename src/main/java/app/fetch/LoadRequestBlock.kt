/*
 * Hands the request, the step list from tokenHandler's registry, the request config and the
 * listener to a RequestRunner, and returns whatever its run produces.
 */
package app.fetch

import app.image.FetchResult
import app.image.ImageRequest2
import app.pipeline.RequestRunner
import app.pipeline.RequestStep
import app.sizing.RequestConfig

/**
 * Runs [request] through the loader's registered steps, starting at the first one,
 * and returns the outcome.
 */
public class LoadRequestBlock(
    private val request: ImageRequest2,
    private val tokenHandler: DiskCacheProvider,
    private val requestPolicy: RequestConfig,
    private val listener: BannerLayoutBlock,
    private val secureCache: ContextHost?,
) {

    public suspend fun load(): FetchResult {
        // Only whether a secureCache was supplied matters here, and it becomes the last argument
        // to the runner; the cache itself is used nowhere else.
        val persistAuth: Boolean = secureCache != null

        val middlewares: List<RequestStep> = tokenHandler.registry.steps
        return RequestRunner(
            request,
            middlewares,
            0,
            request,
            requestPolicy,
            listener,
            persistAuth,
        ).run()
    }
}
