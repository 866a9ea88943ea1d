/*
 * Builds a new EventDatabaseHelper from ServiceLocator's context on each call.
 */
package co.vellezo.offerwall.lumberjack

internal object LocalStorageFactory : () -> EventDatabaseHelper {

    override fun invoke(): EventDatabaseHelper = EventDatabaseHelper(ServiceLocator.context)
}
