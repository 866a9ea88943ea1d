/*
 * Exposes the banner list fetched through LogicListService as a remote source.
 */
package co.vellezo.offerwall.core

internal class BannersRepository(
    private val logicListService: LogicListService,
) : BannerRemoteDataSource {
    suspend fun fetchBanners() = logicListService.getBanners().banners
}
