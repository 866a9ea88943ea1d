/*
 * On construction, initializes the given lumberjack with the context and points it at the core
 * server's endpoint.
 */
package co.vellezo.offerwall.core

import android.content.Context
import co.vellezo.offerwall.lumberjack.AOLumberjack

class LumberjackTrackingSource(
    context: Context,
    aoLumberJack: AOLumberjack,
) : EventTrackingRemoteDataSource {
    val lumberjack = aoLumberJack

    init {
        lumberjack.initialize(context)
        lumberjack.setEndPoint(VellezoCore.aoServer.endPoint)
    }
}
