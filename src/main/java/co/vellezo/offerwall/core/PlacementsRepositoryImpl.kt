/*
 * Exposes the placement list fetched through LogicListService as a remote source.
 */
package co.vellezo.offerwall.core

internal class PlacementsRepositoryImpl(
    private val logicListService: LogicListService,
) : PlacementRemoteDataSource {
    suspend fun fetchPlacements() = logicListService.getPlacements().placements
}
