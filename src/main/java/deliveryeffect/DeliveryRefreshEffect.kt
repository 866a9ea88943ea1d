package deliveryeffect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.duration.CountdownEffect
import presentation.ViewActions

/**
 * Keeps a delivery departure (today / fast / 3PL) current while its row is shown and the screen is
 * resumed: [deliveryViewModel] reloads it at once and then every second, as the app's countdowns
 * (app.duration.CountdownEffect) refresh theirs, since the departure is computed from the current time.
 */
@Composable
fun DeliveryRefreshEffect(deliveryViewModel: ViewActions) {
    val calculable = remember(deliveryViewModel) {
        object : calculable.ViewActions {
            override suspend fun update() = deliveryViewModel.loadDeparture()
        }
    }
    CountdownEffect(calculable = calculable)
}
