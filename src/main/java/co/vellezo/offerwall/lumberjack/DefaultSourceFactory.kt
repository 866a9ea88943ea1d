/*
 * Creates a new SessionLocalDataSourceImpl with default construction on each call.
 */
package co.vellezo.offerwall.lumberjack

internal object DefaultSourceFactory : () -> SessionLocalDataSourceImpl {
    override fun invoke(): SessionLocalDataSourceImpl = SessionLocalDataSourceImpl()
}
