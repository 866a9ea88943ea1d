package com.meltatec.feature.ably.data.impl

/** Lambda receiver that fetches a single text icon menu payload. */
class FetchTextIconMenuLambda(
    private val repository: ComponentRepository,
    private val menuDepartType: String,
) {
    /**
     * Invokes the lambda, delegating to the repository's screen API with the captured menu type.
     *
     * @return Body of the server response for the requested text icon menu.
     */
    suspend operator fun invoke() = repository.screenApi.fetchTextIconMenu(menuDepartType).body()
}
