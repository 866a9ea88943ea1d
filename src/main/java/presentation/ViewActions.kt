package presentation

/**
 * A delivery-departure state that its screen asks to load (the departure schedule for the code
 * and count set on it).
 */
interface ViewActions {
    suspend fun loadDeparture()
}
