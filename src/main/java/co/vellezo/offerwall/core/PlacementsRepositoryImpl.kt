package co.vellezo.offerwall.core

class PlacementsRepositoryImpl(
    private val logicListService: LogicListService,
) : PlacementRemoteDataSource {
    suspend fun fetchPlacements() = logicListService.getPlacements().placements
}
