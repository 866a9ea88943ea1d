/*
 * A suspend function value that calls fetchSync with the source's syncId each time it is invoked.
 */
package app.main

class FetchPromotionLambda(
    private val source: BannerViewModel
) : suspend () -> Any? {
    override suspend fun invoke() = source.syncRepository.fetchSync(source.syncId)
}
