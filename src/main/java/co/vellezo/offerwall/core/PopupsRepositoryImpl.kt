/*
 * Loads popups by returning the popups field of the service's response.
 */
package co.vellezo.offerwall.core

internal class PopupsRepositoryImpl(
    private val logicListService: LogicListService
) : PopupRemoteDataSource {

    suspend fun loadPopups() = logicListService.getPopups().popups
}
