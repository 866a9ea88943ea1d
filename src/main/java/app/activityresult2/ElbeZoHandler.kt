/*
 * Declares the broadcast-list actions a screen calls (loading, display tracking, opening screens,
 * notification toggling), plus read-only access to the loaded list as a StateFlow.
 */
package app.activityresult2

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo
import kotlinx.coroutines.flow.StateFlow

interface ElbeZoHandler {
    fun clickBroadcast(broadcast: ElbeZo)
    fun openGarneRixMore()
    fun getBroadcastFlow(): StateFlow<List<ElbeZo>>
    fun openLiveBroadcast(
        broadcast: ElbeZo,
        index: Int,
    )

    fun displayBroadcast(
        broadcast: ElbeZo,
        index: Int,
    )
    fun openMarket(broadcast: ElbeZo)
    fun update()
}
