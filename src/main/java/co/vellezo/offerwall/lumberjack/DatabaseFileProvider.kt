/*
 * Returns the path of the "vellezo.lumberjack" database, resolved through the helper's context on
 * each call.
 */
package co.vellezo.offerwall.lumberjack

import java.io.File

internal class DatabaseFileProvider(
    private val contextHolder: EventDatabaseHelper,
) : () -> File {
    override fun invoke(): File {
        return contextHolder.context.getDatabasePath("vellezo.lumberjack")
    }
}
