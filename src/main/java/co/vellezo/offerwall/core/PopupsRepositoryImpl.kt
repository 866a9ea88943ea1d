package co.vellezo.offerwall.core

internal class PopupsRepositoryImpl(
    private val logicListService: LogicListService
) : PopupsRepository {

    /**
     * Nothing is cached here, so every call reaches the service.
     */
    override suspend fun loadPopups() = logicListService.getPopups().popups
}
