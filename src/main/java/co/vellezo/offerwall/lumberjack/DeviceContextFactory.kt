/*
 * Builds a new DeviceContext over ServiceLocator's context on each call.
 */
package co.vellezo.offerwall.lumberjack

internal object DeviceContextFactory : () -> DeviceContext {
    override fun invoke(): DeviceContext = DeviceContext(ServiceLocator.context)
}
