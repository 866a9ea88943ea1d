package app.delivery.ui3

import o2.n1_2
import x3.v_2

/**
 * Stores the latest layout coordinates in [coordinatesState] unless [guard] is set.
 *
 * @param guard While set, new coordinates are ignored.
 * @param coordinatesState Holds the last stored coordinates.
 */
internal class CoordinatesUpdater(
    private val guard: n1_2<Boolean>,
    private val coordinatesState: n1_2<v_2?>,
) : (v_2) -> Unit {

    override fun invoke(coordinates: v_2) {
        when {
            // While the guard is true, the previously stored coordinates stay, even if stale.
            guard.value -> Unit
            else -> coordinatesState.value = coordinates
        }
    }
}
