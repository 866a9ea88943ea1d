/*
 * A suspend function value that calls syncAfter with the source's syncId each time it is invoked.
 */
package app.main

class RefreshSectionLambda(
    private val source: BannerViewModel
) : suspend () -> Any? {
    override suspend fun invoke() = source.syncRepository.syncAfter(source.syncId)
}
